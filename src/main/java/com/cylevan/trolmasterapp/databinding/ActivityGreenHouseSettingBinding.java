/*
 * Binds the views of the activity_green_house_setting layout to typed fields. inflate builds the
 * view hierarchy from that layout and hands its root to bind. bind looks up each of eighteen
 * required child views by id, in a fixed order, and stops at the first one that is absent, naming
 * its resource id in the exception. The resulting instance holds the root LinearLayout plus those
 * views, so callers read every control straight off the binding once inflate or bind returns.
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

public final class ActivityGreenHouseSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed LinearLayout because bind casts the
   * supplied root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public view field is final and non-null, because the private constructor is reached only
   * from bind, after every lookup has succeeded.
   */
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
  public final LinearLayout llWater;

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

  /**
   * Performs no checks of its own and relies on bind having resolved every argument, in the same
   * order as the field list.
   */
  private ActivityGreenHouseSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull TextView deviceBrand, @NonNull TextView firmwareVersion,
      @NonNull ImageButton ibBack, @NonNull LinearLayout llDeadband, @NonNull LinearLayout llWater,
      @NonNull TextView model, @NonNull RadioButton rbEcC, @NonNull RadioButton rbEcF,
      @NonNull RadioButton rbL, @NonNull RadioButton rbTempC, @NonNull RadioButton rbTempF,
      @NonNull RadioButton rbUk, @NonNull RadioButton rbUs, @NonNull RadioGroup rgEc,
      @NonNull RadioGroup rgFlow, @NonNull RadioGroup rgTemp, @NonNull TextView serialNumber) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.deviceBrand = deviceBrand;
    this.firmwareVersion = firmwareVersion;
    this.ibBack = ibBack;
    this.llDeadband = llDeadband;
    this.llWater = llWater;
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
   * Passes a null parent and false, so the root is left detached and its XML layout attributes are
   * not resolved against any parent.
   */
  @NonNull
  public static ActivityGreenHouseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenHouseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag handed to LayoutInflater is always false, because inflating with attach set to true
    // would return the parent, not the layout root that bind expects. A non-null parent still
    // supplies the layout parameters. Attaching is then done by hand below.
    View root = inflater.inflate(R.layout.activity_green_house_setting, parent, false);
    // Asking to attach while passing a null parent throws a NullPointerException from addView, so
    // attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree carries these ids, not only one produced by inflate. The view
   * itself must be a LinearLayout, or the cast below throws ClassCastException.
   */
  @NonNull
  public static ActivityGreenHouseSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by resource name.
    int id;
    // Every failed lookup breaks out of this labelled block and skips the rest of the search and
    // the return, so id still holds the failing id. For example, if btn_save is found but
    // device_brand is not, the search stops there and firmware_version and the later ids are never
    // checked.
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

      return new ActivityGreenHouseSettingBinding((LinearLayout) rootView, btnSave, deviceBrand,
          firmwareVersion, ibBack, llDeadband, llWater, model, rbEcC, rbEcF, rbL, rbTempC,
          rbTempF, rbUk, rbUs, rgEc, rgFlow, rgTemp, serialNumber);
    }
    // getResourceName turns the numeric id into its package:id/entry form, so the message reads
    // like "Missing required view with ID: <package>:id/device_brand".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
