/*
 * Inflates or binds the popu_hydro_pro_device_setting_setpoint layout and exposes its single
 * Button and two WheelViews as fields. Both inflate overloads end in bind, which resolves the
 * three ids in order and throws a NullPointerException naming the first absent one instead of
 * building a partial binding.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public final class PopuHydroProDeviceSettingSetpointBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final WheelView wvDeadband;

  @NonNull
  public final WheelView wvOffset;

  /**
   * Private, so each instance comes from bind with all three views already found.
   */
  private PopuHydroProDeviceSettingSetpointBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnConfirm, @NonNull WheelView wvDeadband, @NonNull WheelView wvOffset) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.wvDeadband = wvDeadband;
    this.wvOffset = wvOffset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuHydroProDeviceSettingSetpointBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout parameters are not applied until a container
    // assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuHydroProDeviceSettingSetpointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps root as the inflated LinearLayout for bind's cast; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.popu_hydro_pro_device_setting_setpoint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuHydroProDeviceSettingSetpointBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // With btn_confirm present but wv_deadband and wv_offset missing, the break leaves id at
    // R.id.wv_deadband, which is the name reported.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.wv_deadband;
      WheelView wvDeadband = ViewBindings.findChildViewById(rootView, id);
      if (wvDeadband == null) {
        break missingId;
      }

      id = R.id.wv_offset;
      WheelView wvOffset = ViewBindings.findChildViewById(rootView, id);
      if (wvOffset == null) {
        break missingId;
      }

      return new PopuHydroProDeviceSettingSetpointBinding((LinearLayout) rootView, btnConfirm,
          wvDeadband, wvOffset);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
