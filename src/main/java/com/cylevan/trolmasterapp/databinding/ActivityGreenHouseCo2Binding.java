/*
 * Binds the greenhouse CO2 layout: the inflate overloads build the tree and pass its root to bind.
 * bind looks up fourteen views by id in a fixed order and either returns a binding holding them or
 * throws, naming the first id that was missing. The root must be a LinearLayout, and the day and
 * night options are bound as the project's CheckRadioButton type. Each id must therefore refer to
 * a view of the declared class, or the assignment in bind fails with a ClassCastException.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.CheckRadioButton;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public final class ActivityGreenHouseCo2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMode;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

  /**
   * A LinearLayout distinct from rootView. The two share a type, so only the constructor's
   * argument order keeps them apart.
   */
  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final CheckRadioButton rbDay;

  @NonNull
  public final CheckRadioButton rbNight;

  @NonNull
  public final RadioGroup rgDayNight;

  @NonNull
  public final SwitchCompat settingSwitch;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSetpointUnit;

  @NonNull
  public final WheelView wvSetpoint;

  /**
   * Only bind calls this, after every lookup has succeeded; the argument order must mirror the
   * call in bind.
   */
  private ActivityGreenHouseCo2Binding(@NonNull LinearLayout rootView, @NonNull Button btnMode,
      @NonNull Button btnSave, @NonNull EditText etName, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibEdit, @NonNull LinearLayout llSwitch, @NonNull CheckRadioButton rbDay,
      @NonNull CheckRadioButton rbNight, @NonNull RadioGroup rgDayNight,
      @NonNull SwitchCompat settingSwitch, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvSetpointUnit, @NonNull WheelView wvSetpoint) {
    this.rootView = rootView;
    this.btnMode = btnMode;
    this.btnSave = btnSave;
    this.etName = etName;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.llSwitch = llSwitch;
    this.rbDay = rbDay;
    this.rbNight = rbNight;
    this.rgDayNight = rgDayNight;
    this.settingSwitch = settingSwitch;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSetpointUnit = tvSetpointUnit;
    this.wvSetpoint = wvSetpoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreenHouseCo2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenHouseCo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attachment happens through addView
    // below, so bind gets this layout's root and not the parent. attachToParent true with a null
    // parent fails at that addView call.
    View root = inflater.inflate(R.layout.activity_green_house_co2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreenHouseCo2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so after a break it names the view that failed. For
    // example, if btn_mode and btn_save are found but et_name is absent, the break leaves id equal
    // to R.id.et_name, and the message names that entry; any later ids that are missing go
    // unreported.
    missingId: {
      id = R.id.btn_mode;
      Button btnMode = ViewBindings.findChildViewById(rootView, id);
      if (btnMode == null) {
        break missingId;
      }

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

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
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

      // settingSwitch is assigned to a SwitchCompat, so the layout must use that class or a
      // subclass for this id. A plain platform Switch would fail the cast instead of being
      // reported as missing.
      id = R.id.setting_switch;
      SwitchCompat settingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitch == null) {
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

      id = R.id.tv_setpoint_unit;
      TextView tvSetpointUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSetpointUnit == null) {
        break missingId;
      }

      id = R.id.wv_setpoint;
      WheelView wvSetpoint = ViewBindings.findChildViewById(rootView, id);
      if (wvSetpoint == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast requires the root to be a
      // LinearLayout, to match getRoot's return type.
      return new ActivityGreenHouseCo2Binding((LinearLayout) rootView, btnMode, btnSave, etName,
          ibBack, ibEdit, llSwitch, rbDay, rbNight, rgDayNight, settingSwitch, tvName, tvNumber,
          tvSetpointUnit, wvSetpoint);
    }
    // Converts the failing id into its resource name for a readable message. The
    // NullPointerException that follows makes a layout missing a required id fail at bind time
    // rather than at first use of a field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
