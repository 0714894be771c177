/*
 * Binds the activity_hydro_plus_device_light layout: its root LinearLayout plus twenty-one child
 * views of six types, each held in a public final field. Both inflate overloads funnel into bind,
 * and bind is the only path to the private constructor, so every instance has all its fields
 * filled from one view tree. bind checks the children one by one in a fixed order and stops at the
 * first one it cannot find, reporting that view's resource name in a NullPointerException. The
 * fields never change after construction, so code holding the binding sees the same view objects
 * for the life of that tree.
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

public final class ActivityHydroPlusDeviceLightBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that was passed to bind,
   * cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is matched to the layout ID written in snake case of its name; for
   * example, btnOff is looked up with R.id.btn_off in bind.
   */
  @NonNull
  public final Button btnOff;

  @NonNull
  public final Button btnOn;

  @NonNull
  public final Button btnSave;

  /**
   * clPower is the only field typed ConstraintLayout, so this binding depends on the
   * ConstraintLayout library as well as the platform widgets.
   */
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
  public final LinearLayout llType;

  /**
   * Typed as the app's own CircularSeekBar; bind's lookup returns that type, and a view of another
   * class under the same ID fails the assignment with ClassCastException.
   */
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

  @NonNull
  public final TextView tvType;

  /**
   * Stores each argument as given. No argument is checked here, because bind already rejects any
   * null lookup before calling this constructor.
   */
  private ActivityHydroPlusDeviceLightBinding(@NonNull LinearLayout rootView, @NonNull Button btnOff,
      @NonNull Button btnOn, @NonNull Button btnSave, @NonNull ConstraintLayout clPower,
      @NonNull ImageButton ibAddPower, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibReducePower, @NonNull LinearLayout llSimulation,
      @NonNull LinearLayout llStartDimming, @NonNull LinearLayout llTurnOff,
      @NonNull LinearLayout llType, @NonNull CircularSeekBar sbPower, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvPower,
      @NonNull TextView tvSimulationNumber, @NonNull TextView tvStartNumber,
      @NonNull TextView tvStartUnit, @NonNull TextView tvTurnNumber, @NonNull TextView tvTurnUnit,
      @NonNull TextView tvType) {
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
    this.llType = llType;
    this.sbPower = sbPower;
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument overload with a null parent and attachToParent false, so
   * the returned root has no parent and no parent layout parameters.
   */
  @NonNull
  public static ActivityHydroPlusDeviceLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroPlusDeviceLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so that the inflater returns the layout root itself. With
    // true, it would return the parent, and bind would then search the parent's tree instead.
    View root = inflater.inflate(R.layout.activity_hydro_plus_device_light, parent, false);
    // Attaches only on request. A true flag with a null parent throws NullPointerException at
    // addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroPlusDeviceLightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, while id
    // keeps the last ID tried. For example, if only ll_turn_off is absent, the first nine lookups
    // succeed and id equals R.id.ll_turn_off when the block is left.
    missingId: {
      id = R.id.btn_off;
      // The lookup searches the whole subtree under rootView, not just direct children, so nesting
      // inside clPower or other containers does not affect it.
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

      id = R.id.ll_type;
      LinearLayout llType = ViewBindings.findChildViewById(rootView, id);
      if (llType == null) {
        break missingId;
      }

      id = R.id.sb_power;
      // A view found under sb_power that is not a CircularSeekBar fails here with
      // ClassCastException, not with the missing-view error below.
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

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Several neighbours
      // share a type, such as the three Buttons and the eight TextViews, so a swap would still
      // compile but bind the wrong widgets.
      return new ActivityHydroPlusDeviceLightBinding((LinearLayout) rootView, btnOff, btnOn,
          btnSave, clPower, ibAddPower, ibBack, ibReducePower, llSimulation, llStartDimming,
          llTurnOff, llType, sbPower, tvName, tvNumber, tvPower, tvSimulationNumber, tvStartNumber,
          tvStartUnit, tvTurnNumber, tvTurnUnit, tvType);
    }
    // Runs only after a break out of the block. getResourceName throws Resources.NotFoundException
    // instead if id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
