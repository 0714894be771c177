/*
 * Binds the views of the fragment_hydro_plus_live layout to typed final fields, so callers reach
 * each child without doing their own lookups. Both inflate overloads build the view tree and pass
 * it to bind. bind looks up every required child in a fixed order. It then either builds an
 * instance through the private constructor or throws, naming the first view that is absent. A
 * built instance only holds references, and getRoot hands back the FrameLayout at the top of the
 * layout.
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

public final class FragmentHydroPlusLiveBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. bind casts it to FrameLayout, so a
   * layout with another root type fails with ClassCastException before any instance exists.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton ibZoom;

  @NonNull
  public final HorizontalScrollView scrollview;

  /**
   * Each reading has a label TextView and a Number TextView, and Co2, Humid, Light, Temp and Vpd
   * also have a Unit TextView. tvInvisibility has only a label and a Number, with no Unit field.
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
   * Fetched last in bind, so its absence is reported only when all nineteen earlier lookups
   * succeeded.
   */
  @NonNull
  public final VideoPlayView videoPlay;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null. It
   * only stores the references.
   */
  private FragmentHydroPlusLiveBinding(@NonNull FrameLayout rootView, @NonNull ImageButton ibZoom,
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
  public static FragmentHydroPlusLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHydroPlusLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that match the
    // parent's type. The inflater still returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_hydro_plus_live, parent, false);
    // Attachment is done here by hand after inflation. With attachToParent true, the parent must
    // be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws while the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentHydroPlusLiveBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that came back
    // null. For example, if ib_zoom and scrollview are found but tv_co2 is not, id equals
    // R.id.tv_co2 when control reaches the throw.
    missingId: {
      id = R.id.ib_zoom;
      // findChildViewById searches rootView's children and their descendants, returning null when
      // no view carries the id. A view of a different class under this id fails with
      // ClassCastException at this assignment instead of reaching the missing-view path.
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

      // Reached only when all twenty lookups returned non-null, so the instance never holds a null
      // field.
      return new FragmentHydroPlusLiveBinding((FrameLayout) rootView, ibZoom, scrollview, tvCo2,
          tvCo2Number, tvCo2Unit, tvHumid, tvHumidNumber, tvHumidUnit, tvInvisibility,
          tvInvisibilityNumber, tvLight, tvLightNumber, tvLightUnit, tvTemp, tvTempNumber,
          tvTempUnit, tvVpd, tvVpdNumber, tvVpdUnit, videoPlay);
    }
    // getResourceName returns the full package:type/entry form, so the message ends in something
    // like id/tv_co2 and points at the exact layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned. A single absent view aborts the whole bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
