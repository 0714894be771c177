/*
 * Gives typed access to the spinner_item_auqa_plus_pump_valve_auto layout's root and title text
 * view. Both inflate overloads create the view tree and pass it to bind, which resolves the title
 * and returns the holder. bind can also wrap a view inflated elsewhere, as long as its root is a
 * LinearLayout. The fields are fixed at construction and never change.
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

public final class SpinnerItemAuqaPlusPumpValveAutoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView, not to a separate child, so llSpinner and
   * getRoot() return one view.
   */
  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final TextView tvTitle;

  private SpinnerItemAuqaPlusPumpValveAutoBinding(@NonNull LinearLayout rootView,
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
  public static SpinnerItemAuqaPlusPumpValveAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemAuqaPlusPumpValveAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; attaching is done below, which
    // means attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.spinner_item_auqa_plus_pump_valve_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemAuqaPlusPumpValveAutoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      // Taken from the root itself rather than searched for; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      LinearLayout llSpinner = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new SpinnerItemAuqaPlusPumpValveAutoBinding((LinearLayout) rootView, llSpinner,
          tvTitle);
    }
    // Only reached after the break, when id still holds R.id.tv_title, the one lookup that can
    // fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
