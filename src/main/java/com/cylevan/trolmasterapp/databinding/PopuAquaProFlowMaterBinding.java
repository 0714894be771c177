/*
 * Binds the popu_aqua_pro_flow_mater layout, a LinearLayout holding one RecyclerView with id
 * recyclerview. Both inflate methods end in bind. bind throws a NullPointerException naming
 * recyclerview if that view is absent, so the field is never null. Callers supply the adapter and
 * layout manager to the exposed RecyclerView themselves.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class PopuAquaProFlowMaterBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final RecyclerView recyclerview;

    private PopuAquaProFlowMaterBinding(LinearLayout rootView, RecyclerView recyclerview) {
        this.rootView = rootView;
        this.recyclerview = recyclerview;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopuAquaProFlowMaterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopuAquaProFlowMaterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaches only through the addView below, never during inflation. attachToParent true
        // therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.popu_aqua_pro_flow_mater, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopuAquaProFlowMaterBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.recyclerview;
            // Assigning to RecyclerView casts the found view. A view with this id of another class
            // throws ClassCastException instead of returning null.
            RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
            if (recyclerview == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new PopuAquaProFlowMaterBinding((LinearLayout) rootView, recyclerview);
        }
        // Only recyclerview can be missing here, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
