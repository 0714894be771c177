/*
 * Gives typed, non-null access to the eleven child views with ids in the activity_tent_device_co2
 * layout, and to its LinearLayout root. Either inflate overload inflates the layout, may add it to
 * a parent, and hands the root to bind. bind can also be called directly on a tree that already
 * exists. It resolves each id in turn and throws at the first one not found, so the private
 * constructor only ever receives real views.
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

public final class ActivityTentDeviceCo2Binding implements ViewBinding {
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
   * Private, so bind is the only caller and no field can be null once an instance exists.
   */
  private ActivityTentDeviceCo2Binding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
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
   * Narrows the ViewBinding return type from View to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTentDeviceCo2Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the root is neither attached nor given layout params from a
    // container; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTentDeviceCo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build suitable layout params, while false stops it from
    // attaching; any attach is done by hand just below.
    View root = inflater.inflate(R.layout.activity_tent_device_co2, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the exception arrives with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTentDeviceCo2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Ids are tried in alphabetical order and the first gap ends the search, so if both et_name
    // and tv_type were absent only et_name would be reported.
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

      // The cast throws ClassCastException if the root of the tree is not a LinearLayout.
      return new ActivityTentDeviceCo2Binding((LinearLayout) rootView, btnSave, etName, ibBack,
          ibEdit, llStateChoose, llSwitch, settingSwitch, tvName, tvNumber, tvStateName, tvType);
    }
    // The name has the form package:type/entry, for example
    // com.cylevan.trolmasterapp:id/btn_save, so the message points straight at the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull promise of bind: no path returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
