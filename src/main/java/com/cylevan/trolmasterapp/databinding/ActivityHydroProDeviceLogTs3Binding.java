/*
 * Exposes the views of layout activity_hydro_pro_device_log_ts3 as typed final fields. It has the
 * same nine view IDs and types as the activity_hydro_pro_device_log binding and differs only in
 * the layout it inflates. inflate builds the tree and forwards the root to bind, which requires
 * every listed view and throws on the first one it cannot find. Only bind calls the private
 * constructor, so any instance holds non-null views.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.cylevan.trolmasterapp.R;

public final class ActivityHydroProDeviceLogTs3Binding implements ViewBinding {
  /**
   * getRoot returns this; bind casts the inflated root to LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDate;

  @NonNull
  public final Button btnTime;

  @NonNull
  public final ImageButton ibBack;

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
  public final TextView tvPos;

  /**
   * Only bind calls this, and only after every lookup returned a non-null view.
   */
  private ActivityHydroProDeviceLogTs3Binding(@NonNull LinearLayout rootView,
      @NonNull Button btnDate, @NonNull Button btnTime, @NonNull ImageButton ibBack,
      @NonNull LineChart lineChart, @NonNull RadioButton rbHour, @NonNull RadioButton rbMonth,
      @NonNull RadioButton rbWeek, @NonNull RadioGroup rgDuration, @NonNull TextView tvPos) {
    this.rootView = rootView;
    this.btnDate = btnDate;
    this.btnTime = btnTime;
    this.ibBack = ibBack;
    this.lineChart = lineChart;
    this.rbHour = rbHour;
    this.rbMonth = rbMonth;
    this.rbWeek = rbWeek;
    this.rgDuration = rgDuration;
    this.tvPos = tvPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHydroProDeviceLogTs3Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so positioning the returned root is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroProDeviceLogTs3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters during inflation even when the root is not attached;
    // attaching, when asked for, happens next, and a null parent at that point throws.
    View root = inflater.inflate(R.layout.activity_hydro_pro_device_log_ts3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroProDeviceLogTs3Binding bind(@NonNull View rootView) {
    // Kept outside the block so the ID of a failed lookup survives the break and can be named in
    // the exception.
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

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      // findChildViewById returns the found view as the declared type, so a view with this ID that
      // is not a LineChart throws a ClassCastException instead of taking the missing-view path.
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

      id = R.id.tv_pos;
      TextView tvPos = ViewBindings.findChildViewById(rootView, id);
      if (tvPos == null) {
        break missingId;
      }

      // All nine views have been found by this point.
      return new ActivityHydroProDeviceLogTs3Binding((LinearLayout) rootView, btnDate, btnTime,
          ibBack, lineChart, rbHour, rbMonth, rbWeek, rgDuration, tvPos);
    }
    // Reports the view by resource name, e.g. "com.cylevan.trolmasterapp:id/rg_duration" if
    // that group is missing and the views before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
