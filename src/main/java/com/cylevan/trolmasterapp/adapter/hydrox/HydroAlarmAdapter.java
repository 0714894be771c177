/*
 * Shows a list of alarm records as rows, each with its alarm text, a time string and a coloured
 * marker whose colour is picked from keywords in the text. setList supplies the list and rebinds
 * everything. Until setList is called the item count is zero, so onBindViewHolder never reads the
 * null list.
 */
package com.cylevan.trolmasterapp.adapter.hydrox;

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

public class HydroAlarmAdapter extends RecyclerView.Adapter<HydroAlarmAdapter.AquaAlarmViewHolder> {

    private Context context;
    private List<AlarmListJsonBean> list;

    public HydroAlarmAdapter(Context context) {
        this.context = context;
    }

    @Override
    public AquaAlarmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_alarm_item, parent, false);
        return new AquaAlarmViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AquaAlarmViewHolder holder, int position) {
        // The last row hides its divider. The else branch is needed because holders are recycled:
        // a holder that was once last would otherwise keep its divider hidden in another row.
        if (position == list.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        String alarm = list.get(position).getAlarm();
        holder.tv_title.setText(alarm);

        // The first match wins, so the order of checks matters. This branch excludes "Medium Temp"
        // so that such text can reach its own branch further down. For example, "Medium Temp High"
        // skips this branch, matches none of Humid, CO2, VPD, Light or Moist, and gets
        // medium_temp. Text with none of the keywords falls back to white.
        if (alarm.contains("Temp") && !alarm.contains("Medium Temp")){
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.solution_temp));
        } else if (alarm.contains("Humid")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.humid));
        } else if (alarm.contains("CO2")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.co2));
        } else if (alarm.contains("VPD")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.vpd));
        } else if (alarm.contains("Light")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.light));
        } else if (alarm.contains("Moist")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.medium_moist));
        } else if (alarm.contains("Medium Temp")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.medium_temp));
        } else if (alarm.contains("Medium EC")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.medium_ec));
        } else {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.white));
        }

        // Time text comes from the same record as the title, so both always describe one alarm.
        holder.tv_time.setText(list.get(position).getCt_tm());

    }

    @Override
    public int getItemCount() {
        // Zero rows while no list has been set, or after setList(null).
        return list == null ? 0 : list.size();
    }

    /**
     * Replaces the held list reference and rebinds every row. Passing null empties the view.
     */
    public void setList(List<AlarmListJsonBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    class AquaAlarmViewHolder extends RecyclerView.ViewHolder {

        private final View line;
        private final TextView tv_title, tv_time;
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
