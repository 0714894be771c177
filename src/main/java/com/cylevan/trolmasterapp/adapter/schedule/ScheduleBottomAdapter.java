/*
 * Supplies the cells of a single-row strip, one per column. With no label list it has one cell per
 * entry of ScheduleDate.HOURS, and only the cell whose index equals the current hour from
 * TimeUtil.getHour gets the highlight drawable. With a label list it has one cell per label and
 * binds nothing, so those cells keep the inflated layout's look.
 */
package com.cylevan.trolmasterapp.adapter.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.data.ScheduleDate;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;

import java.util.List;

public class ScheduleBottomAdapter extends RecyclerView.Adapter<ScheduleBottomAdapter.ScheduleBottomViewHolder> {

    /**
     * Only its size is read; null selects the hour layout.
     */
    private List<String> lists;
    private Context context;

    public ScheduleBottomAdapter(Context context, List<String> lists) {
        this.context = context;
        this.lists = lists;
    }

    public ScheduleBottomAdapter(Context context) {
        this.context = context;

    }

    @NonNull
    @Override
    public ScheduleBottomViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.recycler_schedule_bottom_item, parent, false);
        return new ScheduleBottomViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleBottomViewHolder holder, int position) {
        // Both branches set a background because a recycled holder keeps the one from its last
        // binding; without the else branch a reused cell would stay highlighted.
        if (lists == null) {
            Integer hour = Integer.valueOf(TimeUtil.getHour());
            if (hour == position) {
                holder.ll_sch_bottom.setBackground(ContextCompat.getDrawable(context, R.drawable.recycler_bottom_item_background));
            } else {
                holder.ll_sch_bottom.setBackgroundColor(ContextCompat.getColor(context, R.color.background_null));
            }
        }
    }

    @Override
    public int getItemCount() {
        if (lists != null) {
            return lists.size();
        } else {
            // This is the same column count that ScheduleTopAdapter and ScheduleDataAdapter use
            // when no label list is given.
            return ScheduleDate.HOURS.length;
        }
    }

    class ScheduleBottomViewHolder extends RecyclerView.ViewHolder {
        private final View ll_sch_bottom;

        public ScheduleBottomViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_sch_bottom = itemView.findViewById(R.id.ll_sch_bottom);
        }
    }
}
