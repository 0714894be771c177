/*
 * Binds the activity_hydro_pro_history layout to sixteen typed fields: two Buttons, eight
 * CheckBoxes, an ImageButton, a LineChart, three RadioButtons and the RadioGroup rg_duration. Both
 * inflate overloads end in bind, which finds every child by id in a fixed order. It builds the
 * binding only if all are present, and otherwise throws with the name of the first missing id. An
 * instance keeps only these view references, which never change after construction.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.cylevan.trolmasterapp.R;

/**
 * Every public field is final and never null, because only bind constructs instances and it
 * null-checks each view first.
 */
public final class ActivityHydroProHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDate;

    @NonNull
    public final Button btnTime;

    /**
     * The eight CheckBox fields are separate references; the binding neither groups them nor links
     * their checked states.
     */
    @NonNull
    public final CheckBox cbCo2;

    @NonNull
    public final CheckBox cbHumid;

    @NonNull
    public final CheckBox cbLight;

    @NonNull
    public final CheckBox cbMediumEc;

    @NonNull
    public final CheckBox cbMediumTemp;

    @NonNull
    public final CheckBox cbMoist;

    @NonNull
    public final CheckBox cbTemp;

    @NonNull
    public final CheckBox cbVpd;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final LineChart lineChart;

    /**
     * rbHour, rbMonth and rbWeek are looked up from the root just like rgDuration, so they can be
     * used without going through the RadioGroup. The binding does not check that they sit inside
     * it.
     */
    @NonNull
    public final RadioButton rbHour;

    @NonNull
    public final RadioButton rbMonth;

    @NonNull
    public final RadioButton rbWeek;

    @NonNull
    public final RadioGroup rgDuration;

    /**
     * Parameter order must match the call at the end of bind. Many neighbouring parameters share a
     * type, such as the eight CheckBoxes, so swapped arguments would compile and bind the wrong
     * views.
     */
    private ActivityHydroProHistoryBinding(@NonNull LinearLayout rootView, @NonNull Button btnDate,
            @NonNull Button btnTime, @NonNull CheckBox cbCo2, @NonNull CheckBox cbHumid, @NonNull CheckBox cbLight,
            @NonNull CheckBox cbMediumEc, @NonNull CheckBox cbMediumTemp, @NonNull CheckBox cbMoist,
            @NonNull CheckBox cbTemp, @NonNull CheckBox cbVpd, @NonNull ImageButton ibBack,
            @NonNull LineChart lineChart, @NonNull RadioButton rbHour, @NonNull RadioButton rbMonth,
            @NonNull RadioButton rbWeek, @NonNull RadioGroup rgDuration) {
        this.rootView = rootView;
        this.btnDate = btnDate;
        this.btnTime = btnTime;
        this.cbCo2 = cbCo2;
        this.cbHumid = cbHumid;
        this.cbLight = cbLight;
        this.cbMediumEc = cbMediumEc;
        this.cbMediumTemp = cbMediumTemp;
        this.cbMoist = cbMoist;
        this.cbTemp = cbTemp;
        this.cbVpd = cbVpd;
        this.ibBack = ibBack;
        this.lineChart = lineChart;
        this.rbHour = rbHour;
        this.rbMonth = rbMonth;
        this.rbWeek = rbWeek;
        this.rgDuration = rgDuration;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and no attaching, so the root gets no layout parameters from a
     * container.
     */
    @NonNull
    public static ActivityHydroProHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHydroProHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so this returns the layout root itself rather than parent; bind
        // needs that root to cast it to LinearLayout.
        View root = inflater.inflate(R.layout.activity_hydro_pro_history, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHydroProHistoryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in this order and each one sets id first. When several views are
            // missing, only the earliest in this sequence is reported: if both cb_vpd and rb_week
            // are missing, the error names cb_vpd.
            id = R.id.btn_date;
            Button btnDate = ViewBindings.findChildViewById(rootView, id);
            if (btnDate == null) {
                break missingId;
            }

            id = R.id.btn_time;
            Button btnTime = ViewBindings.findChildViewById(rootView, id);
            if (btnTime == null) {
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

            id = R.id.cb_medium_ec;
            CheckBox cbMediumEc = ViewBindings.findChildViewById(rootView, id);
            if (cbMediumEc == null) {
                break missingId;
            }

            id = R.id.cb_medium_temp;
            CheckBox cbMediumTemp = ViewBindings.findChildViewById(rootView, id);
            if (cbMediumTemp == null) {
                break missingId;
            }

            id = R.id.cb_moist;
            CheckBox cbMoist = ViewBindings.findChildViewById(rootView, id);
            if (cbMoist == null) {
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

            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.line_chart;
            LineChart lineChart = ViewBindings.findChildViewById(rootView, id);
            if (lineChart == null) {
                break missingId;
            }

            id = R.id.rb_hour;
            RadioButton rbHour = ViewBindings.findChildViewById(rootView, id);
            if (rbHour == null) {
                break missingId;
            }

            id = R.id.rb_month;
            RadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
            if (rbMonth == null) {
                break missingId;
            }

            id = R.id.rb_week;
            RadioButton rbWeek = ViewBindings.findChildViewById(rootView, id);
            if (rbWeek == null) {
                break missingId;
            }

            id = R.id.rg_duration;
            RadioGroup rgDuration = ViewBindings.findChildViewById(rootView, id);
            if (rgDuration == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind was given a root that is not a
            // LinearLayout, even after every child was found.
            return new ActivityHydroProHistoryBinding((LinearLayout) rootView, btnDate, btnTime, cbCo2, cbHumid,
                    cbLight, cbMediumEc, cbMediumTemp, cbMoist, cbTemp, cbVpd, ibBack, lineChart, rbHour, rbMonth,
                    rbWeek, rgDuration);
        }
        // The numeric id is turned into its resource name for the message, so a missing
        // rg_duration reports a name ending in ":id/rg_duration".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
