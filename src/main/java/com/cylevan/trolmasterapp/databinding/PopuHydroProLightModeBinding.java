/*
 * Wraps the popu_hydro_pro_light_mode layout, whose root LinearLayout holds two TextViews, tvHid
 * and tvLed. bind looks both up and builds the instance only when both exist. The inflate
 * overloads inflate the layout and pass its root to bind.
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

public final class PopuHydroProLightModeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHid;

  @NonNull
  public final TextView tvLed;

  private PopuHydroProLightModeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHid,
      @NonNull TextView tvLed) {
    this.rootView = rootView;
    this.tvHid = tvHid;
    this.tvLed = tvLed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuHydroProLightModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuHydroProLightModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and then added explicitly, so bind gets the layout root
    // and not parent.
    View root = inflater.inflate(R.layout.popu_hydro_pro_light_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuHydroProLightModeBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // If tv_hid is missing, the search stops at once and tv_led is never checked. If only tv_led
    // is missing, id holds R.id.tv_led when the block is left.
    missingId: {
      id = R.id.tv_hid;
      TextView tvHid = ViewBindings.findChildViewById(rootView, id);
      if (tvHid == null) {
        break missingId;
      }

      id = R.id.tv_led;
      TextView tvLed = ViewBindings.findChildViewById(rootView, id);
      if (tvLed == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout and throws ClassCastException
      // otherwise.
      return new PopuHydroProLightModeBinding((LinearLayout) rootView, tvHid, tvLed);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
