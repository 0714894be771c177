/*
 * Binds the history layout to typed fields: date and time buttons, six series checkboxes, a
 * duration radio group, a spinner and a line chart. Both inflate overloads inflate the layout and
 * hand it to bind. bind looks up fifteen children by id in a fixed order and throws at the first
 * one missing. Only when every lookup succeeds does it call the private constructor, so a built
 * instance never holds a null view. Fields are public and final, and callers read them directly
 * for as long as the view tree lives.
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

public final class ActivityAquaPlusHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final Button btnTime;

  /**
   * First of six CheckBox fields. Each one has its own id in bind, and all six must exist in the
   * layout or bind throws.
   */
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
  public final ImageButton ibBack;

  /**
   * A LineChart from the charting library. The view at line_chart must be a LineChart or a
   * subclass for the typed assignment in bind to succeed.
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
   * Private, so bind is the only way to construct an instance, and it passes only views it has
   * already checked.
   */
  private ActivityAquaPlusHistoryBinding(@NonNull LinearLayout rootView, @NonNull Button btnDate,
      @NonNull Button btnTime, @NonNull CheckBox cbMediumEc, @NonNull CheckBox cbMediumTemp,
      @NonNull CheckBox cbMoist, @NonNull CheckBox cbPh, @NonNull CheckBox cbReservoirEc,
      @NonNull CheckBox cbReservoirTemp, @NonNull ImageButton ibBack,
      @NonNull LineChart lineChart, @NonNull RadioButton rbHour, @NonNull RadioButton rbMonth,
      @NonNull RadioButton rbWeek, @NonNull RadioGroup rgDuration, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnTime = btnTime;
    this.cbMediumEc = cbMediumEc;
    this.cbMediumTemp = cbMediumTemp;
    this.cbMoist = cbMoist;
    this.cbPh = cbPh;
    this.cbReservoirEc = cbReservoirEc;
    this.cbReservoirTemp = cbReservoirTemp;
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
    // Returns the stored root field, the same view bind was given, with no further lookup.
    return rootView;
  }

  @NonNull
  public static ActivityAquaPlusHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaPlusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false; the attachToParent flag is honoured by the addView below
    // instead.
    View root = inflater.inflate(R.layout.activity_aqua_plus_history, parent, false);
    // A true flag with a null parent fails at addView, so callers must supply a parent whenever
    // they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Views inflated here go through the same checks as views passed to bind directly.
    return bind(root);
  }

  @NonNull
  public static ActivityAquaPlusHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      // Only the first missing id in this order is reported. For example, if both cb_moist and
      // cb_ph are absent, the message names cb_moist (fifth) rather than cb_ph (sixth).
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

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.line_chart;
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

      // The cast to LinearLayout runs last, so a wrong root type throws ClassCastException only
      // after all fifteen children were found.
      return new ActivityAquaPlusHistoryBinding((LinearLayout) rootView, btnDate, btnTime,
          cbMediumEc, cbMediumTemp, cbMoist, cbPh, cbReservoirEc, cbReservoirTemp, ibBack,
          lineChart, rbHour, rbMonth, rbWeek, rgDuration, spinner);
    }
    // Resolves the stored integer id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown type is NullPointerException, so code that catches failures from bind must catch
    // that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
