/*
 * Binds the activity_aqua_pro_schedule layout's eleven required views to typed fields under a
 * LinearLayout root: a HorizontalScrollView, an ImageButton, two RadioButtons, a RadioGroup, four
 * RecyclerViews and two TextViews. Callers get an instance from inflate, which inflates the layout
 * and hands its root to bind, or from bind on a tree they already hold. bind resolves each id in a
 * fixed order and throws a NullPointerException naming the first one it cannot find, so a returned
 * instance never holds a null view.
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

public final class ActivityAquaProScheduleBinding implements ViewBinding {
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
   * Four parameters share RecyclerView and two share RadioButton, so the call in bind must keep
   * this order or views would land in the wrong fields with no compile error.
   */
  private ActivityAquaProScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollview, @NonNull ImageButton ibBack,
      @NonNull RadioButton rbHour, @NonNull RadioButton rbMin,
      @NonNull RecyclerView recyclerBottom, @NonNull RecyclerView recyclerData,
      @NonNull RecyclerView recyclerLeft, @NonNull RecyclerView recyclerTop,
      @NonNull RadioGroup rgTime, @NonNull TextView tvRecycle, @NonNull TextView tvSchedule) {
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

  /**
   * Same as inflate with a null parent and attachToParent false; the root is then neither attached
   * nor given layout parameters from a container.
   */
  @NonNull
  public static ActivityAquaProScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaProScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root itself, which bind needs; attaching,
    // if asked for, is done by addView below.
    View root = inflater.inflate(R.layout.activity_aqua_pro_schedule, parent, false);
    // With attachToParent true, a null parent makes addView throw before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAquaProScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id, so a break leaves id at the view that was missing; if
    // rg_time is absent while the eight views before it are found, id is R.id.rg_time and
    // tv_recycle and tv_schedule are never looked up.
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

      // Reached only after all eleven lookups succeed; the cast to LinearLayout throws
      // ClassCastException if the root is of another type.
      return new ActivityAquaProScheduleBinding((LinearLayout) rootView, horizontalScrollview,
          ibBack, rbHour, rbMin, recyclerBottom, recyclerData, recyclerLeft, recyclerTop, rgTime,
          tvRecycle, tvSchedule);
    }
    // Converts the id left by the break into its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
