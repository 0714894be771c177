/*
 * Gives the views of the activity_hydro_alarm layout typed fields: a back button, a settings
 * button, a RecyclerView and a Spinner. Callers go through inflate or bind as with the other
 * bindings. bind throws a NullPointerException naming the first of the four ids it cannot find.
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

/**
 * Every field is set once by the private constructor and is non-null, because bind refuses to
 * build an instance while any of the four views is missing.
 */
public final class ActivityHydroAlarmBinding implements ViewBinding {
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

  private ActivityHydroAlarmBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack,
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
  public static ActivityHydroAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the returned root is this layout's top view and nothing is
    // attached. With true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_hydro_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroAlarmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order: back button, settings button, recycler, spinner. If more than
    // one is missing, the message names the earliest.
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

      // The cast assumes the layout's root element is a LinearLayout. A different root type would
      // throw here, after all four lookups have passed.
      return new ActivityHydroAlarmBinding((LinearLayout) rootView, ibBack, ibSetting, recyclerAlarm,
          spinner);
    }
    // Reported as a NullPointerException carrying the full resource name, such as
    // "com.cylevan.trolmasterapp:id/spinner".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
