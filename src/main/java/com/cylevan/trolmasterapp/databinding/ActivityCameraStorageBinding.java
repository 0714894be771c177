/*
 * Binds the camera storage layout, activity_camera_storage: a format button, a back button and
 * three text views under a LinearLayout root. inflate creates the tree and passes it to bind. bind
 * finds the five ids in order and either returns a binding holding them or throws
 * NullPointerException naming the first id it could not find. Callers get the views as public
 * final fields and the root from getRoot.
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

public final class ActivityCameraStorageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFormat;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUsage;

  /**
   * The constructor is private, and bind reaches it only once all five views are non-null.
   */
  private ActivityCameraStorageBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnFormat, @NonNull ImageButton ibBack, @NonNull TextView tvLeft,
      @NonNull TextView tvTotal, @NonNull TextView tvUsage) {
    this.rootView = rootView;
    this.btnFormat = btnFormat;
    this.ibBack = ibBack;
    this.tvLeft = tvLeft;
    this.tvTotal = tvTotal;
    this.tvUsage = tvUsage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraStorageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by hand, so the inflater returns the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_camera_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraStorageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The lookups check btn_format, ib_back, tv_left, tv_total, then tv_usage. If tv_left and
    // tv_usage are both missing, the break at tv_left ends the search and only tv_left is
    // reported.
    missingId: {
      id = R.id.btn_format;
      Button btnFormat = ViewBindings.findChildViewById(rootView, id);
      if (btnFormat == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_usage;
      TextView tvUsage = ViewBindings.findChildViewById(rootView, id);
      if (tvUsage == null) {
        break missingId;
      }

      return new ActivityCameraStorageBinding((LinearLayout) rootView, btnFormat, ibBack, tvLeft,
          tvTotal, tvUsage);
    }
    // This is reached only through a break; the thrown message carries the package-qualified
    // resource name of id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
