/*
 * Binds the indoor VPD chart screen, giving typed access to its back button and three
 * RecyclerViews for humidity, temperature and VPD. The inflate overloads produce the view tree and
 * hand it to bind. bind fetches the four views by id and throws a NullPointerException naming the
 * first one it cannot find. Otherwise it builds the instance, whose fields are then all non-null.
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

public final class ActivityGreenHouseParameterIndoorVpdchartBinding implements ViewBinding {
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

  private ActivityGreenHouseParameterIndoorVpdchartBinding(@NonNull LinearLayout rootView,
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
  public static ActivityGreenHouseParameterIndoorVpdchartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenHouseParameterIndoorVpdchartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is forced to false in this call, so the single addView below is the only
    // place the root is attached; parent may be null when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_green_house_parameter_indoor_vpdchart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreenHouseParameterIndoorVpdchartBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // ib_back is checked first, so a layout lacking both it and a list reports ib_back.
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new ActivityGreenHouseParameterIndoorVpdchartBinding((LinearLayout) rootView, ibBack,
          recyHumid, recyTemp, recyVpd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
