/*
 * Gives typed access to the views of the layout_aqua_device_item layout, whose root is a
 * HorizontalExpandableLayout holding a LinearLayout and a ConstraintLayout side by side, plus an
 * ImageButton, an ImageView, a RecyclerView and four TextViews. An instance comes from bind,
 * reached either through an inflate overload after the layout is inflated and optionally attached
 * to a parent, or called directly on an existing root. bind searches for nine children in a fixed
 * order and refuses to build the holder if any is missing. The holder then only stores the
 * references; it keeps no other state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.HorizontalExpandableLayout;

public final class LayoutAquaDeviceItemBinding implements ViewBinding {
  @NonNull
  private final HorizontalExpandableLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivPhoto;

  /**
   * layoutLeft and layoutRight are the two child containers; their types differ, so each is looked
   * up and cast separately.
   */
  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final RecyclerView recyclerDevice;

  @NonNull
  public final TextView tvDeviceName1;

  @NonNull
  public final TextView tvDeviceName2;

  @NonNull
  public final TextView tvVoltage1;

  @NonNull
  public final TextView tvVoltage2;

  private LayoutAquaDeviceItemBinding(@NonNull HorizontalExpandableLayout rootView,
      @NonNull ImageButton ibBack, @NonNull ImageView ivPhoto, @NonNull LinearLayout layoutLeft,
      @NonNull ConstraintLayout layoutRight, @NonNull RecyclerView recyclerDevice,
      @NonNull TextView tvDeviceName1, @NonNull TextView tvDeviceName2, @NonNull TextView tvVoltage1,
      @NonNull TextView tvVoltage2) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivPhoto = ivPhoto;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.recyclerDevice = recyclerDevice;
    this.tvDeviceName1 = tvDeviceName1;
    this.tvDeviceName2 = tvDeviceName2;
    this.tvVoltage1 = tvVoltage1;
    this.tvVoltage2 = tvVoltage2;
  }

  @Override
  @NonNull
  public HorizontalExpandableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAquaDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAquaDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only supplies layout parameters; attachToRoot stays false so the inflated
    // view, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.layout_aqua_device_item, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAquaDeviceItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Nine lookups run in field order; the first null jumps out of this block with id set to that
    // view, so later views are never searched.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.layout_left;
      LinearLayout layoutLeft = ViewBindings.findChildViewById(rootView, id);
      if (layoutLeft == null) {
        break missingId;
      }

      id = R.id.layout_right;
      ConstraintLayout layoutRight = ViewBindings.findChildViewById(rootView, id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.recycler_device;
      RecyclerView recyclerDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevice == null) {
        break missingId;
      }

      id = R.id.tv_device_name_1;
      TextView tvDeviceName1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName1 == null) {
        break missingId;
      }

      id = R.id.tv_device_name_2;
      TextView tvDeviceName2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName2 == null) {
        break missingId;
      }

      id = R.id.tv_voltage_1;
      TextView tvVoltage1 = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage1 == null) {
        break missingId;
      }

      id = R.id.tv_voltage_2;
      TextView tvVoltage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage2 == null) {
        break missingId;
      }

      // The root passed to bind must be a HorizontalExpandableLayout; any other root type fails
      // this cast after all children were found.
      return new LayoutAquaDeviceItemBinding((HorizontalExpandableLayout) rootView, ibBack, ivPhoto,
          layoutLeft, layoutRight, recyclerDevice, tvDeviceName1, tvDeviceName2, tvVoltage1,
          tvVoltage2);
    }
    // If, say, layout_right were absent, id would hold R.id.layout_right here and the message
    // would end in "id/layout_right".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
