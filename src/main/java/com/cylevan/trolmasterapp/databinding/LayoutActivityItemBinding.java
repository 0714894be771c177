/*
 * Collects the five child views of the layout_activity_item layout, a Button, an ImageButton, two
 * ImageViews and a TextView under a LinearLayout root, into one holder. The inflate overloads
 * inflate the layout, optionally attach it to a parent, and then pass the root to bind; bind can
 * also wrap an existing tree. bind checks the children one by one in a fixed order and throws on
 * the first one it cannot find, naming that id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class LayoutActivityItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFollowing;

  @NonNull
  public final ImageButton ibImage;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView tvContent;

  private LayoutActivityItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnFollowing,
      @NonNull ImageButton ibImage, @NonNull ImageView ivLike, @NonNull ImageView ivPhoto,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btnFollowing = btnFollowing;
    this.ibImage = ibImage;
    this.ivLike = ivLike;
    this.ivPhoto = ivPhoto;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attaching, when requested, is done by addView below so
    // that bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.layout_activity_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The five lookups run in the order btn_following, ib_image, iv_like, iv_photo, tv_content;
    // because each one overwrites id before searching, a miss leaves the failing id for the
    // message below.
    missingId: {
      id = R.id.btn_following;
      Button btnFollowing = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowing == null) {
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

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The constructor is private, so bind is the only way shown to build an instance, and it
      // runs only after all five views were found.
      return new LayoutActivityItemBinding((LinearLayout) rootView, btnFollowing, ibImage, ivLike,
          ivPhoto, tvContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the
    // NullPointerException names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
