/*
 * Binds the activity_tent_device_temp layout to final references for its eleven child views, among
 * them a SwitchCompat and an EditText. Both inflate methods finish in bind, which looks up each id
 * in turn and stops at the first missing one, throwing a NullPointerException that names it. If
 * none is missing, bind constructs the binding, whose getRoot returns the LinearLayout root.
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

public final class ActivityTentDeviceTempBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after its cast to LinearLayout; getRoot is the only way out.
   */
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

  /**
   * An AppCompat SwitchCompat, not the framework Switch, so its methods come from
   * androidx.appcompat.
   */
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
   * Only bind calls this, after all eleven lookups have returned non-null views.
   */
  private ActivityTentDeviceTempBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTentDeviceTempBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, yielding a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTentDeviceTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root instead of
    // parent, which bind must receive.
    View root = inflater.inflate(R.layout.activity_tent_device_temp, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTentDeviceTempBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before every search, so after a break it still names the view that failed.
    // Example: with btn_save, et_name and ib_back present but ib_edit absent, the block exits
    // holding R.id.ib_edit and the seven later lookups are skipped.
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
      // The generic lookup is cast to SwitchCompat on assignment, so a different widget class with
      // this id throws ClassCastException rather than returning null.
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

      // The LinearLayout cast fails with ClassCastException if bind is given a root of another
      // type, even when every id was found.
      return new ActivityTentDeviceTempBinding((LinearLayout) rootView, btnSave, etName, ibBack,
          ibEdit, llStateChoose, llSwitch, settingSwitch, tvName, tvNumber, tvStateName, tvType);
    }
    // getResourceName converts the failed id into its package:id/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
