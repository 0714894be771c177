/*
 * Binds the VPD parameter screen layout, R.layout.activity_hydro_plus_parameter_vpdactivity. It
 * holds two buttons, a back ImageButton, a background ImageView and four TextViews. inflate
 * creates the view tree and passes it to bind, which requires all eight ids. If any is absent,
 * bind throws a NullPointerException naming the first one it cannot find. Every field is final and
 * set once by the private constructor.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityHydroPlusParameterVpdactivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChart;

  @NonNull
  public final Button btnDeviceSetting;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final TextView tvTempUnit;

  /**
   * These TextViews are plain references; the binding writes no text or unit into them.
   */
  @NonNull
  public final TextView tvVpdHumidNumber;

  @NonNull
  public final TextView tvVpdNumber;

  @NonNull
  public final TextView tvVpdTempNumber;

  /**
   * Four TextView parameters sit next to each other, so callers must keep their order. A swap
   * compiles but would show values in the wrong view.
   */
  private ActivityHydroPlusParameterVpdactivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChart, @NonNull Button btnDeviceSetting, @NonNull ImageButton ibBack,
      @NonNull ImageView ivBackground, @NonNull TextView tvTempUnit,
      @NonNull TextView tvVpdHumidNumber, @NonNull TextView tvVpdNumber,
      @NonNull TextView tvVpdTempNumber) {
    this.rootView = rootView;
    this.btnChart = btnChart;
    this.btnDeviceSetting = btnDeviceSetting;
    this.ibBack = ibBack;
    this.ivBackground = ivBackground;
    this.tvTempUnit = tvTempUnit;
    this.tvVpdHumidNumber = tvVpdHumidNumber;
    this.tvVpdNumber = tvVpdNumber;
    this.tvVpdTempNumber = tvVpdTempNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHydroPlusParameterVpdactivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroPlusParameterVpdactivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind casts to LinearLayout.
    // Attaching is done below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hydro_plus_parameter_vpdactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroPlusParameterVpdactivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names it in the exception.
    int id;
    missingId: {
      // Ids are checked in this order. If btn_chart and tv_vpd_number were both absent, only
      // btn_chart would appear in the message.
      id = R.id.btn_chart;
      Button btnChart = ViewBindings.findChildViewById(rootView, id);
      if (btnChart == null) {
        break missingId;
      }

      id = R.id.btn_device_setting;
      Button btnDeviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceSetting == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_background;
      ImageView ivBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      TextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_vpd_humid_number;
      TextView tvVpdHumidNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVpdHumidNumber == null) {
        break missingId;
      }

      id = R.id.tv_vpd_number;
      TextView tvVpdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVpdNumber == null) {
        break missingId;
      }

      id = R.id.tv_vpd_temp_number;
      TextView tvVpdTempNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVpdTempNumber == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The cast throws if rootView is not a
      // LinearLayout.
      return new ActivityHydroPlusParameterVpdactivityBinding((LinearLayout) rootView, btnChart,
          btnDeviceSetting, ibBack, ivBackground, tvTempUnit, tvVpdHumidNumber, tvVpdNumber,
          tvVpdTempNumber);
    }
    // id still holds the last id tried, which is the one whose lookup failed. getResourceName
    // gives its readable package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
