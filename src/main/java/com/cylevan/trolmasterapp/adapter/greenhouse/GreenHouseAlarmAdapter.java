/*
 * Binds alarm entries into rows showing the alarm text, its creation time, a colored marker chosen
 * from the alarm's type code, and a divider under every row but the last. setList swaps in a new
 * list and redraws all rows. Until a list is set, getItemCount returns 0, so no row is bound.
 */
package com.cylevan.trolmasterapp.adapter.greenhouse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseAlarmJsonBean;

import java.util.List;

public class GreenHouseAlarmAdapter extends RecyclerView.Adapter<GreenHouseAlarmAdapter.TentAlarmViewHolder> {

    private Context context;

    /**
     * Held by reference from setList, not copied; rows read it directly at bind time.
     */
    private List<GreenHouseAlarmJsonBean.AlarmDTO> list;

    public GreenHouseAlarmAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public TentAlarmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_alarm_item, parent, false);
        return new TentAlarmViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TentAlarmViewHolder holder, int position) {

        // The divider is hidden only under the last row. The else branch re-shows it because a
        // recycled row may have been last before.
        if (position == list.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }
        String message = list.get(position).getAlarm();
        String alarmSubString;
        alarmSubString = message;
        // The alarm text is shown exactly as received.
        holder.tv_title.setText(alarmSubString);

        // The type must be non-null. Matching is by substring and the first hit wins, so the
        // two-part codes come before the single letters. For example "m_t" also contains "t", but
        // it takes medium_temp because that check runs first. A type such as "sh" would match "h"
        // before reaching "s".
        String type = list.get(position).getType();
        if (type.contains("n_p")) { // pH
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.solution_ph));
        } else if (type.contains("m_e")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.medium_ec));
        } else if (type.contains("m_m")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.medium_moist));
        } else if (type.contains("n_e")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.solution_ec));
        } else if (type.contains("m_t")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.medium_temp));
        } else if (type.contains("n_t")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.solution_temp));
        } else if (type.contains("l")) { // 光照度
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.light));
        } else if (type.contains("h")) { // 湿度
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.humid));
        } else if (type.contains("t")) { // 温度
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.temp));
        } else if (type.contains("c")) { // 二氧化碳
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.co2));
        } else if (type.contains("wd")) {
            // The "wd" and "s" types and any unmatched type all end up with the same white marker.
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else if (type.contains("s")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.white));
        }


        // The creation time string is displayed unformatted.
        holder.tv_time.setText(list.get(position).getCt_tm());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setList(List<GreenHouseAlarmJsonBean.AlarmDTO> list) {
        this.list = list;
        // Every row is redrawn, whatever part of the list changed.
        notifyDataSetChanged();
    }

    class TentAlarmViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_title;
        private final TextView tv_time;
        private final View line;
        /**
         * Color marker whose background encodes the alarm type.
         */
        private final View view4;

        public TentAlarmViewHolder(@NonNull View itemView) {
            super(itemView);
            line = itemView.findViewById(R.id.line);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_time = itemView.findViewById(R.id.tv_time);
            view4 = itemView.findViewById(R.id.view4);
        }
    }
}
