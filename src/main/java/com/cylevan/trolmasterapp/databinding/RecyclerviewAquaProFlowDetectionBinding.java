/*
 * Binds the flow-detection list row: inflate builds the view from its layout, then bind looks up
 * three Buttons and two TextViews by id and keeps them with the LinearLayout root. Every instance
 * holds only views that were found, because the private constructor is reached only after all five
 * lookups succeed. getRoot returns the same root object that bind received.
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

public final class RecyclerviewAquaProFlowDetectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelay;

  @NonNull
  public final Button btnMinFlow;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final TextView tvMinFlowUnit;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so bind is the only caller, and it calls only after its checks pass.
   */
  private RecyclerviewAquaProFlowDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDelay, @NonNull Button btnMinFlow, @NonNull Button btnSelect,
      @NonNull TextView tvMinFlowUnit, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDelay = btnDelay;
    this.btnMinFlow = btnMinFlow;
    this.btnSelect = btnSelect;
    this.tvMinFlowUnit = tvMinFlowUnit;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewAquaProFlowDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params for the root, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewAquaProFlowDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recyclerview_aqua_pro_flow_detection, parent, false);
    // addView runs only when asked, so a caller passing true must also pass a non-null parent,
    // since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewAquaProFlowDetectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // Lookups go in the order below, so when several views are missing only the first one is
    // reported (btn_delay before btn_min_flow, and so on).
    missingId: {
      id = R.id.btn_delay;
      Button btnDelay = ViewBindings.findChildViewById(rootView, id);
      if (btnDelay == null) {
        break missingId;
      }

      id = R.id.btn_min_flow;
      Button btnMinFlow = ViewBindings.findChildViewById(rootView, id);
      if (btnMinFlow == null) {
        break missingId;
      }

      id = R.id.btn_select;
      Button btnSelect = ViewBindings.findChildViewById(rootView, id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.tv_min_flow_unit;
      TextView tvMinFlowUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMinFlowUnit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new RecyclerviewAquaProFlowDetectionBinding((LinearLayout) rootView, btnDelay,
          btnMinFlow, btnSelect, tvMinFlowUnit, tvName);
    }
    // getResourceName gives the full form, e.g. "com.cylevan.trolmasterapp:id/btn_delay", so
    // the message names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
