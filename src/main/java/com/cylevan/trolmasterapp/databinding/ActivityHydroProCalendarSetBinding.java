/*
 * Binds the nineteen child views of layout activity_hydro_pro_calendar_set to typed public fields
 * under a LinearLayout root. The views are five buttons, two image buttons, a linear layout, seven
 * radio buttons in two types, two radio groups, a spinner and a text view. inflate builds the view
 * tree and always finishes in bind. bind searches below the root for each id in a fixed order and
 * returns an instance only if none is missing. An instance keeps no state beyond these references
 * and does not read or change what the views show.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityHydroProCalendarSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every public field here, set once in the constructor and never null in an instance built
   * by bind.
   */
  @NonNull
  public final Button btnEndDate;

  @NonNull
  public final Button btnEndTime;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnStartDate;

  @NonNull
  public final Button btnStartTime;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final LinearLayout llEnds;

  /**
   * rb1 to rb5 are typed as AppCompatRadioButton while rbSchedule and rbSolution are plain
   * RadioButton. Each field type must match, or be a supertype of, the view the layout declares
   * under that id.
   */
  @NonNull
  public final AppCompatRadioButton rb1;

  @NonNull
  public final AppCompatRadioButton rb2;

  @NonNull
  public final AppCompatRadioButton rb3;

  @NonNull
  public final AppCompatRadioButton rb4;

  @NonNull
  public final AppCompatRadioButton rb5;

  @NonNull
  public final RadioButton rbSchedule;

  @NonNull
  public final RadioButton rbSolution;

  @NonNull
  public final RadioGroup rgChoose;

  @NonNull
  public final RadioGroup rgColor;

  @NonNull
  public final Spinner spinnerPreset;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances exist only through bind, after all nineteen lookups succeeded.
   */
  private ActivityHydroProCalendarSetBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEndDate, @NonNull Button btnEndTime, @NonNull Button btnSave,
      @NonNull Button btnStartDate, @NonNull Button btnStartTime, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibDelete, @NonNull LinearLayout llEnds,
      @NonNull AppCompatRadioButton rb1, @NonNull AppCompatRadioButton rb2,
      @NonNull AppCompatRadioButton rb3, @NonNull AppCompatRadioButton rb4,
      @NonNull AppCompatRadioButton rb5, @NonNull RadioButton rbSchedule,
      @NonNull RadioButton rbSolution, @NonNull RadioGroup rgChoose, @NonNull RadioGroup rgColor,
      @NonNull Spinner spinnerPreset, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEndDate = btnEndDate;
    this.btnEndTime = btnEndTime;
    this.btnSave = btnSave;
    this.btnStartDate = btnStartDate;
    this.btnStartTime = btnStartTime;
    this.ibBack = ibBack;
    this.ibDelete = ibDelete;
    this.llEnds = llEnds;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rb4 = rb4;
    this.rb5 = rb5;
    this.rbSchedule = rbSchedule;
    this.rbSolution = rbSolution;
    this.rgChoose = rgChoose;
    this.rgColor = rgColor;
    this.spinnerPreset = spinnerPreset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHydroProCalendarSetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, the usual form when the result goes to
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroProCalendarSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. A non-null parent only supplies layout params, and addView
    // below attaches when requested. attachToParent true with a null parent throws on that call.
    View root = inflater.inflate(R.layout.activity_hydro_pro_calendar_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroProCalendarSetBinding bind(@NonNull View rootView) {
    // Leaving this block means the view with the current id was not found.
    int id;
    // Lookups follow field order, and id is updated before each search so it names the view being
    // sought. If btn_end_date through ll_ends all resolve but rb_1 is missing, id holds R.id.rb_1
    // at the break. The exception names rb_1, and the eleven later ids are never searched.
    missingId: {
      id = R.id.btn_end_date;
      Button btnEndDate = ViewBindings.findChildViewById(rootView, id);
      if (btnEndDate == null) {
        break missingId;
      }

      id = R.id.btn_end_time;
      Button btnEndTime = ViewBindings.findChildViewById(rootView, id);
      if (btnEndTime == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_start_date;
      Button btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.btn_start_time;
      Button btnStartTime = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTime == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_delete;
      ImageButton ibDelete = ViewBindings.findChildViewById(rootView, id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.ll_ends;
      LinearLayout llEnds = ViewBindings.findChildViewById(rootView, id);
      if (llEnds == null) {
        break missingId;
      }

      // findChildViewById returns its result through an unchecked generic cast. If the view under
      // rb_1 is not an AppCompatRadioButton, this assignment throws ClassCastException instead of
      // breaking out to the missing-id path.
      id = R.id.rb_1;
      AppCompatRadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      AppCompatRadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      AppCompatRadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_4;
      AppCompatRadioButton rb4 = ViewBindings.findChildViewById(rootView, id);
      if (rb4 == null) {
        break missingId;
      }

      id = R.id.rb_5;
      AppCompatRadioButton rb5 = ViewBindings.findChildViewById(rootView, id);
      if (rb5 == null) {
        break missingId;
      }

      id = R.id.rb_schedule;
      RadioButton rbSchedule = ViewBindings.findChildViewById(rootView, id);
      if (rbSchedule == null) {
        break missingId;
      }

      id = R.id.rb_solution;
      RadioButton rbSolution = ViewBindings.findChildViewById(rootView, id);
      if (rbSolution == null) {
        break missingId;
      }

      id = R.id.rg_choose;
      RadioGroup rgChoose = ViewBindings.findChildViewById(rootView, id);
      if (rgChoose == null) {
        break missingId;
      }

      id = R.id.rg_color;
      RadioGroup rgColor = ViewBindings.findChildViewById(rootView, id);
      if (rgColor == null) {
        break missingId;
      }

      id = R.id.spinner_preset;
      Spinner spinnerPreset = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPreset == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only when all nineteen lookups returned views. The root must itself be a
      // LinearLayout, or this cast throws.
      return new ActivityHydroProCalendarSetBinding((LinearLayout) rootView, btnEndDate, btnEndTime,
          btnSave, btnStartDate, btnStartTime, ibBack, ibDelete, llEnds, rb1, rb2, rb3, rb4, rb5,
          rbSchedule, rbSolution, rgChoose, rgColor, spinnerPreset, tvTitle);
    }
    // The resource name of the first missing id goes into the NullPointerException, so the failure
    // points to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
