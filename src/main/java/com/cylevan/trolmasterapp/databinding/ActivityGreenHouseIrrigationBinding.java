/*
 * Wraps the views of the activity_green_house_irrigation layout in typed final fields, so callers
 * reach each child without their own id lookups. Both inflate overloads end in bind, and a caller
 * holding an inflated root can call bind directly. bind resolves every required child by id, one
 * after another, and calls the private constructor only once all of them exist. Otherwise it
 * throws a NullPointerException that names the first id that failed. getRoot returns the root for
 * the caller to display or attach.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityGreenHouseIrrigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds one child resolved in bind. The private constructor is reached only
   * after every lookup succeeds, so all of these fields are non-null for the life of the binding.
   */
  @NonNull
  public final Button btnMasterPump;

  @NonNull
  public final Button btnRepeat;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnVRepeat;

  @NonNull
  public final Button btnVStart;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etVDurationH;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final LinearLayout llOffTime;

  @NonNull
  public final LinearLayout llOnTime;

  @NonNull
  public final LinearLayout llRecycle;

  @NonNull
  public final LinearLayout llRepeat;

  @NonNull
  public final LinearLayout llSchedule;

  @NonNull
  public final LinearLayout llTRecycle;

  @NonNull
  public final LinearLayout llVRecycle;

  @NonNull
  public final LinearLayout llVolumeInterval;

  /**
   * rbTime, rbVolume and rgChoose are bound as separate fields; the binding records no
   * relationship between them.
   */
  @NonNull
  public final RadioButton rbTime;

  @NonNull
  public final RadioButton rbVolume;

  /**
   * The RecyclerViews are bound bare: nothing here sets an adapter or a layout manager, so callers
   * must supply both before any item is shown.
   */
  @NonNull
  public final RecyclerView recyclerSensor;

  @NonNull
  public final RecyclerView recyclerTSchedule;

  @NonNull
  public final RecyclerView recyclerVSchedule;

  @NonNull
  public final RadioGroup rgChoose;

  /**
   * Like the RecyclerViews, the spinner gets no adapter from the binding.
   */
  @NonNull
  public final Spinner spinnerChoose;

  @NonNull
  public final SwitchCompat switchMaster;

  @NonNull
  public final TextView tvDurationM;

  @NonNull
  public final TextView tvDurationS;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPauseH;

  @NonNull
  public final TextView tvPauseM;

  @NonNull
  public final TextView tvVPauseH;

  @NonNull
  public final TextView tvVPauseM;

  @NonNull
  public final TextView tvVUnit;

  /**
   * Private so that bind is the only way to create an instance; it stores the checked views and
   * does no lookups of its own.
   */
  private ActivityGreenHouseIrrigationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMasterPump, @NonNull Button btnRepeat, @NonNull Button btnSave,
      @NonNull Button btnStart, @NonNull Button btnVRepeat, @NonNull Button btnVStart,
      @NonNull EditText etName, @NonNull EditText etVDurationH, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibEdit, @NonNull LinearLayout llOffTime, @NonNull LinearLayout llOnTime,
      @NonNull LinearLayout llRecycle, @NonNull LinearLayout llRepeat,
      @NonNull LinearLayout llSchedule, @NonNull LinearLayout llTRecycle,
      @NonNull LinearLayout llVRecycle, @NonNull LinearLayout llVolumeInterval,
      @NonNull RadioButton rbTime, @NonNull RadioButton rbVolume,
      @NonNull RecyclerView recyclerSensor, @NonNull RecyclerView recyclerTSchedule,
      @NonNull RecyclerView recyclerVSchedule, @NonNull RadioGroup rgChoose,
      @NonNull Spinner spinnerChoose, @NonNull SwitchCompat switchMaster,
      @NonNull TextView tvDurationM, @NonNull TextView tvDurationS, @NonNull TextView tvName,
      @NonNull TextView tvNumber, @NonNull TextView tvPauseH, @NonNull TextView tvPauseM,
      @NonNull TextView tvVPauseH, @NonNull TextView tvVPauseM, @NonNull TextView tvVUnit) {
    this.rootView = rootView;
    this.btnMasterPump = btnMasterPump;
    this.btnRepeat = btnRepeat;
    this.btnSave = btnSave;
    this.btnStart = btnStart;
    this.btnVRepeat = btnVRepeat;
    this.btnVStart = btnVStart;
    this.etName = etName;
    this.etVDurationH = etVDurationH;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.llOffTime = llOffTime;
    this.llOnTime = llOnTime;
    this.llRecycle = llRecycle;
    this.llRepeat = llRepeat;
    this.llSchedule = llSchedule;
    this.llTRecycle = llTRecycle;
    this.llVRecycle = llVRecycle;
    this.llVolumeInterval = llVolumeInterval;
    this.rbTime = rbTime;
    this.rbVolume = rbVolume;
    this.recyclerSensor = recyclerSensor;
    this.recyclerTSchedule = recyclerTSchedule;
    this.recyclerVSchedule = recyclerVSchedule;
    this.rgChoose = rgChoose;
    this.spinnerChoose = spinnerChoose;
    this.switchMaster = switchMaster;
    this.tvDurationM = tvDurationM;
    this.tvDurationS = tvDurationS;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvPauseH = tvPauseH;
    this.tvPauseM = tvPauseM;
    this.tvVPauseH = tvVPauseH;
    this.tvVPauseM = tvVPauseM;
    this.tvVUnit = tvVUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Same object that bind received, not a new view, so changes to it show wherever the root is
    // displayed.
    return rootView;
  }

  @NonNull
  public static ActivityGreenHouseIrrigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no container supplies layout params for the root, and the result
    // is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenHouseIrrigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: the parent is still passed so the inflater can give the root
    // matching layout params, and attaching happens only through addView below. With
    // attachToParent true, parent must not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.activity_green_house_irrigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the root is already in the parent if bind throws.
    return bind(root);
  }

  /**
   * Searches from this root for every child, so a child nested inside another bound view is still
   * found directly. The caller must pass a root from this layout for the ids and the cast to
   * match.
   */
  @NonNull
  public static ActivityGreenHouseIrrigationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block skips the constructor and lands on the throw, with id
    // still set to the failed lookup. The label and the later String share a name, which Java
    // allows because labels live in their own namespace.
    missingId: {
      id = R.id.btn_master_pump;
      // findChildViewById is generic, so the result is cast to Button on assignment. A view with
      // this id but another class throws ClassCastException here instead of breaking out.
      Button btnMasterPump = ViewBindings.findChildViewById(rootView, id);
      if (btnMasterPump == null) {
        break missingId;
      }

      id = R.id.btn_repeat;
      Button btnRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnRepeat == null) {
        break missingId;
      }

      // Ids such as btn_save, et_name, ib_back and tv_name also appear in the humidity layout.
      // R.id values are app-wide, but each lookup searches only under this root, so the two
      // layouts do not interfere.
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_v_repeat;
      Button btnVRepeat = ViewBindings.findChildViewById(rootView, id);
      if (btnVRepeat == null) {
        break missingId;
      }

      id = R.id.btn_v_start;
      Button btnVStart = ViewBindings.findChildViewById(rootView, id);
      if (btnVStart == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_v_duration_h;
      EditText etVDurationH = ViewBindings.findChildViewById(rootView, id);
      if (etVDurationH == null) {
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

      id = R.id.ll_off_time;
      LinearLayout llOffTime = ViewBindings.findChildViewById(rootView, id);
      if (llOffTime == null) {
        break missingId;
      }

      id = R.id.ll_on_time;
      LinearLayout llOnTime = ViewBindings.findChildViewById(rootView, id);
      if (llOnTime == null) {
        break missingId;
      }

      id = R.id.ll_recycle;
      LinearLayout llRecycle = ViewBindings.findChildViewById(rootView, id);
      if (llRecycle == null) {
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

      id = R.id.ll_t_recycle;
      LinearLayout llTRecycle = ViewBindings.findChildViewById(rootView, id);
      if (llTRecycle == null) {
        break missingId;
      }

      id = R.id.ll_v_recycle;
      LinearLayout llVRecycle = ViewBindings.findChildViewById(rootView, id);
      if (llVRecycle == null) {
        break missingId;
      }

      id = R.id.ll_volume_interval;
      LinearLayout llVolumeInterval = ViewBindings.findChildViewById(rootView, id);
      if (llVolumeInterval == null) {
        break missingId;
      }

      // The order of these checks decides which view the error names when several are missing.
      id = R.id.rb_time;
      RadioButton rbTime = ViewBindings.findChildViewById(rootView, id);
      if (rbTime == null) {
        break missingId;
      }

      id = R.id.rb_volume;
      RadioButton rbVolume = ViewBindings.findChildViewById(rootView, id);
      if (rbVolume == null) {
        break missingId;
      }

      id = R.id.recycler_sensor;
      RecyclerView recyclerSensor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSensor == null) {
        break missingId;
      }

      id = R.id.recycler_t_schedule;
      RecyclerView recyclerTSchedule = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTSchedule == null) {
        break missingId;
      }

      id = R.id.recycler_v_schedule;
      RecyclerView recyclerVSchedule = ViewBindings.findChildViewById(rootView, id);
      if (recyclerVSchedule == null) {
        break missingId;
      }

      id = R.id.rg_choose;
      RadioGroup rgChoose = ViewBindings.findChildViewById(rootView, id);
      if (rgChoose == null) {
        break missingId;
      }

      id = R.id.spinner_choose;
      Spinner spinnerChoose = ViewBindings.findChildViewById(rootView, id);
      if (spinnerChoose == null) {
        break missingId;
      }

      id = R.id.switch_master;
      SwitchCompat switchMaster = ViewBindings.findChildViewById(rootView, id);
      if (switchMaster == null) {
        break missingId;
      }

      id = R.id.tv_duration_m;
      TextView tvDurationM = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationM == null) {
        break missingId;
      }

      id = R.id.tv_duration_s;
      TextView tvDurationS = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationS == null) {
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

      id = R.id.tv_pause_h;
      TextView tvPauseH = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseH == null) {
        break missingId;
      }

      id = R.id.tv_pause_m;
      TextView tvPauseM = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseM == null) {
        break missingId;
      }

      id = R.id.tv_v_pause_h;
      TextView tvVPauseH = ViewBindings.findChildViewById(rootView, id);
      if (tvVPauseH == null) {
        break missingId;
      }

      id = R.id.tv_v_pause_m;
      TextView tvVPauseM = ViewBindings.findChildViewById(rootView, id);
      if (tvVPauseM == null) {
        break missingId;
      }

      // Last lookup: passing this check means every required view exists and the constructor can
      // run.
      id = R.id.tv_v_unit;
      TextView tvVUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVUnit == null) {
        break missingId;
      }

      // The cast comes only after all lookups succeed, so a root that is not a LinearLayout fails
      // here with ClassCastException, not with the missing-view message.
      return new ActivityGreenHouseIrrigationBinding((LinearLayout) rootView, btnMasterPump,
          btnRepeat, btnSave, btnStart, btnVRepeat, btnVStart, etName, etVDurationH, ibBack, ibEdit,
          llOffTime, llOnTime, llRecycle, llRepeat, llSchedule, llTRecycle, llVRecycle,
          llVolumeInterval, rbTime, rbVolume, recyclerSensor, recyclerTSchedule, recyclerVSchedule,
          rgChoose, spinnerChoose, switchMaster, tvDurationM, tvDurationS, tvName, tvNumber,
          tvPauseH, tvPauseM, tvVPauseH, tvVPauseM, tvVUnit);
    }
    // Example: if both rb_time and spinner_choose were missing, the break at rb_time comes first,
    // so only rb_time is named. spinner_choose would be reported only on a later run, once rb_time
    // is present.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never get a partly built binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
