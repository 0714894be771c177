/*
 * Binds the popu_tent_device_program_schedule layout, whose six required children are two buttons
 * and four WheelView fields: wvDurationMin, wvDurationSec, wvOnAtHour and wvOnAtMin. inflate
 * creates the tree and delegates to bind, which finds each child by id under the root. bind stops
 * at the first absent child and otherwise wraps the root and all six views in one final holder.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public final class PopuTentDeviceProgramScheduleBinding implements ViewBinding {
  /**
   * The LinearLayout root; getRoot returns this same instance on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final WheelView wvDurationMin;

  @NonNull
  public final WheelView wvDurationSec;

  @NonNull
  public final WheelView wvOnAtHour;

  @NonNull
  public final WheelView wvOnAtMin;

  /**
   * Takes views already verified by bind; nothing here checks them again.
   */
  private PopuTentDeviceProgramScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull WheelView wvDurationMin,
      @NonNull WheelView wvDurationSec, @NonNull WheelView wvOnAtHour,
      @NonNull WheelView wvOnAtMin) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.wvDurationMin = wvDurationMin;
    this.wvDurationSec = wvDurationSec;
    this.wvOnAtHour = wvOnAtHour;
    this.wvOnAtMin = wvOnAtMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuTentDeviceProgramScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is left detached and without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuTentDeviceProgramScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_tent_device_program_schedule, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and then parent must not be null or addView
      // throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuTentDeviceProgramScheduleBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Order matters only for the error. With wv_on_at_hour and btn_cancel both missing, the break
    // happens at btn_cancel, the first lookup, and that name is reported.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.wv_duration_min;
      WheelView wvDurationMin = ViewBindings.findChildViewById(rootView, id);
      if (wvDurationMin == null) {
        break missingId;
      }

      id = R.id.wv_duration_sec;
      WheelView wvDurationSec = ViewBindings.findChildViewById(rootView, id);
      if (wvDurationSec == null) {
        break missingId;
      }

      id = R.id.wv_on_at_hour;
      WheelView wvOnAtHour = ViewBindings.findChildViewById(rootView, id);
      if (wvOnAtHour == null) {
        break missingId;
      }

      id = R.id.wv_on_at_min;
      WheelView wvOnAtMin = ViewBindings.findChildViewById(rootView, id);
      if (wvOnAtMin == null) {
        break missingId;
      }

      // Reached once all six lookups return non-null views; the root must be a LinearLayout or the
      // cast throws.
      return new PopuTentDeviceProgramScheduleBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, wvDurationMin, wvDurationSec, wvOnAtHour, wvOnAtMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
