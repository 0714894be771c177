/*
 * Gives typed access to the 16 child views of the activity_green_house_temp layout, whose root
 * must be a LinearLayout. Ten fields match ActivityGreenHouseTempArs2Binding. In place of its day
 * and night mode buttons, this layout has an area button, a mode button, a SwitchCompat and three
 * LinearLayout containers. inflate always ends in bind, which finds every view by id in field
 * order and constructs the binding only when none is missing; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ActivityGreenHouseTempBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is not looked up by id but cast from the view passed to bind, so a
   * root of another type fails with ClassCastException.
   */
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

  /**
   * SwitchCompat comes from AppCompat; the view at setting_switch must be that class or a
   * subclass, or the typed assignment in bind fails with ClassCastException.
   */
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
   * Private so the only way in is bind, which guarantees every argument is non-null. Many
   * parameters share a type, so bind's argument list must follow this order exactly; a swap
   * compiles and silently binds the wrong view.
   */
  private ActivityGreenHouseTempBinding(@NonNull LinearLayout rootView, @NonNull Button btnArea,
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

  /**
   * Narrows ViewBinding's return type to LinearLayout so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent, so LayoutInflater ignores the root
   * element's layout_ attributes.
   */
  @NonNull
  public static ActivityGreenHouseTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenHouseTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned view is the layout root; parent, when given, is
    // used only to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.activity_green_house_temp, parent, false);
    // Attaches by hand after inflation; with a null parent this throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreenHouseTempBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it still holds the id that was not found.
    int id;
    // The first null ends the block and skips the constructor. If ll_switch is missing, for
    // example, the eight lookups before it succeed, but bind throws naming ll_switch.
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

      // Reached only when all 16 lookups returned non-null; the root cast is the final step.
      return new ActivityGreenHouseTempBinding((LinearLayout) rootView, btnArea, btnMode, btnSave,
          etName, ibBack, ibEdit, llArea, llSetPoint, llSwitch, settingSwitch, tvDayUnit, tvName,
          tvNightUnit, tvNumber, wvDay, wvNight);
    }
    // The message carries the package:type/entry name from getResourceName, so the missing view
    // can be identified without looking up the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
