/*
 * Gives typed, final references to the views of one inflated layout tree, so callers can reach
 * them without repeated id lookups. inflate builds the layout, optionally adds it to a parent, and
 * hands the root to bind. bind resolves each required id in turn and throws with the resource name
 * of the first missing one. Only when all lookups succeed does bind call the private constructor,
 * which copies the found views into the public fields. getRoot hands back the LinearLayout root
 * that was bound.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * Implements ViewBinding by returning the bound root from getRoot. All fields are public final and
 * are assigned once in the constructor, so a binding always refers to the same views of one tree.
 */
public final class ActivityAquaBinding implements ViewBinding {
    /**
     * Same object that bind received, after the cast to LinearLayout, so the layout's top element
     * has to be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnProfile;

    @NonNull
    public final Button btnViewAll;

    @NonNull
    public final ImageButton ibAlarm;

    /**
     * The id ib_back is also used by the alarm setting binding. Each lookup searches only the tree
     * it is given, so the same id in two layouts does not clash.
     */
    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageButton ibSetting;

    /**
     * line, view and view3 are typed as plain View, so any widget carrying these ids passes the
     * lookup without a narrowing cast to a subtype.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout linearLayout2;

    @NonNull
    public final LinearLayout llDevice;

    @NonNull
    public final LinearLayout llParameter;

    @NonNull
    public final RadioButton rbDevice;

    @NonNull
    public final RadioButton rbParameter;

    /**
     * recyclerDevice and recyclerGrid are only found here; the binding sets no adapter or layout
     * manager on either, so the caller has to do that.
     */
    @NonNull
    public final RecyclerView recyclerDevice;

    @NonNull
    public final RecyclerView recyclerGrid;

    /**
     * Found as a descendant of the LinearLayout root like any other child, so it cannot be the
     * root itself.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RadioGroup rgTab;

    @NonNull
    public final TextView tvControName;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvDurationTime;

    @NonNull
    public final TextView tvModel;

    @NonNull
    public final TextView tvParameterModel;

    @NonNull
    public final TextView tvStart;

    @NonNull
    public final TextView tvStartTime;

    @NonNull
    public final TextView tvTank;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvType;

    @NonNull
    public final TextView tvVoltage;

    @NonNull
    public final View view;

    @NonNull
    public final View view3;

    /**
     * Private, so instances exist only after bind has proven that all 28 views are present. The
     * argument order must match the call in bind exactly, since several parameters share a type
     * and a swap would still compile.
     */
    private ActivityAquaBinding(@NonNull LinearLayout rootView, @NonNull Button btnProfile,
            @NonNull Button btnViewAll, @NonNull ImageButton ibAlarm, @NonNull ImageButton ibBack,
            @NonNull ImageButton ibSetting, @NonNull View line, @NonNull LinearLayout linearLayout2,
            @NonNull LinearLayout llDevice, @NonNull LinearLayout llParameter,
            @NonNull RadioButton rbDevice, @NonNull RadioButton rbParameter,
            @NonNull RecyclerView recyclerDevice, @NonNull RecyclerView recyclerGrid,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RadioGroup rgTab,
            @NonNull TextView tvControName, @NonNull TextView tvDuration,
            @NonNull TextView tvDurationTime, @NonNull TextView tvModel,
            @NonNull TextView tvParameterModel, @NonNull TextView tvStart,
            @NonNull TextView tvStartTime, @NonNull TextView tvTank, @NonNull TextView tvTime,
            @NonNull TextView tvType, @NonNull TextView tvVoltage, @NonNull View view,
            @NonNull View view3) {
        this.rootView = rootView;
        this.btnProfile = btnProfile;
        this.btnViewAll = btnViewAll;
        this.ibAlarm = ibAlarm;
        this.ibBack = ibBack;
        this.ibSetting = ibSetting;
        this.line = line;
        this.linearLayout2 = linearLayout2;
        this.llDevice = llDevice;
        this.llParameter = llParameter;
        this.rbDevice = rbDevice;
        this.rbParameter = rbParameter;
        this.recyclerDevice = recyclerDevice;
        this.recyclerGrid = recyclerGrid;
        this.refreshLayout = refreshLayout;
        this.rgTab = rgTab;
        this.tvControName = tvControName;
        this.tvDuration = tvDuration;
        this.tvDurationTime = tvDurationTime;
        this.tvModel = tvModel;
        this.tvParameterModel = tvParameterModel;
        this.tvStart = tvStart;
        this.tvStartTime = tvStartTime;
        this.tvTank = tvTank;
        this.tvTime = tvTime;
        this.tvType = tvType;
        this.tvVoltage = tvVoltage;
        this.view = view;
        this.view3 = view3;
    }

    /**
     * Returns the root fixed at construction and never null.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to inflating with a null parent and no attachment; without a parent,
     * LayoutInflater builds no LayoutParams for the root, and placing the view is up to the
     * caller.
     */
    @NonNull
    public static ActivityAquaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAquaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here: parent only supplies LayoutParams for the root, and
        // attaching happens explicitly below, so root is always the layout's own top view, never
        // parent.
        View root = inflater.inflate(R.layout.activity_aqua, parent, false);
        // addView is called on parent, so a true attachToParent needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Both inflate paths end in bind, so a missing id fails the same way whether the layout
        // was attached or not.
        return bind(root);
    }

    @NonNull
    public static ActivityAquaBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Lookups run in the order of the fields. id is updated before each one, so a break
        // carries the id of the first absent view; if both ib_alarm and tv_time were missing, only
        // ib_alarm would be reported.
        missingId: {
            id = R.id.btn_profile;
            // The generic result is cast to Button on assignment, so a view with this id but
            // another class throws ClassCastException instead of breaking out of the block.
            Button btnProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnProfile == null) {
                break missingId;
            }

            id = R.id.btn_view_all;
            Button btnViewAll = ViewBindings.findChildViewById(rootView, id);
            if (btnViewAll == null) {
                break missingId;
            }

            id = R.id.ib_alarm;
            ImageButton ibAlarm = ViewBindings.findChildViewById(rootView, id);
            if (ibAlarm == null) {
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

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout2 == null) {
                break missingId;
            }

            id = R.id.ll_device;
            LinearLayout llDevice = ViewBindings.findChildViewById(rootView, id);
            if (llDevice == null) {
                break missingId;
            }

            id = R.id.ll_parameter;
            LinearLayout llParameter = ViewBindings.findChildViewById(rootView, id);
            if (llParameter == null) {
                break missingId;
            }

            id = R.id.rb_device;
            RadioButton rbDevice = ViewBindings.findChildViewById(rootView, id);
            if (rbDevice == null) {
                break missingId;
            }

            id = R.id.rb_parameter;
            RadioButton rbParameter = ViewBindings.findChildViewById(rootView, id);
            if (rbParameter == null) {
                break missingId;
            }

            id = R.id.recycler_device;
            RecyclerView recyclerDevice = ViewBindings.findChildViewById(rootView, id);
            if (recyclerDevice == null) {
                break missingId;
            }

            id = R.id.recycler_grid;
            RecyclerView recyclerGrid = ViewBindings.findChildViewById(rootView, id);
            if (recyclerGrid == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rg_tab;
            RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
            if (rgTab == null) {
                break missingId;
            }

            id = R.id.tv_contro_name;
            TextView tvControName = ViewBindings.findChildViewById(rootView, id);
            if (tvControName == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tv_duration_time;
            TextView tvDurationTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationTime == null) {
                break missingId;
            }

            id = R.id.tv_model;
            TextView tvModel = ViewBindings.findChildViewById(rootView, id);
            if (tvModel == null) {
                break missingId;
            }

            id = R.id.tv_parameter_model;
            TextView tvParameterModel = ViewBindings.findChildViewById(rootView, id);
            if (tvParameterModel == null) {
                break missingId;
            }

            id = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
            if (tvStartTime == null) {
                break missingId;
            }

            id = R.id.tv_tank;
            TextView tvTank = ViewBindings.findChildViewById(rootView, id);
            if (tvTank == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_type;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tv_voltage;
            TextView tvVoltage = ViewBindings.findChildViewById(rootView, id);
            if (tvVoltage == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.view3;
            View view3 = ViewBindings.findChildViewById(rootView, id);
            if (view3 == null) {
                break missingId;
            }

            // Reached only when every lookup returned a view. This cast is where a
            // non-LinearLayout root fails, after all the child lookups have passed.
            return new ActivityAquaBinding((LinearLayout) rootView, btnProfile, btnViewAll, ibAlarm,
                    ibBack, ibSetting, line, linearLayout2, llDevice, llParameter, rbDevice,
                    rbParameter, recyclerDevice, recyclerGrid, refreshLayout, rgTab, tvControName,
                    tvDuration, tvDurationTime, tvModel, tvParameterModel, tvStart, tvStartTime,
                    tvTank, tvTime, tvType, tvVoltage, view, view3);
        }
        // Runs only after a break. getResourceName gives the full package:type/entry name, which
        // is easier to trace than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, so neither bind nor inflate ever returns an incomplete
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
