/*
 * Binds the activity_group_light_setting layout: nineteen required views under a LinearLayout
 * root. These are three Buttons, three ImageButtons, a ConstraintLayout, three LinearLayouts, a
 * CircularSeekBar and eight TextViews. inflate creates the tree from the layout resource and hands
 * its root to bind, which resolves every id in a fixed order and returns a binding only when all
 * are present. A missing id produces a NullPointerException naming that id, and a root of another
 * class produces a ClassCastException. Either way a changed layout shows up on first bind, not
 * later as a null field.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.seekbar.CircularSeekBar;

/**
 * All fields are final and set once by the constructor, so they keep pointing at the views of the
 * tree passed to bind even if that tree is later replaced on screen.
 */
public final class ActivityGroupLightSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOff;

  @NonNull
  public final Button btnOn;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clPower;

  @NonNull
  public final ImageButton ibAddPower;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibReducePower;

  @NonNull
  public final LinearLayout llSimulation;

  @NonNull
  public final LinearLayout llStartDimming;

  @NonNull
  public final LinearLayout llTurnOff;

  @NonNull
  public final CircularSeekBar sbPower;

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

  /**
   * Only bind calls this, after all nineteen lookups succeeded. Many parameters are TextViews or
   * ImageButtons, so reordering them here without matching bind would silently bind the wrong
   * views.
   */
  private ActivityGroupLightSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnOff,
      @NonNull Button btnOn, @NonNull Button btnSave, @NonNull ConstraintLayout clPower,
      @NonNull ImageButton ibAddPower, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibReducePower, @NonNull LinearLayout llSimulation,
      @NonNull LinearLayout llStartDimming, @NonNull LinearLayout llTurnOff,
      @NonNull CircularSeekBar sbPower, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvPower, @NonNull TextView tvSimulationNumber,
      @NonNull TextView tvStartNumber, @NonNull TextView tvStartUnit,
      @NonNull TextView tvTurnNumber, @NonNull TextView tvTurnUnit) {
    this.rootView = rootView;
    this.btnOff = btnOff;
    this.btnOn = btnOn;
    this.btnSave = btnSave;
    this.clPower = clPower;
    this.ibAddPower = ibAddPower;
    this.ibBack = ibBack;
    this.ibReducePower = ibReducePower;
    this.llSimulation = llSimulation;
    this.llStartDimming = llStartDimming;
    this.llTurnOff = llTurnOff;
    this.sbPower = sbPower;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPower = tvPower;
    this.tvSimulationNumber = tvSimulationNumber;
    this.tvStartNumber = tvStartNumber;
    this.tvStartUnit = tvStartUnit;
    this.tvTurnNumber = tvTurnNumber;
    this.tvTurnUnit = tvTurnUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupLightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-specific layout params and stays detached
    // until the caller adds it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is left to the check below, so inflate
    // returns the layout's own root and that root is passed to bind.
    View root = inflater.inflate(R.layout.activity_group_light_setting, parent, false);
    // A null parent combined with attachToParent true throws at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupLightSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Success leaves the method by the return inside this block, so control reaches the code after
    // it only by a break, and id then names the failed lookup.
    missingId: {
      // Order sets which id is reported: if both tv_power and ib_back were missing, ib_back would
      // be named, as it is looked up sixth and tv_power fourteenth.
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

      id = R.id.cl_power;
      ConstraintLayout clPower = ViewBindings.findChildViewById(rootView, id);
      if (clPower == null) {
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

      id = R.id.sb_power;
      // findChildViewById's generic result is cast on this assignment, so the view with id
      // sb_power must be a CircularSeekBar or subclass; any other class throws ClassCastException
      // here.
      CircularSeekBar sbPower = ViewBindings.findChildViewById(rootView, id);
      if (sbPower == null) {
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

      // Casting the root here means a root that is not a LinearLayout fails only after all
      // nineteen children were found.
      return new ActivityGroupLightSettingBinding((LinearLayout) rootView, btnOff, btnOn, btnSave,
          clPower, ibAddPower, ibBack, ibReducePower, llSimulation, llStartDimming, llTurnOff,
          sbPower, tvName, tvNumber, tvPower, tvSimulationNumber, tvStartNumber, tvStartUnit,
          tvTurnNumber, tvTurnUnit);
    }
    // getResourceName turns the stored numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
