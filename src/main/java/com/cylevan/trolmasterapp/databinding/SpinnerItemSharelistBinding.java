/*
 * Gives typed access to the spinner_item_sharelist layout's root, title text view and a plain view
 * named view_color. Both inflate overloads build the views and pass the root to bind, which
 * resolves the two children in order and returns the holder. bind can also wrap a view inflated
 * elsewhere whose root is a LinearLayout. All references are fixed at construction.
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

public final class SpinnerItemSharelistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same LinearLayout object as rootView, not a separate child.
   */
  @NonNull
  public final LinearLayout llSpinner;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewColor;

  private SpinnerItemSharelistBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llSpinner, @NonNull TextView tvTitle, @NonNull View viewColor) {
    this.rootView = rootView;
    this.llSpinner = llSpinner;
    this.tvTitle = tvTitle;
    this.viewColor = viewColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerItemSharelistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerItemSharelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below does the attaching, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.spinner_item_sharelist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerItemSharelistBinding bind(@NonNull View rootView) {
    // Looks up each required child view; a missing one is reported by its resource name.
    int id;
    missingId: {
      // Taken by casting the root, not by lookup; a root of another type throws
      // ClassCastException.
      LinearLayout llSpinner = (LinearLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that a break reports the view that failed; for
      // example, if tv_title is found but view_color is not, the message names R.id.view_color.
      id = R.id.view_color;
      View viewColor = ViewBindings.findChildViewById(rootView, id);
      if (viewColor == null) {
        break missingId;
      }

      return new SpinnerItemSharelistBinding((LinearLayout) rootView, llSpinner, tvTitle,
          viewColor);
    }
    // Reached only through a break, with id holding whichever lookup failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
