/*
 * Binds the popu_aqua_pro_add_room layout, whose RelativeLayout root must contain a LinearLayout
 * with id ll_add_room. Both inflate methods end in bind. bind throws a NullPointerException naming
 * ll_add_room when that view is absent, so a built object never holds a null child.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class PopuAquaProAddRoomBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final LinearLayout llAddRoom;

    private PopuAquaProAddRoomBinding(RelativeLayout rootView, LinearLayout llAddRoom) {
        this.rootView = rootView;
        this.llAddRoom = llAddRoom;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopuAquaProAddRoomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopuAquaProAddRoomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation. A non-null parent only supplies layout params, and the
        // addView below needs parent to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.popu_aqua_pro_add_room, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopuAquaProAddRoomBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.ll_add_room;
            LinearLayout llAddRoom = ViewBindings.findChildViewById(rootView, id);
            if (llAddRoom == null) {
                break missingId;
            }

            // Throws ClassCastException if the inflated root is not a RelativeLayout.
            return new PopuAquaProAddRoomBinding((RelativeLayout) rootView, llAddRoom);
        }
        // Only ll_add_room can be missing at this point, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
