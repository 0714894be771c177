/*
 * Binds the indoor greenhouse parameter row: inflate loads the layout, and bind finds seven child
 * views by id and stores them with the ConstraintLayout root. The root is also exposed a second
 * time as recyclerItem, taken from rootView without a lookup, so recyclerItem and getRoot return
 * the same object. Lookups stop at the first missing id and throw a NullPointerException naming
 * it, so a binding is built only when all seven exist.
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

public final class RecylerGreenHouseParameterIndoorItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPara;

  @NonNull
  public final ImageView ivPara;

  @NonNull
  public final ImageView ivRight;

  /**
   * Same reference as the value getRoot returns. Both point at one view, so setting a listener or
   * padding through either affects the whole row.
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

  private RecylerGreenHouseParameterIndoorItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPara, @NonNull ImageView ivPara, @NonNull ImageView ivRight,
      @NonNull ConstraintLayout recyclerItem, @NonNull TextView tvParaName,
      @NonNull AnimatorTextView tvParaNumber, @NonNull AnimatorTextView tvParaPhotocell,
      @NonNull TextView tvParaUnit) {
    this.rootView = rootView;
    this.clPara = clPara;
    this.ivPara = ivPara;
    this.ivRight = ivRight;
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
  public static RecylerGreenHouseParameterIndoorItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so no container layout params are generated and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecylerGreenHouseParameterIndoorItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recyler_green_house_parameter_indoor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecylerGreenHouseParameterIndoorItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing child can be reported by name.
    int id;
    // recyclerItem needs no lookup and never changes id, so a miss after it still reports the view
    // that failed, for example tv_para_name.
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

      id = R.id.iv_right;
      ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
      if (ivRight == null) {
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
      // The generic lookup casts on assignment, so a plain TextView at tv_para_number throws
      // ClassCastException here instead of being reported as missing.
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

      // The constructor receives rootView twice, once as the root and once as recyclerItem. The
      // argument order must follow the constructor parameters, where recyclerItem sits after
      // ivRight.
      return new RecylerGreenHouseParameterIndoorItemBinding((ConstraintLayout) rootView, clPara,
          ivPara, ivRight, recyclerItem, tvParaName, tvParaNumber, tvParaPhotocell, tvParaUnit);
    }
    // Example message: "Missing required view with ID: com.cylevan.trolmasterapp:id/iv_right".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
