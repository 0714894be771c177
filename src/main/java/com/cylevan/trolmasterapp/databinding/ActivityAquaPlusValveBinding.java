/*
 * Holds typed references to the root LinearLayout of the activity_aqua_plus_valve layout and to
 * the 40 views under it that have ids. These include nested LinearLayout sections, a
 * SwipeRecyclerView from the yanzhenjie library, a Spinner and a SwitchCompat. inflate builds the
 * tree from that layout and hands it to bind. bind looks up all 40 ids in a fixed order and calls
 * the private constructor only when every lookup succeeds. If any view is absent, bind throws a
 * NullPointerException whose message gives the resource name of the first id that failed, so the
 * object is never partly populated.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * The views are plain final references. The class sets no text, listeners or adapters; callers
 * configure them through the public fields.
 */
public final class ActivityAquaPlusValveBinding implements ViewBinding {
  /**
   * The view passed to bind, kept under its concrete LinearLayout type so getRoot can return it
   * without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field below, this is non-null for any instance, because bind rejects a null
   * lookup before it calls the constructor.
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
   * The ll fields are LinearLayouts found inside the root. They are separate from rootView, even
   * though the root is also a LinearLayout.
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
  public final RadioButton rbRecycle;

  @NonNull
  public final RadioButton rbSchedule;

  @NonNull
  public final RadioButton rbTimer;

  /**
   * Typed as the library's SwipeRecyclerView, so the view under recycler_schedule in the layout
   * must be that class or a subclass of it.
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
   * The AppCompat SwitchCompat type, not the platform Switch. The layout entry has to match this
   * type for the cast in bind to succeed.
   */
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

  /**
   * Private, so bind is the only place an instance is made. The parameter order here must match
   * the argument list bind passes, one position per view.
   */
  private ActivityAquaPlusValveBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBottomWaterDetector, @NonNull Button btnCopy, @NonNull Button btnFeed,
      @NonNull Button btnRepeat, @NonNull Button btnSave, @NonNull Button btnSensor,
      @NonNull Button btnStart, @NonNull Button btnTopWaterDetector,
      @NonNull Button btnWatchdogTimer, @NonNull CheckBox cbDelete, @NonNull EditText etName,
      @NonNull ImageButton ibAdd, @NonNull ImageButton ibBack, @NonNull ImageButton ibEdit,
      @NonNull ImageButton ibInfo, @NonNull ImageButton ibWatchInfo, @NonNull LinearLayout llAuto,
      @NonNull LinearLayout llAutoCrop, @NonNull LinearLayout llAutoFilling,
      @NonNull LinearLayout llOffTime, @NonNull LinearLayout llOnTime,
      @NonNull LinearLayout llRecycle, @NonNull LinearLayout llSchedule,
      @NonNull LinearLayout llTimer, @NonNull RadioButton rbAuto, @NonNull RadioButton rbRecycle,
      @NonNull RadioButton rbSchedule, @NonNull RadioButton rbTimer,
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
    this.rbRecycle = rbRecycle;
    this.rbSchedule = rbSchedule;
    this.rbTimer = rbTimer;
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

  /**
   * Returns the root view. That is the view a caller attaches or shows, and all other fields sit
   * beneath it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent. The result is detached and its root layout parameters are resolved without a
   * container.
   */
  @NonNull
  public static ActivityAquaPlusValveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only when attachToParent is false, since addView is called on parent
   * otherwise.
   */
  @NonNull
  public static ActivityAquaPlusValveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Adding to parent happens as its own step, so the view passed to
    // bind is always the inflated root itself and never the parent.
    View root = inflater.inflate(R.layout.activity_aqua_plus_valve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view but finishes with a cast to LinearLayout. A root of another type passes all
   * 40 lookups and then fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public static ActivityAquaPlusValveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump straight to the throw below. The return
    // inside the block runs only after all 40 checks pass.
    missingId: {
      // The id is stored before each lookup, so after a break it holds the id that came back null.
      // With several views missing, only the first in this order is reported.
      id = R.id.btn_bottom_water_detector;
      // findChildViewById returns a generic type, so a view that exists under this id but has a
      // different class fails at this assignment with ClassCastException, not with a null.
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

      // llAuto and the other LinearLayouts are located the same way as the widgets. A section that
      // is nested inside another still has to be reachable beneath the root to be found.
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

      id = R.id.rb_auto;
      RadioButton rbAuto = ViewBindings.findChildViewById(rootView, id);
      if (rbAuto == null) {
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

      // The assignment checks that the view is a SwipeRecyclerView. A plain RecyclerView under
      // recycler_schedule would fail here with ClassCastException instead of reaching the
      // missing-id path.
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

      // The assignment checks that the view is a SwitchCompat, so a platform Switch under
      // switch_queue throws ClassCastException here.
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

      // This is the last lookup, so reaching the code below it means every one of the 40 ids was
      // found.
      id = R.id.tv_pause_m;
      TextView tvPauseM = ViewBindings.findChildViewById(rootView, id);
      if (tvPauseM == null) {
        break missingId;
      }

      // Arguments are positional. Neighbours of the same type, such as tvDurationH, tvDurationM
      // and tvDurationS, could be swapped without a compile error and would silently bind each
      // field to the wrong view.
      return new ActivityAquaPlusValveBinding((LinearLayout) rootView, btnBottomWaterDetector,
          btnCopy, btnFeed, btnRepeat, btnSave, btnSensor, btnStart, btnTopWaterDetector,
          btnWatchdogTimer, cbDelete, etName, ibAdd, ibBack, ibEdit, ibInfo, ibWatchInfo, llAuto,
          llAutoCrop, llAutoFilling, llOffTime, llOnTime, llRecycle, llSchedule, llTimer, rbAuto,
          rbRecycle, rbSchedule, rbTimer, recyclerSchedule, rgMode, rgSchedule, spinnerAuto,
          switchQueue, tvDurationH, tvDurationM, tvDurationS, tvMoistureReading, tvName, tvPauseH,
          tvPauseM);
    }
    // Reached only by a break. The local variable shares the label's name, which Java allows
    // because labels and variables live in separate namespaces. getResourceName turns the stored
    // id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
