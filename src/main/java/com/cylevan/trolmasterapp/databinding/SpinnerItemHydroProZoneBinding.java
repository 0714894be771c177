/*
 * Gives typed access to the spinner_item_hydro_pro_zone layout's root and title text view. Both
 * inflate overloads inflate the layout and forward the root to bind, which finds the title and
 * creates the holder. bind can also be applied to a view inflated elsewhere with a LinearLayout
 * root. All fields are fixed once constructed.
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

public final class SpinnerItemHydroProZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points at the root LinearLayout itself, so it and getRoot() are one view.
   */
  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final TextView tvTitle;

  private SpinnerItemHydroProZoneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSpinner, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llSpinner = llSpinner;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemHydroProZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no container layout params apply and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemHydroProZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent while attaching is left to addView below; a true flag
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.spinner_item_hydro_pro_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemHydroProZoneBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      // Obtained by casting the root, not by lookup; throws ClassCastException if the root is not
      // a LinearLayout.
      LinearLayout llSpinner = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SpinnerItemHydroProZoneBinding((LinearLayout) rootView, llSpinner, tvTitle);
    }
    // Only the break leads here, leaving id as R.id.tv_title for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
