/*
 * Binds the activity_tent_parameter_vpd_activity layout to a LinearLayout root and eight child
 * views: two Buttons, an ImageButton, an ImageView and four TextViews. inflate builds the layout
 * and routes its root through bind, and bind resolves every child by ID before calling the private
 * constructor. A missing view stops construction with an exception that names its ID.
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

/**
 * Holds only non-null final references, so callers can use any field without a null check for the
 * instance's lifetime.
 */
public final class ActivityTentParameterVpdActivityBinding implements ViewBinding {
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
   * Reachable only from bind, after all eight lookups have returned non-null views.
   */
  private ActivityTentParameterVpdActivityBinding(@NonNull LinearLayout rootView,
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
  public static ActivityTentParameterVpdActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTentParameterVpdActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's root and not the parent. With
    // attachment true, bind would search and cast the parent instead.
    View root = inflater.inflate(R.layout.activity_tent_parameter_vpd_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTentParameterVpdActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out here, keeping id at the ID that was not found.
    missingId: {
      id = R.id.btn_chart;
      // Lookups run in field order, and the first missing view ends the search.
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

      // Throws ClassCastException unless the root is a LinearLayout, even if all eight children
      // were found.
      return new ActivityTentParameterVpdActivityBinding((LinearLayout) rootView, btnChart,
          btnDeviceSetting, ibBack, ivBackground, tvTempUnit, tvVpdHumidNumber, tvVpdNumber,
          tvVpdTempNumber);
    }
    // Converts the failing int ID to its full resource name, for example one ending in
    // id/tv_vpd_number when that TextView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
