/*
 * Binds the inflated schedule-row layout that carries a volume button to typed references: five
 * buttons, one switch and two text views under a LinearLayout root. Control runs from either
 * inflate overload into bind, which finds each child by ID. If all are found, bind passes them to
 * the private constructor; otherwise it stops at the first missing one and throws with its
 * resource name. The resulting fields are final, so a binding always points at the views of the
 * one row it was built from.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * Uses the same btn_delete, btn_interval_time, btn_repeat, btn_start_at, switch_enable, tv_end_at
 * and tv_number IDs as the time-item binding. Lookups are scoped to the given root, so each shared
 * constant finds this row's own view.
 */
public final class LayoutAquaPlusNewPumpValveScheduleVolumeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnIntervalTime;

  @NonNull
  public final AppCompatButton btnRepeat;

  @NonNull
  public final AppCompatButton btnStartAt;

  @NonNull
  public final AppCompatButton btnVolume;

  @NonNull
  public final SwitchCompat switchEnable;

  @NonNull
  public final TextView tvEndAt;

  @NonNull
  public final TextView tvNumber;

  private LayoutAquaPlusNewPumpValveScheduleVolumeItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDelete, @NonNull AppCompatButton btnIntervalTime,
      @NonNull AppCompatButton btnRepeat, @NonNull AppCompatButton btnStartAt,
      @NonNull AppCompatButton btnVolume, @NonNull SwitchCompat switchEnable,
      @NonNull TextView tvEndAt, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnIntervalTime = btnIntervalTime;
    this.btnRepeat = btnRepeat;
    this.btnStartAt = btnStartAt;
    this.btnVolume = btnVolume;
    this.switchEnable = switchEnable;
    this.tvEndAt = tvEndAt;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAquaPlusNewPumpValveScheduleVolumeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Leaves the row unattached, and with no parent the root's XML layout params are not applied
    // until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAquaPlusNewPumpValveScheduleVolumeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself, so the method can return the row root instead of the
    // parent; attaching happens below with addView. A null parent with attachToParent true fails
    // at that addView call.
    View root = inflater.inflate(R.layout.layout_aqua_plus_new_pump_valve_schedule_volume_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAquaPlusNewPumpValveScheduleVolumeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_interval_time;
      AppCompatButton btnIntervalTime = ViewBindings.findChildViewById(rootView, id);
      if (btnIntervalTime == null) {
        break missingId;
      }

      id = R.id.btn_repeat;
      AppCompatButton btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btn_start_at;
      AppCompatButton btnStartAt = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAt == null) {
        break missingId;
      }

      // Looked up fifth, after btn_start_at: if both btn_start_at and btn_volume are absent, the
      // message names btn_start_at.
      id = R.id.btn_volume;
      AppCompatButton btnVolume = ViewBindings.findChildViewById(rootView, id);
      if (btnVolume == null) {
        break missingId;
      }

      id = R.id.switch_enable;
      SwitchCompat switchEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchEnable == null) {
        break missingId;
      }

      id = R.id.tv_end_at;
      TextView tvEndAt = ViewBindings.findChildViewById(rootView, id);
      if (tvEndAt == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The constructor takes its views by position only, five of them AppCompatButtons. Swapping
      // two button arguments still compiles but wires the wrong button to a field, so keep this
      // call in step with the constructor's parameter order.
      return new LayoutAquaPlusNewPumpValveScheduleVolumeItemBinding((LinearLayout) rootView,
          btnDelete, btnIntervalTime, btnRepeat, btnStartAt, btnVolume, switchEnable, tvEndAt,
          tvNumber);
    }
    // The message names the first missing view in lookup order, e.g.
    // "com.cylevan.trolmasterapp:id/btn_volume".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
