/*
 * Supplies the row headers for the schedule grid: one row per port, counted across every
 * AquaXScheduleJsonBean in list order, the same row order ScheduleDataAdapter uses. Binding walks
 * the beans to find which bean and port a position belongs to, then shows a label built from the
 * bean's display type and the port's idx, the port's name and a voltage suffix chosen by the
 * bean's model. Data arrives only through setData; until then the list is null and getItemCount
 * reports no rows, so no binding happens.
 */
package com.cylevan.trolmasterapp.adapter.schedule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXScheduleJsonBean;
import com.cylevan.trolmasterapp.utils.other.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ScheduleLeftAdapter extends RecyclerView.Adapter<ScheduleLeftAdapter.ScheduleLeftViewHolder> {


    private List<AquaXScheduleJsonBean> aquaXScheduleJsonBeanList;
    private Context context;

    public ScheduleLeftAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public ScheduleLeftViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.recycler_schedule_left_item, parent, false);
        return new ScheduleLeftViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleLeftViewHolder holder, int position) {

        // Subtracting each bean's port count until the position goes negative finds the owning
        // bean, and adding that bean's size back gives the port index. With beans of 2 and 3
        // ports, position 3 becomes 1, then -2, so the row is port 3 - 2 = 1 of the second bean.
        if (aquaXScheduleJsonBeanList.size() != 0) {
            for (int i = 0; i < aquaXScheduleJsonBeanList.size(); i++) {
                AquaXScheduleJsonBean aquaXScheduleJsonBean = aquaXScheduleJsonBeanList.get(i);
                position = position - aquaXScheduleJsonBean.getPort_list().size();
                if (position < 0) {
                    int pos = aquaXScheduleJsonBeanList.get(i).getPort_list().size() + position;


                    // The label is display_type followed directly by the port's idx, with no
                    // separator.
                    holder.tv_device_name.setText(aquaXScheduleJsonBeanList.get(i).getDisplay_type() + aquaXScheduleJsonBeanList.get(i).getPort_list().get(pos).getIdx());
                    holder.tv_name.setText(aquaXScheduleJsonBeanList.get(i).getPorts().get(pos));

                    // Only models "4", "9" and "8" set a voltage suffix. Other model values clear
                    // it.
                    switch (aquaXScheduleJsonBeanList.get(i).getModel()) {
                        case "4":
                        case "9":
                            holder.tv_voltage.setText("(110V)");
                            break;
                        case "8":
                            holder.tv_voltage.setText("(24V)");
                            break;
                        default:
                            holder.tv_voltage.setText("");
                            break;
                    }
                    // Stops after the owning bean so later beans do not shift the position
                    // further.
                    break;

                }

            }
        }

    }

    @Override
    public int getItemCount() {

        if (aquaXScheduleJsonBeanList != null) {
            int sate = 0;
            for (int i = 0; i < aquaXScheduleJsonBeanList.size(); i++) {
                AquaXScheduleJsonBean aquaXScheduleJsonBean = aquaXScheduleJsonBeanList.get(i);
                List<AquaXScheduleJsonBean.PortListDTO> port_list = aquaXScheduleJsonBean.getPort_list();
                sate = sate + port_list.size();
            }

            // Logs the row count on every call.
            LogUtil.d("----" + sate);
            return sate;
        } else {
            return 0;
        }


    }

    class ScheduleLeftViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_device_name;
        private final TextView tv_name;
        private final TextView tv_voltage;

        public ScheduleLeftViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_device_name = itemView.findViewById(R.id.tv_device_name);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_voltage = itemView.findViewById(R.id.tv_voltage);
        }
    }

    public void setData(ArrayList<AquaXScheduleJsonBean> lists) {
        // Keeps the caller's list itself rather than a copy, so later changes to that list show
        // after the next notify.
        this.aquaXScheduleJsonBeanList = lists;
        notifyDataSetChanged();

    }
}
