/*
 * Holds typed references to the views of the activity_tent_setting layout so callers reach them
 * without repeated lookups. Instances come only from bind, which both inflate overloads end in:
 * inflation yields a root View, bind finds each required id under it, and the private constructor
 * stores the results in final fields. Any id not found stops binding with a NullPointerException
 * naming that resource, so a built binding never holds a null view. The root must be a
 * LinearLayout, since bind casts it and getRoot returns it with that type.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityTentSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as a LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final TextView deviceBrand;

  @NonNull
  public final TextView firmwareVersion;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout llDeadband;

  @NonNull
  public final LinearLayout llFan;

  @NonNull
  public final LinearLayout llWater;

  @NonNull
  public final TextView model;

  /**
   * The four radio buttons are bound separately from the groups rgEc and rgTemp. Nothing here sets
   * a checked state, so which button starts checked comes from the layout or from callers.
   */
  @NonNull
  public final RadioButton rbEcC;

  @NonNull
  public final RadioButton rbEcF;

  @NonNull
  public final RadioButton rbTempC;

  @NonNull
  public final RadioButton rbTempF;

  @NonNull
  public final RadioGroup rgEc;

  @NonNull
  public final RadioGroup rgTemp;

  @NonNull
  public final TextView serialNumber;

  /**
   * Private, so bind is the one way to build an instance; it stores its arguments as given and
   * relies on bind having null-checked each one.
   */
  private ActivityTentSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull TextView deviceBrand, @NonNull TextView firmwareVersion,
      @NonNull ImageButton ibBack, @NonNull LinearLayout llDeadband, @NonNull LinearLayout llFan,
      @NonNull LinearLayout llWater, @NonNull TextView model, @NonNull RadioButton rbEcC,
      @NonNull RadioButton rbEcF, @NonNull RadioButton rbTempC, @NonNull RadioButton rbTempF,
      @NonNull RadioGroup rgEc, @NonNull RadioGroup rgTemp, @NonNull TextView serialNumber) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.deviceBrand = deviceBrand;
    this.firmwareVersion = firmwareVersion;
    this.ibBack = ibBack;
    this.llDeadband = llDeadband;
    this.llFan = llFan;
    this.llWater = llWater;
    this.model = model;
    this.rbEcC = rbEcC;
    this.rbEcF = rbEcF;
    this.rbTempC = rbTempC;
    this.rbTempF = rbTempF;
    this.rgEc = rgEc;
    this.rgTemp = rgTemp;
    this.serialNumber = serialNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching.
   */
  @NonNull
  public static ActivityTentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater with attachToRoot true returns the
    // parent rather than the inflated root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.activity_tent_setting, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must be non-null in that case.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root inflated elsewhere, provided it holds every one of the fifteen required
   * ids.
   */
  @NonNull
  public static ActivityTentSettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first miss, so if both btn_save and model are
    // absent, only btn_save is reported.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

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

      id = R.id.ll_deadband;
      LinearLayout llDeadband = ViewBindings.findChildViewById(rootView, id);
      if (llDeadband == null) {
        break missingId;
      }

      id = R.id.ll_fan;
      LinearLayout llFan = ViewBindings.findChildViewById(rootView, id);
      if (llFan == null) {
        break missingId;
      }

      id = R.id.ll_water;
      LinearLayout llWater = ViewBindings.findChildViewById(rootView, id);
      if (llWater == null) {
        break missingId;
      }

      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.rb_ec_c;
      RadioButton rbEcC = ViewBindings.findChildViewById(rootView, id);
      if (rbEcC == null) {
        break missingId;
      }

      id = R.id.rb_ec_f;
      RadioButton rbEcF = ViewBindings.findChildViewById(rootView, id);
      if (rbEcF == null) {
        break missingId;
      }

      id = R.id.rb_temp_c;
      RadioButton rbTempC = ViewBindings.findChildViewById(rootView, id);
      if (rbTempC == null) {
        break missingId;
      }

      id = R.id.rb_temp_f;
      RadioButton rbTempF = ViewBindings.findChildViewById(rootView, id);
      if (rbTempF == null) {
        break missingId;
      }

      id = R.id.rg_ec;
      RadioGroup rgEc = ViewBindings.findChildViewById(rootView, id);
      if (rgEc == null) {
        break missingId;
      }

      id = R.id.rg_temp;
      RadioGroup rgTemp = ViewBindings.findChildViewById(rootView, id);
      if (rgTemp == null) {
        break missingId;
      }

      id = R.id.serial_number;
      TextView serialNumber = ViewBindings.findChildViewById(rootView, id);
      if (serialNumber == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityTentSettingBinding((LinearLayout) rootView, btnSave, deviceBrand,
          firmwareVersion, ibBack, llDeadband, llFan, llWater, model, rbEcC, rbEcF, rbTempC,
          rbTempF, rgEc, rgTemp, serialNumber);
    }
    // getResourceName gives the full name in package:type/entry form, so the message ends in
    // id/model when model was the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
