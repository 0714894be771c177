/*
 * Wraps the recycler_green_house_light layout, a LinearLayout root holding four Buttons, two
 * nested LinearLayouts, a SwitchCompat, four TextViews and one plain View. bind looks up all
 * twelve children in a fixed order and stores them in final fields. Both inflate overloads end in
 * bind, so every instance has passed the same checks. The first ID that cannot be found stops the
 * lookups and is reported in a NullPointerException.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class RecyclerGreenHouseLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAuto;

  @NonNull
  public final Button btnOffAt;

  @NonNull
  public final Button btnOnAt;

  @NonNull
  public final Button btnPower;

  @NonNull
  public final LinearLayout llAuto;

  @NonNull
  public final LinearLayout llPower;

  @NonNull
  public final SwitchCompat switchLight;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvOffAt;

  @NonNull
  public final TextView tvOnAt;

  @NonNull
  public final TextView tvPower;

  /**
   * Declared as a plain View, so the lookup for R.id.view accepts a widget of any class.
   */
  @NonNull
  public final View view;

  /**
   * Private; the only caller is bind, once all twelve lookups have returned non-null.
   */
  private RecyclerGreenHouseLightBinding(@NonNull LinearLayout rootView, @NonNull Button btnAuto,
      @NonNull Button btnOffAt, @NonNull Button btnOnAt, @NonNull Button btnPower,
      @NonNull LinearLayout llAuto, @NonNull LinearLayout llPower, @NonNull SwitchCompat switchLight,
      @NonNull TextView tvAuto, @NonNull TextView tvOffAt, @NonNull TextView tvOnAt,
      @NonNull TextView tvPower, @NonNull View view) {
    this.rootView = rootView;
    this.btnAuto = btnAuto;
    this.btnOffAt = btnOffAt;
    this.btnOnAt = btnOnAt;
    this.btnPower = btnPower;
    this.llAuto = llAuto;
    this.llPower = llPower;
    this.switchLight = switchLight;
    this.tvAuto = tvAuto;
    this.tvOffAt = tvOffAt;
    this.tvOnAt = tvOnAt;
    this.tvPower = tvPower;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerGreenHouseLightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the returned binding's root is free for the caller to add to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGreenHouseLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the inflated row rather than parent. The manual
    // addView then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_green_house_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGreenHouseLightBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order below, which decides what is reported when several views are
      // absent. If both ll_auto and tv_power are missing, the block exits at ll_auto and tv_power
      // is never checked.
      id = R.id.btn_auto;
      // Because the result is assigned to a Button, a view of an unrelated class at btn_auto
      // throws ClassCastException here instead of taking the missing-ID path.
      Button btnAuto = ViewBindings.findChildViewById(rootView, id);
      if (btnAuto == null) {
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

      id = R.id.btn_power;
      Button btnPower = ViewBindings.findChildViewById(rootView, id);
      if (btnPower == null) {
        break missingId;
      }

      id = R.id.ll_auto;
      LinearLayout llAuto = ViewBindings.findChildViewById(rootView, id);
      if (llAuto == null) {
        break missingId;
      }

      id = R.id.ll_power;
      LinearLayout llPower = ViewBindings.findChildViewById(rootView, id);
      if (llPower == null) {
        break missingId;
      }

      id = R.id.switch_light;
      SwitchCompat switchLight = ViewBindings.findChildViewById(rootView, id);
      if (switchLight == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_off_at;
      TextView tvOffAt = ViewBindings.findChildViewById(rootView, id);
      if (tvOffAt == null) {
        break missingId;
      }

      id = R.id.tv_on_at;
      TextView tvOnAt = ViewBindings.findChildViewById(rootView, id);
      if (tvOnAt == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only after all twelve checks pass; rootView must itself be a LinearLayout or the cast
      // throws ClassCastException.
      return new RecyclerGreenHouseLightBinding((LinearLayout) rootView, btnAuto, btnOffAt,
          btnOnAt, btnPower, llAuto, llPower, switchLight, tvAuto, tvOffAt, tvOnAt, tvPower, view);
    }
    // id still names the lookup that failed, and getResourceName expands it to its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
