/*
 * Gives typed access to the views of the fragment_community layout, whose root is a LinearLayout.
 * It holds two parallel sets of controls: a button, a SwipeRefreshLayout and a SwipeRecyclerView
 * each for forum and logbook, plus the two radio buttons of one RadioGroup and two image buttons.
 * Both inflate overloads inflate the layout and hand its root to bind. bind checks all eleven ids
 * in order and either builds the binding or throws for the first missing one. Every reference is
 * final and comes from one root.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * A view binding for the layout resource fragment_community.
 */
public final class FragmentCommunityBinding implements ViewBinding {
  /**
   * Private root of the tree, returned by getRoot as a LinearLayout rather than a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnForum;

  @NonNull
  public final Button btnLogbook;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageButton ibSearch;

  /**
   * Each list has its own refresh container, so refreshing forum and logbook is driven through
   * separate SwipeRefreshLayout instances.
   */
  @NonNull
  public final SwipeRefreshLayout layoutRefreshForum;

  @NonNull
  public final SwipeRefreshLayout layoutRefreshLogbook;

  @NonNull
  public final RadioButton rbForum;

  @NonNull
  public final RadioButton rbLogbook;

  @NonNull
  public final SwipeRecyclerView recyclerviewForum;

  @NonNull
  public final SwipeRecyclerView recyclerviewLogbook;

  @NonNull
  public final RadioGroup rgCommunity;

  private FragmentCommunityBinding(@NonNull LinearLayout rootView, @NonNull Button btnForum,
      @NonNull Button btnLogbook, @NonNull ImageButton ibAdd, @NonNull ImageButton ibSearch,
      @NonNull SwipeRefreshLayout layoutRefreshForum,
      @NonNull SwipeRefreshLayout layoutRefreshLogbook, @NonNull RadioButton rbForum,
      @NonNull RadioButton rbLogbook, @NonNull SwipeRecyclerView recyclerviewForum,
      @NonNull SwipeRecyclerView recyclerviewLogbook, @NonNull RadioGroup rgCommunity) {
    this.rootView = rootView;
    this.btnForum = btnForum;
    this.btnLogbook = btnLogbook;
    this.ibAdd = ibAdd;
    this.ibSearch = ibSearch;
    this.layoutRefreshForum = layoutRefreshForum;
    this.layoutRefreshLogbook = layoutRefreshLogbook;
    this.rbForum = rbForum;
    this.rbLogbook = rbLogbook;
    this.recyclerviewForum = recyclerviewForum;
    this.recyclerviewLogbook = recyclerviewLogbook;
    this.rgCommunity = rgCommunity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes have no container to resolve against;
    // pass a parent through the other overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never handed to the inflater; the root is added manually below, so a true
    // flag with a null parent fails in addView with NullPointerException.
    View root = inflater.inflate(R.layout.fragment_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommunityBinding bind(@NonNull View rootView) {
    // Look up each required view in turn; leave the block with the id of the first missing one.
    int id;
    missingId: {
      // Lookups run in the order listed, and id always holds the id being searched. If, say,
      // rb_forum is absent, the exception names rb_forum even when later views are also missing.
      id = R.id.btn_forum;
      Button btnForum = ViewBindings.findChildViewById(rootView, id);
      if (btnForum == null) {
        break missingId;
      }

      id = R.id.btn_logbook;
      Button btnLogbook = ViewBindings.findChildViewById(rootView, id);
      if (btnLogbook == null) {
        break missingId;
      }

      id = R.id.ib_add;
      ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
        break missingId;
      }

      id = R.id.ib_search;
      ImageButton ibSearch = ViewBindings.findChildViewById(rootView, id);
      if (ibSearch == null) {
        break missingId;
      }

      id = R.id.layout_refresh_forum;
      SwipeRefreshLayout layoutRefreshForum = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshForum == null) {
        break missingId;
      }

      id = R.id.layout_refresh_logbook;
      SwipeRefreshLayout layoutRefreshLogbook = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshLogbook == null) {
        break missingId;
      }

      id = R.id.rb_forum;
      RadioButton rbForum = ViewBindings.findChildViewById(rootView, id);
      if (rbForum == null) {
        break missingId;
      }

      id = R.id.rb_logbook;
      RadioButton rbLogbook = ViewBindings.findChildViewById(rootView, id);
      if (rbLogbook == null) {
        break missingId;
      }

      id = R.id.recyclerview_forum;
      // The found view is cast to SwipeRecyclerView on assignment, so a view with this id of a
      // plain RecyclerView type would throw ClassCastException rather than take the missing-view
      // path.
      SwipeRecyclerView recyclerviewForum = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewForum == null) {
        break missingId;
      }

      id = R.id.recyclerview_logbook;
      SwipeRecyclerView recyclerviewLogbook = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewLogbook == null) {
        break missingId;
      }

      id = R.id.rg_community;
      RadioGroup rgCommunity = ViewBindings.findChildViewById(rootView, id);
      if (rgCommunity == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned non-null; the cast of rootView to
      // LinearLayout throws ClassCastException for any other root type.
      return new FragmentCommunityBinding((LinearLayout) rootView, btnForum, btnLogbook, ibAdd,
          ibSearch, layoutRefreshForum, layoutRefreshLogbook, rbForum, rbLogbook, recyclerviewForum,
          recyclerviewLogbook, rgCommunity);
    }
    // Converts the failing numeric id to its resource name for the message, so the error
    // identifies the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
