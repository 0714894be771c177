/*
 * Binds one row of recycler_aqua_plus_copy_item, a LinearLayout root around a single CheckBox.
 * Both inflate overloads end in bind. bind builds the binding only after finding cb_members under
 * the root and otherwise throws a NullPointerException naming that id.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class RecyclerAquaPlusCopyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbMembers;

  private RecyclerAquaPlusCopyItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox cbMembers) {
    this.rootView = rootView;
    this.cbMembers = cbMembers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerAquaPlusCopyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the row is inflated with no parent layout params and stays
    // detached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAquaPlusCopyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_aqua_plus_copy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerAquaPlusCopyItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cb_members;
      @NonNull CheckBox cbMembers = ViewBindings.findChildViewById(rootView, id);
      if (cbMembers == null) {
        break missingId;
      }

      // Reached only with a non-null checkbox, so cbMembers in any returned binding is never null.
      // The cast assumes a LinearLayout root.
      return new RecyclerAquaPlusCopyItemBinding((LinearLayout) rootView, cbMembers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
