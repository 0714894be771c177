/*
 * Gives typed access to the spinner_item_hydro_pro_calendar layout's root and title text view.
 * Each inflate overload builds the views and passes the root to bind, which looks up the title and
 * returns the holder. bind can also wrap a view from another inflation, provided its root is a
 * LinearLayout. The references are final and set once.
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

public final class SpinnerItemHydroProCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout instance as rootView, not a nested child view.
   */
  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final TextView tvTitle;

  private SpinnerItemHydroProCalendarBinding(@NonNull LinearLayout rootView,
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
  public static SpinnerItemHydroProCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemHydroProCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attachment is done by addView
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_item_hydro_pro_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemHydroProCalendarBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      // Reuses the root rather than searching; a root of another type throws ClassCastException on
      // this cast.
      LinearLayout llSpinner = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SpinnerItemHydroProCalendarBinding((LinearLayout) rootView, llSpinner, tvTitle);
    }
    // Reached only through the break, when id is still R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
