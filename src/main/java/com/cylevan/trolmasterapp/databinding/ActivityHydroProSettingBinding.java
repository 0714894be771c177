/*
 * Binds the activity_hydro_pro_setting layout to twelve typed view fields. It holds a save button,
 * a back button, four text views, and two radio groups with two buttons each. inflate builds the
 * tree and delegates to bind. bind resolves each id in turn and either returns a complete binding
 * or throws on the first absent view.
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

public final class ActivityHydroProSettingBinding implements ViewBinding {
  /**
   * Private root view, exposed only through getRoot.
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
   * Only bind calls this private constructor, after every lookup has returned non-null.
   */
  private ActivityHydroProSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull TextView deviceBrand, @NonNull TextView firmwareVersion,
      @NonNull ImageButton ibBack, @NonNull TextView model, @NonNull RadioButton rbEcC,
      @NonNull RadioButton rbEcF, @NonNull RadioButton rbTempC, @NonNull RadioButton rbTempF,
      @NonNull RadioGroup rgEc, @NonNull RadioGroup rgTemp, @NonNull TextView serialNumber) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.deviceBrand = deviceBrand;
    this.firmwareVersion = firmwareVersion;
    this.ibBack = ibBack;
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

  @NonNull
  public static ActivityHydroProSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroProSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind expects. The parent, if
    // given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_hydro_pro_setting, parent, false);
    // Attaching happens only after a successful inflate. A null parent with attachToParent true
    // throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroProSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // The order of these steps sets which id is reported when several views are missing. For
    // example, if both rb_ec_c and rg_temp are absent, only rb_ec_c appears in the message,
    // because the block exits at the first failure.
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

      id = R.id.model;
      TextView model = ViewBindings.findChildViewById(rootView, id);
      if (model == null) {
        break missingId;
      }

      id = R.id.rb_ec_c;
      // Each RadioButton is looked up across the whole subtree, not inside rgEc, so the binding
      // does not check which group contains it.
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

      // All twelve lookups succeeded. The root must itself be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityHydroProSettingBinding((LinearLayout) rootView, btnSave, deviceBrand,
          firmwareVersion, ibBack, model, rbEcC, rbEcF, rbTempC, rbTempF, rgEc, rgTemp,
          serialNumber);
    }
    // The numeric id is converted to its resource name so the exception names the missing view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
