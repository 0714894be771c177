/*
 * Wraps the recycler_schedule_data_item layout, whose LinearLayout root holds a nested
 * LinearLayout and five TextViews, and keeps each one in a final field so callers skip repeated
 * lookups. inflate builds the view tree and hands it to bind. bind looks up each child by ID in a
 * fixed order and throws at the first one that is absent. The root is exposed twice, through
 * getRoot() and through llSchDataAll.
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

public final class RecyclerScheduleDataItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llSchData;

  /**
   * Not a child view: bind fills it by casting the root, so it is the same object that getRoot()
   * returns.
   */
  @NonNull
  public final LinearLayout llSchDataAll;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDur;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvUnit;

  private RecyclerScheduleDataItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSchData, @NonNull LinearLayout llSchDataAll,
      @NonNull TextView tvAmount, @NonNull TextView tvDur, @NonNull TextView tvDuration,
      @NonNull TextView tvStartTime, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.llSchData = llSchData;
    this.llSchDataAll = llSchDataAll;
    this.tvAmount = tvAmount;
    this.tvDur = tvDur;
    this.tvDuration = tvDuration;
    this.tvStartTime = tvStartTime;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScheduleDataItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScheduleDataItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params; the
    // flag below decides about attaching.
    View root = inflater.inflate(R.layout.recycler_schedule_data_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScheduleDataItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    // id always holds the last ID tried, so after a break it names the view that is missing. For
    // example, if tv_dur is absent, id is still R.id.tv_dur when the code after the block looks up
    // its name.
    missingId: {
      id = R.id.ll_sch_data;
      LinearLayout llSchData = ViewBindings.findChildViewById(rootView, id);
      if (llSchData == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is taken by cast
      // instead. A root that is not a LinearLayout throws ClassCastException here, not the
      // missing-ID error.
      LinearLayout llSchDataAll = (LinearLayout) rootView;

      id = R.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tv_dur;
      TextView tvDur = ViewBindings.findChildViewById(rootView, id);
      if (tvDur == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the root cast is done again for the rootView
      // field.
      return new RecyclerScheduleDataItemBinding((LinearLayout) rootView, llSchData, llSchDataAll,
          tvAmount, tvDur, tvDuration, tvStartTime, tvUnit);
    }
    // getResourceName turns the numeric ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
