/*
 * Gives typed access to the four views of the fragment_hydro_pro_zone layout, whose root is a
 * LinearLayout. inflate builds the layout, attaches it only on request, then calls bind. bind
 * finds each view by ID or throws a NullPointerException naming the first one missing. The private
 * constructor stores the views in public final fields.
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

public final class FragmentHydroProZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnHistory;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RecyclerView recyclerParameter;

  @NonNull
  public final RecyclerView recyclerZone;

  /**
   * Reached only from bind, after all four lookups have returned non-null views.
   */
  private FragmentHydroProZoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnHistory,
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
  public static FragmentHydroProZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHydroProZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false defers attaching to the check below; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_hydro_pro_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHydroProZoneBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the most recently tried ID, so after a break it points at the view that was
    // not found.
    missingId: {
      id = R.id.btn_history;
      // A view with this ID that is not a Button throws ClassCastException at this assignment
      // rather than breaking out of the block.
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

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentHydroProZoneBinding((LinearLayout) rootView, btnHistory, ibBack,
          recyclerParameter, recyclerZone);
    }
    // Example: if btn_history exists but ib_back does not, id is R.id.ib_back and the message ends
    // with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
