/*
 * Wraps the activity_camera_tent layout so callers reach its views through typed fields instead of
 * repeated id lookups. Both inflate overloads inflate the layout and hand the new root to bind.
 * bind looks up thirty-one child views by id in a fixed order and stops at the first one that is
 * absent; otherwise it passes them all, with the root, to the private constructor. The resulting
 * object holds only final references, so it keeps pointing at the views it found when bound.
 * Unless inflate was asked to attach the root to a parent, the caller must take it from getRoot
 * and place it on screen.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.galsania.avlib.widget.VideoPlayView;

/**
 * Every field is final and set once in the constructor, and the only way to build one is through
 * bind, so a live instance means each of its views was found.
 */
public final class ActivityCameraTentBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; its FrameLayout type comes from the cast in
   * bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnPlayback;

  @NonNull
  public final Button btnSetting;

  @NonNull
  public final CheckBox cbJoystick;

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
  public final TextView tvCo2;

  @NonNull
  public final TextView tvCo2Number;

  @NonNull
  public final TextView tvCo2Unit;

  @NonNull
  public final TextView tvHumid;

  @NonNull
  public final TextView tvHumidNumber;

  @NonNull
  public final TextView tvHumidUnit;

  @NonNull
  public final TextView tvInvisibility;

  @NonNull
  public final TextView tvInvisibilityNumber;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvLightNumber;

  @NonNull
  public final TextView tvLightUnit;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempNumber;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final TextView tvVpd;

  @NonNull
  public final TextView tvVpdNumber;

  @NonNull
  public final TextView tvVpdUnit;

  /**
   * Typed as VideoPlayView, so the view under video_play must be that class or a subclass; any
   * other view type fails with ClassCastException when bind assigns the lookup result.
   */
  @NonNull
  public final VideoPlayView videoPlay;

  /**
   * bind requires the view with id view_directly to be a Button or a subclass of it.
   */
  @NonNull
  public final Button viewDirectly;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null; it stores the references without further checks.
   */
  private ActivityCameraTentBinding(@NonNull FrameLayout rootView, @NonNull Button btnPlayback,
      @NonNull Button btnSetting, @NonNull CheckBox cbJoystick, @NonNull CheckBox cbMirco,
      @NonNull CheckBox cbParameter, @NonNull CheckBox cbSpeaker, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibFlip, @NonNull LinearLayout llBackground,
      @NonNull LinearLayout llData, @NonNull LinearLayout llSetting, @NonNull TextView tvCo2,
      @NonNull TextView tvCo2Number, @NonNull TextView tvCo2Unit, @NonNull TextView tvHumid,
      @NonNull TextView tvHumidNumber, @NonNull TextView tvHumidUnit,
      @NonNull TextView tvInvisibility, @NonNull TextView tvInvisibilityNumber,
      @NonNull TextView tvLight, @NonNull TextView tvLightNumber, @NonNull TextView tvLightUnit,
      @NonNull TextView tvSpeed, @NonNull TextView tvTemp, @NonNull TextView tvTempNumber,
      @NonNull TextView tvTempUnit, @NonNull TextView tvVpd, @NonNull TextView tvVpdNumber,
      @NonNull TextView tvVpdUnit, @NonNull VideoPlayView videoPlay, @NonNull Button viewDirectly) {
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
   * Returns the same FrameLayout that bind received, so changes made through it affect the live
   * tree.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to resolve against and
   * nothing is attached; the caller must add getRoot somewhere itself.
   */
  @NonNull
  public static ActivityCameraTentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater only so the root gets layout params that suit that parent, with
   * attach always false. The inflater then returns the root itself rather than the parent, and
   * that root is what bind needs.
   */
  @NonNull
  public static ActivityCameraTentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_camera_tent, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if a required id is missing the exception is thrown
    // while the root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains all thirty-one ids, for example a tree that was inflated
   * elsewhere; the root itself must be a FrameLayout for the final cast.
   */
  @NonNull
  public static ActivityCameraTentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    // The lookups run in field order, so when several ids are absent the message names the
    // earliest one. For example, if both btn_setting and tv_speed are missing, the id reported is
    // btn_setting.
    missingId: {
      id = R.id.btn_playback;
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
      CheckBox cbJoystick = ViewBindings.findChildViewById(rootView, id);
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
      TextView tvCo2Number = ViewBindings.findChildViewById(rootView, id);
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
      TextView tvHumidNumber = ViewBindings.findChildViewById(rootView, id);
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
      TextView tvLightNumber = ViewBindings.findChildViewById(rootView, id);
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
      TextView tvTempNumber = ViewBindings.findChildViewById(rootView, id);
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
      TextView tvVpdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVpdNumber == null) {
        break missingId;
      }

      id = R.id.tv_vpd_unit;
      TextView tvVpdUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVpdUnit == null) {
        break missingId;
      }

      id = R.id.video_play;
      VideoPlayView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      id = R.id.view_directly;
      Button viewDirectly = ViewBindings.findChildViewById(rootView, id);
      if (viewDirectly == null) {
        break missingId;
      }

      // Reached only when all thirty-one lookups returned non-null; the cast of rootView to
      // FrameLayout is the one check left and throws ClassCastException for any other root type.
      return new ActivityCameraTentBinding((FrameLayout) rootView, btnPlayback, btnSetting,
          cbJoystick, cbMirco, cbParameter, cbSpeaker, ibBack, ibFlip, llBackground, llData,
          llSetting, tvCo2, tvCo2Number, tvCo2Unit, tvHumid, tvHumidNumber, tvHumidUnit,
          tvInvisibility, tvInvisibilityNumber, tvLight, tvLightNumber, tvLightUnit, tvSpeed, tvTemp,
          tvTempNumber, tvTempUnit, tvVpd, tvVpdNumber, tvVpdUnit, videoPlay, viewDirectly);
    }
    // Reached only after a break; getResourceName turns the failing id into its full name, of the
    // form package:id/entry (such as package:id/tv_vpd_unit), for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it; a layout missing a
    // required view fails here at bind time rather than on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
