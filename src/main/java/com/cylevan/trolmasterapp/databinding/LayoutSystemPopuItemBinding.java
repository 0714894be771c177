/*
 * Binds a LinearLayout layout that must contain the button btn_answer. bind checks only that ID,
 * so other views in the layout do not affect binding and are not exposed.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class LayoutSystemPopuItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAnswer;

  private LayoutSystemPopuItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnAnswer) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSystemPopuItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSystemPopuItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // inflate with false, then addView on request, so the returned view stays the layout root in
    // both cases.
    View root = inflater.inflate(R.layout.layout_system_popu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSystemPopuItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way to fail is a missing btn_answer, which is reported by
    // name below.
    missingId: {
      id = R.id.btn_answer;
      Button btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here even when the button was
      // found.
      return new LayoutSystemPopuItemBinding((LinearLayout) rootView, btnAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
