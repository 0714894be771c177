/*
 * Wraps the recycler_aqua_pro_alarm_setting_detail layout, exposing its alarm switch, two text
 * views and two WheelView pickers as typed fields. Either inflate overload feeds bind. bind finds
 * the five children by id, casts the root to LinearLayout and builds the binding, or throws a
 * NullPointerException naming the first absent id.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public final class RecyclerAquaProAlarmSettingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchAlarm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final WheelView wvMax;

  @NonNull
  public final WheelView wvMin;

  /**
   * Only bind calls this, after every lookup has returned non-null, which is what makes the
   * NonNull fields hold.
   */
  private RecyclerAquaProAlarmSettingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchAlarm, @NonNull TextView tvName, @NonNull TextView tvUnit,
      @NonNull WheelView wvMax, @NonNull WheelView wvMin) {
    this.rootView = rootView;
    this.switchAlarm = switchAlarm;
    this.tvName = tvName;
    this.tvUnit = tvUnit;
    this.wvMax = wvMax;
    this.wvMin = wvMin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerAquaProAlarmSettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAquaProAlarmSettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false in the inflater so that the root, not the parent, comes back. A true
    // attachToParent then adds the root manually and requires a non-null parent.
    View root = inflater.inflate(R.layout.recycler_aqua_pro_alarm_setting_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerAquaProAlarmSettingDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Order matters only for the error: with switch_alarm and wv_min both missing, the message
    // names switch_alarm.
    missingId: {
      id = R.id.switch_alarm;
      SwitchCompat switchAlarm = ViewBindings.findChildViewById(rootView, id);
      if (switchAlarm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.wv_max;
      WheelView wvMax = ViewBindings.findChildViewById(rootView, id);
      if (wvMax == null) {
        break missingId;
      }

      id = R.id.wv_min;
      WheelView wvMin = ViewBindings.findChildViewById(rootView, id);
      if (wvMin == null) {
        break missingId;
      }

      // Fails with ClassCastException if the given root is not a LinearLayout.
      return new RecyclerAquaProAlarmSettingDetailBinding((LinearLayout) rootView, switchAlarm,
          tvName, tvUnit, wvMax, wvMin);
    }
    // Here id is always the last one assigned before the break, that is, the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
