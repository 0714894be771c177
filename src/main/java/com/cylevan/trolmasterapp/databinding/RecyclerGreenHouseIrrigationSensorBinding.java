/*
 * Binds the irrigation sensor row, made of a LinearLayout, a SwitchCompat and five text views, all
 * found by ID under the root. inflate creates the views and bind collects all seven, in the order
 * they are declared, before building the holder. Any absent child makes bind throw, so a returned
 * holder has every field set.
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

public final class RecyclerGreenHouseIrrigationSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by ID under the root, so it is a separate view from rootView.
   */
  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final SwitchCompat switchTime;

  @NonNull
  public final TextView tvEndAt;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvOnAt;

  @NonNull
  public final TextView tvSec;

  @NonNull
  public final TextView tvSetpoint;

  private RecyclerGreenHouseIrrigationSensorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTime, @NonNull SwitchCompat switchTime, @NonNull TextView tvEndAt,
      @NonNull TextView tvMin, @NonNull TextView tvOnAt, @NonNull TextView tvSec,
      @NonNull TextView tvSetpoint) {
    this.rootView = rootView;
    this.llTime = llTime;
    this.switchTime = switchTime;
    this.tvEndAt = tvEndAt;
    this.tvMin = tvMin;
    this.tvOnAt = tvOnAt;
    this.tvSec = tvSec;
    this.tvSetpoint = tvSetpoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerGreenHouseIrrigationSensorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the root's layout params then come from no
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGreenHouseIrrigationSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; addView below attaches only if asked, so a true
    // flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.recycler_green_house_irrigation_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGreenHouseIrrigationSensorBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break leaves it naming the absent view; with the
    // first six children present and tv_setpoint absent, the message names tv_setpoint.
    missingId: {
      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.switch_time;
      // A view with this ID of another type fails the typed assignment with ClassCastException
      // instead of the absent-view error.
      SwitchCompat switchTime = ViewBindings.findChildViewById(rootView, id);
      if (switchTime == null) {
        break missingId;
      }

      id = R.id.tv_end_at;
      TextView tvEndAt = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAt == null) {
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

      id = R.id.tv_setpoint;
      TextView tvSetpoint = ViewBindings.findChildViewById(rootView, id);
      if (tvSetpoint == null) {
        break missingId;
      }

      return new RecyclerGreenHouseIrrigationSensorBinding((LinearLayout) rootView, llTime,
          switchTime, tvEndAt, tvMin, tvOnAt, tvSec, tvSetpoint);
    }
    // Reached only by a break; the exception message appends the resource name of the first absent
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
