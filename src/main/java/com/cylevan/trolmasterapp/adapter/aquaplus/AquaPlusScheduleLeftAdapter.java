/*
 * Supplies the row labels beside the schedule grid: one row per port of each device, walked device
 * by device and then port by port, the same order the grid adapter uses for its rows. Each label
 * joins the device's display type and the port's idx with a dash. setData swaps the device list
 * and redraws every row.
 */
package com.cylevan.trolmasterapp.adapter.aquaplus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXScheduleJsonBean;

import java.util.ArrayList;
import java.util.List;

public class AquaPlusScheduleLeftAdapter extends RecyclerView.Adapter<AquaPlusScheduleLeftAdapter.ScheduleLeftViewHolder> {
    private Context context;
    private ArrayList<AquaXScheduleJsonBean> aquaXScheduleJsonBeanList;

    public AquaPlusScheduleLeftAdapter(Context context, ArrayList<AquaXScheduleJsonBean> aquaXScheduleJsonBeanList) {
        this.context = context;
        this.aquaXScheduleJsonBeanList = aquaXScheduleJsonBeanList;
    }

    public AquaPlusScheduleLeftAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ScheduleLeftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_schedule_left_item, parent, false);
        return new ScheduleLeftViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleLeftViewHolder holder, int position) {


        //隐藏左边按钮和非简短名
        holder.ll.setVisibility(View.GONE);
        // Hides the item's side block and sets the name to 9 sp, so only the short label shows.
        holder.tv_device_name.setTextSize((float) 9);
        if (aquaXScheduleJsonBeanList.size()!=0){
            // Walks the devices, subtracting each one's port count. The first device that drives
            // tempPos below zero owns the row, and adding back its port count gives the port
            // index. With devices of 2 and 3 ports, position 3 goes to 1 and then to -2, giving
            // port index -2 + 3 = 1.
            int tempPos = position;
            for (int i = 0; i < aquaXScheduleJsonBeanList.size(); i++) {
                tempPos -= aquaXScheduleJsonBeanList.get(i).getPort_list().size();
                if (tempPos < 0) {
                    holder.tv_device_name.setText(aquaXScheduleJsonBeanList.get(i).getDisplay_type() + "-" + aquaXScheduleJsonBeanList.get(i).getPort_list().get(tempPos + aquaXScheduleJsonBeanList.get(i).getPort_list().size()).getIdx());
                    return;
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // The row count equals the total port count, the same figure the grid adapter multiplies
        // by its column count.
        int num = 0;
        if (aquaXScheduleJsonBeanList != null) {
            for (int i = 0; i < aquaXScheduleJsonBeanList.size(); i++) {
                List<AquaXScheduleJsonBean.PortListDTO> arrayList = aquaXScheduleJsonBeanList.get(i).getPort_list();
                num = num + arrayList.size();
            }
        }
        return num;
    }

    public void setData(ArrayList<AquaXScheduleJsonBean> aquaXScheduleJsonBeanList) {
        this.aquaXScheduleJsonBeanList = aquaXScheduleJsonBeanList;
        notifyDataSetChanged();
    }

    class ScheduleLeftViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_device_name;
        private final LinearLayout ll;
        private final TextView tv_name;
        private final TextView tv_voltage;

        public ScheduleLeftViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_device_name = itemView.findViewById(R.id.tv_device_name);
            ll = itemView.findViewById(R.id.ll);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_voltage = itemView.findViewById(R.id.tv_voltage);
        }
    }
}
