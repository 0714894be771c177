/*
 * Binds the five child views of the activity_aqua_pro_medium_node layout, two image buttons, a
 * RecyclerView and two text views, to typed final fields under a LinearLayout root. inflate
 * creates the tree and calls bind. bind checks each id in turn and builds the binding only when
 * all five are found; otherwise it throws a NullPointerException naming the first missing id.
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

public final class ActivityAquaProMediumNodeBinding implements ViewBinding {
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

  private ActivityAquaProMediumNodeBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static ActivityAquaProMediumNodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaProMediumNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view by hand below. As a result, attachToParent true
    // with a null parent throws at addView rather than here.
    View root = inflater.inflate(R.layout.activity_aqua_pro_medium_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAquaProMediumNodeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception message.
    int id;
    // Example: if tv_null is absent, the ib_add, ib_back and recycler_sensor lookups pass. Then id
    // becomes R.id.tv_null, the break skips the constructor, and the message ends in
    // ":id/tv_null". tv_title is never looked up in that case.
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

      // Casting the root throws ClassCastException if the layout's top element is not a
      // LinearLayout, even after all five lookups succeed.
      return new ActivityAquaProMediumNodeBinding((LinearLayout) rootView, ibAdd, ibBack,
          recyclerSensor, tvNull, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
