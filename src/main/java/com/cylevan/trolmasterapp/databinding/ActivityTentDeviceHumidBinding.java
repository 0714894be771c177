/*
 * Maps the activity_tent_device_humid layout onto eleven typed view fields plus its LinearLayout
 * root. The widget set and the lookup order match the CO2 screen's binding exactly; only the
 * layout resource differs. Callers either inflate the layout through one of the inflate overloads,
 * which end in bind, or call bind on a view tree they already hold. bind checks every id before
 * building an instance and throws if one is absent, so callers never test fields for null.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityTentDeviceHumidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final LinearLayout llStateChoose;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final SwitchCompat settingSwitch;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvStateName;

  @NonNull
  public final TextView tvType;

  /**
   * Reachable only from bind, which has already proved each argument non-null.
   */
  private ActivityTentDeviceHumidBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etName, @NonNull ImageButton ibBack, @NonNull ImageButton ibEdit,
      @NonNull LinearLayout llStateChoose, @NonNull LinearLayout llSwitch,
      @NonNull SwitchCompat settingSwitch, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvStateName, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etName = etName;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.llStateChoose = llStateChoose;
    this.llSwitch = llSwitch;
    this.settingSwitch = settingSwitch;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvStateName = tvStateName;
    this.tvType = tvType;
  }

  /**
   * Returns LinearLayout instead of View, so callers get the concrete root type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTentDeviceHumidBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, leaving the caller to add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTentDeviceHumidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; parent only supplies the layout params, and the
    // manual addView below does any attach.
    View root = inflater.inflate(R.layout.activity_tent_device_humid, parent, false);
    // A true flag with a null parent fails at addView, so callers asking to attach must supply a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding comes after the attach, so a missing view throws while the root already sits in
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTentDeviceHumidBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and carries id to the throw; since ids are
    // checked alphabetically, the reported one is the first absent in that order.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_edit;
      ImageButton ibEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibEdit == null) {
        break missingId;
      }

      id = R.id.ll_state_choose;
      LinearLayout llStateChoose = ViewBindings.findChildViewById(rootView, id);
      if (llStateChoose == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.setting_switch;
      SwitchCompat settingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitch == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_state_name;
      TextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Runs only once all eleven views are found; a root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new ActivityTentDeviceHumidBinding((LinearLayout) rootView, btnSave, etName, ibBack,
          ibEdit, llStateChoose, llSwitch, settingSwitch, tvName, tvNumber, tvStateName, tvType);
    }
    // Yields a name such as com.cylevan.trolmasterapp:id/tv_type, which identifies the missing
    // view in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so every binding that bind returns has all its fields
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
