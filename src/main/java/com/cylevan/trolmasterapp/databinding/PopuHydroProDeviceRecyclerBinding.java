/*
 * Inflates or binds the popu_hydro_pro_device_recycler layout and gives typed access to two
 * Buttons, a TextView and three WheelViews. Each inflate overload calls bind on the fresh view;
 * bind resolves all six ids before constructing, so either every field is set or a
 * NullPointerException names the first id it lacked.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public final class PopuHydroProDeviceRecyclerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView tvName;

  /**
   * The three duration wheels are independent views; reading them as one value is left to the
   * caller.
   */
  @NonNull
  public final WheelView wvDurationHour;

  @NonNull
  public final WheelView wvDurationMin;

  @NonNull
  public final WheelView wvDurationSec;

  /**
   * Only bind reaches this constructor, after its null checks.
   */
  private PopuHydroProDeviceRecyclerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull TextView tvName,
      @NonNull WheelView wvDurationHour, @NonNull WheelView wvDurationMin,
      @NonNull WheelView wvDurationSec) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.tvName = tvName;
    this.wvDurationHour = wvDurationHour;
    this.wvDurationMin = wvDurationMin;
    this.wvDurationSec = wvDurationSec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuHydroProDeviceRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false); the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuHydroProDeviceRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets its layout parameters be built from the XML, while attachToRoot false
    // keeps the return value the inflated root.
    View root = inflater.inflate(R.layout.popu_hydro_pro_device_recycler, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuHydroProDeviceRecyclerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // Lookups follow field order; if tv_name and wv_duration_min are both missing, id is
    // R.id.tv_name at the break and only that is reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.wv_duration_hour;
      WheelView wvDurationHour = ViewBindings.findChildViewById(rootView, id);
      if (wvDurationHour == null) {
        break missingId;
      }

      id = R.id.wv_duration_min;
      WheelView wvDurationMin = ViewBindings.findChildViewById(rootView, id);
      if (wvDurationMin == null) {
        break missingId;
      }

      id = R.id.wv_duration_sec;
      WheelView wvDurationSec = ViewBindings.findChildViewById(rootView, id);
      if (wvDurationSec == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout; otherwise
      // ClassCastException is thrown after all six lookups pass.
      return new PopuHydroProDeviceRecyclerBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          tvName, wvDurationHour, wvDurationMin, wvDurationSec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
