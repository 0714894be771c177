/*
 * Binds one row layout to typed view references so callers need not look views up by id. The
 * inflate overloads build the view tree and pass its root to bind. bind finds thirteen child views
 * by id and hands them, with the root, to the private constructor. A binding exists only if every
 * lookup succeeded, so none of its public fields is null. All fields are final and set once, so a
 * holder can keep the binding and reuse its references for the life of the row.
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

public final class RecylerHydroProParameterZoneItemBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; it is the very view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ConstraintLayout clDef;

  @NonNull
  public final ImageView ivPara;

  @NonNull
  public final ImageView ivParaDef;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final AnimatorTextView tvEc;

  @NonNull
  public final TextView tvEcUnit;

  @NonNull
  public final AnimatorTextView tvMoist;

  @NonNull
  public final TextView tvParaNameDef;

  @NonNull
  public final AnimatorTextView tvParaNumber;

  @NonNull
  public final TextView tvParaUnit;

  @NonNull
  public final AnimatorTextView tvTemp;

  @NonNull
  public final TextView tvTempUnit;

  /**
   * Private so that instances come only from bind, which has already rejected any null view; the
   * constructor itself only stores the references it is given.
   */
  private RecylerHydroProParameterZoneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ConstraintLayout clDef, @NonNull ImageView ivPara,
      @NonNull ImageView ivParaDef, @NonNull LinearLayout ll, @NonNull AnimatorTextView tvEc,
      @NonNull TextView tvEcUnit, @NonNull AnimatorTextView tvMoist,
      @NonNull TextView tvParaNameDef, @NonNull AnimatorTextView tvParaNumber,
      @NonNull TextView tvParaUnit, @NonNull AnimatorTextView tvTemp, @NonNull TextView tvTempUnit) {
    this.rootView = rootView;
    this.cl = cl;
    this.clDef = clDef;
    this.ivPara = ivPara;
    this.ivParaDef = ivParaDef;
    this.ll = ll;
    this.tvEc = tvEc;
    this.tvEcUnit = tvEcUnit;
    this.tvMoist = tvMoist;
    this.tvParaNameDef = tvParaNameDef;
    this.tvParaNumber = tvParaNumber;
    this.tvParaUnit = tvParaUnit;
    this.tvTemp = tvTemp;
    this.tvTempUnit = tvTempUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's
   * layout_ attributes are not applied until some container adds the view.
   */
  @NonNull
  public static RecylerHydroProParameterZoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecylerHydroProParameterZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while still returning the row root; with true it would return the parent, and
    // bind would search the wrong tree.
    View root = inflater.inflate(R.layout.recyler_hydro_pro_parameter_zone_item, parent, false);
    // When this flag is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecylerHydroProParameterZoneItemBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block and set before each lookup, so after any break it still
    // holds the id of the view that was not found.
    int id;
    // Lookups run in a fixed order and search the views beneath rootView; the first null breaks
    // out and skips the rest. Example: if iv_para is absent, cl and cl_def are found, id stays
    // R.id.iv_para, and the message names that resource.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.cl_def;
      ConstraintLayout clDef = ViewBindings.findChildViewById(rootView, id);
      if (clDef == null) {
        break missingId;
      }

      id = R.id.iv_para;
      ImageView ivPara = ViewBindings.findChildViewById(rootView, id);
      if (ivPara == null) {
        break missingId;
      }

      id = R.id.iv_para_def;
      ImageView ivParaDef = ViewBindings.findChildViewById(rootView, id);
      if (ivParaDef == null) {
        break missingId;
      }

      id = R.id.ll;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_ec;
      AnimatorTextView tvEc = ViewBindings.findChildViewById(rootView, id);
      if (tvEc == null) {
        break missingId;
      }

      id = R.id.tv_ec_unit;
      TextView tvEcUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvEcUnit == null) {
        break missingId;
      }

      id = R.id.tv_moist;
      AnimatorTextView tvMoist = ViewBindings.findChildViewById(rootView, id);
      if (tvMoist == null) {
        break missingId;
      }

      id = R.id.tv_para_name_def;
      TextView tvParaNameDef = ViewBindings.findChildViewById(rootView, id);
      if (tvParaNameDef == null) {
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

      id = R.id.tv_temp;
      AnimatorTextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      TextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      // The cast succeeds only when the layout's root is a ConstraintLayout; otherwise a
      // ClassCastException is thrown here, after all thirteen lookups have passed.
      return new RecylerHydroProParameterZoneItemBinding((ConstraintLayout) rootView, cl, clDef,
          ivPara, ivParaDef, ll, tvEc, tvEcUnit, tvMoist, tvParaNameDef, tvParaNumber, tvParaUnit,
          tvTemp, tvTempUnit);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message; the unchecked NullPointerException does not force callers to handle it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
