/*
 * Binds the calendar control screen to eight typed views: preset, reminder and today buttons, a
 * RedminderCalendarView, ibBack, ibLast and ibNext image buttons, and a time label. As in the
 * other bindings here, inflate creates the view tree and defers to bind. bind requires all eight
 * views and throws naming the first missing id; otherwise it builds the binding over a
 * LinearLayout root. The fields are final and public, so screen code reads them directly with no
 * lookups of its own.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.calendar.redminder.RedminderCalendarView;

public final class ActivityHydroProCalendarControlBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnPreset;

    @NonNull
    public final Button btnReminder;

    @NonNull
    public final Button btnToday;

    /**
     * The layout's calendar_view must be of this class for bind's assignment to succeed.
     */
    @NonNull
    public final RedminderCalendarView calendarView;

    @NonNull
    public final ImageButton ibBack;

    @NonNull
    public final ImageButton ibLast;

    @NonNull
    public final ImageButton ibNext;

    @NonNull
    public final TextView tvTime;

    /**
     * Private; bind is the only caller and passes the views in field order.
     */
    private ActivityHydroProCalendarControlBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnPreset, @NonNull Button btnReminder, @NonNull Button btnToday,
            @NonNull RedminderCalendarView calendarView, @NonNull ImageButton ibBack,
            @NonNull ImageButton ibLast, @NonNull ImageButton ibNext, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.btnPreset = btnPreset;
        this.btnReminder = btnReminder;
        this.btnToday = btnToday;
        this.calendarView = calendarView;
        this.ibBack = ibBack;
        this.ibLast = ibLast;
        this.ibNext = ibNext;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * The no-parent form of inflate, for a screen that takes its content from getRoot.
     */
    @NonNull
    public static ActivityHydroProCalendarControlBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches, so root is this layout's own top view; when attachToParent is
     * true it is added to parent here, so parent must then be non-null.
     */
    @NonNull
    public static ActivityHydroProCalendarControlBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_hydro_pro_calendar_control, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Eight lookups run in the order btn_preset, btn_reminder, btn_today, calendar_view, ib_back,
     * ib_last, ib_next, tv_time. For example, a layout lacking tv_time passes seven checks and
     * then reports tv_time, while one lacking both btn_today and ib_next reports only btn_today.
     */
    @NonNull
    public static ActivityHydroProCalendarControlBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Breaking out of this label skips the return and lands on the error path, with id still
        // set to the lookup that failed.
        missingId: {
            id = R.id.btn_preset;
            Button btnPreset = ViewBindings.findChildViewById(rootView, id);
            if (btnPreset == null) {
                break missingId;
            }

            id = R.id.btn_reminder;
            Button btnReminder = ViewBindings.findChildViewById(rootView, id);
            if (btnReminder == null) {
                break missingId;
            }

            id = R.id.btn_today;
            Button btnToday = ViewBindings.findChildViewById(rootView, id);
            if (btnToday == null) {
                break missingId;
            }

            id = R.id.calendar_view;
            RedminderCalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.ib_back;
            ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
            if (ibBack == null) {
                break missingId;
            }

            id = R.id.ib_last;
            ImageButton ibLast = ViewBindings.findChildViewById(rootView, id);
            if (ibLast == null) {
                break missingId;
            }

            id = R.id.ib_next;
            ImageButton ibNext = ViewBindings.findChildViewById(rootView, id);
            if (ibNext == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root class fails here with
            // ClassCastException.
            return new ActivityHydroProCalendarControlBinding((LinearLayout) rootView, btnPreset,
                    btnReminder, btnToday, calendarView, ibBack, ibLast, ibNext, tvTime);
        }
        // The message gives the resource name of the missing id, not its number, so it identifies
        // the absent view by name.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning null, which keeps bind's non-null return promise.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
