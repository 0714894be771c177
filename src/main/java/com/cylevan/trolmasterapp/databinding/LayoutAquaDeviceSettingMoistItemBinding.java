/*
 * Wraps the layout_aqua_device_setting_moist_item layout, a LinearLayout root holding five
 * AppCompatButtons and a SwitchCompat, in a single holder of typed references. Both inflate
 * overloads inflate the layout, attach it to a parent only when asked, and pass the root to bind;
 * bind can also wrap a tree inflated elsewhere. bind resolves the six children in a fixed order
 * and throws a NullPointerException naming the first id it cannot find.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class LayoutAquaDeviceSettingMoistItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDryBack;

  @NonNull
  public final AppCompatButton btnEndAt;

  @NonNull
  public final AppCompatButton btnOnTime;

  @NonNull
  public final AppCompatButton btnStartAt;

  @NonNull
  public final AppCompatButton btnVwc;

  /**
   * switchEnable is the only non-button control; its type must match the layout's element, since
   * the lookup result is assigned to a SwitchCompat variable.
   */
  @NonNull
  public final SwitchCompat switchEnable;

  private LayoutAquaDeviceSettingMoistItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDryBack, @NonNull AppCompatButton btnEndAt,
      @NonNull AppCompatButton btnOnTime, @NonNull AppCompatButton btnStartAt,
      @NonNull AppCompatButton btnVwc, @NonNull SwitchCompat switchEnable) {
    this.rootView = rootView;
    this.btnDryBack = btnDryBack;
    this.btnEndAt = btnEndAt;
    this.btnOnTime = btnOnTime;
    this.btnStartAt = btnStartAt;
    this.btnVwc = btnVwc;
    this.switchEnable = switchEnable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAquaDeviceSettingMoistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller decides where getRoot() goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAquaDeviceSettingMoistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, so the returned binding always wraps
    // this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_aqua_device_setting_moist_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAquaDeviceSettingMoistItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Order of lookups is btn_dry_back, btn_end_at, btn_on_time, btn_start_at, btn_vwc,
    // switch_enable; id is set before each search so a miss leaves that id for the error below.
    missingId: {
      id = R.id.btn_dry_back;
      AppCompatButton btnDryBack = ViewBindings.findChildViewById(rootView, id);
      if (btnDryBack == null) {
        break missingId;
      }

      id = R.id.btn_end_at;
      AppCompatButton btnEndAt = ViewBindings.findChildViewById(rootView, id);
      if (btnEndAt == null) {
        break missingId;
      }

      id = R.id.btn_on_time;
      AppCompatButton btnOnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnOnTime == null) {
        break missingId;
      }

      id = R.id.btn_start_at;
      AppCompatButton btnStartAt = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAt == null) {
        break missingId;
      }

      id = R.id.btn_vwc;
      AppCompatButton btnVwc = ViewBindings.findChildViewById(rootView, id);
      if (btnVwc == null) {
        break missingId;
      }

      id = R.id.switch_enable;
      SwitchCompat switchEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchEnable == null) {
        break missingId;
      }

      // Reached only after all six views were found; the cast requires the root to be a
      // LinearLayout.
      return new LayoutAquaDeviceSettingMoistItemBinding((LinearLayout) rootView, btnDryBack,
          btnEndAt, btnOnTime, btnStartAt, btnVwc, switchEnable);
    }
    // For example, a layout missing switch_enable but having all five buttons reaches here with id
    // equal to R.id.switch_enable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
