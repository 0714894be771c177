/*
 * Binds the auto-lifting group screen to four typed views: a save button, a select-all checkbox, a
 * back button and a plain RecyclerView. bind fetches the four ids in order and throws naming the
 * first one missing. inflate is a thin wrapper that creates the view tree and hands it to bind.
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

public final class ActivityHydroProAutoLiftingGroupBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final CheckBox cbSelectAll;

    @NonNull
    public final ImageButton ibBack;

    /**
     * A plain RecyclerView here, unlike the SwipeRecyclerView bound for the auto-lifting list
     * screen.
     */
    @NonNull
    public final RecyclerView recyclerData;

    /**
     * Private; bind is the only caller and passes the views in field order.
     */
    private ActivityHydroProAutoLiftingGroupBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnSave, @NonNull CheckBox cbSelectAll,
            @NonNull ImageButton ibBack, @NonNull RecyclerView recyclerData) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.cbSelectAll = cbSelectAll;
        this.ibBack = ibBack;
        this.recyclerData = recyclerData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHydroProAutoLiftingGroupBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes parent only for layout params and attaches by hand, so bind always receives the
     * inflated root, never the parent; attachToParent true needs a non-null parent.
     */
    @NonNull
    public static ActivityHydroProAutoLiftingGroupBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_hydro_pro_auto_lifting_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the order btn_save, cb_select_all, ib_back, recycler_data; with cb_select_all
     * absent, id is left at R.id.cb_select_all when the block is exited.
     */
    @NonNull
    public static ActivityHydroProAutoLiftingGroupBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cb_select_all;
            CheckBox cbSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (cbSelectAll == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.recycler_data;
            RecyclerView recyclerData = ViewBindings.findChildViewById(rootView, id);
            if (recyclerData == null) {
                break missingId;
            }

            // Casting the root assumes a LinearLayout at the top of this layout.
            return new ActivityHydroProAutoLiftingGroupBinding((LinearLayout) rootView, btnSave,
                    cbSelectAll, ibBack, recyclerData);
        }
        // Only reached by a break, and turns the id that failed into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
