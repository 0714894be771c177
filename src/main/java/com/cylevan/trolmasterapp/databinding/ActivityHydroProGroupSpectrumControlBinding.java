/*
 * Binds the activity_hydro_pro_group_spectrum_control layout, whose root must be a LinearLayout,
 * to its two required children: the ImageButton ib_back and a RecyclerView. The inflate overloads
 * create the layout and call bind. bind looks up ib_back and then recycler_view and passes both to
 * the private constructor, or throws naming the first one it cannot find.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityHydroProGroupSpectrumControlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final RecyclerView recyclerView;

    private ActivityHydroProGroupSpectrumControlBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton ibBack, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHydroProGroupSpectrumControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHydroProGroupSpectrumControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false this call returns the layout's own root rather than parent,
        // which is what bind casts; attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_hydro_pro_group_spectrum_control, parent, false);
        // parent must not be null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHydroProGroupSpectrumControlBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root that is not a
            // LinearLayout, even when both children were found.
            return new ActivityHydroProGroupSpectrumControlBinding((LinearLayout) rootView, ibBack, recyclerView);
        }
        // With ib_back present and recycler_view absent, the break leaves id at
        // R.id.recycler_view, so the message ends with ":id/recycler_view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
