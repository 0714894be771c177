/*
 * Binds a member row of recycler_aqua_plus_add_room_members, whose LinearLayout root holds a
 * single CheckBox. Inflation always passes through bind. bind returns a binding only when the
 * cb_members child is found and otherwise throws a NullPointerException naming it.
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

public final class RecyclerAquaPlusAddRoomMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbMembers;

  private RecyclerAquaPlusAddRoomMembersBinding(@NonNull LinearLayout rootView,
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
  public static RecyclerAquaPlusAddRoomMembersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerAquaPlusAddRoomMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the row takes its layout params from that parent but is added to it only when
    // attachToParent is true. A list adapter can therefore pass false and leave attaching to the
    // list.
    View root = inflater.inflate(R.layout.recycler_aqua_plus_add_room_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerAquaPlusAddRoomMembersBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cb_members;
      // With only one required child, the labelled break can only carry cb_members, so any failure
      // message names that id.
      @NonNull CheckBox cbMembers = ViewBindings.findChildViewById(rootView, id);
      if (cbMembers == null) {
        break missingId;
      }

      return new RecyclerAquaPlusAddRoomMembersBinding((LinearLayout) rootView, cbMembers);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
