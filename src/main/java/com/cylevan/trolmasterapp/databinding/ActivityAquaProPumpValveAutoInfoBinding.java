/*
 * Binds the four child views of the activity_aqua_pro_pump_valve_auto_info layout, one ImageButton
 * and three LinearLayouts, to typed fields under a LinearLayout root. The inflate methods inflate
 * the layout and pass its root to bind, which resolves ib_back, ll_auto, ll_timer and ll_watch in
 * that order and throws a NullPointerException naming the first id it cannot find.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityAquaProPumpValveAutoInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout llAuto;

  @NonNull
  public final LinearLayout llTimer;

  @NonNull
  public final LinearLayout llWatch;

  private ActivityAquaProPumpValveAutoInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBack, @NonNull LinearLayout llAuto, @NonNull LinearLayout llTimer,
      @NonNull LinearLayout llWatch) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.llAuto = llAuto;
    this.llTimer = llTimer;
    this.llWatch = llWatch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAquaProPumpValveAutoInfoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaProPumpValveAutoInfoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, so the view returned here and passed to bind is
    // the layout root; parent still supplies layout parameters when given.
    View root = inflater.inflate(R.layout.activity_aqua_pro_pump_valve_auto_info, parent, false);
    // A non-null parent is required when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAquaProPumpValveAutoInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup returns null and the block is left, id names
    // that view for the message below; if only ll_timer is absent, ib_back and ll_auto pass and
    // the error names ll_timer, while ll_watch is never looked up.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ll_auto;
      LinearLayout llAuto = ViewBindings.findChildViewById(rootView, id);
      if (llAuto == null) {
        break missingId;
      }

      id = R.id.ll_timer;
      LinearLayout llTimer = ViewBindings.findChildViewById(rootView, id);
      if (llTimer == null) {
        break missingId;
      }

      id = R.id.ll_watch;
      LinearLayout llWatch = ViewBindings.findChildViewById(rootView, id);
      if (llWatch == null) {
        break missingId;
      }

      return new ActivityAquaProPumpValveAutoInfoBinding((LinearLayout) rootView, ibBack, llAuto,
          llTimer, llWatch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
