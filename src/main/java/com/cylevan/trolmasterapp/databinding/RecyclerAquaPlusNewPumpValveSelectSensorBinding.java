/*
 * Binds one row of recycler_aqua_plus_new_pump_valve_select_sensor, a LinearLayout root with a
 * single CheckBox, cbMedium. The inflate overloads pass the inflated root to bind. bind returns a
 * binding only when cb_medium is found under that root and otherwise throws a NullPointerException
 * naming that resource.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class RecyclerAquaPlusNewPumpValveSelectSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbMedium;

  private RecyclerAquaPlusNewPumpValveSelectSensorBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbMedium) {
    this.rootView = rootView;
    this.cbMedium = cbMedium;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerAquaPlusNewPumpValveSelectSensorBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the row detached; callers add getRoot to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAquaPlusNewPumpValveSelectSensorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached so that bind gets the row root. When attachToParent
    // is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.recycler_aqua_plus_new_pump_valve_select_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerAquaPlusNewPumpValveSelectSensorBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cb_medium;
      @NonNull CheckBox cbMedium = ViewBindings.findChildViewById(rootView, id);
      if (cbMedium == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new RecyclerAquaPlusNewPumpValveSelectSensorBinding((LinearLayout) rootView, cbMedium);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
