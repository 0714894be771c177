/*
 * Holds typed references to the views of the activity_hydro_plus_alarm_setting layout, so callers
 * can reach them without their own findViewById calls. Callers get an instance from inflate, which
 * inflates the layout and then hands its root to bind, or from bind directly on a view that
 * already holds that layout. bind looks up every required child by resource ID and stops at the
 * first one that is absent, throwing with that ID's resource name. Only when all are found does it
 * call the private constructor, which stores each view in a final field. getRoot then returns the
 * top LinearLayout, the same object bind received.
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

public final class ActivityHydroPlusAlarmSettingBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout. It is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton ibBack;

  /**
   * The three LinearLayout children are required by bind just like the leaf widgets, so removing
   * any of them from the layout makes binding fail.
   */
  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final LinearLayout llNight;

  @NonNull
  public final LinearLayout llSetting;

  /**
   * Radio buttons come as Off/On pairs for controller, leaking, light and smoke, plus rbDay,
   * rbNight and rbSetting. The binding only stores them and attaches no listeners or checked
   * state, which is left to the code that uses the binding.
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
   * Holding both the five groups and their buttons lets callers either read a group's checked
   * button ID or check a single button directly.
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
   * The day side has five switches (Co2, Par, Temp, Vpd and the swithc Humid one), while the night
   * side has four, without Par. Code that walks day and night in parallel must not assume the two
   * sets match.
   */
  @NonNull
  public final SwitchCompat switchDayCo2;

  @NonNull
  public final SwitchCompat switchDayPar;

  @NonNull
  public final SwitchCompat switchDayTemp;

  @NonNull
  public final SwitchCompat switchDayVpd;

  @NonNull
  public final SwitchCompat switchNightCo2;

  @NonNull
  public final SwitchCompat switchNightTemp;

  @NonNull
  public final SwitchCompat switchNightVpd;

  /**
   * The field name mirrors the resource ID swithc_day_humid that bind looks up; the night field
   * follows the same spelling.
   */
  @NonNull
  public final SwitchCompat swithcDayHumid;

  @NonNull
  public final SwitchCompat swithcNightHumid;

  /**
   * These four TextViews are known only by their numbered IDs. bind requires them like every other
   * child.
   */
  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView tvDayTempUnit;

  @NonNull
  public final TextView tvNightTempUnit;

  /**
   * WheelView fields come in Min/Max pairs: five pairs for day (Co2, Humid, Par, Temp, Vpd) and
   * four for night, without Par, making 18 wheels in all. The binding keeps no link between a Min
   * and its Max, so any ordering rule between them must be enforced by the caller.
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

  @NonNull
  public final WheelView wvNightCo2Max;

  @NonNull
  public final WheelView wvNightCo2Min;

  @NonNull
  public final WheelView wvNightHumidMax;

  @NonNull
  public final WheelView wvNightHumidMin;

  @NonNull
  public final WheelView wvNightTempMax;

  @NonNull
  public final WheelView wvNightTempMin;

  @NonNull
  public final WheelView wvNightVpdMax;

  @NonNull
  public final WheelView wvNightVpdMin;

  /**
   * Private, so bind is the only way to build a binding. It stores its 55 arguments as given,
   * without checks, and relies on bind having already rejected any missing view.
   */
  private ActivityHydroPlusAlarmSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull ImageButton ibBack, @NonNull LinearLayout llDay,
      @NonNull LinearLayout llNight, @NonNull LinearLayout llSetting,
      @NonNull RadioButton rbControllerOff, @NonNull RadioButton rbControllerOn,
      @NonNull RadioButton rbDay, @NonNull RadioButton rbLeakingOff,
      @NonNull RadioButton rbLeakingOn, @NonNull RadioButton rbLightOff,
      @NonNull RadioButton rbLightOn, @NonNull RadioButton rbNight, @NonNull RadioButton rbSetting,
      @NonNull RadioButton rbSmokeOff, @NonNull RadioButton rbSmokeOn,
      @NonNull RadioGroup rgAlarm, @NonNull RadioGroup rgController,
      @NonNull RadioGroup rgLeaking, @NonNull RadioGroup rgLight, @NonNull RadioGroup rgSmoke,
      @NonNull SwitchCompat switchDayCo2, @NonNull SwitchCompat switchDayPar,
      @NonNull SwitchCompat switchDayTemp, @NonNull SwitchCompat switchDayVpd,
      @NonNull SwitchCompat switchNightCo2, @NonNull SwitchCompat switchNightTemp,
      @NonNull SwitchCompat switchNightVpd, @NonNull SwitchCompat swithcDayHumid,
      @NonNull SwitchCompat swithcNightHumid, @NonNull TextView textView20,
      @NonNull TextView textView21, @NonNull TextView textView22, @NonNull TextView textView23,
      @NonNull TextView tvDayTempUnit, @NonNull TextView tvNightTempUnit,
      @NonNull WheelView wvDayCo2Max, @NonNull WheelView wvDayCo2Min,
      @NonNull WheelView wvDayHumidMax, @NonNull WheelView wvDayHumidMin,
      @NonNull WheelView wvDayParMax, @NonNull WheelView wvDayParMin,
      @NonNull WheelView wvDayTempMax, @NonNull WheelView wvDayTempMin,
      @NonNull WheelView wvDayVpdMax, @NonNull WheelView wvDayVpdMin,
      @NonNull WheelView wvNightCo2Max, @NonNull WheelView wvNightCo2Min,
      @NonNull WheelView wvNightHumidMax, @NonNull WheelView wvNightHumidMin,
      @NonNull WheelView wvNightTempMax, @NonNull WheelView wvNightTempMin,
      @NonNull WheelView wvNightVpdMax, @NonNull WheelView wvNightVpdMin) {
    // Adding a view to the layout means adding a field, a parameter here, an assignment, a lookup
    // in bind and an argument in bind's constructor call. Keeping each in the same position avoids
    // passing a view into the wrong parameter of the same type.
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
    this.switchDayPar = switchDayPar;
    this.switchDayTemp = switchDayTemp;
    this.switchDayVpd = switchDayVpd;
    this.switchNightCo2 = switchNightCo2;
    this.switchNightTemp = switchNightTemp;
    this.switchNightVpd = switchNightVpd;
    this.swithcDayHumid = swithcDayHumid;
    this.swithcNightHumid = swithcNightHumid;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.tvDayTempUnit = tvDayTempUnit;
    this.tvNightTempUnit = tvNightTempUnit;
    this.wvDayCo2Max = wvDayCo2Max;
    this.wvDayCo2Min = wvDayCo2Min;
    this.wvDayHumidMax = wvDayHumidMax;
    this.wvDayHumidMin = wvDayHumidMin;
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
    this.wvNightTempMax = wvNightTempMax;
    this.wvNightTempMin = wvNightTempMin;
    this.wvNightVpdMax = wvNightVpdMax;
    this.wvNightVpdMin = wvNightVpdMin;
  }

  /**
   * Satisfies ViewBinding with a return type narrowed to LinearLayout, so callers can use
   * LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and attachToParent false. Nothing is added to any view group, and
   * the root gets no layout params built for a parent.
   */
  @NonNull
  public static ActivityHydroPlusAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroPlusAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, even when attachToParent is true. Passing parent
    // still lets it build layout params that suit that parent. Attachment is done separately below
    // so that inflate returns the layout's own root rather than the parent, which is what
    // inflating with attachment would return.
    View root = inflater.inflate(R.layout.activity_hydro_plus_alarm_setting, parent, false);
    // attachToParent true requires a non-null parent; with a null parent the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a child is missing the exception comes only after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose hierarchy contains every required ID. Nothing is cached between calls,
   * so binding the same view twice gives two separate objects that refer to the same views.
   */
  @NonNull
  public static ActivityHydroPlusAlarmSettingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out
    // so its resource name can be reported.
    int id;
    // The labeled block and the String local can share the name missingId because Java keeps
    // labels and variables in separate namespaces. id is declared outside the block so its last
    // assignment survives the break.
    missingId: {
      id = R.id.btn_save;
      // The generic result is cast to the declared type on assignment. If the layout puts a view
      // of another class under this ID, a ClassCastException is thrown instead of breaking out.
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      // Lookups run in field order, so only the first gap is reported. For example, if both
      // ib_back and wv_night_vpd_min are absent, the message names only ib_back, because the block
      // exits before the later IDs are checked.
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

      // A switch is bound whatever state it shows; only its presence and class are checked here.
      id = R.id.switch_day_co2;
      SwitchCompat switchDayCo2 = ViewBindings.findChildViewById(rootView, id);
      if (switchDayCo2 == null) {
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

      // The swithc IDs come after the switch ones, keeping the alphabetical order of resource
      // names used throughout. A new ID should go in its sorted place so the field, parameter and
      // lookup lists stay aligned.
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

      // The numbered TextView IDs are matched exactly as written, with their camel-case form,
      // unlike the underscore-separated IDs around them.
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

      id = R.id.tv_day_temp_unit;
      TextView tvDayTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_night_temp_unit;
      TextView tvNightTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNightTempUnit == null) {
        break missingId;
      }

      // The 18 wheel lookups form the last group, so a layout missing any Min or Max wheel fails
      // here even if every other view was found.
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

      // This is the final lookup; getting past it means all 54 child views were found.
      id = R.id.wv_night_vpd_min;
      WheelView wvNightVpdMin = ViewBindings.findChildViewById(rootView, id);
      if (wvNightVpdMin == null) {
        break missingId;
      }

      // Reachable only when no lookup failed. The cast of rootView happens here, after the
      // lookups, so a root that is not a LinearLayout but has every child is rejected with
      // ClassCastException rather than through the missing-ID path.
      return new ActivityHydroPlusAlarmSettingBinding((LinearLayout) rootView, btnSave, ibBack,
          llDay, llNight, llSetting, rbControllerOff, rbControllerOn, rbDay, rbLeakingOff,
          rbLeakingOn, rbLightOff, rbLightOn, rbNight, rbSetting, rbSmokeOff, rbSmokeOn, rgAlarm,
          rgController, rgLeaking, rgLight, rgSmoke, switchDayCo2, switchDayPar, switchDayTemp,
          switchDayVpd, switchNightCo2, switchNightTemp, switchNightVpd, swithcDayHumid,
          swithcNightHumid, textView20, textView21, textView22, textView23, tvDayTempUnit,
          tvNightTempUnit, wvDayCo2Max, wvDayCo2Min, wvDayHumidMax, wvDayHumidMin, wvDayParMax,
          wvDayParMin, wvDayTempMax, wvDayTempMin, wvDayVpdMax, wvDayVpdMin, wvNightCo2Max,
          wvNightCo2Min, wvNightHumidMax, wvNightHumidMin, wvNightTempMax, wvNightTempMin,
          wvNightVpdMax, wvNightVpdMin);
    }
    // Reached only through a break, so id holds the ID of the first missing child. getResourceName
    // turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown rather than returned as null, so callers of bind or inflate never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
