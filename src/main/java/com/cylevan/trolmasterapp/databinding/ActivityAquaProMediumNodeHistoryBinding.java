/*
 * Binds twelve child views of the activity_aqua_pro_medium_node_history layout to typed final
 * fields on a LinearLayout root. They are date and time buttons, three checkboxes, a back button,
 * a line chart, a duration radio group with three radio buttons, and a spinner. inflate builds the
 * tree and passes its root to bind. bind looks up each id in declaration order and constructs the
 * binding only when all are present. The first id not found ends the lookups and is named in a
 * thrown NullPointerException.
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

public final class ActivityAquaProMediumNodeHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final Button btnTime;

  @NonNull
  public final CheckBox cbMediumEc;

  @NonNull
  public final CheckBox cbMediumTemp;

  @NonNull
  public final CheckBox cbMoist;

  @NonNull
  public final ImageButton ibBack;

  /**
   * The view under line_chart must be this chart class or a subclass; otherwise the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * The radio buttons and rgDuration are found by separate lookups anywhere under the root; bind
   * does not check that the buttons sit inside the group.
   */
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

  private ActivityAquaProMediumNodeHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDate, @NonNull Button btnTime, @NonNull CheckBox cbMediumEc,
      @NonNull CheckBox cbMediumTemp, @NonNull CheckBox cbMoist, @NonNull ImageButton ibBack,
      @NonNull LineChart lineChart, @NonNull RadioButton rbHour, @NonNull RadioButton rbMonth,
      @NonNull RadioButton rbWeek, @NonNull RadioGroup rgDuration, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnTime = btnTime;
    this.cbMediumEc = cbMediumEc;
    this.cbMediumTemp = cbMediumTemp;
    this.cbMoist = cbMoist;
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
  public static ActivityAquaProMediumNodeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means nothing is attached and the root's layout params are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaProMediumNodeHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the returned view is the inflated root itself; when
    // attachToParent is true, the next lines add it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_aqua_pro_medium_node_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAquaProMediumNodeHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id goes into the exception message.
    int id;
    // A failed lookup breaks out of this block with id still naming the failed view. For example,
    // a missing cb_moist stops here after btn_date, btn_time, cb_medium_ec and cb_medium_temp were
    // found, and the later views are never looked up.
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

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.line_chart;
      // The lookup's generic result is cast to the variable's type, so a view of another class
      // under this id throws ClassCastException rather than reaching the missing-id message.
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

      // The root is cast, not looked up, so a non-LinearLayout top element fails here after all
      // twelve children were found.
      return new ActivityAquaProMediumNodeHistoryBinding((LinearLayout) rootView, btnDate, btnTime,
          cbMediumEc, cbMediumTemp, cbMoist, ibBack, lineChart, rbHour, rbMonth, rbWeek, rgDuration,
          spinner);
    }
    // Produces the "package:type/entry" name, so the message for a missing spinner ends in
    // ":id/spinner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
