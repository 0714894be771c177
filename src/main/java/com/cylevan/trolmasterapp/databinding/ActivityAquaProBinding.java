/*
 * Binds the main screen layout's 38 required child views to public final fields, plus the root
 * LinearLayout. Both inflate overloads inflate the layout and pass the result to bind. bind looks
 * up each id in a fixed order and calls the private constructor only when every lookup has
 * succeeded. A returned instance therefore has all fields non-null, and any gap in the layout
 * surfaces as one exception at bind time instead of a null in a later UI call. The class keeps no
 * state beyond these references.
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
 * The only constructor is private and is called only from bind. This means every instance comes
 * from a successful lookup of all 38 ids.
 */
public final class ActivityAquaProBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot. It is the view that bind searched, and it is
     * never looked up by id itself.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is paired in bind with the id whose snake-case form matches it. For
     * example, btnProfile pairs with R.id.btn_profile and tvControName with R.id.tv_contro_name.
     */
    @NonNull
    public final Button btnProfile;

    @NonNull
    public final ImageButton ibAdd;

    @NonNull
    public final ImageButton ibAlarm;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageButton ibMenu;

    @NonNull
    public final ImageButton ibPumpAdd;

    @NonNull
    public final ImageButton ibSetting;

    @NonNull
    public final ImageButton ibValveAdd;

    /**
     * These four LinearLayouts are containers found beneath the root, and they are separate
     * objects from rootView.
     */
    @NonNull
    public final LinearLayout llManual;

    @NonNull
    public final LinearLayout llParameter;

    @NonNull
    public final LinearLayout llPump;

    @NonNull
    public final LinearLayout llValve;

    /**
     * Each RadioButton is bound on its own. bind does not check that a button sits inside any
     * particular RadioGroup field below.
     */
    @NonNull
    public final RadioButton rbCalendar;

    @NonNull
    public final RadioButton rbFlow;

    @NonNull
    public final RadioButton rbManual;

    @NonNull
    public final RadioButton rbManualPump;

    @NonNull
    public final RadioButton rbManualValve;

    @NonNull
    public final RadioButton rbMedium;

    @NonNull
    public final RadioButton rbParameter;

    @NonNull
    public final RadioButton rbPump;

    @NonNull
    public final RadioButton rbReservoir;

    @NonNull
    public final RadioButton rbValve;

    /**
     * The binding only holds these RecyclerViews. The caller must attach a layout manager and an
     * adapter before they show any items.
     */
    @NonNull
    public final RecyclerView recyclerParameter;

    @NonNull
    public final RecyclerView recyclerViewManual;

    @NonNull
    public final RecyclerView recyclerViewPump;

    @NonNull
    public final RecyclerView recyclerViewValve;

    /**
     * Only the reference is held here. The refresh listener and the spinner state are left to the
     * caller.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RadioGroup rgManualTab;

    @NonNull
    public final RadioGroup rgParameterTab;

    @NonNull
    public final RadioGroup rgTab;

    @NonNull
    public final TextView tvControName;

    @NonNull
    public final TextView tvManualName;

    @NonNull
    public final TextView tvModel;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvPumpName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvValveName;

    /**
     * Typed as a plain View, so whatever widget carries R.id.view is accepted without a type
     * check.
     */
    @NonNull
    public final View view;

    /**
     * Many neighbouring parameters share a type, such as eight ImageButtons and ten RadioButtons.
     * Swapping two of them would still compile, so the argument order here and in bind must match
     * field for field.
     */
    private ActivityAquaProBinding(@NonNull LinearLayout rootView, @NonNull Button btnProfile,
            @NonNull ImageButton ibAdd, @NonNull ImageButton ibAlarm, @NonNull ImageButton ibBack,
            @NonNull ImageButton ibMenu, @NonNull ImageButton ibPumpAdd, @NonNull ImageButton ibSetting,
            @NonNull ImageButton ibValveAdd, @NonNull LinearLayout llManual, @NonNull LinearLayout llParameter,
            @NonNull LinearLayout llPump, @NonNull LinearLayout llValve, @NonNull RadioButton rbCalendar,
            @NonNull RadioButton rbFlow, @NonNull RadioButton rbManual, @NonNull RadioButton rbManualPump,
            @NonNull RadioButton rbManualValve, @NonNull RadioButton rbMedium, @NonNull RadioButton rbParameter,
            @NonNull RadioButton rbPump, @NonNull RadioButton rbReservoir, @NonNull RadioButton rbValve,
            @NonNull RecyclerView recyclerParameter, @NonNull RecyclerView recyclerViewManual,
            @NonNull RecyclerView recyclerViewPump, @NonNull RecyclerView recyclerViewValve,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RadioGroup rgManualTab,
            @NonNull RadioGroup rgParameterTab, @NonNull RadioGroup rgTab, @NonNull TextView tvControName,
            @NonNull TextView tvManualName, @NonNull TextView tvModel, @NonNull TextView tvName,
            @NonNull TextView tvPumpName, @NonNull TextView tvTime, @NonNull TextView tvValveName,
            @NonNull View view) {
        this.rootView = rootView;
        this.btnProfile = btnProfile;
        this.ibAdd = ibAdd;
        this.ibAlarm = ibAlarm;
        this.ibBack = ibBack;
        this.ibMenu = ibMenu;
        this.ibPumpAdd = ibPumpAdd;
        this.ibSetting = ibSetting;
        this.ibValveAdd = ibValveAdd;
        this.llManual = llManual;
        this.llParameter = llParameter;
        this.llPump = llPump;
        this.llValve = llValve;
        this.rbCalendar = rbCalendar;
        this.rbFlow = rbFlow;
        this.rbManual = rbManual;
        this.rbManualPump = rbManualPump;
        this.rbManualValve = rbManualValve;
        this.rbMedium = rbMedium;
        this.rbParameter = rbParameter;
        this.rbPump = rbPump;
        this.rbReservoir = rbReservoir;
        this.rbValve = rbValve;
        this.recyclerParameter = recyclerParameter;
        this.recyclerViewManual = recyclerViewManual;
        this.recyclerViewPump = recyclerViewPump;
        this.recyclerViewValve = recyclerViewValve;
        this.refreshLayout = refreshLayout;
        this.rgManualTab = rgManualTab;
        this.rgParameterTab = rgParameterTab;
        this.rgTab = rgTab;
        this.tvControName = tvControName;
        this.tvManualName = tvManualName;
        this.tvModel = tvModel;
        this.tvName = tvName;
        this.tvPumpName = tvPumpName;
        this.tvTime = tvTime;
        this.tvValveName = tvValveName;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the root LinearLayout that bind searched. This is the view a host usually passes
        // to setContentView.
        return rootView;
    }

    @NonNull
    public static ActivityAquaProBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout parameters from a container until
        // the caller adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAquaProBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attach set to false, the inflater uses the parent only to create layout parameters.
        // Adding the view is done explicitly below, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_aqua_pro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs whether or not the root was attached. Its search starts at the new root, so
        // other views in the parent are not matched.
        return bind(root);
    }

    @NonNull
    public static ActivityAquaProBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // This is a labeled block. Any failed lookup breaks straight to the exception after it and
        // skips the constructor call, so a partial binding is never returned.
        missingId: {
            // Lookups run in field order, and the first missing id ends the scan. If btn_profile
            // and ib_add were both absent, only btn_profile would be reported.
            id = R.id.btn_profile;
            // findChildViewById searches rootView's children and their subtrees for the id and
            // yields null when nothing matches. The result is cast to the declared type on
            // assignment, so a view of the wrong widget type fails with a ClassCastException
            // rather than a null.
            Button btnProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnProfile == null) {
                break missingId;
            }

            // Each id assignment must stay directly ahead of its own lookup. Otherwise a failure
            // would report the previous view's id.
            id = R.id.ib_add;
            ImageButton ibAdd = ViewBindings.findChildViewById(rootView, id);
            if (ibAdd == null) {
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

            id = R.id.ib_menu;
            ImageButton ibMenu = ViewBindings.findChildViewById(rootView, id);
            if (ibMenu == null) {
                break missingId;
            }

            id = R.id.ib_pump_add;
            ImageButton ibPumpAdd = ViewBindings.findChildViewById(rootView, id);
            if (ibPumpAdd == null) {
                break missingId;
            }

            id = R.id.ib_setting;
            ImageButton ibSetting = ViewBindings.findChildViewById(rootView, id);
            if (ibSetting == null) {
                break missingId;
            }

            id = R.id.ib_valve_add;
            ImageButton ibValveAdd = ViewBindings.findChildViewById(rootView, id);
            if (ibValveAdd == null) {
                break missingId;
            }

            id = R.id.ll_manual;
            LinearLayout llManual = ViewBindings.findChildViewById(rootView, id);
            if (llManual == null) {
                break missingId;
            }

            id = R.id.ll_parameter;
            LinearLayout llParameter = ViewBindings.findChildViewById(rootView, id);
            if (llParameter == null) {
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

            // The ten radio buttons follow with the same pattern. Adding a new required view means
            // adding a lookup here, a constructor parameter and a field, all in the same position.
            id = R.id.rb_calendar;
            RadioButton rbCalendar = ViewBindings.findChildViewById(rootView, id);
            if (rbCalendar == null) {
                break missingId;
            }

            id = R.id.rb_flow;
            RadioButton rbFlow = ViewBindings.findChildViewById(rootView, id);
            if (rbFlow == null) {
                break missingId;
            }

            id = R.id.rb_manual;
            RadioButton rbManual = ViewBindings.findChildViewById(rootView, id);
            if (rbManual == null) {
                break missingId;
            }

            id = R.id.rb_manual_pump;
            RadioButton rbManualPump = ViewBindings.findChildViewById(rootView, id);
            if (rbManualPump == null) {
                break missingId;
            }

            id = R.id.rb_manual_valve;
            RadioButton rbManualValve = ViewBindings.findChildViewById(rootView, id);
            if (rbManualValve == null) {
                break missingId;
            }

            id = R.id.rb_medium;
            RadioButton rbMedium = ViewBindings.findChildViewById(rootView, id);
            if (rbMedium == null) {
                break missingId;
            }

            id = R.id.rb_parameter;
            RadioButton rbParameter = ViewBindings.findChildViewById(rootView, id);
            if (rbParameter == null) {
                break missingId;
            }

            id = R.id.rb_pump;
            RadioButton rbPump = ViewBindings.findChildViewById(rootView, id);
            if (rbPump == null) {
                break missingId;
            }

            id = R.id.rb_reservoir;
            RadioButton rbReservoir = ViewBindings.findChildViewById(rootView, id);
            if (rbReservoir == null) {
                break missingId;
            }

            id = R.id.rb_valve;
            RadioButton rbValve = ViewBindings.findChildViewById(rootView, id);
            if (rbValve == null) {
                break missingId;
            }

            // The RecyclerViews may be nested inside other containers, such as the LinearLayouts
            // above. They are still found because the search covers the whole subtree under
            // rootView.
            id = R.id.recycler_parameter;
            RecyclerView recyclerParameter = ViewBindings.findChildViewById(rootView, id);
            if (recyclerParameter == null) {
                break missingId;
            }

            id = R.id.recycler_view_manual;
            RecyclerView recyclerViewManual = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewManual == null) {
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

            id = R.id.refresh_layout;
            // SwipeRefreshLayout is a ViewGroup, and views inside it are still reached by the
            // search from rootView. It is looked up like any other child.
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rg_manual_tab;
            RadioGroup rgManualTab = ViewBindings.findChildViewById(rootView, id);
            if (rgManualTab == null) {
                break missingId;
            }

            id = R.id.rg_parameter_tab;
            RadioGroup rgParameterTab = ViewBindings.findChildViewById(rootView, id);
            if (rgParameterTab == null) {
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

            id = R.id.tv_manual_name;
            TextView tvManualName = ViewBindings.findChildViewById(rootView, id);
            if (tvManualName == null) {
                break missingId;
            }

            id = R.id.tv_model;
            TextView tvModel = ViewBindings.findChildViewById(rootView, id);
            if (tvModel == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_pump_name;
            TextView tvPumpName = ViewBindings.findChildViewById(rootView, id);
            if (tvPumpName == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_valve_name;
            TextView tvValveName = ViewBindings.findChildViewById(rootView, id);
            if (tvValveName == null) {
                break missingId;
            }

            // This is the last lookup. Once it succeeds, all 38 locals are non-null, so the
            // constructor never receives a null argument.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // The root is cast to LinearLayout here, after all lookups have passed. A tree whose
            // top view is some other type would throw a ClassCastException at this point instead
            // of the missing-view exception.
            return new ActivityAquaProBinding((LinearLayout) rootView, btnProfile, ibAdd, ibAlarm, ibBack, ibMenu,
                    ibPumpAdd, ibSetting, ibValveAdd, llManual, llParameter, llPump, llValve, rbCalendar, rbFlow,
                    rbManual, rbManualPump, rbManualValve, rbMedium, rbParameter, rbPump, rbReservoir, rbValve,
                    recyclerParameter, recyclerViewManual, recyclerViewPump, recyclerViewValve, refreshLayout,
                    rgManualTab, rgParameterTab, rgTab, tvControName, tvManualName, tvModel, tvName, tvPumpName,
                    tvTime, tvValveName, view);
        }
        // id still holds the resource id that failed, and getResourceName renders it as
        // package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        // bind throws instead of returning null, so callers of bind and of both inflate methods
        // get either a complete binding or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
