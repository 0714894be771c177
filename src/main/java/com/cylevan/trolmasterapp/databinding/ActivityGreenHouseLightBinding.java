/*
 * Wraps the inflated activity_green_house_light layout, whose root is a LinearLayout, and holds a
 * reference to each of thirty-eight views found beneath that root. Callers either use one of the
 * two inflate overloads, which both end in bind, or call bind on a view tree they already have.
 * bind looks every view up by its id in a fixed order and builds the object only when all of them
 * are found, so every public field of a returned instance is non-null. A missing view instead
 * raises a NullPointerException naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.seekbar.CircularSeekBar;

/**
 * Every field is final and assigned once. The constructor is private, so instances come only from
 * bind, which checks each view before construction.
 */
public final class ActivityGreenHouseLightBinding implements ViewBinding {
  /**
   * The layout's top view, typed as LinearLayout because bind casts the root to it. Callers reach
   * it only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOff;

  @NonNull
  public final Button btnOn;

  @NonNull
  public final Button btnRangeMax;

  @NonNull
  public final Button btnRangeMin;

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
  public final LinearLayout llDimmingRange;

  @NonNull
  public final LinearLayout llLightOnOff;

  @NonNull
  public final LinearLayout llSchedule;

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

  /**
   * Only the reference is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerMult;

  /**
   * Held as a plain RadioGroup reference; this class registers no listener on it or its buttons.
   */
  @NonNull
  public final RadioGroup rgLight;

  /**
   * CircularSeekBar is this app's own widget from utils.seekbar. If the view under sb_auto has
   * another type, bind fails with a ClassCastException at the assignment instead of returning
   * null.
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
  public final TextView tvSchedule;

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
   * Reached only from bind, after all thirty-eight lookups have succeeded. Argument order must
   * match the call in bind exactly, because many neighbouring parameters share a type (five
   * Buttons, six ImageButtons, eleven TextViews) and a swap would still compile.
   */
  private ActivityGreenHouseLightBinding(@NonNull LinearLayout rootView, @NonNull Button btnOff,
      @NonNull Button btnOn, @NonNull Button btnRangeMax, @NonNull Button btnRangeMin,
      @NonNull Button btnSave, @NonNull ConstraintLayout clAuto, @NonNull ConstraintLayout clPower,
      @NonNull EditText etName, @NonNull ImageButton ibAddAuto, @NonNull ImageButton ibAddPower,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibEdit, @NonNull ImageButton ibReduceAuto,
      @NonNull ImageButton ibReducePower, @NonNull LinearLayout llDimmingRange,
      @NonNull LinearLayout llLightOnOff, @NonNull LinearLayout llSchedule,
      @NonNull LinearLayout llSimulation, @NonNull LinearLayout llStartDimming,
      @NonNull LinearLayout llTurnOff, @NonNull LinearLayout llType, @NonNull RadioButton rbAuto,
      @NonNull RadioButton rbPower, @NonNull RecyclerView recyclerMult, @NonNull RadioGroup rgLight,
      @NonNull CircularSeekBar sbAuto, @NonNull CircularSeekBar sbPower, @NonNull TextView tvAuto,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvPower,
      @NonNull TextView tvSchedule, @NonNull TextView tvSimulationNumber,
      @NonNull TextView tvStartNumber, @NonNull TextView tvStartUnit, @NonNull TextView tvTurnNumber,
      @NonNull TextView tvTurnUnit, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnOff = btnOff;
    this.btnOn = btnOn;
    this.btnRangeMax = btnRangeMax;
    this.btnRangeMin = btnRangeMin;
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
    this.llDimmingRange = llDimmingRange;
    this.llLightOnOff = llLightOnOff;
    this.llSchedule = llSchedule;
    this.llSimulation = llSimulation;
    this.llStartDimming = llStartDimming;
    this.llTurnOff = llTurnOff;
    this.llType = llType;
    this.rbAuto = rbAuto;
    this.rbPower = rbPower;
    this.recyclerMult = recyclerMult;
    this.rgLight = rgLight;
    this.sbAuto = sbAuto;
    this.sbPower = sbPower;
    this.tvAuto = tvAuto;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPower = tvPower;
    this.tvSchedule = tvSchedule;
    this.tvSimulationNumber = tvSimulationNumber;
    this.tvStartNumber = tvStartNumber;
    this.tvStartUnit = tvStartUnit;
    this.tvTurnNumber = tvTurnNumber;
    this.tvTurnUnit = tvTurnUnit;
    this.tvType = tvType;
  }

  /**
   * Returns the same LinearLayout that bind received, so callers that add it to a window or parent
   * place this exact tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against any container until something adds it.
   */
  @NonNull
  public static ActivityGreenHouseLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly.
   */
  @NonNull
  public static ActivityGreenHouseLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the parent supply layout parameters for the
    // root while the inflater still returns the root itself. Attaching through the inflater would
    // return the parent instead, which bind cannot use as this layout's root.
    View root = inflater.inflate(R.layout.activity_green_house_light, parent, false);
    // Attachment is done here, after inflation, so root stays the layout's own LinearLayout on
    // both paths.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths go through bind, so an inflated layout that lacks a required view throws
    // here instead of returning a partial binding.
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose top view is a LinearLayout holding every required id.
   * A root of another type fails at the cast before construction.
   */
  @NonNull
  public static ActivityGreenHouseLightBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Each step sets id before its lookup, so after a break id still holds the id that failed.
      // For example, if btn_off is found but btn_on is not, id equals R.id.btn_on and the error
      // names btn_on.
      id = R.id.btn_off;
      // Searches the views beneath rootView for this id. The result is cast to the declared type,
      // so a Button slot holding another widget type throws ClassCastException rather than
      // yielding null.
      Button btnOff = ViewBindings.findChildViewById(rootView, id);
      // Null means no view with this id exists under rootView; the remaining lookups are skipped.
      if (btnOff == null) {
        break missingId;
      }

      id = R.id.btn_on;
      Button btnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnOn == null) {
        break missingId;
      }

      id = R.id.btn_range_max;
      Button btnRangeMax = ViewBindings.findChildViewById(rootView, id);
      if (btnRangeMax == null) {
        break missingId;
      }

      id = R.id.btn_range_min;
      Button btnRangeMin = ViewBindings.findChildViewById(rootView, id);
      if (btnRangeMin == null) {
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

      id = R.id.ll_dimming_range;
      LinearLayout llDimmingRange = ViewBindings.findChildViewById(rootView, id);
      if (llDimmingRange == null) {
        break missingId;
      }

      id = R.id.ll_light_on_off;
      LinearLayout llLightOnOff = ViewBindings.findChildViewById(rootView, id);
      if (llLightOnOff == null) {
        break missingId;
      }

      id = R.id.ll_schedule;
      LinearLayout llSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSchedule == null) {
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

      id = R.id.recycler_mult;
      RecyclerView recyclerMult = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMult == null) {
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

      id = R.id.tv_schedule;
      TextView tvSchedule = ViewBindings.findChildViewById(rootView, id);
      if (tvSchedule == null) {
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

      // Reached only when all thirty-eight lookups returned non-null views. The cast assumes the
      // root is the layout's LinearLayout.
      return new ActivityGreenHouseLightBinding((LinearLayout) rootView, btnOff, btnOn,
          btnRangeMax, btnRangeMin, btnSave, clAuto, clPower, etName, ibAddAuto, ibAddPower, ibBack,
          ibEdit, ibReduceAuto, ibReducePower, llDimmingRange, llLightOnOff, llSchedule,
          llSimulation, llStartDimming, llTurnOff, llType, rbAuto, rbPower, recyclerMult, rgLight,
          sbAuto, sbPower, tvAuto, tvName, tvNumber, tvPower, tvSchedule, tvSimulationNumber,
          tvStartNumber, tvStartUnit, tvTurnNumber, tvTurnUnit, tvType);
    }
    // Resolves the numeric id left by the first failed lookup into its resource name (package,
    // type and entry) so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need no try block. The failure
    // surfaces at binding time, not at the first later use of the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
