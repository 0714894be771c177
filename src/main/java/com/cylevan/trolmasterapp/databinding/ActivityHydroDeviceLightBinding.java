/*
 * Binds the views of the activity_hydro_device_light layout to typed, final fields, so callers
 * reach each control without their own lookups. An instance comes only from one of the two inflate
 * methods or from bind, because the constructor is private. inflate builds the view tree from the
 * layout and hands its root to bind. bind looks up thirty-one child views by id in a fixed order
 * and passes them, with the root, to the constructor only when every one is found. The first id
 * that cannot be found ends the lookup and is reported in a NullPointerException, so no instance
 * ever holds a missing view.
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
 * Meets the ViewBinding contract by returning the root that bind received; being final with a
 * private constructor, it can only be built through bind.
 */
public final class ActivityHydroDeviceLightBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; it is the same
   * object passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is final and assigned once in the constructor, so a binding always points at
   * the views of the one tree it was built from; a newly inflated tree needs a new binding.
   */
  @NonNull
  public final Button btnOff;

  @NonNull
  public final Button btnOn;

  @NonNull
  public final Button btnSave;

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
   * sbAuto and sbPower are typed as the app's CircularSeekBar, so the layout entries with these
   * ids must be that class or a subclass, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final CircularSeekBar sbAuto;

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
   * Takes the root and the thirty-one views in the same order as the fields and does no checks of
   * its own; it relies on bind having rejected any null.
   */
  private ActivityHydroDeviceLightBinding(@NonNull LinearLayout rootView, @NonNull Button btnOff,
      @NonNull Button btnOn, @NonNull Button btnSave, @NonNull ConstraintLayout clAuto,
      @NonNull ConstraintLayout clPower, @NonNull EditText etName, @NonNull ImageButton ibAddAuto,
      @NonNull ImageButton ibAddPower, @NonNull ImageButton ibBack, @NonNull ImageButton ibEdit,
      @NonNull ImageButton ibReduceAuto, @NonNull ImageButton ibReducePower,
      @NonNull LinearLayout llSimulation, @NonNull LinearLayout llStartDimming,
      @NonNull LinearLayout llTurnOff, @NonNull LinearLayout llType, @NonNull RadioButton rbAuto,
      @NonNull RadioButton rbPower, @NonNull RadioGroup rgLight, @NonNull CircularSeekBar sbAuto,
      @NonNull CircularSeekBar sbPower, @NonNull TextView tvAuto, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvPower, @NonNull TextView tvSimulationNumber,
      @NonNull TextView tvStartNumber, @NonNull TextView tvStartUnit,
      @NonNull TextView tvTurnNumber, @NonNull TextView tvTurnUnit, @NonNull TextView tvType) {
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
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent and
   * the caller must place it in a window or container.
   */
  @NonNull
  public static ActivityHydroDeviceLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets LayoutInflater build layout params for the root, while the fixed false
   * keeps inflate returning the layout root itself; with true it would return the parent, and bind
   * would then search and cast the wrong view.
   */
  @NonNull
  public static ActivityHydroDeviceLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_hydro_device_light, parent, false);
    // Attaching happens here instead, so parent must be non-null whenever attachToParent is true,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Reuses bind, so an inflated layout missing any required id fails here just as a direct bind
    // call would.
    return bind(root);
  }

  /**
   * Searches the views below rootView for each id; rootView itself is the one that is cast to
   * LinearLayout, and that cast is reached only after all lookups succeed.
   */
  @NonNull
  public static ActivityHydroDeviceLightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id is set before every lookup so that after a break it holds exactly the id that failed;
      // lookups run in alphabetical order of the ids, so if both et_name and tv_type are absent,
      // only et_name is reported.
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

      id = R.id.sb_auto;
      CircularSeekBar sbAuto = ViewBindings.findChildViewById(rootView, id);
      if (sbAuto == null) {
        break missingId;
      }

      // The last custom-typed lookup; all the remaining lookups are plain TextViews.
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

      // Reached only when all thirty-one lookups returned non-null; the cast throws a
      // ClassCastException if the layout root is not a LinearLayout.
      return new ActivityHydroDeviceLightBinding((LinearLayout) rootView, btnOff, btnOn, btnSave,
          clAuto, clPower, etName, ibAddAuto, ibAddPower, ibBack, ibEdit, ibReduceAuto,
          ibReducePower, llSimulation, llStartDimming, llTurnOff, llType, rbAuto, rbPower, rgLight,
          sbAuto, sbPower, tvAuto, tvName, tvNumber, tvPower, tvSimulationNumber, tvStartNumber,
          tvStartUnit, tvTurnNumber, tvTurnUnit, tvType);
    }
    // Turns the numeric id into its full name, such as com.cylevan.trolmasterapp:id/btn_off, so
    // the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding; the
    // exception is unchecked, so bind declares no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
