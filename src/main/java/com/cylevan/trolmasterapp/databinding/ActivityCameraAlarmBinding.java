/*
 * Binds the activity_camera_alarm layout: inflate builds the view tree, and bind finds a back
 * image button and two SwitchCompat widgets under the root LinearLayout and keeps them with it in
 * final fields. Any missing child makes bind throw, so holding an instance means all three views
 * exist.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityCameraAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  /**
   * SwitchCompat comes from AndroidX AppCompat, so the layout must use that class or a subclass
   * under these ids for the cast to succeed.
   */
  @NonNull
  public final SwitchCompat switchLight;

  @NonNull
  public final SwitchCompat switchMotion;

  private ActivityCameraAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBack, @NonNull SwitchCompat switchLight,
      @NonNull SwitchCompat switchMotion) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.switchLight = switchLight;
    this.switchMotion = switchMotion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false, inflate returns the inflated root, which bind needs; attaching happens
    // next, only when asked for, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_camera_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraAlarmBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Ids are checked in the order ib_back, switch_light, switch_motion; if switch_light is absent
    // the error names it and switch_motion is never searched.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.switch_light;
      SwitchCompat switchLight = ViewBindings.findChildViewById(rootView, id);
      if (switchLight == null) {
        break missingId;
      }

      id = R.id.switch_motion;
      SwitchCompat switchMotion = ViewBindings.findChildViewById(rootView, id);
      if (switchMotion == null) {
        break missingId;
      }

      return new ActivityCameraAlarmBinding((LinearLayout) rootView, ibBack, switchLight,
          switchMotion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
