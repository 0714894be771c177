/*
 * Gives typed, non-null access to the views of the activity_tent_fans layout. A caller either
 * inflates that layout through one of the two inflate methods or passes an already inflated tree
 * to bind. Both paths end in bind, which looks up every required child by resource id, stops at
 * the first one that is absent and throws, and otherwise hands all of them to the private
 * constructor. The resulting object only holds these references in final fields, so the view tree
 * is the only state it shares with callers.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * Instances come only from bind, since the constructor is private; every field is assigned once,
 * so a binding stays tied to the single view tree it was built from.
 */
public final class ActivityTentFansBinding implements ViewBinding {
  /**
   * Top of the tree; bind casts the view it receives to LinearLayout, so a layout whose root is
   * another type fails there with ClassCastException and is never stored.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is filled by bind from the child with the matching R.id, and bind
   * throws before construction if any one is absent, which is what lets all of them be marked
   * NonNull.
   */
  @NonNull
  public final Button btnDayMax;

  @NonNull
  public final Button btnDayMin;

  @NonNull
  public final Button btnDayMode;

  @NonNull
  public final Button btnDayNegative;

  @NonNull
  public final Button btnNightMax;

  @NonNull
  public final Button btnNightMin;

  @NonNull
  public final Button btnNightMode;

  @NonNull
  public final Button btnNightNegative;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final LinearLayout llDayExhaust;

  @NonNull
  public final LinearLayout llDayExhaustSwing;

  @NonNull
  public final LinearLayout llDayIntake;

  @NonNull
  public final LinearLayout llDayIntakeSwing;

  @NonNull
  public final LinearLayout llDayStop;

  @NonNull
  public final LinearLayout llDaySwitch;

  @NonNull
  public final LinearLayout llExhaust;

  @NonNull
  public final LinearLayout llIntake;

  @NonNull
  public final LinearLayout llNightExhaust;

  @NonNull
  public final LinearLayout llNightExhaustSwing;

  @NonNull
  public final LinearLayout llNightIntake;

  @NonNull
  public final LinearLayout llNightIntakeSwing;

  @NonNull
  public final LinearLayout llNightStop;

  @NonNull
  public final LinearLayout llNightSwitch;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbNight;

  @NonNull
  public final RadioGroup rgChoose;

  @NonNull
  public final SwitchCompat settingDaySwing;

  @NonNull
  public final SwitchCompat settingDaySwitch;

  @NonNull
  public final SwitchCompat settingDaySwitchStop;

  @NonNull
  public final SwitchCompat settingIntakeDaySwing;

  @NonNull
  public final SwitchCompat settingIntakeNightSwing;

  @NonNull
  public final SwitchCompat settingNightSwing;

  @NonNull
  public final SwitchCompat settingNightSwitch;

  @NonNull
  public final SwitchCompat settingNightSwitchStop;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  /**
   * Takes the root and the thirty-nine children in exactly the order bind passes them; many
   * parameters share a type, so two swapped arguments of one type would still compile, and the
   * order here and at the call in bind must be kept in step.
   */
  private ActivityTentFansBinding(@NonNull LinearLayout rootView, @NonNull Button btnDayMax,
      @NonNull Button btnDayMin, @NonNull Button btnDayMode, @NonNull Button btnDayNegative,
      @NonNull Button btnNightMax, @NonNull Button btnNightMin, @NonNull Button btnNightMode,
      @NonNull Button btnNightNegative, @NonNull Button btnSave, @NonNull EditText etName,
      @NonNull ImageButton ibBack, @NonNull ImageButton ibEdit, @NonNull LinearLayout llDayExhaust,
      @NonNull LinearLayout llDayExhaustSwing, @NonNull LinearLayout llDayIntake,
      @NonNull LinearLayout llDayIntakeSwing, @NonNull LinearLayout llDayStop,
      @NonNull LinearLayout llDaySwitch, @NonNull LinearLayout llExhaust,
      @NonNull LinearLayout llIntake, @NonNull LinearLayout llNightExhaust,
      @NonNull LinearLayout llNightExhaustSwing, @NonNull LinearLayout llNightIntake,
      @NonNull LinearLayout llNightIntakeSwing, @NonNull LinearLayout llNightStop,
      @NonNull LinearLayout llNightSwitch, @NonNull RadioButton rbDay,
      @NonNull RadioButton rbNight, @NonNull RadioGroup rgChoose,
      @NonNull SwitchCompat settingDaySwing, @NonNull SwitchCompat settingDaySwitch,
      @NonNull SwitchCompat settingDaySwitchStop, @NonNull SwitchCompat settingIntakeDaySwing,
      @NonNull SwitchCompat settingIntakeNightSwing, @NonNull SwitchCompat settingNightSwing,
      @NonNull SwitchCompat settingNightSwitch, @NonNull SwitchCompat settingNightSwitchStop,
      @NonNull TextView tvName, @NonNull TextView tvNumber) {
    // Only assignment happens here: no listener, text or checked state is set, so all behaviour on
    // these views is attached by whoever holds the binding.
    this.rootView = rootView;
    this.btnDayMax = btnDayMax;
    this.btnDayMin = btnDayMin;
    this.btnDayMode = btnDayMode;
    this.btnDayNegative = btnDayNegative;
    this.btnNightMax = btnNightMax;
    this.btnNightMin = btnNightMin;
    this.btnNightMode = btnNightMode;
    this.btnNightNegative = btnNightNegative;
    this.btnSave = btnSave;
    this.etName = etName;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.llDayExhaust = llDayExhaust;
    this.llDayExhaustSwing = llDayExhaustSwing;
    this.llDayIntake = llDayIntake;
    this.llDayIntakeSwing = llDayIntakeSwing;
    this.llDayStop = llDayStop;
    this.llDaySwitch = llDaySwitch;
    this.llExhaust = llExhaust;
    this.llIntake = llIntake;
    this.llNightExhaust = llNightExhaust;
    this.llNightExhaustSwing = llNightExhaustSwing;
    this.llNightIntake = llNightIntake;
    this.llNightIntakeSwing = llNightIntakeSwing;
    this.llNightStop = llNightStop;
    this.llNightSwitch = llNightSwitch;
    this.rbDay = rbDay;
    this.rbNight = rbNight;
    this.rgChoose = rgChoose;
    this.settingDaySwing = settingDaySwing;
    this.settingDaySwitch = settingDaySwitch;
    this.settingDaySwitchStop = settingDaySwitchStop;
    this.settingIntakeDaySwing = settingIntakeDaySwing;
    this.settingIntakeNightSwing = settingIntakeNightSwing;
    this.settingNightSwing = settingNightSwing;
    this.settingNightSwitch = settingNightSwitch;
    this.settingNightSwitchStop = settingNightSwitchStop;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  /**
   * Returns the very view bind received, typed as LinearLayout to meet the ViewBinding contract;
   * it cannot be null because bind casts it rather than looking it up.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attachment, so the inflated root gets no layout parameters from
   * any container.
   */
  @NonNull
  public static ActivityTentFansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one call; parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ActivityTentFansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets LayoutInflater build layout parameters that suit that parent
    // without adding the view yet, so attaching stays a separate step below.
    View root = inflater.inflate(R.layout.activity_tent_fans, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null or this call
      // throws NullPointerException; the view is added before bind, so if an id turns out to be
      // missing the exception comes after the view is already inside parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a LinearLayout holding every required id; calling it
   * again on the same tree repeats all lookups and returns a new binding over the same views.
   */
  @NonNull
  public static ActivityTentFansBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labelled block giving one failure exit: each break leaves it with id still set to the view
    // that was not found, control falls through to the exception after the block, and only the
    // success path returns from inside.
    missingId: {
      // id is reassigned before every lookup so that at a break it names exactly the view that
      // failed; lookups run in this fixed order and stop at the first absent one, so if both
      // btn_day_mode and tv_name were absent the message would name only btn_day_mode.
      id = R.id.btn_day_max;
      // findChildViewById searches the descendants of rootView and returns null when no view has
      // the id; a view found with that id but of another class fails with ClassCastException at
      // this assignment instead of being reported as missing.
      Button btnDayMax = ViewBindings.findChildViewById(rootView, id);
      if (btnDayMax == null) {
        break missingId;
      }

      id = R.id.btn_day_min;
      Button btnDayMin = ViewBindings.findChildViewById(rootView, id);
      if (btnDayMin == null) {
        break missingId;
      }

      id = R.id.btn_day_mode;
      Button btnDayMode = ViewBindings.findChildViewById(rootView, id);
      if (btnDayMode == null) {
        break missingId;
      }

      id = R.id.btn_day_negative;
      Button btnDayNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnDayNegative == null) {
        break missingId;
      }

      id = R.id.btn_night_max;
      Button btnNightMax = ViewBindings.findChildViewById(rootView, id);
      if (btnNightMax == null) {
        break missingId;
      }

      id = R.id.btn_night_min;
      Button btnNightMin = ViewBindings.findChildViewById(rootView, id);
      if (btnNightMin == null) {
        break missingId;
      }

      id = R.id.btn_night_mode;
      Button btnNightMode = ViewBindings.findChildViewById(rootView, id);
      if (btnNightMode == null) {
        break missingId;
      }

      id = R.id.btn_night_negative;
      Button btnNightNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNightNegative == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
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

      id = R.id.ll_day_exhaust;
      LinearLayout llDayExhaust = ViewBindings.findChildViewById(rootView, id);
      if (llDayExhaust == null) {
        break missingId;
      }

      id = R.id.ll_day_exhaust_swing;
      LinearLayout llDayExhaustSwing = ViewBindings.findChildViewById(rootView, id);
      if (llDayExhaustSwing == null) {
        break missingId;
      }

      id = R.id.ll_day_intake;
      LinearLayout llDayIntake = ViewBindings.findChildViewById(rootView, id);
      if (llDayIntake == null) {
        break missingId;
      }

      id = R.id.ll_day_intake_swing;
      LinearLayout llDayIntakeSwing = ViewBindings.findChildViewById(rootView, id);
      if (llDayIntakeSwing == null) {
        break missingId;
      }

      id = R.id.ll_day_stop;
      LinearLayout llDayStop = ViewBindings.findChildViewById(rootView, id);
      if (llDayStop == null) {
        break missingId;
      }

      id = R.id.ll_day_switch;
      LinearLayout llDaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (llDaySwitch == null) {
        break missingId;
      }

      id = R.id.ll_exhaust;
      LinearLayout llExhaust = ViewBindings.findChildViewById(rootView, id);
      if (llExhaust == null) {
        break missingId;
      }

      id = R.id.ll_intake;
      LinearLayout llIntake = ViewBindings.findChildViewById(rootView, id);
      if (llIntake == null) {
        break missingId;
      }

      id = R.id.ll_night_exhaust;
      LinearLayout llNightExhaust = ViewBindings.findChildViewById(rootView, id);
      if (llNightExhaust == null) {
        break missingId;
      }

      id = R.id.ll_night_exhaust_swing;
      LinearLayout llNightExhaustSwing = ViewBindings.findChildViewById(rootView, id);
      if (llNightExhaustSwing == null) {
        break missingId;
      }

      id = R.id.ll_night_intake;
      LinearLayout llNightIntake = ViewBindings.findChildViewById(rootView, id);
      if (llNightIntake == null) {
        break missingId;
      }

      id = R.id.ll_night_intake_swing;
      LinearLayout llNightIntakeSwing = ViewBindings.findChildViewById(rootView, id);
      if (llNightIntakeSwing == null) {
        break missingId;
      }

      id = R.id.ll_night_stop;
      LinearLayout llNightStop = ViewBindings.findChildViewById(rootView, id);
      if (llNightStop == null) {
        break missingId;
      }

      id = R.id.ll_night_switch;
      LinearLayout llNightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (llNightSwitch == null) {
        break missingId;
      }

      id = R.id.rb_day;
      RadioButton rbDay = ViewBindings.findChildViewById(rootView, id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rb_night;
      RadioButton rbNight = ViewBindings.findChildViewById(rootView, id);
      if (rbNight == null) {
        break missingId;
      }

      id = R.id.rg_choose;
      RadioGroup rgChoose = ViewBindings.findChildViewById(rootView, id);
      if (rgChoose == null) {
        break missingId;
      }

      id = R.id.setting_day_swing;
      SwitchCompat settingDaySwing = ViewBindings.findChildViewById(rootView, id);
      if (settingDaySwing == null) {
        break missingId;
      }

      id = R.id.setting_day_switch;
      SwitchCompat settingDaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingDaySwitch == null) {
        break missingId;
      }

      id = R.id.setting_day_switch_stop;
      SwitchCompat settingDaySwitchStop = ViewBindings.findChildViewById(rootView, id);
      if (settingDaySwitchStop == null) {
        break missingId;
      }

      id = R.id.setting_intake_day_swing;
      SwitchCompat settingIntakeDaySwing = ViewBindings.findChildViewById(rootView, id);
      if (settingIntakeDaySwing == null) {
        break missingId;
      }

      id = R.id.setting_intake_night_swing;
      SwitchCompat settingIntakeNightSwing = ViewBindings.findChildViewById(rootView, id);
      if (settingIntakeNightSwing == null) {
        break missingId;
      }

      id = R.id.setting_night_swing;
      SwitchCompat settingNightSwing = ViewBindings.findChildViewById(rootView, id);
      if (settingNightSwing == null) {
        break missingId;
      }

      id = R.id.setting_night_switch;
      SwitchCompat settingNightSwitch = ViewBindings.findChildViewById(rootView, id);
      if (settingNightSwitch == null) {
        break missingId;
      }

      id = R.id.setting_night_switch_stop;
      SwitchCompat settingNightSwitchStop = ViewBindings.findChildViewById(rootView, id);
      if (settingNightSwitchStop == null) {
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

      // Reached only when all thirty-nine lookups succeeded; the cast of rootView is where a
      // non-LinearLayout root is rejected.
      return new ActivityTentFansBinding((LinearLayout) rootView, btnDayMax, btnDayMin, btnDayMode,
          btnDayNegative, btnNightMax, btnNightMin, btnNightMode, btnNightNegative, btnSave, etName,
          ibBack, ibEdit, llDayExhaust, llDayExhaustSwing, llDayIntake, llDayIntakeSwing, llDayStop,
          llDaySwitch, llExhaust, llIntake, llNightExhaust, llNightExhaustSwing, llNightIntake,
          llNightIntakeSwing, llNightStop, llNightSwitch, rbDay, rbNight, rgChoose,
          settingDaySwing, settingDaySwitch, settingDaySwitchStop, settingIntakeDaySwing,
          settingIntakeNightSwing, settingNightSwing, settingNightSwitch, settingNightSwitchStop,
          tvName, tvNumber);
    }
    // Converts the integer id kept at the break into its full resource name, so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException and no partial binding is returned, so callers
    // that want to recover must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
