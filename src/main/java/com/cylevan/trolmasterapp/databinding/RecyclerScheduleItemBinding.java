/*
 * Binds the recycler_schedule_item layout, a LinearLayout root with three Buttons and a
 * SwitchCompat, into final fields. The inflate overloads create the view tree, and bind then
 * resolves every child by ID. A missing child aborts with a NullPointerException that names its
 * resource. Because each field is set once in the private constructor, a binding never points at a
 * partial set of views.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class RecyclerScheduleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMin;

  @NonNull
  public final Button btnSec;

  @NonNull
  public final Button btnStartTime;

  @NonNull
  public final SwitchCompat switchOpen;

  private RecyclerScheduleItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnMin,
      @NonNull Button btnSec, @NonNull Button btnStartTime, @NonNull SwitchCompat switchOpen) {
    this.rootView = rootView;
    this.btnMin = btnMin;
    this.btnSec = btnSec;
    this.btnStartTime = btnStartTime;
    this.switchOpen = switchOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScheduleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScheduleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, with parent supplying layout params, and is added only
    // when the flag asks for it.
    View root = inflater.inflate(R.layout.recycler_schedule_item, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScheduleItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    // Lookups run in a fixed order: btn_min, btn_sec, btn_start_time, switch_open. When several
    // are missing, only the first in this order is reported.
    missingId: {
      id = R.id.btn_min;
      Button btnMin = ViewBindings.findChildViewById(rootView, id);
      if (btnMin == null) {
        break missingId;
      }

      id = R.id.btn_sec;
      Button btnSec = ViewBindings.findChildViewById(rootView, id);
      if (btnSec == null) {
        break missingId;
      }

      id = R.id.btn_start_time;
      Button btnStartTime = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTime == null) {
        break missingId;
      }

      id = R.id.switch_open;
      // The result is cast to SwitchCompat, so a view with this ID of another type fails with
      // ClassCastException, not the missing-ID message.
      SwitchCompat switchOpen = ViewBindings.findChildViewById(rootView, id);
      if (switchOpen == null) {
        break missingId;
      }

      // Needs a LinearLayout root; any other root type throws ClassCastException at this cast
      // after all children were found.
      return new RecyclerScheduleItemBinding((LinearLayout) rootView, btnMin, btnSec, btnStartTime,
          switchOpen);
    }
    // id still holds the ID whose lookup returned null, so the message names the view that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
