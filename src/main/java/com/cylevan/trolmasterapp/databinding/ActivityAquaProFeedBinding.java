/*
 * Holds typed references to the views of the activity_aqua_pro_feed layout: a LinearLayout root
 * with two check boxes, two image buttons, a CombinedChart and a text view. Both inflate overloads
 * build the view tree and pass it to bind. bind resolves every field once, and either returns the
 * finished binding or throws a NullPointerException naming the first absent view.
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

public final class ActivityAquaProFeedBinding implements ViewBinding {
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

  @NonNull
  public final CombinedChart lineChart;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null before calling this.
   */
  private ActivityAquaProFeedBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbLast,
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

  /**
   * Overrides ViewBinding.getRoot with the narrower LinearLayout return type, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAquaProFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaProFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, and parent
    // still supplies layout params. If attachToParent is true and parent is null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_aqua_pro_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAquaProFeedBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one breaks out with its id.
    int id;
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

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityAquaProFeedBinding((LinearLayout) rootView, cbLast, cbNow, ibBack,
          ibInitial, lineChart, tvName);
    }
    // For example, if cb_last and cb_now are found but ib_back is not, id still holds R.id.ib_back
    // here, and the message ends with a name of the form package:id/ib_back.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
