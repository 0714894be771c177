/*
 * Binds the activity_aqua_plus_schedule layout to typed references for eleven child views, among
 * them a HorizontalScrollView, four RecyclerViews and a RadioGroup with two RadioButtons, plus the
 * LinearLayout root. inflate creates the tree from the layout resource and hands it to bind. bind
 * checks the eleven ids in a fixed order and returns an instance only if each one is found;
 * otherwise it throws NullPointerException naming the first id that is missing. The object keeps
 * only final references and does nothing to the views beyond capturing them.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

/**
 * The constructor is private, so bind is the only way to obtain an instance, and that is what
 * guarantees every public field is non-null.
 */
public final class ActivityAquaPlusScheduleBinding implements ViewBinding
{
    public final HorizontalScrollView horizontalScrollview;
    public final ImageButton ibBack;
    public final RadioButton rbHour;
    public final RadioButton rbMin;
    public final RecyclerView recyclerBottom;
    public final RecyclerView recyclerData;
    public final RecyclerView recyclerLeft;
    public final RecyclerView recyclerTop;
    public final RadioGroup rgTime;
    /**
     * Reached only through getRoot; it is the View passed to bind, cast to LinearLayout.
     */
    private final LinearLayout rootView;
    public final TextView tvRecycle;
    public final TextView tvSchedule;
    
    /**
     * Several parameters share a type, four of them RecyclerView, so the argument order in bind
     * must line up exactly with this list; a swap would compile and silently bind the wrong list.
     */
    private ActivityAquaPlusScheduleBinding(final LinearLayout rootView, final HorizontalScrollView horizontalScrollview, final ImageButton ibBack, final RadioButton rbHour, final RadioButton rbMin, final RecyclerView recyclerBottom, final RecyclerView recyclerData, final RecyclerView recyclerLeft, final RecyclerView recyclerTop, final RadioGroup rgTime, final TextView tvRecycle, final TextView tvSchedule) {
        this.rootView = rootView;
        this.horizontalScrollview = horizontalScrollview;
        this.ibBack = ibBack;
        this.rbHour = rbHour;
        this.rbMin = rbMin;
        this.recyclerBottom = recyclerBottom;
        this.recyclerData = recyclerData;
        this.recyclerLeft = recyclerLeft;
        this.recyclerTop = recyclerTop;
        this.rgTime = rgTime;
        this.tvRecycle = tvRecycle;
        this.tvSchedule = tvSchedule;
    }
    
    public static ActivityAquaPlusScheduleBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * attachToRoot is always false in the inflater call, so the layout root, not viewGroup, is
     * returned; when b is true the root is added to viewGroup afterwards, which requires viewGroup
     * to be non-null.
     */
    public static ActivityAquaPlusScheduleBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final View inflate = layoutInflater.inflate(R.layout.activity_aqua_plus_schedule, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    /**
     * Searches the children of view rather than view itself, and a duplicate id resolves to the
     * first match in child order. A view with the right id but the wrong class throws
     * ClassCastException at its cast instead of the NullPointerException at the end.
     */
    public static ActivityAquaPlusScheduleBinding bind(final View view) {
        // Tracks the id being looked up so the exception names the missing view
        int missingId = R.id.horizontal_scrollview;
        final HorizontalScrollView horizontalScrollView = (HorizontalScrollView)ViewBindings.findChildViewById(view, R.id.horizontal_scrollview);
        if (horizontalScrollView != null) {
            missingId = R.id.ib_back;
            final ImageButton imageButton = (ImageButton)ViewBindings.findChildViewById(view, R.id.ib_back);
            if (imageButton != null) {
                missingId = R.id.rb_hour;
                // The two RadioButtons and rg_time are looked up separately by id; bind does not
                // check that the buttons sit inside rg_time, only that each id exists somewhere
                // under view.
                final RadioButton radioButton = (RadioButton)ViewBindings.findChildViewById(view, R.id.rb_hour);
                if (radioButton != null) {
                    missingId = R.id.rb_min;
                    final RadioButton radioButton2 = (RadioButton)ViewBindings.findChildViewById(view, R.id.rb_min);
                    if (radioButton2 != null) {
                        missingId = R.id.recycler_bottom;
                        // The four RecyclerViews are captured with no adapter or layout manager
                        // set here; bind stops at finding them.
                        final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recycler_bottom);
                        if (recyclerView != null) {
                            missingId = R.id.recycler_data;
                            final RecyclerView recyclerView2 = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recycler_data);
                            if (recyclerView2 != null) {
                                missingId = R.id.recycler_left;
                                final RecyclerView recyclerView3 = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recycler_left);
                                if (recyclerView3 != null) {
                                    missingId = R.id.recycler_top;
                                    final RecyclerView recyclerView4 = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recycler_top);
                                    if (recyclerView4 != null) {
                                        missingId = R.id.rg_time;
                                        final RadioGroup radioGroup = (RadioGroup)ViewBindings.findChildViewById(view, R.id.rg_time);
                                        if (radioGroup != null) {
                                            missingId = R.id.tv_recycle;
                                            final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_recycle);
                                            if (textView != null) {
                                                missingId = R.id.tv_schedule;
                                                final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_schedule);
                                                if (textView2 != null) {
                                                    // Reached only after all eleven lookups have
                                                    // returned views; the root cast throws
                                                    // ClassCastException if view is not a LinearLayout.
                                                    return new ActivityAquaPlusScheduleBinding((LinearLayout)view, horizontalScrollView, imageButton, radioButton, radioButton2, recyclerView, recyclerView2, recyclerView3, recyclerView4, radioGroup, textView, textView2);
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
        // Example: if recycler_left is absent, horizontal_scrollview, ib_back, rb_hour, rb_min,
        // recycler_bottom and recycler_data are found first, missingId holds R.id.recycler_left,
        // and the remaining four ids are never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
    
    /**
     * Returns the stored root typed as LinearLayout, the same object that bind received.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
