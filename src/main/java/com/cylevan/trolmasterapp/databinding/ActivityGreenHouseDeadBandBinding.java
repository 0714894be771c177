/*
 * Binds the views of the activity_green_house_dead_band layout to typed final fields so callers
 * reach them without their own id lookups. Control enters through either inflate overload, which
 * builds the view tree and hands it to bind, or goes straight to bind for a tree that is already
 * inflated. bind finds each required child by id and either returns a fully populated instance or
 * throws. An instance holds only references set once in the constructor, and getRoot hands back
 * the outer LinearLayout for the caller to show.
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
 * The constructor is private, so bind is the only way to obtain an instance, and every field of a
 * returned object refers to a view it actually found.
 */
public final class ActivityGreenHouseDeadBandBinding implements ViewBinding {
  /**
   * bind casts the passed view to LinearLayout, so a tree whose top view has another type fails
   * there with ClassCastException.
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

  private ActivityGreenHouseDeadBandBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull ImageButton ibBack, @NonNull TextView tvCo2Unit, @NonNull TextView tvHumidUnit,
      @NonNull TextView tvSolutionTempUnit, @NonNull TextView tvTempUnit,
      @NonNull TextView tvTitle, @NonNull WheelView wvCo2, @NonNull WheelView wvHumid,
      @NonNull WheelView wvMaxSolutionTemp, @NonNull WheelView wvMinSolutionTemp,
      @NonNull WheelView wvTemp) {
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
  public static ActivityGreenHouseDeadBandBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters generated from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenHouseDeadBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always giving false lets the inflater build layout parameters from the
    // parent without attaching; attaching, when asked for, happens below through addView. With
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_green_house_dead_band, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching comes before binding, so if a lookup fails, root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityGreenHouseDeadBandBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id set for the error message.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first absent view, so only one id is reported
      // even when several are missing; with btn_save present and ib_back absent, id ends as
      // R.id.ib_back.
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

      // Reached only when all twelve lookups found a view.
      return new ActivityGreenHouseDeadBandBinding((LinearLayout) rootView, btnSave, ibBack,
          tvCo2Unit, tvHumidUnit, tvSolutionTempUnit, tvTempUnit, tvTitle, wvCo2, wvHumid,
          wvMaxSolutionTemp, wvMinSolutionTemp, wvTemp);
    }
    // The name comes back in package-qualified form ending in id/ib_back for the example above; an
    // id unknown to the resources makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
