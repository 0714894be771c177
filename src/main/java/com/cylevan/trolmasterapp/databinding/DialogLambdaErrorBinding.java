/*
 * Binds the dialog_lambda_error layout, a LinearLayout root that also serves as dialogLoadingView
 * and holds one TextView, tipTextView. The inflate overloads inflate the layout and call bind,
 * which makes one child lookup and throws NullPointerException naming tipTextView if it is absent.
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

public final class DialogLambdaErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView, so writing to either one changes the same view.
   */
  @NonNull
  public final LinearLayout dialogLoadingView;

  @NonNull
  public final TextView tipTextView;

  private DialogLambdaErrorBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogLoadingView, @NonNull TextView tipTextView) {
    this.rootView = rootView;
    this.dialogLoadingView = dialogLoadingView;
    this.tipTextView = tipTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLambdaErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLambdaErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a true attachToParent then needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.dialog_lambda_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLambdaErrorBinding bind(@NonNull View rootView) {
    // The root layout itself is the loading view.
    LinearLayout dialogLoadingView = (LinearLayout) rootView;

    // findChildViewById searches only below rootView and never matches rootView itself, which is
    // why the root is bound by a cast and only the text view is found this way.
    TextView tipTextView = ViewBindings.findChildViewById(rootView, R.id.tipTextView);
    if (tipTextView == null) {
      // With a single lookup there is no labeled block, and the message always names tipTextView.
      String missingId = rootView.getResources().getResourceName(R.id.tipTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed twice, once as rootView and once as dialogLoadingView, so both fields
    // refer to the same view.
    return new DialogLambdaErrorBinding((LinearLayout) rootView, dialogLoadingView, tipTextView);
  }
}
