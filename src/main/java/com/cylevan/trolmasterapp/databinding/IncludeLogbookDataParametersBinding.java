/*
 * Wraps the inflated root of include_logbook_data_parameters; both inflate paths end in bind,
 * which checks the view for null and casts it to LinearLayout.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylevan.trolmasterapp.R;

/**
 * Binding for R.layout.include_logbook_data_parameters, whose views carry no ids: it holds the
 * root only.
 */
public final class IncludeLogbookDataParametersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeLogbookDataParametersBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeLogbookDataParametersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeLogbookDataParametersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and adds the view itself when asked, so parent only supplies
    // layout params; attachToParent true with a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.include_logbook_data_parameters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeLogbookDataParametersBinding bind(@NonNull View rootView) {
    // Explicit check, because @NonNull alone does not stop a null; a root that is not a
    // LinearLayout fails with ClassCastException on the next line.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new IncludeLogbookDataParametersBinding((LinearLayout) rootView);
  }
}
