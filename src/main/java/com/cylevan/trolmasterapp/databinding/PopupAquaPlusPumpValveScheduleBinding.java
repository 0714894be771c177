/*
 * Collects typed references to the popup_aqua_plus_pump_valve_schedule layout: two buttons, an
 * EditText, a RadioGroup, five RadioButtons, five TextViews and three WheelViews under a
 * LinearLayout root. Its set of ids matches the moist-setting popup's plus et_volume. Because each
 * lookup searches only below its own rootView, the shared id constants do not collide. Both
 * inflate methods funnel into bind, which resolves all eighteen views before the private
 * constructor runs. A binding is either complete or replaced by an exception.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public final class PopupAquaPlusPumpValveScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSave;

  /**
   * The one view this layout adds over the moist-setting popup. It is checked third, right after
   * the two buttons.
   */
  @NonNull
  public final EditText etVolume;

  @NonNull
  public final RadioButton rbDryBack;

  @NonNull
  public final RadioButton rbFeedingVolumeEnd;

  @NonNull
  public final RadioButton rbIntervalVwc;

  @NonNull
  public final RadioButton rbRepeatTime;

  @NonNull
  public final RadioButton rbStartAt;

  @NonNull
  public final RadioGroup rgChoose;

  @NonNull
  public final TextView tvDryBack;

  @NonNull
  public final TextView tvFeedingVolumeEnd;

  @NonNull
  public final TextView tvIntervalVwc;

  @NonNull
  public final TextView tvRepeatTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * bind only confirms these ids exist. A non-WheelView under wv_1, wv_2 or wv_3 throws
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final WheelView wv1;

  @NonNull
  public final WheelView wv2;

  @NonNull
  public final WheelView wv3;

  /**
   * Private, so bind is the only way in. Parameter order must mirror the call at the end of bind,
   * where several arguments share a type and a swap would still compile.
   */
  private PopupAquaPlusPumpValveScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSave,
      @NonNull EditText etVolume, @NonNull RadioButton rbDryBack,
      @NonNull RadioButton rbFeedingVolumeEnd, @NonNull RadioButton rbIntervalVwc,
      @NonNull RadioButton rbRepeatTime, @NonNull RadioButton rbStartAt,
      @NonNull RadioGroup rgChoose, @NonNull TextView tvDryBack,
      @NonNull TextView tvFeedingVolumeEnd, @NonNull TextView tvIntervalVwc,
      @NonNull TextView tvRepeatTime, @NonNull TextView tvTitle, @NonNull WheelView wv1,
      @NonNull WheelView wv2, @NonNull WheelView wv3) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSave = btnSave;
    this.etVolume = etVolume;
    this.rbDryBack = rbDryBack;
    this.rbFeedingVolumeEnd = rbFeedingVolumeEnd;
    this.rbIntervalVwc = rbIntervalVwc;
    this.rbRepeatTime = rbRepeatTime;
    this.rbStartAt = rbStartAt;
    this.rgChoose = rgChoose;
    this.tvDryBack = tvDryBack;
    this.tvFeedingVolumeEnd = tvFeedingVolumeEnd;
    this.tvIntervalVwc = tvIntervalVwc;
    this.tvRepeatTime = tvRepeatTime;
    this.tvTitle = tvTitle;
    this.wv1 = wv1;
    this.wv2 = wv2;
    this.wv3 = wv3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupAquaPlusPumpValveScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAquaPlusPumpValveScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching and makes it return the layout root. A non-null parent
    // still sets the root's layout params.
    View root = inflater.inflate(R.layout.popup_aqua_plus_pump_valve_schedule, parent, false);
    // If attachToParent is true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAquaPlusPumpValveScheduleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Breaking out leaves id pointing at the failed lookup and skips the return. With et_volume
    // and tv_title both missing, et_volume is reported because it is checked first.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_save;
      AppCompatButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_volume;
      // The generic result is cast to EditText at this assignment, so a different widget class
      // under et_volume fails here rather than reaching the null check.
      EditText etVolume = ViewBindings.findChildViewById(rootView, id);
      if (etVolume == null) {
        break missingId;
      }

      id = R.id.rb_dry_back;
      RadioButton rbDryBack = ViewBindings.findChildViewById(rootView, id);
      if (rbDryBack == null) {
        break missingId;
      }

      id = R.id.rb_feeding_volume_end;
      RadioButton rbFeedingVolumeEnd = ViewBindings.findChildViewById(rootView, id);
      if (rbFeedingVolumeEnd == null) {
        break missingId;
      }

      id = R.id.rb_interval_vwc;
      RadioButton rbIntervalVwc = ViewBindings.findChildViewById(rootView, id);
      if (rbIntervalVwc == null) {
        break missingId;
      }

      id = R.id.rb_repeat_time;
      RadioButton rbRepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (rbRepeatTime == null) {
        break missingId;
      }

      id = R.id.rb_start_at;
      RadioButton rbStartAt = ViewBindings.findChildViewById(rootView, id);
      if (rbStartAt == null) {
        break missingId;
      }

      id = R.id.rg_choose;
      RadioGroup rgChoose = ViewBindings.findChildViewById(rootView, id);
      if (rgChoose == null) {
        break missingId;
      }

      id = R.id.tv_dry_back;
      TextView tvDryBack = ViewBindings.findChildViewById(rootView, id);
      if (tvDryBack == null) {
        break missingId;
      }

      id = R.id.tv_feeding_volume_end;
      TextView tvFeedingVolumeEnd = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedingVolumeEnd == null) {
        break missingId;
      }

      id = R.id.tv_interval_vwc;
      TextView tvIntervalVwc = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalVwc == null) {
        break missingId;
      }

      id = R.id.tv_repeat_time;
      TextView tvRepeatTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.wv_1;
      WheelView wv1 = ViewBindings.findChildViewById(rootView, id);
      if (wv1 == null) {
        break missingId;
      }

      id = R.id.wv_2;
      WheelView wv2 = ViewBindings.findChildViewById(rootView, id);
      if (wv2 == null) {
        break missingId;
      }

      id = R.id.wv_3;
      WheelView wv3 = ViewBindings.findChildViewById(rootView, id);
      if (wv3 == null) {
        break missingId;
      }

      // The LinearLayout cast is the last step. A root of another class passes every lookup and
      // then throws ClassCastException here.
      return new PopupAquaPlusPumpValveScheduleBinding((LinearLayout) rootView, btnCancel, btnSave,
          etVolume, rbDryBack, rbFeedingVolumeEnd, rbIntervalVwc, rbRepeatTime, rbStartAt, rgChoose,
          tvDryBack, tvFeedingVolumeEnd, tvIntervalVwc, tvRepeatTime, tvTitle, wv1, wv2, wv3);
    }
    // getResourceName returns package:type/entry. For example, a missing wv_3 is reported as
    // com.cylevan.trolmasterapp:id/wv_3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
