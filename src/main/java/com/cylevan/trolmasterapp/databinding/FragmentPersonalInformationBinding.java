/*
 * Gives typed access to the three views of the fragment_personal_information layout: an
 * ImageButton, a LinearLayout and a TextView. inflate builds the layout and hands it to bind,
 * which looks up the three views by id in declaration order and throws with the resource name of
 * the first one it cannot find.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class FragmentPersonalInformationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final LinearLayout llResetPassword;

  @NonNull
  public final TextView tvEmail;

  private FragmentPersonalInformationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton ibBack, @NonNull LinearLayout llResetPassword,
      @NonNull TextView tvEmail) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.llResetPassword = llResetPassword;
    this.tvEmail = tvEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so root stays the layout's own top view; parent must
    // be non-null when attachToParent is true, or addView throws.
    View root = inflater.inflate(R.layout.fragment_personal_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalInformationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // When a lookup fails, control leaves this block with id still set to the missing view's id.
    // For example, if only tv_email is absent, the first two lookups succeed and the message names
    // R.id.tv_email.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ll_reset_password;
      LinearLayout llResetPassword = ViewBindings.findChildViewById(rootView, id);
      if (llResetPassword == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all three views have been found, so a missing
      // view is reported before any ClassCastException could be.
      return new FragmentPersonalInformationBinding((LinearLayout) rootView, ibBack,
          llResetPassword, tvEmail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
