/*
 * Holds direct references to the views of one inflated layout tree, so callers can reach them
 * without repeated id lookups. An instance comes from inflate, which builds the layout and passes
 * it to bind, or from calling bind on an already inflated tree. bind looks up every required view
 * by id in a fixed order, throws an exception naming the first one it cannot find, and only then
 * runs the private constructor. The result stores each view in a final field, and getRoot returns
 * the LinearLayout at the top of the tree.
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
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

/**
 * Implements ViewBinding, whose only required method is getRoot. Every field is final and set
 * once, so a binding refers to one inflated tree for its whole life.
 */
public final class ActivityAquaAlarmSettingBinding implements ViewBinding {
    /**
     * Top of the tree and the same object bind received, cast to LinearLayout, so the layout's
     * root element must be a LinearLayout or bind throws ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final ImageButton ibBack;

    /**
     * rbOfflineOff, rbOfflineOn and rgOffline are stored as three separate references; the binding
     * does not link them, and how they relate is set only by the layout.
     */
    @NonNull
    public final RadioButton rbOfflineOff;

    @NonNull
    public final RadioButton rbOfflineOn;

    @NonNull
    public final RadioGroup rgOffline;

    /**
     * textView20 is looked up and required like every other field, so removing that id from the
     * layout makes bind throw even if no caller reads it.
     */
    @NonNull
    public final TextView textView20;

    @NonNull
    public final TextView tvMediumEcUnit;

    @NonNull
    public final TextView tvMediumTempUnit;

    @NonNull
    public final TextView tvSolutionEcUnit;

    @NonNull
    public final TextView tvSolutionTempUnit;

    @NonNull
    public final TextView tvTitle;

    /**
     * The twelve WheelView fields form Min/Max pairs over the same six names (MediumEc,
     * MediumMoist, MediumTemp, SolutionEc, SolutionPh, SolutionTemp); WheelView is the project's
     * own class from the utils.wheelview package.
     */
    @NonNull
    public final WheelView wvMaxMediumEc;

    @NonNull
    public final WheelView wvMaxMediumMoist;

    @NonNull
    public final WheelView wvMaxMediumTemp;

    @NonNull
    public final WheelView wvMaxSolutionEc;

    @NonNull
    public final WheelView wvMaxSolutionPh;

    @NonNull
    public final WheelView wvMaxSolutionTemp;

    @NonNull
    public final WheelView wvMinMediumEc;

    @NonNull
    public final WheelView wvMinMediumMoist;

    @NonNull
    public final WheelView wvMinMediumTemp;

    @NonNull
    public final WheelView wvMinSolutionEc;

    @NonNull
    public final WheelView wvMinSolutionPh;

    @NonNull
    public final WheelView wvMinSolutionTemp;

    private ActivityAquaAlarmSettingBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
            @NonNull ImageButton ibBack, @NonNull RadioButton rbOfflineOff, @NonNull RadioButton rbOfflineOn,
            @NonNull RadioGroup rgOffline, @NonNull TextView textView20, @NonNull TextView tvMediumEcUnit,
            @NonNull TextView tvMediumTempUnit, @NonNull TextView tvSolutionEcUnit,
            @NonNull TextView tvSolutionTempUnit, @NonNull TextView tvTitle, @NonNull WheelView wvMaxMediumEc,
            @NonNull WheelView wvMaxMediumMoist, @NonNull WheelView wvMaxMediumTemp,
            @NonNull WheelView wvMaxSolutionEc, @NonNull WheelView wvMaxSolutionPh,
            @NonNull WheelView wvMaxSolutionTemp, @NonNull WheelView wvMinMediumEc,
            @NonNull WheelView wvMinMediumMoist, @NonNull WheelView wvMinMediumTemp,
            @NonNull WheelView wvMinSolutionEc, @NonNull WheelView wvMinSolutionPh,
            @NonNull WheelView wvMinSolutionTemp) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.ibBack = ibBack;
        this.rbOfflineOff = rbOfflineOff;
        this.rbOfflineOn = rbOfflineOn;
        this.rgOffline = rgOffline;
        this.textView20 = textView20;
        this.tvMediumEcUnit = tvMediumEcUnit;
        this.tvMediumTempUnit = tvMediumTempUnit;
        this.tvSolutionEcUnit = tvSolutionEcUnit;
        this.tvSolutionTempUnit = tvSolutionTempUnit;
        this.tvTitle = tvTitle;
        this.wvMaxMediumEc = wvMaxMediumEc;
        this.wvMaxMediumMoist = wvMaxMediumMoist;
        this.wvMaxMediumTemp = wvMaxMediumTemp;
        this.wvMaxSolutionEc = wvMaxSolutionEc;
        this.wvMaxSolutionPh = wvMaxSolutionPh;
        this.wvMaxSolutionTemp = wvMaxSolutionTemp;
        this.wvMinMediumEc = wvMinMediumEc;
        this.wvMinMediumMoist = wvMinMediumMoist;
        this.wvMinMediumTemp = wvMinMediumTemp;
        this.wvMinSolutionEc = wvMinSolutionEc;
        this.wvMinSolutionPh = wvMinSolutionPh;
        this.wvMinSolutionTemp = wvMinSolutionTemp;
    }

    /**
     * Returns the same LinearLayout on every call; nothing here re-inflates or replaces it.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment. With a null parent, LayoutInflater
     * has nothing from which to build LayoutParams for the root, and the caller decides where the
     * view goes.
     */
    @NonNull
    public static ActivityAquaAlarmSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAquaAlarmSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates with attachToRoot always false, even when attaching. Passing parent still lets
        // LayoutInflater build the root's LayoutParams from it, the explicit addView below does
        // the attaching, and the returned view is the layout's own root rather than parent.
        View root = inflater.inflate(R.layout.activity_aqua_alarm_setting, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs the same lookups as a direct bind call, so a layout missing any required id fails
        // here with the same exception.
        return bind(root);
    }

    @NonNull
    public static ActivityAquaAlarmSettingBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // Each step stores the id before its lookup, so after a break id still names the view that
        // failed. Because the order is fixed, if both btn_save and tv_title were absent, the break
        // happens at btn_save and the message names only that id.
        missingId: {
            id = R.id.btn_save;
            // Assigning the generic result to Button inserts a cast, so a view with this id but
            // another class throws ClassCastException here rather than yielding null.
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.rb_offline_off;
            RadioButton rbOfflineOff = ViewBindings.findChildViewById(rootView, id);
            if (rbOfflineOff == null) {
                break missingId;
            }

            id = R.id.rb_offline_on;
            RadioButton rbOfflineOn = ViewBindings.findChildViewById(rootView, id);
            if (rbOfflineOn == null) {
                break missingId;
            }

            id = R.id.rg_offline;
            RadioGroup rgOffline = ViewBindings.findChildViewById(rootView, id);
            if (rgOffline == null) {
                break missingId;
            }

            id = R.id.textView20;
            TextView textView20 = ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) {
                break missingId;
            }

            id = R.id.tv_medium_ec_unit;
            TextView tvMediumEcUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvMediumEcUnit == null) {
                break missingId;
            }

            id = R.id.tv_medium_temp_unit;
            TextView tvMediumTempUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvMediumTempUnit == null) {
                break missingId;
            }

            id = R.id.tv_solution_ec_unit;
            TextView tvSolutionEcUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvSolutionEcUnit == null) {
                break missingId;
            }

            id = R.id.tv_solution_temp_unit;
            TextView tvSolutionTempUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvSolutionTempUnit == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.wv_max_medium_ec;
            WheelView wvMaxMediumEc = ViewBindings.findChildViewById(rootView, id);
            if (wvMaxMediumEc == null) {
                break missingId;
            }

            id = R.id.wv_max_medium_moist;
            WheelView wvMaxMediumMoist = ViewBindings.findChildViewById(rootView, id);
            if (wvMaxMediumMoist == null) {
                break missingId;
            }

            id = R.id.wv_max_medium_temp;
            WheelView wvMaxMediumTemp = ViewBindings.findChildViewById(rootView, id);
            if (wvMaxMediumTemp == null) {
                break missingId;
            }

            id = R.id.wv_max_solution_ec;
            WheelView wvMaxSolutionEc = ViewBindings.findChildViewById(rootView, id);
            if (wvMaxSolutionEc == null) {
                break missingId;
            }

            id = R.id.wv_max_solution_ph;
            WheelView wvMaxSolutionPh = ViewBindings.findChildViewById(rootView, id);
            if (wvMaxSolutionPh == null) {
                break missingId;
            }

            id = R.id.wv_max_solution_temp;
            WheelView wvMaxSolutionTemp = ViewBindings.findChildViewById(rootView, id);
            if (wvMaxSolutionTemp == null) {
                break missingId;
            }

            id = R.id.wv_min_medium_ec;
            WheelView wvMinMediumEc = ViewBindings.findChildViewById(rootView, id);
            if (wvMinMediumEc == null) {
                break missingId;
            }

            id = R.id.wv_min_medium_moist;
            WheelView wvMinMediumMoist = ViewBindings.findChildViewById(rootView, id);
            if (wvMinMediumMoist == null) {
                break missingId;
            }

            id = R.id.wv_min_medium_temp;
            WheelView wvMinMediumTemp = ViewBindings.findChildViewById(rootView, id);
            if (wvMinMediumTemp == null) {
                break missingId;
            }

            id = R.id.wv_min_solution_ec;
            WheelView wvMinSolutionEc = ViewBindings.findChildViewById(rootView, id);
            if (wvMinSolutionEc == null) {
                break missingId;
            }

            id = R.id.wv_min_solution_ph;
            WheelView wvMinSolutionPh = ViewBindings.findChildViewById(rootView, id);
            if (wvMinSolutionPh == null) {
                break missingId;
            }

            id = R.id.wv_min_solution_temp;
            WheelView wvMinSolutionTemp = ViewBindings.findChildViewById(rootView, id);
            if (wvMinSolutionTemp == null) {
                break missingId;
            }

            // Reached only when all 23 lookups succeeded.
            return new ActivityAquaAlarmSettingBinding((LinearLayout) rootView, btnSave, ibBack, rbOfflineOff,
                    rbOfflineOn, rgOffline, textView20, tvMediumEcUnit, tvMediumTempUnit, tvSolutionEcUnit,
                    tvSolutionTempUnit, tvTitle, wvMaxMediumEc, wvMaxMediumMoist, wvMaxMediumTemp,
                    wvMaxSolutionEc, wvMaxSolutionPh, wvMaxSolutionTemp, wvMinMediumEc,
                    wvMinMediumMoist, wvMinMediumTemp, wvMinSolutionEc, wvMinSolutionPh,
                    wvMinSolutionTemp);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so callers of inflate and bind never get a partly
        // filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
