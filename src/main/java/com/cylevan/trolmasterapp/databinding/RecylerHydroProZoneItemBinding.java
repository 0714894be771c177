/*
 * Gives typed access to the views of a zone row layout. The inflate overloads create the view tree
 * and pass its root to bind. bind resolves thirteen children by id and builds the binding through
 * the private constructor. A binding is only returned when every child was found, so each public
 * field is non-null. Fields are final, so one binding can be kept per row and its references
 * reused without repeating the lookups.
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

public final class RecylerHydroProZoneItemBinding implements ViewBinding {
  /**
   * Only reachable through getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView ivPara;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final AnimatorTextView tvEc;

  @NonNull
  public final TextView tvEcUnit;

  @NonNull
  public final AnimatorTextView tvMoist;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParaName;

  @NonNull
  public final AnimatorTextView tvParaNumber;

  @NonNull
  public final TextView tvParaUnit;

  @NonNull
  public final AnimatorTextView tvTemp;

  @NonNull
  public final TextView tvTempUnit;

  /**
   * Private so the only path to an instance is bind, which checks each view for null before
   * calling here; no validation happens inside.
   */
  private RecylerHydroProZoneItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl, @NonNull ImageView ivPara, @NonNull ImageView ivRight,
      @NonNull LinearLayout ll, @NonNull AnimatorTextView tvEc, @NonNull TextView tvEcUnit,
      @NonNull AnimatorTextView tvMoist, @NonNull TextView tvName, @NonNull TextView tvParaName,
      @NonNull AnimatorTextView tvParaNumber, @NonNull TextView tvParaUnit,
      @NonNull AnimatorTextView tvTemp, @NonNull TextView tvTempUnit) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivPara = ivPara;
    this.ivRight = ivRight;
    this.ll = ll;
    this.tvEc = tvEc;
    this.tvEcUnit = tvEcUnit;
    this.tvMoist = tvMoist;
    this.tvName = tvName;
    this.tvParaName = tvParaName;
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
   * Inflates with no parent, so the root's layout_ attributes have no container to turn into
   * layout params.
   */
  @NonNull
  public static RecylerHydroProZoneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecylerHydroProZoneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the returned view is the row root, not the parent; the
    // parent still supplies layout params, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.recyler_hydro_pro_zone_item, parent, false);
    // A true flag needs a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecylerHydroProZoneItemBinding bind(@NonNull View rootView) {
    // Updated just before each lookup, so when a break leaves the block it identifies exactly the
    // view that was missing.
    int id;
    // Each child is searched for beneath rootView in this order, and the first failure skips every
    // later lookup. Example: if tv_name is absent, the six earlier views are found, id remains
    // R.id.tv_name, and the error reports that name.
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

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // The root must be a ConstraintLayout for this cast to succeed; any other root type throws
      // ClassCastException only after all thirteen lookups succeed.
      return new RecylerHydroProZoneItemBinding((ConstraintLayout) rootView, cl, ivPara, ivRight, ll,
          tvEc, tvEcUnit, tvMoist, tvName, tvParaName, tvParaNumber, tvParaUnit, tvTemp, tvTempUnit);
    }
    // The id is converted to its resource name so the message shows a readable name, not a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
