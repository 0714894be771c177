/*
 * Holds typed references to the views of the activity_camera_tc2 layout, so callers can reach each
 * view without repeated id lookups. Both inflate overloads build the layout and pass its root to
 * bind. bind looks up each required child by its id and hands them all, together with the root
 * cast to FrameLayout, to the private constructor. bind is the only place that creates an
 * instance, so every field of a binding is set once and is non-null. If any id is absent, binding
 * stops at the first missing one and a NullPointerException names it.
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

public final class ActivityCameraTc2Binding implements ViewBinding {
  /**
   * The view returned by getRoot. It is typed FrameLayout because bind casts the root it receives,
   * so a layout whose root is some other type would fail with ClassCastException once every lookup
   * has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public field below is filled by bind from the child with the matching R.id and cannot be
   * reassigned, so holders of the binding read views straight from these fields.
   */
  @NonNull
  public final Button btnPlayback;

  @NonNull
  public final Button btnSetting;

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
   * Typed as the app's AnimatorTextView rather than TextView, so callers get its members without
   * casting. ViewBindings.findChildViewById casts to the target type, so a view of a different
   * class under this id would throw ClassCastException in bind.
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
   * Declared as plain View, so any view class placed under R.id.view satisfies the lookup.
   */
  @NonNull
  public final View view;

  @NonNull
  public final Button viewDirectly;

  /**
   * Private, so an instance can only come from bind, after every lookup has succeeded. Many
   * adjacent parameters share a type, such as the TextView runs, so the argument order in bind's
   * call must follow this list exactly: a swapped pair would still compile but bind the wrong
   * views.
   */
  private ActivityCameraTc2Binding(@NonNull FrameLayout rootView, @NonNull Button btnPlayback,
                                   @NonNull Button btnSetting, @NonNull AppCompatCheckBox cbJoystick,
                                   @NonNull CheckBox cbMirco, @NonNull CheckBox cbParameter,
                                   @NonNull CheckBox cbSpeaker, @NonNull ImageButton ibBack,
                                   @NonNull ImageButton ibFlip, @NonNull LinearLayout llBackground,
                                   @NonNull LinearLayout llData, @NonNull LinearLayout llSetting,
                                   @NonNull NestedScrollView scrollView, @NonNull TextView tvCo2,
                                   @NonNull AnimatorTextView tvCo2Number, @NonNull TextView tvCo2Unit,
                                   @NonNull TextView tvHumid, @NonNull AnimatorTextView tvHumidNumber,
                                   @NonNull TextView tvHumidUnit, @NonNull TextView tvInvisibility,
                                   @NonNull TextView tvInvisibilityNumber, @NonNull TextView tvLight,
                                   @NonNull AnimatorTextView tvLightNumber, @NonNull TextView tvLightUnit,
                                   @NonNull TextView tvSpeed, @NonNull TextView tvTemp,
                                   @NonNull AnimatorTextView tvTempNumber, @NonNull TextView tvTempUnit,
                                   @NonNull TextView tvVpd, @NonNull AnimatorTextView tvVpdNumber,
                                   @NonNull TextView tvVpdUnit, @NonNull ThingCameraView videoPlay,
                                   @NonNull View view, @NonNull Button viewDirectly) {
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
    return rootView;
  }

  @NonNull
  public static ActivityCameraTc2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraTc2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so LayoutInflater returns the layout's own root rather
    // than the parent. A non-null parent still supplies layout params. Attaching is done
    // separately below, and it requires a non-null parent when attachToParent is true, since
    // parent.addView would otherwise throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_camera_tc2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The lookups run after any addView. If bind throws, the inflated root stays attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCameraTc2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // The labeled block gives every failed lookup a single exit. Breaking out skips the return
    // inside, so reaching the code after the block means a view was missing and id holds its id.
    // The lookups run in a fixed order and only the first gap is reported: if both tv_speed and
    // tv_temp were absent, the message would name tv_speed.
    missingId: {
      id = R.id.btn_playback;
      // Each result is checked right away, so later lookups never run after a gap and the cost of
      // a failure is the lookups up to that point.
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
      // Like the other number fields, this is declared as AnimatorTextView here, so a plain
      // TextView under tv_co2_number fails at this assignment rather than at first use.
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
      // Unlike the other number fields, tv_invisibility_number is looked up as a plain TextView,
      // so any TextView subclass is accepted there.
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

      id = R.id.video_play;
      // The camera view is looked up like any other child and is also required: a layout without
      // video_play makes bind throw, so no binding exists without it.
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

      // Reached only when all 33 lookups found a view. The FrameLayout cast happens here, after
      // the lookups, so a wrongly typed root surfaces only after every child has been found.
      return new ActivityCameraTc2Binding((FrameLayout) rootView, btnPlayback, btnSetting,
          cbJoystick, cbMirco, cbParameter, cbSpeaker, ibBack, ibFlip, llBackground, llData,
          llSetting, scrollView, tvCo2, tvCo2Number, tvCo2Unit, tvHumid, tvHumidNumber, tvHumidUnit,
          tvInvisibility, tvInvisibilityNumber, tvLight, tvLightNumber, tvLightUnit, tvSpeed,
          tvTemp, tvTempNumber, tvTempUnit, tvVpd, tvVpdNumber, tvVpdUnit, videoPlay, view,
          viewDirectly);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // com.cylevan.trolmasterapp:id/tv_speed, which is clearer in a crash log than the raw integer
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so neither bind nor the inflate overloads declare it. Callers that
    // expect a layout to vary must catch NullPointerException themselves.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
