/*
 * Binds the history screen layout, R.layout.activity_hydro_plus_history, to thirteen typed view
 * fields: two buttons, five check boxes, a back button, a line chart, three radio buttons and
 * their radio group. inflate creates the view tree and delegates to bind. bind resolves each id in
 * turn and builds the binding only if every view exists; otherwise it throws a
 * NullPointerException naming the first missing id. Fields are final and set once, and getRoot
 * returns the LinearLayout root.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.cylevan.trolmasterapp.R;

public final class ActivityHydroPlusHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final Button btnTime;

  /**
   * cbCo2, cbHumid, cbLight, cbTemp and cbVpd are independent CheckBox fields. The binding neither
   * groups them nor tracks which ones are checked.
   */
  @NonNull
  public final CheckBox cbCo2;

  @NonNull
  public final CheckBox cbHumid;

  @NonNull
  public final CheckBox cbLight;

  @NonNull
  public final CheckBox cbTemp;

  @NonNull
  public final CheckBox cbVpd;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LineChart lineChart;

  /**
   * rbHour, rbMonth and rbWeek are bound separately from rgDuration. bind only checks that each id
   * exists somewhere under the root, not that the buttons sit inside that group.
   */
  @NonNull
  public final RadioButton rbHour;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final RadioGroup rgDuration;

  /**
   * Stores references without checking them, relying on bind to have found all thirteen views
   * first.
   */
  private ActivityHydroPlusHistoryBinding(@NonNull LinearLayout rootView, @NonNull Button btnDate,
      @NonNull Button btnTime, @NonNull CheckBox cbCo2, @NonNull CheckBox cbHumid,
      @NonNull CheckBox cbLight, @NonNull CheckBox cbTemp, @NonNull CheckBox cbVpd,
      @NonNull ImageButton ibBack, @NonNull LineChart lineChart, @NonNull RadioButton rbHour,
      @NonNull RadioButton rbMonth, @NonNull RadioButton rbWeek, @NonNull RadioGroup rgDuration) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnTime = btnTime;
    this.cbCo2 = cbCo2;
    this.cbHumid = cbHumid;
    this.cbLight = cbLight;
    this.cbTemp = cbTemp;
    this.cbVpd = cbVpd;
    this.ibBack = ibBack;
    this.lineChart = lineChart;
    this.rbHour = rbHour;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.rgDuration = rgDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHydroPlusHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroPlusHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes inflate return the layout root itself rather than parent. When
    // attachToParent is true, the addView call below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_hydro_plus_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroPlusHistoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; id then names it in the exception.
    int id;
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

      id = R.id.cb_co2;
      CheckBox cbCo2 = ViewBindings.findChildViewById(rootView, id);
      if (cbCo2 == null) {
        break missingId;
      }

      id = R.id.cb_humid;
      CheckBox cbHumid = ViewBindings.findChildViewById(rootView, id);
      if (cbHumid == null) {
        break missingId;
      }

      id = R.id.cb_light;
      CheckBox cbLight = ViewBindings.findChildViewById(rootView, id);
      if (cbLight == null) {
        break missingId;
      }

      id = R.id.cb_temp;
      CheckBox cbTemp = ViewBindings.findChildViewById(rootView, id);
      if (cbTemp == null) {
        break missingId;
      }

      id = R.id.cb_vpd;
      CheckBox cbVpd = ViewBindings.findChildViewById(rootView, id);
      if (cbVpd == null) {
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

      // The three radio buttons are looked up before their group. Lookup order only decides which
      // id is named when several are missing.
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

      // Arguments must follow the constructor's parameter order. Several share a type (five
      // CheckBoxes, three RadioButtons), so a swap would still compile but put views in the wrong
      // fields.
      return new ActivityHydroPlusHistoryBinding((LinearLayout) rootView, btnDate, btnTime, cbCo2,
          cbHumid, cbLight, cbTemp, cbVpd, ibBack, lineChart, rbHour, rbMonth, rbWeek, rgDuration);
    }
    // Turns the id of the first failed lookup into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
