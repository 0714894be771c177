/*
 * Holds typed references to every view the advanced-settings layout needs, so callers reach them
 * as fields instead of repeated lookups. Both inflate overloads lead to bind. bind looks up each
 * required id under the root and stops at the first one that is missing, throwing with that id's
 * resource name. Otherwise it passes every found view to the private constructor in one call. The
 * root must be a LinearLayout because bind casts it, and all fields are final, so a binding never
 * changes which views it points to; each inflate or bind call makes a new instance.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityHydroProAdvanceSettingBinding implements ViewBinding {
    /**
     * The layout's top-level view is kept private and exposed only through getRoot, which returns
     * it as the concrete LinearLayout type.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The eight ConstraintLayout rows from here down are looked up in bind in this same order, so
     * when several are absent the first in this order is the one named in the exception.
     */
    @NonNull
    public final ConstraintLayout clAutoLifting;

    @NonNull
    public final ConstraintLayout clCalendarControl;

    @NonNull
    public final ConstraintLayout clCloud;

    @NonNull
    public final ConstraintLayout clDli;

    @NonNull
    public final ConstraintLayout clGroup;

    @NonNull
    public final ConstraintLayout clSmokeAlarm;

    @NonNull
    public final ConstraintLayout clSpectrumControl;

    @NonNull
    public final ConstraintLayout clSpectrumGroup;

    /**
     * Required like every other field, so bind fails if the layout has no ib_back.
     */
    @NonNull
    public final ImageButton ibBack;

    /**
     * Each of these eight ImageViews must exist in the layout, or bind throws before any binding
     * is built.
     */
    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView4;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final ImageView imageView6;

    @NonNull
    public final ImageView imageView7;

    @NonNull
    public final ImageView imageView8;

    @NonNull
    public final ImageView imageView9;

    /**
     * These six SwitchCompat toggles are required like the rows above; clAutoLifting and
     * clSmokeAlarm have no matching switch field in this class.
     */
    @NonNull
    public final SwitchCompat switchCalendarControl;

    @NonNull
    public final SwitchCompat switchCloud;

    @NonNull
    public final SwitchCompat switchDli;

    @NonNull
    public final SwitchCompat switchGroup;

    @NonNull
    public final SwitchCompat switchSpectrumControl;

    @NonNull
    public final SwitchCompat switchSpectrumGroup;

    /**
     * Private, so the only way to get an instance is through bind, which has already found every
     * argument in the tree; the constructor itself stores the references without checking them.
     */
    private ActivityHydroProAdvanceSettingBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout clAutoLifting, @NonNull ConstraintLayout clCalendarControl,
            @NonNull ConstraintLayout clCloud, @NonNull ConstraintLayout clDli,
            @NonNull ConstraintLayout clGroup, @NonNull ConstraintLayout clSmokeAlarm,
            @NonNull ConstraintLayout clSpectrumControl, @NonNull ConstraintLayout clSpectrumGroup,
            @NonNull ImageButton ibBack, @NonNull ImageView imageView1,
            @NonNull ImageView imageView2, @NonNull ImageView imageView4,
            @NonNull ImageView imageView5, @NonNull ImageView imageView6,
            @NonNull ImageView imageView7, @NonNull ImageView imageView8,
            @NonNull ImageView imageView9, @NonNull SwitchCompat switchCalendarControl,
            @NonNull SwitchCompat switchCloud, @NonNull SwitchCompat switchDli,
            @NonNull SwitchCompat switchGroup, @NonNull SwitchCompat switchSpectrumControl,
            @NonNull SwitchCompat switchSpectrumGroup) {
        this.rootView = rootView;
        this.clAutoLifting = clAutoLifting;
        this.clCalendarControl = clCalendarControl;
        this.clCloud = clCloud;
        this.clDli = clDli;
        this.clGroup = clGroup;
        this.clSmokeAlarm = clSmokeAlarm;
        this.clSpectrumControl = clSpectrumControl;
        this.clSpectrumGroup = clSpectrumGroup;
        this.ibBack = ibBack;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.switchCalendarControl = switchCalendarControl;
        this.switchCloud = switchCloud;
        this.switchDli = switchDli;
        this.switchGroup = switchGroup;
        this.switchSpectrumControl = switchSpectrumControl;
        this.switchSpectrumGroup = switchSpectrumGroup;
    }

    /**
     * Returns the same LinearLayout that was given to bind, typed as LinearLayout rather than View
     * so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static ActivityHydroProAdvanceSettingBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is handed to the inflater only so the root's layout params come from it;
     * attachToParent is always passed as false there, because LayoutInflater returns the parent,
     * not the inflated view, when it attaches, and bind needs the layout's own top view.
     */
    @NonNull
    public static ActivityHydroProAdvanceSettingBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_hydro_pro_advance_setting, parent, false);
        // Attaching is done by hand after inflation, so passing true with a null parent fails at
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated copy of this layout, not only one made by inflate; every
     * lookup is required, so a partly filled binding is never returned.
     */
    @NonNull
    public static ActivityHydroProAdvanceSettingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The labelled block lets any failed lookup jump straight to the error path below while id
        // still holds the id that failed; reaching the return skips that path entirely.
        missingId: {
            // id is set before each lookup so that on a break it names the view that was not
            // found; for example, if cl_dli is missing, the first three lookups succeed, id is
            // left at R.id.cl_dli, and that name goes into the message.
            id = R.id.cl_auto_lifting;
            ConstraintLayout clAutoLifting = ViewBindings.findChildViewById(rootView, id);
            if (clAutoLifting == null) {
                break missingId;
            }

            id = R.id.cl_calendar_control;
            ConstraintLayout clCalendarControl = ViewBindings.findChildViewById(rootView, id);
            if (clCalendarControl == null) {
                break missingId;
            }

            id = R.id.cl_cloud;
            ConstraintLayout clCloud = ViewBindings.findChildViewById(rootView, id);
            if (clCloud == null) {
                break missingId;
            }

            id = R.id.cl_dli;
            ConstraintLayout clDli = ViewBindings.findChildViewById(rootView, id);
            if (clDli == null) {
                break missingId;
            }

            id = R.id.cl_group;
            ConstraintLayout clGroup = ViewBindings.findChildViewById(rootView, id);
            if (clGroup == null) {
                break missingId;
            }

            id = R.id.cl_smoke_alarm;
            ConstraintLayout clSmokeAlarm = ViewBindings.findChildViewById(rootView, id);
            if (clSmokeAlarm == null) {
                break missingId;
            }

            id = R.id.cl_spectrum_control;
            ConstraintLayout clSpectrumControl = ViewBindings.findChildViewById(rootView, id);
            if (clSpectrumControl == null) {
                break missingId;
            }

            id = R.id.cl_spectrum_group;
            ConstraintLayout clSpectrumGroup = ViewBindings.findChildViewById(rootView, id);
            if (clSpectrumGroup == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
            if (imageView1 == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.imageView4;
            ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
            if (imageView4 == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            id = R.id.imageView7;
            ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
            if (imageView7 == null) {
                break missingId;
            }

            id = R.id.imageView8;
            ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
            if (imageView8 == null) {
                break missingId;
            }

            id = R.id.imageView9;
            ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
            if (imageView9 == null) {
                break missingId;
            }

            id = R.id.switch_calendar_control;
            SwitchCompat switchCalendarControl = ViewBindings.findChildViewById(rootView, id);
            if (switchCalendarControl == null) {
                break missingId;
            }

            id = R.id.switch_cloud;
            SwitchCompat switchCloud = ViewBindings.findChildViewById(rootView, id);
            if (switchCloud == null) {
                break missingId;
            }

            id = R.id.switch_dli;
            SwitchCompat switchDli = ViewBindings.findChildViewById(rootView, id);
            if (switchDli == null) {
                break missingId;
            }

            id = R.id.switch_group;
            SwitchCompat switchGroup = ViewBindings.findChildViewById(rootView, id);
            if (switchGroup == null) {
                break missingId;
            }

            id = R.id.switch_spectrum_control;
            SwitchCompat switchSpectrumControl = ViewBindings.findChildViewById(rootView, id);
            if (switchSpectrumControl == null) {
                break missingId;
            }

            id = R.id.switch_spectrum_group;
            SwitchCompat switchSpectrumGroup = ViewBindings.findChildViewById(rootView, id);
            if (switchSpectrumGroup == null) {
                break missingId;
            }

            // The cast assumes the layout's top view is a LinearLayout; any other root type fails
            // here with ClassCastException, after all lookups have succeeded.
            return new ActivityHydroProAdvanceSettingBinding((LinearLayout) rootView,
                    clAutoLifting, clCalendarControl, clCloud, clDli, clGroup, clSmokeAlarm,
                    clSpectrumControl, clSpectrumGroup, ibBack, imageView1, imageView2, imageView4,
                    imageView5, imageView6, imageView7, imageView8, imageView9, switchCalendarControl,
                    switchCloud, switchDli, switchGroup, switchSpectrumControl, switchSpectrumGroup);
        }
        // Reached only through a break; the numeric id is turned into its full resource name so
        // the message names the view the layout lacks rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps bind's @NonNull return promise; both inflate
        // overloads pass this exception on to their callers.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
