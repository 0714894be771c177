/*
 * Lists the output cells of one pump or valve group, taken from nested lists by the group index
 * and mode given to setData. Each cell shows the output text and port name, plus an indicator line
 * hidden when s_on is "0". There is no navigation. setData must be called before the adapter is
 * attached, since getItemCount reads the lists directly.
 */
package com.cylevan.trolmasterapp.adapter.aquaplus;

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
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;

import java.util.ArrayList;

/**
 * Shows the same cells as AquaPlusPumpValveItemAdapter, but as a TextView with no click handling.
 * Valves here are PumpDTO entries, as the main screen groups them.
 */
public class AquaPlusPumpValveItemCopyAdapter extends RecyclerView.Adapter<AquaPlusPumpValveItemCopyAdapter.AquaDeviceItemViewHolder> {

    private Context context;
    private boolean isPump;
    private int itemCount = 0;
    /**
     * Group index into the outer lists. It is distinct from the cell position passed to
     * onBindViewHolder.
     */
    private int position;
    private ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> pumpList;
    private ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList;
    private ArrayList<AquaPlusJsonBean.MediumDataDTO> medium;
    private ArrayList<AquaPlusJsonBean.WdDTO> wd;
    private String mac;

    public AquaPlusPumpValveItemCopyAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AquaDeviceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the copy layout, whose device field is a TextView; the holder below looks it up
        // by id.
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_device_copy_item, parent, false);
        return new AquaDeviceItemViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AquaDeviceItemViewHolder holder, int position) {
        // this.position picks the group and the parameter position picks the cell. For example,
        // cell 2 of group 0 in valve mode reads valveList.get(0).get(2).
        holder.tv_recycler_item_device.setText(isPump ? pumpList.get(this.position).get(position).getOutp() : valveList.get(this.position).get(position).getOutp());
        holder.tv_recycler_item_device_name.setText(isPump ? pumpList.get(this.position).get(position).getName_port() : valveList.get(this.position).get(position).getName_port());
        if (isPump) {
            // Only "0" hides the line; INVISIBLE rather than GONE keeps the cell size constant.
            holder.iv_line.setVisibility(pumpList.get(this.position).get(position).getS_on().equals("0") ? View.INVISIBLE : View.VISIBLE);
        } else {
            holder.iv_line.setVisibility(valveList.get(this.position).get(position).getS_on().equals("0") ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Size of the selected group's inner list, or 0 when that inner list is null. The outer
        // list must not be null and the index must be in range.
        return isPump ? (pumpList.get(this.position) != null ? pumpList.get(this.position).size() : 0) : (valveList.get(this.position) != null ? valveList.get(this.position).size() : 0);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(boolean isPump, int position, ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> pumpList, ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList) {
        this.isPump = isPump;
        this.position = position;
        this.pumpList = pumpList;
        this.valveList = valveList;
        notifyDataSetChanged();
    }


    /**
     * Caches the three views once per inflated cell so binding does no lookups.
     */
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
