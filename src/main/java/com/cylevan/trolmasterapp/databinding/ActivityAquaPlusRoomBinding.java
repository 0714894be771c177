/*
 * Binds the activity_aqua_plus_room layout to typed references for two image buttons, a
 * RecyclerView, two TextViews and the LinearLayout root. Every instance is built by bind, which is
 * reached directly or through inflate. bind looks up ib_add, ib_back, recycler_sensor, tv_null and
 * tv_title in that order and constructs the object only when all five exist, so no public field is
 * ever null. A missing id raises NullPointerException naming that id.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityAquaPlusRoomBinding implements ViewBinding
{
    public final ImageButton ibAdd;
    public final ImageButton ibBack;
    public final RecyclerView recyclerSensor;
    private final LinearLayout rootView;
    public final TextView tvNull;
    public final TextView tvTitle;
    
    /**
     * Private and called only from bind after every lookup has passed, so it stores the references
     * without checks.
     */
    private ActivityAquaPlusRoomBinding(final LinearLayout rootView, final ImageButton ibAdd, final ImageButton ibBack, final RecyclerView recyclerSensor, final TextView tvNull, final TextView tvTitle) {
        this.rootView = rootView;
        this.ibAdd = ibAdd;
        this.ibBack = ibBack;
        this.recyclerSensor = recyclerSensor;
        this.tvNull = tvNull;
        this.tvTitle = tvTitle;
    }
    
    public static ActivityAquaPlusRoomBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * Inflates detached so the layout's own root is returned; when b is true that root is added to
     * viewGroup, which then must not be null.
     */
    public static ActivityAquaPlusRoomBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        final View inflate = layoutInflater.inflate(R.layout.activity_aqua_plus_room, viewGroup, false);
        if (b) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
    
    /**
     * Lookups search the children of view, not view itself, and a duplicated id resolves to the
     * first match in child order; view must be a LinearLayout for the final cast to succeed.
     */
    public static ActivityAquaPlusRoomBinding bind(final View view) {
        // Tracks the id being looked up so the exception names the missing view
        int missingId = R.id.ib_add;
        final ImageButton imageButton = (ImageButton)ViewBindings.findChildViewById(view, R.id.ib_add);
        if (imageButton != null) {
            missingId = R.id.ib_back;
            final ImageButton imageButton2 = (ImageButton)ViewBindings.findChildViewById(view, R.id.ib_back);
            if (imageButton2 != null) {
                missingId = R.id.recycler_sensor;
                final RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(view, R.id.recycler_sensor);
                if (recyclerView != null) {
                    missingId = R.id.tv_null;
                    final TextView textView = (TextView)ViewBindings.findChildViewById(view, R.id.tv_null);
                    if (textView != null) {
                        missingId = R.id.tv_title;
                        final TextView textView2 = (TextView)ViewBindings.findChildViewById(view, R.id.tv_title);
                        if (textView2 != null) {
                            return new ActivityAquaPlusRoomBinding((LinearLayout)view, imageButton, imageButton2, recyclerView, textView, textView2);
                        }
                    }
                }
            }
        }
        // Example: a tree lacking only tv_title passes the first four checks and fails here with
        // missingId set to R.id.tv_title.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
    
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
