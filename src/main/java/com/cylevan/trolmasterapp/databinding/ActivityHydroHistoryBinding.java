/*
 * Binds the views of the activity_hydro_history layout to final typed fields. These are five
 * checkboxes, a line chart, a radio group and its three radio buttons, two buttons and a back
 * image button. Both inflate methods end in bind, and bind can also wrap a tree inflated
 * elsewhere. bind looks up all thirteen children in order under a LinearLayout root and constructs
 * the binding only if every one is found. A missing child stops the lookups and raises
 * NullPointerException with that child's resource name.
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

public final class ActivityHydroHistoryBinding implements ViewBinding {
  /**
   * Returned from getRoot typed as LinearLayout. It is the same view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final Button btnTime;

  /**
   * The checkboxes are independent required fields, so each must exist under its own ID in the
   * layout.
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

  /**
   * The chart is bound by its library class, so the view at line_chart must be a LineChart or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * The radio buttons are required alongside their group, so a layout missing any one of them
   * fails bind even when rg_duration is present.
   */
  @NonNull
  public final RadioButton rbHour;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final RadioGroup rgDuration;

  private ActivityHydroHistoryBinding(@NonNull LinearLayout rootView, @NonNull Button btnDate,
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

  /**
   * Inflates with a null parent and no attaching, so root layout parameters from the XML are not
   * applied against a container.
   */
  @NonNull
  public static ActivityHydroHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_hydro_history, parent, false);
    // parent must be non-null here, as addView is invoked on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A root that is not a LinearLayout gets through every lookup and then fails on the cast in the
   * return.
   */
  @NonNull
  public static ActivityHydroHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // id is updated before each lookup, so after any break it names the missing view.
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

      // rg_duration is checked last, so it is named in the error only when all twelve earlier
      // views were found.
      id = R.id.rg_duration;
      RadioGroup rgDuration = ViewBindings.findChildViewById(rootView, id);
      if (rgDuration == null) {
        break missingId;
      }

      // This is reached only when all thirteen views were found.
      return new ActivityHydroHistoryBinding((LinearLayout) rootView, btnDate, btnTime, cbCo2,
          cbHumid, cbLight, cbTemp, cbVpd, ibBack, lineChart, rbHour, rbMonth, rbWeek, rgDuration);
    }
    // Converts the id left by the failed check into its resource name. The conversion throws if
    // the ID is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, e.g. "Missing required view with ID:
    // com.cylevan.trolmasterapp:id/rg_duration".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
