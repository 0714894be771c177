/*
 * Gives typed access to the zone name text view in the spinner_item_zone layout. Both inflate
 * overloads create the views and pass the root to bind, which finds the text view and returns the
 * holder. bind can also wrap a view inflated elsewhere. Both references are fixed at construction.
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

public final class SpinnerItemZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvZoneName;

  private SpinnerItemZoneBinding(@NonNull LinearLayout rootView, @NonNull TextView tvZoneName) {
    this.rootView = rootView;
    this.tvZoneName = tvZoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so no container layout params apply and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params; addView below attaches, so a true flag with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.spinner_item_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemZoneBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_zone_name;
      TextView tvZoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new SpinnerItemZoneBinding((LinearLayout) rootView, tvZoneName);
    }
    // Only the break leads here, with id still R.id.tv_zone_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
