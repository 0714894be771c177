/*
 * Binds the activity_hydro_plus_zone layout, a LinearLayout root holding a history button, a back
 * button and two RecyclerViews, to final typed fields. inflate produces the view tree and
 * delegates to bind. bind checks the four required children in order and builds the binding only
 * when every one is present; otherwise it throws, naming the first id it could not find.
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

public final class ActivityHydroPlusZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final ImageButton ibBack;

  /**
   * The two RecyclerView fields are distinct views found under different ids. The binding sets no
   * adapter or layout manager on either, so the caller has to do that before they can show items.
   */
  @NonNull
  public final RecyclerView recyclerParameter;

  @NonNull
  public final RecyclerView recyclerZone;

  private ActivityHydroPlusZoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnHistory,
      @NonNull ImageButton ibBack, @NonNull RecyclerView recyclerParameter,
      @NonNull RecyclerView recyclerZone) {
    this.rootView = rootView;
    this.btnHistory = btnHistory;
    this.ibBack = ibBack;
    this.recyclerParameter = recyclerParameter;
    this.recyclerZone = recyclerZone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHydroPlusZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHydroPlusZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is left to the explicit addView below, so
    // the value handed to bind is always the layout's own root.
    View root = inflater.inflate(R.layout.activity_hydro_plus_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHydroPlusZoneBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is not found.
    int id;
    // Example: btn_history and ib_back are present but recycler_parameter is absent. id stays
    // R.id.recycler_parameter, recycler_zone is never checked, and the code after the block throws
    // for recycler_parameter.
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

      id = R.id.recycler_parameter;
      RecyclerView recyclerParameter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerParameter == null) {
        break missingId;
      }

      id = R.id.recycler_zone;
      RecyclerView recyclerZone = ViewBindings.findChildViewById(rootView, id);
      if (recyclerZone == null) {
        break missingId;
      }

      // The root is cast last, so a wrong root type surfaces as ClassCastException only when all
      // four children exist.
      return new ActivityHydroPlusZoneBinding((LinearLayout) rootView, btnHistory, ibBack,
          recyclerParameter, recyclerZone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
