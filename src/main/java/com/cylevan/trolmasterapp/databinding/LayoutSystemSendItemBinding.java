/*
 * Binds a layout made of a lone TextView. tvName and getRoot return that same view, and bind does
 * only a null check and a cast, with no ID lookup.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.cylevan.trolmasterapp.R;

public final class LayoutSystemSendItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvName;

  private LayoutSystemSendItemBinding(@NonNull TextView rootView, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSystemSendItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSystemSendItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_system_send_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSystemSendItemBinding bind(@NonNull View rootView) {
    // The explicit check names the argument in the exception, because the cast alone would not.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the name view itself, so a non-TextView root throws ClassCastException here.
    TextView tvName = (TextView) rootView;
    return new LayoutSystemSendItemBinding((TextView) rootView, tvName);
  }
}
