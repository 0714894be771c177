/*
 * Binds the views of layout activity_hydro_pro_device_setting_ars2 to typed final fields. The two
 * inflate overloads create the tree and pass the root to bind; bind finds thirteen required
 * children by ID in a fixed order and constructs the binding only when all exist. A missing child
 * stops the search at once and raises a NullPointerException with that child's resource name.
 * getRoot returns the LinearLayout root once binding succeeds. Inflation must therefore go through
 * inflate or bind; the constructor is private.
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

public final class ActivityHydroProDeviceSettingArs2Binding implements ViewBinding {
  /**
   * Root of the layout; it is distinct from llDeadband and llTemp, which are LinearLayouts found
   * among its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDay;

  @NonNull
  public final Button btnNight;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSetPoint;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final ImageButton ibInfo;

  @NonNull
  public final LinearLayout llDeadband;

  @NonNull
  public final LinearLayout llTemp;

  @NonNull
  public final Spinner spinnerSensor;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Private, so every instance comes from bind with all thirteen views checked for null.
   */
  private ActivityHydroProDeviceSettingArs2Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnDay, @NonNull Button btnNight, @NonNull Button btnSave,
      @NonNull Button btnSetPoint, @NonNull EditText etName, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibEdit, @NonNull ImageButton ibInfo, @NonNull LinearLayout llDeadband,
      @NonNull LinearLayout llTemp, @NonNull Spinner spinnerSensor, @NonNull TextView tvName,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnDay = btnDay;
    this.btnNight = btnNight;
    this.btnSave = btnSave;
    this.btnSetPoint = btnSetPoint;
    this.etName = etName;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.ibInfo = ibInfo;
    this.llDeadband = llDeadband;
    this.llTemp = llTemp;
    this.spinnerSensor = spinnerSensor;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHydroProDeviceSettingArs2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is returned detached; attach getRoot() before it
    // can be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroProDeviceSettingArs2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater, so the caller's flag decides it below; a true flag
    // with a null parent fails in addView with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_hydro_pro_device_setting_ars2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing a required view fails the same way no
    // matter how it was created.
    return bind(root);
  }

  @NonNull
  public static ActivityHydroProDeviceSettingArs2Binding bind(@NonNull View rootView) {
    // Keeps the last attempted ID so the error after the block can name the view that was not
    // found.
    int id;
    missingId: {
      // Lookup order fixes which view is reported: if btn_day and tv_number are both absent, only
      // btn_day appears in the error.
      id = R.id.btn_day;
      Button btnDay = ViewBindings.findChildViewById(rootView, id);
      if (btnDay == null) {
        break missingId;
      }

      id = R.id.btn_night;
      Button btnNight = ViewBindings.findChildViewById(rootView, id);
      if (btnNight == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_set_point;
      Button btnSetPoint = ViewBindings.findChildViewById(rootView, id);
      if (btnSetPoint == null) {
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

      // The returned view is used as a LinearLayout, so a view with this ID of another type throws
      // a ClassCastException rather than taking the missing path.
      id = R.id.ll_deadband;
      LinearLayout llDeadband = ViewBindings.findChildViewById(rootView, id);
      if (llDeadband == null) {
        break missingId;
      }

      id = R.id.ll_temp;
      LinearLayout llTemp = ViewBindings.findChildViewById(rootView, id);
      if (llTemp == null) {
        break missingId;
      }

      id = R.id.spinner_sensor;
      // Spinner views go through the same null check, so a layout without spinner_sensor is
      // rejected here before the later lookups run.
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

      // Reached only after all thirteen lookups succeed; the root cast still assumes the layout's
      // top element is a LinearLayout.
      return new ActivityHydroProDeviceSettingArs2Binding((LinearLayout) rootView, btnDay, btnNight,
          btnSave, btnSetPoint, etName, ibBack, ibEdit, ibInfo, llDeadband, llTemp, spinnerSensor,
          tvName, tvNumber);
    }
    // getResourceName gives package:type/entry, e.g. "com.cylevan.trolmasterapp:id/btn_day",
    // and the NullPointerException carries that in its message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
