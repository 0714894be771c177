/*
 * Wraps the indoor VPD screen layout, exposing its chart and device setting buttons, back button,
 * background image and four text views. Both inflate overloads build the view tree and then defer
 * to bind, which is also the entry point for a root inflated elsewhere. bind looks up the eight
 * required views in alphabetical order of their id names, so when several are absent the exception
 * reports the alphabetically first. Only a complete lookup reaches the private constructor, which
 * is why every public field is non-null once an instance exists.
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

public final class ActivityGreenHouseParameterIndoorVpdactivityBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvVpdHumidNumber;

  @NonNull
  public final TextView tvVpdNumber;

  @NonNull
  public final TextView tvVpdTempNumber;

  /**
   * Private, so bind is the only way in, and each argument has been null-checked before it arrives
   * here.
   */
  private ActivityGreenHouseParameterIndoorVpdactivityBinding(@NonNull LinearLayout rootView,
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
  public static ActivityGreenHouseParameterIndoorVpdactivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching; the returned root is not part of any view
    // hierarchy yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenHouseParameterIndoorVpdactivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_green_house_parameter_indoor_vpdactivity, parent, false);
    // Adding happens here rather than inside the inflater call; attachToParent true requires a
    // non-null parent, since parent is dereferenced on this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreenHouseParameterIndoorVpdactivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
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

      return new ActivityGreenHouseParameterIndoorVpdactivityBinding((LinearLayout) rootView, btnChart,
          btnDeviceSetting, ibBack, ivBackground, tvTempUnit, tvVpdHumidNumber, tvVpdNumber,
          tvVpdTempNumber);
    }
    // Reached only through a break. The local missingId does not clash with the label of the same
    // name, because Java keeps labels and variables apart. For example, if btn_chart and
    // btn_device_setting resolve but ib_back does not, id still holds R.id.ib_back, and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
