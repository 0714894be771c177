/*
 * Binds the activity_tent_parameter_vpd_chart layout to its LinearLayout root, one ImageButton and
 * three RecyclerViews. inflate builds the layout and then calls bind. bind finds each child by ID
 * under the root and constructs the instance only when all four exist.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * All four child fields and the root are non-null and fixed once bind returns.
 */
public final class ActivityTentParameterVpdChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RecyclerView recyHumid;

  @NonNull
  public final RecyclerView recyTemp;

  @NonNull
  public final RecyclerView recyVpd;

  private ActivityTentParameterVpdChartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBack, @NonNull RecyclerView recyHumid, @NonNull RecyclerView recyTemp,
      @NonNull RecyclerView recyVpd) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.recyHumid = recyHumid;
    this.recyTemp = recyTemp;
    this.recyVpd = recyVpd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTentParameterVpdChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTentParameterVpdChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that the returned View is this layout's root; the parent, if given,
    // only supplies LayoutParams, and the optional addView follows.
    View root = inflater.inflate(R.layout.activity_tent_parameter_vpd_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTentParameterVpdChartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null from any lookup exits this block with id holding that view's ID.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.recy_humid;
      RecyclerView recyHumid = ViewBindings.findChildViewById(rootView, id);
      if (recyHumid == null) {
        break missingId;
      }

      id = R.id.recy_temp;
      RecyclerView recyTemp = ViewBindings.findChildViewById(rootView, id);
      if (recyTemp == null) {
        break missingId;
      }

      id = R.id.recy_vpd;
      RecyclerView recyVpd = ViewBindings.findChildViewById(rootView, id);
      if (recyVpd == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityTentParameterVpdChartBinding((LinearLayout) rootView, ibBack, recyHumid,
          recyTemp, recyVpd);
    }
    // The exception names only the first missing view in lookup order, as a package:type/entry
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
