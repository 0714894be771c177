/*
 * Shows alarm records as rows holding the alarm text, its creation time and a color bar chosen
 * from the record's type string. The color comes from a chain of substring tests on the type:
 * first the two-part codes, then the single letters l, h, t and c, with white for anything else.
 * The divider line is hidden only on the last row, so the list ends without a trailing separator.
 */
package com.cylevan.trolmasterapp.adapter.tentx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentAlarmJsonBean;

import java.util.List;

public class TentAlarmAdapter extends RecyclerView.Adapter<TentAlarmAdapter.TentAlarmViewHolder> {

    private Context context;
    private List<TentAlarmJsonBean.BodyDTO> list;

    public TentAlarmAdapter(Context context) {
        this.context = context;
    }

    @Override
    public TentAlarmViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_alarm_item, parent, false);
        return new TentAlarmViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TentAlarmViewHolder holder, int position) {

        // Compared with the list size at bind time; after setList changes the size,
        // notifyDataSetChanged rebinds every row, so the old last row gets its divider back.
        if (position == list.size() - 1){
            holder.line.setVisibility(View.GONE);
        }else {
            holder.line.setVisibility(View.VISIBLE);
        }

        String alarm = list.get(position).getAlarm();
        holder.tv_title.setText(alarm);
        // The type must be non-null for the contains tests below.
        String type = list.get(position).getType();
        // The specific two-part prefixes are checked before the single-letter ones
        if (type.contains("n_p")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.solution_ph));
        }else if (type.contains("m_e")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.medium_ec));
        }else if (type.contains("m_m")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.medium_moist));
        }else if (type.contains("n_e")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.solution_ec));
        }else if (type.contains("m_t")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.medium_temp));
        }else if (type.contains("n_t")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.solution_temp));
        }else if (type.contains("l_") || type.contains("l")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.light));
        }else if (type.contains("h_") || type.contains("h")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.humid));
        }else if (type.contains("t_") || type.contains("t")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.temp));
        }else if (type.contains("c_") || type.contains("c")) {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.co2));
        }else {
            holder.view4.setBackgroundColor(context.getResources().getColor(R.color.white));
        }
        // The ct_tm string is shown as delivered, with no date formatting.
        holder.tv_time.setText(list.get(position).getCt_tm());
    }

    @Override
    public int getItemCount() {
        if (list == null){
            return 0;
        }
        return list.size();
    }

    public void setList(List<TentAlarmJsonBean.BodyDTO> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class TentAlarmViewHolder extends RecyclerView.ViewHolder {

        private final View line;
        private final View view4;
        private final TextView tv_title;
        private final TextView tv_time;

        public TentAlarmViewHolder(View view) {
            super(view);
            line = view.findViewById(R.id.line);
            tv_title = view.findViewById(R.id.tv_title);
            tv_time = view.findViewById(R.id.tv_time);
            view4 = view.findViewById(R.id.view4);
        }
    }
}
