/*
 * Lists every port of every pump or valve group as one flat column of labels, reading the groups'
 * port lists in order. The row count is the sum of all port list sizes. Binding maps a flat
 * position back to a group and to a port within that group. setData replaces the list by reference
 * and redraws all rows.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;

import java.util.ArrayList;

public class AquaProScheduleLeftAdapter extends RecyclerView.Adapter<AquaProScheduleLeftAdapter.ScheduleLeftViewHolder> {
    private Context context;
    private ArrayList<AquaProPumpValveJsonBean> aquaXScheduleJsonBeanList;

    public AquaProScheduleLeftAdapter(Context context) {
        this.context = context;
    }

    public AquaProScheduleLeftAdapter(Context context, ArrayList<AquaProPumpValveJsonBean> aquaXScheduleJsonBeanList) {
        this.context = context;
        this.aquaXScheduleJsonBeanList = aquaXScheduleJsonBeanList;
    }

    @Override
    public ScheduleLeftViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_schedule_left_item, parent, false);
        return new ScheduleLeftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ScheduleLeftViewHolder holder, int position) {
        // These resets run first on every bind, including when the list is empty and the method
        // returns early.
        holder.ll.setVisibility(View.GONE);
        holder.tv_device_name.setTextSize(9);
        if (aquaXScheduleJsonBeanList.size() == 0) return;
        // Subtracts each group's port count from the position until the result goes negative;
        // adding that group's size back gives the port index. With sizes 2 and 3, position 3 drops
        // to 1 and then to -2, so y = -2 + 3 = 1, the second port of the second group.
        for (int i = 0; i < aquaXScheduleJsonBeanList.size(); i++) {
            position -= aquaXScheduleJsonBeanList.get(i).getPort_list().size();
            if (position < 0) {
                int y = position + aquaXScheduleJsonBeanList.get(i).getPort_list().size();
                // The label is the group title, a dash and the port's output value.
                holder.tv_device_name.setText(aquaXScheduleJsonBeanList.get(i).getTitle() + "-" + aquaXScheduleJsonBeanList.get(i).getPort_list().get(y).getOutp());
                return;
            }
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder, which reads the list without a
        // null check, is not reached before data is set.
        if (aquaXScheduleJsonBeanList != null) {
            int num = 0;
            for (int i = 0; i < aquaXScheduleJsonBeanList.size(); i++) {
                num += aquaXScheduleJsonBeanList.get(i).getPort_list().size();
            }
            return num;
        } else {
            return 0;
        }
    }

    public void setData(ArrayList<AquaProPumpValveJsonBean> aquaXScheduleJsonBeanListt) {
        this.aquaXScheduleJsonBeanList = aquaXScheduleJsonBeanListt;
        notifyDataSetChanged();
    }

    class ScheduleLeftViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_device_name;
        private final LinearLayout ll;
        private final TextView tv_name;
        private final TextView tv_voltage;

        public ScheduleLeftViewHolder(View view) {
            super(view);
            tv_device_name = (TextView) view.findViewById(R.id.tv_device_name);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_voltage = (TextView) view.findViewById(R.id.tv_voltage);
            ll = (LinearLayout) view.findViewById(R.id.ll);

        }
    }
}
