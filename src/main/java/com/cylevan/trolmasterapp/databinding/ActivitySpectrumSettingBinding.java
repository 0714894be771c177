/*
 * Binds the views of the spectrum-setting layout to typed fields, so screen code can reach its
 * buttons, seek bar and text views without calling findViewById. The inflate overloads inflate
 * R.layout.activity_spectrum_setting and then call bind. bind can also be used alone on an
 * existing view. bind looks up every required view in one fixed order, stops at the first one it
 * cannot find, and either builds the binding or throws a NullPointerException that names that
 * view. Once built, an instance only holds the references it was given.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.seekbar.CircularSeekBar;

/**
 * Instances come only from bind, which rejects a root that lacks any of the listed views, so no
 * field here is ever null.
 */
public final class ActivitySpectrumSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOff;

  @NonNull
  public final Button btnOn;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ConstraintLayout clPower;

  @NonNull
  public final ImageButton ibAddPower;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibReducePower;

  /**
   * The three LinearLayout fields are children of the root and are found by id, unlike the root,
   * which is cast in bind.
   */
  @NonNull
  public final LinearLayout llSimulation;

  @NonNull
  public final LinearLayout llStartDimming;

  @NonNull
  public final LinearLayout llTurnOff;

  /**
   * Typed as CircularSeekBar, so the layout must declare that exact class for this id, or the
   * assignment in bind fails.
   */
  @NonNull
  public final CircularSeekBar sbPower;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvSimulationNumber;

  @NonNull
  public final TextView tvStartNumber;

  @NonNull
  public final TextView tvStartUnit;

  @NonNull
  public final TextView tvTurnNumber;

  @NonNull
  public final TextView tvTurnUnit;

  /**
   * Stores the references as given, because bind has already checked each one. The argument order
   * must match the call in bind, which lists them alphabetically by id.
   */
  private ActivitySpectrumSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnOff,
      @NonNull Button btnOn, @NonNull Button btnSave, @NonNull ConstraintLayout clPower,
      @NonNull ImageButton ibAddPower, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibReducePower, @NonNull LinearLayout llSimulation,
      @NonNull LinearLayout llStartDimming, @NonNull LinearLayout llTurnOff,
      @NonNull CircularSeekBar sbPower, @NonNull TextView tvName, @NonNull TextView tvPower,
      @NonNull TextView tvSimulationNumber, @NonNull TextView tvStartNumber,
      @NonNull TextView tvStartUnit, @NonNull TextView tvTurnNumber, @NonNull TextView tvTurnUnit) {
    this.rootView = rootView;
    this.btnOff = btnOff;
    this.btnOn = btnOn;
    this.btnSave = btnSave;
    this.clPower = clPower;
    this.ibAddPower = ibAddPower;
    this.ibBack = ibBack;
    this.ibReducePower = ibReducePower;
    this.llSimulation = llSimulation;
    this.llStartDimming = llStartDimming;
    this.llTurnOff = llTurnOff;
    this.sbPower = sbPower;
    this.tvName = tvName;
    this.tvPower = tvPower;
    this.tvSimulationNumber = tvSimulationNumber;
    this.tvStartNumber = tvStartNumber;
    this.tvStartUnit = tvStartUnit;
    this.tvTurnNumber = tvTurnNumber;
    this.tvTurnUnit = tvTurnUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpectrumSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root view is left free for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpectrumSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root rather than the parent. The
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_spectrum_setting, parent, false);
    if (attachToParent) {
      // A caller asking to attach must supply a parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpectrumSettingBinding bind(@NonNull View rootView) {
    // Kept outside the block so the failing id survives the break and can be turned into a name
    // below.
    int id;
    // A break leaves this block at the first null lookup. A full set of views returns from inside
    // it, so falling out of the block means a view was missing.
    missingId: {
      id = R.id.btn_off;
      // Searches below rootView, not rootView itself. If btn_off, btn_on and btn_save are found
      // but cl_power is not, id ends as R.id.cl_power and the remaining fourteen lookups are
      // skipped.
      Button btnOff = ViewBindings.findChildViewById(rootView, id);
      if (btnOff == null) {
        break missingId;
      }

      id = R.id.btn_on;
      Button btnOn = ViewBindings.findChildViewById(rootView, id);
      if (btnOn == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_power;
      ConstraintLayout clPower = ViewBindings.findChildViewById(rootView, id);
      if (clPower == null) {
        break missingId;
      }

      id = R.id.ib_add_power;
      ImageButton ibAddPower = ViewBindings.findChildViewById(rootView, id);
      if (ibAddPower == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_reduce_power;
      ImageButton ibReducePower = ViewBindings.findChildViewById(rootView, id);
      if (ibReducePower == null) {
        break missingId;
      }

      id = R.id.ll_simulation;
      LinearLayout llSimulation = ViewBindings.findChildViewById(rootView, id);
      if (llSimulation == null) {
        break missingId;
      }

      id = R.id.ll_start_dimming;
      LinearLayout llStartDimming = ViewBindings.findChildViewById(rootView, id);
      if (llStartDimming == null) {
        break missingId;
      }

      id = R.id.ll_turn_off;
      LinearLayout llTurnOff = ViewBindings.findChildViewById(rootView, id);
      if (llTurnOff == null) {
        break missingId;
      }

      id = R.id.sb_power;
      CircularSeekBar sbPower = ViewBindings.findChildViewById(rootView, id);
      if (sbPower == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_power;
      TextView tvPower = ViewBindings.findChildViewById(rootView, id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_simulation_number;
      TextView tvSimulationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSimulationNumber == null) {
        break missingId;
      }

      id = R.id.tv_start_number;
      TextView tvStartNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStartNumber == null) {
        break missingId;
      }

      id = R.id.tv_start_unit;
      TextView tvStartUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvStartUnit == null) {
        break missingId;
      }

      id = R.id.tv_turn_number;
      TextView tvTurnNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnNumber == null) {
        break missingId;
      }

      id = R.id.tv_turn_unit;
      TextView tvTurnUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTurnUnit == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, and fails with
      // ClassCastException otherwise.
      return new ActivitySpectrumSettingBinding((LinearLayout) rootView, btnOff, btnOn, btnSave,
          clPower, ibAddPower, ibBack, ibReducePower, llSimulation, llStartDimming, llTurnOff,
          sbPower, tvName, tvPower, tvSimulationNumber, tvStartNumber, tvStartUnit, tvTurnNumber,
          tvTurnUnit);
    }
    // Produces a name like "com.cylevan.trolmasterapp:id/tv_turn_unit" so the message shows
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view in lookup order is named, even when more are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
