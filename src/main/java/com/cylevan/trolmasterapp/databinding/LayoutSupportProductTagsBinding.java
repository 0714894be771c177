/*
 * Binds a layout whose only view is an ImageButton. The root itself is the tag button, so ibTag
 * and getRoot refer to the same object. inflate creates the view, and bind wraps it without any ID
 * lookup.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylevan.trolmasterapp.R;

public final class LayoutSupportProductTagsBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton ibTag;

  private LayoutSupportProductTagsBinding(@NonNull ImageButton rootView,
      @NonNull ImageButton ibTag) {
    this.rootView = rootView;
    this.ibTag = ibTag;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSupportProductTagsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSupportProductTagsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with false and adding the view by hand means the returned view is always the
    // button, whether or not it was attached.
    View root = inflater.inflate(R.layout.layout_support_product_tags, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSupportProductTagsBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException named after the argument, because no child
    // lookup touches rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts refer to the same object; a root that is not an ImageButton throws
    // ClassCastException here.
    ImageButton ibTag = (ImageButton) rootView;
    return new LayoutSupportProductTagsBinding((ImageButton) rootView, ibTag);
  }
}
