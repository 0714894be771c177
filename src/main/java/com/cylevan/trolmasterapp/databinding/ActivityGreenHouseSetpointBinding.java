/*
 * Binds the greenhouse setpoint screen: save and back buttons, a radio group with day and night
 * radio buttons, day and night LinearLayouts, eight unit labels and ten WheelViews. The inflate
 * overloads build the layout and pass its root to bind, which also accepts a root inflated
 * elsewhere. bind resolves all 25 child views one by one, in alphabetical order of their id names.
 * It calls the private constructor only after the last lookup succeeds, so each public field is
 * non-null on any instance. The first missing view ends the lookup with a NullPointerException
 * naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public final class ActivityGreenHouseSetpointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Day and night containers are bound as plain LinearLayouts; the day and night WheelViews are
   * separate required fields, looked up from the root rather than from these containers.
   */
  @NonNull
  public final LinearLayout llDay;

  @NonNull
  public final LinearLayout llNight;

  /**
   * rbDay and rbNight are bound individually as well as rgSet, so code can reach either button
   * directly.
   */
  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbNight;

  @NonNull
  public final RadioGroup rgSet;

  @NonNull
  public final TextView tvDayCo2Unit;

  @NonNull
  public final TextView tvDayHumidUnit;

  @NonNull
  public final TextView tvDaySolutionTempUnit;

  @NonNull
  public final TextView tvDayTempUnit;

  @NonNull
  public final TextView tvNightCo2Unit;

  @NonNull
  public final TextView tvNightHumidUnit;

  @NonNull
  public final TextView tvNightTempUnit;

  /**
   * tvSolutionTempUnit and tvDaySolutionTempUnit are separate ids, and bind requires both.
   */
  @NonNull
  public final TextView tvSolutionTempUnit;

  @NonNull
  public final WheelView wvDayCo2;

  @NonNull
  public final WheelView wvDayHumid;

  @NonNull
  public final WheelView wvDayMaxSolutionTemp;

  @NonNull
  public final WheelView wvDayMinSolutionTemp;

  @NonNull
  public final WheelView wvDayTemp;

  /**
   * wvMaxSolutionTemp and wvMinSolutionTemp have no day or night prefix and are distinct from the
   * wvDay pair; bind requires all four.
   */
  @NonNull
  public final WheelView wvMaxSolutionTemp;

  @NonNull
  public final WheelView wvMinSolutionTemp;

  @NonNull
  public final WheelView wvNightCo2;

  @NonNull
  public final WheelView wvNightHumid;

  @NonNull
  public final WheelView wvNightTemp;

  /**
   * Private and called only from bind, with arguments in the same alphabetical order as the
   * lookups; adding a view means keeping field, parameter, lookup and constructor call in step.
   */
  private ActivityGreenHouseSetpointBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull ImageButton ibBack, @NonNull LinearLayout llDay,
      @NonNull LinearLayout llNight, @NonNull RadioButton rbDay, @NonNull RadioButton rbNight,
      @NonNull RadioGroup rgSet, @NonNull TextView tvDayCo2Unit, @NonNull TextView tvDayHumidUnit,
      @NonNull TextView tvDaySolutionTempUnit, @NonNull TextView tvDayTempUnit,
      @NonNull TextView tvNightCo2Unit, @NonNull TextView tvNightHumidUnit,
      @NonNull TextView tvNightTempUnit, @NonNull TextView tvSolutionTempUnit,
      @NonNull WheelView wvDayCo2, @NonNull WheelView wvDayHumid,
      @NonNull WheelView wvDayMaxSolutionTemp, @NonNull WheelView wvDayMinSolutionTemp,
      @NonNull WheelView wvDayTemp, @NonNull WheelView wvMaxSolutionTemp,
      @NonNull WheelView wvMinSolutionTemp, @NonNull WheelView wvNightCo2,
      @NonNull WheelView wvNightHumid, @NonNull WheelView wvNightTemp) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ibBack = ibBack;
    this.llDay = llDay;
    this.llNight = llNight;
    this.rbDay = rbDay;
    this.rbNight = rbNight;
    this.rgSet = rgSet;
    this.tvDayCo2Unit = tvDayCo2Unit;
    this.tvDayHumidUnit = tvDayHumidUnit;
    this.tvDaySolutionTempUnit = tvDaySolutionTempUnit;
    this.tvDayTempUnit = tvDayTempUnit;
    this.tvNightCo2Unit = tvNightCo2Unit;
    this.tvNightHumidUnit = tvNightHumidUnit;
    this.tvNightTempUnit = tvNightTempUnit;
    this.tvSolutionTempUnit = tvSolutionTempUnit;
    this.wvDayCo2 = wvDayCo2;
    this.wvDayHumid = wvDayHumid;
    this.wvDayMaxSolutionTemp = wvDayMaxSolutionTemp;
    this.wvDayMinSolutionTemp = wvDayMinSolutionTemp;
    this.wvDayTemp = wvDayTemp;
    this.wvMaxSolutionTemp = wvMaxSolutionTemp;
    this.wvMinSolutionTemp = wvMinSolutionTemp;
    this.wvNightCo2 = wvNightCo2;
    this.wvNightHumid = wvNightHumid;
    this.wvNightTemp = wvNightTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind cast and stored; it is the outermost view of the layout,
    // not any of the bound children.
    return rootView;
  }

  @NonNull
  public static ActivityGreenHouseSetpointBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenHouseSetpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the root is added to parent below only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_green_house_setpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes the layout root and returns a binding or throws; nothing is cached, so calling it twice
   * on the same root gives two instances holding the same views.
   */
  @NonNull
  public static ActivityGreenHouseSetpointBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Each step sets id before the lookup, so a break leaves it naming the view just missed;
      // btn_save comes first alphabetically, so a layout lacking it reports btn_save no matter
      // what else is absent.
      id = R.id.btn_save;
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

      id = R.id.rb_day;
      RadioButton rbDay = ViewBindings.findChildViewById(rootView, id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rb_night;
      RadioButton rbNight = ViewBindings.findChildViewById(rootView, id);
      if (rbNight == null) {
        break missingId;
      }

      id = R.id.rg_set;
      RadioGroup rgSet = ViewBindings.findChildViewById(rootView, id);
      if (rgSet == null) {
        break missingId;
      }

      id = R.id.tv_day_co2_unit;
      TextView tvDayCo2Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayCo2Unit == null) {
        break missingId;
      }

      id = R.id.tv_day_humid_unit;
      TextView tvDayHumidUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayHumidUnit == null) {
        break missingId;
      }

      id = R.id.tv_day_solution_temp_unit;
      TextView tvDaySolutionTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDaySolutionTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_day_temp_unit;
      TextView tvDayTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_night_co2_unit;
      TextView tvNightCo2Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvNightCo2Unit == null) {
        break missingId;
      }

      id = R.id.tv_night_humid_unit;
      TextView tvNightHumidUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNightHumidUnit == null) {
        break missingId;
      }

      id = R.id.tv_night_temp_unit;
      TextView tvNightTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNightTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_solution_temp_unit;
      TextView tvSolutionTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionTempUnit == null) {
        break missingId;
      }

      // The ten WheelView lookups follow the text views; a layout missing only wv_night_temp still
      // runs all 24 earlier lookups before reporting it.
      id = R.id.wv_day_co2;
      WheelView wvDayCo2 = ViewBindings.findChildViewById(rootView, id);
      if (wvDayCo2 == null) {
        break missingId;
      }

      id = R.id.wv_day_humid;
      WheelView wvDayHumid = ViewBindings.findChildViewById(rootView, id);
      if (wvDayHumid == null) {
        break missingId;
      }

      id = R.id.wv_day_max_solution_temp;
      WheelView wvDayMaxSolutionTemp = ViewBindings.findChildViewById(rootView, id);
      if (wvDayMaxSolutionTemp == null) {
        break missingId;
      }

      id = R.id.wv_day_min_solution_temp;
      WheelView wvDayMinSolutionTemp = ViewBindings.findChildViewById(rootView, id);
      if (wvDayMinSolutionTemp == null) {
        break missingId;
      }

      id = R.id.wv_day_temp;
      WheelView wvDayTemp = ViewBindings.findChildViewById(rootView, id);
      if (wvDayTemp == null) {
        break missingId;
      }

      id = R.id.wv_max_solution_temp;
      WheelView wvMaxSolutionTemp = ViewBindings.findChildViewById(rootView, id);
      if (wvMaxSolutionTemp == null) {
        break missingId;
      }

      id = R.id.wv_min_solution_temp;
      WheelView wvMinSolutionTemp = ViewBindings.findChildViewById(rootView, id);
      if (wvMinSolutionTemp == null) {
        break missingId;
      }

      id = R.id.wv_night_co2;
      WheelView wvNightCo2 = ViewBindings.findChildViewById(rootView, id);
      if (wvNightCo2 == null) {
        break missingId;
      }

      id = R.id.wv_night_humid;
      WheelView wvNightHumid = ViewBindings.findChildViewById(rootView, id);
      if (wvNightHumid == null) {
        break missingId;
      }

      id = R.id.wv_night_temp;
      WheelView wvNightTemp = ViewBindings.findChildViewById(rootView, id);
      if (wvNightTemp == null) {
        break missingId;
      }

      // Reached only when all 25 lookups succeeded; the cast of rootView to LinearLayout throws
      // ClassCastException if the layout root is another type.
      return new ActivityGreenHouseSetpointBinding((LinearLayout) rootView, btnSave, ibBack, llDay,
          llNight, rbDay, rbNight, rgSet, tvDayCo2Unit, tvDayHumidUnit, tvDaySolutionTempUnit,
          tvDayTempUnit, tvNightCo2Unit, tvNightHumidUnit, tvNightTempUnit, tvSolutionTempUnit,
          wvDayCo2, wvDayHumid, wvDayMaxSolutionTemp, wvDayMinSolutionTemp, wvDayTemp,
          wvMaxSolutionTemp, wvMinSolutionTemp, wvNightCo2, wvNightHumid, wvNightTemp);
    }
    // With id set to R.id.rg_set, for example, the message is the fixed prefix joined to the full
    // resource name of rg_set. The label and the local share a name without conflict, since Java
    // keeps them in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
