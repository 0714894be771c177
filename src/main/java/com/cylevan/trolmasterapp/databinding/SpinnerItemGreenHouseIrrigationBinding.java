/*
 * Gives typed access to the spinner_item_green_house_irrigation layout's root and its title text
 * view. Both inflate overloads inflate the layout and send the root to bind, which finds the title
 * and builds the holder. bind can also be used directly on an already inflated view whose root is
 * a LinearLayout. Nothing here changes after construction.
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

public final class SpinnerItemGreenHouseIrrigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the root LinearLayout itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final TextView tvTitle;

  private SpinnerItemGreenHouseIrrigationBinding(@NonNull LinearLayout rootView,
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
  public static SpinnerItemGreenHouseIrrigationBinding inflate(@NonNull LayoutInflater inflater) {
    // Called without a parent, the root receives no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemGreenHouseIrrigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends only layout params here; the explicit addView below attaches it, so passing
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.spinner_item_green_house_irrigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemGreenHouseIrrigationBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      // No search is made for this field: the root is cast and reused, throwing ClassCastException
      // if it is not a LinearLayout.
      LinearLayout llSpinner = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SpinnerItemGreenHouseIrrigationBinding((LinearLayout) rootView, llSpinner, tvTitle);
    }
    // Control arrives here only via the break, with id still equal to R.id.tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
