/*
 * Binds the fragment_logbook_create layout: a Button, two CheckBoxes, an ImageButton and a
 * TextView, all under a LinearLayout root. inflate builds the tree and passes it to bind, which
 * looks up the five ids in a fixed order. bind calls the private constructor only when every view
 * is present, otherwise it throws with the first missing id. The binding holds no state beyond
 * these references.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class FragmentLogbookCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNext;

  /**
   * cbContent and cbController are separate, independent CheckBoxes. This class links no state
   * between them.
   */
  @NonNull
  public final CheckBox cbContent;

  @NonNull
  public final CheckBox cbController;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final TextView tvInformation;

  /**
   * Private, so each instance comes from bind with all five views already checked non-null.
   */
  private FragmentLogbookCreateBinding(@NonNull LinearLayout rootView, @NonNull Button btnNext,
      @NonNull CheckBox cbContent, @NonNull CheckBox cbController, @NonNull ImageButton ibBack,
      @NonNull TextView tvInformation) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.cbContent = cbContent;
    this.cbController = cbController;
    this.ibBack = ibBack;
    this.tvInformation = tvInformation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is neither given layout parameters from a
   * parent nor attached to one.
   */
  @NonNull
  public static FragmentLogbookCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogbookCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, then attaches by hand below. A true attachToParent with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_logbook_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogbookCreateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // Lookup order is btn_next, cb_content, cb_controller, ib_back, tv_information. If
    // cb_controller and tv_information are both missing, the error names cb_controller.
    missingId: {
      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.cb_content;
      CheckBox cbContent = ViewBindings.findChildViewById(rootView, id);
      if (cbContent == null) {
        break missingId;
      }

      id = R.id.cb_controller;
      CheckBox cbController = ViewBindings.findChildViewById(rootView, id);
      if (cbController == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.tv_information;
      TextView tvInformation = ViewBindings.findChildViewById(rootView, id);
      if (tvInformation == null) {
        break missingId;
      }

      // All five views were found; the root must also be a LinearLayout, or this cast throws a
      // ClassCastException.
      return new FragmentLogbookCreateBinding((LinearLayout) rootView, btnNext, cbContent,
          cbController, ibBack, tvInformation);
    }
    // Converts the stored id into its resource name for the message, so the exception says which
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
