/*
 * Binds the popu_aqua_pro_flow_detection_link layout: a cancel and a save button, a RadioGroup
 * rg_link, and three RadioButtons (rb_none, rb_pump, rb_valve). The inflate overloads inflate the
 * layout and hand the root to bind. bind resolves all six views in order and throws a
 * NullPointerException naming the first id it cannot find. Callers read or change the selection
 * through these fields, since the binding holds no state of its own.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class PopuAquaProFlowDetectionLinkBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnCancel;

    public final Button btnSave;

    public final RadioButton rbNone;

    public final RadioButton rbPump;

    public final RadioButton rbValve;

    /**
     * Checked last in bind, so if both rg_link and rb_none are missing, the message names rb_none.
     * The lookup order affects only which id gets reported.
     */
    public final RadioGroup rgLink;

    /**
     * Three parameters are RadioButtons, so swapping them would compile but point rbPump, rbNone
     * or rbValve at the wrong widget. The order must match the call in bind.
     */
    private PopuAquaProFlowDetectionLinkBinding(LinearLayout rootView, Button btnCancel,
            Button btnSave, RadioButton rbNone, RadioButton rbPump, RadioButton rbValve,
            RadioGroup rgLink) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.rbNone = rbNone;
        this.rbPump = rbPump;
        this.rbValve = rbValve;
        this.rgLink = rgLink;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopuAquaProFlowDetectionLinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopuAquaProFlowDetectionLinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching. A non-null parent still gives the root layout params,
        // and attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.popu_aqua_pro_flow_detection_link, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopuAquaProFlowDetectionLinkBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.rb_none;
            RadioButton rbNone = ViewBindings.findChildViewById(rootView, id);
            if (rbNone == null) {
                break missingId;
            }

            id = R.id.rb_pump;
            RadioButton rbPump = ViewBindings.findChildViewById(rootView, id);
            if (rbPump == null) {
                break missingId;
            }

            id = R.id.rb_valve;
            RadioButton rbValve = ViewBindings.findChildViewById(rootView, id);
            if (rbValve == null) {
                break missingId;
            }

            id = R.id.rg_link;
            RadioGroup rgLink = ViewBindings.findChildViewById(rootView, id);
            if (rgLink == null) {
                break missingId;
            }

            // Requires a LinearLayout root, otherwise this throws ClassCastException.
            return new PopuAquaProFlowDetectionLinkBinding((LinearLayout) rootView, btnCancel,
                    btnSave, rbNone, rbPump, rbValve, rgLink);
        }
        // With btn_cancel present and btn_save absent, for example, id is R.id.btn_save and the
        // radio lookups never run.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
