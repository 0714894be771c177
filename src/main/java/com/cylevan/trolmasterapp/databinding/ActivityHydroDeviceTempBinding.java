/*
 * Binds the thirteen required views of the activity_hydro_device_temp layout, including a
 * SwitchCompat and two container LinearLayouts, to final typed fields. Both inflate paths finish
 * in bind, and bind can also be applied to a tree inflated elsewhere. bind looks the children up
 * one by one under the root and constructs the binding only if every lookup succeeds. Otherwise it
 * throws NullPointerException naming the first absent view. The private constructor only stores
 * references, so all checking happens in bind, and a binding never holds a null field.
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
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public final class ActivityHydroDeviceTempBinding implements ViewBinding {
  /**
   * Returned by getRoot as the LinearLayout it was cast to in bind.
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

  /**
   * The container layouts are required just like the controls, so bind fails when a layout variant
   * leaves out either ll_state_choose or ll_switch.
   */
  @NonNull
  public final LinearLayout llStateChoose;

  @NonNull
  public final LinearLayout llSwitch;

  /**
   * The field is typed as the AppCompat SwitchCompat, so the view at setting_switch must be that
   * class or a subclass. A plain platform Switch there makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final SwitchCompat settingSwitch;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateName;

  @NonNull
  public final WheelView wvDay;

  @NonNull
  public final WheelView wvNight;

  private ActivityHydroDeviceTempBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etName, @NonNull ImageButton ibBack, @NonNull ImageButton ibEdit,
      @NonNull LinearLayout llStateChoose, @NonNull LinearLayout llSwitch,
      @NonNull SwitchCompat settingSwitch, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvState, @NonNull TextView tvStateName, @NonNull WheelView wvDay,
      @NonNull WheelView wvNight) {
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
    this.tvState = tvState;
    this.tvStateName = tvStateName;
    this.wvDay = wvDay;
    this.wvNight = wvNight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and no attaching.
   */
  @NonNull
  public static ActivityHydroDeviceTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroDeviceTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the inflated root, which bind
    // needs. The parent is still used to build the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_hydro_device_temp, parent, false);
    // A caller asking to attach must supply a parent, since parent.addView is called on it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This method performs every lookup. A root that is not a LinearLayout passes all lookups and
   * then fails on the cast in the return.
   */
  @NonNull
  public static ActivityHydroDeviceTempBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed check breaks out of this labelled block with id still set to the view just
    // tried, which skips the return and reaches the error code.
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

      // The lookup finds the view by ID among the root's descendants. Its result is assigned to
      // the declared type, so a view of the wrong class fails here rather than at first use.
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

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_name;
      TextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      id = R.id.wv_day;
      WheelView wvDay = ViewBindings.findChildViewById(rootView, id);
      if (wvDay == null) {
        break missingId;
      }

      id = R.id.wv_night;
      WheelView wvNight = ViewBindings.findChildViewById(rootView, id);
      if (wvNight == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups have succeeded.
      return new ActivityHydroDeviceTempBinding((LinearLayout) rootView, btnSave, etName, ibBack,
          ibEdit, llStateChoose, llSwitch, settingSwitch, tvName, tvNumber, tvState, tvStateName,
          wvDay, wvNight);
    }
    // This is reached only by a break. getResourceName turns the stored id into a readable name
    // and throws if the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the full resource name, for example
    // "com.cylevan.trolmasterapp:id/setting_switch".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
