/*
 * Binds the layout_aqua_markview layout into one object: a RelativeLayout root, six LinearLayout
 * rows and thirteen TextViews. Six readings, medium EC, medium temperature, moisture, pH, solution
 * EC and solution temperature, each get a row plus a number TextView and a unit TextView, and one
 * more TextView, tvTime, stands apart. An instance is made only by bind, which inflate calls after
 * inflating and optionally attaching the layout, or which a caller can run on an existing root.
 * bind looks up all nineteen children in a fixed order and throws on the first one that is
 * missing.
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

public final class LayoutAquaMarkviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The six ll fields are the containers of the six readings, each one separate from the number
   * and unit TextViews of the same reading.
   */
  @NonNull
  public final LinearLayout llMediumEc;

  @NonNull
  public final LinearLayout llMediumTemp;

  @NonNull
  public final LinearLayout llMoist;

  @NonNull
  public final LinearLayout llPh;

  @NonNull
  public final LinearLayout llSolutionEc;

  @NonNull
  public final LinearLayout llSolutionTemp;

  /**
   * Each reading has a Number field and a Unit field, so value and unit sit in separate TextViews
   * and can be set independently.
   */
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
  public final TextView tvSolutionEcNumber;

  @NonNull
  public final TextView tvSolutionEcUnit;

  @NonNull
  public final TextView tvSolutionTempNumber;

  @NonNull
  public final TextView tvSolutionTempUnit;

  /**
   * tvTime belongs to no reading row.
   */
  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind after every one of the nineteen views is found.
   */
  private LayoutAquaMarkviewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llMediumEc, @NonNull LinearLayout llMediumTemp,
      @NonNull LinearLayout llMoist, @NonNull LinearLayout llPh,
      @NonNull LinearLayout llSolutionEc, @NonNull LinearLayout llSolutionTemp,
      @NonNull TextView tvMediumEcNumber, @NonNull TextView tvMediumEcUnit,
      @NonNull TextView tvMediumTempNumber, @NonNull TextView tvMediumTempUnit,
      @NonNull TextView tvMoistNumber, @NonNull TextView tvMoistUnit, @NonNull TextView tvPhNumber,
      @NonNull TextView tvPhUnit, @NonNull TextView tvSolutionEcNumber,
      @NonNull TextView tvSolutionEcUnit, @NonNull TextView tvSolutionTempNumber,
      @NonNull TextView tvSolutionTempUnit, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.llMediumEc = llMediumEc;
    this.llMediumTemp = llMediumTemp;
    this.llMoist = llMoist;
    this.llPh = llPh;
    this.llSolutionEc = llSolutionEc;
    this.llSolutionTemp = llSolutionTemp;
    this.tvMediumEcNumber = tvMediumEcNumber;
    this.tvMediumEcUnit = tvMediumEcUnit;
    this.tvMediumTempNumber = tvMediumTempNumber;
    this.tvMediumTempUnit = tvMediumTempUnit;
    this.tvMoistNumber = tvMoistNumber;
    this.tvMoistUnit = tvMoistUnit;
    this.tvPhNumber = tvPhNumber;
    this.tvPhUnit = tvPhUnit;
    this.tvSolutionEcNumber = tvSolutionEcNumber;
    this.tvSolutionEcUnit = tvSolutionEcUnit;
    this.tvSolutionTempNumber = tvSolutionTempNumber;
    this.tvSolutionTempUnit = tvSolutionTempUnit;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAquaMarkviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither sized by nor attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAquaMarkviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive the root's layout parameters from it; attachToRoot
    // is false so the root itself goes to bind.
    View root = inflater.inflate(R.layout.layout_aqua_markview, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAquaMarkviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups go through the six rows first, then the number and unit pair of each reading in the
    // same order, and tv_time last; each sets id first, so a miss leaves the failing id for the
    // message.
    missingId: {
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

      id = R.id.ll_solution_ec;
      LinearLayout llSolutionEc = ViewBindings.findChildViewById(rootView, id);
      if (llSolutionEc == null) {
        break missingId;
      }

      id = R.id.ll_solution_temp;
      LinearLayout llSolutionTemp = ViewBindings.findChildViewById(rootView, id);
      if (llSolutionTemp == null) {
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

      // If, for example, tv_ph_number is found but tv_ph_unit is not, the block exits at that next
      // lookup with id equal to R.id.tv_ph_unit, and nothing after it, including tv_time, is
      // searched.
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

      id = R.id.tv_solution_ec_number;
      TextView tvSolutionEcNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionEcNumber == null) {
        break missingId;
      }

      id = R.id.tv_solution_ec_unit;
      TextView tvSolutionEcUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionEcUnit == null) {
        break missingId;
      }

      id = R.id.tv_solution_temp_number;
      TextView tvSolutionTempNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionTempNumber == null) {
        break missingId;
      }

      id = R.id.tv_solution_temp_unit;
      TextView tvSolutionTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException after all
      // lookups succeed.
      return new LayoutAquaMarkviewBinding((RelativeLayout) rootView, llMediumEc, llMediumTemp,
          llMoist, llPh, llSolutionEc, llSolutionTemp, tvMediumEcNumber, tvMediumEcUnit,
          tvMediumTempNumber, tvMediumTempUnit, tvMoistNumber, tvMoistUnit, tvPhNumber, tvPhUnit,
          tvSolutionEcNumber, tvSolutionEcUnit, tvSolutionTempNumber, tvSolutionTempUnit, tvTime);
    }
    // getResourceName turns the failing id into its package:type/entry name, so the message names
    // the view the layout lacks instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
