/*
 * Wraps the activity_hydro_pro_temp layout in a holder that exposes nine typed child views:
 * buttons, check boxes, image buttons, a SlideYChartView and one WheelView for the setpoint.
 * Inflating goes through inflate, which hands the view tree to bind. bind looks up each ID in
 * order and builds the holder only when none is missing, so every public field is non-null for the
 * life of the instance. The field types and the cast of the root to LinearLayout both have to
 * match the layout.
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

public final class ActivityHydroProTempBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot; bind casts the inflated root to LinearLayout to fill
     * it.
     */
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

    /**
     * The chart view and wvSetpoint are project classes; bind assigns the looked-up views to them,
     * so a layout that declares another class under these IDs fails with a ClassCastException.
     */
    @NonNull
    public final SlideYChartView slideYChartView;

    @NonNull
    public final WheelView wvSetpoint;

    /**
     * Private constructor: the only path to an instance is bind, after each argument has passed
     * its null check.
     */
    private ActivityHydroProTempBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnSave, @NonNull Button btnTime, @NonNull CheckBox cbAdd,
            @NonNull CheckBox cbDelete, @NonNull ImageButton ibBack,
            @NonNull ImageButton ibSetting, @NonNull SlideYChartView slideYChartView,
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
    public static ActivityHydroProTempBinding inflate(@NonNull LayoutInflater inflater) {
        // Gives a detached view with no parent layout params; attaching it is up to the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHydroProTempBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is always off in this call, so the branch below is the only place the view
        // joins parent; parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_hydro_pro_temp, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null or this line fails.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHydroProTempBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // Lookups run in field order, and the first null leaves the block with id still set to the
        // ID that failed. Example: if btn_cancel, btn_save and btn_time are found but cb_add is
        // not, id is R.id.cb_add at the break, and the cb_delete through wv_setpoint lookups are
        // skipped.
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

            // The final check; getting here means the eight lookups before it all found their
            // views.
            id = R.id.wv_setpoint;
            WheelView wvSetpoint = ViewBindings.findChildViewById(rootView, id);
            if (wvSetpoint == null) {
                break missingId;
            }

            // Reached only when all nine views exist; the cast assumes the layout root is a
            // LinearLayout.
            return new ActivityHydroProTempBinding((LinearLayout) rootView, btnCancel, btnSave,
                    btnTime, cbAdd, cbDelete, ibBack, ibSetting, slideYChartView, wvSetpoint);
        }
        // Only a break from the block above reaches here; the resource name in the message shows
        // which ID in the layout needs fixing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
