/*
 * Wraps the activity_hydro_pro_spectrum_setting layout in a holder that exposes fourteen typed
 * child views, including a custom chart view and three wheel pickers. Both inflate overloads pass
 * through bind, which looks up every ID in a fixed order. bind constructs the holder only when all
 * fourteen are found. The private constructor only stores what bind found. Every field is final,
 * so the holder keeps the views present at bind time, and callers reach them through getRoot and
 * the public fields.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.slide.SlideYChartView;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public final class ActivityHydroProSpectrumSettingBinding implements ViewBinding {
    /**
     * Private and read through getRoot; typed LinearLayout because bind casts the layout root to
     * that class.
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
     * findChildViewById is generic, so the cast to this custom class happens when bind assigns it;
     * the layout must declare a SlideYChartView under slide_y_chart_view, or bind fails with a
     * ClassCastException.
     */
    @NonNull
    public final SlideYChartView slideYChartView;

    @NonNull
    public final Spinner spinnerSensor;

    @NonNull
    public final TextView tvModel;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final WheelView wvDimming;

    /**
     * wvDimming, wvSetpoint and wvShutdown share a type and differ only by the ID bind used to
     * find each one, so swapping IDs in the layout would silently swap which field controls which
     * wheel.
     */
    @NonNull
    public final WheelView wvSetpoint;

    @NonNull
    public final WheelView wvShutdown;

    /**
     * Private, so instances come only from bind, which passes a value it has checked for null in
     * every parameter.
     */
    private ActivityHydroProSpectrumSettingBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnCancel, @NonNull Button btnSave, @NonNull Button btnTime,
            @NonNull CheckBox cbAdd, @NonNull CheckBox cbDelete, @NonNull ImageButton ibBack,
            @NonNull ImageButton ibSetting, @NonNull SlideYChartView slideYChartView,
            @NonNull Spinner spinnerSensor, @NonNull TextView tvModel, @NonNull TextView tvTitle,
            @NonNull WheelView wvDimming, @NonNull WheelView wvSetpoint,
            @NonNull WheelView wvShutdown) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.btnTime = btnTime;
        this.cbAdd = cbAdd;
        this.cbDelete = cbDelete;
        this.ibBack = ibBack;
        this.ibSetting = ibSetting;
        this.slideYChartView = slideYChartView;
        this.spinnerSensor = spinnerSensor;
        this.tvModel = tvModel;
        this.tvTitle = tvTitle;
        this.wvDimming = wvDimming;
        this.wvSetpoint = wvSetpoint;
        this.wvShutdown = wvShutdown;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHydroProSpectrumSettingBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate: null parent and no attach, so the caller must place
        // getRoot() into the hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHydroProSpectrumSettingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the inflater from attaching, so attachToParent alone decides
        // whether the view is added.
        View root = inflater.inflate(R.layout.activity_hydro_pro_spectrum_setting, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true; a null parent with true
            // fails here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHydroProSpectrumSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // A null lookup breaks out of this block while id still holds the ID that failed, and
        // reaching the return means every lookup succeeded. Example: btn_cancel is present but
        // btn_save and wv_shutdown are both absent. The block exits at the second check, and the
        // exception names btn_save; wv_shutdown is never reached.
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
            // This is the single lookup with a project-specific type, so a layout that uses a
            // plain View under this ID fails at this assignment rather than at the null check.
            SlideYChartView slideYChartView = ViewBindings.findChildViewById(rootView, id);
            if (slideYChartView == null) {
                break missingId;
            }

            id = R.id.spinner_sensor;
            Spinner spinnerSensor = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSensor == null) {
                break missingId;
            }

            id = R.id.tv_model;
            TextView tvModel = ViewBindings.findChildViewById(rootView, id);
            if (tvModel == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.wv_dimming;
            WheelView wvDimming = ViewBindings.findChildViewById(rootView, id);
            if (wvDimming == null) {
                break missingId;
            }

            id = R.id.wv_setpoint;
            WheelView wvSetpoint = ViewBindings.findChildViewById(rootView, id);
            if (wvSetpoint == null) {
                break missingId;
            }

            id = R.id.wv_shutdown;
            WheelView wvShutdown = ViewBindings.findChildViewById(rootView, id);
            if (wvShutdown == null) {
                break missingId;
            }

            // Runs only after all fourteen null checks pass; the cast requires the inflated root
            // to be a LinearLayout.
            return new ActivityHydroProSpectrumSettingBinding((LinearLayout) rootView, btnCancel,
                    btnSave, btnTime, cbAdd, cbDelete, ibBack, ibSetting, slideYChartView,
                    spinnerSensor, tvModel, tvTitle, wvDimming, wvSetpoint, wvShutdown);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry form, so the message names the layout ID rather than an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here stops bind from returning a holder with a null field, so callers can use
        // the public fields without null checks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
