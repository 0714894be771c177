/*
 * Binds the five required views of the activity_mush_xsetting layout to final fields: four text
 * views and a back button. Both inflate methods inflate the layout, optionally attach it, and pass
 * its root to bind. bind looks up each id in turn and either returns a fully populated instance or
 * throws with the name of the first id it could not find.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityMushXsettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceBrand;

  @NonNull
  public final TextView firmwareVersion;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView model;

  @NonNull
  public final TextView serialNumber;

  /**
   * Private, so instances come only from bind, which passes only non-null views. Four parameters
   * share the TextView type, so the argument order in bind must match this signature exactly.
   */
  private ActivityMushXsettingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceBrand, @NonNull TextView firmwareVersion,
      @NonNull ImageButton ibBack, @NonNull TextView model, @NonNull TextView serialNumber) {
    this.rootView = rootView;
    this.deviceBrand = deviceBrand;
    this.firmwareVersion = firmwareVersion;
    this.ibBack = ibBack;
    this.model = model;
    this.serialNumber = serialNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMushXsettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMushXsettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is this layout's root rather than parent,
    // which is the view bind must search from.
    View root = inflater.inflate(R.layout.activity_mush_xsetting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMushXsettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is device_brand, firmware_version, ib_back, model, serial_number, and only the
    // first absent id is reported.
    missingId: {
      id = R.id.device_brand;
      TextView deviceBrand = ViewBindings.findChildViewById(rootView, id);
      if (deviceBrand == null) {
        break missingId;
      }

      id = R.id.firmware_version;
      TextView firmwareVersion = ViewBindings.findChildViewById(rootView, id);
      if (firmwareVersion == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      // Each text view is matched by id alone, so two layout elements swapped in the layout would
      // bind without any error.
      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.serial_number;
      TextView serialNumber = ViewBindings.findChildViewById(rootView, id);
      if (serialNumber == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast throws ClassCastException if the
      // top element is not a LinearLayout.
      return new ActivityMushXsettingBinding((LinearLayout) rootView, deviceBrand, firmwareVersion,
          ibBack, model, serialNumber);
    }
    // Uses the id left by the failed step to build a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
