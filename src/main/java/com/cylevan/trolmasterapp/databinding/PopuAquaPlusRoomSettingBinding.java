/*
 * Gives typed, final references to the views of the popu_aqua_plus_room_setting layout: two
 * buttons, a name field, its TextInputLayout, a title and two plain views. Callers then need no id
 * lookups of their own. Both inflate methods end in bind, or a caller can pass an already inflated
 * root straight to bind. bind looks up each view in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. A built object therefore never holds a
 * null child. getRoot returns the LinearLayout that the layout was inflated into.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.cylevan.trolmasterapp.R;

public final class PopuAquaPlusRoomSettingBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btDel;

    public final Button btSave;

    public final EditText etName;

    public final TextInputLayout textInputLayout;

    public final TextView tvTitle;

    public final View view;

    public final View view2;

    /**
     * Private, so instances come only from bind, after it has checked that every argument is
     * non-null.
     */
    private PopuAquaPlusRoomSettingBinding(LinearLayout rootView, Button btDel, Button btSave,
            EditText etName, TextInputLayout textInputLayout, TextView tvTitle, View view,
            View view2) {
        this.rootView = rootView;
        this.btDel = btDel;
        this.btSave = btSave;
        this.etName = etName;
        this.textInputLayout = textInputLayout;
        this.tvTitle = tvTitle;
        this.view = view;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopuAquaPlusRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is not attached anywhere and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopuAquaPlusRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, then adds the view itself below. A non-null parent
        // still lets the inflater build layout params that suit it. When attachToParent is true,
        // parent must not be null, or addView fails.
        View root = inflater.inflate(R.layout.popu_aqua_plus_room_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopuAquaPlusRoomSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.bt_del;
            Button btDel = ViewBindings.findChildViewById(rootView, id);
            if (btDel == null) {
                break missingId;
            }

            id = R.id.bt_save;
            Button btSave = ViewBindings.findChildViewById(rootView, id);
            if (btSave == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.textInputLayout;
            TextInputLayout textInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (textInputLayout == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // Requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new PopuAquaPlusRoomSettingBinding((LinearLayout) rootView, btDel, btSave,
                    etName, textInputLayout, tvTitle, view, view2);
        }
        // Reached only through a break, with id holding the first absent view. For example, if
        // bt_del is present but bt_save is absent, id is R.id.bt_save, and et_name onward are
        // never looked up. getResourceName gives the full package:type/entry name used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
