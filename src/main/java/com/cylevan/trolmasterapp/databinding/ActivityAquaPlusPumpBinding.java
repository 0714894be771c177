/*
 * Binds the views of the activity_aqua_plus_pump layout to typed public fields, so a screen can
 * reach its buttons, lists, radio groups and text views without its own lookups. Both inflate
 * overloads create the view tree and pass its root to bind. bind looks up forty-two child views by
 * id in alphabetical id order, and only if every lookup succeeded does it hand them, with the
 * root, to the private constructor. The first absent id ends the process with a
 * NullPointerException naming it, and the binding holds no state beyond its final references.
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

public final class ActivityAquaPlusPumpBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; because bind casts to LinearLayout, the
   * layout's outermost element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nine Button fields; they are public final, so callers can read but never reassign them, and
   * each refers to a view found under rootView.
   */
  @NonNull
  public final Button btnBottomWaterDetector;

  @NonNull
  public final Button btnCopy;

  @NonNull
  public final Button btnFeed;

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
  public final Button btnWatchdogTimer;

  @NonNull
  public final CheckBox cbDelete;

  @NonNull
  public final EditText etName;

  /**
   * Five ImageButton fields follow; ibBack uses the same id name as the history binding, but each
   * binding finds it only under the root it was given.
   */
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

  /**
   * Eight LinearLayout containers; bind assigns each through a LinearLayout-typed local, so if one
   * of these ids sat on another kind of view, binding would fail with ClassCastException rather
   * than leave a null field.
   */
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
   * A plain RecyclerView, unlike recyclerSchedule below; each declared type must match the class
   * of the view under that id for bind to succeed.
   */
  @NonNull
  public final RecyclerView recyclerLink;

  /**
   * Typed as SwipeRecyclerView, so callers get that subclass's own methods without casting.
   */
  @NonNull
  public final SwipeRecyclerView recyclerSchedule;

  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final RadioGroup rgSchedule;

  @NonNull
  public final Spinner spinnerAuto;

  /**
   * Declared as AppCompat's SwitchCompat; the view under switch_queue must be that class or a
   * subclass for bind to return.
   */
  @NonNull
  public final SwitchCompat switchQueue;

  /**
   * Seven TextView fields close the list; like the others, they appear in the constructor and in
   * bind in alphabetical order of their ids.
   */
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

  /**
   * Private, so bind is the only producer; the forty-three parameters line up by position with the
   * fields, so adding a view means changing this signature, the assignments and the single call in
   * bind together.
   */
  private ActivityAquaPlusPumpBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBottomWaterDetector, @NonNull Button btnCopy, @NonNull Button btnFeed,
      @NonNull Button btnRepeat, @NonNull Button btnSave, @NonNull Button btnSensor,
      @NonNull Button btnStart, @NonNull Button btnTopWaterDetector,
      @NonNull Button btnWatchdogTimer, @NonNull CheckBox cbDelete, @NonNull EditText etName,
      @NonNull ImageButton ibAdd, @NonNull ImageButton ibBack, @NonNull ImageButton ibEdit,
      @NonNull ImageButton ibInfo, @NonNull ImageButton ibWatchInfo, @NonNull LinearLayout llAuto,
      @NonNull LinearLayout llAutoCrop, @NonNull LinearLayout llAutoFilling,
      @NonNull LinearLayout llOffTime, @NonNull LinearLayout llOnTime,
      @NonNull LinearLayout llRecycle, @NonNull LinearLayout llSchedule,
      @NonNull LinearLayout llTimer, @NonNull RadioButton rbAuto, @NonNull RadioButton rbLink,
      @NonNull RadioButton rbRecycle, @NonNull RadioButton rbSchedule,
      @NonNull RadioButton rbTimer, @NonNull RecyclerView recyclerLink,
      @NonNull SwipeRecyclerView recyclerSchedule, @NonNull RadioGroup rgMode,
      @NonNull RadioGroup rgSchedule, @NonNull Spinner spinnerAuto,
      @NonNull SwitchCompat switchQueue, @NonNull TextView tvDurationH,
      @NonNull TextView tvDurationM, @NonNull TextView tvDurationS,
      @NonNull TextView tvMoistureReading, @NonNull TextView tvName, @NonNull TextView tvPauseH,
      @NonNull TextView tvPauseM) {
    this.rootView = rootView;
    this.btnBottomWaterDetector = btnBottomWaterDetector;
    this.btnCopy = btnCopy;
    this.btnFeed = btnFeed;
    this.btnRepeat = btnRepeat;
    this.btnSave = btnSave;
    this.btnSensor = btnSensor;
    this.btnStart = btnStart;
    this.btnTopWaterDetector = btnTopWaterDetector;
    this.btnWatchdogTimer = btnWatchdogTimer;
    this.cbDelete = cbDelete;
    this.etName = etName;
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
    this.switchQueue = switchQueue;
    this.tvDurationH = tvDurationH;
    this.tvDurationM = tvDurationM;
    this.tvDurationS = tvDurationS;
    this.tvMoistureReading = tvMoistureReading;
    this.tvName = tvName;
    this.tvPauseH = tvPauseH;
    this.tvPauseM = tvPauseM;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root on every call; its type is narrowed to LinearLayout, so callers need
    // no cast.
    return rootView;
  }

  @NonNull
  public static ActivityAquaPlusPumpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and without attaching, so the root gets no layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaPlusPumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToRoot false lets parent supply layout params, while the
    // call still returns the layout root itself, which bind needs; with true it would return
    // parent instead.
    View root = inflater.inflate(R.layout.activity_aqua_plus_pump, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here; with
      // false, parent may be null.
      parent.addView(root);
    }
    // bind runs after attaching, so a missing view is reported only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityAquaPlusPumpBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.btn_bottom_water_detector;
      // Lookups run in alphabetical order of id name, starting here; that order decides which id
      // the exception reports when several are absent.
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

      id = R.id.btn_watchdog_timer;
      Button btnWatchdogTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnWatchdogTimer == null) {
        break missingId;
      }

      // A failed lookup leaves every later local unassigned, but none is read after the break,
      // because the labeled block ends before the throw.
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

      // ll_auto is checked before ll_auto_crop and ll_auto_filling, so a layout lacking all three
      // reports ll_auto.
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

      // Here the five RadioButton ids come before the two RadioGroup ids, since rb_ sorts before
      // rg_.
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
      // The type argument of findChildViewById is inferred from this local, so the cast to
      // RecyclerView is applied to the result of this call.
      RecyclerView recyclerLink = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLink == null) {
        break missingId;
      }

      id = R.id.recycler_schedule;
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

      id = R.id.switch_queue;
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

      // Last lookup; reaching the return below means all forty-two children were found.
      id = R.id.tv_pause_m;
      TextView tvPauseM = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseM == null) {
        break missingId;
      }

      // The LinearLayout cast is the only check on the root itself, and it runs after the children
      // are found, so a wrong root type surfaces as ClassCastException rather than as the
      // missing-view message.
      return new ActivityAquaPlusPumpBinding((LinearLayout) rootView, btnBottomWaterDetector,
          btnCopy, btnFeed, btnRepeat, btnSave, btnSensor, btnStart, btnTopWaterDetector,
          btnWatchdogTimer, cbDelete, etName, ibAdd, ibBack, ibEdit, ibInfo, ibWatchInfo, llAuto,
          llAutoCrop, llAutoFilling, llOffTime, llOnTime, llRecycle, llSchedule, llTimer, rbAuto,
          rbLink, rbRecycle, rbSchedule, rbTimer, recyclerLink, recyclerSchedule, rgMode,
          rgSchedule, spinnerAuto, switchQueue, tvDurationH, tvDurationM, tvDurationS,
          tvMoistureReading, tvName, tvPauseH, tvPauseM);
    }
    // With btn_copy through tv_pause_m present but btn_bottom_water_detector absent, the break at
    // the first check leaves id at R.id.btn_bottom_water_detector, and this resolves it to its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though no null is dereferenced, so callers
    // catching a binding failure must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
