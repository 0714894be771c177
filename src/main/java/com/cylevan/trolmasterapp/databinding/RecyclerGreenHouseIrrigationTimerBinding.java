/*
 * Wraps the recycler_green_house_irrigation_timer layout, a LinearLayout root with one
 * SwitchCompat and three TextViews. Each view is found once by ID and kept in a final field, so
 * row code reads the fields instead of searching again. Both inflate overloads end in bind, and
 * bind can also wrap a view inflated elsewhere. If any of the four IDs is absent, bind throws
 * rather than returning a partial binding.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class RecyclerGreenHouseIrrigationTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchTime;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvOnAt;

  @NonNull
  public final TextView tvSec;

  private RecyclerGreenHouseIrrigationTimerBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchTime, @NonNull TextView tvMin, @NonNull TextView tvOnAt,
      @NonNull TextView tvSec) {
    this.rootView = rootView;
    this.switchTime = switchTime;
    this.tvMin = tvMin;
    this.tvOnAt = tvOnAt;
    this.tvSec = tvSec;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerGreenHouseIrrigationTimerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root is left detached and the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGreenHouseIrrigationTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the row itself rather than parent, and attaching is then
    // done by hand. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.recycler_green_house_irrigation_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGreenHouseIrrigationTimerBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.switch_time;
      SwitchCompat switchTime = ViewBindings.findChildViewById(rootView, id);
      if (switchTime == null) {
        break missingId;
      }

      id = R.id.tv_min;
      TextView tvMin = ViewBindings.findChildViewById(rootView, id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tv_on_at;
      TextView tvOnAt = ViewBindings.findChildViewById(rootView, id);
      if (tvOnAt == null) {
        break missingId;
      }

      id = R.id.tv_sec;
      TextView tvSec = ViewBindings.findChildViewById(rootView, id);
      if (tvSec == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new RecyclerGreenHouseIrrigationTimerBinding((LinearLayout) rootView, switchTime,
          tvMin, tvOnAt, tvSec);
    }
    // id holds the first failing ID. For example, a row lacking tv_min breaks out with id =
    // R.id.tv_min, so tv_on_at and tv_sec are never checked and the message names tv_min.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
