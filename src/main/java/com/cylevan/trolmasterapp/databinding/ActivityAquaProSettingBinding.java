/*
 * Gives typed access to the sixteen required children of the activity_aqua_pro_setting layout,
 * which sit under a LinearLayout root and include three radio groups and seven radio buttons.
 * Callers either call inflate, which creates the view hierarchy and hands its root to bind, or
 * call bind on a view inflated elsewhere. bind resolves the children in a fixed order. It either
 * returns a fully populated instance whose fields never change or throws on the first child that
 * is missing. The root is reachable only through getRoot.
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

public final class ActivityAquaProSettingBinding implements ViewBinding {
  /**
   * Holds the root as the LinearLayout that bind casts it to, and is exposed only through getRoot.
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

  /**
   * Only bind calls this, after confirming that each argument is non-null.
   */
  private ActivityAquaProSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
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
    // Returns the same root view that bind received, unchanged.
    return rootView;
  }

  @NonNull
  public static ActivityAquaProSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root's layout parameters are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaProSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout root itself, which bind
    // expects; a given parent only supplies layout parameters here.
    View root = inflater.inflate(R.layout.activity_aqua_pro_setting, parent, false);
    // Attaching is opt-in and needs a non-null parent; with attachToParent true and parent null,
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAquaProSettingBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up, so that on failure the code below can name exactly the view
    // that was not found.
    int id;
    // Lookups run in field order, and the first null breaks out of this block, leaving later views
    // unchecked; for example, a layout lacking both rb_uk and serial_number reports only rb_uk.
    missingId: {
      id = R.id.btn_save;
      // findChildViewById searches the root's descendants and returns null, rather than throwing,
      // when nothing matches.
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

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ActivityAquaProSettingBinding((LinearLayout) rootView, btnSave, deviceBrand,
          firmwareVersion, ibBack, model, rbEcC, rbEcF, rbL, rbTempC, rbTempF, rbUk, rbUs, rgEc,
          rgFlow, rgTemp, serialNumber);
    }
    // This runs only after a failed lookup. The message carries the full resource name, for
    // example "com.cylevan.trolmasterapp:id/btn_save" when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a partially filled binding is never handed back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
