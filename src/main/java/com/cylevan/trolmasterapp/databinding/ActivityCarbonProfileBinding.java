/*
 * Gives an activity typed, non-null handles to the six views of the activity_carbon_profile
 * layout. Either inflate overload builds the view tree and passes its root to bind. bind returns a
 * binding only when every required child is found by id, and otherwise throws naming the first id
 * it could not find. The binding holds only these final references.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityCarbonProfileBinding implements ViewBinding {
  /**
   * bind casts the layout root to ConstraintLayout, so a layout with another top element fails
   * with ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  @NonNull
  public final TextView textView9;

  private ActivityCarbonProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deviceBrand, @NonNull TextView firmwareVersion,
      @NonNull ImageButton ibBack, @NonNull TextView model, @NonNull TextView serialNumber,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.deviceBrand = deviceBrand;
    this.firmwareVersion = firmwareVersion;
    this.ibBack = ibBack;
    this.model = model;
    this.serialNumber = serialNumber;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCarbonProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCarbonProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflater returns the layout's own root, which bind needs.
    // When attachToParent is true, addView attaches the view and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_carbon_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCarbonProfileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so if device_brand and model are both absent, the error
      // names device_brand.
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

      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      return new ActivityCarbonProfileBinding((ConstraintLayout) rootView, deviceBrand,
          firmwareVersion, ibBack, model, serialNumber, textView9);
    }
    // getResourceName gives the package:type/entry form, so a missing serial_number yields
    // "Missing required view with ID: com.cylevan.trolmasterapp:id/serial_number".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
