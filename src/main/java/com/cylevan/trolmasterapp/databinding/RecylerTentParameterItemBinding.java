/*
 * Binds a parameter row layout to typed fields, grouping its views into medium, solution and
 * target sections each held in its own container. The inflate overloads produce the view tree and
 * delegate to bind. bind checks twenty-one child views by id, takes the root itself as
 * recyclerItem, and passes all of them to the private constructor. No binding is returned unless
 * every lookup succeeded, so all twenty-two public fields are non-null. Because the fields are
 * final, a holder can keep one binding per row and update the texts and images directly.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;

public final class RecylerTentParameterItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object stored in recyclerItem.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivPara;

  @NonNull
  public final ImageView ivRight;

  /**
   * The three section containers are required like any other child; a layout without one of them
   * makes bind throw the missing-id error.
   */
  @NonNull
  public final LinearLayout llMedium;

  @NonNull
  public final LinearLayout llSolution;

  @NonNull
  public final LinearLayout llTarget;

  /**
   * Not found by id but taken from the root, so recyclerItem and getRoot() always return one and
   * the same view.
   */
  @NonNull
  public final ConstraintLayout recyclerItem;

  @NonNull
  public final AnimatorTextView tvMediumEc;

  @NonNull
  public final TextView tvMediumEcUnit;

  @NonNull
  public final AnimatorTextView tvMediumMoist;

  @NonNull
  public final AnimatorTextView tvMediumTemp;

  @NonNull
  public final TextView tvMediumTempUnit;

  @NonNull
  public final TextView tvParaName;

  @NonNull
  public final AnimatorTextView tvParaNumber;

  @NonNull
  public final TextView tvParaUnit;

  @NonNull
  public final AnimatorTextView tvSolutionEc;

  @NonNull
  public final TextView tvSolutionEcUnit;

  @NonNull
  public final AnimatorTextView tvSolutionPh;

  @NonNull
  public final AnimatorTextView tvSolutionTemp;

  @NonNull
  public final TextView tvSolutionTempUnit;

  @NonNull
  public final TextView tvTarget;

  @NonNull
  public final TextView tvTargetUnit;

  /**
   * Private so that bind, which has already rejected null views, is the only way to build an
   * instance; arguments are stored without checks.
   */
  private RecylerTentParameterItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView ivPara, @NonNull ImageView ivRight,
      @NonNull LinearLayout llMedium, @NonNull LinearLayout llSolution,
      @NonNull LinearLayout llTarget, @NonNull ConstraintLayout recyclerItem,
      @NonNull AnimatorTextView tvMediumEc, @NonNull TextView tvMediumEcUnit,
      @NonNull AnimatorTextView tvMediumMoist, @NonNull AnimatorTextView tvMediumTemp,
      @NonNull TextView tvMediumTempUnit, @NonNull TextView tvParaName,
      @NonNull AnimatorTextView tvParaNumber, @NonNull TextView tvParaUnit,
      @NonNull AnimatorTextView tvSolutionEc, @NonNull TextView tvSolutionEcUnit,
      @NonNull AnimatorTextView tvSolutionPh, @NonNull AnimatorTextView tvSolutionTemp,
      @NonNull TextView tvSolutionTempUnit, @NonNull TextView tvTarget,
      @NonNull TextView tvTargetUnit) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivPara = ivPara;
    this.ivRight = ivRight;
    this.llMedium = llMedium;
    this.llSolution = llSolution;
    this.llTarget = llTarget;
    this.recyclerItem = recyclerItem;
    this.tvMediumEc = tvMediumEc;
    this.tvMediumEcUnit = tvMediumEcUnit;
    this.tvMediumMoist = tvMediumMoist;
    this.tvMediumTemp = tvMediumTemp;
    this.tvMediumTempUnit = tvMediumTempUnit;
    this.tvParaName = tvParaName;
    this.tvParaNumber = tvParaNumber;
    this.tvParaUnit = tvParaUnit;
    this.tvSolutionEc = tvSolutionEc;
    this.tvSolutionEcUnit = tvSolutionEcUnit;
    this.tvSolutionPh = tvSolutionPh;
    this.tvSolutionTemp = tvSolutionTemp;
    this.tvSolutionTempUnit = tvSolutionTempUnit;
    this.tvTarget = tvTarget;
    this.tvTargetUnit = tvTargetUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes produce no layout params until a
   * container adds the view.
   */
  @NonNull
  public static RecylerTentParameterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecylerTentParameterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the row root rather than the parent, while the
    // parent still shapes the layout params; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.recyler_tent_parameter_item, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecylerTentParameterItemBinding bind(@NonNull View rootView) {
    // Set immediately before each lookup, so after a break it names the first view that could not
    // be found.
    int id;
    // The children are searched for beneath rootView in declaration order, and the first null ends
    // the block. Example: if ll_target is absent, cl, iv_para, iv_right, ll_medium and ll_solution
    // are found, id stays R.id.ll_target, and recyclerItem is never assigned.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv_para;
      ImageView ivPara = ViewBindings.findChildViewById(rootView, id);
      if (ivPara == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.ll_medium;
      LinearLayout llMedium = ViewBindings.findChildViewById(rootView, id);
      if (llMedium == null) {
        break missingId;
      }

      id = R.id.ll_solution;
      LinearLayout llSolution = ViewBindings.findChildViewById(rootView, id);
      if (llSolution == null) {
        break missingId;
      }

      id = R.id.ll_target;
      LinearLayout llTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTarget == null) {
        break missingId;
      }

      // The root layout itself is the recycler item
      ConstraintLayout recyclerItem = (ConstraintLayout) rootView;

      // By this point rootView has been cast once, so a root that is not a ConstraintLayout throws
      // ClassCastException after the first six lookups, before any medium, solution or target text
      // view is checked.
      id = R.id.tv_medium_ec;
      AnimatorTextView tvMediumEc = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumEc == null) {
        break missingId;
      }

      id = R.id.tv_medium_ec_unit;
      TextView tvMediumEcUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumEcUnit == null) {
        break missingId;
      }

      id = R.id.tv_medium_moist;
      AnimatorTextView tvMediumMoist = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumMoist == null) {
        break missingId;
      }

      id = R.id.tv_medium_temp;
      AnimatorTextView tvMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumTemp == null) {
        break missingId;
      }

      id = R.id.tv_medium_temp_unit;
      TextView tvMediumTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMediumTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_para_name;
      TextView tvParaName = ViewBindings.findChildViewById(rootView, id);
      if (tvParaName == null) {
        break missingId;
      }

      id = R.id.tv_para_number;
      AnimatorTextView tvParaNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvParaNumber == null) {
        break missingId;
      }

      id = R.id.tv_para_unit;
      TextView tvParaUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvParaUnit == null) {
        break missingId;
      }

      id = R.id.tv_solution_ec;
      AnimatorTextView tvSolutionEc = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionEc == null) {
        break missingId;
      }

      id = R.id.tv_solution_ec_unit;
      TextView tvSolutionEcUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionEcUnit == null) {
        break missingId;
      }

      id = R.id.tv_solution_ph;
      AnimatorTextView tvSolutionPh = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionPh == null) {
        break missingId;
      }

      id = R.id.tv_solution_temp;
      AnimatorTextView tvSolutionTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionTemp == null) {
        break missingId;
      }

      id = R.id.tv_solution_temp_unit;
      TextView tvSolutionTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_target;
      TextView tvTarget = ViewBindings.findChildViewById(rootView, id);
      if (tvTarget == null) {
        break missingId;
      }

      id = R.id.tv_target_unit;
      TextView tvTargetUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetUnit == null) {
        break missingId;
      }

      // rootView is cast again for the private root field; this cast gives the same reference
      // already held in recyclerItem.
      return new RecylerTentParameterItemBinding((ConstraintLayout) rootView, cl, ivPara, ivRight,
          llMedium, llSolution, llTarget, recyclerItem, tvMediumEc, tvMediumEcUnit, tvMediumMoist,
          tvMediumTemp, tvMediumTempUnit, tvParaName, tvParaNumber, tvParaUnit, tvSolutionEc,
          tvSolutionEcUnit, tvSolutionPh, tvSolutionTemp, tvSolutionTempUnit, tvTarget,
          tvTargetUnit);
    }
    // getResourceName gives the readable resource name of the missing id for the unchecked
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
