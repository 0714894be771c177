/*
 * Binds the activity_aqua_pro_room layout to typed fields for its five required views under a
 * LinearLayout root. inflate inflates the layout, optionally adds it to a parent, and passes the
 * root to bind, which looks up ib_add, ib_back, recycler_sensor, tv_null and tv_title in that
 * order and throws a NullPointerException for the first that is absent.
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

public final class ActivityAquaProRoomBinding implements ViewBinding {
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
   * Reachable only from bind, so each field is non-null once an instance exists.
   */
  private ActivityAquaProRoomBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibAdd,
      @NonNull ImageButton ibBack, @NonNull RecyclerView recyclerSensor, @NonNull TextView tvNull,
      @NonNull TextView tvTitle) {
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

  @NonNull
  public static ActivityAquaProRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, since addView is then called on it.
   */
  @NonNull
  public static ActivityAquaProRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aqua_pro_room, parent, false);
    // The root is added before bind runs, so a failed bind still leaves the inflated tree inside
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAquaProRoomBinding bind(@NonNull View rootView) {
    int id;
    // On each miss the block is left with id holding the id just tried; if recycler_sensor is
    // absent, ib_add and ib_back pass, id equals R.id.recycler_sensor, and that name goes into the
    // message.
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

      return new ActivityAquaProRoomBinding((LinearLayout) rootView, ibAdd, ibBack, recyclerSensor,
          tvNull, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
