/*
 * Wraps one device row of the recycler_aqua_device_item layout, a LinearLayout root holding a
 * button and a name label. Inflation and binding are split, so a caller can either create the row
 * from the layout or bind a view that was already inflated. Both routes end in bind, which returns
 * a binding only after both children are found and otherwise throws naming the missing id.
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

public final class RecyclerAquaDeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecyclerItemDevice;

  @NonNull
  public final TextView tvRecyclerItemDeviceName;

  private RecyclerAquaDeviceItemBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnRecyclerItemDevice, @NonNull TextView tvRecyclerItemDeviceName) {
    this.rootView = rootView;
    this.btnRecyclerItemDevice = btnRecyclerItemDevice;
    this.tvRecyclerItemDeviceName = tvRecyclerItemDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerAquaDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAquaDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_aqua_device_item, parent, false);
    // Attaching needs a non-null parent, because addView is called on it directly. The
    // one-argument inflate passes false, so it never reaches this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerAquaDeviceItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_recycler_item_device;
      @NonNull Button btnRecyclerItemDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnRecyclerItemDevice == null) {
        break missingId;
      }

      // Reached only once the button lookup has succeeded; if both views are missing, the message
      // names btn_recycler_item_device.
      id = R.id.tv_recycler_item_device_name;
      @NonNull TextView tvRecyclerItemDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerItemDeviceName == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout, matching the type that getRoot returns.
      return new RecyclerAquaDeviceItemBinding((LinearLayout) rootView, btnRecyclerItemDevice,
          tvRecyclerItemDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
