/*
 * Binds the greenhouse alarm setting layout so callers use typed fields instead of repeated id
 * lookups. Both inflate overloads build the view tree and hand its root to bind. bind looks up
 * thirty-nine views by id in a fixed order. It either builds the binding from all of them or
 * throws, naming the first id it could not find. The root must be a LinearLayout, because bind
 * casts it. All fields are final and set once in the private constructor, so a binding always
 * refers to the views of the single tree it was bound from.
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

public final class ActivityGreenHouseAlarmSettingBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. It is private, so callers reach the whole
   * tree only through getRoot and reach individual views through the public fields.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton ibBack;

  /**
   * The light and offline choices are exposed both as individual radio buttons and as their
   * RadioGroups. Callers can therefore check or read one option directly, or work through the
   * group, without any further id lookup.
   */
  @NonNull
  public final RadioButton rbLightOff;

  @NonNull
  public final RadioButton rbLightOn;

  @NonNull
  public final RadioButton rbOfflineOff;

  @NonNull
  public final RadioButton rbOfflineOn;

  @NonNull
  public final RadioGroup rgLight;

  @NonNull
  public final RadioGroup rgOffline;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  /**
   * These labels are only held here; this class never sets their text, so whatever they show comes
   * from the layout or from the caller.
   */
  @NonNull
  public final TextView tvCo2Unit;

  @NonNull
  public final TextView tvHumidUnit;

  @NonNull
  public final TextView tvMedium;

  @NonNull
  public final TextView tvMediumEcUnit;

  @NonNull
  public final TextView tvMediumTempUnit;

  @NonNull
  public final TextView tvSolutionEcUnit;

  @NonNull
  public final TextView tvSolutionTempUnit;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final TextView tvTitle;

  /**
   * The wheels come in max and min pairs. Both the fields and bind list every max wheel before
   * every min wheel. wvMax and wvMin carry no suffix and are used by their names as they stand.
   */
  @NonNull
  public final WheelView wvMax;

  @NonNull
  public final WheelView wvMaxCo2;

  @NonNull
  public final WheelView wvMaxHumid;

  @NonNull
  public final WheelView wvMaxMediumEc;

  @NonNull
  public final WheelView wvMaxMediumMoist;

  @NonNull
  public final WheelView wvMaxMediumTemp;

  @NonNull
  public final WheelView wvMaxSolutionEc;

  @NonNull
  public final WheelView wvMaxSolutionPh;

  @NonNull
  public final WheelView wvMaxSolutionTemp;

  @NonNull
  public final WheelView wvMaxTemp;

  @NonNull
  public final WheelView wvMin;

  @NonNull
  public final WheelView wvMinCo2;

  @NonNull
  public final WheelView wvMinHumid;

  @NonNull
  public final WheelView wvMinMediumEc;

  @NonNull
  public final WheelView wvMinMediumMoist;

  @NonNull
  public final WheelView wvMinMediumTemp;

  @NonNull
  public final WheelView wvMinSolutionEc;

  @NonNull
  public final WheelView wvMinSolutionPh;

  @NonNull
  public final WheelView wvMinSolutionTemp;

  @NonNull
  public final WheelView wvMinTemp;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   * Many parameters share a type, for example twenty WheelView and eleven TextView parameters. A
   * swapped argument here or in bind would still compile but would wire the wrong view to a field,
   * so the order must match the call in bind exactly.
   */
  private ActivityGreenHouseAlarmSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull ImageButton ibBack, @NonNull RadioButton rbLightOff,
      @NonNull RadioButton rbLightOn, @NonNull RadioButton rbOfflineOff,
      @NonNull RadioButton rbOfflineOn, @NonNull RadioGroup rgLight, @NonNull RadioGroup rgOffline,
      @NonNull TextView textView20, @NonNull TextView textView21, @NonNull TextView tvCo2Unit,
      @NonNull TextView tvHumidUnit, @NonNull TextView tvMedium, @NonNull TextView tvMediumEcUnit,
      @NonNull TextView tvMediumTempUnit, @NonNull TextView tvSolutionEcUnit,
      @NonNull TextView tvSolutionTempUnit, @NonNull TextView tvTempUnit, @NonNull TextView tvTitle,
      @NonNull WheelView wvMax, @NonNull WheelView wvMaxCo2, @NonNull WheelView wvMaxHumid,
      @NonNull WheelView wvMaxMediumEc, @NonNull WheelView wvMaxMediumMoist,
      @NonNull WheelView wvMaxMediumTemp, @NonNull WheelView wvMaxSolutionEc,
      @NonNull WheelView wvMaxSolutionPh, @NonNull WheelView wvMaxSolutionTemp,
      @NonNull WheelView wvMaxTemp, @NonNull WheelView wvMin, @NonNull WheelView wvMinCo2,
      @NonNull WheelView wvMinHumid, @NonNull WheelView wvMinMediumEc,
      @NonNull WheelView wvMinMediumMoist, @NonNull WheelView wvMinMediumTemp,
      @NonNull WheelView wvMinSolutionEc, @NonNull WheelView wvMinSolutionPh,
      @NonNull WheelView wvMinSolutionTemp, @NonNull WheelView wvMinTemp) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ibBack = ibBack;
    this.rbLightOff = rbLightOff;
    this.rbLightOn = rbLightOn;
    this.rbOfflineOff = rbOfflineOff;
    this.rbOfflineOn = rbOfflineOn;
    this.rgLight = rgLight;
    this.rgOffline = rgOffline;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.tvCo2Unit = tvCo2Unit;
    this.tvHumidUnit = tvHumidUnit;
    this.tvMedium = tvMedium;
    this.tvMediumEcUnit = tvMediumEcUnit;
    this.tvMediumTempUnit = tvMediumTempUnit;
    this.tvSolutionEcUnit = tvSolutionEcUnit;
    this.tvSolutionTempUnit = tvSolutionTempUnit;
    this.tvTempUnit = tvTempUnit;
    this.tvTitle = tvTitle;
    this.wvMax = wvMax;
    this.wvMaxCo2 = wvMaxCo2;
    this.wvMaxHumid = wvMaxHumid;
    this.wvMaxMediumEc = wvMaxMediumEc;
    this.wvMaxMediumMoist = wvMaxMediumMoist;
    this.wvMaxMediumTemp = wvMaxMediumTemp;
    this.wvMaxSolutionEc = wvMaxSolutionEc;
    this.wvMaxSolutionPh = wvMaxSolutionPh;
    this.wvMaxSolutionTemp = wvMaxSolutionTemp;
    this.wvMaxTemp = wvMaxTemp;
    this.wvMin = wvMin;
    this.wvMinCo2 = wvMinCo2;
    this.wvMinHumid = wvMinHumid;
    this.wvMinMediumEc = wvMinMediumEc;
    this.wvMinMediumMoist = wvMinMediumMoist;
    this.wvMinMediumTemp = wvMinMediumTemp;
    this.wvMinSolutionEc = wvMinSolutionEc;
    this.wvMinSolutionPh = wvMinSolutionPh;
    this.wvMinSolutionTemp = wvMinSolutionTemp;
    this.wvMinTemp = wvMinTemp;
  }

  /**
   * Satisfies ViewBinding, with the return type narrowed to LinearLayout, which matches the cast
   * done in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload for a detached tree. Because no parent is passed, the root is not
   * attached anywhere, and LayoutInflater generates no parent-based layout params for it.
   */
  @NonNull
  public static ActivityGreenHouseAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand. This way bind always receives this
   * layout's own root rather than the parent. When a parent is given, it still supplies the layout
   * params during inflation.
   */
  @NonNull
  public static ActivityGreenHouseAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_green_house_alarm_setting, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it. With the
    // single-argument overload this branch is never taken.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a LinearLayout containing every id below.
   * Views are only looked up, never created, so calling it twice on one tree gives two bindings
   * that share the same view objects.
   */
  @NonNull
  public static ActivityGreenHouseAlarmSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the failing id; falling through to the return means all lookups succeeded. For
    // example, if btn_save is found but ib_back is not, the break leaves id equal to R.id.ib_back,
    // and the exception names that resource.
    missingId: {
      // The lookup order decides which id is reported when several are missing: only the first one
      // in this sequence is named, and the others go unreported until it is added.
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

      id = R.id.rb_offline_off;
      RadioButton rbOfflineOff = ViewBindings.findChildViewById(rootView, id);
      if (rbOfflineOff == null) {
        break missingId;
      }

      id = R.id.rb_offline_on;
      RadioButton rbOfflineOn = ViewBindings.findChildViewById(rootView, id);
      if (rbOfflineOn == null) {
        break missingId;
      }

      id = R.id.rg_light;
      RadioGroup rgLight = ViewBindings.findChildViewById(rootView, id);
      if (rgLight == null) {
        break missingId;
      }

      id = R.id.rg_offline;
      RadioGroup rgOffline = ViewBindings.findChildViewById(rootView, id);
      if (rgOffline == null) {
        break missingId;
      }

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

      id = R.id.tv_co2_unit;
      TextView tvCo2Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvCo2Unit == null) {
        break missingId;
      }

      id = R.id.tv_humid_unit;
      TextView tvHumidUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidUnit == null) {
        break missingId;
      }

      id = R.id.tv_medium;
      TextView tvMedium = ViewBindings.findChildViewById(rootView, id);
      if (tvMedium == null) {
        break missingId;
      }

      id = R.id.tv_medium_ec_unit;
      TextView tvMediumEcUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumEcUnit == null) {
        break missingId;
      }

      id = R.id.tv_medium_temp_unit;
      TextView tvMediumTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_solution_ec_unit;
      TextView tvSolutionEcUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionEcUnit == null) {
        break missingId;
      }

      id = R.id.tv_solution_temp_unit;
      TextView tvSolutionTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      TextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Each result is assigned to a declared WheelView. If a view with this id exists but is of
      // another class, the assignment fails with a ClassCastException rather than taking the
      // missing-view path.
      id = R.id.wv_max;
      WheelView wvMax = ViewBindings.findChildViewById(rootView, id);
      if (wvMax == null) {
        break missingId;
      }

      id = R.id.wv_max_co2;
      WheelView wvMaxCo2 = ViewBindings.findChildViewById(rootView, id);
      if (wvMaxCo2 == null) {
        break missingId;
      }

      id = R.id.wv_max_humid;
      WheelView wvMaxHumid = ViewBindings.findChildViewById(rootView, id);
      if (wvMaxHumid == null) {
        break missingId;
      }

      id = R.id.wv_max_medium_ec;
      WheelView wvMaxMediumEc = ViewBindings.findChildViewById(rootView, id);
      if (wvMaxMediumEc == null) {
        break missingId;
      }

      id = R.id.wv_max_medium_moist;
      WheelView wvMaxMediumMoist = ViewBindings.findChildViewById(rootView, id);
      if (wvMaxMediumMoist == null) {
        break missingId;
      }

      id = R.id.wv_max_medium_temp;
      WheelView wvMaxMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (wvMaxMediumTemp == null) {
        break missingId;
      }

      id = R.id.wv_max_solution_ec;
      WheelView wvMaxSolutionEc = ViewBindings.findChildViewById(rootView, id);
      if (wvMaxSolutionEc == null) {
        break missingId;
      }

      id = R.id.wv_max_solution_ph;
      WheelView wvMaxSolutionPh = ViewBindings.findChildViewById(rootView, id);
      if (wvMaxSolutionPh == null) {
        break missingId;
      }

      id = R.id.wv_max_solution_temp;
      WheelView wvMaxSolutionTemp = ViewBindings.findChildViewById(rootView, id);
      if (wvMaxSolutionTemp == null) {
        break missingId;
      }

      id = R.id.wv_max_temp;
      WheelView wvMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (wvMaxTemp == null) {
        break missingId;
      }

      id = R.id.wv_min;
      WheelView wvMin = ViewBindings.findChildViewById(rootView, id);
      if (wvMin == null) {
        break missingId;
      }

      id = R.id.wv_min_co2;
      WheelView wvMinCo2 = ViewBindings.findChildViewById(rootView, id);
      if (wvMinCo2 == null) {
        break missingId;
      }

      id = R.id.wv_min_humid;
      WheelView wvMinHumid = ViewBindings.findChildViewById(rootView, id);
      if (wvMinHumid == null) {
        break missingId;
      }

      id = R.id.wv_min_medium_ec;
      WheelView wvMinMediumEc = ViewBindings.findChildViewById(rootView, id);
      if (wvMinMediumEc == null) {
        break missingId;
      }

      id = R.id.wv_min_medium_moist;
      WheelView wvMinMediumMoist = ViewBindings.findChildViewById(rootView, id);
      if (wvMinMediumMoist == null) {
        break missingId;
      }

      id = R.id.wv_min_medium_temp;
      WheelView wvMinMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (wvMinMediumTemp == null) {
        break missingId;
      }

      id = R.id.wv_min_solution_ec;
      WheelView wvMinSolutionEc = ViewBindings.findChildViewById(rootView, id);
      if (wvMinSolutionEc == null) {
        break missingId;
      }

      id = R.id.wv_min_solution_ph;
      WheelView wvMinSolutionPh = ViewBindings.findChildViewById(rootView, id);
      if (wvMinSolutionPh == null) {
        break missingId;
      }

      id = R.id.wv_min_solution_temp;
      WheelView wvMinSolutionTemp = ViewBindings.findChildViewById(rootView, id);
      if (wvMinSolutionTemp == null) {
        break missingId;
      }

      id = R.id.wv_min_temp;
      WheelView wvMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (wvMinTemp == null) {
        break missingId;
      }

      // Reached only when all thirty-nine lookups returned a view. The cast throws
      // ClassCastException if the root is a view type other than LinearLayout.
      return new ActivityGreenHouseAlarmSettingBinding((LinearLayout) rootView, btnSave, ibBack,
          rbLightOff, rbLightOn, rbOfflineOff, rbOfflineOn, rgLight, rgOffline, textView20,
          textView21, tvCo2Unit, tvHumidUnit, tvMedium, tvMediumEcUnit, tvMediumTempUnit,
          tvSolutionEcUnit, tvSolutionTempUnit, tvTempUnit, tvTitle, wvMax, wvMaxCo2, wvMaxHumid,
          wvMaxMediumEc, wvMaxMediumMoist, wvMaxMediumTemp, wvMaxSolutionEc, wvMaxSolutionPh,
          wvMaxSolutionTemp, wvMaxTemp, wvMin, wvMinCo2, wvMinHumid, wvMinMediumEc, wvMinMediumMoist,
          wvMinMediumTemp, wvMinSolutionEc, wvMinSolutionPh, wvMinSolutionTemp, wvMinTemp);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException for an id without a resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, makes a layout that lacks a required id fail at
    // bind time rather than later, at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
