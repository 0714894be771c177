/*
 * Binds the program editing screen layout, holding typed references to its on-at, off-at and save
 * buttons, a name EditText, back and edit image buttons, and name and number labels. inflate
 * creates the view tree, optionally adds it to a parent, and passes it to bind; callers with an
 * existing root call bind themselves. bind resolves all eight views by id before constructing the
 * object. It stops with a NullPointerException carrying the resource name of the first absent
 * view.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityGreenHouseProgramBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOffAt;

  @NonNull
  public final Button btnOnAt;

  @NonNull
  public final Button btnSave;

  /**
   * Editable name field; the layout also holds a separate tvName label, and bind requires both.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibEdit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private ActivityGreenHouseProgramBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOffAt, @NonNull Button btnOnAt, @NonNull Button btnSave,
      @NonNull EditText etName, @NonNull ImageButton ibBack, @NonNull ImageButton ibEdit,
      @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.btnOffAt = btnOffAt;
    this.btnOnAt = btnOnAt;
    this.btnSave = btnSave;
    this.etName = etName;
    this.ibBack = ibBack;
    this.ibEdit = ibEdit;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGreenHouseProgramBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so parent is never touched.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGreenHouseProgramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attaching set to false, inflate returns the inflated root itself rather than the
    // parent, and that root is what bind needs as its argument.
    View root = inflater.inflate(R.layout.activity_green_house_program, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGreenHouseProgramBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id name, matching the constructor's parameter order;
      // a layout missing both btn_off_at and tv_number reports btn_off_at.
      id = R.id.btn_off_at;
      Button btnOffAt = ViewBindings.findChildViewById(rootView, id);
      if (btnOffAt == null) {
        break missingId;
      }

      id = R.id.btn_on_at;
      Button btnOnAt = ViewBindings.findChildViewById(rootView, id);
      if (btnOnAt == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_edit;
      ImageButton ibEdit = ViewBindings.findChildViewById(rootView, id);
      if (ibEdit == null) {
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

      return new ActivityGreenHouseProgramBinding((LinearLayout) rootView, btnOffAt, btnOnAt,
          btnSave, etName, ibBack, ibEdit, tvName, tvNumber);
    }
    // Only a break gets here, because the complete path returns from inside the block;
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
