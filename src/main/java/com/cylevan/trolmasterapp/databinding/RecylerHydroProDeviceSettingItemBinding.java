/*
 * Binds the four child views of the recyler_hydro_pro_device_setting_item layout, whose root is a
 * ConstraintLayout, into public fields. Both inflate methods funnel into bind. bind checks each
 * child in order and throws on the first one missing, naming its id, so a partly matching layout
 * never yields a binding.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class RecylerHydroProDeviceSettingItemBinding implements ViewBinding {
    /**
     * Exposed only through getRoot; it is the view a caller adds to a container or hands to a list
     * holder.
     */
    @NonNull private final ConstraintLayout rootView;

    @NonNull public final ImageView ivImage;

    @NonNull public final ImageView ivLine;

    @NonNull public final TextView tvName;

    @NonNull public final TextView tvNumber;

    /**
     * Private, so every instance passes through bind's null checks first.
     */
    private RecylerHydroProDeviceSettingItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivImage, @NonNull ImageView ivLine, @NonNull TextView tvName,
            @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.ivImage = ivImage;
        this.ivLine = ivLine;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the view is returned detached.
     */
    @NonNull
    public static RecylerHydroProDeviceSettingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null; otherwise addView throws a
     * NullPointerException.
     */
    @NonNull
    public static RecylerHydroProDeviceSettingItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The item is inflated unattached so that root is the item itself, not the parent, before
        // bind is called.
        View root = inflater.inflate(R.layout.recyler_hydro_pro_device_setting_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecylerHydroProDeviceSettingItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Any lookup that returns null breaks to the code after this block, where id still names
        // the failed view; with a missing tv_name, the image views already found are dropped.
        missingId: {
            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.iv_line;
            ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
            if (ivLine == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a ConstraintLayout; it runs
            // only after all four lookups succeed.
            return new RecylerHydroProDeviceSettingItemBinding((ConstraintLayout) rootView, ivImage,
                    ivLine, tvName, tvNumber);
        }
        // Turns the id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
