/*
 * Binds the activity_aqua_pro_history layout: a LinearLayout root with date and time buttons,
 * eight check boxes, a back button, a LineChart, three radio buttons, a radio group and a spinner.
 * The two inflate methods create the view tree and delegate to bind. bind resolves the seventeen
 * child views in alphabetical id order. It either returns them in one binding with final fields or
 * throws a NullPointerException naming the first missing id.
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

public final class ActivityAquaProHistoryBinding implements ViewBinding {
  /**
   * Root view of the layout, exposed only through getRoot with its LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final Button btnTime;

  @NonNull
  public final CheckBox cbFlow;

  @NonNull
  public final CheckBox cbMediumEc;

  @NonNull
  public final CheckBox cbMediumTemp;

  @NonNull
  public final CheckBox cbMoist;

  @NonNull
  public final CheckBox cbPh;

  @NonNull
  public final CheckBox cbReservoirEc;

  @NonNull
  public final CheckBox cbReservoirTemp;

  @NonNull
  public final CheckBox cbSpeed;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Declared as LineChart here, unlike the CombinedChart in the flow meter history binding. The
   * view with id line_chart in this layout must therefore be a LineChart or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RadioButton rbHour;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final RadioGroup rgDuration;

  @NonNull
  public final Spinner spinner;

  /**
   * The eight CheckBox parameters sit next to each other, and their order matches the lookup order
   * in bind. A swap between two of them would compile but leave fields pointing at the wrong
   * boxes.
   */
  private ActivityAquaProHistoryBinding(@NonNull LinearLayout rootView, @NonNull Button btnDate,
      @NonNull Button btnTime, @NonNull CheckBox cbFlow, @NonNull CheckBox cbMediumEc,
      @NonNull CheckBox cbMediumTemp, @NonNull CheckBox cbMoist, @NonNull CheckBox cbPh,
      @NonNull CheckBox cbReservoirEc, @NonNull CheckBox cbReservoirTemp,
      @NonNull CheckBox cbSpeed, @NonNull ImageButton ibBack, @NonNull LineChart lineChart,
      @NonNull RadioButton rbHour, @NonNull RadioButton rbMonth, @NonNull RadioButton rbWeek,
      @NonNull RadioGroup rgDuration, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnTime = btnTime;
    this.cbFlow = cbFlow;
    this.cbMediumEc = cbMediumEc;
    this.cbMediumTemp = cbMediumTemp;
    this.cbMoist = cbMoist;
    this.cbPh = cbPh;
    this.cbReservoirEc = cbReservoirEc;
    this.cbReservoirTemp = cbReservoirTemp;
    this.cbSpeed = cbSpeed;
    this.ibBack = ibBack;
    this.lineChart = lineChart;
    this.rbHour = rbHour;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.rgDuration = rgDuration;
    this.spinner = spinner;
  }

  /**
   * Returns the same root view that bind received, typed as LinearLayout so callers can pass it to
   * setContentView without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAquaProHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaProHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false guarantees the returned view is the layout root that bind
    // expects, even when a parent is given.
    View root = inflater.inflate(R.layout.activity_aqua_pro_history, parent, false);
    // Requires a non-null parent when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAquaProHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // Lookups follow the field order, so if both cb_ph and spinner are missing, only cb_ph is
    // reported because it is checked first.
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

      id = R.id.cb_flow;
      CheckBox cbFlow = ViewBindings.findChildViewById(rootView, id);
      if (cbFlow == null) {
        break missingId;
      }

      id = R.id.cb_medium_ec;
      CheckBox cbMediumEc = ViewBindings.findChildViewById(rootView, id);
      if (cbMediumEc == null) {
        break missingId;
      }

      id = R.id.cb_medium_temp;
      CheckBox cbMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (cbMediumTemp == null) {
        break missingId;
      }

      id = R.id.cb_moist;
      CheckBox cbMoist = ViewBindings.findChildViewById(rootView, id);
      if (cbMoist == null) {
        break missingId;
      }

      id = R.id.cb_ph;
      CheckBox cbPh = ViewBindings.findChildViewById(rootView, id);
      if (cbPh == null) {
        break missingId;
      }

      id = R.id.cb_reservoir_ec;
      CheckBox cbReservoirEc = ViewBindings.findChildViewById(rootView, id);
      if (cbReservoirEc == null) {
        break missingId;
      }

      id = R.id.cb_reservoir_temp;
      CheckBox cbReservoirTemp = ViewBindings.findChildViewById(rootView, id);
      if (cbReservoirTemp == null) {
        break missingId;
      }

      id = R.id.cb_speed;
      CheckBox cbSpeed = ViewBindings.findChildViewById(rootView, id);
      if (cbSpeed == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.line_chart;
      // The result is assigned to a LineChart, so a view of another chart class under line_chart
      // throws ClassCastException here rather than reaching the break.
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

      // Only reached once all seventeen lookups returned non-null. The cast adds the further rule
      // that the root must be a LinearLayout.
      return new ActivityAquaProHistoryBinding((LinearLayout) rootView, btnDate, btnTime, cbFlow,
          cbMediumEc, cbMediumTemp, cbMoist, cbPh, cbReservoirEc, cbReservoirTemp, cbSpeed, ibBack,
          lineChart, rbHour, rbMonth, rbWeek, rgDuration, spinner);
    }
    // Example: if every view up to cb_reservoir_ec is found but cb_reservoir_temp is not, id still
    // holds R.id.cb_reservoir_temp. The message then ends with a name of the form
    // package:id/cb_reservoir_temp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
