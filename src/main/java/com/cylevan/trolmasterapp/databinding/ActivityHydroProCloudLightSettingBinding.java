/*
 * Holds typed references to the views of the activity_hydro_pro_cloud_light_setting layout, so
 * callers avoid repeated id lookups. Both inflate overloads build the view tree and hand its root
 * to bind. bind resolves fifteen child views by id, stops at the first absent one and throws, and
 * otherwise passes them all to the private constructor. The result exposes the LinearLayout root
 * through getRoot and each child as a public final field, none of which is ever null.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

/**
 * Instances exist only through bind, since the constructor is private, so every field holds a view
 * that bind actually found.
 */
public final class ActivityHydroProCloudLightSettingBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts it to LinearLayout, so a layout with a different root type
   * fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEndAt;

  @NonNull
  public final Button btnOffAt;

  @NonNull
  public final Button btnOnAt;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnStartAt;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibInfo;

  @NonNull
  public final Spinner spinnerSensor;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView wvDimming;

  @NonNull
  public final WheelView wvDimmingRange;

  @NonNull
  public final WheelView wvDimmingTime;

  @NonNull
  public final WheelView wvPower;

  @NonNull
  public final WheelView wvShutdown;

  @NonNull
  public final WheelView wvSunrise;

  /**
   * Only stores its arguments; the null checks have already happened in bind before this runs.
   */
  private ActivityHydroProCloudLightSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEndAt, @NonNull Button btnOffAt, @NonNull Button btnOnAt,
      @NonNull Button btnSave, @NonNull Button btnStartAt, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibInfo, @NonNull Spinner spinnerSensor, @NonNull TextView tvTitle,
      @NonNull WheelView wvDimming, @NonNull WheelView wvDimmingRange,
      @NonNull WheelView wvDimmingTime, @NonNull WheelView wvPower, @NonNull WheelView wvShutdown,
      @NonNull WheelView wvSunrise) {
    this.rootView = rootView;
    this.btnEndAt = btnEndAt;
    this.btnOffAt = btnOffAt;
    this.btnOnAt = btnOnAt;
    this.btnSave = btnSave;
    this.btnStartAt = btnStartAt;
    this.ibBack = ibBack;
    this.ibInfo = ibInfo;
    this.spinnerSensor = spinnerSensor;
    this.tvTitle = tvTitle;
    this.wvDimming = wvDimming;
    this.wvDimmingRange = wvDimmingRange;
    this.wvDimmingTime = wvDimmingTime;
    this.wvPower = wvPower;
    this.wvShutdown = wvShutdown;
    this.wvSunrise = wvSunrise;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers can use the root without a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityHydroProCloudLightSettingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroProCloudLightSettingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the inflated root itself rather than parent, which is
    // what bind needs; parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_hydro_pro_cloud_light_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent view, in the fixed order below; the final
   * cast also requires rootView to be a LinearLayout.
   */
  @NonNull
  public static ActivityHydroProCloudLightSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is set before each lookup, so it always equals the view being searched and, after a
      // break, names exactly the one that failed.
      id = R.id.btn_end_at;
      Button btnEndAt = ViewBindings.findChildViewById(rootView, id);
      if (btnEndAt == null) {
        break missingId;
      }

      id = R.id.btn_off_at;
      Button btnOffAt = ViewBindings.findChildViewById(rootView, id);
      if (btnOffAt == null) {
        break missingId;
      }

      id = R.id.btn_on_at;
      Button btnOnAt = ViewBindings.findChildViewById(rootView, id);
      if (btnOnAt == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_start_at;
      Button btnStartAt = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAt == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_info;
      ImageButton ibInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibInfo == null) {
        break missingId;
      }

      id = R.id.spinner_sensor;
      Spinner spinnerSensor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSensor == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_dimming;
      WheelView wvDimming = ViewBindings.findChildViewById(rootView, id);
      if (wvDimming == null) {
        break missingId;
      }

      id = R.id.wv_dimming_range;
      WheelView wvDimmingRange = ViewBindings.findChildViewById(rootView, id);
      if (wvDimmingRange == null) {
        break missingId;
      }

      id = R.id.wv_dimming_time;
      WheelView wvDimmingTime = ViewBindings.findChildViewById(rootView, id);
      if (wvDimmingTime == null) {
        break missingId;
      }

      id = R.id.wv_power;
      WheelView wvPower = ViewBindings.findChildViewById(rootView, id);
      if (wvPower == null) {
        break missingId;
      }

      id = R.id.wv_shutdown;
      WheelView wvShutdown = ViewBindings.findChildViewById(rootView, id);
      if (wvShutdown == null) {
        break missingId;
      }

      id = R.id.wv_sunrise;
      WheelView wvSunrise = ViewBindings.findChildViewById(rootView, id);
      if (wvSunrise == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups have succeeded.
      return new ActivityHydroProCloudLightSettingBinding((LinearLayout) rootView, btnEndAt,
          btnOffAt, btnOnAt, btnSave, btnStartAt, ibBack, ibInfo, spinnerSensor, tvTitle, wvDimming,
          wvDimmingRange, wvDimmingTime, wvPower, wvShutdown, wvSunrise);
    }
    // For example, if btn_save is absent, id still holds R.id.btn_save, and the message ends in
    // its full resource name, in the form package:id/btn_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
