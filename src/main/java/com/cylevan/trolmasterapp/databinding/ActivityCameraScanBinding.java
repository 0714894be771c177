/*
 * Binds the camera scan layout, activity_camera_scan: a back button, a loading image, a
 * RecyclerView and a hint text under a LinearLayout root. inflate builds the tree and passes it to
 * bind. bind resolves the four ids in order and either returns a binding with all of them set or
 * throws for the first one that is missing.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityCameraScanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final RecyclerView recyclerviewCamera;

  @NonNull
  public final TextView tvAddCameraHint;

  private ActivityCameraScanBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBack, @NonNull ImageView ivLoading,
      @NonNull RecyclerView recyclerviewCamera, @NonNull TextView tvAddCameraHint) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivLoading = ivLoading;
    this.recyclerviewCamera = recyclerviewCamera;
    this.tvAddCameraHint = tvAddCameraHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraScanBinding inflate(@NonNull LayoutInflater inflater) {
    // This has the same effect as calling the three-argument overload with no parent and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens through addView after inflation, not inside the inflater, so parent must
    // be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_camera_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraScanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups run ib_back, iv_loading, recyclerview_camera, tv_add_camera_hint. The first one
    // that returns null ends the block with its id still in id, so later ids are never checked.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_loading;
      ImageView ivLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivLoading == null) {
        break missingId;
      }

      id = R.id.recyclerview_camera;
      RecyclerView recyclerviewCamera = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCamera == null) {
        break missingId;
      }

      id = R.id.tv_add_camera_hint;
      TextView tvAddCameraHint = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCameraHint == null) {
        break missingId;
      }

      // This is reached only when all four lookups succeeded; rootView must be a LinearLayout or
      // the cast throws.
      return new ActivityCameraScanBinding((LinearLayout) rootView, ibBack, ivLoading,
          recyclerviewCamera, tvAddCameraHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException carrying the package-qualified name that
    // getResourceName produced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
