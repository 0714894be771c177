/*
 * Binds the eight ID-bearing views of the activity_retrieve layout to final fields of one object:
 * a Button, three EditTexts, an ImageButton and three TextViews. Construction goes inflate,
 * optional attach, then bind. bind finds each view by ID, stops at the first that is absent and
 * throws, so an instance only exists when all eight were found.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * A view binding class for the layout R.layout.activity_retrieve.
 *
 * This class contains direct references to all views that have an ID in the corresponding layout, and binding
 * logic to initialize this class with a given view hierarchy.
 */
public final class ActivityRetrieveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGet;

  @NonNull
  public final EditText evCode;

  @NonNull
  public final EditText evName;

  @NonNull
  public final EditText evPassword;

  @NonNull
  public final ImageButton ibLogin;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvReturn;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument against null.
   */
  private ActivityRetrieveBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGet,
      @NonNull EditText evCode, @NonNull EditText evName, @NonNull EditText evPassword,
      @NonNull ImageButton ibLogin, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView tvReturn) {
    this.rootView = rootView;
    this.btnGet = btnGet;
    this.evCode = evCode;
    this.evName = evName;
    this.evPassword = evPassword;
    this.ibLogin = ibLogin;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvReturn = tvReturn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRetrieveBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the returned
    // root is not in any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRetrieveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here with false only supplies layout params for the root. The addView below
    // does the attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_retrieve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRetrieveBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup and left unchanged on a miss, so after a break it names
    // the view that failed. For example, if ev_code is absent, btn_get was found and id equals
    // R.id.ev_code.
    missingId: {
      id = R.id.btn_get;
      Button btnGet = ViewBindings.findChildViewById(rootView, id);
      if (btnGet == null) {
        break missingId;
      }

      id = R.id.ev_code;
      EditText evCode = ViewBindings.findChildViewById(rootView, id);
      if (evCode == null) {
        break missingId;
      }

      id = R.id.ev_name;
      EditText evName = ViewBindings.findChildViewById(rootView, id);
      if (evName == null) {
        break missingId;
      }

      id = R.id.ev_password;
      EditText evPassword = ViewBindings.findChildViewById(rootView, id);
      if (evPassword == null) {
        break missingId;
      }

      id = R.id.ib_login;
      ImageButton ibLogin = ViewBindings.findChildViewById(rootView, id);
      if (ibLogin == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = ViewBindings.findChildViewById(rootView, id);
      if (tvReturn == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type raises ClassCastException here.
      return new ActivityRetrieveBinding((ConstraintLayout) rootView, btnGet, evCode, evName,
          evPassword, ibLogin, textView3, textView4, tvReturn);
    }
    // The resource name gives the message a readable ID in package:type/entry form instead of a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
