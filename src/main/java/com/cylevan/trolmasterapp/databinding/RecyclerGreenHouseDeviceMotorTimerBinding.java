/*
 * Binds the motor timer row: inflate creates the layout's views and bind collects the mode button
 * and the minute, on-at and second text views from under the root. All four are required; bind
 * checks them in declaration order and throws on the first one absent, so the returned holder
 * never has a null field.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class RecyclerGreenHouseDeviceMotorTimerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMode;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvOnAt;

  @NonNull
  public final TextView tvSec;

  private RecyclerGreenHouseDeviceMotorTimerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMode, @NonNull TextView tvMin, @NonNull TextView tvOnAt,
      @NonNull TextView tvSec) {
    this.rootView = rootView;
    this.btnMode = btnMode;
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
  public static RecyclerGreenHouseDeviceMotorTimerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGreenHouseDeviceMotorTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; when attachToParent is true the root is added by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_green_house_device_motor_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGreenHouseDeviceMotorTimerBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block used as a single exit for absent views: a break jumps past the return to the
    // throw, carrying the last assigned id.
    missingId: {
      id = R.id.btn_mode;
      Button btnMode = ViewBindings.findChildViewById(rootView, id);
      if (btnMode == null) {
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

      // If tv_min and tv_on_at are found but tv_sec is not, the break happens with id equal to
      // R.id.tv_sec, and the message names that view.
      id = R.id.tv_sec;
      TextView tvSec = ViewBindings.findChildViewById(rootView, id);
      if (tvSec == null) {
        break missingId;
      }

      return new RecyclerGreenHouseDeviceMotorTimerBinding((LinearLayout) rootView, btnMode, tvMin,
          tvOnAt, tvSec);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
