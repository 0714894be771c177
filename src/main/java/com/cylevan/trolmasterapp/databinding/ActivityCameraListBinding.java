/*
 * Binds the five child views of the activity_camera_list layout to final fields on a LinearLayout
 * root: two buttons, a check box, an image button and a RecyclerView. inflate creates the layout
 * and passes its root to bind. bind finds each child by id in a fixed order. It stops with a
 * NullPointerException naming the first id that is missing; otherwise it passes all five views to
 * the private constructor.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityCameraListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnAddCamera1;

    @NonNull
    public final Button btnAddCamera2;

    @NonNull
    public final CheckBox cbFilterBy;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final RecyclerView recyclerviewCamera;

    /**
     * Reached only from bind after every lookup has returned a view, so each field holds a
     * non-null view of the declared type.
     */
    private ActivityCameraListBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddCamera1,
            @NonNull Button btnAddCamera2, @NonNull CheckBox cbFilterBy, @NonNull ImageButton ibBack,
            @NonNull RecyclerView recyclerviewCamera) {
        this.rootView = rootView;
        this.btnAddCamera1 = btnAddCamera1;
        this.btnAddCamera2 = btnAddCamera2;
        this.cbFilterBy = cbFilterBy;
        this.ibBack = ibBack;
        this.recyclerviewCamera = recyclerviewCamera;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached, with no layout params taken from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps root as the layout root rather than the parent. addView
        // attaches it only on request and requires parent to be non-null.
        View root = inflater.inflate(R.layout.activity_camera_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraListBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        missingId: {
            // btnAddCamera1 and btnAddCamera2 share the Button type, so swapped ids or swapped
            // constructor arguments would compile and bind the wrong buttons. The order of these
            // lookups also decides which missing id is reported first.
            id = R.id.btn_add_camera_1;
            Button btnAddCamera1 = ViewBindings.findChildViewById(rootView, id);
            if (btnAddCamera1 == null) {
                break missingId;
            }

            id = R.id.btn_add_camera_2;
            Button btnAddCamera2 = ViewBindings.findChildViewById(rootView, id);
            if (btnAddCamera2 == null) {
                break missingId;
            }

            id = R.id.cb_filter_by;
            CheckBox cbFilterBy = ViewBindings.findChildViewById(rootView, id);
            if (cbFilterBy == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.recyclerview_camera;
            // The variable's type makes the lookup cast to androidx RecyclerView. A view with this
            // id of any other class throws ClassCastException instead of triggering the
            // missing-view path.
            RecyclerView recyclerviewCamera = ViewBindings.findChildViewById(rootView, id);
            if (recyclerviewCamera == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after all five lookups pass. A root of another
            // class fails here.
            return new ActivityCameraListBinding((LinearLayout) rootView, btnAddCamera1, btnAddCamera2,
                    cbFilterBy, ibBack, recyclerviewCamera);
        }
        // id still holds the id of the lookup that returned null, because every lookup sets id
        // before searching and the block stops at the first failure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
