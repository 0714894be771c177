/*
 * Holds the two child views of a LinearLayout row: a question TextView and an answer Button.
 * inflate produces the view tree, adds it to a parent only on request, and hands it to bind. bind
 * finds btn_answer and then tv_question, and throws if either is missing.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class LayoutSystemItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAnswer;

  @NonNull
  public final TextView tvQuestion;

  private LayoutSystemItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnAnswer,
      @NonNull TextView tvQuestion) {
    this.rootView = rootView;
    this.btnAnswer = btnAnswer;
    this.tvQuestion = tvQuestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSystemItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSystemItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent false, inflate returns the row root itself, which bind then needs;
    // attaching afterwards keeps that the same in both cases.
    View root = inflater.inflate(R.layout.layout_system_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSystemItemBinding bind(@NonNull View rootView) {
    int id;
    // id records which lookup failed. If tv_question is absent, id holds R.id.tv_question when the
    // break jumps out, and the thrown message names it.
    missingId: {
      id = R.id.btn_answer;
      Button btnAnswer = ViewBindings.findChildViewById(rootView, id);
      if (btnAnswer == null) {
        break missingId;
      }

      id = R.id.tv_question;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; otherwise a ClassCastException follows
      // after both lookups succeed.
      return new LayoutSystemItemBinding((LinearLayout) rootView, btnAnswer, tvQuestion);
    }
    // Reached only after a failed lookup; the resource name makes the message readable instead of
    // a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
