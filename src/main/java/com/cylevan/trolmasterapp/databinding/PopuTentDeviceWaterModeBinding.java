/*
 * Wraps the popu_tent_device_water_mode layout, whose required children are the rbHid and rbLed
 * radio buttons, the rgMode group and a title TextView. inflate builds the tree, and bind resolves
 * each child by id in a fixed order and throws on the first one not found.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class PopuTentDeviceWaterModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbHid;

  @NonNull
  public final RadioButton rbLed;

  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only place that creates instances.
   */
  private PopuTentDeviceWaterModeBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbHid,
      @NonNull RadioButton rbLed, @NonNull RadioGroup rgMode, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rbHid = rbHid;
    this.rbLed = rbLed;
    this.rgMode = rgMode;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuTentDeviceWaterModeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root not attached to any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuTentDeviceWaterModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so attaching, when asked for, goes through the explicit addView
    // call below.
    View root = inflater.inflate(R.layout.popu_tent_device_water_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuTentDeviceWaterModeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Looked up first, so its name is the one reported whenever rb_hid is missing, whatever else
      // is also absent.
      id = R.id.rb_hid;
      RadioButton rbHid = ViewBindings.findChildViewById(rootView, id);
      if (rbHid == null) {
        break missingId;
      }

      id = R.id.rb_led;
      RadioButton rbLed = ViewBindings.findChildViewById(rootView, id);
      if (rbLed == null) {
        break missingId;
      }

      id = R.id.rg_mode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new PopuTentDeviceWaterModeBinding((LinearLayout) rootView, rbHid, rbLed, rgMode,
          tvTitle);
    }
    // getResourceName turns the stored id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
