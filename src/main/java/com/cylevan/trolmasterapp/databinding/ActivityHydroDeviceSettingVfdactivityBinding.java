/*
 * Binds the views of the activity_hydro_device_setting_vfdactivity layout to ten typed, final
 * fields, including a Spinner and two of the app's WheelView controls. inflate builds the tree and
 * passes its root to bind. bind returns an instance only when all ten ids resolve, and otherwise
 * throws a NullPointerException naming the first absent one in alphabetical order.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public final class ActivityHydroDeviceSettingVfdactivityBinding implements ViewBinding {
  /**
   * The view bind received, cast to LinearLayout and returned by getRoot.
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
  public final ImageButton ibInfo;

  @NonNull
  public final Spinner spinnerSensor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * wvDeadband and wvOffset must be WheelView instances in the layout, or their assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final WheelView wvDeadband;

  @NonNull
  public final WheelView wvOffset;

  /**
   * Stores the root and ten views without checks; bind has already rejected any null.
   */
  private ActivityHydroDeviceSettingVfdactivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull EditText etName, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibEdit, @NonNull ImageButton ibInfo, @NonNull Spinner spinnerSensor,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull WheelView wvDeadband,
      @NonNull WheelView wvOffset) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etName = etName;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.ibInfo = ibInfo;
    this.spinnerSensor = spinnerSensor;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.wvDeadband = wvDeadband;
    this.wvOffset = wvOffset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHydroDeviceSettingVfdactivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroDeviceSettingVfdactivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches there, so the returned view is
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_hydro_device_setting_vfdactivity, parent, false);
    // Attaching is done here, so a true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroDeviceSettingVfdactivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // id tracks the current lookup so that after a break it holds the failing id; lookups run
      // alphabetically from btn_save to wv_offset.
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

      id = R.id.ib_info;
      ImageButton ibInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibInfo == null) {
        break missingId;
      }

      id = R.id.spinner_sensor;
      Spinner spinnerSensor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSensor == null) {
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

      id = R.id.wv_deadband;
      WheelView wvDeadband = ViewBindings.findChildViewById(rootView, id);
      if (wvDeadband == null) {
        break missingId;
      }

      id = R.id.wv_offset;
      WheelView wvOffset = ViewBindings.findChildViewById(rootView, id);
      if (wvOffset == null) {
        break missingId;
      }

      // Only reached when all ten views were found; the cast needs a LinearLayout root.
      return new ActivityHydroDeviceSettingVfdactivityBinding((LinearLayout) rootView, btnSave,
          etName, ibBack, ibEdit, ibInfo, spinnerSensor, tvName, tvNumber, wvDeadband, wvOffset);
    }
    // Gives a name like com.cylevan.trolmasterapp:id/wv_offset for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null return, so a binding is either complete or never built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
