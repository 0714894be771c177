/*
 * Wraps the inflated recycler_schedule_bottom_item layout and exposes only its root view. No child
 * lookups happen, so binding cannot fail on a missing ID. Both inflate overloads end in bind, so
 * an inflated view and an existing view come out the same way.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylevan.trolmasterapp.R;

public final class RecyclerScheduleBottomItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * The same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final View llSchBottom;

  private RecyclerScheduleBottomItemBinding(@NonNull View rootView, @NonNull View llSchBottom) {
    this.rootView = rootView;
    this.llSchBottom = llSchBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScheduleBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScheduleBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets layout params from it; whether to attach is left to
    // the flag below.
    View root = inflater.inflate(R.layout.recycler_schedule_bottom_item, parent, false);
    // If the flag is true and parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScheduleBottomItemBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check fails early and names the
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new RecyclerScheduleBottomItemBinding(rootView, rootView);
  }
}
