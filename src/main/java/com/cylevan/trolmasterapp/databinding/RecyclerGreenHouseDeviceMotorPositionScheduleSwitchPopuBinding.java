/*
 * Binds the switch popup row, whose only required child is a button found by ID; inflate builds
 * the layout and delegates to bind, which returns the button and root together or throws if the
 * button is absent.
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

public final class RecyclerGreenHouseDeviceMotorPositionScheduleSwitchPopuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSwitchId;

  private RecyclerGreenHouseDeviceMotorPositionScheduleSwitchPopuBinding(
      @NonNull LinearLayout rootView, @NonNull Button btnSwitchId) {
    this.rootView = rootView;
    this.btnSwitchId = btnSwitchId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerGreenHouseDeviceMotorPositionScheduleSwitchPopuBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from, and the root
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGreenHouseDeviceMotorPositionScheduleSwitchPopuBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_green_house_device_motor_position_schedule_switch_popu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGreenHouseDeviceMotorPositionScheduleSwitchPopuBinding bind(
      @NonNull View rootView) {
    int id;
    // With a single lookup, id can only hold btn_switch_id when the block is left by break.
    missingId: {
      id = R.id.btn_switch_id;
      Button btnSwitchId = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchId == null) {
        break missingId;
      }

      return new RecyclerGreenHouseDeviceMotorPositionScheduleSwitchPopuBinding((LinearLayout) rootView,
          btnSwitchId);
    }
    // The ID is turned back into its resource name so the exception text shows which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
