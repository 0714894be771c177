/*
 * Gives typed access to a layout made of a LinearLayout root with six AppCompatButtons, one
 * SwitchCompat and one TextView. Both inflate overloads inflate the layout and then call bind, and
 * bind is the only caller of the private constructor, so an instance exists only once all eight
 * child views have been found. If any child is absent, the NullPointerException names the first
 * absent id in lookup order.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * This class is used to bind a layout file called layout_aqua_plus_new_pump_valve_schedule_moist_item.xml
 * It provides a way to access views within the layout file and interact with them programmatically
 */
public final class LayoutAquaPlusNewPumpValveScheduleMoistItemBinding implements ViewBinding {
  /**
   * The root is a LinearLayout here, so bind casts whatever it receives to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDelete;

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

  @NonNull
  public final SwitchCompat switchEnable;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private constructor; bind has already null-checked every argument before calling it.
   */
  private LayoutAquaPlusNewPumpValveScheduleMoistItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDelete, @NonNull AppCompatButton btnDryBack,
      @NonNull AppCompatButton btnEndAt, @NonNull AppCompatButton btnOnTime,
      @NonNull AppCompatButton btnStartAt, @NonNull AppCompatButton btnVwc,
      @NonNull SwitchCompat switchEnable, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDryBack = btnDryBack;
    this.btnEndAt = btnEndAt;
    this.btnOnTime = btnOnTime;
    this.btnStartAt = btnStartAt;
    this.btnVwc = btnVwc;
    this.switchEnable = switchEnable;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAquaPlusNewPumpValveScheduleMoistItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAquaPlusNewPumpValveScheduleMoistItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching lets parent supply layout params; addView below
    // attaches only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_aqua_plus_new_pump_valve_schedule_moist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks eight ids, from btn_delete to tv_number. For example, if both btn_vwc and tv_number are
   * missing, only btn_vwc is reported.
   */
  @NonNull
  public static LayoutAquaPlusNewPumpValveScheduleMoistItemBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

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

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, even after every child
      // has been found.
      return new LayoutAquaPlusNewPumpValveScheduleMoistItemBinding((LinearLayout) rootView, btnDelete,
          btnDryBack, btnEndAt, btnOnTime, btnStartAt, btnVwc, switchEnable, tvNumber);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
