/*
 * Binds the popu_green_house_device_motor_by_rain_wind layout: a LinearLayout root holding five
 * RadioGroups, fourteen RadioButtons and a TextView. The inflate overloads create the tree and
 * hand its root to bind. bind resolves all twenty views one after another and builds the holder
 * only when each is found; the first miss aborts with a NullPointerException naming that view's
 * ID. The binding records no link between a group and its buttons; which buttons belong to which
 * group comes only from the layout.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class PopuGreenHouseDeviceMotorByRainWindBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The RadioButton fields come in named sets of three, two, two, three and four, and each numeric
   * suffix matches the rb_*_N ID it was looked up by.
   */
  @NonNull
  public final RadioButton rbAction1;

  @NonNull
  public final RadioButton rbAction2;

  @NonNull
  public final RadioButton rbAction3;

  @NonNull
  public final RadioButton rbArea1;

  @NonNull
  public final RadioButton rbArea2;

  @NonNull
  public final RadioButton rbMode1;

  @NonNull
  public final RadioButton rbMode2;

  @NonNull
  public final RadioButton rbRain1;

  @NonNull
  public final RadioButton rbRain2;

  @NonNull
  public final RadioButton rbRain3;

  @NonNull
  public final RadioButton rbWind1;

  @NonNull
  public final RadioButton rbWind2;

  @NonNull
  public final RadioButton rbWind3;

  @NonNull
  public final RadioButton rbWind4;

  @NonNull
  public final RadioGroup rgAction;

  @NonNull
  public final RadioGroup rgArea;

  @NonNull
  public final RadioGroup rgMode;

  @NonNull
  public final RadioGroup rgRain;

  @NonNull
  public final RadioGroup rgWind;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes all twenty views positionally and stores them without checks. Fourteen parameters share
   * the RadioButton type and five share the RadioGroup type, so a reordered argument list would
   * compile but bind the wrong view.
   */
  private PopuGreenHouseDeviceMotorByRainWindBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbAction1, @NonNull RadioButton rbAction2,
      @NonNull RadioButton rbAction3, @NonNull RadioButton rbArea1, @NonNull RadioButton rbArea2,
      @NonNull RadioButton rbMode1, @NonNull RadioButton rbMode2, @NonNull RadioButton rbRain1,
      @NonNull RadioButton rbRain2, @NonNull RadioButton rbRain3, @NonNull RadioButton rbWind1,
      @NonNull RadioButton rbWind2, @NonNull RadioButton rbWind3, @NonNull RadioButton rbWind4,
      @NonNull RadioGroup rgAction, @NonNull RadioGroup rgArea, @NonNull RadioGroup rgMode,
      @NonNull RadioGroup rgRain, @NonNull RadioGroup rgWind, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rbAction1 = rbAction1;
    this.rbAction2 = rbAction2;
    this.rbAction3 = rbAction3;
    this.rbArea1 = rbArea1;
    this.rbArea2 = rbArea2;
    this.rbMode1 = rbMode1;
    this.rbMode2 = rbMode2;
    this.rbRain1 = rbRain1;
    this.rbRain2 = rbRain2;
    this.rbRain3 = rbRain3;
    this.rbWind1 = rbWind1;
    this.rbWind2 = rbWind2;
    this.rbWind3 = rbWind3;
    this.rbWind4 = rbWind4;
    this.rgAction = rgAction;
    this.rgArea = rgArea;
    this.rgMode = rgMode;
    this.rgRain = rgRain;
    this.rgWind = rgWind;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so nothing is attached and no container layout params apply to the
   * root.
   */
  @NonNull
  public static PopuGreenHouseDeviceMotorByRainWindBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuGreenHouseDeviceMotorByRainWindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is always the layout's own root; attaching to
    // parent, if requested, is done by the addView call below.
    View root = inflater.inflate(R.layout.popu_green_house_device_motor_by_rain_wind, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuGreenHouseDeviceMotorByRainWindBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so on a break it names the view that was missing rather than
    // one found earlier.
    int id;
    missingId: {
      // Lookups go buttons first, then groups, then the TextView, and stop at the first null. For
      // example, a layout lacking both rb_wind_2 and rg_mode reports rb_wind_2, because that
      // lookup comes earlier.
      id = R.id.rb_action_1;
      RadioButton rbAction1 = ViewBindings.findChildViewById(rootView, id);
      if (rbAction1 == null) {
        break missingId;
      }

      id = R.id.rb_action_2;
      RadioButton rbAction2 = ViewBindings.findChildViewById(rootView, id);
      if (rbAction2 == null) {
        break missingId;
      }

      id = R.id.rb_action_3;
      RadioButton rbAction3 = ViewBindings.findChildViewById(rootView, id);
      if (rbAction3 == null) {
        break missingId;
      }

      id = R.id.rb_area_1;
      RadioButton rbArea1 = ViewBindings.findChildViewById(rootView, id);
      if (rbArea1 == null) {
        break missingId;
      }

      id = R.id.rb_area_2;
      RadioButton rbArea2 = ViewBindings.findChildViewById(rootView, id);
      if (rbArea2 == null) {
        break missingId;
      }

      id = R.id.rb_mode_1;
      RadioButton rbMode1 = ViewBindings.findChildViewById(rootView, id);
      if (rbMode1 == null) {
        break missingId;
      }

      id = R.id.rb_mode_2;
      RadioButton rbMode2 = ViewBindings.findChildViewById(rootView, id);
      if (rbMode2 == null) {
        break missingId;
      }

      id = R.id.rb_rain_1;
      RadioButton rbRain1 = ViewBindings.findChildViewById(rootView, id);
      if (rbRain1 == null) {
        break missingId;
      }

      id = R.id.rb_rain_2;
      RadioButton rbRain2 = ViewBindings.findChildViewById(rootView, id);
      if (rbRain2 == null) {
        break missingId;
      }

      id = R.id.rb_rain_3;
      RadioButton rbRain3 = ViewBindings.findChildViewById(rootView, id);
      if (rbRain3 == null) {
        break missingId;
      }

      id = R.id.rb_wind_1;
      RadioButton rbWind1 = ViewBindings.findChildViewById(rootView, id);
      if (rbWind1 == null) {
        break missingId;
      }

      id = R.id.rb_wind_2;
      RadioButton rbWind2 = ViewBindings.findChildViewById(rootView, id);
      if (rbWind2 == null) {
        break missingId;
      }

      id = R.id.rb_wind_3;
      RadioButton rbWind3 = ViewBindings.findChildViewById(rootView, id);
      if (rbWind3 == null) {
        break missingId;
      }

      id = R.id.rb_wind_4;
      RadioButton rbWind4 = ViewBindings.findChildViewById(rootView, id);
      if (rbWind4 == null) {
        break missingId;
      }

      // The groups are resolved separately from the buttons; bind does not check that any button
      // sits inside a particular group.
      id = R.id.rg_action;
      RadioGroup rgAction = ViewBindings.findChildViewById(rootView, id);
      if (rgAction == null) {
        break missingId;
      }

      id = R.id.rg_area;
      RadioGroup rgArea = ViewBindings.findChildViewById(rootView, id);
      if (rgArea == null) {
        break missingId;
      }

      id = R.id.rg_mode;
      RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
      if (rgMode == null) {
        break missingId;
      }

      id = R.id.rg_rain;
      RadioGroup rgRain = ViewBindings.findChildViewById(rootView, id);
      if (rgRain == null) {
        break missingId;
      }

      id = R.id.rg_wind;
      RadioGroup rgWind = ViewBindings.findChildViewById(rootView, id);
      if (rgWind == null) {
        break missingId;
      }

      // Last required view; once it is found, every field is known to be non-null.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException when bind is given a root of another
      // type, even after all twenty lookups succeeded.
      return new PopuGreenHouseDeviceMotorByRainWindBinding((LinearLayout) rootView, rbAction1,
          rbAction2, rbAction3, rbArea1, rbArea2, rbMode1, rbMode2, rbRain1, rbRain2, rbRain3,
          rbWind1, rbWind2, rbWind3, rbWind4, rgAction, rgArea, rgMode, rgRain, rgWind, tvTitle);
    }
    // Runs only when a lookup broke out of the labeled block; getResourceName maps the ID to its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
