/*
 * Gives a screen typed, non-null references to the views of the
 * activity_hydro_pro_device_setting_socket layout, so callers can use them without looking up ids
 * themselves. The inflate methods build the view tree from that layout and pass its root to bind.
 * bind finds each required child by id, in a fixed order, and stops at the first one that is
 * absent by throwing a NullPointerException that names it. When every lookup succeeds, bind hands
 * all the views to the private constructor, and the instance only holds those references. getRoot
 * returns the top LinearLayout, which the caller installs as content or adds to a parent.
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
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.CheckRadioButton;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Instances are made only by bind, through the private constructor, and every field is final. The
 * binding therefore holds one fixed set of views for its whole life. It never touches the views'
 * state: listeners, adapters and text are left to the caller.
 */
public final class ActivityHydroProDeviceSettingSocketBinding implements ViewBinding {
  /**
   * Root of the inflated tree, cast to LinearLayout in bind. It is exposed only through getRoot,
   * not as a public field like the child views.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the view bind found for the matching R.id (btn_off_at for btnOffAt,
   * and so on). It is assigned once in the constructor and is never null, because bind throws
   * before construction if any lookup fails.
   */
  @NonNull
  public final Button btnOffAt;

  @NonNull
  public final Button btnOnAt;

  @NonNull
  public final Button btnRepeat;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final CheckBox cbDelete;

  /**
   * Typed as AppCompatCheckBox, while cbDelete is a plain CheckBox, so the view with id cb_time
   * must be an AppCompatCheckBox or a subclass of it.
   */
  @NonNull
  public final AppCompatCheckBox cbTime;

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
  public final ImageButton ibMoreCo2;

  @NonNull
  public final ImageButton ibMoreHumid;

  @NonNull
  public final ImageButton ibMoreTemp;

  @NonNull
  public final LinearLayout llDefault;

  @NonNull
  public final LinearLayout llDuration;

  @NonNull
  public final LinearLayout llHotStartDelay;

  @NonNull
  public final LinearLayout llOperation;

  @NonNull
  public final LinearLayout llRecycle;

  @NonNull
  public final LinearLayout llSchedule;

  @NonNull
  public final LinearLayout llTempExceeds;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final LinearLayout llTimes;

  /**
   * Declared as the project's CheckRadioButton type, so the view behind rb_cool in the layout must
   * be assignable to that class, or the typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CheckRadioButton rbCool;

  @NonNull
  public final CheckRadioButton rbDay;

  /**
   * rbDefault, rbRecycle, rbSchedule and rbTimer are plain RadioButtons, unlike the
   * CheckRadioButton fields around them, and bind checks them against that narrower type.
   */
  @NonNull
  public final RadioButton rbDefault;

  @NonNull
  public final CheckRadioButton rbDehumidify;

  @NonNull
  public final CheckRadioButton rbExhaust;

  @NonNull
  public final CheckRadioButton rbHeat;

  @NonNull
  public final CheckRadioButton rbHumidify;

  @NonNull
  public final CheckRadioButton rbInjecting;

  @NonNull
  public final CheckRadioButton rbNight;

  @NonNull
  public final RadioButton rbRecycle;

  @NonNull
  public final RadioButton rbSchedule;

  @NonNull
  public final RadioButton rbTimer;

  /**
   * Holds only the reference. No adapter, layout manager or swipe handling is set here, so the
   * caller must configure the list before it shows items.
   */
  @NonNull
  public final SwipeRecyclerView recyclerSchedule;

  @NonNull
  public final RadioGroup rgChoose;

  @NonNull
  public final RadioGroup rgCo2;

  @NonNull
  public final RadioGroup rgDayNight;

  @NonNull
  public final RadioGroup rgHumid;

  @NonNull
  public final RadioGroup rgTemp;

  @NonNull
  public final RadioGroup rgTimerChoose;

  /**
   * The spinner gets no adapter from this class; whatever the caller sets decides its entries and
   * selection.
   */
  @NonNull
  public final Spinner spinnerSensor;

  /**
   * Both switches come back in the state the layout gives them. Checked state and listeners are
   * the caller's to set.
   */
  @NonNull
  public final SwitchCompat switchCo2;

  @NonNull
  public final SwitchCompat switchInterlock;

  /**
   * The text views start with the layout's text. The binding never reads or changes them, so any
   * values shown come from the caller.
   */
  @NonNull
  public final TextView tvDurationH;

  @NonNull
  public final TextView tvDurationM;

  @NonNull
  public final TextView tvDurationS;

  @NonNull
  public final TextView tvHotStartDelayNumber;

  @NonNull
  public final TextView tvHotStartDelayUnit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvOperationH;

  @NonNull
  public final TextView tvOperationM;

  @NonNull
  public final TextView tvTempExceedsNumber;

  @NonNull
  public final TextView tvTempExceedsUnit;

  /**
   * Takes the root and one argument per field, in field order, and stores each one unchanged. It
   * does no null checks of its own; non-null values are guaranteed only because bind is the sole
   * caller and returns early on a missing view.
   */
  private ActivityHydroProDeviceSettingSocketBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOffAt, @NonNull Button btnOnAt, @NonNull Button btnRepeat,
      @NonNull Button btnSave, @NonNull Button btnStart, @NonNull CheckBox cbDelete,
      @NonNull AppCompatCheckBox cbTime, @NonNull EditText etName, @NonNull ImageButton ibAdd,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibEdit, @NonNull ImageButton ibInfo,
      @NonNull ImageButton ibMoreCo2, @NonNull ImageButton ibMoreHumid,
      @NonNull ImageButton ibMoreTemp, @NonNull LinearLayout llDefault,
      @NonNull LinearLayout llDuration, @NonNull LinearLayout llHotStartDelay,
      @NonNull LinearLayout llOperation, @NonNull LinearLayout llRecycle,
      @NonNull LinearLayout llSchedule, @NonNull LinearLayout llTempExceeds,
      @NonNull LinearLayout llTimer, @NonNull LinearLayout llTimes, @NonNull CheckRadioButton rbCool,
      @NonNull CheckRadioButton rbDay, @NonNull RadioButton rbDefault,
      @NonNull CheckRadioButton rbDehumidify, @NonNull CheckRadioButton rbExhaust,
      @NonNull CheckRadioButton rbHeat, @NonNull CheckRadioButton rbHumidify,
      @NonNull CheckRadioButton rbInjecting, @NonNull CheckRadioButton rbNight,
      @NonNull RadioButton rbRecycle, @NonNull RadioButton rbSchedule, @NonNull RadioButton rbTimer,
      @NonNull SwipeRecyclerView recyclerSchedule, @NonNull RadioGroup rgChoose,
      @NonNull RadioGroup rgCo2, @NonNull RadioGroup rgDayNight, @NonNull RadioGroup rgHumid,
      @NonNull RadioGroup rgTemp, @NonNull RadioGroup rgTimerChoose, @NonNull Spinner spinnerSensor,
      @NonNull SwitchCompat switchCo2, @NonNull SwitchCompat switchInterlock,
      @NonNull TextView tvDurationH, @NonNull TextView tvDurationM, @NonNull TextView tvDurationS,
      @NonNull TextView tvHotStartDelayNumber, @NonNull TextView tvHotStartDelayUnit,
      @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvOperationH,
      @NonNull TextView tvOperationM, @NonNull TextView tvTempExceedsNumber,
      @NonNull TextView tvTempExceedsUnit) {
    // The root is stored separately from the child views so that getRoot can return the
    // LinearLayout type instead of a plain View.
    this.rootView = rootView;
    this.btnOffAt = btnOffAt;
    this.btnOnAt = btnOnAt;
    this.btnRepeat = btnRepeat;
    this.btnSave = btnSave;
    this.btnStart = btnStart;
    this.cbDelete = cbDelete;
    this.cbTime = cbTime;
    this.etName = etName;
    this.ibAdd = ibAdd;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.ibInfo = ibInfo;
    this.ibMoreCo2 = ibMoreCo2;
    this.ibMoreHumid = ibMoreHumid;
    this.ibMoreTemp = ibMoreTemp;
    this.llDefault = llDefault;
    this.llDuration = llDuration;
    this.llHotStartDelay = llHotStartDelay;
    this.llOperation = llOperation;
    this.llRecycle = llRecycle;
    this.llSchedule = llSchedule;
    this.llTempExceeds = llTempExceeds;
    this.llTimer = llTimer;
    this.llTimes = llTimes;
    this.rbCool = rbCool;
    this.rbDay = rbDay;
    this.rbDefault = rbDefault;
    this.rbDehumidify = rbDehumidify;
    this.rbExhaust = rbExhaust;
    this.rbHeat = rbHeat;
    this.rbHumidify = rbHumidify;
    this.rbInjecting = rbInjecting;
    this.rbNight = rbNight;
    this.rbRecycle = rbRecycle;
    this.rbSchedule = rbSchedule;
    this.rbTimer = rbTimer;
    this.recyclerSchedule = recyclerSchedule;
    this.rgChoose = rgChoose;
    this.rgCo2 = rgCo2;
    this.rgDayNight = rgDayNight;
    this.rgHumid = rgHumid;
    this.rgTemp = rgTemp;
    this.rgTimerChoose = rgTimerChoose;
    this.spinnerSensor = spinnerSensor;
    this.switchCo2 = switchCo2;
    this.switchInterlock = switchInterlock;
    this.tvDurationH = tvDurationH;
    this.tvDurationM = tvDurationM;
    this.tvDurationS = tvDurationS;
    this.tvHotStartDelayNumber = tvHotStartDelayNumber;
    this.tvHotStartDelayUnit = tvHotStartDelayUnit;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvOperationH = tvOperationH;
    this.tvOperationM = tvOperationM;
    this.tvTempExceedsNumber = tvTempExceedsNumber;
    this.tvTempExceedsUnit = tvTempExceedsUnit;
  }

  /**
   * Returns the same LinearLayout given to bind, so repeated calls yield one object. The covariant
   * LinearLayout return type narrows ViewBinding's View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for screens that set the root as their content; it passes no parent and does
   * not attach.
   */
  @NonNull
  public static ActivityHydroProDeviceSettingSocketBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the root's layout_ attributes from the XML, since
    // there is no parent to build LayoutParams from; the caller's container then supplies them.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step. When parent is non-null, the root gets
   * LayoutParams generated by that parent even if it is not attached.
   */
  @NonNull
  public static ActivityHydroProDeviceSettingSocketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent; bind needs that root to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_hydro_pro_device_setting_socket, parent, false);
    // Requires a non-null parent when attachToParent is true, because parent.addView is called on
    // it directly.
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws for a missing view, the root has
      // already been placed in parent.
      parent.addView(root);
    }
    // The result of bind is returned unchanged, so a missing view surfaces here as the
    // NullPointerException from bind.
    return bind(root);
  }

  @NonNull
  public static ActivityHydroProDeviceSettingSocketBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one ends the lookup
    // and its id is reported in the exception below.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break. For
    // example, a layout without ll_timer passes the first 23 lookups and breaks with id set to
    // R.id.ll_timer.
    missingId: {
      // Lookups run in field order, so when several views are absent the earliest one is reported.
      // If btn_save and tv_name are both missing, btn_save is named because it is checked first.
      id = R.id.btn_off_at;
      // findChildViewById returns null when no matching view is found. The assignment to a typed
      // local casts the result, so a view of the wrong class throws ClassCastException instead of
      // breaking out.
      Button btnOffAt = ViewBindings.findChildViewById(rootView, id);
      if (btnOffAt == null) {
        break missingId;
      }

      id = R.id.btn_on_at;
      Button btnOnAt = ViewBindings.findChildViewById(rootView, id);
      if (btnOnAt == null) {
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

      id = R.id.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.cb_delete;
      CheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
      if (cbDelete == null) {
        break missingId;
      }

      id = R.id.cb_time;
      // The local's type, AppCompatCheckBox, is what the cast checks, so a plain CheckBox with id
      // cb_time would fail here even though cbDelete accepts one.
      AppCompatCheckBox cbTime = ViewBindings.findChildViewById(rootView, id);
      if (cbTime == null) {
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

      id = R.id.ib_more_co2;
      ImageButton ibMoreCo2 = ViewBindings.findChildViewById(rootView, id);
      if (ibMoreCo2 == null) {
        break missingId;
      }

      id = R.id.ib_more_humid;
      ImageButton ibMoreHumid = ViewBindings.findChildViewById(rootView, id);
      if (ibMoreHumid == null) {
        break missingId;
      }

      id = R.id.ib_more_temp;
      ImageButton ibMoreTemp = ViewBindings.findChildViewById(rootView, id);
      if (ibMoreTemp == null) {
        break missingId;
      }

      id = R.id.ll_default;
      LinearLayout llDefault = ViewBindings.findChildViewById(rootView, id);
      if (llDefault == null) {
        break missingId;
      }

      id = R.id.ll_duration;
      LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
      if (llDuration == null) {
        break missingId;
      }

      id = R.id.ll_hot_start_delay;
      LinearLayout llHotStartDelay = ViewBindings.findChildViewById(rootView, id);
      if (llHotStartDelay == null) {
        break missingId;
      }

      id = R.id.ll_operation;
      LinearLayout llOperation = ViewBindings.findChildViewById(rootView, id);
      if (llOperation == null) {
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

      id = R.id.ll_temp_exceeds;
      LinearLayout llTempExceeds = ViewBindings.findChildViewById(rootView, id);
      if (llTempExceeds == null) {
        break missingId;
      }

      id = R.id.ll_timer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.ll_times;
      LinearLayout llTimes = ViewBindings.findChildViewById(rootView, id);
      if (llTimes == null) {
        break missingId;
      }

      id = R.id.rb_cool;
      // The first CheckRadioButton lookup. These checks fail only on absence; a CheckRadioButton
      // subclass would also pass the cast.
      CheckRadioButton rbCool = ViewBindings.findChildViewById(rootView, id);
      if (rbCool == null) {
        break missingId;
      }

      id = R.id.rb_day;
      CheckRadioButton rbDay = ViewBindings.findChildViewById(rootView, id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rb_default;
      RadioButton rbDefault = ViewBindings.findChildViewById(rootView, id);
      if (rbDefault == null) {
        break missingId;
      }

      id = R.id.rb_dehumidify;
      CheckRadioButton rbDehumidify = ViewBindings.findChildViewById(rootView, id);
      if (rbDehumidify == null) {
        break missingId;
      }

      id = R.id.rb_exhaust;
      CheckRadioButton rbExhaust = ViewBindings.findChildViewById(rootView, id);
      if (rbExhaust == null) {
        break missingId;
      }

      id = R.id.rb_heat;
      CheckRadioButton rbHeat = ViewBindings.findChildViewById(rootView, id);
      if (rbHeat == null) {
        break missingId;
      }

      id = R.id.rb_humidify;
      CheckRadioButton rbHumidify = ViewBindings.findChildViewById(rootView, id);
      if (rbHumidify == null) {
        break missingId;
      }

      id = R.id.rb_injecting;
      CheckRadioButton rbInjecting = ViewBindings.findChildViewById(rootView, id);
      if (rbInjecting == null) {
        break missingId;
      }

      id = R.id.rb_night;
      CheckRadioButton rbNight = ViewBindings.findChildViewById(rootView, id);
      if (rbNight == null) {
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

      id = R.id.recycler_schedule;
      // A view of another RecyclerView type under recycler_schedule would fail this cast, since
      // the local is declared as SwipeRecyclerView.
      SwipeRecyclerView recyclerSchedule = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSchedule == null) {
        break missingId;
      }

      id = R.id.rg_choose;
      RadioGroup rgChoose = ViewBindings.findChildViewById(rootView, id);
      if (rgChoose == null) {
        break missingId;
      }

      id = R.id.rg_co2;
      RadioGroup rgCo2 = ViewBindings.findChildViewById(rootView, id);
      if (rgCo2 == null) {
        break missingId;
      }

      id = R.id.rg_day_night;
      RadioGroup rgDayNight = ViewBindings.findChildViewById(rootView, id);
      if (rgDayNight == null) {
        break missingId;
      }

      id = R.id.rg_humid;
      RadioGroup rgHumid = ViewBindings.findChildViewById(rootView, id);
      if (rgHumid == null) {
        break missingId;
      }

      id = R.id.rg_temp;
      RadioGroup rgTemp = ViewBindings.findChildViewById(rootView, id);
      if (rgTemp == null) {
        break missingId;
      }

      id = R.id.rg_timer_choose;
      RadioGroup rgTimerChoose = ViewBindings.findChildViewById(rootView, id);
      if (rgTimerChoose == null) {
        break missingId;
      }

      id = R.id.spinner_sensor;
      // The lookup only confirms that a Spinner exists under spinner_sensor; the spinner's entries
      // are not checked.
      Spinner spinnerSensor = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSensor == null) {
        break missingId;
      }

      id = R.id.switch_co2;
      // The local is declared as SwitchCompat, so a platform Switch under switch_co2 would fail
      // the cast.
      SwitchCompat switchCo2 = ViewBindings.findChildViewById(rootView, id);
      if (switchCo2 == null) {
        break missingId;
      }

      id = R.id.switch_interlock;
      SwitchCompat switchInterlock = ViewBindings.findChildViewById(rootView, id);
      if (switchInterlock == null) {
        break missingId;
      }

      id = R.id.tv_duration_h;
      // The time-part views (hours, minutes and seconds for the duration; hours and minutes for
      // the operation) are looked up separately, so each one must exist on its own.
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

      id = R.id.tv_hot_start_delay_number;
      TextView tvHotStartDelayNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHotStartDelayNumber == null) {
        break missingId;
      }

      id = R.id.tv_hot_start_delay_unit;
      TextView tvHotStartDelayUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHotStartDelayUnit == null) {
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

      id = R.id.tv_operation_h;
      TextView tvOperationH = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationH == null) {
        break missingId;
      }

      id = R.id.tv_operation_m;
      TextView tvOperationM = ViewBindings.findChildViewById(rootView, id);
      if (tvOperationM == null) {
        break missingId;
      }

      id = R.id.tv_temp_exceeds_number;
      TextView tvTempExceedsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTempExceedsNumber == null) {
        break missingId;
      }

      id = R.id.tv_temp_exceeds_unit;
      // The last lookup; passing it means every required view was found and the binding can be
      // built.
      TextView tvTempExceedsUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempExceedsUnit == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after every child lookup has succeeded, so a root of
      // another type passes all the checks and then throws ClassCastException here. Arguments
      // follow the constructor's parameter order exactly; swapping two of the same type would
      // compile but bind the wrong views.
      return new ActivityHydroProDeviceSettingSocketBinding((LinearLayout) rootView, btnOffAt,
          btnOnAt, btnRepeat, btnSave, btnStart, cbDelete, cbTime, etName, ibAdd, ibBack, ibEdit,
          ibInfo, ibMoreCo2, ibMoreHumid, ibMoreTemp, llDefault, llDuration, llHotStartDelay,
          llOperation, llRecycle, llSchedule, llTempExceeds, llTimer, llTimes, rbCool, rbDay,
          rbDefault, rbDehumidify, rbExhaust, rbHeat, rbHumidify, rbInjecting, rbNight, rbRecycle,
          rbSchedule, rbTimer, recyclerSchedule, rgChoose, rgCo2, rgDayNight, rgHumid, rgTemp,
          rgTimerChoose, spinnerSensor, switchCo2, switchInterlock, tvDurationH, tvDurationM,
          tvDurationS, tvHotStartDelayNumber, tvHotStartDelayUnit, tvName, tvNumber, tvOperationH,
          tvOperationM, tvTempExceedsNumber, tvTempExceedsUnit);
    }
    // Only reached through break missingId, so id holds the lookup that failed. getResourceName
    // gives the full name, for example "com.cylevan.trolmasterapp:id/btn_off_at" when
    // btn_off_at is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A failed lookup throws rather than returning null, which keeps the @NonNull promise on bind.
    // The message names the missing id so the gap can be traced back to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
