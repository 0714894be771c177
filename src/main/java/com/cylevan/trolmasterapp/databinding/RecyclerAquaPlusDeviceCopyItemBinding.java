/*
 * Binds a device row of recycler_aqua_plus_device_copy_item, whose LinearLayout root contains a
 * ConstraintLayout, a line image and two text views. Both inflate overloads create the view tree
 * and call bind. bind resolves the four children in field order and reaches the private
 * constructor only when none is missing. The first absent child stops the lookups and is reported
 * by resource name in a NullPointerException.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class RecyclerAquaPlusDeviceCopyItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so that getRoot returns that type; clLink is a nested ConstraintLayout,
   * not the root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clLink;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final TextView tvRecyclerItemDevice;

  @NonNull
  public final TextView tvRecyclerItemDeviceName;

  private RecyclerAquaPlusDeviceCopyItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clLink, @NonNull ImageView ivLine,
      @NonNull TextView tvRecyclerItemDevice, @NonNull TextView tvRecyclerItemDeviceName) {
    this.rootView = rootView;
    this.clLink = clLink;
    this.ivLine = ivLine;
    this.tvRecyclerItemDevice = tvRecyclerItemDevice;
    this.tvRecyclerItemDeviceName = tvRecyclerItemDeviceName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerAquaPlusDeviceCopyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAquaPlusDeviceCopyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that inflate returns the row itself. When attachToParent
    // is true, the same root is added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.recycler_aqua_plus_device_copy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerAquaPlusDeviceCopyItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cl_link;
      @NonNull ConstraintLayout clLink = ViewBindings.findChildViewById(rootView, id);
      if (clLink == null) {
        break missingId;
      }

      id = R.id.iv_line;
      @NonNull ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      // Example: with iv_line present but both text views absent, the block is left here and the
      // message names tv_recycler_item_device.
      id = R.id.tv_recycler_item_device;
      @NonNull TextView tvRecyclerItemDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerItemDevice == null) {
        break missingId;
      }

      id = R.id.tv_recycler_item_device_name;
      @NonNull TextView tvRecyclerItemDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvRecyclerItemDeviceName == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The LinearLayout cast fails with a
      // ClassCastException for any other root type.
      return new RecyclerAquaPlusDeviceCopyItemBinding((LinearLayout) rootView, clLink, ivLine,
          tvRecyclerItemDevice, tvRecyclerItemDeviceName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
