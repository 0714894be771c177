/*
 * Binds the widgets of the activity_aqua_pro_valve layout, whose root is a LinearLayout, to typed
 * public fields so callers can reach each view without their own lookups. Callers either inflate
 * the layout through one of the two inflate methods or pass an existing root to bind. Both routes
 * end in bind, which looks up every child id in a fixed order and hands the results to the private
 * constructor. If any id has no matching view, bind throws a NullPointerException naming that id,
 * so an instance exists only when all of its views were found.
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

public final class ActivityAquaProValveBinding implements ViewBinding {
  /**
   * The layout's top view. It is private and reachable only through getRoot, which returns it as a
   * LinearLayout rather than the plain View the ViewBinding interface declares.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below holds the child view whose id is the snake_case form of the field
   * name, such as btn_bottom_water_detector for this one. Every field is assigned once in the
   * constructor and is never null, because bind refuses to build an instance when any view is
   * missing.
   */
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

  /**
   * The CheckBox, EditText and ImageButton fields follow the same rule; their declared types must
   * match the layout, or bind fails with a ClassCastException instead of the missing-view
   * exception.
   */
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

  /**
   * The LinearLayout fields are inner containers found under their own ids; none of them is the
   * root, which is held separately in rootView.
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
  public final LinearLayout llTimerVolume;

  @NonNull
  public final LinearLayout llVRecycle;

  @NonNull
  public final LinearLayout llVolumeInterval;

  @NonNull
  public final RadioButton rbAuto;

  @NonNull
  public final RadioButton rbRecycle;

  @NonNull
  public final RadioButton rbSchedule;

  @NonNull
  public final RadioButton rbTimer;

  /**
   * Typed as SwipeRecyclerView from the com.yanzhenjie.recyclerview library, so the view under
   * recycler_schedule must be that class or a subclass for bind to succeed.
   */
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

  /**
   * SwitchCompat comes from AndroidX AppCompat, so the view under switch_queue must be a
   * SwitchCompat or a subclass of it.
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

  @NonNull
  public final TextView tvVPauseH;

  @NonNull
  public final TextView tvVPauseM;

  @NonNull
  public final TextView tvVUnit;

  /**
   * The constructor is private, so bind is the only way to create an instance. Many parameters
   * share a type, so the argument list in bind must keep this exact order. If two Buttons or two
   * TextViews were swapped, the code would still compile but bind each view to the wrong field.
   */
  private ActivityAquaProValveBinding(@NonNull LinearLayout rootView,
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
      @NonNull RadioButton rbAuto, @NonNull RadioButton rbRecycle, @NonNull RadioButton rbSchedule,
      @NonNull RadioButton rbTimer, @NonNull SwipeRecyclerView recyclerSchedule,
      @NonNull RadioGroup rgMode, @NonNull RadioGroup rgSchedule, @NonNull Spinner spinnerAuto,
      @NonNull Spinner spinnerTimer, @NonNull SwitchCompat switchQueue,
      @NonNull TextView tvDurationH, @NonNull TextView tvDurationM, @NonNull TextView tvDurationS,
      @NonNull TextView tvMoistureReading, @NonNull TextView tvName, @NonNull TextView tvPauseH,
      @NonNull TextView tvPauseM, @NonNull TextView tvVPauseH, @NonNull TextView tvVPauseM,
      @NonNull TextView tvVUnit) {
    // These are plain one-to-one assignments with no checks, because bind has already rejected
    // every null before calling the constructor.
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
    this.rbRecycle = rbRecycle;
    this.rbSchedule = rbSchedule;
    this.rbTimer = rbTimer;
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
   * Returns the same root that bind searched. It is typed as LinearLayout so callers can use
   * LinearLayout methods on it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for callers with no container, such as an activity passing the result's root
   * to setContentView.
   */
  @NonNull
  public static ActivityAquaProValveBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is given, LayoutInflater cannot build layout params from the layout_
    // attributes on the XML root, so those attributes take effect only once the root is added to a
    // container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When attachToParent is true, parent must not be
   * null, because addView is called on it directly.
   */
  @NonNull
  public static ActivityAquaProValveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets layout params that suit it, but always passes false for
    // attaching. With true, inflate would return the parent rather than the layout's own root, and
    // bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.activity_aqua_pro_valve, parent, false);
    // The root is attached by hand only after inflation finishes. If attachToParent is true and
    // parent is null, this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attaching, so a missing view throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Works for a root that was inflated elsewhere, but it must be the LinearLayout root of this
   * layout. Any other View type that holds all the ids fails at the cast when the instance is
   * built. A root that is not a ViewGroup at all fails on the very first lookup.
   */
  @NonNull
  public static ActivityAquaProValveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block has exactly two ways out. The success path returns from inside it. Every
    // failed lookup breaks out of it, leaving id holding the id that failed, so the code after the
    // block runs only on failure.
    missingId: {
      id = R.id.btn_bottom_water_detector;
      // ViewBindings.findChildViewById searches the descendants of rootView but not rootView
      // itself. If two descendants share an id, the first one found in child order is used. The
      // generic result is cast to Button at this assignment, so a view of the wrong class throws a
      // ClassCastException here.
      Button btnBottomWaterDetector = ViewBindings.findChildViewById(rootView, id);
      if (btnBottomWaterDetector == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields are declared. For example, if both btn_copy
      // and tv_name were missing, the exception would name btn_copy, because its check comes first
      // and ends the search.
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

      // Checks continue in the same pattern for every widget type. Adding a view to this binding
      // means adding a field, a lookup here, a constructor parameter and an argument in the call
      // below, all kept in the same position.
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

      // Inner LinearLayouts are found like any other widget, by searching below the root, so the
      // root's own id is never a match for them.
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

      // A null here means no descendant carries recycler_schedule. A view that exists under that
      // id but has the wrong class throws a ClassCastException at this assignment instead.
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

      id = R.id.spinner_timer;
      Spinner spinnerTimer = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimer == null) {
        break missingId;
      }

      id = R.id.switch_queue;
      SwitchCompat switchQueue = ViewBindings.findChildViewById(rootView, id);
      if (switchQueue == null) {
        break missingId;
      }

      // The TextView lookups come last. A layout missing only one of these still fails, because
      // all fields are required and none of them is optional.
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

      id = R.id.tv_v_unit;
      TextView tvVUnit = ViewBindings.findChildViewById(rootView, id);
      // This is the last check. Reaching the return below means every lookup produced a non-null
      // view of the declared type.
      if (tvVUnit == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all lookups succeed. So a wrong root type that
      // still contains every id fails here with a ClassCastException, not with the missing-view
      // message.
      return new ActivityAquaProValveBinding((LinearLayout) rootView, btnBottomWaterDetector,
          btnCopy, btnFeed, btnFlowMater, btnRepeat, btnSave, btnSensor, btnStart,
          btnTopWaterDetector, btnVRepeat, btnVStart, btnWatchdogTimer, cbDelete, etName,
          etVDurationH, ibAdd, ibBack, ibEdit, ibInfo, ibWatchInfo, llAuto, llAutoCrop,
          llAutoFilling, llOffTime, llOnTime, llRecycle, llSchedule, llTimer, llTimerVolume,
          llVRecycle, llVolumeInterval, rbAuto, rbRecycle, rbSchedule, rbTimer, recyclerSchedule,
          rgMode, rgSchedule, spinnerAuto, spinnerTimer, switchQueue, tvDurationH, tvDurationM,
          tvDurationS, tvMoistureReading, tvName, tvPauseH, tvPauseM, tvVPauseH, tvVPauseM,
          tvVUnit);
    }
    // Turns the numeric id into its full resource name, of the form package:id/entry, for example
    // ending in id/btn_copy, so the message identifies the view in the layout. The id always comes
    // from R, so the name lookup has a matching resource.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown rather than a null result, so callers never receive a
    // partly bound object and must fix the layout or pass the correct root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
