/*
 * Binds the outdoor greenhouse parameter row: bind finds six child views by id in a fixed order
 * and stores them with the ConstraintLayout root, which it also stores as recyclerItem. Compared
 * with the indoor row binding, there is no iv_right lookup and no ivRight field. The first missing
 * id stops binding with a NullPointerException naming that id.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;

public final class RecylerGreenHouseParameterOutdoorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPara;

  @NonNull
  public final ImageView ivPara;

  /**
   * Holds the root view itself, so it is the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout recyclerItem;

  @NonNull
  public final TextView tvParaName;

  @NonNull
  public final AnimatorTextView tvParaNumber;

  @NonNull
  public final AnimatorTextView tvParaPhotocell;

  @NonNull
  public final TextView tvParaUnit;

  private RecylerGreenHouseParameterOutdoorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPara, @NonNull ImageView ivPara,
      @NonNull ConstraintLayout recyclerItem, @NonNull TextView tvParaName,
      @NonNull AnimatorTextView tvParaNumber, @NonNull AnimatorTextView tvParaPhotocell,
      @NonNull TextView tvParaUnit) {
    this.rootView = rootView;
    this.clPara = clPara;
    this.ivPara = ivPara;
    this.recyclerItem = recyclerItem;
    this.tvParaName = tvParaName;
    this.tvParaNumber = tvParaNumber;
    this.tvParaPhotocell = tvParaPhotocell;
    this.tvParaUnit = tvParaUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecylerGreenHouseParameterOutdoorItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecylerGreenHouseParameterOutdoorItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only for layout params. false makes the inflater return the
    // row root, which bind then requires to be a ConstraintLayout.
    View root = inflater.inflate(R.layout.recyler_green_house_parameter_outdoor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecylerGreenHouseParameterOutdoorItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // Example: if cl_para and iv_para exist but tv_para_name does not, id is R.id.tv_para_name
    // when the block is left, because taking recyclerItem from rootView sets no id.
    missingId: {
      id = R.id.cl_para;
      ConstraintLayout clPara = ViewBindings.findChildViewById(rootView, id);
      if (clPara == null) {
        break missingId;
      }

      id = R.id.iv_para;
      ImageView ivPara = ViewBindings.findChildViewById(rootView, id);
      if (ivPara == null) {
        break missingId;
      }

      // The root layout itself is the recycler item.
      ConstraintLayout recyclerItem = (ConstraintLayout) rootView;

      id = R.id.tv_para_name;
      TextView tvParaName = ViewBindings.findChildViewById(rootView, id);
      if (tvParaName == null) {
        break missingId;
      }

      id = R.id.tv_para_number;
      // The generic lookup casts on assignment, so a view at tv_para_number that is not an
      // AnimatorTextView throws ClassCastException, not the missing-view error.
      AnimatorTextView tvParaNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvParaNumber == null) {
        break missingId;
      }

      id = R.id.tv_para_photocell;
      AnimatorTextView tvParaPhotocell = ViewBindings.findChildViewById(rootView, id);
      if (tvParaPhotocell == null) {
        break missingId;
      }

      id = R.id.tv_para_unit;
      TextView tvParaUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvParaUnit == null) {
        break missingId;
      }

      return new RecylerGreenHouseParameterOutdoorItemBinding((ConstraintLayout) rootView, clPara,
          ivPara, recyclerItem, tvParaName, tvParaNumber, tvParaPhotocell, tvParaUnit);
    }
    // Reached only through a break, so id always holds a lookup that returned null.
    // getResourceName gives it in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
