/*
 * Gives typed, non-null access to the views of the activity_tent_history layout, among them a
 * LineChart from the charting library. Both inflate methods end in bind, which resolves every
 * required child id in a fixed order, throws on the first one absent, and otherwise builds the
 * binding through the private constructor. Fields are final and set once, so the object only
 * mirrors the view tree it was bound to.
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
 * Constructed only by bind; every field refers into the single tree passed to it.
 */
public final class ActivityTentHistoryBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a root of any other type fails with
   * ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final Button btnTime;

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
   * Looked up like every other child, so a layout lacking line_chart, or holding a view with that
   * id that is not a LineChart, fails in bind rather than later.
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
   * Parameter order must match the call in bind exactly; several parameters share a type, so a
   * swap would compile and silently bind the wrong view.
   */
  private ActivityTentHistoryBinding(@NonNull LinearLayout rootView, @NonNull Button btnDate,
      @NonNull Button btnTime, @NonNull CheckBox cbCo2, @NonNull CheckBox cbHumid,
      @NonNull CheckBox cbLight, @NonNull CheckBox cbMediumEc, @NonNull CheckBox cbMediumTemp,
      @NonNull CheckBox cbMoist, @NonNull CheckBox cbSolutionEc, @NonNull CheckBox cbSolutionPh,
      @NonNull CheckBox cbSolutionTemp, @NonNull CheckBox cbTemp, @NonNull CheckBox cbVpd,
      @NonNull ImageButton ibBack, @NonNull LineChart lineChart, @NonNull RadioButton rbHour,
      @NonNull RadioButton rbMonth, @NonNull RadioButton rbWeek, @NonNull RadioGroup rgDuration) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnTime = btnTime;
    this.cbCo2 = cbCo2;
    this.cbHumid = cbHumid;
    this.cbLight = cbLight;
    this.cbMediumEc = cbMediumEc;
    this.cbMediumTemp = cbMediumTemp;
    this.cbMoist = cbMoist;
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

  @NonNull
  public static ActivityTentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  @NonNull
  public static ActivityTentHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only so LayoutInflater can create matching layout parameters; the view is not
    // attached here.
    View root = inflater.inflate(R.layout.activity_tent_history, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then a null parent throws NullPointerException;
      // attaching happens before bind, so a missing id still throws with the view already added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTentHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break exits this block with id holding the failed lookup, so control reaches the
    // exception below; the success path returns from inside.
    missingId: {
      // id is reset before each lookup so the error names the exact view; since lookups stop at
      // the first absent id, if cb_light and rg_duration were both missing only cb_light would be
      // reported.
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

      // Reached only after all nineteen child lookups returned non-null.
      return new ActivityTentHistoryBinding((LinearLayout) rootView, btnDate, btnTime, cbCo2,
          cbHumid, cbLight, cbMediumEc, cbMediumTemp, cbMoist, cbSolutionEc, cbSolutionPh,
          cbSolutionTemp, cbTemp, cbVpd, ibBack, lineChart, rbHour, rbMonth, rbWeek, rgDuration);
    }
    // Turns the integer id left by the break into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as NullPointerException with no binding returned, so a caller must catch that type
    // to recover.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
