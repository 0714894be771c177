/*
 * Binds the activity_hydro_pro_humid layout, rooted in a LinearLayout, to nine required views:
 * three Buttons, two CheckBoxes, two ImageButtons, a SlideYChartView and a WheelView. The inflate
 * overloads create the layout and pass its root to bind. bind looks up each id in a fixed order
 * and stops at the first one missing, throwing with its name; otherwise it calls the private
 * constructor. No state beyond the stored references is kept.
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
import com.cylevan.trolmasterapp.utils.slide.SlideYChartView;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

/**
 * A binding exists only when all nine views were found, so callers can use every public field
 * without null checks.
 */
public final class ActivityHydroProHumidBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final Button btnTime;

    @NonNull
    public final CheckBox cbAdd;

    @NonNull
    public final CheckBox cbDelete;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageButton ibSetting;

    @NonNull
    public final SlideYChartView slideYChartView;

    @NonNull
    public final WheelView wvSetpoint;

    /**
     * Must receive arguments in the order bind passes them. The three Buttons, two CheckBoxes and
     * two ImageButtons each sit side by side with the same type, so a swap would still compile.
     */
    private ActivityHydroProHumidBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnSave, @NonNull Button btnTime, @NonNull CheckBox cbAdd, @NonNull CheckBox cbDelete,
            @NonNull ImageButton ibBack, @NonNull ImageButton ibSetting, @NonNull SlideYChartView slideYChartView,
            @NonNull WheelView wvSetpoint) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.btnTime = btnTime;
        this.cbAdd = cbAdd;
        this.cbDelete = cbDelete;
        this.ibBack = ibBack;
        this.ibSetting = ibSetting;
        this.slideYChartView = slideYChartView;
        this.wvSetpoint = wvSetpoint;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHydroProHumidBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the root stays unattached and gets no layout
        // parameters from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHydroProHumidBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false the call returns the layout root rather than parent; it is added
        // to parent below only when attachToParent asks for it.
        View root = inflater.inflate(R.layout.activity_hydro_pro_humid, parent, false);
        // A true attachToParent requires a non-null parent, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHydroProHumidBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Each id is set before its lookup, so a break leaves it naming the missing view. For
            // a layout lacking wv_setpoint, all eight earlier lookups succeed and the error names
            // wv_setpoint.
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

            id = R.id.btn_time;
            Button btnTime = ViewBindings.findChildViewById(rootView, id);
            if (btnTime == null) {
                break missingId;
            }

            id = R.id.cb_add;
            CheckBox cbAdd = ViewBindings.findChildViewById(rootView, id);
            if (cbAdd == null) {
                break missingId;
            }

            id = R.id.cb_delete;
            CheckBox cbDelete = ViewBindings.findChildViewById(rootView, id);
            if (cbDelete == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ib_setting;
            ImageButton ibSetting = ViewBindings.findChildViewById(rootView, id);
            if (ibSetting == null) {
                break missingId;
            }

            id = R.id.slide_y_chart_view;
            SlideYChartView slideYChartView = ViewBindings.findChildViewById(rootView, id);
            if (slideYChartView == null) {
                break missingId;
            }

            id = R.id.wv_setpoint;
            WheelView wvSetpoint = ViewBindings.findChildViewById(rootView, id);
            if (wvSetpoint == null) {
                break missingId;
            }

            // Casting to LinearLayout throws ClassCastException when bind is called on a root of
            // another type.
            return new ActivityHydroProHumidBinding((LinearLayout) rootView, btnCancel, btnSave, btnTime, cbAdd,
                    cbDelete, ibBack, ibSetting, slideYChartView, wvSetpoint);
        }
        // getResourceName yields the full resource name. When btn_cancel is missing, the message
        // is "Missing required view with ID: " followed by the package and ":id/btn_cancel".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
