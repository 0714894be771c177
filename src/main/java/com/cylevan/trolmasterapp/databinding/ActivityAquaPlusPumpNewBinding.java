/*
 * Binds the activity_aqua_plus_pump_new layout to typed references for twenty named child views
 * plus its LinearLayout root. Callers either go through inflate, which builds the view tree from
 * the layout resource and then hands it to bind, or call bind directly on a tree they already
 * hold. bind looks the ids up one after another and constructs the object only when every lookup
 * returns a view, so each public field is non-null afterwards. The first missing id ends the
 * search with a NullPointerException that names it, and instances keep no state beyond these final
 * references.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * Instances can only come from bind, because the constructor is private; getRoot hands back the
 * top of the tree for callers that need the whole layout rather than one child.
 */
public final class ActivityAquaPlusPumpNewBinding implements ViewBinding
{
    /**
     * Public fields are final and set once by the constructor, so callers read them directly
     * instead of searching the tree again with findViewById.
     */
    public final AppCompatButton btnBottomWaterDetector;
    public final AppCompatButton btnSave;
    public final AppCompatButton btnTopWaterDetector;
    public final AppCompatButton btnWatchdogTimer;
    public final AppCompatCheckBox cbDelete;
    public final ImageButton ibAdd;
    public final ImageButton ibBack;
    public final ImageButton ibEdit;
    public final ImageView ivMode;
    public final LinearLayout llAutoFilling;
    public final LinearLayout llMode;
    public final LinearLayout llRepeat;
    public final LinearLayout llSchedule;
    public final LinearLayout llSensor;
    /**
     * Kept private and reached only through getRoot; it is the same View object that bind
     * received, cast to LinearLayout.
     */
    private final LinearLayout rootView;
    public final RecyclerView recyclerLink;
    public final RecyclerView recyclerSchedule;
    public final TextView tvMode;
    public final TextView tvName;
    public final TextView tvRepeat;
    public final TextView tvSensor;
    
    /**
     * Stores the references without checking them; the non-null guarantee comes from bind, its
     * only caller. Argument order must match the order bind passes, since several parameters share
     * a type and a swap would still compile but put, say, the btn_save view into
     * btnTopWaterDetector.
     */
    private ActivityAquaPlusPumpNewBinding(final LinearLayout rootView, final AppCompatButton btnBottomWaterDetector, final AppCompatButton btnSave, final AppCompatButton btnTopWaterDetector, final AppCompatButton btnWatchdogTimer, final AppCompatCheckBox cbDelete, final ImageButton ibAdd, final ImageButton ibBack, final ImageButton ibEdit, final ImageView ivMode, final LinearLayout llAutoFilling, final LinearLayout llMode, final LinearLayout llRepeat, final LinearLayout llSchedule, final LinearLayout llSensor, final RecyclerView recyclerLink, final RecyclerView recyclerSchedule, final TextView tvMode, final TextView tvName, final TextView tvRepeat, final TextView tvSensor) {
        this.rootView = rootView;
        this.btnBottomWaterDetector = btnBottomWaterDetector;
        this.btnSave = btnSave;
        this.btnTopWaterDetector = btnTopWaterDetector;
        this.btnWatchdogTimer = btnWatchdogTimer;
        this.cbDelete = cbDelete;
        this.ibAdd = ibAdd;
        this.ibBack = ibBack;
        this.ibEdit = ibEdit;
        this.ivMode = ivMode;
        this.llAutoFilling = llAutoFilling;
        this.llMode = llMode;
        this.llRepeat = llRepeat;
        this.llSchedule = llSchedule;
        this.llSensor = llSensor;
        this.recyclerLink = recyclerLink;
        this.recyclerSchedule = recyclerSchedule;
        this.tvMode = tvMode;
        this.tvName = tvName;
        this.tvRepeat = tvRepeat;
        this.tvSensor = tvSensor;
    }
    
    /**
     * Builds a standalone tree: with no parent, the layout root gets no layout parameters from a
     * container and is attached to nothing.
     */
    public static ActivityAquaPlusPumpNewBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * Inflates with attachToRoot fixed at false so the returned View is the layout's own root
     * rather than the parent; viewGroup, when given, still supplies layout parameters for that
     * root. When b is true the root is then added to viewGroup directly, so viewGroup must be
     * non-null in that case or addView throws NullPointerException.
     */
    public static ActivityAquaPlusPumpNewBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final View inflate = layoutInflater.inflate(R.layout.activity_aqua_plus_pump_new, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        // Binding runs after any attach, so a layout with a missing id fails only once its root
        // has already been added to viewGroup.
        return bind(inflate);
    }
    
    /**
     * Lookups search the children of view and their descendants, not view itself, so a view that
     * is not a ViewGroup fails on the first id; with duplicate ids the first match in child order
     * wins. The root must be a LinearLayout for the final cast to succeed.
     */
    public static ActivityAquaPlusPumpNewBinding bind(final View view) {
        // Tracks the id being looked up so the exception names the missing view
        int missingId = R.id.btn_bottom_water_detector;
        // The cast is not checked against the layout: a view with the right id but another class
        // throws ClassCastException here rather than the NullPointerException below.
        final AppCompatButton appCompatButton = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.btn_bottom_water_detector);
        if (appCompatButton != null) {
            // The order of checks decides what gets reported: if both ll_mode and tv_name are
            // absent, the chain stops at ll_mode, which is checked first, and tv_name is never
            // looked up.
            missingId = R.id.btn_save;
            final AppCompatButton appCompatButton2 = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.btn_save);
            if (appCompatButton2 != null) {
                missingId = R.id.btn_top_water_detector;
                final AppCompatButton appCompatButton3 = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.btn_top_water_detector);
                if (appCompatButton3 != null) {
                    missingId = R.id.btn_watchdog_timer;
                    final AppCompatButton appCompatButton4 = (AppCompatButton)ViewBindings.findChildViewById(view, R.id.btn_watchdog_timer);
                    if (appCompatButton4 != null) {
                        missingId = R.id.cb_delete;
                        final AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox)ViewBindings.findChildViewById(view, R.id.cb_delete);
                        if (appCompatCheckBox != null) {
                            missingId = R.id.ib_add;
                            final ImageButton imageButton = (ImageButton)ViewBindings.findChildViewById(view, R.id.ib_add);
                            if (imageButton != null) {
                                missingId = R.id.ib_back;
                                final ImageButton imageButton2 = (ImageButton)ViewBindings.findChildViewById(view, R.id.ib_back);
                                if (imageButton2 != null) {
                                    missingId = R.id.ib_edit;
                                    final ImageButton imageButton3 = (ImageButton)ViewBindings.findChildViewById(view, R.id.ib_edit);
                                    if (imageButton3 != null) {
                                        missingId = R.id.iv_mode;
                                        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(view, R.id.iv_mode);
                                        if (imageView != null) {
                                            missingId = R.id.ll_auto_filling;
                                            final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_auto_filling);
                                            if (linearLayout != null) {
                                                missingId = R.id.ll_mode;
                                                final LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_mode);
                                                if (linearLayout2 != null) {
                                                    missingId = R.id.ll_repeat;
                                                    final LinearLayout linearLayout3 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_repeat);
                                                    if (linearLayout3 != null) {
                                                        missingId = R.id.ll_schedule;
                                                        final LinearLayout linearLayout4 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_schedule);
                                                        if (linearLayout4 != null) {
                                                            missingId = R.id.ll_sensor;
                                                            final LinearLayout linearLayout5 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_sensor);
                                                            if (linearLayout5 != null) {
                                                                missingId = R.id.recycler_link;
                                                                // Only the reference is captured; nothing in this
                                                                // class sets an adapter or layout manager on either
                                                                // RecyclerView.
                                                                final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recycler_link);
                                                                if (recyclerView != null) {
                                                                    missingId = R.id.recycler_schedule;
                                                                    final RecyclerView recyclerView2 = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recycler_schedule);
                                                                    if (recyclerView2 != null) {
                                                                        missingId = R.id.tv_mode;
                                                                        final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_mode);
                                                                        if (textView != null) {
                                                                            missingId = R.id.tv_name;
                                                                            final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_name);
                                                                            if (textView2 != null) {
                                                                                missingId = R.id.tv_repeat;
                                                                                final TextView textView3 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_repeat);
                                                                                if (textView3 != null) {
                                                                                    missingId = R.id.tv_sensor;
                                                                                    final TextView textView4 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_sensor);
                                                                                    if (textView4 != null) {
                                                                                        // Reached only when all twenty lookups have
                                                                                        // succeeded; the arguments follow the constructor's
                                                                                        // parameter order, root first.
                                                                                        return new ActivityAquaPlusPumpNewBinding((LinearLayout)view, appCompatButton, appCompatButton2, appCompatButton3, appCompatButton4, appCompatCheckBox, imageButton, imageButton2, imageButton3, imageView, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, recyclerView, recyclerView2, textView, textView2, textView3, textView4);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check falls through the nested ifs to this point. Example: if only
        // tv_sensor is absent, the first nineteen lookups succeed, missingId holds R.id.tv_sensor,
        // and getResourceName turns it into a name of the form package:id/tv_sensor, which ends
        // the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
    
    /**
     * Returns the root stored by bind, typed as LinearLayout rather than plain View; it is the
     * same object that bind received.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
