/*
 * Binds the activity_hydro_plus_zone_history layout to final typed fields. Its LinearLayout root
 * holds date and time buttons, two check boxes, a back button, an MPAndroidChart LineChart, three
 * radio buttons with a radio group, and a spinner. inflate builds the tree and hands its root to
 * bind, which looks up eleven required children in a fixed order and calls the private constructor
 * only if all are found. The first missing id stops the lookup and is reported in a
 * NullPointerException, so no partly filled binding is ever returned.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.cylevan.trolmasterapp.R;

public final class ActivityHydroPlusZoneHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final Button btnTime;

  @NonNull
  public final CheckBox cbAvg;

  @NonNull
  public final CheckBox cbZone;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Comes straight from the layout; nothing here sets data, axes or styling on the chart.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RadioButton rbHour;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbWeek;

  /**
   * Stored apart from rbHour, rbMonth and rbWeek, and the binding does not check that those
   * buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rgDuration;

  /**
   * Bound with whatever the layout gives it; no adapter or entries are set here.
   */
  @NonNull
  public final Spinner spinner;

  private ActivityHydroPlusZoneHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDate, @NonNull Button btnTime, @NonNull CheckBox cbAvg,
      @NonNull CheckBox cbZone, @NonNull ImageButton ibBack, @NonNull LineChart lineChart,
      @NonNull RadioButton rbHour, @NonNull RadioButton rbMonth, @NonNull RadioButton rbWeek,
      @NonNull RadioGroup rgDuration, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnTime = btnTime;
    this.cbAvg = cbAvg;
    this.cbZone = cbZone;
    this.ibBack = ibBack;
    this.lineChart = lineChart;
    this.rbHour = rbHour;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.rgDuration = rgDuration;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHydroPlusZoneHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroPlusZoneHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not parent, comes back; addView below does the
    // attaching when requested.
    View root = inflater.inflate(R.layout.activity_hydro_plus_zone_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroPlusZoneHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Example: the first five views are present but line_chart is missing. id holds
    // R.id.line_chart when the break fires, so the message names line_chart even if rb_hour or
    // spinner are also absent.
    missingId: {
      id = R.id.btn_date;
      Button btnDate = ViewBindings.findChildViewById(rootView, id);
      if (btnDate == null) {
        break missingId;
      }

      id = R.id.btn_time;
      Button btnTime = ViewBindings.findChildViewById(rootView, id);
      if (btnTime == null) {
        break missingId;
      }

      id = R.id.cb_avg;
      CheckBox cbAvg = ViewBindings.findChildViewById(rootView, id);
      if (cbAvg == null) {
        break missingId;
      }

      id = R.id.cb_zone;
      CheckBox cbZone = ViewBindings.findChildViewById(rootView, id);
      if (cbZone == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.line_chart;
      // findChildViewById is generic, so the cast to LineChart happens implicitly at this
      // assignment. A view of another class under line_chart throws ClassCastException instead of
      // taking the missing-view path.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.rb_hour;
      RadioButton rbHour = ViewBindings.findChildViewById(rootView, id);
      if (rbHour == null) {
        break missingId;
      }

      id = R.id.rb_month;
      RadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbMonth == null) {
        break missingId;
      }

      id = R.id.rb_week;
      RadioButton rbWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbWeek == null) {
        break missingId;
      }

      id = R.id.rg_duration;
      RadioGroup rgDuration = ViewBindings.findChildViewById(rootView, id);
      if (rgDuration == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order. btnDate and btnTime share a
      // type, as do cbAvg and cbZone and the three radio buttons, so a swap would still compile
      // and bind the wrong view.
      return new ActivityHydroPlusZoneHistoryBinding((LinearLayout) rootView, btnDate, btnTime,
          cbAvg, cbZone, ibBack, lineChart, rbHour, rbMonth, rbWeek, rgDuration, spinner);
    }
    // Only reachable through a break, so id is always the unresolved view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
