/*
 * Read-only variant of the pump/valve button grid. It binds one group, chosen by the `position`
 * field, from pumpList or from valveList according to isPump. Each row shows the output label, the
 * port name and an on/off line. setData must run before the adapter is laid out, because
 * getItemCount indexes the list setData stores. Rows have no click handling.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;

import java.util.ArrayList;

public class AquaProPumpValveItemCopyAdapter extends RecyclerView.Adapter<AquaProPumpValveItemCopyAdapter.AquaDeviceItemViewHolder> {



    /**
     * Group index into pumpList or valveList. It is kept apart from the row index that
     * onBindViewHolder receives.
     */
    private int position;
    private int itemCount = 0;
    private Context context;

    ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList;
    ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList;
    private boolean isPump;
    private String mac;

    private ArrayList<String> medium;
    private ArrayList<String> mediumIdx;
    private ArrayList<String> listMoist;

    public AquaProPumpValveItemCopyAdapter(Context context) {
        this.context = context;
    }

    /**
     * Takes the caller's lists by reference, without copying, and redraws all rows, since a new
     * group or a new pump/valve choice can change the row count.
     */
    @SuppressLint({"NotifyDataSetChanged"})
    public void setData(boolean isPump, String mac, int position, ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList, ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList) {
        this.isPump = isPump;
        this.mac = mac;
        this.position = position;
        this.pumpList = pumpList;
        this.valveList = valveList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AquaDeviceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        //创建ViewHolder
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_device_copy_item, parent, false);

        return new AquaDeviceItemViewHolder(view);
    }



    @Override
    public void onBindViewHolder(@NonNull AquaDeviceItemViewHolder holder, int position) {
        // isPump picks the source list for every field of the row. s_on is compared directly, so
        // each bean here needs a non-null s_on, or equals throws NullPointerException. The line
        // shows for any value except "0".
        if (isPump) {
            holder.tv_recycler_item_device.setText(pumpList.get(this.position).get(position).getOutp());
            holder.tv_recycler_item_device_name.setText(pumpList.get(this.position).get(position).getName_port());
            holder.iv_line.setVisibility(pumpList.get(this.position).get(position).getS_on().equals("0") ? View.INVISIBLE : View.VISIBLE);
        } else {
            holder.tv_recycler_item_device.setText(valveList.get(this.position).get(position).getOutp());
            holder.tv_recycler_item_device_name.setText(valveList.get(this.position).get(position).getName_port());
            holder.iv_line.setVisibility(valveList.get(this.position).get(position).getS_on().equals("0") ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null group yields no rows. A group index outside the chosen list throws
        // IndexOutOfBoundsException.
        if (isPump) {
            if (pumpList.get(this.position) != null) {
                return pumpList.get(this.position).size();
            }
            return 0;
        } else {
            if (valveList.get(this.position) != null) {
                return valveList.get(this.position).size();
            }
            return 0;
        }
    }

    //继承ViewHolder
    class AquaDeviceItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_recycler_item_device;
        private final ImageView iv_line;
        private final TextView tv_recycler_item_device_name;

        public AquaDeviceItemViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_recycler_item_device = itemView.findViewById(R.id.tv_recycler_item_device);
            iv_line = itemView.findViewById(R.id.iv_line);
            tv_recycler_item_device_name = itemView.findViewById(R.id.tv_recycler_item_device_name);


        }
    }



}
