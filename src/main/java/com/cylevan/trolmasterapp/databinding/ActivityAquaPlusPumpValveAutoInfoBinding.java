/*
 * Binds the activity_aqua_plus_pump_valve_auto_info layout to typed references for a back button,
 * two LinearLayout sections and the LinearLayout root. inflate builds the tree and passes it to
 * bind, which checks ib_back, ll_auto and ll_watch in that order and returns an instance only if
 * all three are found; otherwise it throws NullPointerException carrying the resource name of the
 * first missing id.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityAquaPlusPumpValveAutoInfoBinding implements ViewBinding
{
    public final ImageButton ibBack;
    public final LinearLayout llAuto;
    public final LinearLayout llWatch;
    private final LinearLayout rootView;
    
    private ActivityAquaPlusPumpValveAutoInfoBinding(final LinearLayout rootView, final ImageButton ibBack, final LinearLayout llAuto, final LinearLayout llWatch) {
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.llAuto = llAuto;
        this.llWatch = llWatch;
    }
    
    public static ActivityAquaPlusPumpValveAutoInfoBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * attachToRoot stays false so the returned View is this layout's root; with b true, viewGroup
     * must be non-null, because the root is added to it directly before bind runs.
     */
    public static ActivityAquaPlusPumpValveAutoInfoBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final View inflate = layoutInflater.inflate(R.layout.activity_aqua_plus_pump_valve_auto_info, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    /**
     * Searches below view, so view itself is never matched; the final cast requires view to be a
     * LinearLayout.
     */
    public static ActivityAquaPlusPumpValveAutoInfoBinding bind(final View view) {
        // Tracks the id being looked up so the exception names the missing view
        int missingId = R.id.ib_back;
        final ImageButton imageButton = (ImageButton)ViewBindings.findChildViewById(view, R.id.ib_back);
        if (imageButton != null) {
            missingId = R.id.ll_auto;
            final LinearLayout linearLayout = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_auto);
            if (linearLayout != null) {
                missingId = R.id.ll_watch;
                final LinearLayout linearLayout2 = (LinearLayout)ViewBindings.findChildViewById(view, R.id.ll_watch);
                if (linearLayout2 != null) {
                    return new ActivityAquaPlusPumpValveAutoInfoBinding((LinearLayout)view, imageButton, linearLayout, linearLayout2);
                }
            }
        }
        // Example: if ll_auto is absent, ib_back was found, missingId was moved on to
        // R.id.ll_auto, and ll_watch is never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
    
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
