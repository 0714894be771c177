/*
 * Turns the activity_green_house_ecfan_control layout into an object whose final fields point at
 * its buttons, text views and WheelView children. Either inflate overload creates the view tree
 * and passes it on to bind; bind can also be called directly on a tree that is already built. bind
 * resolves every required child by id, in a fixed sequence, and throws on the first one that is
 * absent, so a returned instance is always complete. Nothing is mutable after construction, and
 * getRoot exposes the top LinearLayout as the view to display.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

/**
 * Only bind can call the private constructor, so callers never see a partly filled instance.
 */
public final class ActivityGreenHouseEcfanControlBinding implements ViewBinding {
  /**
   * The outer view of the layout; getRoot returns it, and bind's cast means the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvCo2Unit;

  @NonNull
  public final TextView tvHumidUnit;

  @NonNull
  public final TextView tvSolutionTempUnit;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WheelView wvCo2;

  @NonNull
  public final WheelView wvHumid;

  @NonNull
  public final WheelView wvMaxSolutionTemp;

  @NonNull
  public final WheelView wvMinSolutionTemp;

  @NonNull
  public final WheelView wvTemp;

  /**
   * Plain assignment of the twelve children plus the root, all already checked for null by bind.
   */
  private ActivityGreenHouseEcfanControlBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull ImageButton ibBack, @NonNull TextView tvCo2Unit,
      @NonNull TextView tvHumidUnit, @NonNull TextView tvSolutionTempUnit,
      @NonNull TextView tvTempUnit, @NonNull TextView tvTitle, @NonNull WheelView wvCo2,
      @NonNull WheelView wvHumid, @NonNull WheelView wvMaxSolutionTemp,
      @NonNull WheelView wvMinSolutionTemp, @NonNull WheelView wvTemp) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ibBack = ibBack;
    this.tvCo2Unit = tvCo2Unit;
    this.tvHumidUnit = tvHumidUnit;
    this.tvSolutionTempUnit = tvSolutionTempUnit;
    this.tvTempUnit = tvTempUnit;
    this.tvTitle = tvTitle;
    this.wvCo2 = wvCo2;
    this.wvHumid = wvHumid;
    this.wvMaxSolutionTemp = wvMaxSolutionTemp;
    this.wvMinSolutionTemp = wvMinSolutionTemp;
    this.wvTemp = wvTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreenHouseEcfanControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a standalone tree: no parent is given, so no parent-derived layout parameters
    // are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenHouseEcfanControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here, while parent still supplies layout parameters; the manual
    // addView below does the attaching. That step needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_green_house_ecfan_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A failed bind throws after the addView above, leaving the inflated tree inside parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGreenHouseEcfanControlBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // The ids are checked from btn_save to wv_temp; the first miss exits the labelled block with
      // id still naming it. If only wv_co2 were absent, the seven lookups before it succeed and id
      // is R.id.wv_co2 at the exit.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tv_co2_unit;
      TextView tvCo2Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvCo2Unit == null) {
        break missingId;
      }

      id = R.id.tv_humid_unit;
      TextView tvHumidUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidUnit == null) {
        break missingId;
      }

      id = R.id.tv_solution_temp_unit;
      TextView tvSolutionTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvSolutionTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      TextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_co2;
      WheelView wvCo2 = ViewBindings.findChildViewById(rootView, id);
      if (wvCo2 == null) {
        break missingId;
      }

      id = R.id.wv_humid;
      WheelView wvHumid = ViewBindings.findChildViewById(rootView, id);
      if (wvHumid == null) {
        break missingId;
      }

      id = R.id.wv_max_solution_temp;
      WheelView wvMaxSolutionTemp = ViewBindings.findChildViewById(rootView, id);
      if (wvMaxSolutionTemp == null) {
        break missingId;
      }

      id = R.id.wv_min_solution_temp;
      WheelView wvMinSolutionTemp = ViewBindings.findChildViewById(rootView, id);
      if (wvMinSolutionTemp == null) {
        break missingId;
      }

      id = R.id.wv_temp;
      WheelView wvTemp = ViewBindings.findChildViewById(rootView, id);
      if (wvTemp == null) {
        break missingId;
      }

      // Every lookup succeeded, so the instance is built with non-null views in constructor order.
      return new ActivityGreenHouseEcfanControlBinding((LinearLayout) rootView, btnSave, ibBack,
          tvCo2Unit, tvHumidUnit, tvSolutionTempUnit, tvTempUnit, tvTitle, wvCo2, wvHumid,
          wvMaxSolutionTemp, wvMinSolutionTemp, wvTemp);
    }
    // Turns the failing id into its full resource name, for example one ending in id/wv_co2, so
    // the exception names the absent view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
