/*
 * Binds the views of the activity_hydro_pro_parameter_medium_sensor_node layout. It has the same
 * shape as the medium-sensor binding, except that btn_history is typed as AppCompatButton. inflate
 * builds the tree, and bind finds btn_history, ib_back and recycler_sensor by ID, throwing an
 * exception that names the first one missing. main is the root itself rather than a looked-up
 * child.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityHydroProParameterMediumSensorNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as AppCompatButton, so the view with id btn_history must be that class or a subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatButton btnHistory;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final RecyclerView recyclerSensor;

  private ActivityHydroProParameterMediumSensorNodeBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btnHistory, @NonNull ImageButton ibBack, @NonNull LinearLayout main,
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
  public static ActivityHydroProParameterMediumSensorNodeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroProParameterMediumSensorNodeBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root keeps parent-based layout parameters. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_hydro_pro_parameter_medium_sensor_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroProParameterMediumSensorNodeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id first, so a break leaves the failed ID ready for the error
    // message.
    missingId: {
      id = R.id.btn_history;
      AppCompatButton btnHistory = ViewBindings.findChildViewById(rootView, id);
      if (btnHistory == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      // main and the root are the same object. This cast happens before recycler_sensor is
      // checked, so a non-LinearLayout root throws ClassCastException first.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.recycler_sensor;
      RecyclerView recyclerSensor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSensor == null) {
        break missingId;
      }

      return new ActivityHydroProParameterMediumSensorNodeBinding((LinearLayout) rootView,
          btnHistory, ibBack, main, recyclerSensor);
    }
    // Resolves the failed ID to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
