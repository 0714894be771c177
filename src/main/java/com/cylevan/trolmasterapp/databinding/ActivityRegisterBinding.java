/*
 * Binds the six ID-bearing views of the activity_register layout to final fields set once in the
 * constructor: three EditTexts, an ImageButton and two TextViews. inflate builds the view tree
 * from the layout and passes its root to bind. bind finds each view by ID in order and throws a
 * NullPointerException naming the first ID that is not found.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * A view binding class for the layout R.layout.activity_register.
 *
 * This class contains direct references to all views that have an ID in the corresponding layout, and binding
 * logic to initialize this class with a given view hierarchy.
 */
public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText evName;

  @NonNull
  public final EditText evPasswordFirst;

  @NonNull
  public final EditText evPasswordSecond;

  @NonNull
  public final ImageButton ibLogin;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvAlready;

  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull EditText evName,
      @NonNull EditText evPasswordFirst, @NonNull EditText evPasswordSecond,
      @NonNull ImageButton ibLogin, @NonNull TextView textView3, @NonNull TextView tvAlready) {
    this.rootView = rootView;
    this.evName = evName;
    this.evPasswordFirst = evPasswordFirst;
    this.evPasswordSecond = evPasswordSecond;
    this.ibLogin = ibLogin;
    this.textView3 = textView3;
    this.tvAlready = tvAlready;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root gets no layout params from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. If attachToParent is true the root is added below, which
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. When several views are absent, only the
    // first one, starting from ev_name, is named in the error.
    missingId: {
      id = R.id.ev_name;
      EditText evName = ViewBindings.findChildViewById(rootView, id);
      if (evName == null) {
        break missingId;
      }

      id = R.id.ev_password_first;
      EditText evPasswordFirst = ViewBindings.findChildViewById(rootView, id);
      if (evPasswordFirst == null) {
        break missingId;
      }

      id = R.id.ev_password_second;
      EditText evPasswordSecond = ViewBindings.findChildViewById(rootView, id);
      if (evPasswordSecond == null) {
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

      id = R.id.tv_already;
      TextView tvAlready = ViewBindings.findChildViewById(rootView, id);
      if (tvAlready == null) {
        break missingId;
      }

      // Reaching here means all six lookups succeeded. The cast requires a ConstraintLayout root.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, evName, evPasswordFirst,
          evPasswordSecond, ibLogin, textView3, tvAlready);
    }
    // The numeric ID is turned into its resource name. For example, a layout lacking tv_already
    // produces a message ending in id/tv_already.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
