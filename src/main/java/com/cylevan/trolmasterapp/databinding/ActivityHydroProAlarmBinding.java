/*
 * Binds the alarm screen's layout to four typed views: back and settings buttons, a RecyclerView
 * and a Spinner. inflate passes the inflated root to bind. bind fetches each id in turn and throws
 * naming the first one missing; otherwise it builds the binding over a LinearLayout root.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityHydroProAlarmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageButton ibSetting;

    @NonNull
    public final RecyclerView recyclerAlarm;

    @NonNull
    public final Spinner spinner;

    /**
     * Reachable only through bind, so each field is non-null by construction.
     */
    private ActivityHydroProAlarmBinding(@NonNull LinearLayout rootView,
            @NonNull ImageButton ibBack, @NonNull ImageButton ibSetting,
            @NonNull RecyclerView recyclerAlarm, @NonNull Spinner spinner) {
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.ibSetting = ibSetting;
        this.recyclerAlarm = recyclerAlarm;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHydroProAlarmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is told not to attach, so the returned view is the layout root itself; with
     * attachToParent true the root is added to parent by hand, so parent must then not be null.
     */
    @NonNull
    public static ActivityHydroProAlarmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_hydro_pro_alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up ib_back, ib_setting, recycler_alarm and spinner in that order; for example, with
     * the spinner absent, the first three succeed, id ends as R.id.spinner, and that resource name
     * goes into the exception.
     */
    @NonNull
    public static ActivityHydroProAlarmBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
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

            id = R.id.recycler_alarm;
            RecyclerView recyclerAlarm = ViewBindings.findChildViewById(rootView, id);
            if (recyclerAlarm == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so this layout must keep one at its top.
            return new ActivityHydroProAlarmBinding((LinearLayout) rootView, ibBack, ibSetting,
                    recyclerAlarm, spinner);
        }
        // Reached only by a break from the block above, with id naming the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
