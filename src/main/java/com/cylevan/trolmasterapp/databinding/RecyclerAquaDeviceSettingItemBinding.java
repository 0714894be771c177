/*
 * Binds one settings row of recycler_aqua_device_setting_item, a LinearLayout holding min, sec and
 * start-time buttons plus a SwitchCompat. The inflate overloads produce the view tree and hand it
 * to bind. bind resolves the four children in a fixed order and builds the binding through the
 * private constructor only when all are present, so every public field is non-null in a returned
 * instance. A missing child ends in a NullPointerException carrying that child's resource name.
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

public final class RecyclerAquaDeviceSettingItemBinding implements ViewBinding {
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

  private RecyclerAquaDeviceSettingItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMin, @NonNull Button btnSec, @NonNull Button btnStartTime,
      @NonNull SwitchCompat switchOpen) {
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
  public static RecyclerAquaDeviceSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAquaDeviceSettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. attachToRoot stays false so the inflater
    // returns the row's own root, which is what bind needs.
    View root = inflater.inflate(R.layout.recycler_aqua_device_setting_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerAquaDeviceSettingItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The order of lookups decides which id is reported: with btn_min and switch_open both
      // absent, only btn_min is named.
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
      SwitchCompat switchOpen = ViewBindings.findChildViewById(rootView, id);
      if (switchOpen == null) {
        break missingId;
      }

      // Casting to LinearLayout throws a ClassCastException if the layout root has a different
      // type.
      return new RecyclerAquaDeviceSettingItemBinding((LinearLayout) rootView, btnMin, btnSec,
          btnStartTime, switchOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
