/*
 * Gives typed access to the two views of the fragment_demo_list layout, a SwipeRecyclerView and a
 * back button, under a LinearLayout root. Both inflate overloads inflate the layout and pass its
 * root to bind. bind resolves the two ids in order and either returns a binding or throws naming
 * the first missing one.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * A view binding for the layout resource fragment_demo_list.
 */
public final class FragmentDemoListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwipeRecyclerView controllerRecyclerview;

  @NonNull
  public final ImageButton ibBack;

  private FragmentDemoListBinding(@NonNull LinearLayout rootView,
      @NonNull SwipeRecyclerView controllerRecyclerview, @NonNull ImageButton ibBack) {
    this.rootView = rootView;
    this.controllerRecyclerview = controllerRecyclerview;
    this.ibBack = ibBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDemoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout parameters are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDemoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below rather than by the inflater, so a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_demo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDemoListBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; leave the block with the id of the first missing one.
    int id;
    missingId: {
      // The id name matches the one bound in the controller fragment's layout, but the lookup only
      // searches beneath this rootView, so the two never collide.
      id = R.id.controller_recyclerview;
      SwipeRecyclerView controllerRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (controllerRecyclerview == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      // Both lookups succeeded; the cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new FragmentDemoListBinding((LinearLayout) rootView, controllerRecyclerview, ibBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
