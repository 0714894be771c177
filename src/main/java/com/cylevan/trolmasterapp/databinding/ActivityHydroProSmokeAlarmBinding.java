/*
 * Binds the activity_hydro_pro_smoke_alarm layout to a save button, a select-all checkbox, a back
 * button and a RecyclerView. Both inflate overloads create the tree and pass it to bind. bind
 * finds the four views in a fixed order and fails with an exception naming the first one that is
 * absent.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityHydroProSmokeAlarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed references are public and final, so they stay fixed for the binding's lifetime.
   */
  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RecyclerView recyclerData;

  private ActivityHydroProSmokeAlarmBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull CheckBox cbSelectAll, @NonNull ImageButton ibBack,
      @NonNull RecyclerView recyclerData) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.cbSelectAll = cbSelectAll;
    this.ibBack = ibBack;
    this.recyclerData = recyclerData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHydroProSmokeAlarmBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, leaving placement of the root to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroProSmokeAlarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, which bind requires.
    View root = inflater.inflate(R.layout.activity_hydro_pro_smoke_alarm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroProSmokeAlarmBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error message.
    int id;
    // For example, if cb_select_all is missing, the block exits with id set to R.id.cb_select_all,
    // and ib_back and recycler_data are never searched.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cb_select_all;
      CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.recycler_data;
      RecyclerView recyclerData = ViewBindings.findChildViewById(rootView, id);
      if (recyclerData == null) {
        break missingId;
      }

      // The root view must be a LinearLayout for this cast to succeed.
      return new ActivityHydroProSmokeAlarmBinding((LinearLayout) rootView, btnSave, cbSelectAll,
          ibBack, recyclerData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name is thrown instead of returning a binding
    // with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
