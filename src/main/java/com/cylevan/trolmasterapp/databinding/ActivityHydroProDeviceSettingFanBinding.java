/*
 * Wraps one inflated layout and keeps a typed reference to each of its 39 required child views, so
 * a screen can use them without looking them up again. Callers get an instance either from
 * inflate, which builds the view tree from R.layout.activity_hydro_pro_device_setting_fan and then
 * calls bind, or by calling bind directly on a tree they already have. bind looks up every child
 * by id in a fixed order and only calls the private constructor once all of them are found. If any
 * one is absent, no instance is made and a NullPointerException names the first missing id.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.CheckRadioButton;

public final class ActivityHydroProDeviceSettingFanBinding implements ViewBinding {
  /**
   * This is the same view that was passed to bind, cast to LinearLayout. A tree whose top view is
   * some other type fails with a ClassCastException in bind, not with the missing-view error.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fifteen Button fields cover four groups (CO2, humidity, temperature, photocell) plus
   * btnSave. Each group is its own set of ids, so a layout lacking any one of these buttons cannot
   * be bound at all.
   */
  @NonNull
  public final Button btnCo2Deadband;

  @NonNull
  public final Button btnCo2Max;

  @NonNull
  public final Button btnCo2Min;

  @NonNull
  public final Button btnCo2Setpoint;

  @NonNull
  public final Button btnHumidDeadband;

  @NonNull
  public final Button btnHumidMax;

  @NonNull
  public final Button btnHumidMin;

  @NonNull
  public final Button btnHumidOffset;

  @NonNull
  public final Button btnPhotocellDay;

  @NonNull
  public final Button btnPhotocellNight;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnTempDeadband;

  @NonNull
  public final Button btnTempMax;

  @NonNull
  public final Button btnTempMin;

  @NonNull
  public final Button btnTempOffset;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final ImageButton ibInfo;

  @NonNull
  public final ImageButton ibLog;

  @NonNull
  public final LinearLayout llClimate;

  @NonNull
  public final LinearLayout llCo2;

  @NonNull
  public final LinearLayout llPhotocell;

  @NonNull
  public final LinearLayout llSwing;

  @NonNull
  public final RadioButton rbClimate;

  /**
   * CheckRadioButton is a project type. The lookup in bind is generic, so if the view with id
   * rb_day is not assignable to this type, the assignment there fails with a ClassCastException
   * and no instance is made.
   */
  @NonNull
  public final CheckRadioButton rbDay;

  @NonNull
  public final CheckRadioButton rbNight;

  @NonNull
  public final RadioButton rbPhotocell;

  /**
   * There are two RadioGroup fields, rgChoose and rgDayNight, looked up separately from the radio
   * buttons. Any link between a group and the buttons inside it comes from the layout's nesting,
   * not from this class.
   */
  @NonNull
  public final RadioGroup rgChoose;

  @NonNull
  public final RadioGroup rgDayNight;

  @NonNull
  public final Spinner spinnerSensor;

  @NonNull
  public final SwitchCompat switchCo2;

  @NonNull
  public final SwitchCompat switchCo2Interlock;

  @NonNull
  public final SwitchCompat switchHumid;

  @NonNull
  public final SwitchCompat switchPhotocell;

  @NonNull
  public final SwitchCompat switchPhotocellSwing;

  @NonNull
  public final SwitchCompat switchTemp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * The constructor is private, so bind is its only caller. It copies each reference as given,
   * without checks, and relies on bind to have rejected nulls. The argument order must match the
   * call at the end of bind exactly, because many neighbouring parameters share a type.
   */
  private ActivityHydroProDeviceSettingFanBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCo2Deadband, @NonNull Button btnCo2Max, @NonNull Button btnCo2Min,
      @NonNull Button btnCo2Setpoint, @NonNull Button btnHumidDeadband,
      @NonNull Button btnHumidMax, @NonNull Button btnHumidMin, @NonNull Button btnHumidOffset,
      @NonNull Button btnPhotocellDay, @NonNull Button btnPhotocellNight, @NonNull Button btnSave,
      @NonNull Button btnTempDeadband, @NonNull Button btnTempMax, @NonNull Button btnTempMin,
      @NonNull Button btnTempOffset, @NonNull EditText etName, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibEdit, @NonNull ImageButton ibInfo, @NonNull ImageButton ibLog,
      @NonNull LinearLayout llClimate, @NonNull LinearLayout llCo2,
      @NonNull LinearLayout llPhotocell, @NonNull LinearLayout llSwing,
      @NonNull RadioButton rbClimate, @NonNull CheckRadioButton rbDay,
      @NonNull CheckRadioButton rbNight, @NonNull RadioButton rbPhotocell,
      @NonNull RadioGroup rgChoose, @NonNull RadioGroup rgDayNight, @NonNull Spinner spinnerSensor,
      @NonNull SwitchCompat switchCo2, @NonNull SwitchCompat switchCo2Interlock,
      @NonNull SwitchCompat switchHumid, @NonNull SwitchCompat switchPhotocell,
      @NonNull SwitchCompat switchPhotocellSwing, @NonNull SwitchCompat switchTemp,
      @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnCo2Deadband = btnCo2Deadband;
    this.btnCo2Max = btnCo2Max;
    this.btnCo2Min = btnCo2Min;
    this.btnCo2Setpoint = btnCo2Setpoint;
    this.btnHumidDeadband = btnHumidDeadband;
    this.btnHumidMax = btnHumidMax;
    this.btnHumidMin = btnHumidMin;
    this.btnHumidOffset = btnHumidOffset;
    this.btnPhotocellDay = btnPhotocellDay;
    this.btnPhotocellNight = btnPhotocellNight;
    this.btnSave = btnSave;
    this.btnTempDeadband = btnTempDeadband;
    this.btnTempMax = btnTempMax;
    this.btnTempMin = btnTempMin;
    this.btnTempOffset = btnTempOffset;
    this.etName = etName;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.ibInfo = ibInfo;
    this.ibLog = ibLog;
    this.llClimate = llClimate;
    this.llCo2 = llCo2;
    this.llPhotocell = llPhotocell;
    this.llSwing = llSwing;
    this.rbClimate = rbClimate;
    this.rbDay = rbDay;
    this.rbNight = rbNight;
    this.rbPhotocell = rbPhotocell;
    this.rgChoose = rgChoose;
    this.rgDayNight = rgDayNight;
    this.spinnerSensor = spinnerSensor;
    this.switchCo2 = switchCo2;
    this.switchCo2Interlock = switchCo2Interlock;
    this.switchHumid = switchHumid;
    this.switchPhotocell = switchPhotocell;
    this.switchPhotocellSwing = switchPhotocellSwing;
    this.switchTemp = switchTemp;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // This returns the root LinearLayout, which is the view a screen would pass to setContentView
    // or add to a container.
    return rootView;
  }

  @NonNull
  public static ActivityHydroProDeviceSettingFanBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root, so the layout_*
    // attributes on the layout's top element are not applied here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroProDeviceSettingFanBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false, and the view is added by hand afterwards, so that
    // inflate always returns the layout's own root rather than the parent. Calling with
    // attachToParent true and a null parent throws a NullPointerException on the next line.
    View root = inflater.inflate(R.layout.activity_hydro_pro_device_setting_fan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing-view error can leave the new view already
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityHydroProDeviceSettingFanBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id kept in "id" for the error message.
    int id;
    // Each successful lookup falls through to the next; the first null breaks out of this labeled
    // block and skips the return. Lookups run in field-declaration order, so when several views
    // are missing, only the first one in this order is reported.
    missingId: {
      // id is set before each lookup so that, after a break, it still holds the id that failed.
      // For example, if btn_co2_deadband is found but btn_co2_max is not, id stays
      // R.id.btn_co2_max and that name goes into the error message.
      id = R.id.btn_co2_deadband;
      // ViewBindings.findChildViewById searches the descendants of rootView and returns null when
      // none has the id. Its generic result is cast to whatever type the local variable declares.
      Button btnCo2Deadband = ViewBindings.findChildViewById(rootView, id);
      if (btnCo2Deadband == null) {
        break missingId;
      }

      id = R.id.btn_co2_max;
      Button btnCo2Max = ViewBindings.findChildViewById(rootView, id);
      if (btnCo2Max == null) {
        break missingId;
      }

      id = R.id.btn_co2_min;
      Button btnCo2Min = ViewBindings.findChildViewById(rootView, id);
      if (btnCo2Min == null) {
        break missingId;
      }

      id = R.id.btn_co2_setpoint;
      Button btnCo2Setpoint = ViewBindings.findChildViewById(rootView, id);
      if (btnCo2Setpoint == null) {
        break missingId;
      }

      id = R.id.btn_humid_deadband;
      Button btnHumidDeadband = ViewBindings.findChildViewById(rootView, id);
      if (btnHumidDeadband == null) {
        break missingId;
      }

      id = R.id.btn_humid_max;
      Button btnHumidMax = ViewBindings.findChildViewById(rootView, id);
      if (btnHumidMax == null) {
        break missingId;
      }

      id = R.id.btn_humid_min;
      Button btnHumidMin = ViewBindings.findChildViewById(rootView, id);
      if (btnHumidMin == null) {
        break missingId;
      }

      id = R.id.btn_humid_offset;
      Button btnHumidOffset = ViewBindings.findChildViewById(rootView, id);
      if (btnHumidOffset == null) {
        break missingId;
      }

      id = R.id.btn_photocell_day;
      Button btnPhotocellDay = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotocellDay == null) {
        break missingId;
      }

      id = R.id.btn_photocell_night;
      Button btnPhotocellNight = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotocellNight == null) {
        break missingId;
      }

      // btnSave is checked like every other view; a layout without it cannot be bound even though
      // the other groups are all present.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_temp_deadband;
      Button btnTempDeadband = ViewBindings.findChildViewById(rootView, id);
      if (btnTempDeadband == null) {
        break missingId;
      }

      id = R.id.btn_temp_max;
      Button btnTempMax = ViewBindings.findChildViewById(rootView, id);
      if (btnTempMax == null) {
        break missingId;
      }

      id = R.id.btn_temp_min;
      Button btnTempMin = ViewBindings.findChildViewById(rootView, id);
      if (btnTempMin == null) {
        break missingId;
      }

      id = R.id.btn_temp_offset;
      Button btnTempOffset = ViewBindings.findChildViewById(rootView, id);
      if (btnTempOffset == null) {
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

      id = R.id.ib_log;
      ImageButton ibLog = ViewBindings.findChildViewById(rootView, id);
      if (ibLog == null) {
        break missingId;
      }

      // The four LinearLayout containers are required in the same way as the controls, even though
      // a screen might only show or hide them.
      id = R.id.ll_climate;
      LinearLayout llClimate = ViewBindings.findChildViewById(rootView, id);
      if (llClimate == null) {
        break missingId;
      }

      id = R.id.ll_co2;
      LinearLayout llCo2 = ViewBindings.findChildViewById(rootView, id);
      if (llCo2 == null) {
        break missingId;
      }

      id = R.id.ll_photocell;
      LinearLayout llPhotocell = ViewBindings.findChildViewById(rootView, id);
      if (llPhotocell == null) {
        break missingId;
      }

      id = R.id.ll_swing;
      LinearLayout llSwing = ViewBindings.findChildViewById(rootView, id);
      if (llSwing == null) {
        break missingId;
      }

      id = R.id.rb_climate;
      RadioButton rbClimate = ViewBindings.findChildViewById(rootView, id);
      if (rbClimate == null) {
        break missingId;
      }

      // This lookup and the next one use the project's CheckRadioButton type rather than
      // RadioButton. The layout must declare that class, or a subclass of it, for these two ids.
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

      id = R.id.rb_photocell;
      RadioButton rbPhotocell = ViewBindings.findChildViewById(rootView, id);
      if (rbPhotocell == null) {
        break missingId;
      }

      id = R.id.rg_choose;
      RadioGroup rgChoose = ViewBindings.findChildViewById(rootView, id);
      if (rgChoose == null) {
        break missingId;
      }

      id = R.id.rg_day_night;
      RadioGroup rgDayNight = ViewBindings.findChildViewById(rootView, id);
      if (rgDayNight == null) {
        break missingId;
      }

      // Only the Spinner view is fetched here; any adapter or selection must be set up by the code
      // that uses this binding.
      id = R.id.spinner_sensor;
      Spinner spinnerSensor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSensor == null) {
        break missingId;
      }

      // Six SwitchCompat lookups follow, one for each id from switch_co2 to switch_temp; each is
      // required on its own.
      id = R.id.switch_co2;
      SwitchCompat switchCo2 = ViewBindings.findChildViewById(rootView, id);
      if (switchCo2 == null) {
        break missingId;
      }

      id = R.id.switch_co2_interlock;
      SwitchCompat switchCo2Interlock = ViewBindings.findChildViewById(rootView, id);
      if (switchCo2Interlock == null) {
        break missingId;
      }

      id = R.id.switch_humid;
      SwitchCompat switchHumid = ViewBindings.findChildViewById(rootView, id);
      if (switchHumid == null) {
        break missingId;
      }

      id = R.id.switch_photocell;
      SwitchCompat switchPhotocell = ViewBindings.findChildViewById(rootView, id);
      if (switchPhotocell == null) {
        break missingId;
      }

      id = R.id.switch_photocell_swing;
      SwitchCompat switchPhotocellSwing = ViewBindings.findChildViewById(rootView, id);
      if (switchPhotocellSwing == null) {
        break missingId;
      }

      id = R.id.switch_temp;
      SwitchCompat switchTemp = ViewBindings.findChildViewById(rootView, id);
      if (switchTemp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // tv_number is the last lookup, so reaching the return below means all 39 views were found.
      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child has been found, so a tree with a
      // different root type passes all the lookups and then fails with a ClassCastException here.
      return new ActivityHydroProDeviceSettingFanBinding((LinearLayout) rootView, btnCo2Deadband,
          btnCo2Max, btnCo2Min, btnCo2Setpoint, btnHumidDeadband, btnHumidMax, btnHumidMin,
          btnHumidOffset, btnPhotocellDay, btnPhotocellNight, btnSave, btnTempDeadband, btnTempMax,
          btnTempMin, btnTempOffset, etName, ibBack, ibEdit, ibInfo, ibLog, llClimate, llCo2,
          llPhotocell, llSwing, rbClimate, rbDay, rbNight, rbPhotocell, rgChoose, rgDayNight,
          spinnerSensor, switchCo2, switchCo2Interlock, switchHumid, switchPhotocell,
          switchPhotocellSwing, switchTemp, tvName, tvNumber);
    }
    // This is reached only through a break. getResourceName turns the integer id into a readable
    // package:id/entry name for the message, and throws Resources.NotFoundException if the id has
    // no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is used to signal a layout that does not match this class, so callers
    // see the failure when binding, not later on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
