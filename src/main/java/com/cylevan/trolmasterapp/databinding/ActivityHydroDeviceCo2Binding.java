/*
 * Binds the activity_hydro_device_co2 layout, whose root is a LinearLayout, to final references
 * for eleven required child views. Both inflate overloads funnel into bind, which finds each id
 * under the root in turn and builds the binding through the private constructor only when none is
 * missing. Otherwise it throws with the missing id's resource name. A binding holds nothing beyond
 * these view references, so it is only as current as the view tree it was built from.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public final class ActivityHydroDeviceCo2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final EditText etName;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageButton ibEdit;

    @NonNull
    public final LinearLayout llStateChoose;

    @NonNull
    public final LinearLayout llSwitch;

    @NonNull
    public final SwitchCompat settingSwitch;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvState;

    @NonNull
    public final WheelView wvPpm;

    /**
     * Called only from bind once every lookup has returned a view, so no field of a constructed
     * binding is null.
     */
    private ActivityHydroDeviceCo2Binding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
            @NonNull EditText etName, @NonNull ImageButton ibBack, @NonNull ImageButton ibEdit,
            @NonNull LinearLayout llStateChoose, @NonNull LinearLayout llSwitch, @NonNull SwitchCompat settingSwitch,
            @NonNull TextView tvName, @NonNull TextView tvNumber, @NonNull TextView tvState,
            @NonNull WheelView wvPpm) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.etName = etName;
        this.ibBack = ibBack;
        this.ibEdit = ibEdit;
        this.llStateChoose = llStateChoose;
        this.llSwitch = llSwitch;
        this.settingSwitch = settingSwitch;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
        this.tvState = tvState;
        this.wvPpm = wvPpm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHydroDeviceCo2Binding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToParent false: the root gets no
        // parent-derived LayoutParams and is not added anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHydroDeviceCo2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never delegated to the inflater; the parent, when given, only shapes the
        // root's LayoutParams, and addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_hydro_device_co2, parent, false);
        // attachToParent true with a null parent fails at parent.addView with a
        // NullPointerException before any view is bound.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHydroDeviceCo2Binding bind(@NonNull View rootView) {
        // Set before each lookup, so when a break leaves the block it names the lookup that
        // failed.
        int id;
        missingId: {
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ib_edit;
            ImageButton ibEdit = ViewBindings.findChildViewById(rootView, id);
            if (ibEdit == null) {
                break missingId;
            }

            id = R.id.ll_state_choose;
            LinearLayout llStateChoose = ViewBindings.findChildViewById(rootView, id);
            if (llStateChoose == null) {
                break missingId;
            }

            id = R.id.ll_switch;
            LinearLayout llSwitch = ViewBindings.findChildViewById(rootView, id);
            if (llSwitch == null) {
                break missingId;
            }

            id = R.id.setting_switch;
            SwitchCompat settingSwitch = ViewBindings.findChildViewById(rootView, id);
            if (settingSwitch == null) {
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

            id = R.id.tv_state;
            TextView tvState = ViewBindings.findChildViewById(rootView, id);
            if (tvState == null) {
                break missingId;
            }

            id = R.id.wv_ppm;
            WheelView wvPpm = ViewBindings.findChildViewById(rootView, id);
            if (wvPpm == null) {
                break missingId;
            }

            // All eleven lookups succeeded; a root that is not a LinearLayout fails here with
            // ClassCastException rather than with the missing-view message.
            return new ActivityHydroDeviceCo2Binding((LinearLayout) rootView, btnSave, etName, ibBack, ibEdit,
                    llStateChoose, llSwitch, settingSwitch, tvName, tvNumber, tvState, wvPpm);
        }
        // For a missing et_name, the message ends in "com.cylevan.trolmasterapp:id/et_name".
        String missingId = rootView.getResources().getResourceName(id);
        // Lookups stop at the first miss, so with both ib_edit and wv_ppm absent only ib_edit
        // appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
