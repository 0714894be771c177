/*
 * Exposes the views of the activity_aqua_history layout, including a LineChart from the charting
 * library, as typed final fields. inflate creates the tree and passes its root to bind. bind finds
 * fifteen required children by id in a fixed order and constructs the binding only when none is
 * missing; otherwise it throws NullPointerException naming the first absent id. The check boxes,
 * radio buttons with their group, buttons and spinner are stored as found, with no listeners or
 * state set on them here.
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

public final class ActivityAquaHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final Button btnTime;

  @NonNull
  public final CheckBox cbEc;

  @NonNull
  public final CheckBox cbMediumEc;

  @NonNull
  public final CheckBox cbMediumTemp;

  @NonNull
  public final CheckBox cbMoist;

  @NonNull
  public final CheckBox cbPh;

  @NonNull
  public final CheckBox cbSolutionTemp;

  @NonNull
  public final ImageButton ibBack;

  /**
   * Typed as the charting library's LineChart, so the layout must declare that class or a subclass
   * under line_chart. Any other view there makes the assignment in bind fail with
   * ClassCastException.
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
   * Reachable only from bind, and it receives only views already checked to be non-null.
   */
  private ActivityAquaHistoryBinding(@NonNull LinearLayout rootView, @NonNull Button btnDate,
      @NonNull Button btnTime, @NonNull CheckBox cbEc, @NonNull CheckBox cbMediumEc,
      @NonNull CheckBox cbMediumTemp, @NonNull CheckBox cbMoist, @NonNull CheckBox cbPh,
      @NonNull CheckBox cbSolutionTemp, @NonNull ImageButton ibBack, @NonNull LineChart lineChart,
      @NonNull RadioButton rbHour, @NonNull RadioButton rbMonth, @NonNull RadioButton rbWeek,
      @NonNull RadioGroup rgDuration, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnTime = btnTime;
    this.cbEc = cbEc;
    this.cbMediumEc = cbMediumEc;
    this.cbMediumTemp = cbMediumTemp;
    this.cbMoist = cbMoist;
    this.cbPh = cbPh;
    this.cbSolutionTemp = cbSolutionTemp;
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

  /**
   * Inflates with no parent and leaves the root unattached to any container.
   */
  @NonNull
  public static ActivityAquaHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the caller must supply a non-null parent, since parent.addView on
   * null throws NullPointerException. The parent is also handed to the inflater so the root gets
   * layout params built for it.
   */
  @NonNull
  public static ActivityAquaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_aqua_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attachment, so a bind failure leaves the root already inside parent.
    return bind(root);
  }

  /**
   * The root view must itself be a LinearLayout for the cast at construction to succeed. Because
   * spinner is looked up last, it is reported missing only when every other id is present.
   */
  @NonNull
  public static ActivityAquaHistoryBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one breaks out with its id for the error.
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

      id = R.id.cb_ec;
      CheckBox cbEc = ViewBindings.findChildViewById(rootView, id);
      if (cbEc == null) {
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

      id = R.id.cb_solution_temp;
      CheckBox cbSolutionTemp = ViewBindings.findChildViewById(rootView, id);
      if (cbSolutionTemp == null) {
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

      return new ActivityAquaHistoryBinding((LinearLayout) rootView, btnDate, btnTime, cbEc,
          cbMediumEc, cbMediumTemp, cbMoist, cbPh, cbSolutionTemp, ibBack, lineChart, rbHour,
          rbMonth, rbWeek, rgDuration, spinner);
    }
    // For example, a missing rb_week yields "Missing required view with ID:
    // com.cylevan.trolmasterapp:id/rb_week".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
