/*
 * Gives typed access to the one text view in the spinner_item_aqua_pro_history layout, so callers
 * avoid repeated lookups. Both inflate overloads build the view tree and pass it to bind, which
 * finds the child and returns the holder. bind can also be called alone on a view inflated
 * elsewhere. The holder keeps only the root and child references set at construction.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class SpinnerItemAquaProHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvZoneName;

  private SpinnerItemAquaProHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvZoneName) {
    this.rootView = rootView;
    this.tvZoneName = tvZoneName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemAquaProHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemAquaProHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can supply layout params; attaching happens
    // separately below, so a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_item_aqua_pro_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemAquaProHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tv_zone_name;
      TextView tvZoneName = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new SpinnerItemAquaProHistoryBinding((LinearLayout) rootView, tvZoneName);
    }
    // Reached only through the break, so id still names the lookup that failed, here
    // R.id.tv_title's sibling R.id.tv_zone_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
