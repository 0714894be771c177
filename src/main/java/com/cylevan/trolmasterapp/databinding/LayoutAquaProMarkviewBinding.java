/*
 * Binds a RelativeLayout readout layout to eight LinearLayout containers and seventeen text views.
 * There is a number and a unit text view for each of flow, medium_ec, medium_temp, moist, ph,
 * reservoir_ec, reservoir_temp and speed, plus one time view. inflate produces the view tree and
 * passes it to bind. bind checks all 25 children in a fixed order before calling the private
 * constructor, or throws naming the first absent ID. After that the binding only holds references;
 * setting texts and visibility is left to the code that owns it.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * Every public field is final and set once by the private constructor, which only bind calls after
 * all lookups succeed, so no field can be null.
 */
public final class LayoutAquaProMarkviewBinding implements ViewBinding {
  /**
   * Unlike the other row bindings, the root here is a RelativeLayout, and getRoot returns that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The binding records no nesting: each container and each text view is found separately beneath
   * the root, so containers and text views are separate fields with no link between them in this
   * class.
   */
  @NonNull
  public final LinearLayout llFlow;

  @NonNull
  public final LinearLayout llMediumEc;

  @NonNull
  public final LinearLayout llMediumTemp;

  @NonNull
  public final LinearLayout llMoist;

  @NonNull
  public final LinearLayout llPh;

  @NonNull
  public final LinearLayout llReservoirEc;

  @NonNull
  public final LinearLayout llReservoirTemp;

  @NonNull
  public final LinearLayout llSpeed;

  /**
   * Each reading has two text views, a number and a unit, so a caller sets value and unit through
   * two separate fields.
   */
  @NonNull
  public final TextView tvFlowNumber;

  @NonNull
  public final TextView tvFlowUnit;

  @NonNull
  public final TextView tvMediumEcNumber;

  @NonNull
  public final TextView tvMediumEcUnit;

  @NonNull
  public final TextView tvMediumTempNumber;

  @NonNull
  public final TextView tvMediumTempUnit;

  @NonNull
  public final TextView tvMoistNumber;

  @NonNull
  public final TextView tvMoistUnit;

  @NonNull
  public final TextView tvPhNumber;

  @NonNull
  public final TextView tvPhUnit;

  @NonNull
  public final TextView tvReservoirEcNumber;

  @NonNull
  public final TextView tvReservoirEcUnit;

  @NonNull
  public final TextView tvReservoirTempNumber;

  @NonNull
  public final TextView tvReservoirTempUnit;

  @NonNull
  public final TextView tvSpeedNumber;

  @NonNull
  public final TextView tvSpeedUnit;

  /**
   * tvTime is the only text view without a matching container or unit field.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * Takes 26 arguments, many of the same type and matched by position only. Swapping two TextView
   * arguments still compiles but puts, for example, a unit view into a number field, so keep the
   * order in step with bind's call.
   */
  private LayoutAquaProMarkviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llFlow, @NonNull LinearLayout llMediumEc,
      @NonNull LinearLayout llMediumTemp, @NonNull LinearLayout llMoist, @NonNull LinearLayout llPh,
      @NonNull LinearLayout llReservoirEc, @NonNull LinearLayout llReservoirTemp,
      @NonNull LinearLayout llSpeed, @NonNull TextView tvFlowNumber, @NonNull TextView tvFlowUnit,
      @NonNull TextView tvMediumEcNumber, @NonNull TextView tvMediumEcUnit,
      @NonNull TextView tvMediumTempNumber, @NonNull TextView tvMediumTempUnit,
      @NonNull TextView tvMoistNumber, @NonNull TextView tvMoistUnit, @NonNull TextView tvPhNumber,
      @NonNull TextView tvPhUnit, @NonNull TextView tvReservoirEcNumber,
      @NonNull TextView tvReservoirEcUnit, @NonNull TextView tvReservoirTempNumber,
      @NonNull TextView tvReservoirTempUnit, @NonNull TextView tvSpeedNumber,
      @NonNull TextView tvSpeedUnit, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llFlow = llFlow;
    this.llMediumEc = llMediumEc;
    this.llMediumTemp = llMediumTemp;
    this.llMoist = llMoist;
    this.llPh = llPh;
    this.llReservoirEc = llReservoirEc;
    this.llReservoirTemp = llReservoirTemp;
    this.llSpeed = llSpeed;
    this.tvFlowNumber = tvFlowNumber;
    this.tvFlowUnit = tvFlowUnit;
    this.tvMediumEcNumber = tvMediumEcNumber;
    this.tvMediumEcUnit = tvMediumEcUnit;
    this.tvMediumTempNumber = tvMediumTempNumber;
    this.tvMediumTempUnit = tvMediumTempUnit;
    this.tvMoistNumber = tvMoistNumber;
    this.tvMoistUnit = tvMoistUnit;
    this.tvPhNumber = tvPhNumber;
    this.tvPhUnit = tvPhUnit;
    this.tvReservoirEcNumber = tvReservoirEcNumber;
    this.tvReservoirEcUnit = tvReservoirEcUnit;
    this.tvReservoirTempNumber = tvReservoirTempNumber;
    this.tvReservoirTempUnit = tvReservoirTempUnit;
    this.tvSpeedNumber = tvSpeedNumber;
    this.tvSpeedUnit = tvSpeedUnit;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout that bind received, typed so callers need no cast.
    return rootView;
  }

  @NonNull
  public static LayoutAquaProMarkviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to anything; the caller has to add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAquaProMarkviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root, not the parent. Passing parent
    // still lets the root get layout params of the parent's kind.
    View root = inflater.inflate(R.layout.layout_aqua_pro_markview, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAquaProMarkviewBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // Breaking out of this block skips the return and reaches the throw, with id holding the
    // resource ID of the lookup that failed.
    missingId: {
      // Containers are checked first, then the text views, so a layout missing both ll_speed and
      // tv_time reports ll_speed.
      id = R.id.ll_flow;
      LinearLayout llFlow = ViewBindings.findChildViewById(rootView, id);
      if (llFlow == null) {
        break missingId;
      }

      id = R.id.ll_medium_ec;
      LinearLayout llMediumEc = ViewBindings.findChildViewById(rootView, id);
      if (llMediumEc == null) {
        break missingId;
      }

      id = R.id.ll_medium_temp;
      LinearLayout llMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (llMediumTemp == null) {
        break missingId;
      }

      id = R.id.ll_moist;
      LinearLayout llMoist = ViewBindings.findChildViewById(rootView, id);
      if (llMoist == null) {
        break missingId;
      }

      id = R.id.ll_ph;
      LinearLayout llPh = ViewBindings.findChildViewById(rootView, id);
      if (llPh == null) {
        break missingId;
      }

      id = R.id.ll_reservoir_ec;
      LinearLayout llReservoirEc = ViewBindings.findChildViewById(rootView, id);
      if (llReservoirEc == null) {
        break missingId;
      }

      id = R.id.ll_reservoir_temp;
      LinearLayout llReservoirTemp = ViewBindings.findChildViewById(rootView, id);
      if (llReservoirTemp == null) {
        break missingId;
      }

      id = R.id.ll_speed;
      LinearLayout llSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llSpeed == null) {
        break missingId;
      }

      // Text view lookups run in pairs, number before unit, so a layout lacking both
      // tv_flow_number and tv_flow_unit reports tv_flow_number.
      id = R.id.tv_flow_number;
      TextView tvFlowNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowNumber == null) {
        break missingId;
      }

      id = R.id.tv_flow_unit;
      TextView tvFlowUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvFlowUnit == null) {
        break missingId;
      }

      id = R.id.tv_medium_ec_number;
      TextView tvMediumEcNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumEcNumber == null) {
        break missingId;
      }

      id = R.id.tv_medium_ec_unit;
      TextView tvMediumEcUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumEcUnit == null) {
        break missingId;
      }

      id = R.id.tv_medium_temp_number;
      TextView tvMediumTempNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumTempNumber == null) {
        break missingId;
      }

      id = R.id.tv_medium_temp_unit;
      TextView tvMediumTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_moist_number;
      TextView tvMoistNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMoistNumber == null) {
        break missingId;
      }

      id = R.id.tv_moist_unit;
      TextView tvMoistUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMoistUnit == null) {
        break missingId;
      }

      id = R.id.tv_ph_number;
      TextView tvPhNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhNumber == null) {
        break missingId;
      }

      id = R.id.tv_ph_unit;
      TextView tvPhUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvPhUnit == null) {
        break missingId;
      }

      id = R.id.tv_reservoir_ec_number;
      TextView tvReservoirEcNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReservoirEcNumber == null) {
        break missingId;
      }

      id = R.id.tv_reservoir_ec_unit;
      TextView tvReservoirEcUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvReservoirEcUnit == null) {
        break missingId;
      }

      id = R.id.tv_reservoir_temp_number;
      TextView tvReservoirTempNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvReservoirTempNumber == null) {
        break missingId;
      }

      id = R.id.tv_reservoir_temp_unit;
      TextView tvReservoirTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvReservoirTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_speed_number;
      TextView tvSpeedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedNumber == null) {
        break missingId;
      }

      id = R.id.tv_speed_unit;
      TextView tvSpeedUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedUnit == null) {
        break missingId;
      }

      // Checked last of 25: a layout whose only gap is tv_time still runs all 24 earlier lookups
      // before failing.
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only when every lookup has succeeded, so a wrong root type
      // shows as a ClassCastException, never as the missing-view error.
      return new LayoutAquaProMarkviewBinding((RelativeLayout) rootView, llFlow, llMediumEc,
          llMediumTemp, llMoist, llPh, llReservoirEc, llReservoirTemp, llSpeed, tvFlowNumber,
          tvFlowUnit, tvMediumEcNumber, tvMediumEcUnit, tvMediumTempNumber, tvMediumTempUnit,
          tvMoistNumber, tvMoistUnit, tvPhNumber, tvPhUnit, tvReservoirEcNumber, tvReservoirEcUnit,
          tvReservoirTempNumber, tvReservoirTempUnit, tvSpeedNumber, tvSpeedUnit, tvTime);
    }
    // Runs only when a lookup failed. The resource name reads like
    // "com.cylevan.trolmasterapp:id/ll_flow", naming the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time instead of leaving a null field to fail later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
