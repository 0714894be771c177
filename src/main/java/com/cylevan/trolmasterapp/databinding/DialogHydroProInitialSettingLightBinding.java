/*
 * Binds the dialog_hydro_pro_initial_setting_light layout: a LinearLayout root with three Buttons,
 * an ImageButton and six WheelView widgets. Each inflate overload inflates that layout and passes
 * the root to bind, which looks up all ten children in a fixed order. If every lookup succeeds it
 * builds the instance, otherwise it throws NullPointerException naming the first id not found.
 * Callers read the wheels and buttons through the public final fields and show getRoot().
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public final class DialogHydroProInitialSettingLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnInitialise;

  /**
   * Part of the required set; unlike the non-light setting binding, this layout must also contain
   * btn_mode, or bind throws.
   */
  @NonNull
  public final Button btnMode;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final WheelView wvOffAtHour;

  @NonNull
  public final WheelView wvOffAtMin;

  @NonNull
  public final WheelView wvOnAtHour;

  @NonNull
  public final WheelView wvOnAtMin;

  @NonNull
  public final WheelView wvPower;

  @NonNull
  public final WheelView wvTime;

  /**
   * Only bind constructs this. Three Button and six WheelView parameters share types, so argument
   * order is the only thing linking each view to its field.
   */
  private DialogHydroProInitialSettingLightBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnInitialise, @NonNull Button btnMode,
      @NonNull ImageButton ibClose, @NonNull WheelView wvOffAtHour, @NonNull WheelView wvOffAtMin,
      @NonNull WheelView wvOnAtHour, @NonNull WheelView wvOnAtMin, @NonNull WheelView wvPower,
      @NonNull WheelView wvTime) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnInitialise = btnInitialise;
    this.btnMode = btnMode;
    this.ibClose = ibClose;
    this.wvOffAtHour = wvOffAtHour;
    this.wvOffAtMin = wvOffAtMin;
    this.wvOnAtHour = wvOnAtHour;
    this.wvOnAtMin = wvOnAtMin;
    this.wvPower = wvPower;
    this.wvTime = wvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHydroProInitialSettingLightBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the inflated root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHydroProInitialSettingLightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is left to the addView
    // below.
    View root = inflater.inflate(R.layout.dialog_hydro_pro_initial_setting_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHydroProInitialSettingLightBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_initialise;
      Button btnInitialise = ViewBindings.findChildViewById(rootView, id);
      if (btnInitialise == null) {
        break missingId;
      }

      id = R.id.btn_mode;
      // btn_mode is checked third, after btn_cancel and btn_initialise, so it is reported only
      // when both of those exist.
      Button btnMode = ViewBindings.findChildViewById(rootView, id);
      if (btnMode == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = ViewBindings.findChildViewById(rootView, id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.wv_off_at_hour;
      // Off-time wheels are looked up before on-time wheels; a layout missing wv_off_at_min and
      // wv_on_at_hour reports wv_off_at_min.
      WheelView wvOffAtHour = ViewBindings.findChildViewById(rootView, id);
      if (wvOffAtHour == null) {
        break missingId;
      }

      id = R.id.wv_off_at_min;
      WheelView wvOffAtMin = ViewBindings.findChildViewById(rootView, id);
      if (wvOffAtMin == null) {
        break missingId;
      }

      id = R.id.wv_on_at_hour;
      WheelView wvOnAtHour = ViewBindings.findChildViewById(rootView, id);
      if (wvOnAtHour == null) {
        break missingId;
      }

      id = R.id.wv_on_at_min;
      WheelView wvOnAtMin = ViewBindings.findChildViewById(rootView, id);
      if (wvOnAtMin == null) {
        break missingId;
      }

      id = R.id.wv_power;
      WheelView wvPower = ViewBindings.findChildViewById(rootView, id);
      if (wvPower == null) {
        break missingId;
      }

      id = R.id.wv_time;
      WheelView wvTime = ViewBindings.findChildViewById(rootView, id);
      if (wvTime == null) {
        // Last check: wv_time is reported only after the other nine children have been found.
        break missingId;
      }

      // Casting the root and calling the constructor run only after all ten lookups have returned
      // non-null views.
      return new DialogHydroProInitialSettingLightBinding((LinearLayout) rootView, btnCancel,
          btnInitialise, btnMode, ibClose, wvOffAtHour, wvOffAtMin, wvOnAtHour, wvOnAtMin, wvPower,
          wvTime);
    }
    // The id left in place by the break is turned into its resource name to build the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
