/*
 * Binds the five ID-bearing views of the activity_redminder layout to final fields of one object.
 * Both inflate overloads end in bind, and the one-argument form passes a null parent and no
 * attaching. bind looks each view up by ID in a fixed order. It either builds the object or
 * throws, naming the first ID it did not find.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.calendar.redminder.RedminderCalendarView;

/**
 * A view binding class for the layout R.layout.activity_redminder.
 *
 * This class contains direct references to all views that have an ID in the corresponding layout, and binding
 * logic to initialize this class with a given view hierarchy.
 */
public final class ActivityRedminderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RedminderCalendarView calendarView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibLast;

  @NonNull
  public final ImageButton ibNext;

  @NonNull
  public final TextView tvTime;

  /**
   * Only bind calls this, and only after checking that each view is non-null, so every field holds
   * a real view for the object's whole life.
   */
  private ActivityRedminderBinding(@NonNull LinearLayout rootView,
      @NonNull RedminderCalendarView calendarView, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibLast, @NonNull ImageButton ibNext, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.calendarView = calendarView;
    this.ibBack = ibBack;
    this.ibLast = ibLast;
    this.ibNext = ibNext;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRedminderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRedminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. Attaching is done
    // separately below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_redminder, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent, since this call is made on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRedminderBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the ID just tried, so the
    // code after the block reports the first absent view.
    missingId: {
      id = R.id.calendar_view;
      RedminderCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_last;
      ImageButton ibLast = ViewBindings.findChildViewById(rootView, id);
      if (ibLast == null) {
        break missingId;
      }

      id = R.id.ib_next;
      ImageButton ibNext = ViewBindings.findChildViewById(rootView, id);
      if (ibNext == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type raises ClassCastException here.
      return new ActivityRedminderBinding((LinearLayout) rootView, calendarView, ibBack, ibLast,
          ibNext, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
