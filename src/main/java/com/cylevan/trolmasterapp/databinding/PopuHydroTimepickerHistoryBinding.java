/*
 * Wraps the popu_hydro_timepicker_history layout: a root LinearLayout with two Buttons, the
 * RadioButtons rbAm and rbPm with their RadioGroup rgAP, and two WheelView children, wvHour and
 * wvMin. bind finds all seven by id in a fixed order and builds the instance only if each is
 * found. The inflate overloads produce the view and hand it to bind. The binding stores references
 * only and sets nothing on the wheels.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public final class PopuHydroTimepickerHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final RadioButton rbAm;

  @NonNull
  public final RadioButton rbPm;

  @NonNull
  public final RadioGroup rgAP;

  /**
   * Typed as WheelView, so the child with id wv_hour must be of that class or a subclass.
   */
  @NonNull
  public final WheelView wvHour;

  @NonNull
  public final WheelView wvMin;

  private PopuHydroTimepickerHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnConfirm, @NonNull RadioButton rbAm,
      @NonNull RadioButton rbPm, @NonNull RadioGroup rgAP, @NonNull WheelView wvHour,
      @NonNull WheelView wvMin) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.rbAm = rbAm;
    this.rbPm = rbPm;
    this.rgAP = rgAP;
    this.wvHour = wvHour;
    this.wvMin = wvMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuHydroTimepickerHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuHydroTimepickerHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate never attaches the view itself, so the result is the layout root whether or not a
    // parent is passed.
    View root = inflater.inflate(R.layout.popu_hydro_timepicker_history, parent, false);
    // Requires a non-null parent; a null one throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuHydroTimepickerHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The order is btn_cancel, btn_confirm, rb_am, rb_pm, rg_a_p, wv_hour, wv_min. For example, a
    // layout lacking only wv_min passes six lookups and reports wv_min.
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.rb_am;
      RadioButton rbAm = ViewBindings.findChildViewById(rootView, id);
      if (rbAm == null) {
        break missingId;
      }

      id = R.id.rb_pm;
      RadioButton rbPm = ViewBindings.findChildViewById(rootView, id);
      if (rbPm == null) {
        break missingId;
      }

      id = R.id.rg_a_p;
      RadioGroup rgAP = ViewBindings.findChildViewById(rootView, id);
      if (rgAP == null) {
        break missingId;
      }

      id = R.id.wv_hour;
      // The lookup result is cast to WheelView at this assignment. A different view class under
      // wv_hour throws ClassCastException instead of breaking out.
      WheelView wvHour = ViewBindings.findChildViewById(rootView, id);
      if (wvHour == null) {
        break missingId;
      }

      id = R.id.wv_min;
      WheelView wvMin = ViewBindings.findChildViewById(rootView, id);
      if (wvMin == null) {
        break missingId;
      }

      return new PopuHydroTimepickerHistoryBinding((LinearLayout) rootView, btnCancel, btnConfirm,
          rbAm, rbPm, rgAP, wvHour, wvMin);
    }
    // Turns the failing id into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
