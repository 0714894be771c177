/*
 * Gives typed access to the eight required views of the popu_contro_share layout, among them a
 * Spinner, an EditText with its TextInputLayout, and two buttons. inflate creates the tree and
 * delegates to bind. bind checks each view in turn and constructs the immutable holder, or throws
 * NullPointerException naming the first ID it could not find. getRoot returns the ConstraintLayout
 * the tree was bound from.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.cylevan.trolmasterapp.R;

public final class PopuControShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btCancel;

  @NonNull
  public final Button btSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Private so that instances come only from bind, which has already confirmed every argument was
   * found; the fields are assigned once and never change.
   */
  private PopuControShareBinding(@NonNull ConstraintLayout rootView, @NonNull Button btCancel,
      @NonNull Button btSave, @NonNull EditText etName, @NonNull Spinner spinner,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView tvTitle, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btSave = btSave;
    this.etName = etName;
    this.spinner = spinner;
    this.textInputLayout = textInputLayout;
    this.tvTitle = tvTitle;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuControShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, so nothing is attached and no container supplies
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuControShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root even when
    // parent is given, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.popu_contro_share, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuControShareBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block to the error path; id then still holds the value
    // last assigned, which is exactly the missing view's ID.
    missingId: {
      id = R.id.bt_cancel;
      Button btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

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

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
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

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // btCancel and btSave are both Buttons and view and view2 both Views, so swapping either
      // pair here would still compile but bind the wrong view.
      return new PopuControShareBinding((ConstraintLayout) rootView, btCancel, btSave, etName,
          spinner, textInputLayout, tvTitle, view, view2);
    }
    // Runs only via break; the numeric ID is turned into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
