/*
 * Wraps the fragment_activity layout so callers reach its views through typed fields instead of id
 * lookups. Both inflate overloads build the layout and pass its root to bind. bind looks up ten
 * child views in a fixed order and builds the binding only when every one is found. A missing view
 * ends in a NullPointerException naming its id. The root must be a LinearLayout, and each field is
 * set once in the private constructor.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class FragmentActivityBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, whose return type is narrowed to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFollowing;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibImage;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final LinearLayout llNew;

  @NonNull
  public final NestedScrollView nestedSV;

  /**
   * Typed as SwipeRecyclerView, so whatever view carries the recyclerview id must be that class.
   * Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView recyclerview;

  @NonNull
  public final TextView tvContent;

  /**
   * Private, so bind is the only way to create an instance, and every instance holds all ten views
   * non-null.
   */
  private FragmentActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnFollowing,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibImage, @NonNull ImageView ivLike,
      @NonNull ImageView ivPhoto, @NonNull SwipeRefreshLayout layoutRefresh,
      @NonNull LinearLayout llNew, @NonNull NestedScrollView nestedSV,
      @NonNull SwipeRecyclerView recyclerview, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnFollowing = btnFollowing;
    this.ibBack = ibBack;
    this.ibImage = ibImage;
    this.ivLike = ivLike;
    this.ivPhoto = ivPhoto;
    this.layoutRefresh = layoutRefresh;
    this.llNew = llNew;
    this.nestedSV = nestedSV;
    this.recyclerview = recyclerview;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root has
    // none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from parent
    // while still returning the layout's own root, not parent. Attaching happens on the next line
    // instead, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order only matters for the error. If both ib_back and tv_content are absent, the
      // ib_back lookup breaks first, so ib_back is the name reported.
      id = R.id.btn_following;
      Button btnFollowing = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowing == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_image;
      ImageButton ibImage = ViewBindings.findChildViewById(rootView, id);
      if (ibImage == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.ll_new;
      LinearLayout llNew = ViewBindings.findChildViewById(rootView, id);
      if (llNew == null) {
        break missingId;
      }

      id = R.id.nestedSV;
      NestedScrollView nestedSV = ViewBindings.findChildViewById(rootView, id);
      if (nestedSV == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      SwipeRecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout. Any other root throws
      // ClassCastException here, after all ten lookups have succeeded.
      return new FragmentActivityBinding((LinearLayout) rootView, btnFollowing, ibBack, ibImage,
          ivLike, ivPhoto, layoutRefresh, llNew, nestedSV, recyclerview, tvContent);
    }
    // Reached only through a break, so id still holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
