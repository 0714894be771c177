/*
 * Binds the motor position schedule screen layout to typed references for its save button, back
 * button, schedule RecyclerView and name label. Callers either use one of the two inflate methods,
 * which both end in bind, or pass an already inflated root to bind directly. bind resolves every
 * required view by id and only then calls the private constructor. An instance therefore exists
 * only when all four views were found; otherwise bind throws a NullPointerException naming the
 * missing id.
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

public final class ActivityGreenHouseMotorPositionScheduleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RecyclerView recyclerPositionSchedule;

  @NonNull
  public final TextView tvName;

  private ActivityGreenHouseMotorPositionScheduleBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull ImageButton ibBack,
      @NonNull RecyclerView recyclerPositionSchedule, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.ibBack = ibBack;
    this.recyclerPositionSchedule = recyclerPositionSchedule;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreenHouseMotorPositionScheduleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenHouseMotorPositionScheduleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size layout params for that parent, while adding
    // is left to the next step; attachToParent true needs a non-null parent because parent is
    // dereferenced there.
    View root = inflater.inflate(R.layout.activity_green_house_motor_position_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreenHouseMotorPositionScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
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

      id = R.id.recycler_position_schedule;
      RecyclerView recyclerPositionSchedule = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPositionSchedule == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityGreenHouseMotorPositionScheduleBinding((LinearLayout) rootView, btnSave,
          ibBack, recyclerPositionSchedule, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
