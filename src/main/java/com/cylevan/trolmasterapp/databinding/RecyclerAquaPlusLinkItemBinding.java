/*
 * Binds one row of recycler_aqua_plus_link_item, a LinearLayout root that contains one CheckBox.
 * The inflate overloads build the row and pass it to bind. bind either returns a binding with
 * cbMembers set or throws a NullPointerException naming cb_members when that child is absent.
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

public final class RecyclerAquaPlusLinkItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbMembers;

  private RecyclerAquaPlusLinkItemBinding(@NonNull LinearLayout rootView,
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
  public static RecyclerAquaPlusLinkItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAquaPlusLinkItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. The inflater returns the row root, which is attached
    // by hand only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.recycler_aqua_plus_link_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerAquaPlusLinkItemBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cb_members;
      @NonNull CheckBox cbMembers = ViewBindings.findChildViewById(rootView, id);
      if (cbMembers == null) {
        break missingId;
      }

      return new RecyclerAquaPlusLinkItemBinding((LinearLayout) rootView, cbMembers);
    }
    // id can only be R.id.cb_members here, since that is the single lookup, so the message always
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
