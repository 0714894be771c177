/*
 * Shows a list of devices, one row each, and highlights the row that a given water device is
 * linked to. setData supplies both the rows and that water device. Every bind compares the water
 * device's link_pos and link_outp strings with the row's position and output converted to strings.
 * Only rows where both match get the selected background and cyan text; all others are reset to
 * the plain background and white text, which matters because a recycled row may still carry the
 * highlight from an earlier binding.
 */
package com.cylevan.trolmasterapp.adapter.greenhouse;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseWdJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;

public class GreenHouseIrrigationItemLinkAdapter extends RecyclerView.Adapter<GreenHouseIrrigationItemLinkAdapter.GreenHouseIrrigationItemLinkViewHolder> {

    private ArrayList<GreenHouseWdJsonBean.DevicesDTO> devicesDTOS;
    private GreenHouseWdJsonBean.DevicesDTO waterData;
    private Context context;

    public GreenHouseIrrigationItemLinkAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GreenHouseIrrigationItemLinkViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_device_copy_item, parent, false);
        return new GreenHouseIrrigationItemLinkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GreenHouseIrrigationItemLinkViewHolder holder, int position) {
        // The label joins the ToolUtils.convertNumberToUpperCaseLetter result for the position
        // with the output number.
        holder.tv_recycler_item_device.setText(""+ToolUtils.convertNumberToUpperCaseLetter(devicesDTOS.get(position).getPosition())+devicesDTOS.get(position).getOutput());
        holder.tv_recycler_item_device_name.setText(devicesDTOS.get(position).getName());
        holder.iv_line.setVisibility(devicesDTOS.get(position).getStatus().equals("2")?View.VISIBLE:View.INVISIBLE);
        // For example, link_pos "3" with link_outp "1" highlights the device at position 3, output
        // 1. Position 3, output 2 stays plain because both fields must match.
        if (waterData.getLink_pos().equals(String.valueOf(devicesDTOS.get(position).getPosition())) && waterData.getLink_outp().equals(String.valueOf(devicesDTOS.get(position).getOutput()))){
            holder.cl_link.setBackground(context.getDrawable(R.drawable.recycler_aqua_plus_link_select));
            holder.tv_recycler_item_device.setTextColor(Color.parseColor("#13CCEC"));
        }else{
            holder.cl_link.setBackground(context.getDrawable(R.drawable.recycler_aqua_plus_device));
            holder.tv_recycler_item_device.setTextColor(Color.parseColor("#ffffff"));
        }
    }

    @Override
    public int getItemCount() {
        if (devicesDTOS!=null){
            return devicesDTOS.size();
        }else {
            return 0;
        }

    }


    /**
     * waterData is read on every bind, so it must be set together with the list. Passing a
     * different one redraws all rows with the new highlight.
     */
    public void setData(ArrayList<GreenHouseWdJsonBean.DevicesDTO> devicesDTOS,GreenHouseWdJsonBean.DevicesDTO waterData){
        this.devicesDTOS = devicesDTOS;
        this.waterData = waterData;
        notifyDataSetChanged();
    }

    class GreenHouseIrrigationItemLinkViewHolder extends RecyclerView.ViewHolder{
        private final ConstraintLayout cl_link;
        private final TextView tv_recycler_item_device;
        private final TextView tv_recycler_item_device_name;
        private final ImageView iv_line;

        public GreenHouseIrrigationItemLinkViewHolder(@NonNull View itemView) {
            super(itemView);
            cl_link = itemView.findViewById(R.id.cl_link);
            tv_recycler_item_device = itemView.findViewById(R.id.tv_recycler_item_device);
            iv_line = itemView.findViewById(R.id.iv_line);
            tv_recycler_item_device_name = itemView.findViewById(R.id.tv_recycler_item_device_name);
        }
    }
}
