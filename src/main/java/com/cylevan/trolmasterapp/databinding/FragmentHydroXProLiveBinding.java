/*
 * Holds direct references to the twenty required child views of the fragment_hydro_x_pro_live
 * layout, whose root is a FrameLayout. Most of these are TextViews grouped by name into a base
 * view, a Number view and a Unit view; the invisibility group has no Unit view. Alongside them sit
 * a zoom button, a HorizontalScrollView and a VideoPlayView. Either inflate builds the layout and
 * hands its root to bind, or bind is called on an existing root. bind resolves every id in a fixed
 * order and throws at the first one not found, so an instance exists only when all twenty views
 * are present.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.galsania.avlib.widget.VideoPlayView;

public final class FragmentHydroXProLiveBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot. bind fills it by casting its argument, so the
   * layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibZoom;

  @NonNull
  public final HorizontalScrollView scrollview;

  @NonNull
  public final TextView tvCo2;

  @NonNull
  public final TextView tvCo2Number;

  @NonNull
  public final TextView tvCo2Unit;

  @NonNull
  public final TextView tvHumid;

  @NonNull
  public final TextView tvHumidNumber;

  @NonNull
  public final TextView tvHumidUnit;

  /**
   * This group has only a label and a number view. Unlike the CO2, humidity, light, temperature
   * and VPD groups, no unit view is bound for it.
   */
  @NonNull
  public final TextView tvInvisibility;

  @NonNull
  public final TextView tvInvisibilityNumber;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvLightNumber;

  @NonNull
  public final TextView tvLightUnit;

  @NonNull
  public final TextView tvTemp;

  @NonNull
  public final TextView tvTempNumber;

  @NonNull
  public final TextView tvTempUnit;

  @NonNull
  public final TextView tvVpd;

  @NonNull
  public final TextView tvVpdNumber;

  @NonNull
  public final TextView tvVpdUnit;

  /**
   * The lookup in bind is generic and is cast on assignment. A view of another type under the
   * video_play id therefore throws ClassCastException rather than being stored.
   */
  @NonNull
  public final VideoPlayView videoPlay;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private FragmentHydroXProLiveBinding(@NonNull FrameLayout rootView, @NonNull ImageButton ibZoom,
      @NonNull HorizontalScrollView scrollview, @NonNull TextView tvCo2,
      @NonNull TextView tvCo2Number, @NonNull TextView tvCo2Unit, @NonNull TextView tvHumid,
      @NonNull TextView tvHumidNumber, @NonNull TextView tvHumidUnit,
      @NonNull TextView tvInvisibility, @NonNull TextView tvInvisibilityNumber,
      @NonNull TextView tvLight, @NonNull TextView tvLightNumber, @NonNull TextView tvLightUnit,
      @NonNull TextView tvTemp, @NonNull TextView tvTempNumber, @NonNull TextView tvTempUnit,
      @NonNull TextView tvVpd, @NonNull TextView tvVpdNumber, @NonNull TextView tvVpdUnit,
      @NonNull VideoPlayView videoPlay) {
    this.rootView = rootView;
    this.ibZoom = ibZoom;
    this.scrollview = scrollview;
    this.tvCo2 = tvCo2;
    this.tvCo2Number = tvCo2Number;
    this.tvCo2Unit = tvCo2Unit;
    this.tvHumid = tvHumid;
    this.tvHumidNumber = tvHumidNumber;
    this.tvHumidUnit = tvHumidUnit;
    this.tvInvisibility = tvInvisibility;
    this.tvInvisibilityNumber = tvInvisibilityNumber;
    this.tvLight = tvLight;
    this.tvLightNumber = tvLightNumber;
    this.tvLightUnit = tvLightUnit;
    this.tvTemp = tvTemp;
    this.tvTempNumber = tvTempNumber;
    this.tvTempUnit = tvTempUnit;
    this.tvVpd = tvVpd;
    this.tvVpdNumber = tvVpdNumber;
    this.tvVpdUnit = tvVpdUnit;
    this.videoPlay = videoPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHydroXProLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHydroXProLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach here, so it returns the inflated root itself rather
    // than the parent. Attaching happens by hand below, while parent is still used to build the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_hydro_x_pro_live, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHydroXProLiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break from any failed lookup jumps past this block to the exception below. Returning from
    // inside the block is the only way to skip that exception.
    missingId: {
      id = R.id.ib_zoom;
      ImageButton ibZoom = ViewBindings.findChildViewById(rootView, id);
      if (ibZoom == null) {
        break missingId;
      }

      id = R.id.scrollview;
      HorizontalScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.tv_co2;
      TextView tvCo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCo2 == null) {
        break missingId;
      }

      id = R.id.tv_co2_number;
      TextView tvCo2Number = ViewBindings.findChildViewById(rootView, id);
      if (tvCo2Number == null) {
        break missingId;
      }

      id = R.id.tv_co2_unit;
      TextView tvCo2Unit = ViewBindings.findChildViewById(rootView, id);
      if (tvCo2Unit == null) {
        break missingId;
      }

      id = R.id.tv_humid;
      TextView tvHumid = ViewBindings.findChildViewById(rootView, id);
      if (tvHumid == null) {
        break missingId;
      }

      id = R.id.tv_humid_number;
      TextView tvHumidNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidNumber == null) {
        break missingId;
      }

      id = R.id.tv_humid_unit;
      TextView tvHumidUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvHumidUnit == null) {
        break missingId;
      }

      id = R.id.tv_invisibility;
      TextView tvInvisibility = ViewBindings.findChildViewById(rootView, id);
      if (tvInvisibility == null) {
        break missingId;
      }

      id = R.id.tv_invisibility_number;
      TextView tvInvisibilityNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvInvisibilityNumber == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = ViewBindings.findChildViewById(rootView, id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_light_number;
      TextView tvLightNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLightNumber == null) {
        break missingId;
      }

      id = R.id.tv_light_unit;
      TextView tvLightUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvLightUnit == null) {
        break missingId;
      }

      id = R.id.tv_temp;
      TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvTemp == null) {
        break missingId;
      }

      id = R.id.tv_temp_number;
      TextView tvTempNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvTempNumber == null) {
        break missingId;
      }

      id = R.id.tv_temp_unit;
      TextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTempUnit == null) {
        break missingId;
      }

      id = R.id.tv_vpd;
      TextView tvVpd = ViewBindings.findChildViewById(rootView, id);
      if (tvVpd == null) {
        break missingId;
      }

      id = R.id.tv_vpd_number;
      TextView tvVpdNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvVpdNumber == null) {
        break missingId;
      }

      id = R.id.tv_vpd_unit;
      TextView tvVpdUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvVpdUnit == null) {
        break missingId;
      }

      id = R.id.video_play;
      VideoPlayView videoPlay = ViewBindings.findChildViewById(rootView, id);
      if (videoPlay == null) {
        break missingId;
      }

      // All twenty lookups succeeded. The cast to FrameLayout throws ClassCastException if
      // rootView has another type.
      return new FragmentHydroXProLiveBinding((FrameLayout) rootView, ibZoom, scrollview, tvCo2,
          tvCo2Number, tvCo2Unit, tvHumid, tvHumidNumber, tvHumidUnit, tvInvisibility,
          tvInvisibilityNumber, tvLight, tvLightNumber, tvLightUnit, tvTemp, tvTempNumber,
          tvTempUnit, tvVpd, tvVpdNumber, tvVpdUnit, videoPlay);
    }
    // The checks run in a fixed order and stop at the first null, so id holds that first missing
    // id. For example, with tv_co2 present but tv_co2_number absent, the message names
    // tv_co2_number, and later ids such as video_play are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
