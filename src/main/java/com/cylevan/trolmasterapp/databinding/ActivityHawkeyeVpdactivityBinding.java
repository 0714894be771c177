/*
 * Gives the views of the activity_hawkeye_vpdactivity layout typed fields: two buttons, a back
 * button, a background image and four text views. inflate produces the root and passes it to bind.
 * bind checks the eight ids in order and either builds the binding or throws a
 * NullPointerException naming the first id it does not find.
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
 * All eight public fields are non-null once constructed, since bind is the only path to the
 * private constructor and it rejects any missing view.
 */
public final class ActivityHawkeyeVpdactivityBinding implements ViewBinding {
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
   * Only stores the references. bind has already checked every argument, so nothing is checked
   * here.
   */
  private ActivityHawkeyeVpdactivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnChart,
      @NonNull Button btnDeviceSetting, @NonNull ImageButton ibBack,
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
  public static ActivityHawkeyeVpdactivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHawkeyeVpdactivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that root stays this layout's own top view. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_hawkeye_vpdactivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHawkeyeVpdactivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id set to the missing view's id. The return inside is
    // reached only when all eight views exist.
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

      // ib_back is also looked up by other bindings, but the search is limited to this rootView,
      // so it resolves to this layout's back button.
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

      return new ActivityHawkeyeVpdactivityBinding((LinearLayout) rootView, btnChart,
          btnDeviceSetting, ibBack, ivBackground, tvTempUnit, tvVpdHumidNumber, tvVpdNumber,
          tvVpdTempNumber);
    }
    // getResourceName turns the int id into its package-qualified name, so the exception message
    // shows the id by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
