/*
 * Binds the twenty views of the activity_aqua_pro_valve_new layout, whose root is a LinearLayout,
 * to public final fields so callers can reach them without their own findViewById calls. Both
 * inflate overloads build the view tree and pass its root to bind. bind finds each required id in
 * turn and calls the private constructor only after all of them are found. bind can also wrap a
 * tree inflated elsewhere. A binding that is returned has no null field, because a missing view
 * ends bind with an exception instead of producing a partial object.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityAquaProValveNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnBottomWaterDetector;

  @NonNull
  public final AppCompatButton btnSave;

  @NonNull
  public final AppCompatButton btnTopWaterDetector;

  @NonNull
  public final AppCompatButton btnWatchdogTimer;

  @NonNull
  public final AppCompatCheckBox cbDelete;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final LinearLayout llAutoFilling;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final LinearLayout llSchedule;

  @NonNull
  public final LinearLayout llSensor;

  /**
   * This class only binds the RecyclerView and sets no adapter or layout manager on it, so the
   * caller has to set both.
   */
  @NonNull
  public final RecyclerView recyclerSchedule;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvSensor;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * assignments store the references and change no view.
   */
  private ActivityAquaProValveNewBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnBottomWaterDetector, @NonNull AppCompatButton btnSave,
      @NonNull AppCompatButton btnTopWaterDetector, @NonNull AppCompatButton btnWatchdogTimer,
      @NonNull AppCompatCheckBox cbDelete, @NonNull ImageButton ibAdd, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibEdit, @NonNull ImageView ivMode, @NonNull LinearLayout llAutoFilling,
      @NonNull LinearLayout llMode, @NonNull LinearLayout llRepeat,
      @NonNull LinearLayout llSchedule, @NonNull LinearLayout llSensor,
      @NonNull RecyclerView recyclerSchedule, @NonNull TextView tvMode, @NonNull TextView tvName,
      @NonNull TextView tvRepeat, @NonNull TextView tvSensor) {
    this.rootView = rootView;
    this.btnBottomWaterDetector = btnBottomWaterDetector;
    this.btnSave = btnSave;
    this.btnTopWaterDetector = btnTopWaterDetector;
    this.btnWatchdogTimer = btnWatchdogTimer;
    this.cbDelete = cbDelete;
    this.ibAdd = ibAdd;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.ivMode = ivMode;
    this.llAutoFilling = llAutoFilling;
    this.llMode = llMode;
    this.llRepeat = llRepeat;
    this.llSchedule = llSchedule;
    this.llSensor = llSensor;
    this.recyclerSchedule = recyclerSchedule;
    this.tvMode = tvMode;
    this.tvName = tvName;
    this.tvRepeat = tvRepeat;
    this.tvSensor = tvSensor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAquaProValveNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Creates the tree under an optional parent. Precondition: when attachToParent is true, parent
   * must be non-null, or addView is called on null.
   */
  @NonNull
  public static ActivityAquaProValveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding the view by hand keeps the return value as
    // the layout's own root rather than the parent. A non-null parent still lets the inflater
    // build layout params for the root.
    View root = inflater.inflate(R.layout.activity_aqua_pro_valve_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Makes twenty lookups in a fixed order, from btn_bottom_water_detector to tv_sensor. Example:
   * if btn_save is absent, the block ends at the second lookup with id set to R.id.btn_save, the
   * other eighteen ids are never searched, and the error message names btn_save's resource.
   */
  @NonNull
  public static ActivityAquaProValveNewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    // Labelled block used as a forward jump. A break skips the constructor call and leaves id
    // holding the identifier that failed.
    missingId: {
      id = R.id.btn_bottom_water_detector;
      // findChildViewById is generic, so its result is cast to the declared local type. A view of
      // another class under this id would throw ClassCastException here instead of breaking out.
      AppCompatButton btnBottomWaterDetector = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomWaterDetector == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_top_water_detector;
      AppCompatButton btnTopWaterDetector = ViewBindings.findChildViewById(rootView, id);
      if (btnTopWaterDetector == null) {
        break missingId;
      }

      id = R.id.btn_watchdog_timer;
      AppCompatButton btnWatchdogTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchdogTimer == null) {
        break missingId;
      }

      id = R.id.cb_delete;
      AppCompatCheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.ib_add;
      ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
      if (ibAdd == null) {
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

      id = R.id.iv_mode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.ll_auto_filling;
      LinearLayout llAutoFilling = ViewBindings.findChildViewById(rootView, id);
      if (llAutoFilling == null) {
        break missingId;
      }

      id = R.id.ll_mode;
      LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
      if (llMode == null) {
        break missingId;
      }

      id = R.id.ll_repeat;
      LinearLayout llRepeat = ViewBindings.findChildViewById(rootView, id);
      if (llRepeat == null) {
        break missingId;
      }

      id = R.id.ll_schedule;
      LinearLayout llSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSchedule == null) {
        break missingId;
      }

      id = R.id.ll_sensor;
      LinearLayout llSensor = ViewBindings.findChildViewById(rootView, id);
      if (llSensor == null) {
        break missingId;
      }

      id = R.id.recycler_schedule;
      RecyclerView recyclerSchedule = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSchedule == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_sensor;
      TextView tvSensor = ViewBindings.findChildViewById(rootView, id);
      if (tvSensor == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded. The cast requires the layout's root
      // element to be a LinearLayout, which matches the type getRoot declares.
      return new ActivityAquaProValveNewBinding((LinearLayout) rootView, btnBottomWaterDetector,
          btnSave, btnTopWaterDetector, btnWatchdogTimer, cbDelete, ibAdd, ibBack, ibEdit, ivMode,
          llAutoFilling, llMode, llRepeat, llSchedule, llSensor, recyclerSchedule, tvMode, tvName,
          tvRepeat, tvSensor);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
