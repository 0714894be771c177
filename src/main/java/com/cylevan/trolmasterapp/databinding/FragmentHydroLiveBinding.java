/*
 * Binds the views of R.layout.fragment_hydro_live to typed fields, with a FrameLayout as the root.
 * inflate builds that layout and passes the root to bind, which finds 20 child views by id in
 * field order and throws at the first one that is absent. When all 20 are found, bind passes them
 * and the cast root to the private constructor. The children are ibZoom, scrollview, videoPlay and
 * six groups of TextViews named Co2, Humid, Invisibility, Light, Temp and Vpd. Each group has a
 * bare-named view and a Number view, and every group except Invisibility also has a Unit view.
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

public final class FragmentHydroLiveBinding implements ViewBinding {
  /**
   * Returned by getRoot as FrameLayout, narrowing the View type that ViewBinding declares.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibZoom;

  @NonNull
  public final HorizontalScrollView scrollview;

  /**
   * The bare-named view, its Number view and its Unit view are three separate TextViews, so text
   * set on one does not reach the others.
   */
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
   * Invisibility has no Unit field, unlike the other five groups, so code iterating over the
   * groups cannot assume three views each.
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
   * Typed VideoPlayView from an imported widget package; this binding only finds and exposes it
   * and does no setup on it.
   */
  @NonNull
  public final VideoPlayView videoPlay;

  /**
   * Private, so instances come only from bind; it takes 21 parameters, the root first and then the
   * children in the same order as the lookups.
   */
  private FragmentHydroLiveBinding(@NonNull FrameLayout rootView, @NonNull ImageButton ibZoom,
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
  public static FragmentHydroLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, since attachToParent true requires a
    // parent to call addView on.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHydroLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout parameters here; adding the view is left to the
    // attachToParent check, so bind always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_hydro_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHydroLiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a break leaves it holding the first missing view's id;
    // if tv_light_number is missing, the message names it even when tv_vpd_unit or video_play are
    // missing as well.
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

      // Reached only after all 20 lookups succeed; the cast throws ClassCastException if the root
      // is not a FrameLayout, and since 17 arguments are TextViews, reordering them would still
      // compile but bind fields to the wrong views.
      return new FragmentHydroLiveBinding((FrameLayout) rootView, ibZoom, scrollview, tvCo2,
          tvCo2Number, tvCo2Unit, tvHumid, tvHumidNumber, tvHumidUnit, tvInvisibility,
          tvInvisibilityNumber, tvLight, tvLightNumber, tvLightUnit, tvTemp, tvTempNumber,
          tvTempUnit, tvVpd, tvVpdNumber, tvVpdUnit, videoPlay);
    }
    // The resource name, of the form package:id/entry, goes into the message of a
    // NullPointerException; every missing view raises the same exception type, so callers can tell
    // cases apart only by the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
