/*
 * Binds the views of the layout activity_hydro_parameter_vpdactivity to typed fields. The inflate
 * overloads load the layout, optionally add it to a parent, and pass its root to bind. bind looks
 * up eight child views by id and keeps them in final fields that callers read directly, with
 * getRoot serving as the content view. A missing child stops binding with a NullPointerException
 * rather than leaving a null field, so every field of a built instance is non-null.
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

public final class ActivityHydroParameterVpdactivityBinding implements ViewBinding {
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
   * Private, so instances come only from bind, after it has found each view.
   */
  private ActivityHydroParameterVpdactivityBinding(@NonNull LinearLayout rootView,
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
  public static ActivityHydroParameterVpdactivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout's root gets no layout params from a parent, and
    // attachToParent is false so nothing is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroParameterVpdactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes the inflater return the layout's own root, not the parent, while
    // the parent can still supply layout params; attaching is done by hand below so bind always
    // gets that root.
    View root = inflater.inflate(R.layout.activity_hydro_parameter_vpdactivity, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; the one-argument overload pairs its null
      // parent with false, so this branch is not reached from there.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroParameterVpdactivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each check sets id before it looks the view up, so a break leaves the id that failed. The
    // views are checked in field order, so if both btn_chart and tv_vpd_number are absent, the
    // message names btn_chart.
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

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityHydroParameterVpdactivityBinding((LinearLayout) rootView, btnChart,
          btnDeviceSetting, ibBack, ivBackground, tvTempUnit, tvVpdHumidNumber, tvVpdNumber,
          tvVpdTempNumber);
    }
    // This gives the full resource name, for example "com.cylevan.trolmasterapp:id/btn_chart",
    // so the message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
