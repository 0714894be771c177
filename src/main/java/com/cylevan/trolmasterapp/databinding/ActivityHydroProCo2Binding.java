/*
 * Gives typed access to the nine required child views of the activity_hydro_pro_co2 layout:
 * buttons, check boxes, image buttons, a SlideYChartView and a WheelView. Inflation goes through
 * one inflate overload into bind. bind looks each id up in a fixed order, throws on the first
 * missing one, and only then calls the private constructor. Callers use getRoot for the
 * LinearLayout root and the public fields for the children, all of which are guaranteed non-null.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.slide.SlideYChartView;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

/**
 * Does not change after construction: every field is final and set once from the views bind found.
 */
public final class ActivityHydroProCo2Binding implements ViewBinding {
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
  public final SlideYChartView slideYChartView;

  @NonNull
  public final WheelView wvSetpoint;

  /**
   * Private, so that bind, having checked every view, is the only way to construct an instance.
   */
  private ActivityHydroProCo2Binding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnSave, @NonNull Button btnTime, @NonNull CheckBox cbAdd,
      @NonNull CheckBox cbDelete, @NonNull ImageButton ibBack, @NonNull ImageButton ibSetting,
      @NonNull SlideYChartView slideYChartView, @NonNull WheelView wvSetpoint) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.btnTime = btnTime;
    this.cbAdd = cbAdd;
    this.cbDelete = cbDelete;
    this.ibBack = ibBack;
    this.ibSetting = ibSetting;
    this.slideYChartView = slideYChartView;
    this.wvSetpoint = wvSetpoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHydroProCo2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroProCo2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the inflated root, not parent; if attaching is
    // requested, addView just below does it, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_hydro_pro_co2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroProCo2Binding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in this order and stop at the first failure, so if both btn_cancel and
      // wv_setpoint are absent, only btn_cancel is reported.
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

      id = R.id.slide_y_chart_view;
      SlideYChartView slideYChartView = ViewBindings.findChildViewById(rootView, id);
      if (slideYChartView == null) {
        break missingId;
      }

      id = R.id.wv_setpoint;
      WheelView wvSetpoint = ViewBindings.findChildViewById(rootView, id);
      if (wvSetpoint == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, otherwise ClassCastException
      // follows.
      return new ActivityHydroProCo2Binding((LinearLayout) rootView, btnCancel, btnSave, btnTime,
          cbAdd, cbDelete, ibBack, ibSetting, slideYChartView, wvSetpoint);
    }
    // id still holds the value set just before the failed lookup, so getResourceName turns it into
    // a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
