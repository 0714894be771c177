/*
 * Binds the views of the activity_tent_alarm_setting layout to typed, final fields, so callers
 * read them without their own findViewById calls. Callers get an instance in one of two ways:
 * through an inflate overload, which builds the view tree and hands its root to bind, or by
 * calling bind directly on a tree they already hold. bind fetches each required child by id in a
 * fixed order. It constructs the binding only once every one is found, and otherwise throws naming
 * the first absent id. The resulting object holds no mutable state, only references into the tree
 * it was bound to.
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

/**
 * Holds one reference per required view: a save button, a back button, two radio groups, four
 * radio buttons, eleven text views and twenty wheel views, ten named with wvMax and ten with
 * wvMin.
 */
public final class ActivityTentAlarmSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot. bind casts the view it
   * receives to LinearLayout only at the constructor call, so a root of another type fails there
   * with ClassCastException, after all lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton ibBack;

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

  /**
   * Field names follow the layout ids with underscores dropped and the next letter capitalised, as
   * btn_save becomes btnSave; textView20 and textView21 come from ids already written in that
   * form.
   */
  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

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
   * wvMax and wvMin pair up like the suffixed wheel views but carry no suffix; each Max field here
   * has a Min counterpart below with the same suffix.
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
   * Private, so bind is the only way to build an instance; it stores each argument as given
   * without checking it again.
   */
  private ActivityTentAlarmSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ImageButton ibBack, @NonNull RadioButton rbLightOff, @NonNull RadioButton rbLightOn,
      @NonNull RadioButton rbOfflineOff, @NonNull RadioButton rbOfflineOn,
      @NonNull RadioGroup rgLight, @NonNull RadioGroup rgOffline, @NonNull TextView textView20,
      @NonNull TextView textView21, @NonNull TextView tvCo2Unit, @NonNull TextView tvHumidUnit,
      @NonNull TextView tvMedium, @NonNull TextView tvMediumEcUnit,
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
   * Narrows ViewBinding's getRoot return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form for a tree with no container: delegates with parent null and attachToParent false, so the
   * new root is neither attached nor given layout params from a parent.
   */
  @NonNull
  public static ActivityTentAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally attaches it, then binds it. When attachToParent is true,
   * parent must not be null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityTentAlarmSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params suited to
    // parent's type. Attachment is left to the explicit addView below, so root is always the
    // layout's own top view rather than parent.
    View root = inflater.inflate(R.layout.activity_tent_alarm_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only after root has already been added
    // to parent.
    return bind(root);
  }

  /**
   * Validates an existing tree and wraps it, for example a tree inflated elsewhere. It throws
   * NullPointerException when a required id has no view and ClassCastException when a found view
   * or rootView has an unexpected class.
   */
  @NonNull
  public static ActivityTentAlarmSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported by that id.
    int id;
    // Labeled block: a break skips the return, so the code after the block runs only on a failed
    // lookup, and id then holds the id whose lookup failed.
    missingId: {
      id = R.id.btn_save;
      // The generic result is cast to the declared local type at this assignment. A view with the
      // right id but another class, say a TextView where a Button is declared, therefore throws
      // ClassCastException instead of breaking out.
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

      // The twenty wheel-view lookups run all Max ones first, then all Min ones, in field order.
      // If both wv_max_temp and wv_min_temp were absent, the error would name wv_max_temp, because
      // that lookup comes first.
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

      // Last of the 39 lookups. If wv_min_temp is the only id absent, all earlier checks pass, id
      // still equals R.id.wv_min_temp at the break, and the message names it.
      id = R.id.wv_min_temp;
      WheelView wvMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (wvMinTemp == null) {
        break missingId;
      }

      // Reached only when all 39 lookups succeeded; the arguments must follow the constructor's
      // parameter order, since many share a type and a swap would still compile.
      return new ActivityTentAlarmSettingBinding((LinearLayout) rootView, btnSave, ibBack,
          rbLightOff, rbLightOn, rbOfflineOff, rbOfflineOn, rgLight, rgOffline, textView20,
          textView21, tvCo2Unit, tvHumidUnit, tvMedium, tvMediumEcUnit, tvMediumTempUnit,
          tvSolutionEcUnit, tvSolutionTempUnit, tvTempUnit, tvTitle, wvMax, wvMaxCo2, wvMaxHumid,
          wvMaxMediumEc, wvMaxMediumMoist, wvMaxMediumTemp, wvMaxSolutionEc, wvMaxSolutionPh,
          wvMaxSolutionTemp, wvMaxTemp, wvMin, wvMinCo2, wvMinHumid, wvMinMediumEc, wvMinMediumMoist,
          wvMinMediumTemp, wvMinSolutionEc, wvMinSolutionPh, wvMinSolutionTemp, wvMinTemp);
    }
    // getResourceName turns the numeric id into its full resource name, ending in id/ followed by
    // the entry, for example id/wv_min_co2, so the message names the layout id instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw sits outside the labeled block and is reached only via a break; a successful bind
    // always returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
