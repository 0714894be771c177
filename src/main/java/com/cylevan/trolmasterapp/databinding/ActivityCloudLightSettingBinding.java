/*
 * Gives the cloud light setting screen typed, non-null handles to 28 views of the
 * activity_cloud_light_setting layout, including a CircularSeekBar and a SeekRangeBar from the
 * app's seekbar utilities. inflate produces the view tree and bind walks the required ids one by
 * one. Only when every lookup succeeds does bind call the private constructor, so no field is ever
 * null. A single missing view stops the walk and raises a NullPointerException naming that id. The
 * binding holds nothing but these final references and the LinearLayout root that getRoot returns.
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
import com.cylevan.trolmasterapp.utils.seekbar.SeekRangeBar;

public final class ActivityCloudLightSettingBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so this layout's top element must be a LinearLayout or a
   * ClassCastException is thrown before any binding exists.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCloudEnd;

  @NonNull
  public final Button btnCloudStart;

  @NonNull
  public final Button btnOff;

  @NonNull
  public final Button btnOn;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clAuto;

  @NonNull
  public final ImageButton ibAddAuto;

  @NonNull
  public final ImageButton ibAddDimming;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibInfo;

  @NonNull
  public final ImageButton ibReduceAuto;

  @NonNull
  public final ImageButton ibReduceDimming;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout llDimmingTime;

  @NonNull
  public final LinearLayout llSimulation;

  @NonNull
  public final LinearLayout llStartDimming;

  @NonNull
  public final LinearLayout llTurnOff;

  /**
   * The view under sb_auto must be a CircularSeekBar or a subclass. Any other class there fails
   * with ClassCastException in bind rather than the missing-view error.
   */
  @NonNull
  public final CircularSeekBar sbAuto;

  /**
   * The same type rule holds here: the view under sb_range must be a SeekRangeBar.
   */
  @NonNull
  public final SeekRangeBar sbRange;

  @NonNull
  public final TextView tvAuto;

  @NonNull
  public final TextView tvDimmingNumber;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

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
   * Takes the root plus all 28 children in field order. It is private, so only bind can create a
   * binding, and only after all of its null checks have passed.
   */
  private ActivityCloudLightSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCloudEnd, @NonNull Button btnCloudStart, @NonNull Button btnOff,
      @NonNull Button btnOn, @NonNull Button btnSave, @NonNull ConstraintLayout clAuto,
      @NonNull ImageButton ibAddAuto, @NonNull ImageButton ibAddDimming,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibInfo,
      @NonNull ImageButton ibReduceAuto, @NonNull ImageButton ibReduceDimming,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout llDimmingTime,
      @NonNull LinearLayout llSimulation, @NonNull LinearLayout llStartDimming,
      @NonNull LinearLayout llTurnOff, @NonNull CircularSeekBar sbAuto,
      @NonNull SeekRangeBar sbRange, @NonNull TextView tvAuto,
      @NonNull TextView tvDimmingNumber, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvSimulationNumber, @NonNull TextView tvStartNumber,
      @NonNull TextView tvStartUnit, @NonNull TextView tvTurnNumber,
      @NonNull TextView tvTurnUnit) {
    this.rootView = rootView;
    this.btnCloudEnd = btnCloudEnd;
    this.btnCloudStart = btnCloudStart;
    this.btnOff = btnOff;
    this.btnOn = btnOn;
    this.btnSave = btnSave;
    this.clAuto = clAuto;
    this.ibAddAuto = ibAddAuto;
    this.ibAddDimming = ibAddDimming;
    this.ibBack = ibBack;
    this.ibInfo = ibInfo;
    this.ibReduceAuto = ibReduceAuto;
    this.ibReduceDimming = ibReduceDimming;
    this.linearLayout5 = linearLayout5;
    this.llDimmingTime = llDimmingTime;
    this.llSimulation = llSimulation;
    this.llStartDimming = llStartDimming;
    this.llTurnOff = llTurnOff;
    this.sbAuto = sbAuto;
    this.sbRange = sbRange;
    this.tvAuto = tvAuto;
    this.tvDimmingNumber = tvDimmingNumber;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvSimulationNumber = tvSimulationNumber;
    this.tvStartNumber = tvStartNumber;
    this.tvStartUnit = tvStartUnit;
    this.tvTurnNumber = tvTurnNumber;
    this.tvTurnUnit = tvTurnUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root typed as LinearLayout rather than a plain View, so callers can use
    // LinearLayout methods without a cast.
    return rootView;
  }

  @NonNull
  public static ActivityCloudLightSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the inflated root stays detached and has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCloudLightSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's top view for bind.
    // Attaching is done by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_cloud_light_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCloudLightSettingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup. When a lookup returns null and the block is
      // left, id still holds the failing one for the error message.
      id = R.id.btn_cloud_end;
      Button btnCloudEnd = ViewBindings.findChildViewById(rootView, id);
      if (btnCloudEnd == null) {
        break missingId;
      }

      id = R.id.btn_cloud_start;
      Button btnCloudStart = ViewBindings.findChildViewById(rootView, id);
      if (btnCloudStart == null) {
        break missingId;
      }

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

      // findChildViewById is generic, so the cast to ConstraintLayout happens at this assignment.
      // A different class under cl_auto throws ClassCastException instead of yielding null.
      id = R.id.cl_auto;
      ConstraintLayout clAuto = ViewBindings.findChildViewById(rootView, id);
      if (clAuto == null) {
        break missingId;
      }

      id = R.id.ib_add_auto;
      ImageButton ibAddAuto = ViewBindings.findChildViewById(rootView, id);
      if (ibAddAuto == null) {
        break missingId;
      }

      id = R.id.ib_add_dimming;
      ImageButton ibAddDimming = ViewBindings.findChildViewById(rootView, id);
      if (ibAddDimming == null) {
        break missingId;
      }

      // The carbon profile, cloud setting, capture and delete user bindings also look up
      // R.id.ib_back. The search covers only views under rootView, so only this layout's back
      // button can match.
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_info;
      ImageButton ibInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibInfo == null) {
        break missingId;
      }

      id = R.id.ib_reduce_auto;
      ImageButton ibReduceAuto = ViewBindings.findChildViewById(rootView, id);
      if (ibReduceAuto == null) {
        break missingId;
      }

      id = R.id.ib_reduce_dimming;
      ImageButton ibReduceDimming = ViewBindings.findChildViewById(rootView, id);
      if (ibReduceDimming == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.ll_dimming_time;
      LinearLayout llDimmingTime = ViewBindings.findChildViewById(rootView, id);
      if (llDimmingTime == null) {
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

      // If sb_auto is absent the walk stops here, and the ids from sb_range onward are never
      // looked up.
      id = R.id.sb_auto;
      CircularSeekBar sbAuto = ViewBindings.findChildViewById(rootView, id);
      if (sbAuto == null) {
        break missingId;
      }

      id = R.id.sb_range;
      SeekRangeBar sbRange = ViewBindings.findChildViewById(rootView, id);
      if (sbRange == null) {
        break missingId;
      }

      id = R.id.tv_auto;
      TextView tvAuto = ViewBindings.findChildViewById(rootView, id);
      if (tvAuto == null) {
        break missingId;
      }

      id = R.id.tv_dimming_number;
      TextView tvDimmingNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDimmingNumber == null) {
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

      // Reached only after all 28 lookups returned non-null. The root cast happens here, after the
      // lookups, so a missing child is reported before a wrong root type.
      return new ActivityCloudLightSettingBinding((LinearLayout) rootView, btnCloudEnd,
          btnCloudStart, btnOff, btnOn, btnSave, clAuto, ibAddAuto, ibAddDimming, ibBack, ibInfo,
          ibReduceAuto, ibReduceDimming, linearLayout5, llDimmingTime, llSimulation, llStartDimming,
          llTurnOff, sbAuto, sbRange, tvAuto, tvDimmingNumber, tvName, tvNumber, tvSimulationNumber,
          tvStartNumber, tvStartUnit, tvTurnNumber, tvTurnUnit);
    }
    // If only tv_turn_unit is missing, every earlier lookup succeeds and id is left at
    // R.id.tv_turn_unit. The message then ends with ":id/tv_turn_unit" after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
