/*
 * Binds the activity_tent_device_light layout: its LinearLayout root and thirty-one child views,
 * including two ConstraintLayout sections, a RadioGroup with two RadioButtons and two
 * CircularSeekBar views. The flow matches the other tent device bindings: each inflate overload
 * inflates the layout, may attach it to a parent, then passes the root to bind. bind resolves
 * every id in alphabetical order and throws at the first one missing. Only when all are found does
 * the private constructor receive them, and each field keeps that reference for the life of the
 * instance.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.seekbar.CircularSeekBar;

/**
 * All thirty-one view fields are public, final and non-null, so once bind has returned, callers
 * read widgets directly with no lookups or null checks.
 */
public final class ActivityTentDeviceLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOff;

  @NonNull
  public final Button btnOn;

  @NonNull
  public final Button btnSave;

  /**
   * Typed as androidx ConstraintLayout, so the cl_auto element in the layout must be that class or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clAuto;

  @NonNull
  public final ConstraintLayout clPower;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton ibAddAuto;

  @NonNull
  public final ImageButton ibAddPower;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final ImageButton ibReduceAuto;

  @NonNull
  public final ImageButton ibReducePower;

  @NonNull
  public final LinearLayout llSimulation;

  @NonNull
  public final LinearLayout llStartDimming;

  @NonNull
  public final LinearLayout llTurnOff;

  @NonNull
  public final LinearLayout llType;

  @NonNull
  public final RadioButton rbAuto;

  @NonNull
  public final RadioButton rbPower;

  @NonNull
  public final RadioGroup rgLight;

  /**
   * Typed as the project's CircularSeekBar; the sb_auto element in the layout must be that class
   * or a subclass for bind to assign it without a ClassCastException.
   */
  @NonNull
  public final CircularSeekBar sbAuto;

  /**
   * The same type rule holds for sb_power, so changing the widget class in the layout means
   * changing this field and its lookup too.
   */
  @NonNull
  public final CircularSeekBar sbPower;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvSimulationNumber;

  @NonNull
  public final TextView tvStartNumber;

  @NonNull
  public final TextView tvStartUnit;

  @NonNull
  public final TextView tvTurnNumber;

  @NonNull
  public final TextView tvTurnUnit;

  @NonNull
  public final TextView tvType;

  /**
   * Parameter order must match the argument list in bind. Many parameters share a type (six
   * ImageButtons, ten TextViews, four LinearLayouts, three Buttons), so swapping two would still
   * compile but wire a field to the wrong widget.
   */
  private ActivityTentDeviceLightBinding(@NonNull LinearLayout rootView, @NonNull Button btnOff,
      @NonNull Button btnOn, @NonNull Button btnSave, @NonNull ConstraintLayout clAuto,
      @NonNull ConstraintLayout clPower, @NonNull EditText etName, @NonNull ImageButton ibAddAuto,
      @NonNull ImageButton ibAddPower, @NonNull ImageButton ibBack, @NonNull ImageButton ibEdit,
      @NonNull ImageButton ibReduceAuto, @NonNull ImageButton ibReducePower,
      @NonNull LinearLayout llSimulation, @NonNull LinearLayout llStartDimming,
      @NonNull LinearLayout llTurnOff, @NonNull LinearLayout llType, @NonNull RadioButton rbAuto,
      @NonNull RadioButton rbPower, @NonNull RadioGroup rgLight,
      @NonNull CircularSeekBar sbAuto, @NonNull CircularSeekBar sbPower, @NonNull TextView tvAuto,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvPower,
      @NonNull TextView tvSimulationNumber, @NonNull TextView tvStartNumber,
      @NonNull TextView tvStartUnit, @NonNull TextView tvTurnNumber, @NonNull TextView tvTurnUnit,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnOff = btnOff;
    this.btnOn = btnOn;
    this.btnSave = btnSave;
    this.clAuto = clAuto;
    this.clPower = clPower;
    this.etName = etName;
    this.ibAddAuto = ibAddAuto;
    this.ibAddPower = ibAddPower;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.ibReduceAuto = ibReduceAuto;
    this.ibReducePower = ibReducePower;
    this.llSimulation = llSimulation;
    this.llStartDimming = llStartDimming;
    this.llTurnOff = llTurnOff;
    this.llType = llType;
    this.rbAuto = rbAuto;
    this.rbPower = rbPower;
    this.rgLight = rgLight;
    this.sbAuto = sbAuto;
    this.sbPower = sbPower;
    this.tvAuto = tvAuto;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPower = tvPower;
    this.tvSimulationNumber = tvSimulationNumber;
    this.tvStartNumber = tvStartNumber;
    this.tvStartUnit = tvStartUnit;
    this.tvTurnNumber = tvTurnNumber;
    this.tvTurnUnit = tvTurnUnit;
    this.tvType = tvType;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout so callers can use the root without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTentDeviceLightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root has no container layout params and must be
    // placed by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTentDeviceLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can create fitting layout params. false
    // keeps the inflater from attaching, which the explicit addView below handles when asked.
    View root = inflater.inflate(R.layout.activity_tent_device_light, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on parent
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view throws only once the root is already inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityTentDeviceLightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and reaching the throw
    // with id still holding the missing view's id. The lookups run in alphabetical order of id and
    // stop at the first gap. For example, if both sb_auto and tv_type were absent, only sb_auto
    // would appear in the message.
    missingId: {
      id = R.id.btn_off;
      Button btnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnOff == null) {
        break missingId;
      }

      id = R.id.btn_on;
      Button btnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnOn == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_auto;
      ConstraintLayout clAuto = ViewBindings.findChildViewById(rootView, id);
      if (clAuto == null) {
        break missingId;
      }

      id = R.id.cl_power;
      ConstraintLayout clPower = ViewBindings.findChildViewById(rootView, id);
      if (clPower == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ib_add_auto;
      ImageButton ibAddAuto = ViewBindings.findChildViewById(rootView, id);
      if (ibAddAuto == null) {
        break missingId;
      }

      id = R.id.ib_add_power;
      ImageButton ibAddPower = ViewBindings.findChildViewById(rootView, id);
      if (ibAddPower == null) {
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

      id = R.id.ib_reduce_auto;
      ImageButton ibReduceAuto = ViewBindings.findChildViewById(rootView, id);
      if (ibReduceAuto == null) {
        break missingId;
      }

      id = R.id.ib_reduce_power;
      ImageButton ibReducePower = ViewBindings.findChildViewById(rootView, id);
      if (ibReducePower == null) {
        break missingId;
      }

      id = R.id.ll_simulation;
      LinearLayout llSimulation = ViewBindings.findChildViewById(rootView, id);
      if (llSimulation == null) {
        break missingId;
      }

      id = R.id.ll_start_dimming;
      LinearLayout llStartDimming = ViewBindings.findChildViewById(rootView, id);
      if (llStartDimming == null) {
        break missingId;
      }

      id = R.id.ll_turn_off;
      LinearLayout llTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (llTurnOff == null) {
        break missingId;
      }

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      // rb_auto, rb_power and rg_light are each resolved separately from the root, so the binding
      // works wherever these radio views sit in the tree.
      id = R.id.rb_auto;
      RadioButton rbAuto = ViewBindings.findChildViewById(rootView, id);
      if (rbAuto == null) {
        break missingId;
      }

      id = R.id.rb_power;
      RadioButton rbPower = ViewBindings.findChildViewById(rootView, id);
      if (rbPower == null) {
        break missingId;
      }

      id = R.id.rg_light;
      RadioGroup rgLight = ViewBindings.findChildViewById(rootView, id);
      if (rgLight == null) {
        break missingId;
      }

      // The generic lookup returns whatever view has this id. The cast to CircularSeekBar happens
      // at this assignment, so a mismatched element fails here, not later.
      id = R.id.sb_auto;
      CircularSeekBar sbAuto = ViewBindings.findChildViewById(rootView, id);
      if (sbAuto == null) {
        break missingId;
      }

      id = R.id.sb_power;
      CircularSeekBar sbPower = ViewBindings.findChildViewById(rootView, id);
      if (sbPower == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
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

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_simulation_number;
      TextView tvSimulationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulationNumber == null) {
        break missingId;
      }

      id = R.id.tv_start_number;
      TextView tvStartNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNumber == null) {
        break missingId;
      }

      id = R.id.tv_start_unit;
      TextView tvStartUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStartUnit == null) {
        break missingId;
      }

      id = R.id.tv_turn_number;
      TextView tvTurnNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnNumber == null) {
        break missingId;
      }

      id = R.id.tv_turn_unit;
      TextView tvTurnUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnUnit == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups succeed. The root cast throws ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new ActivityTentDeviceLightBinding((LinearLayout) rootView, btnOff, btnOn, btnSave,
          clAuto, clPower, etName, ibAddAuto, ibAddPower, ibBack, ibEdit, ibReduceAuto,
          ibReducePower, llSimulation, llStartDimming, llTurnOff, llType, rbAuto, rbPower, rgLight,
          sbAuto, sbPower, tvAuto, tvName, tvNumber, tvPower, tvSimulationNumber, tvStartNumber,
          tvStartUnit, tvTurnNumber, tvTurnUnit, tvType);
    }
    // getResourceName returns package:type/entry, for example
    // com.cylevan.trolmasterapp:id/sb_power. The exception message therefore names the exact
    // layout id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps bind's @NonNull promise: no caller ever gets a
    // binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
