/*
 * Inflates or binds the popu_hydro_pro_device_ars2 layout and exposes four RadioButtons, a
 * RadioGroup and a TextView. The inflate overloads end in bind, which resolves the six ids in
 * order and returns a binding only when each one is found; otherwise it throws with the first
 * missing id.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class PopuHydroProDeviceArs2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbAuto;

  @NonNull
  public final RadioButton rbCool;

  @NonNull
  public final RadioButton rbHeat;

  @NonNull
  public final RadioButton rbOff;

  /**
   * Held as its own field; bind checks only that the group exists, not which RadioButtons sit
   * inside it.
   */
  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final TextView tvTitle;

  private PopuHydroProDeviceArs2Binding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbAuto, @NonNull RadioButton rbCool, @NonNull RadioButton rbHeat,
      @NonNull RadioButton rbOff, @NonNull RadioGroup rgMode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rbAuto = rbAuto;
    this.rbCool = rbCool;
    this.rbHeat = rbHeat;
    this.rbOff = rbOff;
    this.rgMode = rgMode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout on every call; the binding creates no views of its own.
    return rootView;
  }

  @NonNull
  public static PopuHydroProDeviceArs2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuHydroProDeviceArs2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the inflated root for bind to cast; parent, if
    // given, only shapes the layout parameters.
    View root = inflater.inflate(R.layout.popu_hydro_pro_device_ars2, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuHydroProDeviceArs2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // Lookups go rb_auto, rb_cool, rb_heat, rb_off, rg_mode, tv_title; with rb_heat and tv_title
    // both absent the message names rb_heat, since the break happens before id is reassigned.
    missingId: {
      id = R.id.rb_auto;
      RadioButton rbAuto = ViewBindings.findChildViewById(rootView, id);
      if (rbAuto == null) {
        break missingId;
      }

      id = R.id.rb_cool;
      RadioButton rbCool = ViewBindings.findChildViewById(rootView, id);
      if (rbCool == null) {
        break missingId;
      }

      id = R.id.rb_heat;
      RadioButton rbHeat = ViewBindings.findChildViewById(rootView, id);
      if (rbHeat == null) {
        break missingId;
      }

      id = R.id.rb_off;
      RadioButton rbOff = ViewBindings.findChildViewById(rootView, id);
      if (rbOff == null) {
        break missingId;
      }

      id = R.id.rg_mode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopuHydroProDeviceArs2Binding((LinearLayout) rootView, rbAuto, rbCool, rbHeat,
          rbOff, rgMode, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
