/*
 * Gives typed access to a camera list row: a settings image button, a title text view and the on
 * and off text views, with the row container being the root LinearLayout. Rows are created by
 * inflate, which always routes through bind, or by calling bind on an inflated view. bind resolves
 * ib_setting, tv_off, tv_on and tv_title in that order and throws a NullPointerException with the
 * name of the first one it cannot find.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class LayoutCameraListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibSetting;

  /**
   * Same object as rootView; bind fills it from the root rather than by id.
   */
  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvOn;

  @NonNull
  public final TextView tvTitle;

  private LayoutCameraListBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibSetting,
      @NonNull LinearLayout llItem, @NonNull TextView tvOff, @NonNull TextView tvOn,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibSetting = ibSetting;
    this.llItem = llItem;
    this.tvOff = tvOff;
    this.tvOn = tvOn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCameraListBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCameraListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; with attachToParent true, the manual addView
    // below needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_camera_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCameraListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.ib_setting;
      ImageButton ibSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibSetting == null) {
        break missingId;
      }

      // The row container is the root, so no lookup can fail for it, but a root of another type
      // makes this cast throw ClassCastException.
      LinearLayout llItem = (LinearLayout) rootView;

      id = R.id.tv_off;
      TextView tvOff = ViewBindings.findChildViewById(rootView, id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_on;
      TextView tvOn = ViewBindings.findChildViewById(rootView, id);
      if (tvOn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutCameraListBinding((LinearLayout) rootView, ibSetting, llItem, tvOff, tvOn,
          tvTitle);
    }
    // id is left at the first unresolved lookup, so a row missing tv_on and tv_title reports
    // tv_on.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
