/*
 * Binds the thirteen required views of the activity_hydro_device_temp_ts3 layout to final typed
 * fields. The views include four wheels, a day and night pair plus a day and night humidity pair.
 * Callers get an instance from one of the inflate methods, which delegate to bind, or from bind on
 * an existing tree. bind checks each child in a fixed order and builds the binding only when all
 * are present. Otherwise it reports the first missing ID through a NullPointerException, so the
 * fields are never null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public final class ActivityHydroDeviceTempTs3Binding implements ViewBinding {
  /**
   * getRoot exposes this LinearLayout, which is the same object that was passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final LinearLayout llStateChoose;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateName;

  @NonNull
  public final WheelView wvDay;

  /**
   * The humidity wheels are required as well, so this binding does not fit a layout that lacks
   * wv_day_humid or wv_night_humid.
   */
  @NonNull
  public final WheelView wvDayHumid;

  @NonNull
  public final WheelView wvNight;

  @NonNull
  public final WheelView wvNightHumid;

  private ActivityHydroDeviceTempTs3Binding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etName, @NonNull ImageButton ibBack, @NonNull ImageButton ibEdit,
      @NonNull LinearLayout llStateChoose, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvState, @NonNull TextView tvStateName, @NonNull WheelView wvDay,
      @NonNull WheelView wvDayHumid, @NonNull WheelView wvNight, @NonNull WheelView wvNightHumid) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etName = etName;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.llStateChoose = llStateChoose;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvState = tvState;
    this.tvStateName = tvStateName;
    this.wvDay = wvDay;
    this.wvDayHumid = wvDayHumid;
    this.wvNight = wvNight;
    this.wvNightHumid = wvNightHumid;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent and no attaching, so root layout parameters from the XML are not applied
   * against a container.
   */
  @NonNull
  public static ActivityHydroDeviceTempTs3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroDeviceTempTs3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root, which bind requires. Passing the
    // parent still lets the root get layout parameters suited to it.
    View root = inflater.inflate(R.layout.activity_hydro_device_temp_ts3, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws ClassCastException from the final cast when the root is not a LinearLayout, and
   * NullPointerException when a required child is absent.
   */
  @NonNull
  public static ActivityHydroDeviceTempTs3Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break from any check skips the return below and leaves id at the view that was not found.
    missingId: {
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

      id = R.id.ll_state_choose;
      LinearLayout llStateChoose = ViewBindings.findChildViewById(rootView, id);
      if (llStateChoose == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_state_name;
      TextView tvStateName = ViewBindings.findChildViewById(rootView, id);
      if (tvStateName == null) {
        break missingId;
      }

      id = R.id.wv_day;
      WheelView wvDay = ViewBindings.findChildViewById(rootView, id);
      if (wvDay == null) {
        break missingId;
      }

      // Lookups run in declaration order, so if both humidity wheels are missing, wv_day_humid is
      // reported because it is checked before wv_night_humid.
      id = R.id.wv_day_humid;
      WheelView wvDayHumid = ViewBindings.findChildViewById(rootView, id);
      if (wvDayHumid == null) {
        break missingId;
      }

      id = R.id.wv_night;
      WheelView wvNight = ViewBindings.findChildViewById(rootView, id);
      if (wvNight == null) {
        break missingId;
      }

      id = R.id.wv_night_humid;
      WheelView wvNightHumid = ViewBindings.findChildViewById(rootView, id);
      if (wvNightHumid == null) {
        break missingId;
      }

      // This is reached only after all thirteen lookups have succeeded. The constructor stores the
      // found views without checking them again.
      return new ActivityHydroDeviceTempTs3Binding((LinearLayout) rootView, btnSave, etName, ibBack,
          ibEdit, llStateChoose, tvName, tvNumber, tvState, tvStateName, wvDay, wvDayHumid,
          wvNight, wvNightHumid);
    }
    // This is reached only after a break, with id naming the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name of the first absent view, e.g.
    // "com.cylevan.trolmasterapp:id/wv_night_humid".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
