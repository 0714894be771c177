/*
 * Connects the views of the activity_hydro_pro_group_spectrum layout to typed, final fields, so a
 * screen can use them without looking each one up again. Both inflate overloads create the layout
 * and pass its root to bind. bind finds each required child by id and hands them all to the
 * private constructor. bind can also be called on its own for a view tree inflated elsewhere. An
 * instance holds only the view references and no other state, and bind throws rather than return a
 * partly filled binding.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.seekbar.SeekRangeBar;

/**
 * Instances come only from bind, which checks every lookup for null first, so each public view
 * field is set and non-null once a binding exists.
 */
public final class ActivityHydroProGroupSpectrumBinding implements ViewBinding {
    /**
     * Root of the inflated layout; it is private and reached through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnSave;

    /**
     * The four ConstraintLayout fields, the eight add and reduce ImageButtons and the four
     * SeekRangeBar fields each come one per name Deep, Far, Uv and White, matching ids such as
     * cl_deep, ib_deep_add_auto, ib_deep_reduce_auto and sb_deep.
     */
    @NonNull
    public final ConstraintLayout clDeep;

    @NonNull
    public final ConstraintLayout clFar;

    @NonNull
    public final ConstraintLayout clUv;

    @NonNull
    public final ConstraintLayout clWhite;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageButton ibDeepAddAuto;

    @NonNull
    public final ImageButton ibDeepReduceAuto;

    @NonNull
    public final ImageButton ibFarAddAuto;

    @NonNull
    public final ImageButton ibFarReduceAuto;

    @NonNull
    public final ImageButton ibUvAddAuto;

    @NonNull
    public final ImageButton ibUvReduceAuto;

    @NonNull
    public final ImageButton ibWhiteAddAuto;

    @NonNull
    public final ImageButton ibWhiteReduceAuto;

    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final SeekRangeBar sbDeep;

    @NonNull
    public final SeekRangeBar sbFar;

    @NonNull
    public final SeekRangeBar sbUv;

    @NonNull
    public final SeekRangeBar sbWhite;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views found by bind with no checks of its own. The argument order must match the
     * call in bind: many neighbouring parameters share a type, so a swap would still compile and
     * bind the wrong views.
     */
    private ActivityHydroProGroupSpectrumBinding(@NonNull LinearLayout rootView, @NonNull Button btnSave,
            @NonNull ConstraintLayout clDeep, @NonNull ConstraintLayout clFar, @NonNull ConstraintLayout clUv,
            @NonNull ConstraintLayout clWhite, @NonNull ImageButton ibBack, @NonNull ImageButton ibDeepAddAuto,
            @NonNull ImageButton ibDeepReduceAuto, @NonNull ImageButton ibFarAddAuto,
            @NonNull ImageButton ibFarReduceAuto, @NonNull ImageButton ibUvAddAuto,
            @NonNull ImageButton ibUvReduceAuto, @NonNull ImageButton ibWhiteAddAuto,
            @NonNull ImageButton ibWhiteReduceAuto, @NonNull LineChart lineChart, @NonNull SeekRangeBar sbDeep,
            @NonNull SeekRangeBar sbFar, @NonNull SeekRangeBar sbUv, @NonNull SeekRangeBar sbWhite,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.clDeep = clDeep;
        this.clFar = clFar;
        this.clUv = clUv;
        this.clWhite = clWhite;
        this.ibBack = ibBack;
        this.ibDeepAddAuto = ibDeepAddAuto;
        this.ibDeepReduceAuto = ibDeepReduceAuto;
        this.ibFarAddAuto = ibFarAddAuto;
        this.ibFarReduceAuto = ibFarReduceAuto;
        this.ibUvAddAuto = ibUvAddAuto;
        this.ibUvReduceAuto = ibUvReduceAuto;
        this.ibWhiteAddAuto = ibWhiteAddAuto;
        this.ibWhiteReduceAuto = ibWhiteReduceAuto;
        this.lineChart = lineChart;
        this.sbDeep = sbDeep;
        this.sbFar = sbFar;
        this.sbUv = sbUv;
        this.sbWhite = sbWhite;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the root that bind received, typed as LinearLayout through the cast made there.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is left
     * unattached for the caller to place.
     */
    @NonNull
    public static ActivityHydroProGroupSpectrumBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHydroProGroupSpectrumBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters from
        // the parent. The call still returns the layout's own root rather than parent, which bind
        // needs for its cast. Attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_hydro_pro_group_spectrum, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Expects a root that is a LinearLayout holding all twenty required ids. Children are looked
     * up under rootView in the fixed order below, and each result is checked before the next
     * lookup.
     */
    @NonNull
    public static ActivityHydroProGroupSpectrumBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is assigned before each lookup so that, after a break, it still names the view
            // that was not found. Moving an assignment after its lookup would make the error
            // report the previous id instead.
            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.cl_deep;
            ConstraintLayout clDeep = ViewBindings.findChildViewById(rootView, id);
            if (clDeep == null) {
                break missingId;
            }

            id = R.id.cl_far;
            ConstraintLayout clFar = ViewBindings.findChildViewById(rootView, id);
            if (clFar == null) {
                break missingId;
            }

            id = R.id.cl_uv;
            ConstraintLayout clUv = ViewBindings.findChildViewById(rootView, id);
            if (clUv == null) {
                break missingId;
            }

            id = R.id.cl_white;
            ConstraintLayout clWhite = ViewBindings.findChildViewById(rootView, id);
            if (clWhite == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ib_deep_add_auto;
            ImageButton ibDeepAddAuto = ViewBindings.findChildViewById(rootView, id);
            if (ibDeepAddAuto == null) {
                break missingId;
            }

            id = R.id.ib_deep_reduce_auto;
            ImageButton ibDeepReduceAuto = ViewBindings.findChildViewById(rootView, id);
            if (ibDeepReduceAuto == null) {
                break missingId;
            }

            id = R.id.ib_far_add_auto;
            ImageButton ibFarAddAuto = ViewBindings.findChildViewById(rootView, id);
            if (ibFarAddAuto == null) {
                break missingId;
            }

            id = R.id.ib_far_reduce_auto;
            ImageButton ibFarReduceAuto = ViewBindings.findChildViewById(rootView, id);
            if (ibFarReduceAuto == null) {
                break missingId;
            }

            id = R.id.ib_uv_add_auto;
            ImageButton ibUvAddAuto = ViewBindings.findChildViewById(rootView, id);
            if (ibUvAddAuto == null) {
                break missingId;
            }

            id = R.id.ib_uv_reduce_auto;
            ImageButton ibUvReduceAuto = ViewBindings.findChildViewById(rootView, id);
            if (ibUvReduceAuto == null) {
                break missingId;
            }

            id = R.id.ib_white_add_auto;
            ImageButton ibWhiteAddAuto = ViewBindings.findChildViewById(rootView, id);
            if (ibWhiteAddAuto == null) {
                break missingId;
            }

            id = R.id.ib_white_reduce_auto;
            ImageButton ibWhiteReduceAuto = ViewBindings.findChildViewById(rootView, id);
            if (ibWhiteReduceAuto == null) {
                break missingId;
            }

            id = R.id.line_chart;
            LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.sb_deep;
            SeekRangeBar sbDeep = ViewBindings.findChildViewById(rootView, id);
            if (sbDeep == null) {
                break missingId;
            }

            id = R.id.sb_far;
            SeekRangeBar sbFar = ViewBindings.findChildViewById(rootView, id);
            if (sbFar == null) {
                break missingId;
            }

            id = R.id.sb_uv;
            SeekRangeBar sbUv = ViewBindings.findChildViewById(rootView, id);
            if (sbUv == null) {
                break missingId;
            }

            id = R.id.sb_white;
            SeekRangeBar sbWhite = ViewBindings.findChildViewById(rootView, id);
            if (sbWhite == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout; a root of another type throws
            // ClassCastException here even when every child was found.
            return new ActivityHydroProGroupSpectrumBinding((LinearLayout) rootView, btnSave, clDeep, clFar, clUv,
                    clWhite, ibBack, ibDeepAddAuto, ibDeepReduceAuto, ibFarAddAuto, ibFarReduceAuto, ibUvAddAuto,
                    ibUvReduceAuto, ibWhiteAddAuto, ibWhiteReduceAuto, lineChart, sbDeep, sbFar, sbUv, sbWhite,
                    tvTitle);
        }
        // Reached only through a break. getResourceName turns the numeric id into its full name.
        // For example, a layout that lacks cl_far, with btn_save and cl_deep found, gives a
        // message ending in the app package followed by ":id/cl_far".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the NonNull promise of bind and both inflate
        // overloads.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
