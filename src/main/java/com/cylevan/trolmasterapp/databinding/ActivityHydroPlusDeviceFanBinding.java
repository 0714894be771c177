/*
 * Binds the activity_hydro_plus_device_fan layout by looking up thirty-six child views plus the
 * LinearLayout root once and keeping them in public final fields. Each field is typed to match its
 * widget, from plain Buttons and SwitchCompat toggles to RadioGroups and CheckRadioButton items.
 * Control flows from either inflate overload into bind. bind checks every child ID in a fixed
 * order and then either calls the private constructor with all of them or throws a
 * NullPointerException naming the first absent ID. Nothing here attaches listeners or reads widget
 * values; callers do that through the fields after binding.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.CheckRadioButton;

/**
 * Implements ViewBinding, so code that only knows that interface can still obtain the root through
 * getRoot.
 */
public final class ActivityHydroPlusDeviceFanBinding implements ViewBinding {
  /**
   * Assigned once in the constructor and never replaced; every child field below was found by
   * searching beneath this view.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The fifteen Button fields are resolved one by one. Their position in the layout file does not
   * matter, only that each ID exists somewhere under the root.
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
   * rbDay and rbNight are CheckRadioButton, while rbClimate and rbPhotocell are plain
   * RadioButtons. The lookup's type is inferred from the target variable, so a view with ID rb_day
   * that is not a CheckRadioButton makes bind fail with ClassCastException at that assignment.
   */
  @NonNull
  public final CheckRadioButton rbDay;

  @NonNull
  public final CheckRadioButton rbNight;

  @NonNull
  public final RadioButton rbPhotocell;

  /**
   * Both RadioGroups are bound by their own IDs, and their radio buttons are separate fields. bind
   * does not check that a given button actually sits inside a given group.
   */
  @NonNull
  public final RadioGroup rgChoose;

  @NonNull
  public final RadioGroup rgDayNight;

  /**
   * Six SwitchCompat fields, each a separate toggle. bind only confirms that each exists and
   * leaves its checked state as the layout set it.
   */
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
   * Takes the root plus thirty-six views in field order. Several parameters of the same type sit
   * next to each other, so swapping two of them would still compile, and the call in bind must
   * keep this exact order.
   */
  private ActivityHydroPlusDeviceFanBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCo2Deadband, @NonNull Button btnCo2Max, @NonNull Button btnCo2Min,
      @NonNull Button btnCo2Setpoint, @NonNull Button btnHumidDeadband,
      @NonNull Button btnHumidMax, @NonNull Button btnHumidMin, @NonNull Button btnHumidOffset,
      @NonNull Button btnPhotocellDay, @NonNull Button btnPhotocellNight, @NonNull Button btnSave,
      @NonNull Button btnTempDeadband, @NonNull Button btnTempMax, @NonNull Button btnTempMin,
      @NonNull Button btnTempOffset, @NonNull EditText etName, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibEdit, @NonNull LinearLayout llClimate, @NonNull LinearLayout llCo2,
      @NonNull LinearLayout llPhotocell, @NonNull LinearLayout llSwing,
      @NonNull RadioButton rbClimate, @NonNull CheckRadioButton rbDay,
      @NonNull CheckRadioButton rbNight, @NonNull RadioButton rbPhotocell,
      @NonNull RadioGroup rgChoose, @NonNull RadioGroup rgDayNight,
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
    this.switchCo2 = switchCo2;
    this.switchCo2Interlock = switchCo2Interlock;
    this.switchHumid = switchHumid;
    this.switchPhotocell = switchPhotocell;
    this.switchPhotocellSwing = switchPhotocellSwing;
    this.switchTemp = switchTemp;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  /**
   * Returns the same LinearLayout that bind received, with no new view created.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not turned into layout params
   * here.
   */
  @NonNull
  public static ActivityHydroPlusDeviceFanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroPlusDeviceFanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the layout root. With true, it would
    // return the parent, and bind would receive the parent instead of the layout root.
    View root = inflater.inflate(R.layout.activity_hydro_plus_device_fan, parent, false);
    // Attaching happens after inflation through addView, so parent must not be null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated root goes through the same checks as a view bound later, so both paths
    // fail the same way on a missing ID.
    return bind(root);
  }

  /**
   * Stops at the first absent ID without trying the rest. No half-filled binding is ever produced,
   * because the fields are only assigned in the constructor, which runs after all checks pass.
   */
  @NonNull
  public static ActivityHydroPlusDeviceFanBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves its ID in `id`.
    int id;
    // Breaking out of this labelled block skips the return and lands on the exception. The
    // successful path leaves the method from inside the block.
    missingId: {
      // Lookups run in alphabetical order of ID, and this order decides which ID is reported. With
      // both btn_co2_max and tv_number missing, id still equals R.id.btn_co2_max at the break.
      id = R.id.btn_co2_deadband;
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

      // btn_save sits between the btn_photocell and btn_temp lookups only because of this
      // ordering. Moving it would change nothing except which ID is reported when several are
      // missing.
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

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only after all thirty-six lookups returned non-null. rootView is cast to
      // LinearLayout only now, so a wrong root type shows up after every child check has passed.
      return new ActivityHydroPlusDeviceFanBinding((LinearLayout) rootView, btnCo2Deadband,
          btnCo2Max, btnCo2Min, btnCo2Setpoint, btnHumidDeadband, btnHumidMax, btnHumidMin,
          btnHumidOffset, btnPhotocellDay, btnPhotocellNight, btnSave, btnTempDeadband, btnTempMax,
          btnTempMin, btnTempOffset, etName, ibBack, ibEdit, llClimate, llCo2, llPhotocell,
          llSwing, rbClimate, rbDay, rbNight, rbPhotocell, rgChoose, rgDayNight, switchCo2,
          switchCo2Interlock, switchHumid, switchPhotocell, switchPhotocellSwing, switchTemp,
          tvName, tvNumber);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // ID in the layout rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException in line with the @NonNull fields: callers get either every
    // view or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
