/*
 * Holds typed references to the 76 views that this code looks up in the
 * activity_hydro_pro_alarm_setting layout, so callers reach them through final fields instead of
 * repeated id searches. Either inflate overload turns the layout resource into a view tree and
 * passes its root to bind. bind can also be called directly on a tree inflated elsewhere. bind
 * searches for each required id in a fixed order and calls the private constructor only after
 * every search succeeds. That constructor stores the root and every view, so a partly filled
 * binding is never returned.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

/**
 * Instances are made only by bind, since the constructor is private. The fields never change
 * afterwards, so each binding stays tied to the one view tree it was built from. Implementing
 * ViewBinding lets code that expects that interface ask for the root through getRoot.
 */
public final class ActivityHydroProAlarmSettingBinding implements ViewBinding {
  /**
   * The root is stored here already cast to LinearLayout. That cast is made in bind, so a layout
   * whose top element is another type never reaches this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton ibBack;

  /**
   * These three containers are only referenced. Nothing in this class shows or hides them, so any
   * switching between them is done by whatever code uses the binding.
   */
  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final LinearLayout llNight;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * Eleven RadioButton fields follow: off/on pairs for controller, leaking, light and smoke, plus
   * day, night and setting. Which RadioGroup each button belongs to is set by the layout, not
   * here.
   */
  @NonNull
  public final RadioButton rbControllerOff;

  @NonNull
  public final RadioButton rbControllerOn;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbLeakingOff;

  @NonNull
  public final RadioButton rbLeakingOn;

  @NonNull
  public final RadioButton rbLightOff;

  @NonNull
  public final RadioButton rbLightOn;

  @NonNull
  public final RadioButton rbNight;

  @NonNull
  public final RadioButton rbSetting;

  @NonNull
  public final RadioButton rbSmokeOff;

  @NonNull
  public final RadioButton rbSmokeOn;

  /**
   * Five RadioGroup fields. The binding stores no selection state of its own; the checked button
   * is held by each RadioGroup itself.
   */
  @NonNull
  public final RadioGroup rgAlarm;

  @NonNull
  public final RadioGroup rgController;

  @NonNull
  public final RadioGroup rgLeaking;

  @NonNull
  public final RadioGroup rgLight;

  @NonNull
  public final RadioGroup rgSmoke;

  /**
   * Fifteen SwitchCompat fields. Seven are for day (Co2, MediumEc, MediumMoist, MediumTemp, Par,
   * Temp, Vpd) and six are for night, which has no Par switch. The remaining two are the humid
   * switches, bound by the ids swithc_day_humid and swithc_night_humid exactly as spelled.
   */
  @NonNull
  public final SwitchCompat switchDayCo2;

  @NonNull
  public final SwitchCompat switchDayMediumEc;

  @NonNull
  public final SwitchCompat switchDayMediumMoist;

  @NonNull
  public final SwitchCompat switchDayMediumTemp;

  @NonNull
  public final SwitchCompat switchDayPar;

  @NonNull
  public final SwitchCompat switchDayTemp;

  @NonNull
  public final SwitchCompat switchDayVpd;

  @NonNull
  public final SwitchCompat switchNightCo2;

  @NonNull
  public final SwitchCompat switchNightMediumEc;

  @NonNull
  public final SwitchCompat switchNightMediumMoist;

  @NonNull
  public final SwitchCompat switchNightMediumTemp;

  @NonNull
  public final SwitchCompat switchNightTemp;

  @NonNull
  public final SwitchCompat switchNightVpd;

  /**
   * The field follows its id swithc_day_humid letter for letter. Renaming the id in the layout
   * changes the R.id constant that bind refers to, so the layout and this file must change
   * together.
   */
  @NonNull
  public final SwitchCompat swithcDayHumid;

  @NonNull
  public final SwitchCompat swithcNightHumid;

  /**
   * Four TextViews with the ids textView20 to textView23 are required just like the named views.
   * Removing any of them from the layout makes bind fail.
   */
  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  /**
   * Six unit labels: MediumEc, MediumTemp and Temp for day and again for night. The binding only
   * holds them, and setting their text is left to callers.
   */
  @NonNull
  public final TextView tvDayMediumEcUnit;

  @NonNull
  public final TextView tvDayMediumTempUnit;

  @NonNull
  public final TextView tvDayTempUnit;

  @NonNull
  public final TextView tvNightMediumEcUnit;

  @NonNull
  public final TextView tvNightMediumTempUnit;

  @NonNull
  public final TextView tvNightTempUnit;

  /**
   * Thirty WheelView fields, each a Max or Min for one quantity. Sixteen are for day (Co2, Humid,
   * MediumEc, MediumTemp, Moist, Par, Temp, Vpd), and fourteen are for night. This file only
   * stores references to these WheelViews.
   */
  @NonNull
  public final WheelView wvDayCo2Max;

  @NonNull
  public final WheelView wvDayCo2Min;

  @NonNull
  public final WheelView wvDayHumidMax;

  @NonNull
  public final WheelView wvDayHumidMin;

  @NonNull
  public final WheelView wvDayMediumEcMax;

  @NonNull
  public final WheelView wvDayMediumEcMin;

  @NonNull
  public final WheelView wvDayMediumTempMax;

  @NonNull
  public final WheelView wvDayMediumTempMin;

  @NonNull
  public final WheelView wvDayMoistMax;

  @NonNull
  public final WheelView wvDayMoistMin;

  @NonNull
  public final WheelView wvDayParMax;

  @NonNull
  public final WheelView wvDayParMin;

  @NonNull
  public final WheelView wvDayTempMax;

  @NonNull
  public final WheelView wvDayTempMin;

  @NonNull
  public final WheelView wvDayVpdMax;

  @NonNull
  public final WheelView wvDayVpdMin;

  /**
   * The night wheels begin here. Code that pairs day and night wheels by name must skip Par, since
   * only the day side has wvDayParMax and wvDayParMin.
   */
  @NonNull
  public final WheelView wvNightCo2Max;

  @NonNull
  public final WheelView wvNightCo2Min;

  @NonNull
  public final WheelView wvNightHumidMax;

  @NonNull
  public final WheelView wvNightHumidMin;

  @NonNull
  public final WheelView wvNightMediumEcMax;

  @NonNull
  public final WheelView wvNightMediumEcMin;

  @NonNull
  public final WheelView wvNightMediumTempMax;

  @NonNull
  public final WheelView wvNightMediumTempMin;

  @NonNull
  public final WheelView wvNightMoistMax;

  @NonNull
  public final WheelView wvNightMoistMin;

  @NonNull
  public final WheelView wvNightTempMax;

  @NonNull
  public final WheelView wvNightTempMin;

  @NonNull
  public final WheelView wvNightVpdMax;

  @NonNull
  public final WheelView wvNightVpdMin;

  /**
   * Takes the root and the 76 views in the same order in which bind passes them. With this many
   * parameters of the same type in a row, adding a view means inserting it at the matching place
   * in both this list and the call in bind. Otherwise two WheelViews, for example, can be swapped
   * with no compile error.
   */
  private ActivityHydroProAlarmSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ImageButton ibBack, @NonNull LinearLayout llDay, @NonNull LinearLayout llNight,
      @NonNull LinearLayout llSetting, @NonNull RadioButton rbControllerOff,
      @NonNull RadioButton rbControllerOn, @NonNull RadioButton rbDay,
      @NonNull RadioButton rbLeakingOff, @NonNull RadioButton rbLeakingOn,
      @NonNull RadioButton rbLightOff, @NonNull RadioButton rbLightOn,
      @NonNull RadioButton rbNight, @NonNull RadioButton rbSetting,
      @NonNull RadioButton rbSmokeOff, @NonNull RadioButton rbSmokeOn,
      @NonNull RadioGroup rgAlarm, @NonNull RadioGroup rgController,
      @NonNull RadioGroup rgLeaking, @NonNull RadioGroup rgLight, @NonNull RadioGroup rgSmoke,
      @NonNull SwitchCompat switchDayCo2, @NonNull SwitchCompat switchDayMediumEc,
      @NonNull SwitchCompat switchDayMediumMoist, @NonNull SwitchCompat switchDayMediumTemp,
      @NonNull SwitchCompat switchDayPar, @NonNull SwitchCompat switchDayTemp,
      @NonNull SwitchCompat switchDayVpd, @NonNull SwitchCompat switchNightCo2,
      @NonNull SwitchCompat switchNightMediumEc, @NonNull SwitchCompat switchNightMediumMoist,
      @NonNull SwitchCompat switchNightMediumTemp, @NonNull SwitchCompat switchNightTemp,
      @NonNull SwitchCompat switchNightVpd, @NonNull SwitchCompat swithcDayHumid,
      @NonNull SwitchCompat swithcNightHumid, @NonNull TextView textView20,
      @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView textView23,
      @NonNull TextView tvDayMediumEcUnit, @NonNull TextView tvDayMediumTempUnit,
      @NonNull TextView tvDayTempUnit, @NonNull TextView tvNightMediumEcUnit,
      @NonNull TextView tvNightMediumTempUnit, @NonNull TextView tvNightTempUnit,
      @NonNull WheelView wvDayCo2Max, @NonNull WheelView wvDayCo2Min,
      @NonNull WheelView wvDayHumidMax, @NonNull WheelView wvDayHumidMin,
      @NonNull WheelView wvDayMediumEcMax, @NonNull WheelView wvDayMediumEcMin,
      @NonNull WheelView wvDayMediumTempMax, @NonNull WheelView wvDayMediumTempMin,
      @NonNull WheelView wvDayMoistMax, @NonNull WheelView wvDayMoistMin,
      @NonNull WheelView wvDayParMax, @NonNull WheelView wvDayParMin,
      @NonNull WheelView wvDayTempMax, @NonNull WheelView wvDayTempMin,
      @NonNull WheelView wvDayVpdMax, @NonNull WheelView wvDayVpdMin,
      @NonNull WheelView wvNightCo2Max, @NonNull WheelView wvNightCo2Min,
      @NonNull WheelView wvNightHumidMax, @NonNull WheelView wvNightHumidMin,
      @NonNull WheelView wvNightMediumEcMax, @NonNull WheelView wvNightMediumEcMin,
      @NonNull WheelView wvNightMediumTempMax, @NonNull WheelView wvNightMediumTempMin,
      @NonNull WheelView wvNightMoistMax, @NonNull WheelView wvNightMoistMin,
      @NonNull WheelView wvNightTempMax, @NonNull WheelView wvNightTempMin,
      @NonNull WheelView wvNightVpdMax, @NonNull WheelView wvNightVpdMin) {
    // This is plain assignment only. The constructor does no null checks of its own and relies on
    // bind having verified each argument.
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ibBack = ibBack;
    this.llDay = llDay;
    this.llNight = llNight;
    this.llSetting = llSetting;
    this.rbControllerOff = rbControllerOff;
    this.rbControllerOn = rbControllerOn;
    this.rbDay = rbDay;
    this.rbLeakingOff = rbLeakingOff;
    this.rbLeakingOn = rbLeakingOn;
    this.rbLightOff = rbLightOff;
    this.rbLightOn = rbLightOn;
    this.rbNight = rbNight;
    this.rbSetting = rbSetting;
    this.rbSmokeOff = rbSmokeOff;
    this.rbSmokeOn = rbSmokeOn;
    this.rgAlarm = rgAlarm;
    this.rgController = rgController;
    this.rgLeaking = rgLeaking;
    this.rgLight = rgLight;
    this.rgSmoke = rgSmoke;
    this.switchDayCo2 = switchDayCo2;
    this.switchDayMediumEc = switchDayMediumEc;
    this.switchDayMediumMoist = switchDayMediumMoist;
    this.switchDayMediumTemp = switchDayMediumTemp;
    this.switchDayPar = switchDayPar;
    this.switchDayTemp = switchDayTemp;
    this.switchDayVpd = switchDayVpd;
    this.switchNightCo2 = switchNightCo2;
    this.switchNightMediumEc = switchNightMediumEc;
    this.switchNightMediumMoist = switchNightMediumMoist;
    this.switchNightMediumTemp = switchNightMediumTemp;
    this.switchNightTemp = switchNightTemp;
    this.switchNightVpd = switchNightVpd;
    this.swithcDayHumid = swithcDayHumid;
    this.swithcNightHumid = swithcNightHumid;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.tvDayMediumEcUnit = tvDayMediumEcUnit;
    this.tvDayMediumTempUnit = tvDayMediumTempUnit;
    this.tvDayTempUnit = tvDayTempUnit;
    this.tvNightMediumEcUnit = tvNightMediumEcUnit;
    this.tvNightMediumTempUnit = tvNightMediumTempUnit;
    this.tvNightTempUnit = tvNightTempUnit;
    // The order here mirrors the parameter list. The compiler cannot catch a swap between two
    // WheelView arguments, so each field name must match its parameter exactly.
    this.wvDayCo2Max = wvDayCo2Max;
    this.wvDayCo2Min = wvDayCo2Min;
    this.wvDayHumidMax = wvDayHumidMax;
    this.wvDayHumidMin = wvDayHumidMin;
    this.wvDayMediumEcMax = wvDayMediumEcMax;
    this.wvDayMediumEcMin = wvDayMediumEcMin;
    this.wvDayMediumTempMax = wvDayMediumTempMax;
    this.wvDayMediumTempMin = wvDayMediumTempMin;
    this.wvDayMoistMax = wvDayMoistMax;
    this.wvDayMoistMin = wvDayMoistMin;
    this.wvDayParMax = wvDayParMax;
    this.wvDayParMin = wvDayParMin;
    this.wvDayTempMax = wvDayTempMax;
    this.wvDayTempMin = wvDayTempMin;
    this.wvDayVpdMax = wvDayVpdMax;
    this.wvDayVpdMin = wvDayVpdMin;
    this.wvNightCo2Max = wvNightCo2Max;
    this.wvNightCo2Min = wvNightCo2Min;
    this.wvNightHumidMax = wvNightHumidMax;
    this.wvNightHumidMin = wvNightHumidMin;
    this.wvNightMediumEcMax = wvNightMediumEcMax;
    this.wvNightMediumEcMin = wvNightMediumEcMin;
    this.wvNightMediumTempMax = wvNightMediumTempMax;
    this.wvNightMediumTempMin = wvNightMediumTempMin;
    this.wvNightMoistMax = wvNightMoistMax;
    this.wvNightMoistMin = wvNightMoistMin;
    this.wvNightTempMax = wvNightTempMax;
    this.wvNightTempMin = wvNightTempMin;
    this.wvNightVpdMax = wvNightVpdMax;
    this.wvNightVpdMin = wvNightVpdMin;
  }

  /**
   * Returns the same object that was passed to bind. Because of the cast made there, it is already
   * typed as LinearLayout, so callers need no further cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This overload is for use with no parent. Passing null and false means the root gets no layout
   * params from a parent and is not attached, so the caller must place it in the view hierarchy.
   */
  @NonNull
  public static ActivityHydroProAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must be
   * non-null, because addView is called on it directly. When attachToParent is false, parent may
   * be null and is used only during inflation.
   */
  @NonNull
  public static ActivityHydroProAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching is requested. LayoutInflater then uses
    // parent only to build fitting layout params for the root, and addView below does the
    // attaching. As a result, the returned view is always the inflated layout itself rather than
    // the parent, which inflate would return if attachToRoot were true.
    View root = inflater.inflate(R.layout.activity_hydro_pro_alarm_setting, parent, false);
    // The view is attached before bind runs. If bind then throws for a missing id, the inflated
    // tree is already inside the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root rather than parent, so the id searches stay within this
    // layout.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout and contains all 76 ids, including a tree
   * inflated by other code. Each lookup goes through ViewBindings.findChildViewById, which returns
   * null when no view with that id is found under rootView.
   */
  @NonNull
  public static ActivityHydroProAlarmSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id for the error message.
    int id;
    // The labeled block lets every failed check jump past the return to the error code with a
    // single break, so the 76 checks need no nested ifs and no flag. The only way to leave the
    // block without returning is a break, because the block's last statement is a return.
    missingId: {
      // Checks run in the order written, so only the first missing view is reported. For example,
      // if both ib_back and wv_night_vpd_min were absent, the message would name ib_back and say
      // nothing of the other.
      id = R.id.btn_save;
      // findChildViewById's result type is inferred from the variable it is assigned to. A view
      // that has the right id but a different class would therefore fail here with a
      // ClassCastException rather than returning null.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ll_day;
      LinearLayout llDay = ViewBindings.findChildViewById(rootView, id);
      if (llDay == null) {
        break missingId;
      }

      id = R.id.ll_night;
      LinearLayout llNight = ViewBindings.findChildViewById(rootView, id);
      if (llNight == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.rb_controller_off;
      RadioButton rbControllerOff = ViewBindings.findChildViewById(rootView, id);
      if (rbControllerOff == null) {
        break missingId;
      }

      id = R.id.rb_controller_on;
      RadioButton rbControllerOn = ViewBindings.findChildViewById(rootView, id);
      if (rbControllerOn == null) {
        break missingId;
      }

      id = R.id.rb_day;
      RadioButton rbDay = ViewBindings.findChildViewById(rootView, id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rb_leaking_off;
      RadioButton rbLeakingOff = ViewBindings.findChildViewById(rootView, id);
      if (rbLeakingOff == null) {
        break missingId;
      }

      id = R.id.rb_leaking_on;
      RadioButton rbLeakingOn = ViewBindings.findChildViewById(rootView, id);
      if (rbLeakingOn == null) {
        break missingId;
      }

      id = R.id.rb_light_off;
      RadioButton rbLightOff = ViewBindings.findChildViewById(rootView, id);
      if (rbLightOff == null) {
        break missingId;
      }

      id = R.id.rb_light_on;
      RadioButton rbLightOn = ViewBindings.findChildViewById(rootView, id);
      if (rbLightOn == null) {
        break missingId;
      }

      id = R.id.rb_night;
      RadioButton rbNight = ViewBindings.findChildViewById(rootView, id);
      if (rbNight == null) {
        break missingId;
      }

      id = R.id.rb_setting;
      RadioButton rbSetting = ViewBindings.findChildViewById(rootView, id);
      if (rbSetting == null) {
        break missingId;
      }

      id = R.id.rb_smoke_off;
      RadioButton rbSmokeOff = ViewBindings.findChildViewById(rootView, id);
      if (rbSmokeOff == null) {
        break missingId;
      }

      id = R.id.rb_smoke_on;
      RadioButton rbSmokeOn = ViewBindings.findChildViewById(rootView, id);
      if (rbSmokeOn == null) {
        break missingId;
      }

      // The radio groups are looked up after their buttons. The order does not affect the lookups
      // themselves, since every search starts again from rootView, but it decides which missing id
      // is reported first.
      id = R.id.rg_alarm;
      RadioGroup rgAlarm = ViewBindings.findChildViewById(rootView, id);
      if (rgAlarm == null) {
        break missingId;
      }

      id = R.id.rg_controller;
      RadioGroup rgController = ViewBindings.findChildViewById(rootView, id);
      if (rgController == null) {
        break missingId;
      }

      id = R.id.rg_leaking;
      RadioGroup rgLeaking = ViewBindings.findChildViewById(rootView, id);
      if (rgLeaking == null) {
        break missingId;
      }

      id = R.id.rg_light;
      RadioGroup rgLight = ViewBindings.findChildViewById(rootView, id);
      if (rgLight == null) {
        break missingId;
      }

      id = R.id.rg_smoke;
      RadioGroup rgSmoke = ViewBindings.findChildViewById(rootView, id);
      if (rgSmoke == null) {
        break missingId;
      }

      // The switch lookups start here and use the same null check and break. For example, a layout
      // without switch_day_par stops binding at this group, and the message names that id.
      id = R.id.switch_day_co2;
      SwitchCompat switchDayCo2 = ViewBindings.findChildViewById(rootView, id);
      if (switchDayCo2 == null) {
        break missingId;
      }

      id = R.id.switch_day_medium_ec;
      SwitchCompat switchDayMediumEc = ViewBindings.findChildViewById(rootView, id);
      if (switchDayMediumEc == null) {
        break missingId;
      }

      id = R.id.switch_day_medium_moist;
      SwitchCompat switchDayMediumMoist = ViewBindings.findChildViewById(rootView, id);
      if (switchDayMediumMoist == null) {
        break missingId;
      }

      id = R.id.switch_day_medium_temp;
      SwitchCompat switchDayMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (switchDayMediumTemp == null) {
        break missingId;
      }

      id = R.id.switch_day_par;
      SwitchCompat switchDayPar = ViewBindings.findChildViewById(rootView, id);
      if (switchDayPar == null) {
        break missingId;
      }

      id = R.id.switch_day_temp;
      SwitchCompat switchDayTemp = ViewBindings.findChildViewById(rootView, id);
      if (switchDayTemp == null) {
        break missingId;
      }

      id = R.id.switch_day_vpd;
      SwitchCompat switchDayVpd = ViewBindings.findChildViewById(rootView, id);
      if (switchDayVpd == null) {
        break missingId;
      }

      id = R.id.switch_night_co2;
      SwitchCompat switchNightCo2 = ViewBindings.findChildViewById(rootView, id);
      if (switchNightCo2 == null) {
        break missingId;
      }

      id = R.id.switch_night_medium_ec;
      SwitchCompat switchNightMediumEc = ViewBindings.findChildViewById(rootView, id);
      if (switchNightMediumEc == null) {
        break missingId;
      }

      id = R.id.switch_night_medium_moist;
      SwitchCompat switchNightMediumMoist = ViewBindings.findChildViewById(rootView, id);
      if (switchNightMediumMoist == null) {
        break missingId;
      }

      id = R.id.switch_night_medium_temp;
      SwitchCompat switchNightMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (switchNightMediumTemp == null) {
        break missingId;
      }

      id = R.id.switch_night_temp;
      SwitchCompat switchNightTemp = ViewBindings.findChildViewById(rootView, id);
      if (switchNightTemp == null) {
        break missingId;
      }

      id = R.id.switch_night_vpd;
      SwitchCompat switchNightVpd = ViewBindings.findChildViewById(rootView, id);
      if (switchNightVpd == null) {
        break missingId;
      }

      // The id constant is spelled swithc_day_humid, and the layout must use exactly that id. A
      // layout that spells it switch_day_humid would leave this lookup null and stop binding.
      id = R.id.swithc_day_humid;
      SwitchCompat swithcDayHumid = ViewBindings.findChildViewById(rootView, id);
      if (swithcDayHumid == null) {
        break missingId;
      }

      id = R.id.swithc_night_humid;
      SwitchCompat swithcNightHumid = ViewBindings.findChildViewById(rootView, id);
      if (swithcNightHumid == null) {
        break missingId;
      }

      // These generically named ids are required like any other, and nothing here treats them as
      // optional.
      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.textView21;
      TextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      id = R.id.textView22;
      TextView textView22 = ViewBindings.findChildViewById(rootView, id);
      if (textView22 == null) {
        break missingId;
      }

      id = R.id.textView23;
      TextView textView23 = ViewBindings.findChildViewById(rootView, id);
      if (textView23 == null) {
        break missingId;
      }

      id = R.id.tv_day_medium_ec_unit;
      TextView tvDayMediumEcUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayMediumEcUnit == null) {
        break missingId;
      }

      id = R.id.tv_day_medium_temp_unit;
      TextView tvDayMediumTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayMediumTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_day_temp_unit;
      TextView tvDayTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_night_medium_ec_unit;
      TextView tvNightMediumEcUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNightMediumEcUnit == null) {
        break missingId;
      }

      id = R.id.tv_night_medium_temp_unit;
      TextView tvNightMediumTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNightMediumTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_night_temp_unit;
      TextView tvNightTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNightTempUnit == null) {
        break missingId;
      }

      // The thirty WheelView lookups come last. So when a layout lacks several kinds of view, a
      // missing wheel is reported only if every button, group, switch and label above was found.
      id = R.id.wv_day_co2_max;
      WheelView wvDayCo2Max = ViewBindings.findChildViewById(rootView, id);
      if (wvDayCo2Max == null) {
        break missingId;
      }

      id = R.id.wv_day_co2_min;
      WheelView wvDayCo2Min = ViewBindings.findChildViewById(rootView, id);
      if (wvDayCo2Min == null) {
        break missingId;
      }

      id = R.id.wv_day_humid_max;
      WheelView wvDayHumidMax = ViewBindings.findChildViewById(rootView, id);
      if (wvDayHumidMax == null) {
        break missingId;
      }

      id = R.id.wv_day_humid_min;
      WheelView wvDayHumidMin = ViewBindings.findChildViewById(rootView, id);
      if (wvDayHumidMin == null) {
        break missingId;
      }

      id = R.id.wv_day_medium_ec_max;
      WheelView wvDayMediumEcMax = ViewBindings.findChildViewById(rootView, id);
      if (wvDayMediumEcMax == null) {
        break missingId;
      }

      id = R.id.wv_day_medium_ec_min;
      WheelView wvDayMediumEcMin = ViewBindings.findChildViewById(rootView, id);
      if (wvDayMediumEcMin == null) {
        break missingId;
      }

      id = R.id.wv_day_medium_temp_max;
      WheelView wvDayMediumTempMax = ViewBindings.findChildViewById(rootView, id);
      if (wvDayMediumTempMax == null) {
        break missingId;
      }

      id = R.id.wv_day_medium_temp_min;
      WheelView wvDayMediumTempMin = ViewBindings.findChildViewById(rootView, id);
      if (wvDayMediumTempMin == null) {
        break missingId;
      }

      id = R.id.wv_day_moist_max;
      WheelView wvDayMoistMax = ViewBindings.findChildViewById(rootView, id);
      if (wvDayMoistMax == null) {
        break missingId;
      }

      id = R.id.wv_day_moist_min;
      WheelView wvDayMoistMin = ViewBindings.findChildViewById(rootView, id);
      if (wvDayMoistMin == null) {
        break missingId;
      }

      id = R.id.wv_day_par_max;
      WheelView wvDayParMax = ViewBindings.findChildViewById(rootView, id);
      if (wvDayParMax == null) {
        break missingId;
      }

      id = R.id.wv_day_par_min;
      WheelView wvDayParMin = ViewBindings.findChildViewById(rootView, id);
      if (wvDayParMin == null) {
        break missingId;
      }

      id = R.id.wv_day_temp_max;
      WheelView wvDayTempMax = ViewBindings.findChildViewById(rootView, id);
      if (wvDayTempMax == null) {
        break missingId;
      }

      id = R.id.wv_day_temp_min;
      WheelView wvDayTempMin = ViewBindings.findChildViewById(rootView, id);
      if (wvDayTempMin == null) {
        break missingId;
      }

      id = R.id.wv_day_vpd_max;
      WheelView wvDayVpdMax = ViewBindings.findChildViewById(rootView, id);
      if (wvDayVpdMax == null) {
        break missingId;
      }

      id = R.id.wv_day_vpd_min;
      WheelView wvDayVpdMin = ViewBindings.findChildViewById(rootView, id);
      if (wvDayVpdMin == null) {
        break missingId;
      }

      id = R.id.wv_night_co2_max;
      WheelView wvNightCo2Max = ViewBindings.findChildViewById(rootView, id);
      if (wvNightCo2Max == null) {
        break missingId;
      }

      id = R.id.wv_night_co2_min;
      WheelView wvNightCo2Min = ViewBindings.findChildViewById(rootView, id);
      if (wvNightCo2Min == null) {
        break missingId;
      }

      id = R.id.wv_night_humid_max;
      WheelView wvNightHumidMax = ViewBindings.findChildViewById(rootView, id);
      if (wvNightHumidMax == null) {
        break missingId;
      }

      id = R.id.wv_night_humid_min;
      WheelView wvNightHumidMin = ViewBindings.findChildViewById(rootView, id);
      if (wvNightHumidMin == null) {
        break missingId;
      }

      id = R.id.wv_night_medium_ec_max;
      WheelView wvNightMediumEcMax = ViewBindings.findChildViewById(rootView, id);
      if (wvNightMediumEcMax == null) {
        break missingId;
      }

      id = R.id.wv_night_medium_ec_min;
      WheelView wvNightMediumEcMin = ViewBindings.findChildViewById(rootView, id);
      if (wvNightMediumEcMin == null) {
        break missingId;
      }

      id = R.id.wv_night_medium_temp_max;
      WheelView wvNightMediumTempMax = ViewBindings.findChildViewById(rootView, id);
      if (wvNightMediumTempMax == null) {
        break missingId;
      }

      id = R.id.wv_night_medium_temp_min;
      WheelView wvNightMediumTempMin = ViewBindings.findChildViewById(rootView, id);
      if (wvNightMediumTempMin == null) {
        break missingId;
      }

      id = R.id.wv_night_moist_max;
      WheelView wvNightMoistMax = ViewBindings.findChildViewById(rootView, id);
      if (wvNightMoistMax == null) {
        break missingId;
      }

      id = R.id.wv_night_moist_min;
      WheelView wvNightMoistMin = ViewBindings.findChildViewById(rootView, id);
      if (wvNightMoistMin == null) {
        break missingId;
      }

      id = R.id.wv_night_temp_max;
      WheelView wvNightTempMax = ViewBindings.findChildViewById(rootView, id);
      if (wvNightTempMax == null) {
        break missingId;
      }

      id = R.id.wv_night_temp_min;
      WheelView wvNightTempMin = ViewBindings.findChildViewById(rootView, id);
      if (wvNightTempMin == null) {
        break missingId;
      }

      id = R.id.wv_night_vpd_max;
      WheelView wvNightVpdMax = ViewBindings.findChildViewById(rootView, id);
      if (wvNightVpdMax == null) {
        break missingId;
      }

      // This is the last check. Once it passes, all 76 locals are non-null and the return below
      // runs.
      id = R.id.wv_night_vpd_min;
      WheelView wvNightVpdMin = ViewBindings.findChildViewById(rootView, id);
      if (wvNightVpdMin == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after every lookup has succeeded. A root of another
      // type therefore passes all id checks and fails here with a ClassCastException, not the
      // NullPointerException below.
      return new ActivityHydroProAlarmSettingBinding((LinearLayout) rootView, btnSave, ibBack,
          llDay, llNight, llSetting, rbControllerOff, rbControllerOn, rbDay, rbLeakingOff,
          rbLeakingOn, rbLightOff, rbLightOn, rbNight, rbSetting, rbSmokeOff, rbSmokeOn, rgAlarm,
          rgController, rgLeaking, rgLight, rgSmoke, switchDayCo2, switchDayMediumEc,
          switchDayMediumMoist, switchDayMediumTemp, switchDayPar, switchDayTemp, switchDayVpd,
          switchNightCo2, switchNightMediumEc, switchNightMediumMoist, switchNightMediumTemp,
          switchNightTemp, switchNightVpd, swithcDayHumid, swithcNightHumid, textView20, textView21,
          textView22, textView23, tvDayMediumEcUnit, tvDayMediumTempUnit, tvDayTempUnit,
          tvNightMediumEcUnit, tvNightMediumTempUnit, tvNightTempUnit, wvDayCo2Max, wvDayCo2Min,
          wvDayHumidMax, wvDayHumidMin, wvDayMediumEcMax, wvDayMediumEcMin, wvDayMediumTempMax,
          wvDayMediumTempMin, wvDayMoistMax, wvDayMoistMin, wvDayParMax, wvDayParMin, wvDayTempMax,
          wvDayTempMin, wvDayVpdMax, wvDayVpdMin, wvNightCo2Max, wvNightCo2Min, wvNightHumidMax,
          wvNightHumidMin, wvNightMediumEcMax, wvNightMediumEcMin, wvNightMediumTempMax,
          wvNightMediumTempMin, wvNightMoistMax, wvNightMoistMin, wvNightTempMax, wvNightTempMin,
          wvNightVpdMax, wvNightVpdMin);
    }
    // id still holds the id of the lookup that failed, because every step assigns it before
    // searching. getResourceName gives the full name in the form package:type/entry, such as
    // com.cylevan.trolmasterapp:id/btn_save, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of inflate and bind are not forced to catch it.
    // Reaching this line means one of the ids checked above was not found, and no binding object
    // was created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
