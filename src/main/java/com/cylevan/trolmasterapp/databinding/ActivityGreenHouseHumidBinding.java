/*
 * Wraps the views of the activity_green_house_humid layout in typed final fields, so callers reach
 * each child without their own id lookups. Both inflate overloads end in bind, and a caller that
 * already holds an inflated root can call bind directly. bind looks up every required child by id
 * in a fixed order and builds the object only once all of them are found. The first missing child
 * aborts with an exception that names its resource id.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public final class ActivityGreenHouseHumidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnArea;

  @NonNull
  public final Button btnMode;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final LinearLayout llArea;

  @NonNull
  public final LinearLayout llSetPoint;

  @NonNull
  public final LinearLayout llSwitch;

  @NonNull
  public final SwitchCompat settingSwitch;

  @NonNull
  public final TextView tvDayUnit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNightUnit;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final WheelView wvDay;

  @NonNull
  public final WheelView wvNight;

  /**
   * Private so that bind is the only way to build an instance; it just stores views that bind has
   * already checked.
   */
  private ActivityGreenHouseHumidBinding(@NonNull LinearLayout rootView, @NonNull Button btnArea,
      @NonNull Button btnMode, @NonNull Button btnSave, @NonNull EditText etName,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibEdit, @NonNull LinearLayout llArea,
      @NonNull LinearLayout llSetPoint, @NonNull LinearLayout llSwitch,
      @NonNull SwitchCompat settingSwitch, @NonNull TextView tvDayUnit, @NonNull TextView tvName,
      @NonNull TextView tvNightUnit, @NonNull TextView tvNumber, @NonNull WheelView wvDay,
      @NonNull WheelView wvNight) {
    this.rootView = rootView;
    this.btnArea = btnArea;
    this.btnMode = btnMode;
    this.btnSave = btnSave;
    this.etName = etName;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.llArea = llArea;
    this.llSetPoint = llSetPoint;
    this.llSwitch = llSwitch;
    this.settingSwitch = settingSwitch;
    this.tvDayUnit = tvDayUnit;
    this.tvName = tvName;
    this.tvNightUnit = tvNightUnit;
    this.tvNumber = tvNumber;
    this.wvDay = wvDay;
    this.wvNight = wvNight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreenHouseHumidBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no container supplies layout params for the root, and the root
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenHouseHumidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent is still passed so the inflater can give the
    // root matching layout params, and any attaching is done by addView below. If attachToParent
    // is true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_green_house_humid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every lookup searches from this root, so a child nested inside another bound view is still
   * found directly.
   */
  @NonNull
  public static ActivityGreenHouseHumidBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block skips the constructor and falls through to the throw,
    // with id still set to the failed lookup. Only the first missing view in this order is
    // reported.
    missingId: {
      id = R.id.btn_area;
      Button btnArea = ViewBindings.findChildViewById(rootView, id);
      if (btnArea == null) {
        break missingId;
      }

      id = R.id.btn_mode;
      Button btnMode = ViewBindings.findChildViewById(rootView, id);
      if (btnMode == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_edit;
      ImageButton ibEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibEdit == null) {
        break missingId;
      }

      id = R.id.ll_area;
      LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
      if (llArea == null) {
        break missingId;
      }

      id = R.id.ll_set_point;
      LinearLayout llSetPoint = ViewBindings.findChildViewById(rootView, id);
      if (llSetPoint == null) {
        break missingId;
      }

      id = R.id.ll_switch;
      LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llSwitch == null) {
        break missingId;
      }

      id = R.id.setting_switch;
      SwitchCompat settingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingSwitch == null) {
        break missingId;
      }

      id = R.id.tv_day_unit;
      TextView tvDayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_night_unit;
      TextView tvNightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvNightUnit == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.wv_day;
      WheelView wvDay = ViewBindings.findChildViewById(rootView, id);
      if (wvDay == null) {
        break missingId;
      }

      id = R.id.wv_night;
      WheelView wvNight = ViewBindings.findChildViewById(rootView, id);
      if (wvNight == null) {
        break missingId;
      }

      // The cast comes only after all children are found, so a root that is not a LinearLayout
      // fails here with a ClassCastException, not with the missing-view message.
      return new ActivityGreenHouseHumidBinding((LinearLayout) rootView, btnArea, btnMode, btnSave,
          etName, ibBack, ibEdit, llArea, llSetPoint, llSwitch, settingSwitch, tvDayUnit, tvName,
          tvNightUnit, tvNumber, wvDay, wvNight);
    }
    // Example: if tv_number were absent, the lookups through tv_name pass, id is set to
    // R.id.tv_number, the null check breaks out, and the message ends with the
    // package:id/tv_number resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
