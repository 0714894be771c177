/*
 * Binds the popu_green_house_device_motor_position_schedule_switch layout, a LinearLayout root
 * with one RecyclerView child. inflate builds the tree and calls bind. bind fetches the
 * RecyclerView and wraps both views, or throws NullPointerException with the list's resource name
 * if it is absent.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class PopuGreenHouseDeviceMotorPositionScheduleSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only bound child; this binding sets neither an adapter nor a layout manager on it, so the
   * caller must supply both.
   */
  @NonNull
  public final RecyclerView recyclerview;

  private PopuGreenHouseDeviceMotorPositionScheduleSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuGreenHouseDeviceMotorPositionScheduleSwitchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuGreenHouseDeviceMotorPositionScheduleSwitchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the LinearLayout root; it is attached to parent
    // separately, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.popu_green_house_device_motor_position_schedule_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuGreenHouseDeviceMotorPositionScheduleSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With a single lookup, a failure here always reports the recyclerview ID.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Fails with ClassCastException if the root is not a LinearLayout.
      return new PopuGreenHouseDeviceMotorPositionScheduleSwitchBinding((LinearLayout) rootView,
          recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
