/*
 * Holds typed references to two image buttons, an alarm list and a spinner from one
 * LinearLayout-rooted layout. Both inflate methods funnel into bind, which looks up the four views
 * in order and either builds the holder or throws naming the first missing id.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityAquaProAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibSetting;

  /**
   * Only the RecyclerView reference is kept; adapter and layout manager are left to the caller.
   */
  @NonNull
  public final RecyclerView recyclerAlarm;

  @NonNull
  public final Spinner spinner;

  private ActivityAquaProAlarmBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibSetting, @NonNull RecyclerView recyclerAlarm,
      @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibSetting = ibSetting;
    this.recyclerAlarm = recyclerAlarm;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAquaProAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaProAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than parent;
    // attaching is handled separately below.
    View root = inflater.inflate(R.layout.activity_aqua_pro_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAquaProAlarmBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first, so a layout lacking both ib_back and spinner is reported as missing
      // ib_back.
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_setting;
      ImageButton ibSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibSetting == null) {
        break missingId;
      }

      id = R.id.recycler_alarm;
      RecyclerView recyclerAlarm = ViewBindings.findChildViewById(rootView, id);
      if (recyclerAlarm == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with ClassCastException after all four lookups pass.
      return new ActivityAquaProAlarmBinding((LinearLayout) rootView, ibBack, ibSetting,
          recyclerAlarm, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
