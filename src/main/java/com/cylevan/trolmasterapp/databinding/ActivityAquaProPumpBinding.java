/*
 * Binds the views of the activity_aqua_pro_pump layout to typed final fields, so callers reach
 * each widget without repeated id lookups. A caller either calls inflate, which expands the layout
 * resource and hands its root to bind, or calls bind directly on a view tree it already holds.
 * bind resolves every required id below the root in a fixed order and builds the binding only when
 * all of them are found. The first absent id ends the walk and surfaces as a NullPointerException
 * naming that id. The resulting object holds no other state: it is a set of references into one
 * view hierarchy, whose root getRoot returns.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Instances can only come from bind, since the constructor is private, so every field of a live
 * instance refers to a view that was found under the given root.
 */
public final class ActivityAquaProPumpBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts the supplied root to LinearLayout before
   * storing it here, so a root of another class fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBottomWaterDetector;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnFeed;

  @NonNull
  public final Button btnFlowMater;

  @NonNull
  public final Button btnRepeat;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnSensor;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final Button btnTopWaterDetector;

  @NonNull
  public final Button btnVRepeat;

  @NonNull
  public final Button btnVStart;

  @NonNull
  public final Button btnWatchdogTimer;

  @NonNull
  public final CheckBox cbDelete;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etVDurationH;

  @NonNull
  public final ImageButton ibAdd;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final ImageButton ibInfo;

  @NonNull
  public final ImageButton ibWatchInfo;

  @NonNull
  public final LinearLayout llAuto;

  @NonNull
  public final LinearLayout llAutoCrop;

  @NonNull
  public final LinearLayout llAutoFilling;

  @NonNull
  public final LinearLayout llOffTime;

  @NonNull
  public final LinearLayout llOnTime;

  @NonNull
  public final LinearLayout llRecycle;

  @NonNull
  public final LinearLayout llSchedule;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final LinearLayout llTimerVolume;

  @NonNull
  public final LinearLayout llVRecycle;

  @NonNull
  public final LinearLayout llVolumeInterval;

  @NonNull
  public final RadioButton rbAuto;

  @NonNull
  public final RadioButton rbLink;

  @NonNull
  public final RadioButton rbRecycle;

  @NonNull
  public final RadioButton rbSchedule;

  @NonNull
  public final RadioButton rbTimer;

  /**
   * Declared as the plain RecyclerView type, while recyclerSchedule below uses SwipeRecyclerView
   * from the imported library. The declared type decides which methods callers can reach without a
   * cast, and bind's lookup must yield an instance of it.
   */
  @NonNull
  public final RecyclerView recyclerLink;

  @NonNull
  public final SwipeRecyclerView recyclerSchedule;

  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final RadioGroup rgSchedule;

  @NonNull
  public final Spinner spinnerAuto;

  @NonNull
  public final Spinner spinnerTimer;

  @NonNull
  public final SwitchCompat switchQueue;

  @NonNull
  public final TextView tvDurationH;

  @NonNull
  public final TextView tvDurationM;

  @NonNull
  public final TextView tvDurationS;

  @NonNull
  public final TextView tvMoistureReading;

  @NonNull
  public final TextView tvName;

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
   * Private, so bind is the only way in, and it stores the arguments unchanged. There is one
   * parameter per field, in declaration order, and bind passes the views by position. Adding or
   * reordering a view therefore means editing the fields, this list, the assignments and that call
   * together. Many neighbouring parameters share a type, so a swap would compile and bind the
   * wrong widget without any error.
   */
  private ActivityAquaProPumpBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBottomWaterDetector, @NonNull Button btnCopy, @NonNull Button btnFeed,
      @NonNull Button btnFlowMater, @NonNull Button btnRepeat, @NonNull Button btnSave,
      @NonNull Button btnSensor, @NonNull Button btnStart, @NonNull Button btnTopWaterDetector,
      @NonNull Button btnVRepeat, @NonNull Button btnVStart, @NonNull Button btnWatchdogTimer,
      @NonNull CheckBox cbDelete, @NonNull EditText etName, @NonNull EditText etVDurationH,
      @NonNull ImageButton ibAdd, @NonNull ImageButton ibBack, @NonNull ImageButton ibEdit,
      @NonNull ImageButton ibInfo, @NonNull ImageButton ibWatchInfo, @NonNull LinearLayout llAuto,
      @NonNull LinearLayout llAutoCrop, @NonNull LinearLayout llAutoFilling,
      @NonNull LinearLayout llOffTime, @NonNull LinearLayout llOnTime,
      @NonNull LinearLayout llRecycle, @NonNull LinearLayout llSchedule,
      @NonNull LinearLayout llTimer, @NonNull LinearLayout llTimerVolume,
      @NonNull LinearLayout llVRecycle, @NonNull LinearLayout llVolumeInterval,
      @NonNull RadioButton rbAuto, @NonNull RadioButton rbLink, @NonNull RadioButton rbRecycle,
      @NonNull RadioButton rbSchedule, @NonNull RadioButton rbTimer,
      @NonNull RecyclerView recyclerLink, @NonNull SwipeRecyclerView recyclerSchedule,
      @NonNull RadioGroup rgMode, @NonNull RadioGroup rgSchedule, @NonNull Spinner spinnerAuto,
      @NonNull Spinner spinnerTimer, @NonNull SwitchCompat switchQueue,
      @NonNull TextView tvDurationH, @NonNull TextView tvDurationM, @NonNull TextView tvDurationS,
      @NonNull TextView tvMoistureReading, @NonNull TextView tvName, @NonNull TextView tvPauseH,
      @NonNull TextView tvPauseM, @NonNull TextView tvVPauseH, @NonNull TextView tvVPauseM,
      @NonNull TextView tvVUnit) {
    this.rootView = rootView;
    this.btnBottomWaterDetector = btnBottomWaterDetector;
    this.btnCopy = btnCopy;
    this.btnFeed = btnFeed;
    this.btnFlowMater = btnFlowMater;
    this.btnRepeat = btnRepeat;
    this.btnSave = btnSave;
    this.btnSensor = btnSensor;
    this.btnStart = btnStart;
    this.btnTopWaterDetector = btnTopWaterDetector;
    this.btnVRepeat = btnVRepeat;
    this.btnVStart = btnVStart;
    this.btnWatchdogTimer = btnWatchdogTimer;
    this.cbDelete = cbDelete;
    this.etName = etName;
    this.etVDurationH = etVDurationH;
    this.ibAdd = ibAdd;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.ibInfo = ibInfo;
    this.ibWatchInfo = ibWatchInfo;
    this.llAuto = llAuto;
    this.llAutoCrop = llAutoCrop;
    this.llAutoFilling = llAutoFilling;
    this.llOffTime = llOffTime;
    this.llOnTime = llOnTime;
    this.llRecycle = llRecycle;
    this.llSchedule = llSchedule;
    this.llTimer = llTimer;
    this.llTimerVolume = llTimerVolume;
    this.llVRecycle = llVRecycle;
    this.llVolumeInterval = llVolumeInterval;
    this.rbAuto = rbAuto;
    this.rbLink = rbLink;
    this.rbRecycle = rbRecycle;
    this.rbSchedule = rbSchedule;
    this.rbTimer = rbTimer;
    this.recyclerLink = recyclerLink;
    this.recyclerSchedule = recyclerSchedule;
    this.rgMode = rgMode;
    this.rgSchedule = rgSchedule;
    this.spinnerAuto = spinnerAuto;
    this.spinnerTimer = spinnerTimer;
    this.switchQueue = switchQueue;
    this.tvDurationH = tvDurationH;
    this.tvDurationM = tvDurationM;
    this.tvDurationS = tvDurationS;
    this.tvMoistureReading = tvMoistureReading;
    this.tvName = tvName;
    this.tvPauseH = tvPauseH;
    this.tvPauseM = tvPauseM;
    this.tvVPauseH = tvVPauseH;
    this.tvVPauseM = tvVPauseM;
    this.tvVUnit = tvVUnit;
  }

  /**
   * Returns the same view that bind received, so the returned tree is the one whose descendants
   * the fields point at.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with a null parent. With no parent, the inflater generates no layout params
   * for the root, so layout_* attributes on the layout's root element are ignored until a
   * container assigns its own.
   */
  @NonNull
  public static ActivityAquaProPumpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaProPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed to the inflater as false, so this call returns the layout's
    // own root rather than the parent. The parent is still supplied so the root gets layout params
    // generated from it. Attaching is then done by hand, which keeps root pointing at the layout's
    // top view for bind.
    View root = inflater.inflate(R.layout.activity_aqua_pro_pump, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. The view is added after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run against the freshly inflated root whether or not it was attached, so attaching
    // does not change which views are found.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a LinearLayout containing every id below.
   * ViewBindings.findChildViewById searches the descendants of rootView, not rootView itself, so
   * no required id can sit on the root view. If the root is not a ViewGroup at all, the first
   * lookup already fails.
   */
  @NonNull
  public static ActivityAquaProPumpBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block replaces a chain of nested ifs. Passing every check reaches the return
    // inside the block, and any break skips straight to the error code after it, where id still
    // holds the value set just before the failed lookup.
    missingId: {
      // id is overwritten before each lookup so that it always names the view currently being
      // sought. Example: if btn_bottom_water_detector is found and btn_copy is not, the break
      // happens with id equal to R.id.btn_copy. The message then reports btn_copy, and the later
      // ids are never looked up.
      id = R.id.btn_bottom_water_detector;
      // The lookup's generic return is cast to the declared type at this assignment. A view of an
      // unrelated class under this id throws ClassCastException here instead of taking the
      // missing-view path.
      Button btnBottomWaterDetector = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomWaterDetector == null) {
        break missingId;
      }

      id = R.id.btn_copy;
      Button btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btn_feed;
      Button btnFeed = ViewBindings.findChildViewById(rootView, id);
      if (btnFeed == null) {
        break missingId;
      }

      id = R.id.btn_flow_mater;
      Button btnFlowMater = ViewBindings.findChildViewById(rootView, id);
      if (btnFlowMater == null) {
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

      id = R.id.btn_sensor;
      Button btnSensor = ViewBindings.findChildViewById(rootView, id);
      if (btnSensor == null) {
        break missingId;
      }

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.btn_top_water_detector;
      Button btnTopWaterDetector = ViewBindings.findChildViewById(rootView, id);
      if (btnTopWaterDetector == null) {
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

      id = R.id.btn_watchdog_timer;
      Button btnWatchdogTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchdogTimer == null) {
        break missingId;
      }

      id = R.id.cb_delete;
      CheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbDelete == null) {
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

      id = R.id.ib_info;
      ImageButton ibInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibInfo == null) {
        break missingId;
      }

      id = R.id.ib_watch_info;
      ImageButton ibWatchInfo = ViewBindings.findChildViewById(rootView, id);
      if (ibWatchInfo == null) {
        break missingId;
      }

      id = R.id.ll_auto;
      LinearLayout llAuto = ViewBindings.findChildViewById(rootView, id);
      if (llAuto == null) {
        break missingId;
      }

      id = R.id.ll_auto_crop;
      LinearLayout llAutoCrop = ViewBindings.findChildViewById(rootView, id);
      if (llAutoCrop == null) {
        break missingId;
      }

      id = R.id.ll_auto_filling;
      LinearLayout llAutoFilling = ViewBindings.findChildViewById(rootView, id);
      if (llAutoFilling == null) {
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

      id = R.id.ll_schedule;
      LinearLayout llSchedule = ViewBindings.findChildViewById(rootView, id);
      if (llSchedule == null) {
        break missingId;
      }

      id = R.id.ll_timer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.ll_timer_volume;
      LinearLayout llTimerVolume = ViewBindings.findChildViewById(rootView, id);
      if (llTimerVolume == null) {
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

      id = R.id.rb_auto;
      RadioButton rbAuto = ViewBindings.findChildViewById(rootView, id);
      if (rbAuto == null) {
        break missingId;
      }

      id = R.id.rb_link;
      RadioButton rbLink = ViewBindings.findChildViewById(rootView, id);
      if (rbLink == null) {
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

      id = R.id.rb_timer;
      RadioButton rbTimer = ViewBindings.findChildViewById(rootView, id);
      if (rbTimer == null) {
        break missingId;
      }

      id = R.id.recycler_link;
      RecyclerView recyclerLink = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLink == null) {
        break missingId;
      }

      id = R.id.recycler_schedule;
      // The view under recycler_schedule must be a SwipeRecyclerView or a subclass of it. A plain
      // RecyclerView in the layout would pass the null check but fail the assignment's cast.
      SwipeRecyclerView recyclerSchedule = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSchedule == null) {
        break missingId;
      }

      id = R.id.rg_mode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.rg_schedule;
      RadioGroup rgSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rgSchedule == null) {
        break missingId;
      }

      id = R.id.spinner_auto;
      Spinner spinnerAuto = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAuto == null) {
        break missingId;
      }

      id = R.id.spinner_timer;
      Spinner spinnerTimer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimer == null) {
        break missingId;
      }

      id = R.id.switch_queue;
      // The same cast rule applies here: the view under switch_queue must be a SwitchCompat or a
      // subclass, since SwitchCompat is not a parent of the framework Switch.
      SwitchCompat switchQueue = ViewBindings.findChildViewById(rootView, id);
      if (switchQueue == null) {
        break missingId;
      }

      id = R.id.tv_duration_h;
      TextView tvDurationH = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationH == null) {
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

      id = R.id.tv_moisture_reading;
      TextView tvMoistureReading = ViewBindings.findChildViewById(rootView, id);
      if (tvMoistureReading == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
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

      // This is the last required lookup. Only when it succeeds does control reach the constructor
      // call, so a returned binding never has a null field.
      id = R.id.tv_v_unit;
      TextView tvVUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVUnit == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast of rootView happens
      // only now, after all lookups succeed. A ViewGroup root of the wrong class therefore
      // surfaces as ClassCastException rather than as a missing view, unless an earlier lookup
      // already failed.
      return new ActivityAquaProPumpBinding((LinearLayout) rootView, btnBottomWaterDetector,
          btnCopy, btnFeed, btnFlowMater, btnRepeat, btnSave, btnSensor, btnStart,
          btnTopWaterDetector, btnVRepeat, btnVStart, btnWatchdogTimer, cbDelete, etName,
          etVDurationH, ibAdd, ibBack, ibEdit, ibInfo, ibWatchInfo, llAuto, llAutoCrop,
          llAutoFilling, llOffTime, llOnTime, llRecycle, llSchedule, llTimer, llTimerVolume,
          llVRecycle, llVolumeInterval, rbAuto, rbLink, rbRecycle, rbSchedule, rbTimer, recyclerLink,
          recyclerSchedule, rgMode, rgSchedule, spinnerAuto, spinnerTimer, switchQueue, tvDurationH,
          tvDurationM, tvDurationS, tvMoistureReading, tvName, tvPauseH, tvPauseM, tvVPauseH,
          tvVPauseM, tvVUnit);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form so the message shows a readable name instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at inflate or bind time, before any field is used, so a layout that lacks a required
    // view fails at once rather than on a later access to that widget.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
