/*
 * Binds the views of the fragment_hydro_x_pro_parameter layout to typed final fields, so callers
 * can reach them without their own lookups. Control runs from inflate to bind to the private
 * constructor. inflate builds the view tree from the layout, bind finds each required child by id
 * in a fixed order, and the constructor only stores what bind found. A binding exists only when
 * all forty-one child views are present; otherwise bind throws before any instance is created.
 * Instances hold nothing but these view references, each set once and never reassigned.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.calendar.parameter.ParameterCalendarView;

/**
 * Implements ViewBinding so that code knowing only the interface can still reach the root through
 * getRoot.
 */
public final class FragmentHydroXProParameterBinding implements ViewBinding {
  /**
   * Top view of the inflated layout. It is private and exposed only through getRoot. Because bind
   * casts it to LinearLayout, the layout's root element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is found by id under rootView in bind. None is null once a binding
   * exists, since bind throws rather than storing a missing view.
   */
  @NonNull
  public final Button btnReminder;

  @NonNull
  public final Button btnViewAll;

  /**
   * Looked up as ParameterCalendarView. A view of another class at calendar_view fails with a
   * ClassCastException inside bind, not with the missing-view error.
   */
  @NonNull
  public final ParameterCalendarView calendarView;

  /**
   * These eight checkboxes share suffixes (Co2, Humid, Light, MediumEc, MediumTemp, Moist, Temp,
   * Vpd) with the eight ConstraintLayouts and the eight min and max TextViews below. That grouping
   * exists only in the names and in bind's lookup order, not in any shared structure.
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
  public final CheckBox cbTemp;

  @NonNull
  public final CheckBox cbVpd;

  /**
   * Containers for the same eight suffixes. bind looks them up right after the checkboxes and
   * before the chart.
   */
  @NonNull
  public final ConstraintLayout clCo2;

  @NonNull
  public final ConstraintLayout clHumid;

  @NonNull
  public final ConstraintLayout clLight;

  @NonNull
  public final ConstraintLayout clMediumEc;

  @NonNull
  public final ConstraintLayout clMediumTemp;

  @NonNull
  public final ConstraintLayout clMoist;

  @NonNull
  public final ConstraintLayout clTemp;

  @NonNull
  public final ConstraintLayout clVpd;

  /**
   * Held only as a reference; this class puts no data or settings on the chart.
   */
  @NonNull
  public final LineChart lineChart;

  /**
   * Only the reference is kept here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerGrid;

  @NonNull
  public final TextView tvDay;

  /**
   * The max text views follow the same eight-suffix order as the checkboxes. The min text views
   * start right after tvMaxVpd in the same order.
   */
  @NonNull
  public final TextView tvMaxCo2;

  @NonNull
  public final TextView tvMaxHumid;

  @NonNull
  public final TextView tvMaxLight;

  @NonNull
  public final TextView tvMaxMediumEc;

  @NonNull
  public final TextView tvMaxMediumTemp;

  @NonNull
  public final TextView tvMaxMoist;

  @NonNull
  public final TextView tvMaxTemp;

  @NonNull
  public final TextView tvMaxVpd;

  @NonNull
  public final TextView tvMinCo2;

  @NonNull
  public final TextView tvMinHumid;

  @NonNull
  public final TextView tvMinLight;

  @NonNull
  public final TextView tvMinMediumEc;

  @NonNull
  public final TextView tvMinMediumTemp;

  @NonNull
  public final TextView tvMinMoist;

  @NonNull
  public final TextView tvMinTemp;

  @NonNull
  public final TextView tvMinVpd;

  /**
   * tvModel, tvTime and tvWeek are the last three lookups, so a layout missing only one of them
   * fails bind after every earlier view has already been found.
   */
  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  /**
   * Private so that each instance comes through bind, which has already checked that every
   * argument is non-null; the constructor itself checks nothing.
   */
  private FragmentHydroXProParameterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnReminder, @NonNull Button btnViewAll,
      @NonNull ParameterCalendarView calendarView, @NonNull CheckBox cbCo2,
      @NonNull CheckBox cbHumid, @NonNull CheckBox cbLight, @NonNull CheckBox cbMediumEc,
      @NonNull CheckBox cbMediumTemp, @NonNull CheckBox cbMoist, @NonNull CheckBox cbTemp,
      @NonNull CheckBox cbVpd, @NonNull ConstraintLayout clCo2, @NonNull ConstraintLayout clHumid,
      @NonNull ConstraintLayout clLight, @NonNull ConstraintLayout clMediumEc,
      @NonNull ConstraintLayout clMediumTemp, @NonNull ConstraintLayout clMoist,
      @NonNull ConstraintLayout clTemp, @NonNull ConstraintLayout clVpd,
      @NonNull LineChart lineChart, @NonNull RecyclerView recyclerGrid, @NonNull TextView tvDay,
      @NonNull TextView tvMaxCo2, @NonNull TextView tvMaxHumid, @NonNull TextView tvMaxLight,
      @NonNull TextView tvMaxMediumEc, @NonNull TextView tvMaxMediumTemp,
      @NonNull TextView tvMaxMoist, @NonNull TextView tvMaxTemp, @NonNull TextView tvMaxVpd,
      @NonNull TextView tvMinCo2, @NonNull TextView tvMinHumid, @NonNull TextView tvMinLight,
      @NonNull TextView tvMinMediumEc, @NonNull TextView tvMinMediumTemp,
      @NonNull TextView tvMinMoist, @NonNull TextView tvMinTemp, @NonNull TextView tvMinVpd,
      @NonNull TextView tvModel, @NonNull TextView tvTime, @NonNull TextView tvWeek) {
    this.rootView = rootView;
    this.btnReminder = btnReminder;
    this.btnViewAll = btnViewAll;
    this.calendarView = calendarView;
    this.cbCo2 = cbCo2;
    this.cbHumid = cbHumid;
    this.cbLight = cbLight;
    this.cbMediumEc = cbMediumEc;
    this.cbMediumTemp = cbMediumTemp;
    this.cbMoist = cbMoist;
    this.cbTemp = cbTemp;
    this.cbVpd = cbVpd;
    this.clCo2 = clCo2;
    this.clHumid = clHumid;
    this.clLight = clLight;
    this.clMediumEc = clMediumEc;
    this.clMediumTemp = clMediumTemp;
    this.clMoist = clMoist;
    this.clTemp = clTemp;
    this.clVpd = clVpd;
    this.lineChart = lineChart;
    this.recyclerGrid = recyclerGrid;
    this.tvDay = tvDay;
    this.tvMaxCo2 = tvMaxCo2;
    this.tvMaxHumid = tvMaxHumid;
    this.tvMaxLight = tvMaxLight;
    this.tvMaxMediumEc = tvMaxMediumEc;
    this.tvMaxMediumTemp = tvMaxMediumTemp;
    this.tvMaxMoist = tvMaxMoist;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMaxVpd = tvMaxVpd;
    this.tvMinCo2 = tvMinCo2;
    this.tvMinHumid = tvMinHumid;
    this.tvMinLight = tvMinLight;
    this.tvMinMediumEc = tvMinMediumEc;
    this.tvMinMediumTemp = tvMinMediumTemp;
    this.tvMinMoist = tvMinMoist;
    this.tvMinTemp = tvMinTemp;
    this.tvMinVpd = tvMinVpd;
    this.tvModel = tvModel;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  /**
   * Returns the LinearLayout passed to the constructor, the same object on every call, as the root
   * required by ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). The tree gets no parent, so the root's
   * parent-dependent layout attributes are not resolved, and the caller must add getRoot to a
   * container itself.
   */
  @NonNull
  public static FragmentHydroXProParameterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHydroXProParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build the root's layout parameters
    // from the parent's type without attaching the root yet; attaching is left to the step below.
    View root = inflater.inflate(R.layout.fragment_hydro_x_pro_parameter, parent, false);
    // addView runs only when attachToParent is true, and then parent must be non-null. With a null
    // parent this line throws a NullPointerException before bind is reached.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs whether or not the root was attached. With attachToParent true, a missing view
    // therefore throws after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout, not only trees from inflate. It finds every required
   * child in the listed order and passes them all to the constructor.
   */
  @NonNull
  public static FragmentHydroXProParameterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    missingId: {
      // id is set before each lookup so that at a break it still holds the id just tried; none of
      // the later lookups run.
      id = R.id.btn_reminder;
      // The same three steps repeat for all 41 views: set id, look the view up, break on null.
      Button btnReminder = ViewBindings.findChildViewById(rootView, id);
      if (btnReminder == null) {
        break missingId;
      }

      id = R.id.btn_view_all;
      Button btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
        break missingId;
      }

      id = R.id.calendar_view;
      ParameterCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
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

      id = R.id.cl_light;
      ConstraintLayout clLight = ViewBindings.findChildViewById(rootView, id);
      if (clLight == null) {
        break missingId;
      }

      id = R.id.cl_medium_ec;
      ConstraintLayout clMediumEc = ViewBindings.findChildViewById(rootView, id);
      if (clMediumEc == null) {
        break missingId;
      }

      id = R.id.cl_medium_temp;
      ConstraintLayout clMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (clMediumTemp == null) {
        break missingId;
      }

      id = R.id.cl_moist;
      ConstraintLayout clMoist = ViewBindings.findChildViewById(rootView, id);
      if (clMoist == null) {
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

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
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

      id = R.id.tv_max_light;
      TextView tvMaxLight = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxLight == null) {
        break missingId;
      }

      id = R.id.tv_max_medium_ec;
      TextView tvMaxMediumEc = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMediumEc == null) {
        break missingId;
      }

      id = R.id.tv_max_medium_temp;
      TextView tvMaxMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMediumTemp == null) {
        break missingId;
      }

      id = R.id.tv_max_moist;
      TextView tvMaxMoist = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMoist == null) {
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

      id = R.id.tv_min_light;
      TextView tvMinLight = ViewBindings.findChildViewById(rootView, id);
      if (tvMinLight == null) {
        break missingId;
      }

      id = R.id.tv_min_medium_ec;
      TextView tvMinMediumEc = ViewBindings.findChildViewById(rootView, id);
      if (tvMinMediumEc == null) {
        break missingId;
      }

      id = R.id.tv_min_medium_temp;
      TextView tvMinMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinMediumTemp == null) {
        break missingId;
      }

      id = R.id.tv_min_moist;
      TextView tvMinMoist = ViewBindings.findChildViewById(rootView, id);
      if (tvMinMoist == null) {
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

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // Reached only when all 41 lookups found a view. The cast to LinearLayout happens only here,
      // so a root of another type fails with a ClassCastException after every child was found.
      return new FragmentHydroXProParameterBinding((LinearLayout) rootView, btnReminder, btnViewAll,
          calendarView, cbCo2, cbHumid, cbLight, cbMediumEc, cbMediumTemp, cbMoist, cbTemp, cbVpd,
          clCo2, clHumid, clLight, clMediumEc, clMediumTemp, clMoist, clTemp, clVpd, lineChart,
          recyclerGrid, tvDay, tvMaxCo2, tvMaxHumid, tvMaxLight, tvMaxMediumEc, tvMaxMediumTemp,
          tvMaxMoist, tvMaxTemp, tvMaxVpd, tvMinCo2, tvMinHumid, tvMinLight, tvMinMediumEc,
          tvMinMediumTemp, tvMinMoist, tvMinTemp, tvMinVpd, tvModel, tvTime, tvWeek);
    }
    // Turns the numeric id into its full resource name, so the message names the view instead of a
    // raw number. When several views are missing, only the earliest in lookup order is named: with
    // btn_reminder and tv_week both absent, the message cites btn_reminder.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning, so a caller never receives a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
