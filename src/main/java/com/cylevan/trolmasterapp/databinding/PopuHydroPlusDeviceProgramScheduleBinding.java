/*
 * Inflates or binds the popu_hydro_plus_device_program_schedule layout and gives typed access to
 * its two Buttons and five WheelViews. The inflate overloads delegate to bind, which resolves all
 * seven ids in a fixed order and either returns the binding or throws for the first id that is
 * absent; there is no partial result.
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

public final class PopuHydroPlusDeviceProgramScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  /**
   * The three duration fields and the two on-at fields are separate WheelViews; the binding does
   * not combine their values.
   */
  @NonNull
  public final WheelView wvDurationHour;

  @NonNull
  public final WheelView wvDurationMin;

  @NonNull
  public final WheelView wvDurationSec;

  @NonNull
  public final WheelView wvOnAtHour;

  @NonNull
  public final WheelView wvOnAtMin;

  private PopuHydroPlusDeviceProgramScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull WheelView wvDurationHour,
      @NonNull WheelView wvDurationMin, @NonNull WheelView wvDurationSec,
      @NonNull WheelView wvOnAtHour, @NonNull WheelView wvOnAtMin) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.wvDurationHour = wvDurationHour;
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
  public static PopuHydroPlusDeviceProgramScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the root then has no layout
    // parameters until its container assigns them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuHydroPlusDeviceProgramScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_hydro_plus_device_program_schedule, parent, false);
    // parent must be non-null here; attachment is done by hand so inflate still returns the
    // layout's root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuHydroPlusDeviceProgramScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // Seven lookups run in order from btn_cancel to wv_on_at_min; if wv_duration_sec and
    // wv_on_at_hour are both missing, the break leaves id at R.id.wv_duration_sec, so fixing that
    // one can expose the next on a later run.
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

      id = R.id.wv_duration_hour;
      WheelView wvDurationHour = ViewBindings.findChildViewById(rootView, id);
      if (wvDurationHour == null) {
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

      // The cast assumes the layout's root element is a LinearLayout; a different root type throws
      // ClassCastException here.
      return new PopuHydroPlusDeviceProgramScheduleBinding((LinearLayout) rootView, btnCancel,
          btnConfirm, wvDurationHour, wvDurationMin, wvDurationSec, wvOnAtHour, wvOnAtMin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
