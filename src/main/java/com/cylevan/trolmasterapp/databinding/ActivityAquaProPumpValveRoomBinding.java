/*
 * Binds the activity_aqua_pro_pump_valve_room layout's five views, two ImageButtons, a
 * RecyclerView and two TextViews, to typed fields under a LinearLayout root. Get it through
 * inflate, which inflates the layout and then calls bind, or through bind on an existing tree;
 * bind checks ib_add, ib_back, recycler_sensor, tv_null and tv_title in that order and throws a
 * NullPointerException at the first one absent.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityAquaProPumpValveRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RecyclerView recyclerSensor;

  @NonNull
  public final TextView tvNull;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance has first passed bind's null checks.
   */
  private ActivityAquaProPumpValveRoomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibAdd, @NonNull ImageButton ibBack,
      @NonNull RecyclerView recyclerSensor, @NonNull TextView tvNull, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ibAdd = ibAdd;
    this.ibBack = ibBack;
    this.recyclerSensor = recyclerSensor;
    this.tvNull = tvNull;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment; with no parent the inflater builds no layout
   * parameters for the root.
   */
  @NonNull
  public static ActivityAquaProPumpValveRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaProPumpValveRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching is wanted, so inflate returns the layout root rather
    // than parent; the addView below does the attaching, and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_aqua_pro_pump_valve_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAquaProPumpValveRoomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ib_add;
      ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.recycler_sensor;
      RecyclerView recyclerSensor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSensor == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, which can only
      // surface after all five lookups have succeeded.
      return new ActivityAquaProPumpValveRoomBinding((LinearLayout) rootView, ibAdd, ibBack,
          recyclerSensor, tvNull, tvTitle);
    }
    // getResourceName turns the id left by the break into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
