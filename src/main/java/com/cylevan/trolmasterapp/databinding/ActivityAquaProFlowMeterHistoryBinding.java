/*
 * Binds the activity_aqua_pro_flow_meter_history layout: a LinearLayout root with date and time
 * buttons, flow and speed check boxes, a back button, a CombinedChart, three radio buttons, a
 * radio group and a spinner. The static inflate overloads create the tree and pass it to bind.
 * bind fills eleven fields in alphabetical id order and returns them in one object with final
 * fields. If any lookup comes back null, bind throws instead of returning a partial binding.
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

import com.github.mikephil.charting.charts.CombinedChart;
import com.cylevan.trolmasterapp.R;

public final class ActivityAquaProFlowMeterHistoryBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached only through getRoot.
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
  public final CheckBox cbSpeed;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final CombinedChart lineChart;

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
   * Parameters come in the same order in which bind looks the views up, and they must stay in step
   * when a view is added. Adjacent parameters of the same type, such as btnDate and btnTime or the
   * three RadioButtons, would still compile if swapped.
   */
  private ActivityAquaProFlowMeterHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDate, @NonNull Button btnTime, @NonNull CheckBox cbFlow,
      @NonNull CheckBox cbSpeed, @NonNull ImageButton ibBack, @NonNull CombinedChart lineChart,
      @NonNull RadioButton rbHour, @NonNull RadioButton rbMonth, @NonNull RadioButton rbWeek,
      @NonNull RadioGroup rgDuration, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnTime = btnTime;
    this.cbFlow = cbFlow;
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
   * Covariant override of ViewBinding.getRoot returning the LinearLayout root directly.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAquaProFlowMeterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaProFlowMeterHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root itself rather than parent. The parent argument
    // only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_aqua_pro_flow_meter_history, parent, false);
    // A call such as inflate(inflater, null, true) reaches this line with a null parent, and
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAquaProFlowMeterHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
    // There are eleven sequential lookups, and the first null stops the walk. Later views are
    // never searched, so only one missing id is reported per failure.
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
      CombinedChart lineChart = ViewBindings.findChildViewById(rootView, id);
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

      // All eleven lookups succeeded by this point. The cast still requires the layout root to be
      // a LinearLayout, or a ClassCastException is thrown.
      return new ActivityAquaProFlowMeterHistoryBinding((LinearLayout) rootView, btnDate, btnTime,
          cbFlow, cbSpeed, ibBack, lineChart, rbHour, rbMonth, rbWeek, rgDuration, spinner);
    }
    // Example: if btn_date through rb_hour are found but rb_month is missing, id is R.id.rb_month
    // here, and the exception message names the id/rb_month resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
