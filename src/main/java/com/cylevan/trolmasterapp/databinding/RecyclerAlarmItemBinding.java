/*
 * Holds direct references to the child views of the recycler_alarm_item layout, a ConstraintLayout
 * row with a divider, a LinearLayout and two text views. Either inflate overload builds the view
 * tree and passes its root to bind. bind looks up every required child by id and calls the private
 * constructor only when all five are found; otherwise it throws a NullPointerException naming the
 * first missing id. Callers read the public fields instead of searching the row again, and getRoot
 * returns the top view.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class RecyclerAlarmItemBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so that getRoot can return that narrower type instead of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view4;

  private RecyclerAlarmItemBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull LinearLayout linearLayout, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View view4) {
    this.rootView = rootView;
    this.line = line;
    this.linearLayout = linearLayout;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerAlarmItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAlarmItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout's own root rather than the
    // parent. The parent is still used for layout params, and attaching is done by hand so that
    // bind receives that root.
    View root = inflater.inflate(R.layout.recycler_alarm_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerAlarmItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.line;
      @NonNull View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      @NonNull LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Lookups run in field order, so if both tv_time and tv_title are absent the exception names
      // tv_time.
      id = R.id.tv_time;
      @NonNull TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      @NonNull TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view4;
      @NonNull View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new RecyclerAlarmItemBinding((ConstraintLayout) rootView, line, linearLayout, tvTime,
          tvTitle, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the full resource, e.g. "Missing required view with ID:
    // com.cylevan.trolmasterapp:id/line".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
