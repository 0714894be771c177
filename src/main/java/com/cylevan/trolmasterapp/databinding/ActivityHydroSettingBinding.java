/*
 * Wraps the activity_hydro_setting layout in a holder that exposes a save button, a back button, a
 * Celsius/Fahrenheit radio group with its two radio buttons, and four text views, nine views in
 * all. The inflate overloads inflate the layout and hand it to bind. bind resolves the IDs in a
 * fixed order and builds the holder only when all nine are present. A returned binding therefore
 * has no null field, and getRoot gives the LinearLayout at the layout's root.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityHydroSettingBinding implements ViewBinding {
    /**
     * Private, exposed through getRoot, and cast to LinearLayout by bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final TextView deviceBrand;

    @NonNull
    public final TextView firmwareVersion;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final TextView model;

    @NonNull
    public final RadioButton rbTempC;

    @NonNull
    public final RadioButton rbTempF;

    /**
     * rgTemp, rbTempC and rbTempF are each found by their own ID under rootView; bind does not
     * check how they nest in the layout.
     */
    @NonNull
    public final RadioGroup rgTemp;

    @NonNull
    public final TextView serialNumber;

    /**
     * Private constructor; bind is the only caller and passes only views that passed their null
     * checks.
     */
    private ActivityHydroSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
            @NonNull TextView deviceBrand, @NonNull TextView firmwareVersion,
            @NonNull ImageButton ibBack, @NonNull TextView model, @NonNull RadioButton rbTempC,
            @NonNull RadioButton rbTempF, @NonNull RadioGroup rgTemp,
            @NonNull TextView serialNumber) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.deviceBrand = deviceBrand;
        this.firmwareVersion = firmwareVersion;
        this.ibBack = ibBack;
        this.model = model;
        this.rbTempC = rbTempC;
        this.rbTempF = rbTempF;
        this.rgTemp = rgTemp;
        this.serialNumber = serialNumber;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHydroSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attach, so the result is detached and the caller must place
        // getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHydroSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is never done by the inflater here; the branch below handles it so both paths
        // go through bind the same way.
        View root = inflater.inflate(R.layout.activity_hydro_setting, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent; otherwise this call fails.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHydroSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // Lookups follow field order, and the first null breaks out with id still naming it.
        // Example: with btn_save, device_brand and firmware_version found but ib_back and
        // serial_number missing, the break comes at ib_back and serial_number is never checked.
        missingId: {
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.device_brand;
            TextView deviceBrand = ViewBindings.findChildViewById(rootView, id);
            if (deviceBrand == null) {
                break missingId;
            }

            id = R.id.firmware_version;
            TextView firmwareVersion = ViewBindings.findChildViewById(rootView, id);
            if (firmwareVersion == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.model;
            TextView model = ViewBindings.findChildViewById(rootView, id);
            if (model == null) {
                break missingId;
            }

            id = R.id.rb_temp_c;
            RadioButton rbTempC = ViewBindings.findChildViewById(rootView, id);
            if (rbTempC == null) {
                break missingId;
            }

            id = R.id.rb_temp_f;
            RadioButton rbTempF = ViewBindings.findChildViewById(rootView, id);
            if (rbTempF == null) {
                break missingId;
            }

            // Looked up after both radio buttons, so a layout missing the whole temperature group
            // reports rb_temp_c first.
            id = R.id.rg_temp;
            RadioGroup rgTemp = ViewBindings.findChildViewById(rootView, id);
            if (rgTemp == null) {
                break missingId;
            }

            id = R.id.serial_number;
            TextView serialNumber = ViewBindings.findChildViewById(rootView, id);
            if (serialNumber == null) {
                break missingId;
            }

            // Reached only when all nine views exist; the cast requires the inflated root to be a
            // LinearLayout.
            return new ActivityHydroSettingBinding((LinearLayout) rootView, btnSave, deviceBrand,
                    firmwareVersion, ibBack, model, rbTempC, rbTempF, rgTemp, serialNumber);
        }
        // Only a break reaches here; getResourceName turns the failing numeric id into a readable
        // resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
