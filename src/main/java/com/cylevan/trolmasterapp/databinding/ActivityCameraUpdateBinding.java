/*
 * Gives typed access to the activity_camera_update layout: a LinearLayout root with btnUpdate,
 * ibBack, the llLatest container, and TextViews bound to tv_current_version, tv_latest_version and
 * tv_update_status. Both inflate overloads end in bind, which resolves the six ids in declaration
 * order and either builds the binding or throws for the first missing one. The binding only stores
 * references, so reading or setting text through it goes straight to the live views.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * Instances exist only after all six lookups succeed, so none of the public fields is ever null.
 */
public final class ActivityCameraUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout llLatest;

  @NonNull
  public final TextView tvCurrentVersion;

  @NonNull
  public final TextView tvLatestVersion;

  @NonNull
  public final TextView tvUpdateStatus;

  private ActivityCameraUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdate,
      @NonNull ImageButton ibBack, @NonNull LinearLayout llLatest,
      @NonNull TextView tvCurrentVersion, @NonNull TextView tvLatestVersion,
      @NonNull TextView tvUpdateStatus) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ibBack = ibBack;
    this.llLatest = llLatest;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvLatestVersion = tvLatestVersion;
    this.tvUpdateStatus = tvUpdateStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given layout params for a particular
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera_update, parent, false);
    // Calling with attachToParent true and a null parent fails in addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraUpdateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // Order matters only for the error message. With ll_latest and tv_update_status both absent,
    // id holds ll_latest when the block is left, and that is the name reported.
    missingId: {
      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ll_latest;
      LinearLayout llLatest = ViewBindings.findChildViewById(rootView, id);
      if (llLatest == null) {
        break missingId;
      }

      id = R.id.tv_current_version;
      TextView tvCurrentVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentVersion == null) {
        break missingId;
      }

      id = R.id.tv_latest_version;
      TextView tvLatestVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestVersion == null) {
        break missingId;
      }

      id = R.id.tv_update_status;
      TextView tvUpdateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateStatus == null) {
        break missingId;
      }

      return new ActivityCameraUpdateBinding((LinearLayout) rootView, btnUpdate, ibBack, llLatest,
          tvCurrentVersion, tvLatestVersion, tvUpdateStatus);
    }
    // getResourceName gives the full package:id/entry name for the failing id that id still holds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
