/*
 * Binds the layout activity_hydro_parameter_vpdchart to a back ImageButton and three
 * RecyclerViews, for humidity, temperature and VPD. The inflate overloads load the layout
 * unattached, optionally add it to a parent, and hand the root to bind. bind finds each child by
 * id and builds the instance only when all four exist; otherwise it throws a NullPointerException
 * that names the first id not found.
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

public final class ActivityHydroParameterVpdchartBinding implements ViewBinding {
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

  /**
   * Private, so only bind creates instances, and it does so only after all four lookups succeed.
   */
  private ActivityHydroParameterVpdchartBinding(@NonNull LinearLayout rootView,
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
  public static ActivityHydroParameterVpdchartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroParameterVpdchartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself, which bind needs, while
    // the parent can still shape its layout params.
    View root = inflater.inflate(R.layout.activity_hydro_parameter_vpdchart, parent, false);
    if (attachToParent) {
      // If this is true, parent must be non-null, or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroParameterVpdchartBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in the order ib_back, recy_humid, recy_temp, recy_vpd. If both recy_humid and
    // recy_vpd are absent, only recy_humid is reported.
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

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new ActivityHydroParameterVpdchartBinding((LinearLayout) rootView, ibBack, recyHumid,
          recyTemp, recyVpd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
