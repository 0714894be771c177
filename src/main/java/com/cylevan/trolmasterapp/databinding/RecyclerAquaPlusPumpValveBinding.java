/*
 * Holds typed references to the child views of the recycler_aqua_plus_pump_valve layout, whose
 * root is a HorizontalExpandableLayout. Both inflate overloads end in bind. bind finds ten
 * required children by id beneath the root and passes them, with the cast root, to the private
 * constructor, which is the only way an instance is built. If any child is absent, bind throws a
 * NullPointerException naming its id instead of returning, so every field of a returned binding is
 * non-null.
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

public final class RecyclerAquaPlusPumpValveBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the ViewBinding return type to
   * HorizontalExpandableLayout.
   */
  @NonNull
  private final HorizontalExpandableLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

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

  @NonNull
  public final TextView tvLinked;

  /**
   * Private so that instances come only from bind, after every view has been found; it stores the
   * references as given.
   */
  private RecyclerAquaPlusPumpValveBinding(@NonNull HorizontalExpandableLayout rootView,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibEdit, @NonNull ImageView ivModel,
      @NonNull ImageView ivPhoto, @NonNull LinearLayout layoutLeft,
      @NonNull ConstraintLayout layoutRight, @NonNull RecyclerView recyclerDevice,
      @NonNull TextView tvDeviceName1, @NonNull TextView tvDeviceName2, @NonNull TextView tvLinked) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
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
  public HorizontalExpandableLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until the caller
   * attaches it.
   */
  @NonNull
  public static RecyclerAquaPlusPumpValveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAquaPlusPumpValveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since with true it would return the parent rather
    // than the inflated root. The parent is still passed so its layout params apply. Passing
    // attachToParent as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_aqua_plus_pump_valve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerAquaPlusPumpValveBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Lookups run in field order, so when several ids are missing the exception names the
    // earliest, for example ib_back before tv_linked.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_edit;
      ImageButton ibEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibEdit == null) {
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

      // The cast throws ClassCastException when bind is given a root that is not a
      // HorizontalExpandableLayout.
      return new RecyclerAquaPlusPumpValveBinding((HorizontalExpandableLayout) rootView, ibBack,
          ibEdit, ivModel, ivPhoto, layoutLeft, layoutRight, recyclerDevice, tvDeviceName1,
          tvDeviceName2, tvLinked);
    }
    // Reachable only through a break, so id holds the id assigned just before its failed lookup;
    // getResourceName turns it into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
