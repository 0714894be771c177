/*
 * Holds typed references to the views of the activity_hydro_pro_light layout so callers can reach
 * them without looking each one up by ID. Either inflate overload builds the layout and hands its
 * root to bind. bind finds each of the sixteen required child views in turn, then either builds
 * the binding or throws an exception naming the first missing ID. Every field is final and set
 * once, so one binding always points into the single view tree it was bound from.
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

public final class ActivityHydroProLightBinding implements ViewBinding {
  /**
   * The top view of the layout, exposed only through getRoot. bind casts the given root to
   * LinearLayout, so a layout whose top element is another type fails there with
   * ClassCastException.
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

  @NonNull
  public final RadioButton rbLine1;

  @NonNull
  public final RadioButton rbLine2;

  @NonNull
  public final RadioGroup rgLine;

  @NonNull
  public final SlideYChartView slideYChartView;

  @NonNull
  public final Spinner spinnerSensor;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final WheelView wvDimming;

  @NonNull
  public final WheelView wvSetpoint;

  @NonNull
  public final WheelView wvShutdown;

  /**
   * Private so that instances come only from bind, which has already rejected any null lookup
   * result. The constructor itself only stores the references.
   */
  private ActivityHydroProLightBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull Button btnTime, @NonNull CheckBox cbAdd,
      @NonNull CheckBox cbDelete, @NonNull ImageButton ibBack, @NonNull ImageButton ibSetting,
      @NonNull RadioButton rbLine1, @NonNull RadioButton rbLine2, @NonNull RadioGroup rgLine,
      @NonNull SlideYChartView slideYChartView, @NonNull Spinner spinnerSensor,
      @NonNull TextView tvModel, @NonNull WheelView wvDimming, @NonNull WheelView wvSetpoint,
      @NonNull WheelView wvShutdown) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnTime = btnTime;
    this.cbAdd = cbAdd;
    this.cbDelete = cbDelete;
    this.ibBack = ibBack;
    this.ibSetting = ibSetting;
    this.rbLine1 = rbLine1;
    this.rbLine2 = rbLine2;
    this.rgLine = rgLine;
    this.slideYChartView = slideYChartView;
    this.spinnerSensor = spinnerSensor;
    this.tvModel = tvModel;
    this.wvDimming = wvDimming;
    this.wvSetpoint = wvSetpoint;
    this.wvShutdown = wvShutdown;
  }

  /**
   * Returns the exact view that bind was given, which contains every view held in the public
   * fields.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the root gets no layout
   * parameters from a parent until the caller adds it somewhere.
   */
  @NonNull
  public static ActivityHydroProLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroProLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout
    // parameters from parent without attaching it. Attaching happens just below, and only once.
    View root = inflater.inflate(R.layout.activity_hydro_pro_light, parent, false);
    // When attachToParent is true, parent must be non-null; with a null parent, addView is called
    // on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view among the descendants of rootView, in field order, and stops at
   * the first one that is absent.
   */
  @NonNull
  public static ActivityHydroProLightBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block with id still holding the ID that
    // failed. For example, if cb_add is missing, the three buttons are found, id is left at
    // R.id.cb_add, and the later lookups never run.
    missingId: {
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

      id = R.id.wv_dimming;
      WheelView wvDimming = ViewBindings.findChildViewById(rootView, id);
      if (wvDimming == null) {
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

      // Reached only when all sixteen lookups returned a view.
      return new ActivityHydroProLightBinding((LinearLayout) rootView, btnCancel, btnSave, btnTime,
          cbAdd, cbDelete, ibBack, ibSetting, rbLine1, rbLine2, rgLine, slideYChartView,
          spinnerSensor, tvModel, wvDimming, wvSetpoint, wvShutdown);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // exact view. It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
