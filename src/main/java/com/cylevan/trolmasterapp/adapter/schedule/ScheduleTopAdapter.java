/*
 * Supplies the column header row. With a label list it shows one label per cell. With none it
 * shows the ScheduleDate.HOURS entries and marks the cell whose index equals the current hour from
 * TimeUtil.getHour with a highlight background and a visible tv_current marker. Its cell count
 * follows the same rule as ScheduleBottomAdapter and as ScheduleDataAdapter's column count when
 * given the same list.
 */
package com.cylevan.trolmasterapp.adapter.schedule;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.data.ScheduleDate;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;

import java.util.List;

public class ScheduleTopAdapter extends RecyclerView.Adapter<ScheduleTopAdapter.ScheduleTopViewHolder> {


    private List<String> list;
    private Context context;

    public ScheduleTopAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public ScheduleTopAdapter(Context context) {
        this.context = context;

    }

    @NonNull
    @Override
    public ScheduleTopViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.recycler_schedule_top_item, parent, false);
        return new ScheduleTopViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleTopViewHolder holder, int position) {
        if (list != null) {
            // List mode only sets the text; the background and marker keep the layout's defaults.
            holder.tv_time.setText(list.get(position));
        } else {
            Integer hour = Integer.valueOf(TimeUtil.getHour());
            // The hour is compared with the position as an index, so a cell is marked only when
            // the hour falls inside the HOURS range.
            if (hour == position) {
                Log.d("TAG", "onBindViewHolder: " + hour + "   " + position);
                holder.ll_sch_top.setBackground(ContextCompat.getDrawable(context, R.drawable.recycler_top_item_background));
                holder.tv_current.setVisibility(View.VISIBLE);
            } else {
                holder.ll_sch_top.setBackgroundColor(ContextCompat.getColor(context, R.color.background_null));
                // INVISIBLE rather than GONE keeps the marker's space, so cells lay out the same
                // whether or not they hold the current hour.
                holder.tv_current.setVisibility(View.INVISIBLE);
            }
            holder.tv_time.setText(ScheduleDate.HOURS[position]);
        }


    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        } else {
            // Same count rule as ScheduleBottomAdapter.getItemCount.
            return ScheduleDate.HOURS.length;
        }

    }

    class ScheduleTopViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_current;
        private final TextView tv_time;
        private final LinearLayout ll_sch_top;

        public ScheduleTopViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_current = itemView.findViewById(R.id.tv_current);
            tv_time = itemView.findViewById(R.id.tv_time);
            ll_sch_top = itemView.findViewById(R.id.ll_sch_top);
        }
    }
}
