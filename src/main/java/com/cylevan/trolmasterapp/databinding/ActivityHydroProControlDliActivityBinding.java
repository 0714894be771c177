/*
 * Maps the activity_hydro_pro_control_dli_activity layout onto a typed object with twenty-one
 * required child views. These include radio buttons and a radio group, two spinners, two text
 * views, a SlideYChartView and five WheelViews. The inflate overloads create the view tree and
 * hand its root to bind, which resolves each id in a fixed order and throws on the first absent
 * one. bind calls the private constructor only when every view is found, so every public field of
 * a returned instance is non-null, and getRoot yields the LinearLayout root.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.slide.SlideYChartView;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

/**
 * Holds references only and adds no listeners or state, so the behaviour of these views lives in
 * the code that uses the binding.
 */
public final class ActivityHydroProControlDliActivityBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnTime;

  @NonNull
  public final CheckBox cbAdd;

  @NonNull
  public final CheckBox cbDelete;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibSetting;

  /**
   * The three radio buttons and rgLine are bound as separate fields, so callers reach each button
   * directly without searching the group.
   */
  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbLine1;

  @NonNull
  public final RadioButton rbLine2;

  @NonNull
  public final RadioGroup rgLine;

  @NonNull
  public final SlideYChartView slideYChartView;

  @NonNull
  public final Spinner spinnerPar;

  @NonNull
  public final Spinner spinnerSensor;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvMoles;

  @NonNull
  public final WheelView wvDimming;

  @NonNull
  public final WheelView wvRangeStart;

  @NonNull
  public final WheelView wvRangeStop;

  @NonNull
  public final WheelView wvSetpoint;

  @NonNull
  public final WheelView wvShutdown;

  /**
   * Parameter order must match the argument order in bind. Several neighbouring parameters share a
   * type, so a swap such as rbLine1 with rbLine2 would still compile but bind the wrong view.
   */
  private ActivityHydroProControlDliActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull Button btnTime,
      @NonNull CheckBox cbAdd, @NonNull CheckBox cbDelete, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibSetting, @NonNull RadioButton rbAll, @NonNull RadioButton rbLine1,
      @NonNull RadioButton rbLine2, @NonNull RadioGroup rgLine,
      @NonNull SlideYChartView slideYChartView, @NonNull Spinner spinnerPar,
      @NonNull Spinner spinnerSensor, @NonNull TextView tvModel, @NonNull TextView tvMoles,
      @NonNull WheelView wvDimming, @NonNull WheelView wvRangeStart,
      @NonNull WheelView wvRangeStop, @NonNull WheelView wvSetpoint,
      @NonNull WheelView wvShutdown) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnTime = btnTime;
    this.cbAdd = cbAdd;
    this.cbDelete = cbDelete;
    this.ibBack = ibBack;
    this.ibSetting = ibSetting;
    this.rbAll = rbAll;
    this.rbLine1 = rbLine1;
    this.rbLine2 = rbLine2;
    this.rgLine = rgLine;
    this.slideYChartView = slideYChartView;
    this.spinnerPar = spinnerPar;
    this.spinnerSensor = spinnerSensor;
    this.tvModel = tvModel;
    this.tvMoles = tvMoles;
    this.wvDimming = wvDimming;
    this.wvRangeStart = wvRangeStart;
    this.wvRangeStop = wvRangeStop;
    this.wvSetpoint = wvSetpoint;
    this.wvShutdown = wvShutdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHydroProControlDliActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroProControlDliActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root rather than parent, while parent still
    // shapes the root's layout params; addView below requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_hydro_pro_control_dli_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroProControlDliActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each id is assigned before its lookup, so after any break id identifies exactly the view
      // that was missing.
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_time;
      Button btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.cb_add;
      CheckBox cbAdd = ViewBindings.findChildViewById(rootView, id);
      if (cbAdd == null) {
        break missingId;
      }

      id = R.id.cb_delete;
      CheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_setting;
      ImageButton ibSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibSetting == null) {
        break missingId;
      }

      // Radio controls are checked in the order rb_all, rb_line_1, rb_line_2, then rg_line, so a
      // missing button is reported before a missing group.
      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_line_1;
      RadioButton rbLine1 = ViewBindings.findChildViewById(rootView, id);
      if (rbLine1 == null) {
        break missingId;
      }

      id = R.id.rb_line_2;
      RadioButton rbLine2 = ViewBindings.findChildViewById(rootView, id);
      if (rbLine2 == null) {
        break missingId;
      }

      id = R.id.rg_line;
      RadioGroup rgLine = ViewBindings.findChildViewById(rootView, id);
      if (rgLine == null) {
        break missingId;
      }

      id = R.id.slide_y_chart_view;
      SlideYChartView slideYChartView = ViewBindings.findChildViewById(rootView, id);
      if (slideYChartView == null) {
        break missingId;
      }

      id = R.id.spinner_par;
      Spinner spinnerPar = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPar == null) {
        break missingId;
      }

      id = R.id.spinner_sensor;
      Spinner spinnerSensor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSensor == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_moles;
      TextView tvMoles = ViewBindings.findChildViewById(rootView, id);
      if (tvMoles == null) {
        break missingId;
      }

      id = R.id.wv_dimming;
      WheelView wvDimming = ViewBindings.findChildViewById(rootView, id);
      if (wvDimming == null) {
        break missingId;
      }

      // Both wheels are required here; bind checks only that each one exists, not any relation
      // between their values.
      id = R.id.wv_range_start;
      WheelView wvRangeStart = ViewBindings.findChildViewById(rootView, id);
      if (wvRangeStart == null) {
        break missingId;
      }

      id = R.id.wv_range_stop;
      WheelView wvRangeStop = ViewBindings.findChildViewById(rootView, id);
      if (wvRangeStop == null) {
        break missingId;
      }

      id = R.id.wv_setpoint;
      WheelView wvSetpoint = ViewBindings.findChildViewById(rootView, id);
      if (wvSetpoint == null) {
        break missingId;
      }

      id = R.id.wv_shutdown;
      WheelView wvShutdown = ViewBindings.findChildViewById(rootView, id);
      if (wvShutdown == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed; the cast requires the root to be a
      // LinearLayout, otherwise ClassCastException follows.
      return new ActivityHydroProControlDliActivityBinding((LinearLayout) rootView, btnCancel,
          btnSave, btnTime, cbAdd, cbDelete, ibBack, ibSetting, rbAll, rbLine1, rbLine2, rgLine,
          slideYChartView, spinnerPar, spinnerSensor, tvModel, tvMoles, wvDimming, wvRangeStart,
          wvRangeStop, wvSetpoint, wvShutdown);
    }
    // For example, if spinner_par is missing but everything before it is found, id holds
    // R.id.spinner_par, and the message ends with its full resource name, in the form
    // package:id/spinner_par.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
