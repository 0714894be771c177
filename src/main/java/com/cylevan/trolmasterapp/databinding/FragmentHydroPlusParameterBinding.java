/*
 * Binds the fragment_hydro_plus_parameter layout, whose root is a LinearLayout, to typed final
 * fields. The fields are a button, a LineChart, a RecyclerView, and a matched set of views for
 * each reading. Both inflate overloads inflate the layout and pass the root to bind. bind resolves
 * all twenty-three children in a fixed order, and either constructs the instance or throws
 * NullPointerException naming the first absent id. The object keeps only these references, and
 * getRoot returns the root LinearLayout.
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

public final class FragmentHydroPlusParameterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnViewAll;

  /**
   * The five CheckBox, five ConstraintLayout, five tvMax and five tvMin fields form parallel sets
   * for Co2, Humid, Light, Temp and Vpd. Each set has exactly one view per reading.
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
  public final ConstraintLayout clCo2;

  @NonNull
  public final ConstraintLayout clHumid;

  @NonNull
  public final ConstraintLayout clLight;

  @NonNull
  public final ConstraintLayout clTemp;

  @NonNull
  public final ConstraintLayout clVpd;

  /**
   * LineChart comes from the charting library imported above and is bound like any other view.
   */
  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final RecyclerView recyclerGrid;

  @NonNull
  public final TextView tvMaxCo2;

  @NonNull
  public final TextView tvMaxHumid;

  @NonNull
  public final TextView tvMaxLight;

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
  public final TextView tvMinTemp;

  @NonNull
  public final TextView tvMinVpd;

  /**
   * Private; only bind calls it, after confirming that all twenty-three views are non-null. The
   * body stores each reference unchanged.
   */
  private FragmentHydroPlusParameterBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnViewAll, @NonNull CheckBox cbCo2, @NonNull CheckBox cbHumid,
      @NonNull CheckBox cbLight, @NonNull CheckBox cbTemp, @NonNull CheckBox cbVpd,
      @NonNull ConstraintLayout clCo2, @NonNull ConstraintLayout clHumid,
      @NonNull ConstraintLayout clLight, @NonNull ConstraintLayout clTemp,
      @NonNull ConstraintLayout clVpd, @NonNull LineChart lineChart,
      @NonNull RecyclerView recyclerGrid, @NonNull TextView tvMaxCo2, @NonNull TextView tvMaxHumid,
      @NonNull TextView tvMaxLight, @NonNull TextView tvMaxTemp, @NonNull TextView tvMaxVpd,
      @NonNull TextView tvMinCo2, @NonNull TextView tvMinHumid, @NonNull TextView tvMinLight,
      @NonNull TextView tvMinTemp, @NonNull TextView tvMinVpd) {
    this.rootView = rootView;
    this.btnViewAll = btnViewAll;
    this.cbCo2 = cbCo2;
    this.cbHumid = cbHumid;
    this.cbLight = cbLight;
    this.cbTemp = cbTemp;
    this.cbVpd = cbVpd;
    this.clCo2 = clCo2;
    this.clHumid = clHumid;
    this.clLight = clLight;
    this.clTemp = clTemp;
    this.clVpd = clVpd;
    this.lineChart = lineChart;
    this.recyclerGrid = recyclerGrid;
    this.tvMaxCo2 = tvMaxCo2;
    this.tvMaxHumid = tvMaxHumid;
    this.tvMaxLight = tvMaxLight;
    this.tvMaxTemp = tvMaxTemp;
    this.tvMaxVpd = tvMaxVpd;
    this.tvMinCo2 = tvMinCo2;
    this.tvMinHumid = tvMinHumid;
    this.tvMinLight = tvMinLight;
    this.tvMinTemp = tvMinTemp;
    this.tvMinVpd = tvMinVpd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHydroPlusParameterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root carries no
    // container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHydroPlusParameterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so inflate returns the layout's root and not the parent.
    // Giving parent still lets the inflater derive layout params for that parent type.
    View root = inflater.inflate(R.layout.fragment_hydro_plus_parameter, parent, false);
    // Attaching is done by hand, so a true attachToParent needs a non-null parent for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView. If a view is missing, the exception leaves the
    // root already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHydroPlusParameterBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // Lookups run in the order listed, and id always holds the one most recently tried. For
    // example, if every view up to line_chart is present but recycler_grid is absent, the break
    // leaves id equal to R.id.recycler_grid.
    missingId: {
      id = R.id.btn_view_all;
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
      // A view of another class under line_chart fails with ClassCastException at this assignment,
      // not with the missing-view exception below.
      LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.recycler_grid;
      RecyclerView recyclerGrid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerGrid == null) {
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

      // Runs only after all twenty-three lookups passed.
      return new FragmentHydroPlusParameterBinding((LinearLayout) rootView, btnViewAll, cbCo2,
          cbHumid, cbLight, cbTemp, cbVpd, clCo2, clHumid, clLight, clTemp, clVpd, lineChart,
          recyclerGrid, tvMaxCo2, tvMaxHumid, tvMaxLight, tvMaxTemp, tvMaxVpd, tvMinCo2, tvMinHumid,
          tvMinLight, tvMinTemp, tvMinVpd);
    }
    // getResourceName gives the package:type/entry name of the failed id, for example one ending
    // in id/recycler_grid, which turns the bare integer into a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends binding here. The caller receives no object with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
