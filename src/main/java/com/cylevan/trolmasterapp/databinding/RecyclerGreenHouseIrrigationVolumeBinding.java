/*
 * Wraps the recycler_green_house_irrigation_volume layout, whose LinearLayout root holds a
 * SwitchCompat and three TextViews. bind resolves the views once and exposes them as final fields.
 * The inflate overloads create the layout and then delegate to bind. Any absent ID aborts with an
 * exception naming that ID.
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

public final class RecyclerGreenHouseIrrigationVolumeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchTime;

  @NonNull
  public final TextView tvOnAt;

  @NonNull
  public final TextView tvVolume;

  @NonNull
  public final TextView tvVolumeUnit;

  private RecyclerGreenHouseIrrigationVolumeBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchTime, @NonNull TextView tvOnAt, @NonNull TextView tvVolume,
      @NonNull TextView tvVolumeUnit) {
    this.rootView = rootView;
    this.switchTime = switchTime;
    this.tvOnAt = tvOnAt;
    this.tvVolume = tvVolume;
    this.tvVolumeUnit = tvVolumeUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerGreenHouseIrrigationVolumeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached, so the caller must place getRoot() in
    // the view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGreenHouseIrrigationVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here makes inflate return the new root instead of parent, so bind receives the row
    // itself. When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.recycler_green_house_irrigation_volume, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGreenHouseIrrigationVolumeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.switch_time;
      // findChildViewById returns null when no child carries the ID, which sends control to the
      // throw below. A child of another class at this ID instead fails the implicit cast with
      // ClassCastException.
      SwitchCompat switchTime = ViewBindings.findChildViewById(rootView, id);
      if (switchTime == null) {
        break missingId;
      }

      id = R.id.tv_on_at;
      TextView tvOnAt = ViewBindings.findChildViewById(rootView, id);
      if (tvOnAt == null) {
        break missingId;
      }

      id = R.id.tv_volume;
      TextView tvVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvVolume == null) {
        break missingId;
      }

      id = R.id.tv_volume_unit;
      TextView tvVolumeUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVolumeUnit == null) {
        break missingId;
      }

      return new RecyclerGreenHouseIrrigationVolumeBinding((LinearLayout) rootView, switchTime,
          tvOnAt, tvVolume, tvVolumeUnit);
    }
    // If only tv_volume_unit is absent, the first three lookups pass and id ends as
    // R.id.tv_volume_unit. getResourceName then turns it into the full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
