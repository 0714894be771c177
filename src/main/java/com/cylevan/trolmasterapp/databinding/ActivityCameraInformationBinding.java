/*
 * Binds the four child views of the activity_camera_information layout to final fields on a
 * LinearLayout root. inflate creates the layout and hands its root to bind. bind looks up ib_back,
 * tv_device_id, tv_ip and tv_strength in that order. It throws NullPointerException naming the
 * first id it cannot find; otherwise it builds the binding with the root cast to LinearLayout.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityCameraInformationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final TextView tvDeviceId;

    @NonNull
    public final TextView tvIp;

    @NonNull
    public final TextView tvStrength;

    /**
     * Private, so bind is the only way to create an instance, and an instance exists only after
     * all four lookups have succeeded; no field can be null.
     */
    private ActivityCameraInformationBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack,
            @NonNull TextView tvDeviceId, @NonNull TextView tvIp, @NonNull TextView tvStrength) {
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.tvDeviceId = tvDeviceId;
        this.tvIp = tvIp;
        this.tvStrength = tvStrength;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraInformationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraInformationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with false keeps root as the layout root instead of the parent. If attaching
        // is requested, it happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_camera_information, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCameraInformationBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so the first missing view can be reported by name.
        int id;
        missingId: {
            // Each lookup writes id before searching, so a break leaves id at exactly the lookup
            // that failed.
            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.tv_device_id;
            TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceId == null) {
                break missingId;
            }

            id = R.id.tv_ip;
            TextView tvIp = ViewBindings.findChildViewById(rootView, id);
            if (tvIp == null) {
                break missingId;
            }

            id = R.id.tv_strength;
            TextView tvStrength = ViewBindings.findChildViewById(rootView, id);
            if (tvStrength == null) {
                break missingId;
            }

            // The LinearLayout cast is the only check on the root's own type. A root of another
            // class gets through the lookups and then throws ClassCastException here.
            return new ActivityCameraInformationBinding((LinearLayout) rootView, ibBack, tvDeviceId, tvIp,
                    tvStrength);
        }
        // Only breaks reach this point. For example, a missing tv_ip is reported under the
        // resource name of tv_ip, and tv_strength is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
