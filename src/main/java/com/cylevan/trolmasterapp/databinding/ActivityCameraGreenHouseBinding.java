/*
 * Gathers the views of the activity_camera_green_house layout into one object that holds a typed,
 * final reference to each one, so callers can reach every control and readout without looking them
 * up. The inflate overloads build the view tree from the layout resource and pass its root to
 * bind. bind can also be called directly on a tree that was inflated elsewhere. bind finds each
 * required child by ID in a fixed order and hands them all to the private constructor, so an
 * instance exists only when every view was found. If a child is missing, binding ends with an
 * exception that names that view's resource ID.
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
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.galsania.avlib.widget.VideoPlayView;

/**
 * Instances cannot change after construction: every field is final, each is set exactly once in
 * the constructor, and there are no setters.
 */
public final class ActivityCameraGreenHouseBinding implements ViewBinding {
  /**
   * The outermost view of the layout. It is private and reached only through getRoot, which
   * returns the view a caller puts on screen, for example by passing it to setContentView.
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

  /**
   * The Number readouts for CO2, humidity, light, temperature and VPD are typed as
   * AnimatorTextView, while tvInvisibilityNumber stays a plain TextView. If a view's class changes
   * in the layout, the field type here and the local type in bind must change with it.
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
  public final VideoPlayView videoPlay;

  /**
   * This field is bound to R.id.view and typed only as View, so a caller needs a cast to use
   * anything beyond the base View methods.
   */
  @NonNull
  public final View view;

  @NonNull
  public final Button viewDirectly;

  /**
   * Private so that only bind can create instances, and bind passes only views it has already
   * found non-null. The arguments follow the same order as the field declarations.
   */
  private ActivityCameraGreenHouseBinding(@NonNull FrameLayout rootView, @NonNull Button btnPlayback,
      @NonNull Button btnSetting, @NonNull CheckBox cbJoystick, @NonNull CheckBox cbMirco,
      @NonNull CheckBox cbParameter, @NonNull CheckBox cbSpeaker, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibFlip, @NonNull LinearLayout llBackground,
      @NonNull LinearLayout llData, @NonNull LinearLayout llSetting, @NonNull TextView tvCo2,
      @NonNull AnimatorTextView tvCo2Number, @NonNull TextView tvCo2Unit,
      @NonNull TextView tvHumid, @NonNull AnimatorTextView tvHumidNumber,
      @NonNull TextView tvHumidUnit, @NonNull TextView tvInvisibility,
      @NonNull TextView tvInvisibilityNumber, @NonNull TextView tvLight,
      @NonNull AnimatorTextView tvLightNumber, @NonNull TextView tvLightUnit,
      @NonNull TextView tvSpeed, @NonNull TextView tvTemp,
      @NonNull AnimatorTextView tvTempNumber, @NonNull TextView tvTempUnit,
      @NonNull TextView tvVpd, @NonNull AnimatorTextView tvVpdNumber,
      @NonNull TextView tvVpdUnit, @NonNull VideoPlayView videoPlay, @NonNull View view,
      @NonNull Button viewDirectly) {
    // The assignments perform no checks of their own; the guarantee that no field is null comes
    // entirely from bind.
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
    this.view = view;
    this.viewDirectly = viewDirectly;
  }

  /**
   * Returns the same FrameLayout on every call. It meets the ViewBinding contract, which declares
   * a View return, by using the narrower FrameLayout type.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent. The root's layout parameters are therefore not resolved
   * against any container, and nothing is attached.
   */
  @NonNull
  public static ActivityCameraGreenHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCameraGreenHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent set to false and attaches the root itself afterwards. A
    // non-null parent still lets the inflater create root layout parameters that suit that
    // container.
    View root = inflater.inflate(R.layout.activity_camera_green_house, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. When attachToParent is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so if a view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a FrameLayout and whose descendants carry all thirty-two
   * required IDs. The lookups search only the descendants, never rootView itself.
   */
  @NonNull
  public static ActivityCameraGreenHouseBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its ID is reported after the block.
    int id;
    // The labeled block lets any failed lookup leave through a single break while id still holds
    // the ID that failed. Code after the block runs only by breaking out, because the block's last
    // statement returns.
    missingId: {
      // Each step sets id before its lookup, so after a break the reported ID is exactly the one
      // that was just searched for.
      id = R.id.btn_playback;
      // The found view is cast to the declared type on assignment. A view that has this ID but an
      // incompatible class throws ClassCastException here, instead of being reported as missing.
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
      // The remaining lookups follow the same pattern. Their order decides which ID is reported
      // when several are absent: only the first missing one in this sequence is named.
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
      // VideoPlayView comes from an external library. It is bound like the other views and
      // receives no special handling here.
      VideoPlayView videoPlay = ViewBindings.findChildViewById(rootView, id);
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

      // Reached only when all thirty-two lookups have succeeded. Casting rootView to FrameLayout
      // throws ClassCastException if bind was given a root of another class, even though every
      // child was found.
      return new ActivityCameraGreenHouseBinding((FrameLayout) rootView, btnPlayback, btnSetting,
          cbJoystick, cbMirco, cbParameter, cbSpeaker, ibBack, ibFlip, llBackground, llData,
          llSetting, tvCo2, tvCo2Number, tvCo2Unit, tvHumid, tvHumidNumber, tvHumidUnit,
          tvInvisibility, tvInvisibilityNumber, tvLight, tvLightNumber, tvLightUnit, tvSpeed,
          tvTemp, tvTempNumber, tvTempUnit, tvVpd, tvVpdNumber, tvVpdUnit, videoPlay, view,
          viewDirectly);
    }
    // Worked case: if every lookup through tv_light_unit succeeds but tv_speed is absent, id
    // equals R.id.tv_speed at the break. getResourceName then turns it into a name of the form
    // package:id/tv_speed for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException instead of returning null, so callers of bind never receive a
    // partly bound object. Both inflate overloads let the exception pass through unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
