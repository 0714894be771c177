/*
 * Lists alarm entries, each with its text, its time and a colour strip chosen from words in the
 * alarm text. setList replaces the list and rebinds all rows, and a null list shows nothing.
 */
package com.cylevan.trolmasterapp.adapter.aquaplus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusAlarmListJsonBean;

import java.util.List;

public class AquaPlusAlarmAdapter extends RecyclerView.Adapter<AquaPlusAlarmAdapter.AquaAlarmViewHolder> {

    private Context context;
    private List<AquaPlusAlarmListJsonBean.AlarmDTO> list;

    public AquaPlusAlarmAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AquaAlarmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.recycler_alarm_item,
                parent, false);
        return new AquaAlarmViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull AquaAlarmViewHolder holder, int position) {
        // The divider under the last row is hidden. It is set both ways because a recycled holder
        // may carry the other state.
        if (position == list.size() - 1) {
            holder.line.setVisibility(View.GONE);
        } else {
            holder.line.setVisibility(View.VISIBLE);
        }

        String alarm = list.get(position).getAlarm();
        holder.tv_title.setText(alarm);
        if (alarm != null){
            // The tests run in order and the first match wins. "pH" beats everything else. An "EC"
            // or "Temp" alarm takes the medium colour when it also contains "WCS-2" and the
            // solution colour otherwise. For example, "WCS-2 EC High" gives medium_ec, "EC Low"
            // gives solution_ec, and "WCS-2 Moist EC" gives medium_ec because the EC test comes
            // before the Moist test.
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
            } else{
                // Text that matches none of the words, such as "Level Low", gets a white strip.
                holder.view4.setBackgroundColor(context.getResources().getColor(R.color.white));
            }
        }else {
            // A null alarm also gets white rather than being skipped, so a recycled strip never
            // keeps its old colour.
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // getCt_tm is shown as stored, with no date formatting here.
        holder.tv_time.setText(list.get(position).getCt_tm());
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    public void setList(List<AquaPlusAlarmListJsonBean.AlarmDTO> list) {
        // The list is kept by reference, so a size change in the caller's list shows only after
        // another notify.
        this.list = list;
        notifyDataSetChanged();
    }

    class AquaAlarmViewHolder extends RecyclerView.ViewHolder {
        private final View line;
        private final TextView tv_title;
        private final TextView tv_time;
        private final View view4;

        public AquaAlarmViewHolder(View view) {
            super(view);
            line = view.findViewById(R.id.line);
            tv_title = (TextView) view.findViewById(R.id.tv_title);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            view4 = view.findViewById(R.id.view4);
        }
    }
}
