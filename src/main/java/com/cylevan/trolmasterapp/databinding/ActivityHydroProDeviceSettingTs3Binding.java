/*
 * Binds the device settings screen's layout to typed fields so callers can reach its 19 child
 * views without repeated lookups. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated root straight to bind.
 * bind looks up every required view in a fixed order and builds the binding only when all of them
 * are found. Otherwise it throws and names the first missing view. The resulting object keeps the
 * root and the 19 child views for the caller to use; it holds no other state.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.CheckRadioButton;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public final class ActivityHydroProDeviceSettingTs3Binding implements ViewBinding {
  /**
   * The layout's top view; bind casts the root it receives to LinearLayout, so a root of any other
   * type fails with ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is non-null once a binding exists, because bind throws before
   * construction if any lookup returns null.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final ImageButton ibInfo;

  /**
   * The day and night buttons and their group are looked up by separate ids, so each of the three
   * must carry its own id in the layout.
   */
  @NonNull
  public final CheckRadioButton rbDay;

  @NonNull
  public final CheckRadioButton rbNight;

  @NonNull
  public final RadioGroup rgDayNight;

  @NonNull
  public final Spinner spinnerSensor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Each of the eight wheel fields maps to its own id, so swapping two ids in the layout swaps
   * which wheel a caller edits without any error here.
   */
  @NonNull
  public final WheelView wvCoolOff;

  @NonNull
  public final WheelView wvCoolOn;

  @NonNull
  public final WheelView wvHeatOff;

  @NonNull
  public final WheelView wvHeatOn;

  @NonNull
  public final WheelView wvHumidDeadband;

  @NonNull
  public final WheelView wvHumidOffset;

  @NonNull
  public final WheelView wvTempDeadband;

  @NonNull
  public final WheelView wvTempOffset;

  /**
   * Private, so bind is the only way to build an instance; it receives views that have already
   * been checked for null.
   */
  private ActivityHydroProDeviceSettingTs3Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull EditText etName, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibEdit, @NonNull ImageButton ibInfo, @NonNull CheckRadioButton rbDay,
      @NonNull CheckRadioButton rbNight, @NonNull RadioGroup rgDayNight,
      @NonNull Spinner spinnerSensor, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull WheelView wvCoolOff, @NonNull WheelView wvCoolOn, @NonNull WheelView wvHeatOff,
      @NonNull WheelView wvHeatOn, @NonNull WheelView wvHumidDeadband,
      @NonNull WheelView wvHumidOffset, @NonNull WheelView wvTempDeadband,
      @NonNull WheelView wvTempOffset) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etName = etName;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.ibInfo = ibInfo;
    this.rbDay = rbDay;
    this.rbNight = rbNight;
    this.rgDayNight = rgDayNight;
    this.spinnerSensor = spinnerSensor;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.wvCoolOff = wvCoolOff;
    this.wvCoolOn = wvCoolOn;
    this.wvHeatOff = wvHeatOff;
    this.wvHeatOn = wvHeatOn;
    this.wvHumidDeadband = wvHumidDeadband;
    this.wvHumidOffset = wvHumidOffset;
    this.wvTempDeadband = wvTempDeadband;
    this.wvTempOffset = wvTempOffset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root instance that was handed to bind, whether or not it was attached to a
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityHydroProDeviceSettingTs3Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, so the layout root gets no layout params taken from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroProDeviceSettingTs3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is left
    // to the step below, which lets it happen before binding.
    View root = inflater.inflate(R.layout.activity_hydro_pro_device_setting_ts3, parent, false);
    // If attachToParent is true while parent is null, the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws even though the root has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHydroProDeviceSettingTs3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The lookups run in alphabetical order of ids. If both et_name and wv_cool_on are absent,
      // the loop stops at et_name, and the error names only that one.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_edit;
      ImageButton ibEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibEdit == null) {
        break missingId;
      }

      id = R.id.ib_info;
      ImageButton ibInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibInfo == null) {
        break missingId;
      }

      id = R.id.rb_day;
      CheckRadioButton rbDay = ViewBindings.findChildViewById(rootView, id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rb_night;
      CheckRadioButton rbNight = ViewBindings.findChildViewById(rootView, id);
      if (rbNight == null) {
        break missingId;
      }

      id = R.id.rg_day_night;
      RadioGroup rgDayNight = ViewBindings.findChildViewById(rootView, id);
      if (rgDayNight == null) {
        break missingId;
      }

      id = R.id.spinner_sensor;
      Spinner spinnerSensor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSensor == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.wv_cool_off;
      WheelView wvCoolOff = ViewBindings.findChildViewById(rootView, id);
      if (wvCoolOff == null) {
        break missingId;
      }

      id = R.id.wv_cool_on;
      WheelView wvCoolOn = ViewBindings.findChildViewById(rootView, id);
      if (wvCoolOn == null) {
        break missingId;
      }

      id = R.id.wv_heat_off;
      WheelView wvHeatOff = ViewBindings.findChildViewById(rootView, id);
      if (wvHeatOff == null) {
        break missingId;
      }

      id = R.id.wv_heat_on;
      WheelView wvHeatOn = ViewBindings.findChildViewById(rootView, id);
      if (wvHeatOn == null) {
        break missingId;
      }

      id = R.id.wv_humid_deadband;
      WheelView wvHumidDeadband = ViewBindings.findChildViewById(rootView, id);
      if (wvHumidDeadband == null) {
        break missingId;
      }

      id = R.id.wv_humid_offset;
      WheelView wvHumidOffset = ViewBindings.findChildViewById(rootView, id);
      if (wvHumidOffset == null) {
        break missingId;
      }

      id = R.id.wv_temp_deadband;
      WheelView wvTempDeadband = ViewBindings.findChildViewById(rootView, id);
      if (wvTempDeadband == null) {
        break missingId;
      }

      id = R.id.wv_temp_offset;
      WheelView wvTempOffset = ViewBindings.findChildViewById(rootView, id);
      if (wvTempOffset == null) {
        break missingId;
      }

      // Reached only after all 19 lookups succeed, so the constructor never sees a null view.
      return new ActivityHydroProDeviceSettingTs3Binding((LinearLayout) rootView, btnSave, etName,
          ibBack, ibEdit, ibInfo, rbDay, rbNight, rgDayNight, spinnerSensor, tvName, tvNumber,
          wvCoolOff, wvCoolOn, wvHeatOff, wvHeatOn, wvHumidDeadband, wvHumidOffset, wvTempDeadband,
          wvTempOffset);
    }
    // The message names the missing view in full. For example, it shows
    // "com.cylevan.trolmasterapp:id/btn_save" when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never gets a partly filled binding; catching it leaves no
    // binding object at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
