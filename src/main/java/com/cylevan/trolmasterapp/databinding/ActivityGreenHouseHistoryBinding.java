/*
 * Gives typed, non-null references to the views of the activity_green_house_history layout, among
 * them a LineChart from the MPAndroidChart library, a set of check boxes, and radio buttons with a
 * radio group. The flow matches the other bindings: inflate builds the tree and passes it to bind.
 * bind finds each child by ID and calls the private constructor only once every child is present;
 * otherwise it throws, naming the first missing ID.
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

/**
 * Only bind can create an instance, so every field was confirmed present before the constructor
 * ran.
 */
public final class ActivityGreenHouseHistoryBinding implements ViewBinding {
  /**
   * Root of the tree, private and exposed through getRoot as a LinearLayout, a type that bind's
   * cast guarantees.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final Button btnTime;

  /**
   * No public field is null on a built binding: each is final and assigned from a lookup that bind
   * checked first.
   */
  @NonNull
  public final CheckBox cbCo2;

  @NonNull
  public final CheckBox cbHumid;

  @NonNull
  public final CheckBox cbLight;

  @NonNull
  public final CheckBox cbMediumEc;

  @NonNull
  public final CheckBox cbMediumTemp;

  @NonNull
  public final CheckBox cbMoist;

  @NonNull
  public final CheckBox cbOutdoorHumid;

  @NonNull
  public final CheckBox cbOutdoorLight;

  @NonNull
  public final CheckBox cbOutdoorTemp;

  @NonNull
  public final CheckBox cbSolutionEc;

  @NonNull
  public final CheckBox cbSolutionPh;

  @NonNull
  public final CheckBox cbSolutionTemp;

  @NonNull
  public final CheckBox cbTemp;

  @NonNull
  public final CheckBox cbVpd;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Chart view from the com.github.mikephil.charting package. bind finds it like any other child,
   * so the layout must declare this class or a subclass under line_chart.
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

  /**
   * Pure field assignment. With fourteen CheckBox parameters in a row, swapping two arguments at
   * the call in bind would compile and silently cross-wire the fields.
   */
  private ActivityGreenHouseHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnDate, @NonNull Button btnTime, @NonNull CheckBox cbCo2,
      @NonNull CheckBox cbHumid, @NonNull CheckBox cbLight, @NonNull CheckBox cbMediumEc,
      @NonNull CheckBox cbMediumTemp, @NonNull CheckBox cbMoist, @NonNull CheckBox cbOutdoorHumid,
      @NonNull CheckBox cbOutdoorLight, @NonNull CheckBox cbOutdoorTemp,
      @NonNull CheckBox cbSolutionEc, @NonNull CheckBox cbSolutionPh, @NonNull CheckBox cbSolutionTemp,
      @NonNull CheckBox cbTemp, @NonNull CheckBox cbVpd, @NonNull ImageButton ibBack,
      @NonNull LineChart lineChart, @NonNull RadioButton rbHour, @NonNull RadioButton rbMonth,
      @NonNull RadioButton rbWeek, @NonNull RadioGroup rgDuration) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnTime = btnTime;
    this.cbCo2 = cbCo2;
    this.cbHumid = cbHumid;
    this.cbLight = cbLight;
    this.cbMediumEc = cbMediumEc;
    this.cbMediumTemp = cbMediumTemp;
    this.cbMoist = cbMoist;
    this.cbOutdoorHumid = cbOutdoorHumid;
    this.cbOutdoorLight = cbOutdoorLight;
    this.cbOutdoorTemp = cbOutdoorTemp;
    this.cbSolutionEc = cbSolutionEc;
    this.cbSolutionPh = cbSolutionPh;
    this.cbSolutionTemp = cbSolutionTemp;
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
   * Same as passing a null parent and false, so the inflater generates no layout parameters for
   * the root.
   */
  @NonNull
  public static ActivityGreenHouseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenHouseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent only shapes layout parameters, and inflate
    // returns the new root instead of the parent.
    View root = inflater.inflate(R.layout.activity_green_house_history, parent, false);
    // Attaching needs a non-null parent; true with a null parent throws NullPointerException at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any tree that carries these IDs; lookups run in declaration order and stop at the
   * first absent view.
   */
  @NonNull
  public static ActivityGreenHouseHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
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

      id = R.id.cb_outdoor_humid;
      CheckBox cbOutdoorHumid = ViewBindings.findChildViewById(rootView, id);
      if (cbOutdoorHumid == null) {
        break missingId;
      }

      id = R.id.cb_outdoor_light;
      CheckBox cbOutdoorLight = ViewBindings.findChildViewById(rootView, id);
      if (cbOutdoorLight == null) {
        break missingId;
      }

      id = R.id.cb_outdoor_temp;
      CheckBox cbOutdoorTemp = ViewBindings.findChildViewById(rootView, id);
      if (cbOutdoorTemp == null) {
        break missingId;
      }

      id = R.id.cb_solution_ec;
      CheckBox cbSolutionEc = ViewBindings.findChildViewById(rootView, id);
      if (cbSolutionEc == null) {
        break missingId;
      }

      id = R.id.cb_solution_ph;
      CheckBox cbSolutionPh = ViewBindings.findChildViewById(rootView, id);
      if (cbSolutionPh == null) {
        break missingId;
      }

      id = R.id.cb_solution_temp;
      CheckBox cbSolutionTemp = ViewBindings.findChildViewById(rootView, id);
      if (cbSolutionTemp == null) {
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

      // If line_chart exists but holds a view of another class, the typed assignment throws
      // ClassCastException before the null check.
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

      // rg_duration is looked up last, so it is reported only when every earlier ID was found.
      id = R.id.rg_duration;
      RadioGroup rgDuration = ViewBindings.findChildViewById(rootView, id);
      if (rgDuration == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root class throws
      // ClassCastException here.
      return new ActivityGreenHouseHistoryBinding((LinearLayout) rootView, btnDate, btnTime, cbCo2,
          cbHumid, cbLight, cbMediumEc, cbMediumTemp, cbMoist, cbOutdoorHumid, cbOutdoorLight,
          cbOutdoorTemp, cbSolutionEc, cbSolutionPh, cbSolutionTemp, cbTemp, cbVpd, ibBack, lineChart,
          rbHour, rbMonth, rbWeek, rgDuration);
    }
    // Produces the full resource name, for example "com.cylevan.trolmasterapp:id/cb_vpd" when
    // cb_vpd is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Ending in a throw means bind never returns null and never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
