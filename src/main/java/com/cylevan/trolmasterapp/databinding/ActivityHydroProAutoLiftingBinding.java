/*
 * Binds the auto-lifting list screen to five typed views: a save button, a delete checkbox, add
 * and back buttons, and a SwipeRecyclerView for the rows. Both inflate overloads lead to bind,
 * which requires all five views. bind stops at the first missing one and throws with its resource
 * name; otherwise it builds the binding over the LinearLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public final class ActivityHydroProAutoLiftingBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final CheckBox cbDelete;

    @NonNull
    public final ImageButton ibAdd;

    @NonNull
    public final ImageButton ibBack;

    /**
     * Typed as SwipeRecyclerView, so the layout's view with this id must be that class or a
     * subclass for the assignment in bind to succeed at runtime.
     */
    @NonNull
    public final SwipeRecyclerView recyclerData;

    /**
     * Only bind calls this, after it has found every view.
     */
    private ActivityHydroProAutoLiftingBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnSave, @NonNull CheckBox cbDelete,
            @NonNull ImageButton ibAdd, @NonNull ImageButton ibBack,
            @NonNull SwipeRecyclerView recyclerData) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.cbDelete = cbDelete;
        this.ibAdd = ibAdd;
        this.ibBack = ibBack;
        this.recyclerData = recyclerData;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The no-parent form: the root then carries no layout params from a container.
     */
    @NonNull
    public static ActivityHydroProAutoLiftingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so that root is the layout's own top view, then adds it to parent
     * when asked; passing true with a null parent fails at addView.
     */
    @NonNull
    public static ActivityHydroProAutoLiftingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_hydro_pro_auto_lifting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks btn_save, cb_delete, ib_add, ib_back and recycler_data in that order; if both ib_add
     * and recycler_data were missing, only ib_add would be reported, since the first break ends
     * the search.
     */
    @NonNull
    public static ActivityHydroProAutoLiftingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cb_delete;
            CheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
            if (cbDelete == null) {
                break missingId;
            }

            id = R.id.ib_add;
            ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
            if (ibAdd == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.recycler_data;
            SwipeRecyclerView recyclerData = ViewBindings.findChildViewById(rootView, id);
            if (recyclerData == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a LinearLayout.
            return new ActivityHydroProAutoLiftingBinding((LinearLayout) rootView, btnSave,
                    cbDelete, ibAdd, ibBack, recyclerData);
        }
        // Turns the failed id into its resource name so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
