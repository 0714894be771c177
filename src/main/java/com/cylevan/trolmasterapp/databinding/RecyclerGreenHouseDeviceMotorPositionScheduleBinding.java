/*
 * Binds the motor position schedule row: inflate creates the layout's views, and bind finds the
 * schedule switch and the ID and on-at text views under the root, returning them in one holder.
 * Lookups run in a fixed order, and the first missing view ends the bind with an exception naming
 * it.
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

public final class RecyclerGreenHouseDeviceMotorPositionScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchSchedule;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvOnAt;

  private RecyclerGreenHouseDeviceMotorPositionScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchSchedule, @NonNull TextView tvId, @NonNull TextView tvOnAt) {
    this.rootView = rootView;
    this.switchSchedule = switchSchedule;
    this.tvId = tvId;
    this.tvOnAt = tvOnAt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerGreenHouseDeviceMotorPositionScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGreenHouseDeviceMotorPositionScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the inflater derive layout params for the root, while false keeps the inflater
    // from attaching; attaching happens only through addView below.
    View root = inflater.inflate(R.layout.recycler_green_house_device_motor_position_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGreenHouseDeviceMotorPositionScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view it searched for, skipping the
    // constructor; with the switch present and tv_id absent, the message names tv_id.
    missingId: {
      id = R.id.switch_schedule;
      SwitchCompat switchSchedule = ViewBindings.findChildViewById(rootView, id);
      if (switchSchedule == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_on_at;
      TextView tvOnAt = ViewBindings.findChildViewById(rootView, id);
      if (tvOnAt == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here.
      return new RecyclerGreenHouseDeviceMotorPositionScheduleBinding((LinearLayout) rootView,
          switchSchedule, tvId, tvOnAt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
