/*
 * Binds the irrigation list item: inflate builds the item layout and bind pulls out a button, an
 * image view and a device name text view by ID, returning them with the root. An absent child
 * makes bind throw, so an adapter gets either a complete holder or an exception.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class RecyclerGreenHouseIrrigationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecyclerItemDevice;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvRecyclerItemDeviceName;

  private RecyclerGreenHouseIrrigationItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRecyclerItemDevice, @NonNull ImageView ivLine,
      @NonNull TextView tvRecyclerItemDeviceName) {
    this.rootView = rootView;
    this.btnRecyclerItemDevice = btnRecyclerItemDevice;
    this.ivLine = ivLine;
    this.tvRecyclerItemDeviceName = tvRecyclerItemDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerGreenHouseIrrigationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerGreenHouseIrrigationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the root is added with addView only when it
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.recycler_green_house_irrigation_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerGreenHouseIrrigationItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in order button, image, text; the first null breaks out with id set to that
    // view's ID, e.g. iv_line if the button was found but the image was not.
    missingId: {
      id = R.id.btn_recycler_item_device;
      Button btnRecyclerItemDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnRecyclerItemDevice == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_recycler_item_device_name;
      TextView tvRecyclerItemDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerItemDeviceName == null) {
        break missingId;
      }

      // The root itself is not searched for by ID; it is cast directly, and a root of another type
      // throws ClassCastException.
      return new RecyclerGreenHouseIrrigationItemBinding((LinearLayout) rootView,
          btnRecyclerItemDevice, ivLine, tvRecyclerItemDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
