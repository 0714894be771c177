/*
 * Wraps the popu_hydro_pro_historical_chart layout in final, typed references to its root
 * LinearLayout, a Button btnCancel and three LinearLayouts. bind finds the four children in a
 * fixed order and builds the instance only if none is missing. Both inflate overloads delegate to
 * bind, so every path yields either a fully filled binding or an exception.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class PopuHydroProHistoricalChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final LinearLayout llMediumEc;

  @NonNull
  public final LinearLayout llMediumMoist;

  @NonNull
  public final LinearLayout llMediumTemp;

  private PopuHydroProHistoricalChartBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnCancel, @NonNull LinearLayout llMediumEc,
      @NonNull LinearLayout llMediumMoist, @NonNull LinearLayout llMediumTemp) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.llMediumEc = llMediumEc;
    this.llMediumMoist = llMediumMoist;
    this.llMediumTemp = llMediumTemp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuHydroProHistoricalChartBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and has no container layout params until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuHydroProHistoricalChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when
    // parent is non-null. Attaching, if requested, follows as a separate addView.
    View root = inflater.inflate(R.layout.popu_hydro_pro_historical_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuHydroProHistoricalChartBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run btn_cancel, then ll_medium_ec, ll_medium_moist and ll_medium_temp. For example,
    // with ll_medium_moist missing, the first two succeed, the exception names ll_medium_moist,
    // and ll_medium_temp is never searched.
    missingId: {
      id = R.id.btn_cancel;
      // findChildViewById takes its type from the assignment. A child with this id but an
      // incompatible class therefore throws ClassCastException here rather than returning null.
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.ll_medium_ec;
      LinearLayout llMediumEc = ViewBindings.findChildViewById(rootView, id);
      if (llMediumEc == null) {
        break missingId;
      }

      id = R.id.ll_medium_moist;
      LinearLayout llMediumMoist = ViewBindings.findChildViewById(rootView, id);
      if (llMediumMoist == null) {
        break missingId;
      }

      id = R.id.ll_medium_temp;
      LinearLayout llMediumTemp = ViewBindings.findChildViewById(rootView, id);
      if (llMediumTemp == null) {
        break missingId;
      }

      return new PopuHydroProHistoricalChartBinding((LinearLayout) rootView, btnCancel, llMediumEc,
          llMediumMoist, llMediumTemp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
