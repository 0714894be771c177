/*
 * Binds the fragment_hydro_plus_zone layout, a LinearLayout holding a history Button, a back
 * ImageButton and two RecyclerViews, to typed final fields. inflate builds the tree and passes it
 * to bind. bind resolves the four children in order and either constructs the instance or throws
 * NullPointerException naming the first missing id.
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

public final class FragmentHydroPlusZoneBinding implements ViewBinding {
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
   * Private, reached only from bind once all four views are confirmed non-null.
   */
  private FragmentHydroPlusZoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnHistory,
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
  public static FragmentHydroPlusZoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHydroPlusZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the layout's root is returned, while a non-null parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_hydro_plus_zone, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHydroPlusZoneBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block and report its resource name.
    int id;
    // id tracks the lookup just tried. For example, a missing recycler_zone leaves id at
    // R.id.recycler_zone, since the three earlier lookups succeeded.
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

      // The cast requires the layout's root to be a LinearLayout. Any other type throws
      // ClassCastException here.
      return new FragmentHydroPlusZoneBinding((LinearLayout) rootView, btnHistory, ibBack,
          recyclerParameter, recyclerZone);
    }
    // Converts the failing id into its package:type/entry name so the exception message identifies
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
