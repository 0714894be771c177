/*
 * Binds the activity_hydro_pro_device_setting layout's back button, swipe-refresh container and
 * recycler view to final fields. inflate inflates that layout and passes its root to bind. bind
 * resolves the three ids in order and builds the binding only if all three are present.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityHydroProDeviceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final SwipeRefreshLayout layoutRefresh;

  @NonNull
  public final RecyclerView recyclerDevice;

  private ActivityHydroProDeviceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBack, @NonNull SwipeRefreshLayout layoutRefresh,
      @NonNull RecyclerView recyclerDevice) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.layoutRefresh = layoutRefresh;
    this.recyclerDevice = recyclerDevice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHydroProDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the layout root, not parent, is returned; a null parent
   * with attachToParent true fails at addView.
   */
  @NonNull
  public static ActivityHydroProDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hydro_pro_device_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroProDeviceSettingBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one breaks out and is reported.
    int id;
    // After a break, id still holds the lookup that failed, which the error message below relies
    // on.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.layout_refresh;
      SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefresh == null) {
        break missingId;
      }

      id = R.id.recycler_device;
      RecyclerView recyclerDevice = ViewBindings.findChildViewById(rootView, id);
      if (recyclerDevice == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ActivityHydroProDeviceSettingBinding((LinearLayout) rootView, ibBack,
          layoutRefresh, recyclerDevice);
    }
    // For example, a layout lacking recycler_device breaks with id equal to R.id.recycler_device,
    // and the exception message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
