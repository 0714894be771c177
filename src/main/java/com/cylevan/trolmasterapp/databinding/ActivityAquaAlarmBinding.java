/*
 * Binds the four views of the aqua-alarm layout: two image buttons, a RecyclerView and a Spinner
 * under a LinearLayout root. Either inflate overload builds the tree and passes its root to bind.
 * bind looks up each view by ID in a fixed order and constructs the binding only if all four
 * exist. Otherwise it throws a NullPointerException naming the first absent ID.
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

public final class ActivityAquaAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibSetting;

  @NonNull
  public final RecyclerView recyclerAlarm;

  @NonNull
  public final Spinner spinner;

  private ActivityAquaAlarmBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack,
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
  public static ActivityAquaAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAquaAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; attaching,
    // which needs a non-null parent, happens on the next line.
    View root = inflater.inflate(R.layout.activity_aqua_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAquaAlarmBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its ID and is reported below.
    int id;
    // Lookup order is ib_back, ib_setting, recycler_alarm, spinner; a layout missing both
    // ib_setting and spinner reports ib_setting.
    missingId: {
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

      // The root must be a LinearLayout, or this cast throws ClassCastException after all four
      // lookups pass.
      return new ActivityAquaAlarmBinding((LinearLayout) rootView, ibBack, ibSetting, recyclerAlarm,
          spinner);
    }
    // Produces a name such as "com.cylevan.trolmasterapp:id/spinner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
