/*
 * Binds the views of the activity_tent_dead_band layout to final fields: save and back buttons,
 * five text views and five wheel views. It follows the same path as the alarm-setting binding.
 * inflate builds the tree and hands it to bind, which looks up each id in field order. bind
 * constructs the object only when all twelve views are present and otherwise throws with the first
 * missing id.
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
 * wvMaxSolutionTemp and wvMinSolutionTemp form the only Max/Min pair here; wvCo2, wvHumid and
 * wvTemp each stand alone.
 */
public final class ActivityTentDeadBandBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the cast to LinearLayout happens only at the constructor
   * call in bind, after every lookup has passed.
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
   * Private, so bind is the sole creator and every field is non-null by its checks; arguments are
   * stored without further validation.
   */
  private ActivityTentDeadBandBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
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

  /**
   * Delegates with parent null and attachToParent false, so the tree is neither attached nor given
   * a parent's layout params.
   */
  @NonNull
  public static ActivityTentDeadBandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static ActivityTentDeadBandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root; attaching,
    // if requested, happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_tent_dead_band, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, or ClassCastException if a found view
   * or rootView has an unexpected class.
   */
  @NonNull
  public static ActivityTentDeadBandBinding bind(@NonNull View rootView) {
    // Each lookup records its id; the first missing view breaks out and is reported by that id.
    int id;
    // A break leaves the block with id set to the failing lookup, skipping the return and reaching
    // the throw below.
    missingId: {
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

      // Last of twelve lookups: if wv_temp alone is absent, id still holds R.id.wv_temp at the
      // break, and the message names it.
      id = R.id.wv_temp;
      WheelView wvTemp = ViewBindings.findChildViewById(rootView, id);
      if (wvTemp == null) {
        break missingId;
      }

      // Reached only with all twelve views found; arguments follow the constructor's parameter
      // order exactly.
      return new ActivityTentDeadBandBinding((LinearLayout) rootView, btnSave, ibBack, tvCo2Unit,
          tvHumidUnit, tvSolutionTempUnit, tvTempUnit, tvTitle, wvCo2, wvHumid, wvMaxSolutionTemp,
          wvMinSolutionTemp, wvTemp);
    }
    // Converts the numeric id to its resource name, ending in id/ followed by the entry, so the
    // message reads the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
