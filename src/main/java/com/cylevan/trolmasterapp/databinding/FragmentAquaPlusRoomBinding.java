/*
 * Binds a smaller layout, whose root is a LinearLayout, to five typed child references using the
 * same flow. inflate delegates to bind, and bind looks up each id in declaration order. It builds
 * the object only when all five are present; otherwise it names the first missing id in a
 * NullPointerException.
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

public final class FragmentAquaPlusRoomBinding implements ViewBinding {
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

  private FragmentAquaPlusRoomBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibAdd,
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
  public static FragmentAquaPlusRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAquaPlusRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned view is the layout root. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_aqua_plus_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAquaPlusRoomBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the error below can name the missing view.
    int id;
    // The lookup order ib_add, ib_back, recycler_sensor, tv_null, tv_title decides which id is
    // reported when several are absent. If both tv_null and tv_title are missing, only tv_null
    // appears in the message.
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

      // The cast to LinearLayout is the only check on the root's type, and it throws
      // ClassCastException if the root is some other view.
      return new FragmentAquaPlusRoomBinding((LinearLayout) rootView, ibAdd, ibBack,
          recyclerSensor, tvNull, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
