/*
 * Inflates or binds the popu_hydro_pro_auto_lifting layout and exposes its four Buttons, one
 * EditText and three WheelViews as public final fields. Both inflate overloads hand the new view
 * to bind, which checks the eight ids one by one and only then calls the private constructor. Any
 * absent id ends in a NullPointerException naming it, so no instance is ever half filled.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public final class PopuHydroProAutoLiftingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDate;

  /**
   * Bound from R.id.btn_gruop, so the field and that id are spelled the same way.
   */
  @NonNull
  public final Button btnGruop;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnTime;

  @NonNull
  public final EditText etName;

  @NonNull
  public final WheelView wvEvery;

  @NonNull
  public final WheelView wvHeight;

  @NonNull
  public final WheelView wvTimes;

  /**
   * Assigns without checks, relying on bind to have rejected nulls first.
   */
  private PopuHydroProAutoLiftingBinding(@NonNull LinearLayout rootView, @NonNull Button btnDate,
      @NonNull Button btnGruop, @NonNull Button btnSave, @NonNull Button btnTime,
      @NonNull EditText etName, @NonNull WheelView wvEvery, @NonNull WheelView wvHeight,
      @NonNull WheelView wvTimes) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnGruop = btnGruop;
    this.btnSave = btnSave;
    this.btnTime = btnTime;
    this.etName = etName;
    this.wvEvery = wvEvery;
    this.wvHeight = wvHeight;
    this.wvTimes = wvTimes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuHydroProAutoLiftingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are dropped until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuHydroProAutoLiftingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated LinearLayout that bind casts, since
    // attaching through inflate would return parent instead; parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.popu_hydro_pro_auto_lifting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuHydroProAutoLiftingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    // Order is fixed: buttons, then et_name, then the wheels, so a layout missing both btn_time
    // and wv_height is reported as missing btn_time.
    missingId: {
      id = R.id.btn_date;
      Button btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btn_gruop;
      Button btnGruop = ViewBindings.findChildViewById(rootView, id);
      if (btnGruop == null) {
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

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.wv_every;
      WheelView wvEvery = ViewBindings.findChildViewById(rootView, id);
      if (wvEvery == null) {
        break missingId;
      }

      id = R.id.wv_height;
      WheelView wvHeight = ViewBindings.findChildViewById(rootView, id);
      if (wvHeight == null) {
        break missingId;
      }

      id = R.id.wv_times;
      WheelView wvTimes = ViewBindings.findChildViewById(rootView, id);
      if (wvTimes == null) {
        break missingId;
      }

      return new PopuHydroProAutoLiftingBinding((LinearLayout) rootView, btnDate, btnGruop, btnSave,
          btnTime, etName, wvEvery, wvHeight, wvTimes);
    }
    // getResourceName maps the stored id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
