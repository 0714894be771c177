/*
 * Binds the views of the activity_hydro_pro_device_setting_auto layout to typed, final fields, so
 * screen code reads them directly instead of looking each one up. Callers either call inflate,
 * which inflates that layout and hands the new root to bind, or call bind on a view tree they
 * already have. bind looks up sixteen child views by id in a fixed order and passes them, with the
 * root cast to LinearLayout, to the private constructor. If any child is absent, no binding is
 * built and a NullPointerException names the first missing id.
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

public final class ActivityHydroProDeviceSettingAutoBinding implements ViewBinding {
  /**
   * Root of the layout, which getRoot returns; bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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

  @NonNull
  public final LinearLayout llDeadband;

  @NonNull
  public final LinearLayout llTemp;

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

  @NonNull
  public final WheelView wvDeadband;

  @NonNull
  public final WheelView wvOffset;

  @NonNull
  public final WheelView wvTemp;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityHydroProDeviceSettingAutoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull EditText etName, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibEdit, @NonNull ImageButton ibInfo, @NonNull LinearLayout llDeadband,
      @NonNull LinearLayout llTemp, @NonNull CheckRadioButton rbDay,
      @NonNull CheckRadioButton rbNight, @NonNull RadioGroup rgDayNight,
      @NonNull Spinner spinnerSensor, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull WheelView wvDeadband, @NonNull WheelView wvOffset, @NonNull WheelView wvTemp) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etName = etName;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.ibInfo = ibInfo;
    this.llDeadband = llDeadband;
    this.llTemp = llTemp;
    this.rbDay = rbDay;
    this.rbNight = rbNight;
    this.rgDayNight = rgDayNight;
    this.spinnerSensor = spinnerSensor;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.wvDeadband = wvDeadband;
    this.wvOffset = wvOffset;
    this.wvTemp = wvTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add getRoot() to a window or
   * container itself.
   */
  @NonNull
  public static ActivityHydroProDeviceSettingAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroProDeviceSettingAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent; parent is still passed so the root's layout params can be resolved against it.
    View root = inflater.inflate(R.layout.activity_hydro_pro_device_setting_auto, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroProDeviceSettingAutoBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // id is declared outside the labelled block so that, after any break, it still holds the id
    // whose lookup failed.
    missingId: {
      id = R.id.btn_save;
      // findChildViewById searches below rootView and returns null when no descendant has the id;
      // that null is what triggers the break.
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

      id = R.id.ll_deadband;
      LinearLayout llDeadband = ViewBindings.findChildViewById(rootView, id);
      if (llDeadband == null) {
        break missingId;
      }

      id = R.id.ll_temp;
      LinearLayout llTemp = ViewBindings.findChildViewById(rootView, id);
      if (llTemp == null) {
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

      id = R.id.wv_deadband;
      WheelView wvDeadband = ViewBindings.findChildViewById(rootView, id);
      if (wvDeadband == null) {
        break missingId;
      }

      id = R.id.wv_offset;
      WheelView wvOffset = ViewBindings.findChildViewById(rootView, id);
      if (wvOffset == null) {
        break missingId;
      }

      id = R.id.wv_temp;
      WheelView wvTemp = ViewBindings.findChildViewById(rootView, id);
      if (wvTemp == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root view is not a LinearLayout.
      return new ActivityHydroProDeviceSettingAutoBinding((LinearLayout) rootView, btnSave, etName,
          ibBack, ibEdit, ibInfo, llDeadband, llTemp, rbDay, rbNight, rgDayNight, spinnerSensor,
          tvName, tvNumber, wvDeadband, wvOffset, wvTemp);
    }
    // Example: if the layout has no wv_offset, the fifteenth lookup breaks with id equal to
    // R.id.wv_offset. The fourteen views already found are discarded, and getResourceName turns
    // that id into a name of the form package:id/wv_offset for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
