/*
 * Binds one setpoint list row: inflate loads the row layout and passes the new view to bind, which
 * finds five TextViews by id and stores them with the LinearLayout root in final fields. bind also
 * works on a view inflated elsewhere. Lookups run in a fixed order, and the first miss ends
 * binding with a NullPointerException naming that id, so an instance exists only when every child
 * was found.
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

public final class RecyclerTentSetpointItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDayUnit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNight;

  @NonNull
  public final TextView tvNightUnit;

  private RecyclerTentSetpointItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDay,
      @NonNull TextView tvDayUnit, @NonNull TextView tvName, @NonNull TextView tvNight,
      @NonNull TextView tvNightUnit) {
    this.rootView = rootView;
    this.tvDay = tvDay;
    this.tvDayUnit = tvDayUnit;
    this.tvName = tvName;
    this.tvNight = tvNight;
    this.tvNightUnit = tvNightUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTentSetpointItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerTentSetpointItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the row's layout params suit it. The inflater always gets
    // false, so root is the row itself, and attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.recycler_tent_setpoint_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerTentSetpointItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // A miss breaks to the throw after this block, while success returns from inside it. Example:
    // if tv_day is found and tv_day_unit is missing, id is R.id.tv_day_unit at the break.
    missingId: {
      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_day_unit;
      TextView tvDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_night;
      TextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.tv_night_unit;
      TextView tvNightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNightUnit == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout; otherwise this cast throws
      // ClassCastException.
      return new RecyclerTentSetpointItemBinding((LinearLayout) rootView, tvDay, tvDayUnit, tvName,
          tvNight, tvNightUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
