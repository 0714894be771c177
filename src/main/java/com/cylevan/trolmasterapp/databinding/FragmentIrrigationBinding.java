/*
 * Binds the three required child views of the fragment_irrigation layout (a Button, an ImageButton
 * and a RecyclerView) to final fields under a LinearLayout root. inflate builds the tree and hands
 * it to bind. bind finds each view by id in order and either calls the private constructor or
 * throws, naming the first missing id.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class FragmentIrrigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final RecyclerView recyclerview;

  /**
   * Stores the views exactly as bind found them. The constructor is private, so no caller can pass
   * in nulls.
   */
  private FragmentIrrigationBinding(@NonNull LinearLayout rootView, @NonNull Button btnSubmit,
      @NonNull ImageButton ibBack, @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.ibBack = ibBack;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIrrigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIrrigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies the root's layout parameters, while false defers attaching. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_irrigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIrrigationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is not found.
    int id;
    // Lookup order is btn_submit, ib_back, recyclerview. If both ib_back and recyclerview are
    // absent, the error names ib_back, since id still holds it at the break.
    missingId: {
      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed, so the layout's root must be a
      // LinearLayout.
      return new FragmentIrrigationBinding((LinearLayout) rootView, btnSubmit, ibBack, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
