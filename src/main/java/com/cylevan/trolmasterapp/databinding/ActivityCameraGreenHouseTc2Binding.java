/*
 * Binds the views of the activity_camera_green_house_tc2 layout to typed final fields, so an
 * activity can reach each camera control and sensor readout without looking it up again. Control
 * runs from either inflate overload down to bind: inflate builds the view tree from the layout
 * resource and may attach it to a parent, then bind finds every required child by its resource ID
 * and passes them all to the private constructor. bind stops at the first ID that has no view and
 * throws a NullPointerException naming that resource, so a binding object only exists when every
 * field holds a view. The layout's root must be a FrameLayout, because bind casts it to one.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calverex.smart.camera.middleware.widget.ThingCameraView;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;

/**
 * Each instance holds references that are fetched once at bind time, and every field is final, so
 * views swapped into the tree later are not reflected here.
 */
public final class ActivityCameraGreenHouseTc2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is typed FrameLayout because bind casts the root
   * to that class before construction.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPlayback;

  @NonNull
  public final Button btnSetting;

  /**
   * Declared as AppCompatCheckBox while the other check boxes are plain CheckBox, so the view with
   * ID cb_joystick must be that class or a subclass, or the assignment in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final AppCompatCheckBox cbJoystick;

  @NonNull
  public final CheckBox cbMirco;

  @NonNull
  public final CheckBox cbParameter;

  @NonNull
  public final CheckBox cbSpeaker;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibFlip;

  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvCo2;

  /**
   * The CO2, humidity, light, temperature and VPD value fields use AnimatorTextView, while
   * tvInvisibilityNumber is a plain TextView.
   */
  @NonNull
  public final AnimatorTextView tvCo2Number;

  @NonNull
  public final TextView tvCo2Unit;

  @NonNull
  public final TextView tvHumid;

  @NonNull
  public final AnimatorTextView tvHumidNumber;

  @NonNull
  public final TextView tvHumidUnit;

  @NonNull
  public final TextView tvInvisibility;

  @NonNull
  public final TextView tvInvisibilityNumber;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final AnimatorTextView tvLightNumber;

  @NonNull
  public final TextView tvLightUnit;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final AnimatorTextView tvTempNumber;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final TextView tvVpd;

  @NonNull
  public final AnimatorTextView tvVpdNumber;

  @NonNull
  public final TextView tvVpdUnit;

  @NonNull
  public final ThingCameraView videoPlay;

  /**
   * Typed only as View, so any view class placed in the layout under the ID view satisfies this
   * field.
   */
  @NonNull
  public final View view;

  @NonNull
  public final Button viewDirectly;

  private ActivityCameraGreenHouseTc2Binding(@NonNull FrameLayout rootView, @NonNull Button btnPlayback,
      @NonNull Button btnSetting, @NonNull AppCompatCheckBox cbJoystick,
      @NonNull CheckBox cbMirco, @NonNull CheckBox cbParameter, @NonNull CheckBox cbSpeaker,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibFlip, @NonNull LinearLayout llBackground,
      @NonNull LinearLayout llData, @NonNull LinearLayout llSetting,
      @NonNull NestedScrollView scrollView, @NonNull TextView tvCo2,
      @NonNull AnimatorTextView tvCo2Number, @NonNull TextView tvCo2Unit, @NonNull TextView tvHumid,
      @NonNull AnimatorTextView tvHumidNumber, @NonNull TextView tvHumidUnit,
      @NonNull TextView tvInvisibility, @NonNull TextView tvInvisibilityNumber,
      @NonNull TextView tvLight, @NonNull AnimatorTextView tvLightNumber,
      @NonNull TextView tvLightUnit, @NonNull TextView tvSpeed, @NonNull TextView tvTemp,
      @NonNull AnimatorTextView tvTempNumber, @NonNull TextView tvTempUnit,
      @NonNull TextView tvVpd, @NonNull AnimatorTextView tvVpdNumber,
      @NonNull TextView tvVpdUnit, @NonNull ThingCameraView videoPlay, @NonNull View view,
      @NonNull Button viewDirectly) {
    this.rootView = rootView;
    this.btnPlayback = btnPlayback;
    this.btnSetting = btnSetting;
    this.cbJoystick = cbJoystick;
    this.cbMirco = cbMirco;
    this.cbParameter = cbParameter;
    this.cbSpeaker = cbSpeaker;
    this.ibBack = ibBack;
    this.ibFlip = ibFlip;
    this.llBackground = llBackground;
    this.llData = llData;
    this.llSetting = llSetting;
    this.scrollView = scrollView;
    this.tvCo2 = tvCo2;
    this.tvCo2Number = tvCo2Number;
    this.tvCo2Unit = tvCo2Unit;
    this.tvHumid = tvHumid;
    this.tvHumidNumber = tvHumidNumber;
    this.tvHumidUnit = tvHumidUnit;
    this.tvInvisibility = tvInvisibility;
    this.tvInvisibilityNumber = tvInvisibilityNumber;
    this.tvLight = tvLight;
    this.tvLightNumber = tvLightNumber;
    this.tvLightUnit = tvLightUnit;
    this.tvSpeed = tvSpeed;
    this.tvTemp = tvTemp;
    this.tvTempNumber = tvTempNumber;
    this.tvTempUnit = tvTempUnit;
    this.tvVpd = tvVpd;
    this.tvVpdNumber = tvVpdNumber;
    this.tvVpdUnit = tvVpdUnit;
    this.videoPlay = videoPlay;
    this.view = view;
    this.viewDirectly = viewDirectly;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the exact view passed to bind; on the inflate path that is the freshly inflated
    // root, whether or not it was added to a parent.
    return rootView;
  }

  @NonNull
  public static ActivityCameraGreenHouseTc2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no ViewGroup from which to build LayoutParams, so
    // layout_ attributes on the root element are not applied until some caller adds the view to a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraGreenHouseTc2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below; passing the parent still lets the inflater
    // build LayoutParams from it even when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_camera_green_house_tc2, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws a NullPointerException here,
      // so callers must supply a parent whenever they ask for attachment.
      parent.addView(root);
    }
    // Runs the same required-view checks as a direct call to bind, so an inflated layout that
    // lacks any ID fails here instead of returning a partial binding.
    return bind(root);
  }

  @NonNull
  public static ActivityCameraGreenHouseTc2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable is declared before the labelled block so that, after any break, it still
    // holds the ID whose lookup failed, and the code after the block can name it.
    missingId: {
      id = R.id.btn_playback;
      // The lookup is generic, so the cast to the declared type happens at this assignment; a null
      // result means no view below rootView carries the ID and sends control out of the block.
      Button btnPlayback = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayback == null) {
        break missingId;
      }

      id = R.id.btn_setting;
      Button btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.cb_joystick;
      AppCompatCheckBox cbJoystick = ViewBindings.findChildViewById(rootView, id);
      if (cbJoystick == null) {
        break missingId;
      }

      // Checks run in field order, and each break skips every later check, so when several views
      // are missing only the first is reported; with both cb_mirco and tv_co2 absent, the message
      // names cb_mirco.
      id = R.id.cb_mirco;
      CheckBox cbMirco = ViewBindings.findChildViewById(rootView, id);
      if (cbMirco == null) {
        break missingId;
      }

      id = R.id.cb_parameter;
      CheckBox cbParameter = ViewBindings.findChildViewById(rootView, id);
      if (cbParameter == null) {
        break missingId;
      }

      id = R.id.cb_speaker;
      CheckBox cbSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (cbSpeaker == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_flip;
      ImageButton ibFlip = ViewBindings.findChildViewById(rootView, id);
      if (ibFlip == null) {
        break missingId;
      }

      id = R.id.ll_background;
      LinearLayout llBackground = ViewBindings.findChildViewById(rootView, id);
      if (llBackground == null) {
        break missingId;
      }

      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_setting;
      LinearLayout llSetting = ViewBindings.findChildViewById(rootView, id);
      if (llSetting == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tv_co2;
      TextView tvCo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCo2 == null) {
        break missingId;
      }

      id = R.id.tv_co2_number;
      AnimatorTextView tvCo2Number = ViewBindings.findChildViewById(rootView, id);
      if (tvCo2Number == null) {
        break missingId;
      }

      id = R.id.tv_co2_unit;
      TextView tvCo2Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvCo2Unit == null) {
        break missingId;
      }

      id = R.id.tv_humid;
      TextView tvHumid = ViewBindings.findChildViewById(rootView, id);
      if (tvHumid == null) {
        break missingId;
      }

      id = R.id.tv_humid_number;
      AnimatorTextView tvHumidNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidNumber == null) {
        break missingId;
      }

      id = R.id.tv_humid_unit;
      TextView tvHumidUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidUnit == null) {
        break missingId;
      }

      id = R.id.tv_invisibility;
      TextView tvInvisibility = ViewBindings.findChildViewById(rootView, id);
      if (tvInvisibility == null) {
        break missingId;
      }

      id = R.id.tv_invisibility_number;
      TextView tvInvisibilityNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvisibilityNumber == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_light_number;
      AnimatorTextView tvLightNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLightNumber == null) {
        break missingId;
      }

      id = R.id.tv_light_unit;
      TextView tvLightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLightUnit == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_number;
      AnimatorTextView tvTempNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTempNumber == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      TextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_vpd;
      TextView tvVpd = ViewBindings.findChildViewById(rootView, id);
      if (tvVpd == null) {
        break missingId;
      }

      id = R.id.tv_vpd_number;
      AnimatorTextView tvVpdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVpdNumber == null) {
        break missingId;
      }

      id = R.id.tv_vpd_unit;
      TextView tvVpdUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVpdUnit == null) {
        break missingId;
      }

      // The camera view is required like every other field; a layout without video_play cannot be
      // bound at all, even if the sensor views are all present.
      id = R.id.video_play;
      ThingCameraView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_directly;
      Button viewDirectly = ViewBindings.findChildViewById(rootView, id);
      if (viewDirectly == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; a layout whose root is not a FrameLayout would
      // still throw a ClassCastException here, after every child was found.
      return new ActivityCameraGreenHouseTc2Binding((FrameLayout) rootView, btnPlayback, btnSetting,
          cbJoystick, cbMirco, cbParameter, cbSpeaker, ibBack, ibFlip, llBackground, llData,
          llSetting, scrollView, tvCo2, tvCo2Number, tvCo2Unit, tvHumid, tvHumidNumber,
          tvHumidUnit, tvInvisibility, tvInvisibilityNumber, tvLight, tvLightNumber, tvLightUnit,
          tvSpeed, tvTemp, tvTempNumber, tvTempUnit, tvVpd, tvVpdNumber, tvVpdUnit, videoPlay, view,
          viewDirectly);
    }
    // Translates the failing integer ID into its resource name in the form package:type/entry,
    // ending in id/btn_playback when that button is missing, so the error identifies the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with an empty field;
    // the message is built with concat from the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
