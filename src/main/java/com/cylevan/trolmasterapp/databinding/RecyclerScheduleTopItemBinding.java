/*
 * Binds the recycler_schedule_top_item layout, a LinearLayout root with two TextViews. The root is
 * exposed both as getRoot() and as llSchTop. inflate creates the tree and passes it to bind, which
 * casts the root and then looks up two children by ID. The first missing child stops binding with
 * a NullPointerException naming it.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class RecyclerScheduleTopItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The root itself, taken by cast in bind, not a separate child.
   */
  @NonNull
  public final LinearLayout llSchTop;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvTime;

  private RecyclerScheduleTopItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSchTop, @NonNull TextView tvCurrent, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llSchTop = llSchTop;
    this.tvCurrent = tvCurrent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScheduleTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScheduleTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached; attaching depends on the flag.
    View root = inflater.inflate(R.layout.recycler_schedule_top_item, parent, false);
    // parent cannot be null here when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScheduleTopItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-LinearLayout root throws ClassCastException,
      // not the missing-ID error.
      LinearLayout llSchTop = (LinearLayout) rootView;

      // Only two children are checked: tv_current, then tv_time.
      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new RecyclerScheduleTopItemBinding((LinearLayout) rootView, llSchTop, tvCurrent,
          tvTime);
    }
    // After a break, id holds the ID that was not found, which becomes the readable name in the
    // exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
