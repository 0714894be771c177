/*
 * Holds typed references to the views of the activity_hydro layout, so activity code reads fields
 * instead of calling findViewById itself. An instance comes from inflate, which inflates the
 * layout and can add it to a parent, or from bind, given a root view that is already inflated.
 * bind looks up each ID in a fixed order, stops at the first one it cannot find, and throws a
 * NullPointerException that names it. Otherwise it passes every found view to the private
 * constructor, which stores them in final fields. The binding keeps no other state, and getRoot
 * returns the LinearLayout at the top of the bound tree.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.calverex.smart.camera.middleware.widget.ThingCameraView;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.galsania.avlib.widget.VideoPlayView;

/**
 * Final, with a private constructor, so the static factories are the only way to get an instance.
 * Every field is final, which ties a binding to the one view tree it was built from; a fresh
 * inflation needs a new call to inflate or bind.
 */
public final class ActivityHydroBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. bind casts the view it was given to LinearLayout,
     * so this is the exact object passed to bind, or the root produced by inflate.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnProfile;

    @NonNull
    public final Button btnViewAll;

    /**
     * First of five CheckBox fields with the suffixes Co2, Humid, Light, Temp and Vpd. The same
     * suffixes recur in the cl*, tvMin* and tvMax* fields, but bind looks up each ID separately
     * and ties none of them together, so the layout must define every one.
     */
    @NonNull
    public final CheckBox cbCo2;

    @NonNull
    public final CheckBox cbHumid;

    @NonNull
    public final CheckBox cbLight;

    @NonNull
    public final CheckBox cbTemp;

    @NonNull
    public final CheckBox cbVpd;

    /**
     * The five ConstraintLayout fields are bound by ID only, so bind does not depend on their
     * content. A child that bind needs but the layout lacks makes bind fail, whichever container
     * would have held it.
     */
    @NonNull
    public final ConstraintLayout clCo2;

    @NonNull
    public final ConstraintLayout clHumid;

    @NonNull
    public final ConstraintLayout clLight;

    @NonNull
    public final ConstraintLayout clTemp;

    @NonNull
    public final ConstraintLayout clVpd;

    /**
     * Typed as FrameLayout, so the fl_live element in the layout must be a FrameLayout or a
     * subclass of it; any other class fails the implicit cast in bind.
     */
    @NonNull
    public final FrameLayout flLive;

    /**
     * One of four ImageButton fields (alarm, back, setting, zoom). bind assigns no click listeners
     * to them, so any behaviour must be set by the code that holds the binding.
     */
    @NonNull
    public final ImageButton ibAlarm;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageButton ibSetting;

    @NonNull
    public final ImageButton ibZoom;

    /**
     * The suffixes 1 and 2 mark two parallel groups of fields: ivDayNight, ivPara, rlLight,
     * tvModel, tvName, tvNumber and tvState each appear once per suffix. Each ID is still looked
     * up on its own.
     */
    @NonNull
    public final ImageView ivDayNight1;

    @NonNull
    public final ImageView ivDayNight2;

    @NonNull
    public final ImageView ivPara1;

    @NonNull
    public final ImageView ivPara2;

    /**
     * Typed as the charting library's LineChart, so the line_chart element in the layout must be
     * that class or a subclass of it, or bind fails with a ClassCastException.
     */
    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final LinearLayout llDevice;

    @NonNull
    public final LinearLayout llParameter;

    /**
     * The three RadioButton fields are bound next to the RadioGroup rgTab. bind does not check how
     * they are nested, so each one needs its own ID in the layout.
     */
    @NonNull
    public final RadioButton rbDevice;

    @NonNull
    public final RadioButton rbLive;

    @NonNull
    public final RadioButton rbParameter;

    /**
     * First of five RecyclerView fields. bind only finds these views and sets no adapter or layout
     * manager, and a RecyclerView shows no items until the caller sets both.
     */
    @NonNull
    public final RecyclerView recyclerCo2;

    @NonNull
    public final RecyclerView recyclerGrid;

    @NonNull
    public final RecyclerView recyclerHumid;

    @NonNull
    public final RecyclerView recyclerProgram;

    @NonNull
    public final RecyclerView recyclerTemp;

    /**
     * Bound like any other view. bind attaches no refresh listener, so a swipe on it only does
     * something once the caller has attached one.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RadioGroup rgTab;

    @NonNull
    public final RelativeLayout rlLight1;

    @NonNull
    public final RelativeLayout rlLight2;

    /**
     * A HorizontalScrollView whose ID is plain scrollview, bound by that exact ID.
     */
    @NonNull
    public final HorizontalScrollView scrollview;

    @NonNull
    public final TextView tvCo2;

    /**
     * Typed as the project's AnimatorTextView, as are tvHumidNumber and tvTempNumber, while
     * tvLightNumber, tvVpdNumber and tvInvisibilityNumber are plain TextView. If the layout
     * element or this field type changes, the other must change with it, or the cast in bind
     * fails.
     */
    @NonNull
    public final AnimatorTextView tvCo2Number;

    @NonNull
    public final TextView tvCo2Unit;

    /**
     * Bound from the ID tv_contro_name. A rename on either side must be matched in the other, or
     * bind stops at this lookup.
     */
    @NonNull
    public final TextView tvControName;

    @NonNull
    public final TextView tvHumid;

    @NonNull
    public final AnimatorTextView tvHumidNumber;

    @NonNull
    public final TextView tvHumidUnit;

    /**
     * Paired by name with tvInvisibilityNumber. Both are plain TextView and both are required by
     * bind.
     */
    @NonNull
    public final TextView tvInvisibility;

    @NonNull
    public final TextView tvInvisibilityNumber;

    @NonNull
    public final TextView tvLight;

    @NonNull
    public final TextView tvLightNumber;

    @NonNull
    public final TextView tvLightUnit;

    /**
     * Start of ten TextView fields, a tvMax* and a tvMin* for each of the five suffixes used by
     * the check boxes. Since all ten share one type, a mix-up between them compiles and shows up
     * only at run time.
     */
    @NonNull
    public final TextView tvMaxCo2;

    @NonNull
    public final TextView tvMaxHumid;

    @NonNull
    public final TextView tvMaxLight;

    @NonNull
    public final TextView tvMaxTemp;

    @NonNull
    public final TextView tvMaxVpd;

    @NonNull
    public final TextView tvMinCo2;

    @NonNull
    public final TextView tvMinHumid;

    @NonNull
    public final TextView tvMinLight;

    @NonNull
    public final TextView tvMinTemp;

    @NonNull
    public final TextView tvMinVpd;

    /**
     * tvModel is a separate field from tvModel1 and tvModel2, each with its own ID, so the layout
     * needs all three.
     */
    @NonNull
    public final TextView tvModel;

    @NonNull
    public final TextView tvModel1;

    @NonNull
    public final TextView tvModel2;

    /**
     * tvName, tvNumber and tvState each come in a 1 and a 2 version, matching the two groups noted
     * at ivDayNight1.
     */
    @NonNull
    public final TextView tvName1;

    @NonNull
    public final TextView tvName2;

    @NonNull
    public final TextView tvNumber1;

    @NonNull
    public final TextView tvNumber2;

    @NonNull
    public final TextView tvState1;

    @NonNull
    public final TextView tvState2;

    @NonNull
    public final TextView tvTemp;

    @NonNull
    public final AnimatorTextView tvTempNumber;

    @NonNull
    public final TextView tvTempUnit;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitleCo2;

    @NonNull
    public final TextView tvTitleHumid;

    @NonNull
    public final TextView tvTitleProgram;

    @NonNull
    public final TextView tvTitleTemp;

    @NonNull
    public final TextView tvVpd;

    @NonNull
    public final TextView tvVpdNumber;

    @NonNull
    public final TextView tvVpdUnit;

    /**
     * videoPlay and videoPlayTc2 are two different view classes from outside libraries. Both are
     * required, so the layout must contain both, whichever one is shown.
     */
    @NonNull
    public final VideoPlayView videoPlay;

    @NonNull
    public final ThingCameraView videoPlayTc2;

    /**
     * Declared as plain View and bound from R.id.view. Only View members can be used on it without
     * a cast at the call site.
     */
    @NonNull
    public final View view;

    /**
     * Private and called only from bind. It takes the root and then one argument per field, in
     * declaration order. Many parameters share a type, for example tvMaxCo2 and tvMinCo2 are both
     * TextView, so swapping two arguments in the call from bind compiles but wires each field to
     * the wrong view.
     */
    private ActivityHydroBinding(@NonNull LinearLayout rootView, @NonNull Button btnProfile,
            @NonNull Button btnViewAll, @NonNull CheckBox cbCo2, @NonNull CheckBox cbHumid,
            @NonNull CheckBox cbLight, @NonNull CheckBox cbTemp, @NonNull CheckBox cbVpd,
            @NonNull ConstraintLayout clCo2, @NonNull ConstraintLayout clHumid,
            @NonNull ConstraintLayout clLight, @NonNull ConstraintLayout clTemp,
            @NonNull ConstraintLayout clVpd, @NonNull FrameLayout flLive, @NonNull ImageButton ibAlarm,
            @NonNull ImageButton ibBack, @NonNull ImageButton ibSetting, @NonNull ImageButton ibZoom,
            @NonNull ImageView ivDayNight1, @NonNull ImageView ivDayNight2, @NonNull ImageView ivPara1,
            @NonNull ImageView ivPara2, @NonNull LineChart lineChart, @NonNull LinearLayout llDevice,
            @NonNull LinearLayout llParameter, @NonNull RadioButton rbDevice, @NonNull RadioButton rbLive,
            @NonNull RadioButton rbParameter, @NonNull RecyclerView recyclerCo2,
            @NonNull RecyclerView recyclerGrid, @NonNull RecyclerView recyclerHumid,
            @NonNull RecyclerView recyclerProgram, @NonNull RecyclerView recyclerTemp,
            @NonNull SwipeRefreshLayout refreshLayout, @NonNull RadioGroup rgTab,
            @NonNull RelativeLayout rlLight1, @NonNull RelativeLayout rlLight2,
            @NonNull HorizontalScrollView scrollview, @NonNull TextView tvCo2,
            @NonNull AnimatorTextView tvCo2Number, @NonNull TextView tvCo2Unit,
            @NonNull TextView tvControName, @NonNull TextView tvHumid,
            @NonNull AnimatorTextView tvHumidNumber, @NonNull TextView tvHumidUnit,
            @NonNull TextView tvInvisibility, @NonNull TextView tvInvisibilityNumber,
            @NonNull TextView tvLight, @NonNull TextView tvLightNumber,
            @NonNull TextView tvLightUnit, @NonNull TextView tvMaxCo2, @NonNull TextView tvMaxHumid,
            @NonNull TextView tvMaxLight, @NonNull TextView tvMaxTemp, @NonNull TextView tvMaxVpd,
            @NonNull TextView tvMinCo2, @NonNull TextView tvMinHumid, @NonNull TextView tvMinLight,
            @NonNull TextView tvMinTemp, @NonNull TextView tvMinVpd, @NonNull TextView tvModel,
            @NonNull TextView tvModel1, @NonNull TextView tvModel2, @NonNull TextView tvName1,
            @NonNull TextView tvName2, @NonNull TextView tvNumber1, @NonNull TextView tvNumber2,
            @NonNull TextView tvState1, @NonNull TextView tvState2, @NonNull TextView tvTemp,
            @NonNull AnimatorTextView tvTempNumber, @NonNull TextView tvTempUnit,
            @NonNull TextView tvTime, @NonNull TextView tvTitleCo2, @NonNull TextView tvTitleHumid,
            @NonNull TextView tvTitleProgram, @NonNull TextView tvTitleTemp, @NonNull TextView tvVpd,
            @NonNull TextView tvVpdNumber, @NonNull TextView tvVpdUnit,
            @NonNull VideoPlayView videoPlay, @NonNull ThingCameraView videoPlayTc2,
            @NonNull View view) {
        // The body only stores references and calls no method on any view, so building a binding
        // changes nothing on screen.
        this.rootView = rootView;
        this.btnProfile = btnProfile;
        this.btnViewAll = btnViewAll;
        this.cbCo2 = cbCo2;
        this.cbHumid = cbHumid;
        this.cbLight = cbLight;
        this.cbTemp = cbTemp;
        this.cbVpd = cbVpd;
        this.clCo2 = clCo2;
        this.clHumid = clHumid;
        this.clLight = clLight;
        this.clTemp = clTemp;
        this.clVpd = clVpd;
        this.flLive = flLive;
        this.ibAlarm = ibAlarm;
        this.ibBack = ibBack;
        this.ibSetting = ibSetting;
        this.ibZoom = ibZoom;
        this.ivDayNight1 = ivDayNight1;
        this.ivDayNight2 = ivDayNight2;
        this.ivPara1 = ivPara1;
        this.ivPara2 = ivPara2;
        this.lineChart = lineChart;
        this.llDevice = llDevice;
        this.llParameter = llParameter;
        this.rbDevice = rbDevice;
        this.rbLive = rbLive;
        this.rbParameter = rbParameter;
        this.recyclerCo2 = recyclerCo2;
        this.recyclerGrid = recyclerGrid;
        this.recyclerHumid = recyclerHumid;
        this.recyclerProgram = recyclerProgram;
        this.recyclerTemp = recyclerTemp;
        this.refreshLayout = refreshLayout;
        this.rgTab = rgTab;
        this.rlLight1 = rlLight1;
        this.rlLight2 = rlLight2;
        this.scrollview = scrollview;
        this.tvCo2 = tvCo2;
        this.tvCo2Number = tvCo2Number;
        this.tvCo2Unit = tvCo2Unit;
        this.tvControName = tvControName;
        this.tvHumid = tvHumid;
        this.tvHumidNumber = tvHumidNumber;
        this.tvHumidUnit = tvHumidUnit;
        this.tvInvisibility = tvInvisibility;
        this.tvInvisibilityNumber = tvInvisibilityNumber;
        this.tvLight = tvLight;
        this.tvLightNumber = tvLightNumber;
        this.tvLightUnit = tvLightUnit;
        this.tvMaxCo2 = tvMaxCo2;
        this.tvMaxHumid = tvMaxHumid;
        this.tvMaxLight = tvMaxLight;
        this.tvMaxTemp = tvMaxTemp;
        this.tvMaxVpd = tvMaxVpd;
        this.tvMinCo2 = tvMinCo2;
        this.tvMinHumid = tvMinHumid;
        this.tvMinLight = tvMinLight;
        this.tvMinTemp = tvMinTemp;
        this.tvMinVpd = tvMinVpd;
        this.tvModel = tvModel;
        this.tvModel1 = tvModel1;
        this.tvModel2 = tvModel2;
        this.tvName1 = tvName1;
        this.tvName2 = tvName2;
        this.tvNumber1 = tvNumber1;
        this.tvNumber2 = tvNumber2;
        this.tvState1 = tvState1;
        this.tvState2 = tvState2;
        this.tvTemp = tvTemp;
        this.tvTempNumber = tvTempNumber;
        this.tvTempUnit = tvTempUnit;
        this.tvTime = tvTime;
        this.tvTitleCo2 = tvTitleCo2;
        this.tvTitleHumid = tvTitleHumid;
        this.tvTitleProgram = tvTitleProgram;
        this.tvTitleTemp = tvTitleTemp;
        this.tvVpd = tvVpd;
        this.tvVpdNumber = tvVpdNumber;
        this.tvVpdUnit = tvVpdUnit;
        this.videoPlay = videoPlay;
        this.videoPlayTc2 = videoPlayTc2;
        // Last assignment. After this every public field refers to a view under rootView, and none
        // can be null, since bind returns before construction on any null lookup.
        this.view = view;
    }

    /**
     * Narrows the View return type of the ViewBinding interface to LinearLayout. This works
     * because the constructor takes the root as a LinearLayout, so callers get the concrete type
     * without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. LayoutInflater then has no parent to build layout
     * params from, so the root's layout_ attributes are not applied until the caller adds the view
     * somewhere.
     */
    @NonNull
    public static ActivityHydroBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent set to true, the parent must be non-null, because it is dereferenced for
     * addView. With false, the parent is only handed to LayoutInflater so that the root's layout
     * params are built for that parent.
     */
    @NonNull
    public static ActivityHydroBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The false is passed even when attachment is wanted. With true, LayoutInflater returns
        // the parent instead of the inflated layout, and bind must receive the layout's own root.
        View root = inflater.inflate(R.layout.activity_hydro, parent, false);
        // Attaching by hand after inflation gives the same result as inflating with attachment,
        // yet keeps the inflated root in hand for bind.
        if (attachToParent) {
            parent.addView(root);
        }
        // A missing ID makes bind throw here. The root has then already been added to the parent
        // when attachToParent is true.
        return bind(root);
    }

    /**
     * Accepts any inflated view, but it must be a LinearLayout and contain every required ID
     * beneath it. A missing ID gives a NullPointerException, and a wrong root class or a wrong
     * view class gives a ClassCastException.
     */
    @NonNull
    public static ActivityHydroBinding bind(@NonNull View rootView) {
        // Each lookup records its ID first so a missing view can be named in the exception.
        int id;
        // The labeled block ends in a return, so the error code after it is reached only through a
        // break. Each break carries the ID of the one lookup that failed.
        missingId: {
            // Example: if the layout lacked btn_profile, id would still hold R.id.btn_profile when
            // the break runs, and the exception would name that ID.
            id = R.id.btn_profile;
            // findChildViewById is generic, so assigning its result to a Button inserts an
            // implicit cast. A view with this ID but an unrelated class fails here with a
            // ClassCastException rather than with the missing-view error.
            Button btnProfile = ViewBindings.findChildViewById(rootView, id);
            if (btnProfile == null) {
                break missingId;
            }

            id = R.id.btn_view_all;
            Button btnViewAll = ViewBindings.findChildViewById(rootView, id);
            if (btnViewAll == null) {
                break missingId;
            }

            id = R.id.cb_co2;
            CheckBox cbCo2 = ViewBindings.findChildViewById(rootView, id);
            if (cbCo2 == null) {
                break missingId;
            }

            id = R.id.cb_humid;
            CheckBox cbHumid = ViewBindings.findChildViewById(rootView, id);
            if (cbHumid == null) {
                break missingId;
            }

            id = R.id.cb_light;
            CheckBox cbLight = ViewBindings.findChildViewById(rootView, id);
            if (cbLight == null) {
                break missingId;
            }

            id = R.id.cb_temp;
            CheckBox cbTemp = ViewBindings.findChildViewById(rootView, id);
            if (cbTemp == null) {
                break missingId;
            }

            id = R.id.cb_vpd;
            CheckBox cbVpd = ViewBindings.findChildViewById(rootView, id);
            if (cbVpd == null) {
                break missingId;
            }

            id = R.id.cl_co2;
            ConstraintLayout clCo2 = ViewBindings.findChildViewById(rootView, id);
            if (clCo2 == null) {
                break missingId;
            }

            id = R.id.cl_humid;
            ConstraintLayout clHumid = ViewBindings.findChildViewById(rootView, id);
            if (clHumid == null) {
                break missingId;
            }

            id = R.id.cl_light;
            ConstraintLayout clLight = ViewBindings.findChildViewById(rootView, id);
            if (clLight == null) {
                break missingId;
            }

            id = R.id.cl_temp;
            ConstraintLayout clTemp = ViewBindings.findChildViewById(rootView, id);
            if (clTemp == null) {
                break missingId;
            }

            id = R.id.cl_vpd;
            ConstraintLayout clVpd = ViewBindings.findChildViewById(rootView, id);
            if (clVpd == null) {
                break missingId;
            }

            id = R.id.fl_live;
            FrameLayout flLive = ViewBindings.findChildViewById(rootView, id);
            if (flLive == null) {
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

            id = R.id.ib_zoom;
            ImageButton ibZoom = ViewBindings.findChildViewById(rootView, id);
            if (ibZoom == null) {
                break missingId;
            }

            id = R.id.iv_day_night_1;
            ImageView ivDayNight1 = ViewBindings.findChildViewById(rootView, id);
            if (ivDayNight1 == null) {
                break missingId;
            }

            id = R.id.iv_day_night_2;
            ImageView ivDayNight2 = ViewBindings.findChildViewById(rootView, id);
            if (ivDayNight2 == null) {
                break missingId;
            }

            id = R.id.iv_para_1;
            ImageView ivPara1 = ViewBindings.findChildViewById(rootView, id);
            if (ivPara1 == null) {
                break missingId;
            }

            id = R.id.iv_para_2;
            ImageView ivPara2 = ViewBindings.findChildViewById(rootView, id);
            if (ivPara2 == null) {
                break missingId;
            }

            // The implicit cast to LineChart is checked here, at the point of lookup, not later
            // when the chart is first used.
            id = R.id.line_chart;
            LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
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

            id = R.id.rb_live;
            RadioButton rbLive = ViewBindings.findChildViewById(rootView, id);
            if (rbLive == null) {
                break missingId;
            }

            id = R.id.rb_parameter;
            RadioButton rbParameter = ViewBindings.findChildViewById(rootView, id);
            if (rbParameter == null) {
                break missingId;
            }

            // Lookups run in the order the fields are declared. If several IDs are missing, only
            // the first in this order is reported, so a second one appears only after the first is
            // added to the layout.
            id = R.id.recycler_co2;
            RecyclerView recyclerCo2 = ViewBindings.findChildViewById(rootView, id);
            if (recyclerCo2 == null) {
                break missingId;
            }

            id = R.id.recycler_grid;
            RecyclerView recyclerGrid = ViewBindings.findChildViewById(rootView, id);
            if (recyclerGrid == null) {
                break missingId;
            }

            id = R.id.recycler_humid;
            RecyclerView recyclerHumid = ViewBindings.findChildViewById(rootView, id);
            if (recyclerHumid == null) {
                break missingId;
            }

            id = R.id.recycler_program;
            RecyclerView recyclerProgram = ViewBindings.findChildViewById(rootView, id);
            if (recyclerProgram == null) {
                break missingId;
            }

            id = R.id.recycler_temp;
            RecyclerView recyclerTemp = ViewBindings.findChildViewById(rootView, id);
            if (recyclerTemp == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            // rgTab is looked up after the three radio buttons, though the outcome depends only on
            // which IDs exist, not on how the views are nested.
            id = R.id.rg_tab;
            RadioGroup rgTab = ViewBindings.findChildViewById(rootView, id);
            if (rgTab == null) {
                break missingId;
            }

            id = R.id.rl_light_1;
            RelativeLayout rlLight1 = ViewBindings.findChildViewById(rootView, id);
            if (rlLight1 == null) {
                break missingId;
            }

            id = R.id.rl_light_2;
            RelativeLayout rlLight2 = ViewBindings.findChildViewById(rootView, id);
            if (rlLight2 == null) {
                break missingId;
            }

            id = R.id.scrollview;
            HorizontalScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollview == null) {
                break missingId;
            }

            id = R.id.tv_co2;
            TextView tvCo2 = ViewBindings.findChildViewById(rootView, id);
            if (tvCo2 == null) {
                break missingId;
            }

            // The variable type is AnimatorTextView, so the tv_co2_number element must be declared
            // as that class in the layout.
            id = R.id.tv_co2_number;
            AnimatorTextView tvCo2Number = ViewBindings.findChildViewById(rootView, id);
            if (tvCo2Number == null) {
                break missingId;
            }

            id = R.id.tv_co2_unit;
            TextView tvCo2Unit = ViewBindings.findChildViewById(rootView, id);
            if (tvCo2Unit == null) {
                break missingId;
            }

            id = R.id.tv_contro_name;
            TextView tvControName = ViewBindings.findChildViewById(rootView, id);
            if (tvControName == null) {
                break missingId;
            }

            id = R.id.tv_humid;
            TextView tvHumid = ViewBindings.findChildViewById(rootView, id);
            if (tvHumid == null) {
                break missingId;
            }

            id = R.id.tv_humid_number;
            AnimatorTextView tvHumidNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvHumidNumber == null) {
                break missingId;
            }

            id = R.id.tv_humid_unit;
            TextView tvHumidUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvHumidUnit == null) {
                break missingId;
            }

            id = R.id.tv_invisibility;
            TextView tvInvisibility = ViewBindings.findChildViewById(rootView, id);
            if (tvInvisibility == null) {
                break missingId;
            }

            id = R.id.tv_invisibility_number;
            TextView tvInvisibilityNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvInvisibilityNumber == null) {
                break missingId;
            }

            id = R.id.tv_light;
            TextView tvLight = ViewBindings.findChildViewById(rootView, id);
            if (tvLight == null) {
                break missingId;
            }

            // tvLightNumber is a plain TextView, unlike tvCo2Number, so any TextView element with
            // this ID passes.
            id = R.id.tv_light_number;
            TextView tvLightNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvLightNumber == null) {
                break missingId;
            }

            id = R.id.tv_light_unit;
            TextView tvLightUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvLightUnit == null) {
                break missingId;
            }

            id = R.id.tv_max_co2;
            TextView tvMaxCo2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxCo2 == null) {
                break missingId;
            }

            id = R.id.tv_max_humid;
            TextView tvMaxHumid = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxHumid == null) {
                break missingId;
            }

            id = R.id.tv_max_light;
            TextView tvMaxLight = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxLight == null) {
                break missingId;
            }

            id = R.id.tv_max_temp;
            TextView tvMaxTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxTemp == null) {
                break missingId;
            }

            id = R.id.tv_max_vpd;
            TextView tvMaxVpd = ViewBindings.findChildViewById(rootView, id);
            if (tvMaxVpd == null) {
                break missingId;
            }

            id = R.id.tv_min_co2;
            TextView tvMinCo2 = ViewBindings.findChildViewById(rootView, id);
            if (tvMinCo2 == null) {
                break missingId;
            }

            id = R.id.tv_min_humid;
            TextView tvMinHumid = ViewBindings.findChildViewById(rootView, id);
            if (tvMinHumid == null) {
                break missingId;
            }

            id = R.id.tv_min_light;
            TextView tvMinLight = ViewBindings.findChildViewById(rootView, id);
            if (tvMinLight == null) {
                break missingId;
            }

            id = R.id.tv_min_temp;
            TextView tvMinTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvMinTemp == null) {
                break missingId;
            }

            id = R.id.tv_min_vpd;
            TextView tvMinVpd = ViewBindings.findChildViewById(rootView, id);
            if (tvMinVpd == null) {
                break missingId;
            }

            id = R.id.tv_model;
            TextView tvModel = ViewBindings.findChildViewById(rootView, id);
            if (tvModel == null) {
                break missingId;
            }

            id = R.id.tv_model_1;
            TextView tvModel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvModel1 == null) {
                break missingId;
            }

            id = R.id.tv_model_2;
            TextView tvModel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvModel2 == null) {
                break missingId;
            }

            id = R.id.tv_name_1;
            TextView tvName1 = ViewBindings.findChildViewById(rootView, id);
            if (tvName1 == null) {
                break missingId;
            }

            id = R.id.tv_name_2;
            TextView tvName2 = ViewBindings.findChildViewById(rootView, id);
            if (tvName2 == null) {
                break missingId;
            }

            id = R.id.tv_number_1;
            TextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber1 == null) {
                break missingId;
            }

            id = R.id.tv_number_2;
            TextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber2 == null) {
                break missingId;
            }

            id = R.id.tv_state_1;
            TextView tvState1 = ViewBindings.findChildViewById(rootView, id);
            if (tvState1 == null) {
                break missingId;
            }

            id = R.id.tv_state_2;
            TextView tvState2 = ViewBindings.findChildViewById(rootView, id);
            if (tvState2 == null) {
                break missingId;
            }

            id = R.id.tv_temp;
            TextView tvTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTemp == null) {
                break missingId;
            }

            id = R.id.tv_temp_number;
            AnimatorTextView tvTempNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvTempNumber == null) {
                break missingId;
            }

            id = R.id.tv_temp_unit;
            TextView tvTempUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvTempUnit == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title_co2;
            TextView tvTitleCo2 = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleCo2 == null) {
                break missingId;
            }

            id = R.id.tv_title_humid;
            TextView tvTitleHumid = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleHumid == null) {
                break missingId;
            }

            id = R.id.tv_title_program;
            TextView tvTitleProgram = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleProgram == null) {
                break missingId;
            }

            id = R.id.tv_title_temp;
            TextView tvTitleTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTemp == null) {
                break missingId;
            }

            id = R.id.tv_vpd;
            TextView tvVpd = ViewBindings.findChildViewById(rootView, id);
            if (tvVpd == null) {
                break missingId;
            }

            id = R.id.tv_vpd_number;
            TextView tvVpdNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvVpdNumber == null) {
                break missingId;
            }

            id = R.id.tv_vpd_unit;
            TextView tvVpdUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvVpdUnit == null) {
                break missingId;
            }

            // The two video views have different classes. Each lookup checks its own class, so
            // exchanging their IDs in the layout would fail with a ClassCastException.
            id = R.id.video_play;
            VideoPlayView videoPlay = ViewBindings.findChildViewById(rootView, id);
            if (videoPlay == null) {
                break missingId;
            }

            id = R.id.video_play_tc2;
            ThingCameraView videoPlayTc2 = ViewBindings.findChildViewById(rootView, id);
            if (videoPlayTc2 == null) {
                break missingId;
            }

            // Declared as plain View, so any element class passes this lookup, as long as the ID
            // exists.
            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only once all lookups have found a view. The cast of rootView to
            // LinearLayout is done only at this point, so a root of another class is reported only
            // after every ID has been found.
            return new ActivityHydroBinding((LinearLayout) rootView, btnProfile, btnViewAll, cbCo2,
                    cbHumid, cbLight, cbTemp, cbVpd, clCo2, clHumid, clLight, clTemp, clVpd, flLive,
                    ibAlarm, ibBack, ibSetting, ibZoom, ivDayNight1, ivDayNight2, ivPara1, ivPara2,
                    lineChart, llDevice, llParameter, rbDevice, rbLive, rbParameter, recyclerCo2,
                    recyclerGrid, recyclerHumid, recyclerProgram, recyclerTemp, refreshLayout, rgTab,
                    rlLight1, rlLight2, scrollview, tvCo2, tvCo2Number, tvCo2Unit, tvControName,
                    tvHumid, tvHumidNumber, tvHumidUnit, tvInvisibility, tvInvisibilityNumber,
                    tvLight, tvLightNumber, tvLightUnit, tvMaxCo2, tvMaxHumid, tvMaxLight, tvMaxTemp,
                    tvMaxVpd, tvMinCo2, tvMinHumid, tvMinLight, tvMinTemp, tvMinVpd, tvModel,
                    tvModel1, tvModel2, tvName1, tvName2, tvNumber1, tvNumber2, tvState1, tvState2,
                    tvTemp, tvTempNumber, tvTempUnit, tvTime, tvTitleCo2, tvTitleHumid,
                    tvTitleProgram, tvTitleTemp, tvVpd, tvVpdNumber, tvVpdUnit, videoPlay,
                    videoPlayTc2, view);
        }
        // getResourceName turns the numeric ID into its name, in the form package:id/entry. For
        // example, a missing cb_co2 gives a message ending in id/cb_co2 rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException is thrown so that a missing view fails at bind time, instead of
        // leaving a null field that would fail later in code that uses it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
