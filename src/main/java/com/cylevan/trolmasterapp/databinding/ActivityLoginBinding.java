/*
 * Binds the views of the activity_login layout to final fields: two EditText fields, a login image
 * button, an image and three text views. inflate inflates the layout and calls bind. bind looks up
 * each view by ID in order. It either builds the binding with the root cast to ConstraintLayout or
 * throws a NullPointerException naming the first missing ID.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText evPassword;

  @NonNull
  public final EditText evUsername;

  @NonNull
  public final ImageButton ibLogin;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvRegister;

  /**
   * Private so that every instance comes from bind, whose null checks guarantee all seven view
   * fields are set.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText evPassword,
      @NonNull EditText evUsername, @NonNull ImageButton ibLogin, @NonNull ImageView imageView2,
      @NonNull TextView textView4, @NonNull TextView tvForget, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.evPassword = evPassword;
    this.evUsername = evUsername;
    this.ibLogin = ibLogin;
    this.imageView2 = imageView2;
    this.textView4 = textView4;
    this.tvForget = tvForget;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root parent-based layout params while
    // keeping the returned view the inflated root. Attachment, if requested, is done by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks to the throw below with id still holding the failing ID; reaching the
    // return means every lookup succeeded.
    missingId: {
      id = R.id.ev_password;
      EditText evPassword = ViewBindings.findChildViewById(rootView, id);
      if (evPassword == null) {
        break missingId;
      }

      id = R.id.ev_username;
      EditText evUsername = ViewBindings.findChildViewById(rootView, id);
      if (evUsername == null) {
        break missingId;
      }

      id = R.id.ib_login;
      ImageButton ibLogin = ViewBindings.findChildViewById(rootView, id);
      if (ibLogin == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; a root of another class throws
      // ClassCastException here after all lookups passed.
      return new ActivityLoginBinding((ConstraintLayout) rootView, evPassword, evUsername, ibLogin,
          imageView2, textView4, tvForget, tvRegister);
    }
    // Example: with ev_password found and ev_username absent, the break at the second lookup
    // leaves id equal to R.id.ev_username, which is then reported by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
