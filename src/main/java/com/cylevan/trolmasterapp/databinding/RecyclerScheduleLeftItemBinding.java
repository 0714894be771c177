/*
 * Binds the recycler_schedule_left_item layout, a LinearLayout root holding a nested LinearLayout
 * and three TextViews, into final fields. Callers use inflate to create the views, or bind to wrap
 * views inflated elsewhere. bind checks every child, and one missing ID stops it with an exception
 * that names that ID. The fields are public and final, so adapters read them directly after
 * binding.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class RecyclerScheduleLeftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A child found by the ID ll, distinct from the root layout.
   */
  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVoltage;

  private RecyclerScheduleLeftItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull TextView tvDeviceName, @NonNull TextView tvName, @NonNull TextView tvVoltage) {
    this.rootView = rootView;
    this.ll = ll;
    this.tvDeviceName = tvDeviceName;
    this.tvName = tvName;
    this.tvVoltage = tvVoltage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerScheduleLeftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerScheduleLeftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; it is not attached at this point.
    View root = inflater.inflate(R.layout.recycler_schedule_left_item, parent, false);
    if (attachToParent) {
      // This call needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerScheduleLeftItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID for the error message.
    int id;
    // Each lookup stores its ID in id before searching, and a null result breaks out, leaving id
    // on the ID that failed.
    missingId: {
      id = R.id.ll;
      // findChildViewById searches below the root, so the root itself never matches this ID.
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      // All four children were found; the root must be a LinearLayout or this cast throws
      // ClassCastException.
      return new RecyclerScheduleLeftItemBinding((LinearLayout) rootView, ll, tvDeviceName, tvName,
          tvVoltage);
    }
    // Converts the failing numeric ID into its resource name so the message shows, for example,
    // the entry tv_voltage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
