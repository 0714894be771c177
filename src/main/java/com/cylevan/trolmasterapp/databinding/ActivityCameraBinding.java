/*
 * Binds the activity_camera layout, whose root is a FrameLayout, to one object that holds
 * thirty-one required child views. These include buttons, check boxes, layout containers, text
 * views, AnimatorTextView widgets from the app's utils package and a VideoPlayView from
 * com.galsania.avlib. inflate creates the tree and passes its root to bind, which resolves each
 * child by id in field order and stops at the first one not found. Only a fully resolved set
 * reaches the private constructor, so every field is non-null on any returned instance and callers
 * can use the fields without checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.galsania.avlib.widget.VideoPlayView;

public final class ActivityCameraBinding implements ViewBinding {
  /**
   * Unlike the other camera bindings, this root is a FrameLayout, so getRoot and the cast in bind
   * both use that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPlayback;

  @NonNull
  public final Button btnSetting;

  /**
   * Typed as AppCompatCheckBox while the other check boxes are plain CheckBox, so the view under
   * cb_joystick must be that class or a subclass of it.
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

  /**
   * These three LinearLayout fields are children bound by id, separate from the root FrameLayout,
   * and like every field they are set once and never reassigned.
   */
  @NonNull
  public final LinearLayout llBackground;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llSetting;

  @NonNull
  public final TextView tvCo2;

  /**
   * AnimatorTextView comes from the app's utils.other package; the views under the five number ids
   * typed this way must be of that class, while tv_invisibility_number stays a plain TextView.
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

  /**
   * Declared as TextView, so any TextView subclass under tv_invisibility_number is accepted,
   * unlike the AnimatorTextView number fields.
   */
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

  /**
   * VideoPlayView comes from the com.galsania.avlib library. Binding fails with
   * ClassCastException if the view under video_play is of another class.
   */
  @NonNull
  public final VideoPlayView videoPlay;

  /**
   * Typed as Button, so the layout must place a Button or a subclass of it under view_directly.
   */
  @NonNull
  public final Button viewDirectly;

  /**
   * Private and called only from bind after every lookup has succeeded, so no field can be null;
   * the argument order must match the order in which bind passes the views.
   */
  private ActivityCameraBinding(@NonNull FrameLayout rootView, @NonNull Button btnPlayback,
      @NonNull Button btnSetting, @NonNull AppCompatCheckBox cbJoystick,
      @NonNull CheckBox cbMirco, @NonNull CheckBox cbParameter, @NonNull CheckBox cbSpeaker,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibFlip,
      @NonNull LinearLayout llBackground, @NonNull LinearLayout llData,
      @NonNull LinearLayout llSetting, @NonNull TextView tvCo2,
      @NonNull AnimatorTextView tvCo2Number, @NonNull TextView tvCo2Unit,
      @NonNull TextView tvHumid, @NonNull AnimatorTextView tvHumidNumber,
      @NonNull TextView tvHumidUnit, @NonNull TextView tvInvisibility,
      @NonNull TextView tvInvisibilityNumber, @NonNull TextView tvLight,
      @NonNull AnimatorTextView tvLightNumber, @NonNull TextView tvLightUnit,
      @NonNull TextView tvSpeed, @NonNull TextView tvTemp,
      @NonNull AnimatorTextView tvTempNumber, @NonNull TextView tvTempUnit,
      @NonNull TextView tvVpd, @NonNull AnimatorTextView tvVpdNumber,
      @NonNull TextView tvVpdUnit, @NonNull VideoPlayView videoPlay,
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
    this.viewDirectly = viewDirectly;
  }

  /**
   * Returns the FrameLayout root that holds all the bound children; each public field refers into
   * this same tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflate with no parent, so the root gets no layout params from a parent and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here, so the call returns the inflated root rather than parent;
    // attachment happens below only when requested, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCameraBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // The lookups run in field order, and the block is left at the first null, so a layout missing
    // both tv_co2 and video_play reports tv_co2 and later ids are never searched.
    missingId: {
      id = R.id.btn_playback;
      // findChildViewById searches the children of rootView, not rootView itself. Its generic
      // return type means a child of the wrong class throws ClassCastException rather than
      // returning null.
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

      id = R.id.tv_co2;
      TextView tvCo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCo2 == null) {
        break missingId;
      }

      id = R.id.tv_co2_number;
      // tv_co2_number is looked up as an AnimatorTextView, and the same cast rule applies to the
      // other four number lookups typed that way.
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

      id = R.id.video_play;
      // video_play is the second-to-last lookup, so a missing video view is reported only when
      // every earlier id was found.
      VideoPlayView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.view_directly;
      Button viewDirectly = ViewBindings.findChildViewById(rootView, id);
      if (viewDirectly == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the FrameLayout cast throws
      // ClassCastException if the layout root is of another type.
      return new ActivityCameraBinding((FrameLayout) rootView, btnPlayback, btnSetting, cbJoystick,
          cbMirco, cbParameter, cbSpeaker, ibBack, ibFlip, llBackground, llData, llSetting, tvCo2,
          tvCo2Number, tvCo2Unit, tvHumid, tvHumidNumber, tvHumidUnit, tvInvisibility,
          tvInvisibilityNumber, tvLight, tvLightNumber, tvLightUnit, tvSpeed, tvTemp,
          tvTempNumber, tvTempUnit, tvVpd, tvVpdNumber, tvVpdUnit, videoPlay, viewDirectly);
    }
    // id still holds the last id assigned before the break, and getResourceName turns it into the
    // resource name used in the message; it throws Resources.NotFoundException for an id with no
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
