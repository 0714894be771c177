/*
 * Gives the views of the activity_hawkeye layout typed fields, so callers reach its buttons, check
 * boxes, line chart, grid and text views without finding each one by id. A caller either inflates
 * the layout through inflate, which passes the new root to bind, or passes an already inflated
 * root straight to bind. bind looks up each required id under the root in a fixed order and stops
 * at the first one that is absent, throwing a NullPointerException that names it. Only when every
 * lookup succeeds does it build the instance. The object then holds final references and does no
 * more lookups, so getRoot returns the same LinearLayout each time.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.cylevan.trolmasterapp.R;

/**
 * Each public field is a view found under rootView when bind runs. All of them are non-null once
 * an instance exists, because bind throws rather than building one with a gap.
 */
public final class ActivityHawkeyeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the passed root to LinearLayout, so
   * a layout whose top element is another type fails with a ClassCastException, and only after
   * every child id has been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnViewAll;

  @NonNull
  public final CheckBox cbCo2;

  @NonNull
  public final CheckBox cbHumid;

  @NonNull
  public final CheckBox cbTemp;

  @NonNull
  public final CheckBox cbVpd;

  @NonNull
  public final ConstraintLayout clCo2;

  @NonNull
  public final ConstraintLayout clHumid;

  @NonNull
  public final ConstraintLayout clTemp;

  @NonNull
  public final ConstraintLayout clVpd;

  @NonNull
  public final ImageButton ibAlarm;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibSetting;

  /**
   * Chart view from the MPAndroidChart library. Like the other fields it is only a reference: no
   * data, axes or styling are applied to it here.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RecyclerView recyclerGrid;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvControName;

  @NonNull
  public final TextView tvMaxCo2;

  @NonNull
  public final TextView tvMaxHumid;

  @NonNull
  public final TextView tvMaxTemp;

  @NonNull
  public final TextView tvMaxVpd;

  @NonNull
  public final TextView tvMinCo2;

  @NonNull
  public final TextView tvMinHumid;

  @NonNull
  public final TextView tvMinTemp;

  @NonNull
  public final TextView tvMinVpd;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvTime;

  /**
   * Typed as a plain View for the id named view, so any View subclass in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found. It only stores the references.
   */
  private ActivityHawkeyeBinding(@NonNull LinearLayout rootView, @NonNull Button btnViewAll,
      @NonNull CheckBox cbCo2, @NonNull CheckBox cbHumid, @NonNull CheckBox cbTemp,
      @NonNull CheckBox cbVpd, @NonNull ConstraintLayout clCo2, @NonNull ConstraintLayout clHumid,
      @NonNull ConstraintLayout clTemp, @NonNull ConstraintLayout clVpd,
      @NonNull ImageButton ibAlarm, @NonNull ImageButton ibBack, @NonNull ImageButton ibSetting,
      @NonNull LineChart lineChart, @NonNull RecyclerView recyclerGrid,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull TextView tvControName,
      @NonNull TextView tvMaxCo2, @NonNull TextView tvMaxHumid, @NonNull TextView tvMaxTemp,
      @NonNull TextView tvMaxVpd, @NonNull TextView tvMinCo2, @NonNull TextView tvMinHumid,
      @NonNull TextView tvMinTemp, @NonNull TextView tvMinVpd, @NonNull TextView tvModel,
      @NonNull TextView tvTime, @NonNull View view) {
    this.rootView = rootView;
    this.btnViewAll = btnViewAll;
    this.cbCo2 = cbCo2;
    this.cbHumid = cbHumid;
    this.cbTemp = cbTemp;
    this.cbVpd = cbVpd;
    this.clCo2 = clCo2;
    this.clHumid = clHumid;
    this.clTemp = clTemp;
    this.clVpd = clVpd;
    this.ibAlarm = ibAlarm;
    this.ibBack = ibBack;
    this.ibSetting = ibSetting;
    this.lineChart = lineChart;
    this.recyclerGrid = recyclerGrid;
    this.refreshLayout = refreshLayout;
    this.tvControName = tvControName;
    this.tvMaxCo2 = tvMaxCo2;
    this.tvMaxHumid = tvMaxHumid;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMaxVpd = tvMaxVpd;
    this.tvMinCo2 = tvMinCo2;
    this.tvMinHumid = tvMinHumid;
    this.tvMinTemp = tvMinTemp;
    this.tvMinVpd = tvMinVpd;
    this.tvModel = tvModel;
    this.tvTime = tvTime;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHawkeyeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a container and the
    // caller must attach it itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHawkeyeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be resolved, and attachment is left false.
    // With true, inflate would return the parent instead, and bind would then search from the
    // wrong view.
    View root = inflater.inflate(R.layout.activity_hawkeye, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHawkeyeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block sends every failed lookup to the one error path below, with id still
    // holding the id that was not found. Reaching the return inside means all twenty-seven lookups
    // succeeded.
    missingId: {
      id = R.id.btn_view_all;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id. That null is what triggers the break.
      Button btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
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

      id = R.id.cl_co2;
      ConstraintLayout clCo2 = ViewBindings.findChildViewById(rootView, id);
      if (clCo2 == null) {
        break missingId;
      }

      id = R.id.cl_humid;
      ConstraintLayout clHumid = ViewBindings.findChildViewById(rootView, id);
      if (clHumid == null) {
        break missingId;
      }

      id = R.id.cl_temp;
      ConstraintLayout clTemp = ViewBindings.findChildViewById(rootView, id);
      if (clTemp == null) {
        break missingId;
      }

      id = R.id.cl_vpd;
      ConstraintLayout clVpd = ViewBindings.findChildViewById(rootView, id);
      if (clVpd == null) {
        break missingId;
      }

      id = R.id.ib_alarm;
      ImageButton ibAlarm = ViewBindings.findChildViewById(rootView, id);
      if (ibAlarm == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_setting;
      ImageButton ibSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibSetting == null) {
        break missingId;
      }

      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.recycler_grid;
      RecyclerView recyclerGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGrid == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_contro_name;
      TextView tvControName = ViewBindings.findChildViewById(rootView, id);
      if (tvControName == null) {
        break missingId;
      }

      id = R.id.tv_max_co2;
      TextView tvMaxCo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCo2 == null) {
        break missingId;
      }

      id = R.id.tv_max_humid;
      TextView tvMaxHumid = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHumid == null) {
        break missingId;
      }

      id = R.id.tv_max_temp;
      TextView tvMaxTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxTemp == null) {
        break missingId;
      }

      id = R.id.tv_max_vpd;
      TextView tvMaxVpd = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxVpd == null) {
        break missingId;
      }

      id = R.id.tv_min_co2;
      TextView tvMinCo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMinCo2 == null) {
        break missingId;
      }

      id = R.id.tv_min_humid;
      TextView tvMinHumid = ViewBindings.findChildViewById(rootView, id);
      if (tvMinHumid == null) {
        break missingId;
      }

      id = R.id.tv_min_temp;
      TextView tvMinTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinTemp == null) {
        break missingId;
      }

      id = R.id.tv_min_vpd;
      TextView tvMinVpd = ViewBindings.findChildViewById(rootView, id);
      if (tvMinVpd == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast relies on the layout's root element being a LinearLayout. All child lookups have
      // already passed at this point.
      return new ActivityHawkeyeBinding((LinearLayout) rootView, btnViewAll, cbCo2, cbHumid, cbTemp,
          cbVpd, clCo2, clHumid, clTemp, clVpd, ibAlarm, ibBack, ibSetting, lineChart,
          recyclerGrid, refreshLayout, tvControName, tvMaxCo2, tvMaxHumid, tvMaxTemp, tvMaxVpd,
          tvMinCo2, tvMinHumid, tvMinTemp, tvMinVpd, tvModel, tvTime, view);
    }
    // getResourceName returns the full name, so a missing tv_time reads as
    // "com.cylevan.trolmasterapp:id/tv_time" in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, rather than returning null, makes a layout that lacks one of these ids fail
    // when bind runs instead of at some later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
