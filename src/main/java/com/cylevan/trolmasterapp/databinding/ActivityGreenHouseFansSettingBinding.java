/*
 * Gives typed, non-null references to the child views of the activity_green_house_fans_setting
 * layout, so callers need no findViewById calls or casts. Control runs one way: either inflate
 * overload builds the view tree and hands it to bind. bind finds every required child by ID, and
 * calls the private constructor only when all of them are found. A built binding never changes,
 * and its fields and getRoot refer to the same view objects that sit in the inflated tree. A
 * layout that lacks any listed ID, or whose root is not a LinearLayout, makes bind throw instead
 * of returning a partial binding.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

/**
 * Instances can only come from bind, because the constructor is private, so every field below was
 * found in the tree before it was assigned.
 */
public final class ActivityGreenHouseFansSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot; it is typed as
   * LinearLayout because bind casts the root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field below is final and set once in the constructor from a lookup that bind has
   * already checked for null, so none of them is null on a built binding.
   */
  @NonNull
  public final Button btnArea;

  @NonNull
  public final Button btnMode;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llCo2Max;

  @NonNull
  public final LinearLayout llCo2Min;

  @NonNull
  public final LinearLayout llFanSpeed;

  @NonNull
  public final LinearLayout llHumidMax;

  @NonNull
  public final LinearLayout llHumidMin;

  @NonNull
  public final LinearLayout llInterlock;

  @NonNull
  public final LinearLayout llMaxSpeed;

  @NonNull
  public final LinearLayout llMinSpeed;

  @NonNull
  public final LinearLayout llShutOffAt;

  @NonNull
  public final LinearLayout llSpeed;

  @NonNull
  public final LinearLayout llSpeedMax;

  @NonNull
  public final LinearLayout llSpeedMin;

  @NonNull
  public final LinearLayout llTempMax;

  @NonNull
  public final LinearLayout llTempMin;

  @NonNull
  public final SwitchCompat settingInterlock;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final WheelView wvCo2Max;

  @NonNull
  public final WheelView wvCo2Min;

  @NonNull
  public final WheelView wvHumidMax;

  @NonNull
  public final WheelView wvHumidMin;

  @NonNull
  public final WheelView wvShutOffAt;

  @NonNull
  public final WheelView wvSpeed;

  @NonNull
  public final WheelView wvSpeedMax;

  @NonNull
  public final WheelView wvSpeedMin;

  @NonNull
  public final WheelView wvTempMax;

  @NonNull
  public final WheelView wvTempMin;

  /**
   * Only stores its arguments, since all lookups and null checks happen in bind. The argument
   * order must match the call at the end of bind: many parameters share a type, so a swap would
   * compile and silently cross-wire the fields.
   */
  private ActivityGreenHouseFansSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnArea, @NonNull Button btnMode, @NonNull Button btnSave,
      @NonNull ImageButton ibBack, @NonNull LinearLayout llArea, @NonNull LinearLayout llCo2Max,
      @NonNull LinearLayout llCo2Min, @NonNull LinearLayout llFanSpeed,
      @NonNull LinearLayout llHumidMax, @NonNull LinearLayout llHumidMin,
      @NonNull LinearLayout llInterlock, @NonNull LinearLayout llMaxSpeed,
      @NonNull LinearLayout llMinSpeed, @NonNull LinearLayout llShutOffAt,
      @NonNull LinearLayout llSpeed, @NonNull LinearLayout llSpeedMax,
      @NonNull LinearLayout llSpeedMin, @NonNull LinearLayout llTempMax,
      @NonNull LinearLayout llTempMin, @NonNull SwitchCompat settingInterlock,
      @NonNull TextView tvName, @NonNull WheelView wvCo2Max, @NonNull WheelView wvCo2Min,
      @NonNull WheelView wvHumidMax, @NonNull WheelView wvHumidMin, @NonNull WheelView wvShutOffAt,
      @NonNull WheelView wvSpeed, @NonNull WheelView wvSpeedMax, @NonNull WheelView wvSpeedMin,
      @NonNull WheelView wvTempMax, @NonNull WheelView wvTempMin) {
    this.rootView = rootView;
    this.btnArea = btnArea;
    this.btnMode = btnMode;
    this.btnSave = btnSave;
    this.ibBack = ibBack;
    this.llArea = llArea;
    this.llCo2Max = llCo2Max;
    this.llCo2Min = llCo2Min;
    this.llFanSpeed = llFanSpeed;
    this.llHumidMax = llHumidMax;
    this.llHumidMin = llHumidMin;
    this.llInterlock = llInterlock;
    this.llMaxSpeed = llMaxSpeed;
    this.llMinSpeed = llMinSpeed;
    this.llShutOffAt = llShutOffAt;
    this.llSpeed = llSpeed;
    this.llSpeedMax = llSpeedMax;
    this.llSpeedMin = llSpeedMin;
    this.llTempMax = llTempMax;
    this.llTempMin = llTempMin;
    this.settingInterlock = settingInterlock;
    this.tvName = tvName;
    this.wvCo2Max = wvCo2Max;
    this.wvCo2Min = wvCo2Min;
    this.wvHumidMax = wvHumidMax;
    this.wvHumidMin = wvHumidMin;
    this.wvShutOffAt = wvShutOffAt;
    this.wvSpeed = wvSpeed;
    this.wvSpeedMax = wvSpeedMax;
    this.wvSpeedMin = wvSpeedMin;
    this.wvTempMax = wvTempMax;
    this.wvTempMin = wvTempMin;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the inflater generates no layout parameters for the root; use the
   * three-argument form when the container is known.
   */
  @NonNull
  public static ActivityGreenHouseFansSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenHouseFansSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when a parent is given. The parent then only supplies layout
    // parameters, and the inflater returns the new root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.activity_green_house_fans_setting, parent, false);
    // Attaching requires a parent: true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that carries this layout's IDs, including one inflated elsewhere;
   * lookups run in a fixed order and the first miss ends the search.
   */
  @NonNull
  public static ActivityGreenHouseFansSettingBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      // The lookup order decides which ID is reported. If both btn_mode and wv_temp_min are
      // absent, the search stops at btn_mode and only that name appears in the exception.
      id = R.id.btn_area;
      // findChildViewById is generic, so the assignment casts the found view to Button. A view of
      // another class under this ID throws ClassCastException instead of reaching the null check.
      Button btnArea = ViewBindings.findChildViewById(rootView, id);
      if (btnArea == null) {
        break missingId;
      }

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

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_co2_max;
      LinearLayout llCo2Max = ViewBindings.findChildViewById(rootView, id);
      if (llCo2Max == null) {
        break missingId;
      }

      id = R.id.ll_co2_min;
      LinearLayout llCo2Min = ViewBindings.findChildViewById(rootView, id);
      if (llCo2Min == null) {
        break missingId;
      }

      id = R.id.ll_fan_speed;
      LinearLayout llFanSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llFanSpeed == null) {
        break missingId;
      }

      id = R.id.ll_humid_max;
      LinearLayout llHumidMax = ViewBindings.findChildViewById(rootView, id);
      if (llHumidMax == null) {
        break missingId;
      }

      id = R.id.ll_humid_min;
      LinearLayout llHumidMin = ViewBindings.findChildViewById(rootView, id);
      if (llHumidMin == null) {
        break missingId;
      }

      id = R.id.ll_interlock;
      LinearLayout llInterlock = ViewBindings.findChildViewById(rootView, id);
      if (llInterlock == null) {
        break missingId;
      }

      id = R.id.ll_max_speed;
      LinearLayout llMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llMaxSpeed == null) {
        break missingId;
      }

      id = R.id.ll_min_speed;
      LinearLayout llMinSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llMinSpeed == null) {
        break missingId;
      }

      id = R.id.ll_shut_off_at;
      LinearLayout llShutOffAt = ViewBindings.findChildViewById(rootView, id);
      if (llShutOffAt == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      id = R.id.ll_speed_max;
      LinearLayout llSpeedMax = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedMax == null) {
        break missingId;
      }

      id = R.id.ll_speed_min;
      LinearLayout llSpeedMin = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedMin == null) {
        break missingId;
      }

      id = R.id.ll_temp_max;
      LinearLayout llTempMax = ViewBindings.findChildViewById(rootView, id);
      if (llTempMax == null) {
        break missingId;
      }

      id = R.id.ll_temp_min;
      LinearLayout llTempMin = ViewBindings.findChildViewById(rootView, id);
      if (llTempMin == null) {
        break missingId;
      }

      id = R.id.setting_interlock;
      SwitchCompat settingInterlock = ViewBindings.findChildViewById(rootView, id);
      if (settingInterlock == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.wv_co2_max;
      WheelView wvCo2Max = ViewBindings.findChildViewById(rootView, id);
      if (wvCo2Max == null) {
        break missingId;
      }

      id = R.id.wv_co2_min;
      WheelView wvCo2Min = ViewBindings.findChildViewById(rootView, id);
      if (wvCo2Min == null) {
        break missingId;
      }

      id = R.id.wv_humid_max;
      WheelView wvHumidMax = ViewBindings.findChildViewById(rootView, id);
      if (wvHumidMax == null) {
        break missingId;
      }

      id = R.id.wv_humid_min;
      WheelView wvHumidMin = ViewBindings.findChildViewById(rootView, id);
      if (wvHumidMin == null) {
        break missingId;
      }

      id = R.id.wv_shut_off_at;
      WheelView wvShutOffAt = ViewBindings.findChildViewById(rootView, id);
      if (wvShutOffAt == null) {
        break missingId;
      }

      id = R.id.wv_speed;
      WheelView wvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (wvSpeed == null) {
        break missingId;
      }

      id = R.id.wv_speed_max;
      WheelView wvSpeedMax = ViewBindings.findChildViewById(rootView, id);
      if (wvSpeedMax == null) {
        break missingId;
      }

      id = R.id.wv_speed_min;
      WheelView wvSpeedMin = ViewBindings.findChildViewById(rootView, id);
      if (wvSpeedMin == null) {
        break missingId;
      }

      id = R.id.wv_temp_max;
      WheelView wvTempMax = ViewBindings.findChildViewById(rootView, id);
      if (wvTempMax == null) {
        break missingId;
      }

      id = R.id.wv_temp_min;
      WheelView wvTempMin = ViewBindings.findChildViewById(rootView, id);
      if (wvTempMin == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root class fails here with
      // ClassCastException, even after every child was found.
      return new ActivityGreenHouseFansSettingBinding((LinearLayout) rootView, btnArea, btnMode,
          btnSave, ibBack, llArea, llCo2Max, llCo2Min, llFanSpeed, llHumidMax, llHumidMin,
          llInterlock, llMaxSpeed, llMinSpeed, llShutOffAt, llSpeed, llSpeedMax, llSpeedMin,
          llTempMax, llTempMin, settingInterlock, tvName, wvCo2Max, wvCo2Min, wvHumidMax,
          wvHumidMin, wvShutOffAt, wvSpeed, wvSpeedMax, wvSpeedMin, wvTempMax, wvTempMin);
    }
    // getResourceName returns the full package:type/entry form, so a missing btn_area reads
    // "com.cylevan.trolmasterapp:id/btn_area".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
