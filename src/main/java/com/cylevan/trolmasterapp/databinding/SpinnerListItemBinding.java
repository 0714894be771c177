package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cylevan.trolmasterapp.R;

/**
 * This class has a {@code inflate} method to create an instance of this layout
 * xml file into a TextView object, and a {@code bind} method to use an existing
 * view hierarchy instead of inflation.
 */
public final class SpinnerListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewSpinner;

  private SpinnerListItemBinding(@NonNull TextView rootView,
      @NonNull TextView textViewSpinner) {
    this.rootView = rootView;
    this.textViewSpinner = textViewSpinner;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflates views in {@code R.layout.spinner_list_item}.
   *
   * @param inflater The LayoutInflater object that can be used to inflate
   * any views in the layout
   * @return The newly created binding instance.
   */
  @NonNull
  public static SpinnerListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates views in {@code R.layout.spinner_list_item}.
   *
   * The root view of the inflated hierarchy is returned. If {@code attachToRoot} is
   * true, the inflated views are also automatically attached to {@code root}.
   *
   * @param inflater The LayoutInflater object that can be used to inflate any views in the
   * layout
   * @param root The root view to attach the inflated layout to, if
   * {@code attachToRoot} is true, or null if attaching later
   * @param attachToRoot Whether the inflated hierarchy should be attached to {@code root}
   * @return The newly created binding instance.
   * @throws NullPointerException if {@code attachToRoot} is true and {@code root}
   * param is null
   */
  @NonNull
  public static SpinnerListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The layout is always inflated with attachToRoot false, so root only supplies layout
    // parameters and addView does the attaching below. A null root with attachToRoot true throws
    // NullPointerException there.
    View view = inflater.inflate(R.layout.spinner_list_item, root, false);
    if (attachToRoot) {
      root.addView(view);
    }
    return bind(view);
  }

  /**
   * Binds existing views to an existing root view.
   *
   * @param rootView Existing widget hierarchy to bind to
   * @return The newly created binding instance.
   * @throws NullPointerException if {@code rootView} is null
   */
  @NonNull
  public static SpinnerListItemBinding bind(@NonNull View rootView) {
    // This explicit check makes a null argument fail with the parameter name instead of at the
    // cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }


    // The layout's root is itself the TextView, so textViewSpinner and rootView are the same
    // object. A root of any other type throws ClassCastException here.
    TextView textViewSpinner = (TextView) rootView;

    return new SpinnerListItemBinding((TextView) rootView, textViewSpinner);
  }
}
