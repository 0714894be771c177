/*
 * Binds the fragment_aqua_parameter layout: a LinearLayout root plus thirty-nine required child
 * views. These include six CheckBoxes, six ConstraintLayouts, six max TextViews and six min
 * TextViews whose names share the suffixes Ec, MediumEc, MediumTemp, Moist, Ph and SolutionTemp.
 * The rest are a LineChart, a grid RecyclerView, two buttons and several info text fields. Callers
 * either inflate the layout or pass an existing root to bind. bind looks up each child in a fixed
 * order and constructs the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing id. Fields are assigned once in the private
 * constructor, so a binding never holds a null view.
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

public final class FragmentAquaParameterBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot. bind obtains it by casting the view it is given,
   * not by an id lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnViewAll;

  @NonNull
  public final Button btnViewAllHistory;

  /**
   * The six CheckBox fields are looked up and stored independently. Any link between a checkbox,
   * its cl container, its min and max text fields or the chart is left to the code that uses this
   * binding.
   */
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

  /**
   * Each ConstraintLayout field is typed exactly. The view under its id must therefore be a
   * ConstraintLayout or a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clEc;

  @NonNull
  public final ConstraintLayout clMediumEc;

  @NonNull
  public final ConstraintLayout clMediumTemp;

  @NonNull
  public final ConstraintLayout clMoist;

  @NonNull
  public final ConstraintLayout clPh;

  @NonNull
  public final ConstraintLayout clSolutionTemp;

  /**
   * Declared as plain View, so any widget carrying the line id passes the lookup; view3 is treated
   * the same way.
   */
  @NonNull
  public final View line;

  /**
   * Chart view from the charting library. Its lookup is cast to LineChart on assignment, so a
   * different widget under line_chart fails at that point rather than later.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final RecyclerView recyclerGrid;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationTime;

  /**
   * The max fields come before the min fields in both declaration and lookup order. That order
   * decides which id is reported when several of them are missing.
   */
  @NonNull
  public final TextView tvMaxEc;

  @NonNull
  public final TextView tvMaxMediumEc;

  @NonNull
  public final TextView tvMaxMediumTemp;

  @NonNull
  public final TextView tvMaxMoist;

  @NonNull
  public final TextView tvMaxPh;

  @NonNull
  public final TextView tvMaxSolutionTemp;

  @NonNull
  public final TextView tvMinEc;

  @NonNull
  public final TextView tvMinMediumEc;

  @NonNull
  public final TextView tvMinMediumTemp;

  @NonNull
  public final TextView tvMinMoist;

  @NonNull
  public final TextView tvMinPh;

  @NonNull
  public final TextView tvMinSolutionTemp;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTank;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvVoltage;

  @NonNull
  public final View view3;

  /**
   * One parameter per field, in declaration order, and bind passes its arguments in the same
   * order. Adding a view therefore means keeping a field, a parameter, an assignment, a lookup and
   * an argument in step.
   */
  private FragmentAquaParameterBinding(@NonNull LinearLayout rootView, @NonNull Button btnViewAll,
      @NonNull Button btnViewAllHistory, @NonNull CheckBox cbEc, @NonNull CheckBox cbMediumEc,
      @NonNull CheckBox cbMediumTemp, @NonNull CheckBox cbMoist, @NonNull CheckBox cbPh,
      @NonNull CheckBox cbSolutionTemp, @NonNull ConstraintLayout clEc,
      @NonNull ConstraintLayout clMediumEc, @NonNull ConstraintLayout clMediumTemp,
      @NonNull ConstraintLayout clMoist, @NonNull ConstraintLayout clPh,
      @NonNull ConstraintLayout clSolutionTemp, @NonNull View line, @NonNull LineChart lineChart,
      @NonNull LinearLayout linearLayout2, @NonNull RecyclerView recyclerGrid,
      @NonNull TextView tvDuration, @NonNull TextView tvDurationTime, @NonNull TextView tvMaxEc,
      @NonNull TextView tvMaxMediumEc, @NonNull TextView tvMaxMediumTemp,
      @NonNull TextView tvMaxMoist, @NonNull TextView tvMaxPh, @NonNull TextView tvMaxSolutionTemp,
      @NonNull TextView tvMinEc, @NonNull TextView tvMinMediumEc, @NonNull TextView tvMinMediumTemp,
      @NonNull TextView tvMinMoist, @NonNull TextView tvMinPh, @NonNull TextView tvMinSolutionTemp,
      @NonNull TextView tvModel, @NonNull TextView tvStart, @NonNull TextView tvStartTime,
      @NonNull TextView tvTank, @NonNull TextView tvType, @NonNull TextView tvVoltage,
      @NonNull View view3) {
    this.rootView = rootView;
    this.btnViewAll = btnViewAll;
    this.btnViewAllHistory = btnViewAllHistory;
    this.cbEc = cbEc;
    this.cbMediumEc = cbMediumEc;
    this.cbMediumTemp = cbMediumTemp;
    this.cbMoist = cbMoist;
    this.cbPh = cbPh;
    this.cbSolutionTemp = cbSolutionTemp;
    this.clEc = clEc;
    this.clMediumEc = clMediumEc;
    this.clMediumTemp = clMediumTemp;
    this.clMoist = clMoist;
    this.clPh = clPh;
    this.clSolutionTemp = clSolutionTemp;
    this.line = line;
    this.lineChart = lineChart;
    this.linearLayout2 = linearLayout2;
    this.recyclerGrid = recyclerGrid;
    this.tvDuration = tvDuration;
    this.tvDurationTime = tvDurationTime;
    this.tvMaxEc = tvMaxEc;
    this.tvMaxMediumEc = tvMaxMediumEc;
    this.tvMaxMediumTemp = tvMaxMediumTemp;
    this.tvMaxMoist = tvMaxMoist;
    this.tvMaxPh = tvMaxPh;
    this.tvMaxSolutionTemp = tvMaxSolutionTemp;
    this.tvMinEc = tvMinEc;
    this.tvMinMediumEc = tvMinMediumEc;
    this.tvMinMediumTemp = tvMinMediumTemp;
    this.tvMinMoist = tvMinMoist;
    this.tvMinPh = tvMinPh;
    this.tvMinSolutionTemp = tvMinSolutionTemp;
    this.tvModel = tvModel;
    this.tvStart = tvStart;
    this.tvStartTime = tvStartTime;
    this.tvTank = tvTank;
    this.tvType = tvType;
    this.tvVoltage = tvVoltage;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAquaParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root then gets no layout params until something adds it to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAquaParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // parent but still return the layout's own root. Attaching is done by hand below, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_aqua_parameter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAquaParameterBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Example of the break order: if btn_view_all is found but cb_ec and view3 are both absent,
      // the break at cb_ec happens first. The error names cb_ec, and view3 is never looked up.
      id = R.id.btn_view_all;
      Button btnViewAll = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAll == null) {
        break missingId;
      }

      id = R.id.btn_view_all_history;
      Button btnViewAllHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnViewAllHistory == null) {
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

      id = R.id.cl_ec;
      ConstraintLayout clEc = ViewBindings.findChildViewById(rootView, id);
      if (clEc == null) {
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

      id = R.id.cl_ph;
      ConstraintLayout clPh = ViewBindings.findChildViewById(rootView, id);
      if (clPh == null) {
        break missingId;
      }

      id = R.id.cl_solution_temp;
      ConstraintLayout clSolutionTemp = ViewBindings.findChildViewById(rootView, id);
      if (clSolutionTemp == null) {
        break missingId;
      }

      // A plain View lookup only fails when no view has this id, never because of the widget's
      // class.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // findChildViewById is generic. The LineChart type comes from this assignment, which is
      // where a wrong widget type would throw.
      id = R.id.line_chart;
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      // Stored next to the root LinearLayout. bind gets the root by cast and this view by id
      // lookup.
      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      // The grid list is a plain RecyclerView. Its adapter and layout manager are not set here.
      id = R.id.recycler_grid;
      RecyclerView recyclerGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGrid == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_time;
      TextView tvDurationTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationTime == null) {
        break missingId;
      }

      id = R.id.tv_max_ec;
      TextView tvMaxEc = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxEc == null) {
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

      id = R.id.tv_max_ph;
      TextView tvMaxPh = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxPh == null) {
        break missingId;
      }

      id = R.id.tv_max_solution_temp;
      TextView tvMaxSolutionTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSolutionTemp == null) {
        break missingId;
      }

      id = R.id.tv_min_ec;
      TextView tvMinEc = ViewBindings.findChildViewById(rootView, id);
      if (tvMinEc == null) {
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

      id = R.id.tv_min_ph;
      TextView tvMinPh = ViewBindings.findChildViewById(rootView, id);
      if (tvMinPh == null) {
        break missingId;
      }

      id = R.id.tv_min_solution_temp;
      TextView tvMinSolutionTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvMinSolutionTemp == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = ViewBindings.findChildViewById(rootView, id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_tank;
      TextView tvTank = ViewBindings.findChildViewById(rootView, id);
      if (tvTank == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_voltage;
      TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvVoltage == null) {
        break missingId;
      }

      // The last lookup, so view3 is reported missing only when all thirty-eight earlier views
      // were found.
      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list exactly. Many arguments share
      // the TextView type, so a swap would still compile and bind the wrong fields. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      return new FragmentAquaParameterBinding((LinearLayout) rootView, btnViewAll,
          btnViewAllHistory, cbEc, cbMediumEc, cbMediumTemp, cbMoist, cbPh, cbSolutionTemp, clEc,
          clMediumEc, clMediumTemp, clMoist, clPh, clSolutionTemp, line, lineChart, linearLayout2,
          recyclerGrid, tvDuration, tvDurationTime, tvMaxEc, tvMaxMediumEc, tvMaxMediumTemp,
          tvMaxMoist, tvMaxPh, tvMaxSolutionTemp, tvMinEc, tvMinMediumEc, tvMinMediumTemp,
          tvMinMoist, tvMinPh, tvMinSolutionTemp, tvModel, tvStart, tvStartTime, tvTank, tvType,
          tvVoltage, view3);
    }
    // Reached only after a break, so id holds the first id whose lookup returned null, turned into
    // its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
