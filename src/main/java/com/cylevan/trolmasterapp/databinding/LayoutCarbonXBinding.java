/*
 * Holds typed references to a ConstraintLayout-rooted tile holding an image view, the textView13
 * text view and name, number and unit text views. inflate and direct bind calls both end in bind,
 * which resolves the five children in a fixed order and throws a NullPointerException naming the
 * first absent id before anything is constructed. Unlike a LinearLayout-rooted row, the root is
 * not exposed as a second field; only getRoot returns it.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class LayoutCarbonXBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names here follow the layout's ids, so imageView4 and textView13 are bound by
   * R.id.imageView4 and R.id.textView13.
   */
  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvUnit;

  private LayoutCarbonXBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView4,
      @NonNull TextView textView13, @NonNull TextView tvName, @NonNull TextView tvNumber,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.imageView4 = imageView4;
    this.textView13 = textView13;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCarbonXBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tile with no layout params from a container; the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCarbonXBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens in the addView below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_carbon_x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCarbonXBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast only at this point, after every child lookup has succeeded, so a
      // non-ConstraintLayout root fails here with ClassCastException rather than earlier.
      return new LayoutCarbonXBinding((ConstraintLayout) rootView, imageView4, textView13, tvName,
          tvNumber, tvUnit);
    }
    // id keeps the first failing lookup; a tile missing both tv_name and tv_unit reports tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
