/*
 * Binds the dialog_custom_prompt layout, a LinearLayout root holding one button and one text view.
 * Each inflate overload inflates the layout and then calls bind, which finds btn_delete and then
 * tv_info under the root and throws NullPointerException naming the first one it cannot find.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class DialogCustomPromptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final TextView tvInfo;

  /**
   * Only bind calls this, after both lookups have returned non-null views.
   */
  private DialogCustomPromptBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull TextView tvInfo) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomPromptBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent whose layout params could apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; the explicit addView below does it only when
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_custom_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomPromptBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        // tv_info is looked up only after btn_delete is found, so a layout missing both reports
        // btn_delete alone.
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException even when both
      // children exist.
      return new DialogCustomPromptBinding((LinearLayout) rootView, btnDelete, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
