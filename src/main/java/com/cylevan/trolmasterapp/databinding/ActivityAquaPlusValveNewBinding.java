/*
 * Binds the views of one LinearLayout-rooted screen layout to typed fields, so callers can reach
 * its buttons, lists and text views without repeated lookups. A caller either inflates the layout
 * through one of the two inflate methods, both of which end in bind, or passes an already inflated
 * view straight to bind. bind looks up twenty child views by id in a fixed order. It builds an
 * instance only when every one is found, and otherwise throws naming the first absent id. The root
 * must be a LinearLayout, because bind casts it before calling the private constructor.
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

/**
 * Instances never change, since every field is final and set once by the constructor, which only
 * bind calls.
 */
public final class ActivityAquaPlusValveNewBinding implements ViewBinding {
  /**
   * Root of the inflated hierarchy, kept private and exposed through getRoot as the ViewBinding
   * interface requires.
   */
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
   * Only the list reference is held; the binding sets no adapter or layout manager.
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
   * Private so that every instance comes from bind, which has already checked that each argument
   * was found and is non-null.
   */
  private ActivityAquaPlusValveNewBinding(@NonNull LinearLayout rootView,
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
    // Returns the same LinearLayout that bind received, ready to pass to setContentView or add to
    // a container.
    return rootView;
  }

  @NonNull
  public static ActivityAquaPlusValveNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root layout attributes are not turned into parameters, and
    // the returned view is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaPlusValveNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true; parent only
    // supplies layout parameters here, and attaching is done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_aqua_plus_valve_new, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since parent is
      // dereferenced here; the view is added before bind runs, so a failed bind still leaves it in
      // the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAquaPlusValveNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookups run in field order; if both ib_add and tv_name are absent, the break happens at
      // ib_add and the exception names only that id.
      id = R.id.btn_bottom_water_detector;
      // findChildViewById searches the descendants of rootView, so an id carried by rootView
      // itself does not satisfy a lookup.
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

      // Reached only when all twenty lookups succeeded; the cast still throws ClassCastException
      // if rootView is another view type.
      return new ActivityAquaPlusValveNewBinding((LinearLayout) rootView, btnBottomWaterDetector,
          btnSave, btnTopWaterDetector, btnWatchdogTimer, cbDelete, ibAdd, ibBack, ibEdit, ivMode,
          llAutoFilling, llMode, llRepeat, llSchedule, llSensor, recyclerSchedule, tvMode, tvName,
          tvRepeat, tvSensor);
    }
    // Reached only through a break; getResourceName turns the failed id into a full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of inflate or bind need no throws clause, but a layout
    // mismatch fails at binding time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
