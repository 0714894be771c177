/*
 * Wraps the activity_hydro_pro_zone layout in a holder that exposes a history button, a back
 * button and two RecyclerViews. The inflate overloads inflate the layout and pass it to bind. bind
 * checks the four IDs in turn and throws, naming the first absent one, before any holder exists,
 * so each public field is non-null.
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

public final class ActivityHydroProZoneBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnHistory;

    @NonNull
    public final ImageButton ibBack;

    /**
     * recyclerParameter and recyclerZone share a type and differ only by the ID bind used for
     * each, so the layout IDs decide which list ends up in which field.
     */
    @NonNull
    public final RecyclerView recyclerParameter;

    @NonNull
    public final RecyclerView recyclerZone;

    private ActivityHydroProZoneBinding(@NonNull LinearLayout rootView, @NonNull Button btnHistory,
            @NonNull ImageButton ibBack, @NonNull RecyclerView recyclerParameter,
            @NonNull RecyclerView recyclerZone) {
        this.rootView = rootView;
        this.btnHistory = btnHistory;
        this.ibBack = ibBack;
        this.recyclerParameter = recyclerParameter;
        this.recyclerZone = recyclerZone;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHydroProZoneBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, so the caller must add getRoot() to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHydroProZoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false; whether the view is added depends only on attachToParent
        // below.
        View root = inflater.inflate(R.layout.activity_hydro_pro_zone, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent fails here, so attaching requires a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHydroProZoneBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // Lookups run in field order, and the first null exits with id holding its ID. Example:
        // with btn_history present and both recyclers absent, the block exits at
        // recycler_parameter, and recycler_zone is never looked up.
        missingId: {
            id = R.id.btn_history;
            Button btnHistory = ViewBindings.findChildViewById(rootView, id);
            if (btnHistory == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.recycler_parameter;
            RecyclerView recyclerParameter = ViewBindings.findChildViewById(rootView, id);
            if (recyclerParameter == null) {
                break missingId;
            }

            id = R.id.recycler_zone;
            RecyclerView recyclerZone = ViewBindings.findChildViewById(rootView, id);
            if (recyclerZone == null) {
                break missingId;
            }

            // Reached only when all four views are found; the cast requires a LinearLayout root.
            return new ActivityHydroProZoneBinding((LinearLayout) rootView, btnHistory, ibBack,
                    recyclerParameter, recyclerZone);
        }
        // Reached only through a break; the resource name in the message identifies the ID that
        // could not be found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
