/*
 * Holds direct, typed references to the views of one inflated layout whose root is a
 * RelativeLayout, so callers can set values without repeated lookups. Both inflate overloads end
 * in bind, and bind is the only path to the private constructor, which just stores the views it is
 * given. bind looks up twenty-five descendants (eight LinearLayouts and seventeen TextViews) in a
 * fixed order and stops at the first one that is absent. As a result, an existing instance always
 * has every field set, and a layout missing any id fails as soon as it is bound.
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

public final class LayoutAquaPlusMarkviewBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, narrowed to RelativeLayout by the cast in bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each of the eight LinearLayout fields is required: bind throws if any one of them is missing
   * from the tree.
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
   * Most readings have two TextViews, one for the number and one for its unit, so each can be set
   * separately.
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
   * The only TextView without a matching LinearLayout or unit view; it is also the last id that
   * bind checks.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * Private, so every instance comes from bind, which has already rejected a null for each
   * argument.
   */
  private LayoutAquaPlusMarkviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llFlow, @NonNull LinearLayout llMediumEc,
      @NonNull LinearLayout llMediumTemp, @NonNull LinearLayout llMoist, @NonNull LinearLayout llPh,
      @NonNull LinearLayout llReservoirEc, @NonNull LinearLayout llReservoirTemp,
      @NonNull LinearLayout llSpeed, @NonNull TextView tvFlowNumber,
      @NonNull TextView tvFlowUnit, @NonNull TextView tvMediumEcNumber,
      @NonNull TextView tvMediumEcUnit, @NonNull TextView tvMediumTempNumber,
      @NonNull TextView tvMediumTempUnit, @NonNull TextView tvMoistNumber,
      @NonNull TextView tvMoistUnit, @NonNull TextView tvPhNumber, @NonNull TextView tvPhUnit,
      @NonNull TextView tvReservoirEcNumber, @NonNull TextView tvReservoirEcUnit,
      @NonNull TextView tvReservoirTempNumber, @NonNull TextView tvReservoirTempUnit,
      @NonNull TextView tvSpeedNumber, @NonNull TextView tvSpeedUnit, @NonNull TextView tvTime) {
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

  /**
   * Returns the view that was given to bind, typed as RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and stays detached.
   */
  @NonNull
  public static LayoutAquaPlusMarkviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAquaPlusMarkviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params for the
    // root; attaching, if requested, is done separately below.
    View root = inflater.inflate(R.layout.layout_aqua_plus_markview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind both checks and wraps the new tree, so a layout missing an id fails here, during
    // inflation.
    return bind(root);
  }

  /**
   * Either returns a binding holding all twenty-five views or throws. Nothing partial is returned.
   */
  @NonNull
  public static LayoutAquaPlusMarkviewBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break, and
    // id then holds the id of the absent view.
    missingId: {
      // The order only affects error reporting. For example, if ll_flow and tv_time are both
      // absent, the message names ll_flow.
      id = R.id.ll_flow;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants, so
      // the root's own id is never matched.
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

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a root of any other View type throws
      // ClassCastException here instead of the missing-view exception.
      return new LayoutAquaPlusMarkviewBinding((RelativeLayout) rootView, llFlow, llMediumEc,
          llMediumTemp, llMoist, llPh, llReservoirEc, llReservoirTemp, llSpeed, tvFlowNumber,
          tvFlowUnit, tvMediumEcNumber, tvMediumEcUnit, tvMediumTempNumber, tvMediumTempUnit,
          tvMoistNumber, tvMoistUnit, tvPhNumber, tvPhUnit, tvReservoirEcNumber, tvReservoirEcUnit,
          tvReservoirTempNumber, tvReservoirTempUnit, tvSpeedNumber, tvSpeedUnit, tvTime);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message, and it throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported when the layout is bound, not later when the field is first read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
