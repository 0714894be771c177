/*
 * Binds the inflated schedule-row layout, whose root is a LinearLayout, to typed references for
 * its five buttons, one switch and two text views. Both inflate overloads end in bind, which looks
 * up each view beneath the root. It then either builds the binding through the private constructor
 * or throws, naming the first absent ID. Callers reach the row through getRoot and the public
 * fields, which are final and never change after construction.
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
 * Only bind calls the private constructor, and only after every lookup has returned a view, so no
 * public field can hold null.
 */
public final class LayoutAquaPlusNewPumpValveScheduleTimeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnDelete;

  @NonNull
  public final AppCompatButton btnFeedingTime;

  @NonNull
  public final AppCompatButton btnIntervalTime;

  @NonNull
  public final AppCompatButton btnRepeat;

  @NonNull
  public final AppCompatButton btnStartAt;

  @NonNull
  public final SwitchCompat switchEnable;

  @NonNull
  public final TextView tvEndAt;

  @NonNull
  public final TextView tvNumber;

  private LayoutAquaPlusNewPumpValveScheduleTimeItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnDelete, @NonNull AppCompatButton btnFeedingTime,
      @NonNull AppCompatButton btnIntervalTime, @NonNull AppCompatButton btnRepeat,
      @NonNull AppCompatButton btnStartAt, @NonNull SwitchCompat switchEnable,
      @NonNull TextView tvEndAt, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnFeedingTime = btnFeedingTime;
    this.btnIntervalTime = btnIntervalTime;
    this.btnRepeat = btnRepeat;
    this.btnStartAt = btnStartAt;
    this.switchEnable = switchEnable;
    this.tvEndAt = tvEndAt;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received; the covariant type spares callers a cast
    // from View.
    return rootView;
  }

  @NonNull
  public static LayoutAquaPlusNewPumpValveScheduleTimeItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAquaPlusNewPumpValveScheduleTimeItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the row itself rather than the parent. The
    // parent is still passed so the row gets layout params suited to it.
    View root = inflater.inflate(R.layout.layout_aqua_plus_new_pump_valve_schedule_time_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAquaPlusNewPumpValveScheduleTimeItemBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block past the return and lands on the throw below, with
    // id still set to the view that was not found. The label and the later String share a name,
    // which Java allows because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.btn_delete;
      AppCompatButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_feeding_time;
      AppCompatButton btnFeedingTime = ViewBindings.findChildViewById(rootView, id);
      if (btnFeedingTime == null) {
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

      // The cast runs only after all eight lookups succeed, so a root that is not a LinearLayout
      // surfaces as a ClassCastException, not as a missing-view error.
      return new LayoutAquaPlusNewPumpValveScheduleTimeItemBinding((LinearLayout) rootView,
          btnDelete, btnFeedingTime, btnIntervalTime, btnRepeat, btnStartAt, switchEnable, tvEndAt,
          tvNumber);
    }
    // The full resource name reads like "com.cylevan.trolmasterapp:id/btn_delete". When several
    // views are missing, only the first in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
