/*
 * Binds the irrigation screen layout, whose root holds a back button, two images, left and right
 * sub-layouts, a device RecyclerView and two device name labels. inflate builds the views and bind
 * looks up all eight children by ID, in a fixed order, before constructing the holder. Callers
 * reach the children through the public fields and the root through getRoot; no field is ever
 * null, because bind throws instead when any child is absent.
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

public final class RecyclerGreenHouseIrrigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final ConstraintLayout layoutRight;

  /**
   * Only the RecyclerView reference is kept here; its adapter and layout manager are not set by
   * this class.
   */
  @NonNull
  public final RecyclerView recyclerDevice;

  @NonNull
  public final TextView tvDeviceName1;

  @NonNull
  public final TextView tvDeviceName2;

  private RecyclerGreenHouseIrrigationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBack, @NonNull ImageView ivModel, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout layoutLeft, @NonNull ConstraintLayout layoutRight,
      @NonNull RecyclerView recyclerDevice, @NonNull TextView tvDeviceName1,
      @NonNull TextView tvDeviceName2) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivModel = ivModel;
    this.ivPhoto = ivPhoto;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.recyclerDevice = recyclerDevice;
    this.tvDeviceName1 = tvDeviceName1;
    this.tvDeviceName2 = tvDeviceName2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerGreenHouseIrrigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent or attaching, leaving the caller to place the
    // returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGreenHouseIrrigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent's layout params type without
    // adding the root; adding is done only by addView when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_green_house_irrigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGreenHouseIrrigationBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after any break it holds the ID that failed;
    // lookups stop at the first miss, so later views are never searched.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.iv_model;
      ImageView ivModel = ViewBindings.findChildViewById(rootView, id);
      if (ivModel == null) {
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
      // A view with this ID that is not a ConstraintLayout fails the typed assignment with
      // ClassCastException rather than reaching the absent-view path.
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

      return new RecyclerGreenHouseIrrigationBinding((LinearLayout) rootView, ibBack, ivModel,
          ivPhoto, layoutLeft, layoutRight, recyclerDevice, tvDeviceName1, tvDeviceName2);
    }
    // Reached only via a break; getResourceName turns the failed ID into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
