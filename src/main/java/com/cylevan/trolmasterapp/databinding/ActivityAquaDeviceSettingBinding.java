/*
 * Gives the device-setting screen typed access to its views. inflate builds the
 * activity_aqua_device_setting layout and passes the root to bind, which looks up eighteen
 * required children by id and hands them to the private constructor. bind is the only way to get
 * an instance, so any binding that exists holds a non-null reference in every public field. The
 * object keeps no state beyond these final references, which never change after construction, and
 * getRoot returns the same root that bind was given.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * Each public field is one child of the layout, named after its id. The declared types must match
 * the views in the XML, because bind assigns each lookup result to these types.
 */
public final class ActivityAquaDeviceSettingBinding implements ViewBinding {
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
  public final LinearLayout llRecycle;

  @NonNull
  public final RadioButton rbRecycle;

  @NonNull
  public final RadioButton rbSchedule;

  @NonNull
  public final RecyclerView recyclerSch;

  @NonNull
  public final RadioGroup rgSchedule;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so that only bind can create an instance, and only after every lookup has succeeded.
   * It copies the arguments into the fields without checking them.
   */
  private ActivityAquaDeviceSettingBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDurationMin, @NonNull Button btnDurationSec, @NonNull Button btnPauseHr,
      @NonNull Button btnPauseMin, @NonNull Button btnRepeat, @NonNull Button btnSave,
      @NonNull Button btnStartAt, @NonNull EditText etName, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibEdit, @NonNull LinearLayout llRecycle, @NonNull RadioButton rbRecycle,
      @NonNull RadioButton rbSchedule, @NonNull RecyclerView recyclerSch,
      @NonNull RadioGroup rgSchedule, @NonNull TextView tvDevice, @NonNull TextView tvModel,
      @NonNull TextView tvName) {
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
    this.llRecycle = llRecycle;
    this.rbRecycle = rbRecycle;
    this.rbSchedule = rbSchedule;
    this.recyclerSch = recyclerSch;
    this.rgSchedule = rgSchedule;
    this.tvDevice = tvDevice;
    this.tvModel = tvModel;
    this.tvName = tvName;
  }

  /**
   * Returns the LinearLayout that bind received and cast, so callers get the concrete layout type
   * without casting it themselves.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent the inflater has
   * no container from which to build the root's layout params.
   */
  @NonNull
  public static ActivityAquaDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params for that container; the
   * attachment itself is done here by addView, not by the inflater. If attachToParent is true,
   * parent must not be null, or parent.addView throws NullPointerException.
   */
  @NonNull
  public static ActivityAquaDeviceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aqua_device_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so when a required child is missing the exception is thrown with
    // the root already attached to parent.
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several ids are absent only the earliest is reported: with
   * both btn_save and tv_name missing, the message names btn_save. A view found under an id but of
   * another class fails at its assignment with ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public static ActivityAquaDeviceSettingBinding bind(@NonNull View rootView) {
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

      id = R.id.ll_recycle;
      LinearLayout llRecycle = ViewBindings.findChildViewById(rootView, id);
      if (llRecycle == null) {
        break missingId;
      }

      id = R.id.rb_recycle;
      RadioButton rbRecycle = ViewBindings.findChildViewById(rootView, id);
      if (rbRecycle == null) {
        break missingId;
      }

      id = R.id.rb_schedule;
      RadioButton rbSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rbSchedule == null) {
        break missingId;
      }

      id = R.id.recycler_sch;
      RecyclerView recyclerSch = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSch == null) {
        break missingId;
      }

      id = R.id.rg_schedule;
      RadioGroup rgSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rgSchedule == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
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

      // Reached only after every lookup returned non-null. The cast requires the root passed to
      // bind to be a LinearLayout; any other root type throws ClassCastException here.
      return new ActivityAquaDeviceSettingBinding((LinearLayout) rootView, btnDurationMin,
          btnDurationSec, btnPauseHr, btnPauseMin, btnRepeat, btnSave, btnStartAt, etName, ibBack,
          ibEdit, llRecycle, rbRecycle, rbSchedule, recyclerSch, rgSchedule, tvDevice, tvModel,
          tvName);
    }
    // id still holds the lookup that failed. getResourceName returns the full name, so the message
    // reads e.g. "Missing required view with ID: com.cylevan.trolmasterapp:id/btn_save".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
