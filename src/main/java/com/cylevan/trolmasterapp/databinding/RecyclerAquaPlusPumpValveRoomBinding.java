/*
 * Holds typed references to the child views of the recycler_aqua_plus_pump_valve_room layout, a
 * LinearLayout root that contains room controls and a nested HorizontalExpandableLayout. Both
 * inflate overloads lead to bind, which looks up seventeen required children by id, casts the root
 * to LinearLayout and hands all of them to the private constructor. The first missing child ends
 * binding with a NullPointerException carrying its resource name, so a returned binding never
 * holds a null view.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.HorizontalExpandableLayout;

public final class RecyclerAquaPlusPumpValveRoomBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayout type, so callers need no cast to use
   * LinearLayout methods.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  /**
   * Bound as a child view: findChildViewById searches every descendant of the root, so it is found
   * at any depth.
   */
  @NonNull
  public final HorizontalExpandableLayout helPumpValve;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final ImageButton ibRoomEdit;

  @NonNull
  public final ImageView ivModel;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivRoomPhoto;

  @NonNull
  public final LinearLayout layoutLeft;

  @NonNull
  public final ConstraintLayout layoutRight;

  @NonNull
  public final RecyclerView recyclerDevice;

  @NonNull
  public final RelativeLayout rlRoom;

  @NonNull
  public final TextView tvDeviceName1;

  @NonNull
  public final TextView tvDeviceName2;

  @NonNull
  public final TextView tvLinked;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomNumber;

  /**
   * Private so that instances come only from bind once all seventeen views exist; it copies the
   * references without checking them again.
   */
  private RecyclerAquaPlusPumpValveRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull HorizontalExpandableLayout helPumpValve,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibEdit, @NonNull ImageButton ibRoomEdit,
      @NonNull ImageView ivModel, @NonNull ImageView ivPhoto, @NonNull ImageView ivRoomPhoto,
      @NonNull LinearLayout layoutLeft, @NonNull ConstraintLayout layoutRight,
      @NonNull RecyclerView recyclerDevice, @NonNull RelativeLayout rlRoom,
      @NonNull TextView tvDeviceName1, @NonNull TextView tvDeviceName2, @NonNull TextView tvLinked,
      @NonNull TextView tvRoomName, @NonNull TextView tvRoomNumber) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.helPumpValve = helPumpValve;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.ibRoomEdit = ibRoomEdit;
    this.ivModel = ivModel;
    this.ivPhoto = ivPhoto;
    this.ivRoomPhoto = ivRoomPhoto;
    this.layoutLeft = layoutLeft;
    this.layoutRight = layoutRight;
    this.recyclerDevice = recyclerDevice;
    this.rlRoom = rlRoom;
    this.tvDeviceName1 = tvDeviceName1;
    this.tvDeviceName2 = tvDeviceName2;
    this.tvLinked = tvLinked;
    this.tvRoomName = tvRoomName;
    this.tvRoomNumber = tvRoomNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, which leaves the root without container layout params until the
   * caller adds it somewhere.
   */
  @NonNull
  public static RecyclerAquaPlusPumpValveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAquaPlusPumpValveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag is always false, so it returns the inflated root rather than the
    // parent. The parent still supplies layout params, and the manual addView below needs it to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recycler_aqua_plus_pump_valve_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a view inflated elsewhere as well as on one from inflate. It neither inflates nor
   * attaches anything, and the root must come from this layout.
   */
  @NonNull
  public static RecyclerAquaPlusPumpValveRoomBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Checks follow the order of the fields. If both cl_title and tv_room_number are absent, id is
    // still cl_title when the first break fires, so that name appears in the exception.
    missingId: {
      id = R.id.cl_title;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.hel_pump_valve;
      HorizontalExpandableLayout helPumpValve = ViewBindings.findChildViewById(rootView, id);
      if (helPumpValve == null) {
        break missingId;
      }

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

      id = R.id.ib_room_edit;
      ImageButton ibRoomEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibRoomEdit == null) {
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

      id = R.id.iv_room_photo;
      ImageView ivRoomPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomPhoto == null) {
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

      id = R.id.rl_room;
      RelativeLayout rlRoom = ViewBindings.findChildViewById(rootView, id);
      if (rlRoom == null) {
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

      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }

      id = R.id.tv_room_number;
      TextView tvRoomNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNumber == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout; any other root type fails this cast with
      // ClassCastException, after all lookups have succeeded.
      return new RecyclerAquaPlusPumpValveRoomBinding((LinearLayout) rootView, clTitle, helPumpValve,
          ibBack, ibEdit, ibRoomEdit, ivModel, ivPhoto, ivRoomPhoto, layoutLeft, layoutRight,
          recyclerDevice, rlRoom, tvDeviceName1, tvDeviceName2, tvLinked, tvRoomName, tvRoomNumber);
    }
    // Reached only via a break, so id names the first view found missing; getResourceName formats
    // it as package:type/name, which the message appends.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
