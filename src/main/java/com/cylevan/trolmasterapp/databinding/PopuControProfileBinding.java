/*
 * Holds typed references to the views of the popu_contro_profile layout so callers need not look
 * them up by ID. A caller either inflates the layout through an inflate overload, which passes the
 * new root to bind, or hands an already inflated root straight to bind. bind resolves all ten
 * required child views in a fixed order. It builds the holder only when every one is present, and
 * otherwise throws with the name of the first missing ID. All fields are final, so a binding keeps
 * pointing at the view tree it was built from.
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

import com.google.android.material.textfield.TextInputLayout;
import com.cylevan.trolmasterapp.R;

public final class PopuControProfileBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; it is the same view bind was given,
   * narrowed to ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btAddPic;

  @NonNull
  public final Button btDel;

  @NonNull
  public final Button btSave;

  @NonNull
  public final Button btnRemovePic;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton ibAddPic;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  private PopuControProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Button btAddPic,
      @NonNull Button btDel, @NonNull Button btSave, @NonNull Button btnRemovePic,
      @NonNull EditText etName, @NonNull ImageButton ibAddPic,
      @NonNull TextInputLayout textInputLayout, @NonNull TextView textView7, @NonNull View view,
      @NonNull View view2) {
    this.rootView = rootView;
    this.btAddPic = btAddPic;
    this.btDel = btDel;
    this.btSave = btSave;
    this.btnRemovePic = btnRemovePic;
    this.etName = etName;
    this.ibAddPic = ibAddPic;
    this.textInputLayout = textInputLayout;
    this.textView7 = textView7;
    this.view = view;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuControProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuControProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so inflate returns the layout's own root rather than parent;
    // parent still supplies layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.popu_contro_profile, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuControProfileBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still holds the ID of the view that was
    // not found, which the error path below reports.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both bt_del and bt_save
      // were absent the message would name bt_del.
      id = R.id.bt_add_pic;
      Button btAddPic = ViewBindings.findChildViewById(rootView, id);
      if (btAddPic == null) {
        break missingId;
      }

      id = R.id.bt_del;
      Button btDel = ViewBindings.findChildViewById(rootView, id);
      if (btDel == null) {
        break missingId;
      }

      id = R.id.bt_save;
      Button btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = R.id.btn_remove_pic;
      Button btnRemovePic = ViewBindings.findChildViewById(rootView, id);
      if (btnRemovePic == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ib_add_pic;
      ImageButton ibAddPic = ViewBindings.findChildViewById(rootView, id);
      if (ibAddPic == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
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

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root passed in is not a ConstraintLayout.
      return new PopuControProfileBinding((ConstraintLayout) rootView, btAddPic, btDel, btSave,
          btnRemovePic, etName, ibAddPic, textInputLayout, textView7, view, view2);
    }
    // The labeled block ends in a return, so this runs only after a break; getResourceName turns
    // the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
