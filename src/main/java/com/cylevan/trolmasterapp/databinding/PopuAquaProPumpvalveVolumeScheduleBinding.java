/*
 * Binds the popu_aqua_pro_pumpvalve_volume_schedule layout: cancel and confirm buttons, a volume
 * EditText with a unit label, and two WheelViews for hour and minute. The WheelView class comes
 * from the app's own com.cylevan.trolmasterapp.utils.wheelview package. The inflate overloads
 * inflate the layout and pass the root to bind. bind resolves the six views in order and throws a
 * NullPointerException naming the first missing id. A built object therefore holds only non-null
 * children.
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

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public final class PopuAquaProPumpvalveVolumeScheduleBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnCancel;

    public final Button btnConfirm;

    public final EditText etVolume;

    public final TextView tvVolumeUnit;

    /**
     * The hour and minute wheels are separate fields, and bind checks them independently. A caller
     * reading a time has to read both.
     */
    public final WheelView wvOnAtHour;

    public final WheelView wvOnAtMin;

    /**
     * wvOnAtHour and wvOnAtMin share a type, so swapping them compiles silently. The argument
     * order must match the call in bind.
     */
    private PopuAquaProPumpvalveVolumeScheduleBinding(LinearLayout rootView, Button btnCancel,
            Button btnConfirm, EditText etVolume, TextView tvVolumeUnit, WheelView wvOnAtHour,
            WheelView wvOnAtMin) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.etVolume = etVolume;
        this.tvVolumeUnit = tvVolumeUnit;
        this.wvOnAtHour = wvOnAtHour;
        this.wvOnAtMin = wvOnAtMin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopuAquaProPumpvalveVolumeScheduleBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopuAquaProPumpvalveVolumeScheduleBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so inflation never attaches. The addView below is the only attach step, and
        // it requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.popu_aqua_pro_pumpvalve_volume_schedule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopuAquaProPumpvalveVolumeScheduleBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.et_volume;
            EditText etVolume = ViewBindings.findChildViewById(rootView, id);
            if (etVolume == null) {
                break missingId;
            }

            id = R.id.tv_volume_unit;
            TextView tvVolumeUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvVolumeUnit == null) {
                break missingId;
            }

            id = R.id.wv_on_at_hour;
            // The result is cast to WheelView on assignment. If wv_on_at_hour resolves to a view
            // of another class, this throws ClassCastException rather than reaching the missing-id
            // path.
            WheelView wvOnAtHour = ViewBindings.findChildViewById(rootView, id);
            if (wvOnAtHour == null) {
                break missingId;
            }

            id = R.id.wv_on_at_min;
            WheelView wvOnAtMin = ViewBindings.findChildViewById(rootView, id);
            if (wvOnAtMin == null) {
                break missingId;
            }

            // Requires a LinearLayout root, otherwise this throws ClassCastException.
            return new PopuAquaProPumpvalveVolumeScheduleBinding((LinearLayout) rootView, btnCancel,
                    btnConfirm, etVolume, tvVolumeUnit, wvOnAtHour, wvOnAtMin);
        }
        // id is the first lookup that returned null. For example, if only et_volume is absent, the
        // message names et_volume, and tv_volume_unit and the wheels are never searched for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
