/*
 * Binds the eight views of the fragment_product layout: a search EditText, an ImageButton, a
 * SwipeRefreshLayout, a NestedScrollView, a RecyclerView, a SwipeRecyclerView from an external
 * library, a TextView and a plain View. inflate creates the layout and passes its root to bind,
 * which finds each view by id in a fixed order and only then builds the object. If any lookup
 * returns null, bind throws with that view's resource name.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentProductBinding implements ViewBinding {
  /**
   * The layout's top view, cast to LinearLayout in bind and returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final NestedScrollView nestedSV;

  @NonNull
  public final RecyclerView recyclerTags;

  /**
   * Typed as SwipeRecyclerView, so the view with id recyclerview must be of that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView recyclerview;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so any widget may carry the view id; bind checks only that it
   * exists.
   */
  @NonNull
  public final View view;

  private FragmentProductBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageButton ibBack, @NonNull SwipeRefreshLayout layoutRefresh,
      @NonNull NestedScrollView nestedSV, @NonNull RecyclerView recyclerTags,
      @NonNull SwipeRecyclerView recyclerview, @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ibBack = ibBack;
    this.layoutRefresh = layoutRefresh;
    this.nestedSV = nestedSV;
    this.recyclerTags = recyclerTags;
    this.recyclerview = recyclerview;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the inflater returns the layout's own root; parent
    // serves only to build its layout params.
    View root = inflater.inflate(R.layout.fragment_product, parent, false);
    // Attached by hand after inflating; parent must be non-null when attachToParent is true, or
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed lookup breaks out of this block with id holding the missing view's id. For example,
    // if only nestedSV is absent, three lookups succeed, id becomes R.id.nestedSV, and the message
    // names it.
    missingId: {
      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.nestedSV;
      NestedScrollView nestedSV = ViewBindings.findChildViewById(rootView, id);
      if (nestedSV == null) {
        break missingId;
      }

      id = R.id.recycler_tags;
      RecyclerView recyclerTags = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTags == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      SwipeRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when all eight lookups have found a view; rootView must be a LinearLayout, or
      // this cast throws ClassCastException.
      return new FragmentProductBinding((LinearLayout) rootView, etSearch, ibBack, layoutRefresh,
          nestedSV, recyclerTags, recyclerview, tvTitle, view);
    }
    // Turns the id left by the failed lookup into its resource name so the message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
