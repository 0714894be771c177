/*
 * Wraps the activity_hydro_pro_zone_history layout in a holder that exposes eleven typed child
 * views. These are date and time buttons, two check boxes, a back button, a LineChart from the
 * charting library, a radio group with three radio buttons, and a spinner. Both inflate overloads
 * end in bind. bind resolves every ID in field order and builds the holder only if none is
 * missing, so every public field is non-null once an instance exists. The fields are final, so
 * they always refer to the views that bind found.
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
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.cylevan.trolmasterapp.R;

public final class ActivityHydroProZoneHistoryBinding implements ViewBinding {
    /**
     * Private and returned by getRoot; the cast in bind fixes its type as LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDate;

    @NonNull
    public final Button btnTime;

    @NonNull
    public final CheckBox cbAvg;

    @NonNull
    public final CheckBox cbZone;

    @NonNull
    public final ImageButton ibBack;

    /**
     * A third-party chart type; bind assigns the found view to it, so line_chart must be declared
     * as a LineChart or bind throws a ClassCastException.
     */
    @NonNull
    public final LineChart lineChart;

    @NonNull
    public final RadioButton rbHour;

    @NonNull
    public final RadioButton rbMonth;

    @NonNull
    public final RadioButton rbWeek;

    /**
     * bind finds rgDuration and the three radio buttons by ID under rootView, each on its own, and
     * does not check that the buttons sit inside this group.
     */
    @NonNull
    public final RadioGroup rgDuration;

    @NonNull
    public final Spinner spinner;

    /**
     * Private, so instances come only from bind, which has checked that each of the eleven
     * arguments is non-null.
     */
    private ActivityHydroProZoneHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnDate, @NonNull Button btnTime, @NonNull CheckBox cbAvg,
            @NonNull CheckBox cbZone, @NonNull ImageButton ibBack, @NonNull LineChart lineChart,
            @NonNull RadioButton rbHour, @NonNull RadioButton rbMonth, @NonNull RadioButton rbWeek,
            @NonNull RadioGroup rgDuration, @NonNull Spinner spinner) {
        this.rootView = rootView;
        this.btnDate = btnDate;
        this.btnTime = btnTime;
        this.cbAvg = cbAvg;
        this.cbZone = cbZone;
        this.ibBack = ibBack;
        this.lineChart = lineChart;
        this.rbHour = rbHour;
        this.rbMonth = rbMonth;
        this.rbWeek = rbWeek;
        this.rgDuration = rgDuration;
        this.spinner = spinner;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityHydroProZoneHistoryBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so the root gets no parent layout params and must be
        // placed by the caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityHydroProZoneHistoryBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false on every call, so adding to parent is left to the branch below
        // while parent still supplies layout params.
        View root = inflater.inflate(R.layout.activity_hydro_pro_zone_history, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true fails here, so callers that attach must pass
            // a parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityHydroProZoneHistoryBinding bind(@NonNull View rootView) {
        // Each lookup records its ID so the first missing view can be reported.
        int id;
        // The first null lookup leaves the block with id set to that view's ID, and later lookups
        // are skipped. Example: if everything up to line_chart is found but rb_hour and spinner
        // are both missing, the break happens at rb_hour, and the exception names rb_hour, not
        // spinner.
        missingId: {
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

            id = R.id.cb_avg;
            CheckBox cbAvg = ViewBindings.findChildViewById(rootView, id);
            if (cbAvg == null) {
                break missingId;
            }

            id = R.id.cb_zone;
            CheckBox cbZone = ViewBindings.findChildViewById(rootView, id);
            if (cbZone == null) {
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

            // The group is looked up after its three radio buttons, so if both are missing the
            // exception names a radio button first.
            id = R.id.rg_duration;
            RadioGroup rgDuration = ViewBindings.findChildViewById(rootView, id);
            if (rgDuration == null) {
                break missingId;
            }

            id = R.id.spinner;
            Spinner spinner = ViewBindings.findChildViewById(rootView, id);
            if (spinner == null) {
                break missingId;
            }

            // Runs only after all eleven lookups succeed, and the root must be a LinearLayout for
            // the cast.
            return new ActivityHydroProZoneHistoryBinding((LinearLayout) rootView, btnDate, btnTime,
                    cbAvg, cbZone, ibBack, lineChart, rbHour, rbMonth, rbWeek, rgDuration, spinner);
        }
        // Reached only through a break; getResourceName gives the readable name of the failing ID
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
