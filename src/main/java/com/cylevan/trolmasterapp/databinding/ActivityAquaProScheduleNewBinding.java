/*
 * Gives typed access to the views of the activity_aqua_pro_schedule_new layout, whose root is a
 * LinearLayout. Both inflate overloads end in bind, which looks up every required child by ID. It
 * builds an instance only when all of them are found, and otherwise throws, naming the first
 * absent view. The constructor is private, so bind is the only way an instance is created, and the
 * final fields never change afterwards.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityAquaProScheduleNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollview;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RadioButton rbHour;

  @NonNull
  public final RadioButton rbMin;

  @NonNull
  public final RecyclerView recyclerBottom;

  @NonNull
  public final RecyclerView recyclerData;

  @NonNull
  public final RecyclerView recyclerLeft;

  @NonNull
  public final RecyclerView recyclerTop;

  @NonNull
  public final RadioGroup rgTime;

  @NonNull
  public final TextView tvRecycle;

  @NonNull
  public final TextView tvSchedule;

  /**
   * Receives only views that bind has already checked for null, and stores them without further
   * checks.
   */
  private ActivityAquaProScheduleNewBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollview, @NonNull ImageButton ibBack,
      @NonNull RadioButton rbHour, @NonNull RadioButton rbMin, @NonNull RecyclerView recyclerBottom,
      @NonNull RecyclerView recyclerData, @NonNull RecyclerView recyclerLeft,
      @NonNull RecyclerView recyclerTop, @NonNull RadioGroup rgTime, @NonNull TextView tvRecycle,
      @NonNull TextView tvSchedule) {
    this.rootView = rootView;
    this.horizontalScrollview = horizontalScrollview;
    this.ibBack = ibBack;
    this.rbHour = rbHour;
    this.rbMin = rbMin;
    this.recyclerBottom = recyclerBottom;
    this.recyclerData = recyclerData;
    this.recyclerLeft = recyclerLeft;
    this.recyclerTop = recyclerTop;
    this.rgTime = rgTime;
    this.tvRecycle = tvRecycle;
    this.tvSchedule = tvSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAquaProScheduleNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root's layout parameters are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaProScheduleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so bind always receives the layout's own root rather than the
    // parent; a non-null parent still lets the root's layout parameters be built against it.
    View root = inflater.inflate(R.layout.activity_aqua_pro_schedule_new, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAquaProScheduleNewBinding bind(@NonNull View rootView) {
    // Always holds the ID of the lookup in progress, so after a break it names the view that was
    // not found.
    int id;
    // Each step breaks out of this labeled block on the first null and skips all later lookups;
    // for example, if both rb_hour and rb_min are absent, only rb_hour is reported.
    missingId: {
      id = R.id.horizontal_scrollview;
      HorizontalScrollView horizontalScrollview = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollview == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.rb_hour;
      RadioButton rbHour = ViewBindings.findChildViewById(rootView, id);
      if (rbHour == null) {
        break missingId;
      }

      id = R.id.rb_min;
      RadioButton rbMin = ViewBindings.findChildViewById(rootView, id);
      if (rbMin == null) {
        break missingId;
      }

      id = R.id.recycler_bottom;
      RecyclerView recyclerBottom = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBottom == null) {
        break missingId;
      }

      id = R.id.recycler_data;
      RecyclerView recyclerData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerData == null) {
        break missingId;
      }

      id = R.id.recycler_left;
      RecyclerView recyclerLeft = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLeft == null) {
        break missingId;
      }

      id = R.id.recycler_top;
      RecyclerView recyclerTop = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTop == null) {
        break missingId;
      }

      id = R.id.rg_time;
      RadioGroup rgTime = ViewBindings.findChildViewById(rootView, id);
      if (rgTime == null) {
        break missingId;
      }

      id = R.id.tv_recycle;
      TextView tvRecycle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecycle == null) {
        break missingId;
      }

      id = R.id.tv_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityAquaProScheduleNewBinding((LinearLayout) rootView, horizontalScrollview,
          ibBack, rbHour, rbMin, recyclerBottom, recyclerData, recyclerLeft, recyclerTop, rgTime,
          tvRecycle, tvSchedule);
    }
    // Turns the numeric ID into its resource name so the message is readable; the failure surfaces
    // as a NullPointerException even though it reports a layout mismatch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
