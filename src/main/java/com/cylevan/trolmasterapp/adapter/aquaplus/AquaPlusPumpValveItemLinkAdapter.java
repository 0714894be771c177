/*
 * Shows one valve group's cells and marks each as linked or not from a string of digit flags.
 * setData left-pads the flag string with '0' to the group's size. onBindViewHolder then reads one
 * character per cell, counting from the right end, and picks a background and text colour from it.
 * A null flag string becomes all zeros, so every cell starts unlinked.
 */
package com.cylevan.trolmasterapp.adapter.aquaplus;

import android.annotation.SuppressLint;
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
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;

import java.util.ArrayList;

public class AquaPlusPumpValveItemLinkAdapter extends RecyclerView.Adapter<AquaPlusPumpValveItemLinkAdapter.AquaDeviceItemViewHolder> {

    private Context context;
    private int position;
    private ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList;
    /**
     * After setData its length is at least the group's size. Longer input is kept whole, so only
     * its last size characters are read.
     */
    private String link_set;


    public AquaPlusPumpValveItemLinkAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AquaDeviceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_device_copy_item, parent, false);
        return new AquaDeviceItemViewHolder(view);
    }

    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull AquaDeviceItemViewHolder holder, int position) {
        // Worked example: a group of 4 cells with link_set "101" is padded to "0101". Cell 0 reads
        // substring(3,4) = "1", cell 1 reads "0", cell 2 reads "1" and cell 3 reads "0".
        holder.tv_recycler_item_device.setText(valveList.get(this.position).get(position).getOutp());
        holder.tv_recycler_item_device_name.setText(valveList.get(this.position).get(position).getName_port());
        holder.iv_line.setVisibility(valveList.get(this.position).get(position).getS_on().equals("0") ? View.INVISIBLE : View.VISIBLE);
        // link_set holds one flag per item, read from the right end
        switch (link_set.substring(link_set.length() - position - 1, link_set.length() - position)){
            // Unlinked: default cell background and white text. A character other than "0" or "1"
            // matches neither case, so the cell keeps whatever styling it last had.
            case "0":
                holder.cl_link.setBackground(context.getDrawable(R.drawable.recycler_aqua_plus_device));
                holder.tv_recycler_item_device.setTextColor(Color.WHITE);
                break;
            case "1":
                // Linked: highlight background with cyan text.
                holder.cl_link.setBackground(context.getDrawable(R.drawable.recycler_aqua_plus_link_select));
                holder.tv_recycler_item_device.setTextColor(Color.parseColor("#13CCEC"));
                break;

        }


    }

    @Override
    public int getItemCount() {
        // Cell count of the selected group, or 0 if that inner list is null.
        return valveList.get(this.position) != null ? valveList.get(this.position).size() : 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(int position, ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList,String link_set) {
        this.position = position;
        this.valveList = valveList;
        if (link_set == null){
            // "%Ns" right-aligns the text in N characters and the spaces become zeros. For
            // example, size 3 turns "0" into "000".
            this.link_set = String.format("%" + valveList.get(position).size() + "s", "0").replace(" ", "0");
        } else {
            // replace also turns any spaces inside the given string into '0'.
            this.link_set = String.format("%" + valveList.get(position).size() + "s", link_set).replace(" ", "0");
        }
        notifyDataSetChanged();
    }


    class AquaDeviceItemViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_recycler_item_device;
        private final ImageView iv_line;
        private final TextView tv_recycler_item_device_name;
        /**
         * Root of the cell whose background reflects the link flag.
         */
        private final ConstraintLayout cl_link;

        public AquaDeviceItemViewHolder(@NonNull View itemView) {
            super(itemView);
            cl_link = itemView.findViewById(R.id.cl_link);
            tv_recycler_item_device = itemView.findViewById(R.id.tv_recycler_item_device);
            iv_line = itemView.findViewById(R.id.iv_line);
            tv_recycler_item_device_name = itemView.findViewById(R.id.tv_recycler_item_device_name);
        }
    }

}
