/*
 * Gives typed, final references to the views of the popu_aqua_pro_add_room_setting layout: delete
 * and save buttons, a name EditText inside a TextInputLayout, a title and two plain views. The
 * inflate overloads inflate the layout and pass the root to bind. bind finds the seven children in
 * a fixed order and stops at the first one missing. It then throws a NullPointerException that
 * names that resource. Once built, every public field is non-null and cannot be reassigned.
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

public final class PopuAquaProAddRoomSettingBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btDel;

    public final Button btSave;

    public final EditText etName;

    public final TextInputLayout textInputLayout;

    public final TextView tvTitle;

    /**
     * view and view2 are typed only as View, so callers get no widget-specific methods on them.
     */
    public final View view;

    public final View view2;

    /**
     * Several parameters share a type (two Buttons, two Views), so the compiler cannot catch
     * swapped arguments. The argument order in bind must match this signature.
     */
    private PopuAquaProAddRoomSettingBinding(LinearLayout rootView, Button btDel, Button btSave,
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
    public static PopuAquaProAddRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopuAquaProAddRoomSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so inflation never attaches by itself. The optional addView below is the
        // only attach step, and it requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.popu_aqua_pro_add_room_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopuAquaProAddRoomSettingBinding bind(@NonNull View rootView) {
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

            // A root that is not a LinearLayout throws ClassCastException here, even though all
            // seven children were found.
            return new PopuAquaProAddRoomSettingBinding((LinearLayout) rootView, btDel, btSave,
                    etName, textInputLayout, tvTitle, view, view2);
        }
        // id is the first lookup that failed. For example, if tv_title and view2 are both missing,
        // the message names tv_title, because the search stops there.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
