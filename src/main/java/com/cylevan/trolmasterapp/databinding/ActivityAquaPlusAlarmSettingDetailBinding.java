/*
 * Binds the alarm setting detail layout, holding a save button, a back image button, a
 * RecyclerView and a title text view next to its LinearLayout root. Both inflate overloads finish
 * in bind, the only caller of the private constructor, so a binding exists only when all four
 * views were found. The one-argument form inflates with no parent and leaves the root detached.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityAquaPlusAlarmSettingDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RecyclerView recyAlarmSetting;

  @NonNull
  public final TextView tvTitle;

  private ActivityAquaPlusAlarmSettingDetailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull ImageButton ibBack,
      @NonNull RecyclerView recyAlarmSetting, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ibBack = ibBack;
    this.recyAlarmSetting = recyAlarmSetting;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAquaPlusAlarmSettingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaPlusAlarmSettingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; attaching is a
    // separate addView step, so getRoot returns the inflated layout and never parent.
    View root = inflater.inflate(R.layout.activity_aqua_plus_alarm_setting_detail, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, which requires a non-null parent; the root is
      // appended as parent's last child before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAquaPlusAlarmSettingDetailBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID first, so the first missing view can be reported below.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.recy_alarm_setting;
      RecyclerView recyAlarmSetting = ViewBindings.findChildViewById(rootView, id);
      if (recyAlarmSetting == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Lookups run btn_save, ib_back, recy_alarm_setting, tv_title in that order, so with both
      // the button and the list absent the message names btn_save. The cast means a root that is
      // not a LinearLayout throws ClassCastException.
      return new ActivityAquaPlusAlarmSettingDetailBinding((LinearLayout) rootView, btnSave, ibBack,
          recyAlarmSetting, tvTitle);
    }
    // getResourceName yields "package:type/entry", e.g.
    // "com.cylevan.trolmasterapp:id/recy_alarm_setting" when the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
