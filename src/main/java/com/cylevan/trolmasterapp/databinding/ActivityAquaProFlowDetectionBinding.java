/*
 * Binds the activity_aqua_pro_flow_detection layout: a LinearLayout root with a save button, a
 * back image button and a RecyclerView. inflate builds the view tree and hands it to bind. bind
 * looks up the three children in a fixed order and returns a binding holding all of them, or
 * throws a NullPointerException naming the first absent one.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityAquaProFlowDetectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RecyclerView recyFlowDetection;

  private ActivityAquaProFlowDetectionBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull ImageButton ibBack,
      @NonNull RecyclerView recyFlowDetection) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ibBack = ibBack;
    this.recyFlowDetection = recyFlowDetection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAquaProFlowDetectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false): no parent, so nothing is attached and no
    // container layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaProFlowDetectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps inflate returning the new root, which bind needs. Attaching is done
    // afterwards by addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_aqua_pro_flow_detection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAquaProFlowDetectionBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // The checks run in the order btn_save, ib_back, recy_flow_detection, so when several views
    // are missing only the earliest in this order is reported.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.recy_flow_detection;
      RecyclerView recyFlowDetection = ViewBindings.findChildViewById(rootView, id);
      if (recyFlowDetection == null) {
        break missingId;
      }

      return new ActivityAquaProFlowDetectionBinding((LinearLayout) rootView, btnSave, ibBack,
          recyFlowDetection);
    }
    // getResourceName turns the int id back into its package:id/entry name. If btn_save and
    // ib_back exist but recy_flow_detection does not, the message names id/recy_flow_detection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
