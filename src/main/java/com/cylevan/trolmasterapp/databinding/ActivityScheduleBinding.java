/*
 * Binds the eleven ID-bearing views of the activity_schedule layout to final fields: a
 * HorizontalScrollView, an ImageButton, a RadioGroup, two RadioButtons, four RecyclerViews and two
 * TextViews. inflate creates the tree from the layout, attaches it to a parent only on request,
 * and passes its root to bind. bind finds every view by ID in a fixed order. It either returns a
 * fully filled object or throws a NullPointerException naming the first ID not found.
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

/**
 * A view binding class for the layout R.layout.activity_schedule.
 *
 * This class contains direct references to all views that have an ID in the corresponding layout, and binding
 * logic to initialize this class with a given view hierarchy.
 */
public final class ActivityScheduleBinding implements ViewBinding {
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

  /**
   * Held as a field of its own beside rbHour and rbMin. The binding does not link the three; it
   * only requires that each ID exists under the root.
   */
  @NonNull
  public final RadioGroup rgTime;

  @NonNull
  public final TextView tvRecycle;

  @NonNull
  public final TextView tvSchedule;

  /**
   * Only bind calls this, and only once all eleven lookups have returned non-null views.
   */
  private ActivityScheduleBinding(@NonNull LinearLayout rootView,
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
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent serves only for the root's layout
    // params. addView below attaches when asked, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View rootView) {
    int id;
    // A miss breaks out of this labeled block with id holding the ID just tried. For example, if
    // recycler_data is absent, the four earlier lookups passed, the error names recycler_data, and
    // later views are never looked up.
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

      // The cast requires a LinearLayout root; any other type raises ClassCastException.
      return new ActivityScheduleBinding((LinearLayout) rootView, horizontalScrollview, ibBack,
          rbHour, rbMin, recyclerBottom, recyclerData, recyclerLeft, recyclerTop, rgTime, tvRecycle,
          tvSchedule);
    }
    // Turns the numeric ID into its resource name, so the exception message reads as
    // package:type/entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
