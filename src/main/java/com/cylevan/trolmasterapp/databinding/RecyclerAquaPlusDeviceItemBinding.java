/*
 * Binds one device row of recycler_aqua_plus_device_item, a LinearLayout holding a button, a line
 * image and a name label. The inflate overloads inflate the layout and pass the root to bind. bind
 * looks up the three children in order and builds the binding through the private constructor when
 * all are present; otherwise it throws a NullPointerException with the first missing resource
 * name. The public final fields let callers set text and listeners on a row without further
 * lookups.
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

public final class RecyclerAquaPlusDeviceItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnRecyclerItemDevice;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvRecyclerItemDeviceName;

  private RecyclerAquaPlusDeviceItemBinding(@NonNull LinearLayout rootView,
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
  public static RecyclerAquaPlusDeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root has no layout params taken
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAquaPlusDeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_aqua_plus_device_item, parent, false);
    // Attaching is done here rather than by the inflater, so bind always receives the inflated row
    // root. This step requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerAquaPlusDeviceItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btn_recycler_item_device;
      @NonNull Button btnRecyclerItemDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnRecyclerItemDevice == null) {
        break missingId;
      }

      id = R.id.iv_line;
      @NonNull ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.tv_recycler_item_device_name;
      @NonNull TextView tvRecyclerItemDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerItemDeviceName == null) {
        break missingId;
      }

      // All three lookups have passed by this point; a row whose root is not a LinearLayout fails
      // this cast.
      return new RecyclerAquaPlusDeviceItemBinding((LinearLayout) rootView, btnRecyclerItemDevice,
          ivLine, tvRecyclerItemDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
