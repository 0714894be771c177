/*
 * Binds the irrigation link screen layout, which has the same eight children as the irrigation
 * screen binding plus a tv_linked text view, all found by ID under a LinearLayout root. inflate
 * produces the view tree and bind verifies and collects all nine children in a fixed order,
 * constructing the holder only after every lookup succeeds. On the first absent child bind throws
 * with that child's resource name.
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

public final class RecyclerGreenHouseIrrigationLinkBinding implements ViewBinding {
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

  @NonNull
  public final RecyclerView recyclerDevice;

  @NonNull
  public final TextView tvDeviceName1;

  @NonNull
  public final TextView tvDeviceName2;

  /**
   * Checked last in bind, so it is only looked up after the other eight children are found.
   */
  @NonNull
  public final TextView tvLinked;

  private RecyclerGreenHouseIrrigationLinkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBack, @NonNull ImageView ivModel, @NonNull ImageView ivPhoto,
      @NonNull LinearLayout layoutLeft, @NonNull ConstraintLayout layoutRight,
      @NonNull RecyclerView recyclerDevice, @NonNull TextView tvDeviceName1,
      @NonNull TextView tvDeviceName2, @NonNull TextView tvLinked) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ivModel = ivModel;
    this.ivPhoto = ivPhoto;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.recyclerDevice = recyclerDevice;
    this.tvDeviceName1 = tvDeviceName1;
    this.tvDeviceName2 = tvDeviceName2;
    this.tvLinked = tvLinked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerGreenHouseIrrigationLinkBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching; the caller must add getRoot to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGreenHouseIrrigationLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so the root is added at most once, through
    // addView; a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.recycler_green_house_irrigation_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGreenHouseIrrigationLinkBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks to the throw below with id naming the view just searched; e.g. if
    // only tv_linked is absent, all eight earlier lookups succeed and the message names tv_linked.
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
      // The typed assignment rejects a view with this ID that is not a ConstraintLayout by
      // ClassCastException, which is not turned into the absent-view message.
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

      id = R.id.tv_linked;
      TextView tvLinked = ViewBindings.findChildViewById(rootView, id);
      if (tvLinked == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null, so every field of the new holder is
      // set.
      return new RecyclerGreenHouseIrrigationLinkBinding((LinearLayout) rootView, ibBack, ivModel,
          ivPhoto, layoutLeft, layoutRight, recyclerDevice, tvDeviceName1, tvDeviceName2, tvLinked);
    }
    // getResourceName maps the int ID back to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
