/*
 * Holds typed references to the root LinearLayout of the activity_aqua_plus_setting layout and to
 * the 16 views inside it that carry ids. Callers get an instance either from inflate, which builds
 * the view tree from the layout, or from bind, which wraps a tree that already exists. Every path
 * ends in bind, which looks up each id in turn and builds the object only when all 16 are found.
 * If any id is absent, bind throws instead, so a caller never holds a binding with a missing view.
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

public final class ActivityAquaPlusSettingBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot. It is the same view that bind received, cast to
   * LinearLayout.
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
  public final TextView model;

  @NonNull
  public final RadioButton rbEcC;

  @NonNull
  public final RadioButton rbEcF;

  @NonNull
  public final RadioButton rbL;

  @NonNull
  public final RadioButton rbTempC;

  @NonNull
  public final RadioButton rbTempF;

  @NonNull
  public final RadioButton rbUk;

  @NonNull
  public final RadioButton rbUs;

  @NonNull
  public final RadioGroup rgEc;

  @NonNull
  public final RadioGroup rgFlow;

  @NonNull
  public final RadioGroup rgTemp;

  @NonNull
  public final TextView serialNumber;

  private ActivityAquaPlusSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull TextView deviceBrand, @NonNull TextView firmwareVersion,
      @NonNull ImageButton ibBack, @NonNull TextView model, @NonNull RadioButton rbEcC,
      @NonNull RadioButton rbEcF, @NonNull RadioButton rbL, @NonNull RadioButton rbTempC,
      @NonNull RadioButton rbTempF, @NonNull RadioButton rbUk, @NonNull RadioButton rbUs,
      @NonNull RadioGroup rgEc, @NonNull RadioGroup rgFlow, @NonNull RadioGroup rgTemp,
      @NonNull TextView serialNumber) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.deviceBrand = deviceBrand;
    this.firmwareVersion = firmwareVersion;
    this.ibBack = ibBack;
    this.model = model;
    this.rbEcC = rbEcC;
    this.rbEcF = rbEcF;
    this.rbL = rbL;
    this.rbTempC = rbTempC;
    this.rbTempF = rbTempF;
    this.rbUk = rbUk;
    this.rbUs = rbUs;
    this.rgEc = rgEc;
    this.rgFlow = rgFlow;
    this.rgTemp = rgTemp;
    this.serialNumber = serialNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent. The root is not attached, and its layout parameters are resolved
   * without a container.
   */
  @NonNull
  public static ActivityAquaPlusSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static ActivityAquaPlusSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. Attaching, when requested, is done separately
    // through addView, and then bind runs on the new root either way.
    View root = inflater.inflate(R.layout.activity_aqua_plus_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps a view tree that already exists. rootView must be a LinearLayout, or the cast at the end
   * throws ClassCastException even after every lookup succeeds.
   */
  @NonNull
  public static ActivityAquaPlusSettingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each id is stored before its lookup. After a break out of the labelled block, id therefore
      // names the first view that was not found, and the lookup order decides which id is reported
      // when several are missing. For example, if btn_save is found but device_brand is not, id
      // still holds R.id.device_brand when the throw runs.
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

      id = R.id.rb_l;
      RadioButton rbL = ViewBindings.findChildViewById(rootView, id);
      if (rbL == null) {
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

      id = R.id.rb_uk;
      RadioButton rbUk = ViewBindings.findChildViewById(rootView, id);
      if (rbUk == null) {
        break missingId;
      }

      id = R.id.rb_us;
      RadioButton rbUs = ViewBindings.findChildViewById(rootView, id);
      if (rbUs == null) {
        break missingId;
      }

      id = R.id.rg_ec;
      RadioGroup rgEc = ViewBindings.findChildViewById(rootView, id);
      if (rgEc == null) {
        break missingId;
      }

      id = R.id.rg_flow;
      RadioGroup rgFlow = ViewBindings.findChildViewById(rootView, id);
      if (rgFlow == null) {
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

      // Arguments are positional and match the constructor's parameter order. Several share a
      // type, such as the eight RadioButtons, so swapping two of them would still compile but
      // would wire up the wrong views.
      return new ActivityAquaPlusSettingBinding((LinearLayout) rootView, btnSave, deviceBrand,
          firmwareVersion, ibBack, model, rbEcC, rbEcF, rbL, rbTempC, rbTempF, rbUk, rbUs, rgEc,
          rgFlow, rgTemp, serialNumber);
    }
    // getResourceName gives the full package:type/entry name for the missing id, and that name is
    // appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
