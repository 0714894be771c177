/*
 * Binds the views of the activity_hydro_pro_parameter_medium_sensor layout. inflate builds the
 * tree and passes its root to bind, which finds the history button, the back image button and the
 * RecyclerView by ID, and throws an exception naming the first one missing. The main field is
 * never looked up: it is the root itself, so main and getRoot() return the same LinearLayout.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityHydroProParameterMediumSensorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerSensor;

  private ActivityHydroProParameterMediumSensorBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnHistory, @NonNull ImageButton ibBack, @NonNull LinearLayout main,
      @NonNull RecyclerView recyclerSensor) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.ibBack = ibBack;
    this.main = main;
    this.recyclerSensor = recyclerSensor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHydroProParameterMediumSensorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroProParameterMediumSensorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root still gets layout parameters from parent. If
    // attachToParent is true, parent must be non-null, or addView below throws.
    View root = inflater.inflate(R.layout.activity_hydro_pro_parameter_medium_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroProParameterMediumSensorBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, control leaves this block with id holding that view's ID and skips the
    // remaining lookups.
    missingId: {
      id = R.id.btn_history;
      Button btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      // This cast runs before the recycler_sensor lookup. A root that is not a LinearLayout
      // therefore throws ClassCastException even when recycler_sensor is present.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recycler_sensor;
      RecyclerView recyclerSensor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSensor == null) {
        break missingId;
      }

      return new ActivityHydroProParameterMediumSensorBinding((LinearLayout) rootView, btnHistory,
          ibBack, main, recyclerSensor);
    }
    // Turns the failed numeric ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
