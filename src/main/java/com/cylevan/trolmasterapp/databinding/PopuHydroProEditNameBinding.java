/*
 * Wraps the popu_hydro_pro_edit_name layout in final, typed references to its root LinearLayout
 * and five children. Both inflate overloads end in bind, which finds every child by id before it
 * calls the private constructor, so an instance exists only once all five were found. After that
 * the fields never change and no further lookup is made.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.cylevan.trolmasterapp.R;

public final class PopuHydroProEditNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view2;

  private PopuHydroProEditNameBinding(@NonNull LinearLayout rootView, @NonNull Button btSave,
      @NonNull EditText etName, @NonNull TextInputLayout textInputLayout,
      @NonNull TextView tvTitle, @NonNull View view2) {
    this.rootView = rootView;
    this.btSave = btSave;
    this.etName = etName;
    this.textInputLayout = textInputLayout;
    this.tvTitle = tvTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuHydroProEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached, so the
    // caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuHydroProEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because inflate would otherwise return the parent. The parent only
    // supplies layout params, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.popu_hydro_pro_edit_name, parent, false);
    // If attachToParent is true and parent is null, addView throws NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuHydroProEditNameBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is set before each search, so a break leaves it on the child that failed. For example, if
    // et_name is absent, bt_save was found, id holds R.id.et_name, and that name is reported.
    missingId: {
      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all five lookups are non-null. The cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new PopuHydroProEditNameBinding((LinearLayout) rootView, btSave, etName,
          textInputLayout, tvTitle, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
