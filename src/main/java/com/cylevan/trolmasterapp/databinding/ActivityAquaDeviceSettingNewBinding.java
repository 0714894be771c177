/*
 * Binds the activity_aqua_device_setting_new layout to typed fields. inflate creates the view tree
 * and hands its root to bind, which resolves nineteen required children by id and only then calls
 * the private constructor. Compared with ActivityAquaDeviceSettingBinding in this package, it
 * carries mode views (ivMode, llMode, tvMode) and a second list, recyclerMoisture, but no radio
 * buttons or radio group. Because no other path creates an instance, every public field of an
 * existing binding is non-null, and none of them can be reassigned.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * Both recyclerMoisture and recyclerSch are plain RecyclerView references. This class sets no
 * adapter or layout manager on them, so that is left to whoever holds the binding.
 */
public final class ActivityAquaDeviceSettingNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDurationMin;

  @NonNull
  public final Button btnDurationSec;

  @NonNull
  public final Button btnPauseHr;

  @NonNull
  public final Button btnPauseMin;

  @NonNull
  public final Button btnRepeat;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnStartAt;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final ImageView ivMode;

  @NonNull
  public final LinearLayout llMode;

  @NonNull
  public final LinearLayout llRecycle;

  @NonNull
  public final RecyclerView recyclerMoisture;

  @NonNull
  public final RecyclerView recyclerSch;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this, after all nineteen lookups succeed. Arguments are stored positionally,
   * so swapping two parameters of the same type would silently cross the fields.
   */
  private ActivityAquaDeviceSettingNewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDurationMin, @NonNull Button btnDurationSec, @NonNull Button btnPauseHr,
      @NonNull Button btnPauseMin, @NonNull Button btnRepeat, @NonNull Button btnSave,
      @NonNull Button btnStartAt, @NonNull EditText etName, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibEdit, @NonNull ImageView ivMode, @NonNull LinearLayout llMode,
      @NonNull LinearLayout llRecycle, @NonNull RecyclerView recyclerMoisture,
      @NonNull RecyclerView recyclerSch, @NonNull TextView tvDevice, @NonNull TextView tvMode,
      @NonNull TextView tvModel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnDurationMin = btnDurationMin;
    this.btnDurationSec = btnDurationSec;
    this.btnPauseHr = btnPauseHr;
    this.btnPauseMin = btnPauseMin;
    this.btnRepeat = btnRepeat;
    this.btnSave = btnSave;
    this.btnStartAt = btnStartAt;
    this.etName = etName;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.ivMode = ivMode;
    this.llMode = llMode;
    this.llRecycle = llRecycle;
    this.recyclerMoisture = recyclerMoisture;
    this.recyclerSch = recyclerSch;
    this.tvDevice = tvDevice;
    this.tvMode = tvMode;
    this.tvModel = tvModel;
    this.tvName = tvName;
  }

  /**
   * Gives back the root as its LinearLayout type, the same object bind cast when it built this
   * binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityAquaDeviceSettingNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false; otherwise parent.addView throws
   * NullPointerException. Passing a non-null parent with false still lets the inflater build
   * layout params for that container without adding the root to it.
   */
  @NonNull
  public static ActivityAquaDeviceSettingNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aqua_device_setting_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Because addView has already run, a failed lookup here leaves the root attached to parent
    // while the exception propagates.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. A root of another type passes every lookup and then fails at
   * the cast with ClassCastException.
   */
  @NonNull
  public static ActivityAquaDeviceSettingNewBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id for the error.
    int id;
    missingId: {
      id = R.id.btn_duration_min;
      Button btnDurationMin = ViewBindings.findChildViewById(rootView, id);
      if (btnDurationMin == null) {
        break missingId;
      }

      id = R.id.btn_duration_sec;
      Button btnDurationSec = ViewBindings.findChildViewById(rootView, id);
      if (btnDurationSec == null) {
        break missingId;
      }

      id = R.id.btn_pause_hr;
      Button btnPauseHr = ViewBindings.findChildViewById(rootView, id);
      if (btnPauseHr == null) {
        break missingId;
      }

      id = R.id.btn_pause_min;
      Button btnPauseMin = ViewBindings.findChildViewById(rootView, id);
      if (btnPauseMin == null) {
        break missingId;
      }

      id = R.id.btn_repeat;
      Button btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_start_at;
      Button btnStartAt = ViewBindings.findChildViewById(rootView, id);
      if (btnStartAt == null) {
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

      // Ids are checked in alphabetical order, and that order decides which one is reported when
      // several are missing. A layout lacking both ib_edit and iv_mode therefore reports ib_edit.
      id = R.id.iv_mode;
      ImageView ivMode = ViewBindings.findChildViewById(rootView, id);
      if (ivMode == null) {
        break missingId;
      }

      id = R.id.ll_mode;
      LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
      if (llMode == null) {
        break missingId;
      }

      id = R.id.ll_recycle;
      LinearLayout llRecycle = ViewBindings.findChildViewById(rootView, id);
      if (llRecycle == null) {
        break missingId;
      }

      id = R.id.recycler_moisture;
      RecyclerView recyclerMoisture = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMoisture == null) {
        break missingId;
      }

      id = R.id.recycler_sch;
      RecyclerView recyclerSch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSch == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Only reached when every lookup above found its view.
      return new ActivityAquaDeviceSettingNewBinding((LinearLayout) rootView, btnDurationMin,
          btnDurationSec, btnPauseHr, btnPauseMin, btnRepeat, btnSave, btnStartAt, etName, ibBack,
          ibEdit, ivMode, llMode, llRecycle, recyclerMoisture, recyclerSch, tvDevice, tvMode,
          tvModel, tvName);
    }
    // The message uses the full resource name of the failed id, e.g.
    // "com.cylevan.trolmasterapp:id/iv_mode".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a single missing id per call; after fixing it and binding again, the next missing id
    // may surface.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
