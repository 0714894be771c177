/*
 * Wraps the activity_hydro_pro_spectrum_control_info layout in a typed holder that exposes its
 * root and its one back ImageButton. Both inflate overloads end in bind, and bind can also be
 * called on a view that is already inflated. bind looks up ib_back before building the holder, so
 * a returned instance never holds a null button.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityHydroProSpectrumControlInfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton ibBack;

    private ActivityHydroProSpectrumControlInfoBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton ibBack) {
        this.rootView = rootView;
        this.ibBack = ibBack;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHydroProSpectrumControlInfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no parent is used to build layout params for the layout
        // root, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHydroProSpectrumControlInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so attaching happens only in the branch below; a
        // non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_hydro_pro_spectrum_control_info, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent fails on this call, so that pair is not
            // allowed.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHydroProSpectrumControlInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            // The cast needs the layout root to be a LinearLayout, and getRoot returns that same
            // view.
            return new ActivityHydroProSpectrumControlInfoBinding((LinearLayout) rootView, ibBack);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
