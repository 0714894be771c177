/*
 * Binds a reduced form of the screen, with separate pump and valve sections, to typed fields.
 * These are ten required child views plus the root LinearLayout. The inflate overloads inflate the
 * layout and hand it to bind. bind finds each id in order and constructs the object only after all
 * ten are found. A missing view stops bind with an exception that names the first absent id, so a
 * returned binding has every field non-null.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class ActivityAquaProCopyBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final LinearLayout llPump;

    @NonNull
    public final LinearLayout llValve;

    @NonNull
    public final RadioButton rbPump;

    @NonNull
    public final RadioButton rbValve;

    @NonNull
    public final RecyclerView recyclerViewPump;

    @NonNull
    public final RecyclerView recyclerViewValve;

    @NonNull
    public final RadioGroup rgMode;

    @NonNull
    public final TextView tvPumpName;

    @NonNull
    public final TextView tvValveName;

    /**
     * Private, and called only from bind once every lookup has succeeded. The argument order must
     * match the fields, because several adjacent parameters share a type, for example the two
     * LinearLayouts and the two RecyclerViews.
     */
    private ActivityAquaProCopyBinding(@NonNull LinearLayout rootView, @NonNull ImageButton ibBack,
            @NonNull LinearLayout llPump, @NonNull LinearLayout llValve, @NonNull RadioButton rbPump,
            @NonNull RadioButton rbValve, @NonNull RecyclerView recyclerViewPump,
            @NonNull RecyclerView recyclerViewValve, @NonNull RadioGroup rgMode, @NonNull TextView tvPumpName,
            @NonNull TextView tvValveName) {
        this.rootView = rootView;
        this.ibBack = ibBack;
        this.llPump = llPump;
        this.llValve = llValve;
        this.rbPump = rbPump;
        this.rbValve = rbValve;
        this.recyclerViewPump = recyclerViewPump;
        this.recyclerViewValve = recyclerViewValve;
        this.rgMode = rgMode;
        this.tvPumpName = tvPumpName;
        this.tvValveName = tvValveName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root LinearLayout that bind searched for the child views.
        return rootView;
    }

    @NonNull
    public static ActivityAquaProCopyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so no container layout parameters are applied until the
        // caller adds the root somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAquaProCopyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies layout parameters here. Attaching is done by the
        // explicit addView below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_aqua_pro_copy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAquaProCopyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // A failed lookup breaks out of this labeled block to the exception, which skips the
        // constructor, so no partially filled binding can be built.
        missingId: {
            // Each id is assigned before its lookup. On a break, id therefore names the view that
            // was not found, and only the first missing one in this order is reported.
            id = R.id.ib_back;
            // Returns null when no child of rootView carries the id. A view of the wrong type
            // fails on the implicit cast with a ClassCastException instead.
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ll_pump;
            LinearLayout llPump = ViewBindings.findChildViewById(rootView, id);
            if (llPump == null) {
                break missingId;
            }

            id = R.id.ll_valve;
            LinearLayout llValve = ViewBindings.findChildViewById(rootView, id);
            if (llValve == null) {
                break missingId;
            }

            id = R.id.rb_pump;
            RadioButton rbPump = ViewBindings.findChildViewById(rootView, id);
            if (rbPump == null) {
                break missingId;
            }

            id = R.id.rb_valve;
            RadioButton rbValve = ViewBindings.findChildViewById(rootView, id);
            if (rbValve == null) {
                break missingId;
            }

            id = R.id.recycler_view_pump;
            RecyclerView recyclerViewPump = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPump == null) {
                break missingId;
            }

            id = R.id.recycler_view_valve;
            RecyclerView recyclerViewValve = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewValve == null) {
                break missingId;
            }

            // rgMode is the only RadioGroup bound here. rbPump and rbValve are held as separate
            // fields and are not checked to belong to it.
            id = R.id.rg_mode;
            RadioGroup rgMode = ViewBindings.findChildViewById(rootView, id);
            if (rgMode == null) {
                break missingId;
            }

            id = R.id.tv_pump_name;
            TextView tvPumpName = ViewBindings.findChildViewById(rootView, id);
            if (tvPumpName == null) {
                break missingId;
            }

            id = R.id.tv_valve_name;
            TextView tvValveName = ViewBindings.findChildViewById(rootView, id);
            if (tvValveName == null) {
                break missingId;
            }

            // rootView is cast to LinearLayout only after all lookups succeed. A root of another
            // type throws a ClassCastException here.
            return new ActivityAquaProCopyBinding((LinearLayout) rootView, ibBack, llPump, llValve, rbPump, rbValve,
                    recyclerViewPump, recyclerViewValve, rgMode, tvPumpName, tvValveName);
        }
        // getResourceName converts the failing id into package:type/entry form so the message
        // identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
