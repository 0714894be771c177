/*
 * Binds the popu_auqa_plus_schedule_recycle layout, exposing its twelve views as typed final
 * fields. These are three buttons, three LinearLayout containers (ll_duration, ll_pause,
 * ll_recycle), three duration TextViews (hour, minute, second), two pause TextViews (hour, minute)
 * and tv_tank. The inflate overloads inflate the layout and pass the root to bind, which is also
 * usable on an existing root. bind looks up all twelve views in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. A built object therefore never holds a
 * null child.
 */
package com.cylevan.trolmasterapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cylevan.trolmasterapp.R;

public final class PopuAuqaPlusScheduleRecycleBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final Button btnRepeat;

    public final Button btnSave;

    public final Button btnStartAt;

    public final LinearLayout llDuration;

    public final LinearLayout llPause;

    public final LinearLayout llRecycle;

    /**
     * The duration fields hold three parts (hour, minute, second), while the pause fields below
     * hold only two (hour, minute). A caller filling both must handle the different part counts.
     */
    public final TextView tvDurationHour;

    public final TextView tvDurationMin;

    public final TextView tvDurationSec;

    public final TextView tvPauseHr;

    public final TextView tvPauseMin;

    public final TextView tvTank;

    /**
     * Nine parameters share a type with at least one other (three Buttons, three LinearLayouts,
     * six TextViews), so the compiler cannot catch a swapped argument. The argument order in bind
     * must match this signature exactly.
     */
    private PopuAuqaPlusScheduleRecycleBinding(LinearLayout rootView, Button btnRepeat,
            Button btnSave, Button btnStartAt, LinearLayout llDuration, LinearLayout llPause,
            LinearLayout llRecycle, TextView tvDurationHour, TextView tvDurationMin,
            TextView tvDurationSec, TextView tvPauseHr, TextView tvPauseMin, TextView tvTank) {
        this.rootView = rootView;
        this.btnRepeat = btnRepeat;
        this.btnSave = btnSave;
        this.btnStartAt = btnStartAt;
        this.llDuration = llDuration;
        this.llPause = llPause;
        this.llRecycle = llRecycle;
        this.tvDurationHour = tvDurationHour;
        this.tvDurationMin = tvDurationMin;
        this.tvDurationSec = tvDurationSec;
        this.tvPauseHr = tvPauseHr;
        this.tvPauseMin = tvPauseMin;
        this.tvTank = tvTank;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopuAuqaPlusScheduleRecycleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopuAuqaPlusScheduleRecycleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching. A non-null parent still provides layout params, and
        // the manual addView below requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.popu_auqa_plus_schedule_recycle, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopuAuqaPlusScheduleRecycleBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first view that is missing.
        int id;
        missingId: {
            // The lookups run in the same order as the fields are declared. Only the first missing
            // id ever gets reported.
            id = R.id.btn_repeat;
            Button btnRepeat = ViewBindings.findChildViewById(rootView, id);
            if (btnRepeat == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.btn_start_at;
            Button btnStartAt = ViewBindings.findChildViewById(rootView, id);
            if (btnStartAt == null) {
                break missingId;
            }

            id = R.id.ll_duration;
            LinearLayout llDuration = ViewBindings.findChildViewById(rootView, id);
            if (llDuration == null) {
                break missingId;
            }

            id = R.id.ll_pause;
            LinearLayout llPause = ViewBindings.findChildViewById(rootView, id);
            if (llPause == null) {
                break missingId;
            }

            id = R.id.ll_recycle;
            LinearLayout llRecycle = ViewBindings.findChildViewById(rootView, id);
            if (llRecycle == null) {
                break missingId;
            }

            id = R.id.tv_duration_hour;
            TextView tvDurationHour = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationHour == null) {
                break missingId;
            }

            id = R.id.tv_duration_min;
            TextView tvDurationMin = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationMin == null) {
                break missingId;
            }

            id = R.id.tv_duration_sec;
            TextView tvDurationSec = ViewBindings.findChildViewById(rootView, id);
            if (tvDurationSec == null) {
                break missingId;
            }

            id = R.id.tv_pause_hr;
            TextView tvPauseHr = ViewBindings.findChildViewById(rootView, id);
            if (tvPauseHr == null) {
                break missingId;
            }

            id = R.id.tv_pause_min;
            TextView tvPauseMin = ViewBindings.findChildViewById(rootView, id);
            if (tvPauseMin == null) {
                break missingId;
            }

            id = R.id.tv_tank;
            TextView tvTank = ViewBindings.findChildViewById(rootView, id);
            if (tvTank == null) {
                break missingId;
            }

            // Requires a LinearLayout root, otherwise this throws ClassCastException after all
            // twelve lookups succeed.
            return new PopuAuqaPlusScheduleRecycleBinding((LinearLayout) rootView, btnRepeat,
                    btnSave, btnStartAt, llDuration, llPause, llRecycle, tvDurationHour,
                    tvDurationMin, tvDurationSec, tvPauseHr, tvPauseMin, tvTank);
        }
        // Reached only through a break, with id holding the view that failed. For example, if
        // tv_duration_min is missing, the eighth lookup breaks out, id is R.id.tv_duration_min,
        // and the last four views are never checked. A second missing view is therefore only
        // reported once the first one is present.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
