/*
 * Binds the views of the activity_aqua_plus_feed layout, which includes an MPAndroidChart
 * CombinedChart, to typed fields. The inflate overloads build the tree and pass it to bind. bind
 * checks six IDs in order and either returns a complete binding or throws naming the first absent
 * view.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.CombinedChart;
import com.cylevan.trolmasterapp.R;

public final class ActivityAquaPlusFeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbLast;

  @NonNull
  public final CheckBox cbNow;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibInitial;

  /**
   * Typed as CombinedChart even though the field and ID are named line_chart; the view in the
   * layout must be a CombinedChart or a subclass of it.
   */
  @NonNull
  public final CombinedChart lineChart;

  @NonNull
  public final TextView tvName;

  private ActivityAquaPlusFeedBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbLast,
      @NonNull CheckBox cbNow, @NonNull ImageButton ibBack, @NonNull ImageButton ibInitial,
      @NonNull CombinedChart lineChart, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbLast = cbLast;
    this.cbNow = cbNow;
    this.ibBack = ibBack;
    this.ibInitial = ibInitial;
    this.lineChart = lineChart;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAquaPlusFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaPlusFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately after inflation, so when attachToParent is true the root is
    // added to a parent that must not be null.
    View root = inflater.inflate(R.layout.activity_aqua_plus_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAquaPlusFeedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first one missing is reported below.
    int id;
    // Each failed lookup breaks out with id set to that view's ID. Given a tree missing both
    // cb_now and tv_name, the search stops at cb_now and only cb_now is reported.
    missingId: {
      id = R.id.cb_last;
      CheckBox cbLast = ViewBindings.findChildViewById(rootView, id);
      if (cbLast == null) {
        break missingId;
      }

      id = R.id.cb_now;
      CheckBox cbNow = ViewBindings.findChildViewById(rootView, id);
      if (cbNow == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_initial;
      ImageButton ibInitial = ViewBindings.findChildViewById(rootView, id);
      if (ibInitial == null) {
        break missingId;
      }

      id = R.id.line_chart;
      CombinedChart lineChart = ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityAquaPlusFeedBinding((LinearLayout) rootView, cbLast, cbNow, ibBack,
          ibInitial, lineChart, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
