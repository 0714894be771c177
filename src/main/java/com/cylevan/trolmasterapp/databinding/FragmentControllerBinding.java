/*
 * Gives typed access to the four views of the fragment_controller layout: a SwipeRecyclerView
 * inside a SwipeRefreshLayout's id set, an add button and a text view, under a LinearLayout root.
 * Both inflate overloads inflate the layout and pass its root to bind. bind resolves the ids in a
 * fixed order and either returns a binding or throws naming the first missing id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * A view binding for the layout resource fragment_controller.
 */
public final class FragmentControllerBinding implements ViewBinding {
  /**
   * Private root, exposed by getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView controllerRecyclerview;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final TextView tvNull;

  private FragmentControllerBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView controllerRecyclerview, @NonNull ImageButton ibAdd,
      @NonNull SwipeRefreshLayout layoutRefresh, @NonNull TextView tvNull) {
    this.rootView = rootView;
    this.controllerRecyclerview = controllerRecyclerview;
    this.ibAdd = ibAdd;
    this.layoutRefresh = layoutRefresh;
    this.tvNull = tvNull;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout parameters cannot be resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches by hand below; if attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentControllerBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; leave the block with the id of the first missing one.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it holding the failing id; for
      // example, a missing ib_add is reported even if tv_null is also absent.
      id = R.id.controller_recyclerview;
      SwipeRecyclerView controllerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (controllerRecyclerview == null) {
        break missingId;
      }

      id = R.id.ib_add;
      ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.tv_null;
      TextView tvNull = ViewBindings.findChildViewById(rootView, id);
      if (tvNull == null) {
        break missingId;
      }

      // All four views were found; the cast throws ClassCastException if the root passed to bind
      // is not a LinearLayout.
      return new FragmentControllerBinding((LinearLayout) rootView, controllerRecyclerview, ibAdd,
          layoutRefresh, tvNull);
    }
    // The numeric id becomes its resource name so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
