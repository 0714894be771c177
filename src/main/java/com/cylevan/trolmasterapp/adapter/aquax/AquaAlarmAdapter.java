/*
 * Binds alarm records into a RecyclerView list, one row per record showing the alarm text, its
 * creation time, and a colored marker chosen from keywords in the alarm text. The caller supplies
 * records through setList, which replaces the list and redraws every row. Until then the list is
 * null and the adapter reports zero rows.
 */
package com.cylevan.trolmasterapp.adapter.aquax;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.other.AlarmListJsonBean;

import java.util.List;

public class AquaAlarmAdapter extends RecyclerView.Adapter<AquaAlarmAdapter.AquaAlarmViewHolder> {

    private Context context;
    private List<AlarmListJsonBean> list;

    public AquaAlarmAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AquaAlarmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_alarm_item, parent, false);
        return new AquaAlarmViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AquaAlarmViewHolder holder, int position) {
        // The divider under a row is hidden only on the last row, so the list ends without a
        // trailing line. Rows are reused, so the visible case has to be set explicitly as well.
        if (position == list.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        String alarm = list.get(position).getAlarm();
        holder.tv_title.setText(alarm);
        // Keyword checks run in order and the first match wins. "pH" beats everything, so "WCS-2
        // pH" gets the solution pH color. "WCS-2 EC" gets medium EC, plain "EC" gets solution EC,
        // and an alarm naming both "Moist" and "EC" without "WCS-2" gets the moisture color. Text
        // with none of the keywords falls back to white.
        if (alarm.contains("pH")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.solution_ph));
        } else if (alarm.contains("EC") && alarm.contains("WCS-2")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.medium_ec));
        } else if (alarm.contains("Moist")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.medium_moist));
        } else if (alarm.contains("EC") && !alarm.contains("WCS-2")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.solution_ec));
        } else if (alarm.contains("Temp") && alarm.contains("WCS-2")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.medium_temp));
        } else if (alarm.contains("Temp") && !alarm.contains("WCS-2")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.solution_temp));
        } else {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        holder.tv_time.setText(list.get(position).getCt_tm());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setList(List<AlarmListJsonBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class AquaAlarmViewHolder extends RecyclerView.ViewHolder {

        private final View line;
        private final TextView tv_title;
        private final TextView tv_time;
        private final View view4;

        public AquaAlarmViewHolder(@NonNull View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            view4 = itemView.findViewById(R.id.view4);
        }
    }

}
