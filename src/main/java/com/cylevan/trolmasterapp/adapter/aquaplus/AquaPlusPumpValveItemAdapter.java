/*
 * Shows the output cells of one pump or valve group as a grid of buttons, and opens a detail
 * screen when one is tapped. setData stores the mode flag, the group index and every list the
 * detail screens need. getItemCount and onBindViewHolder then read the selected inner list. The
 * click listener reads the same fields at tap time to build the Intent. setData must run before
 * the adapter is attached, because getItemCount reads pumpList or valveList directly.
 */
package com.cylevan.trolmasterapp.adapter.aquaplus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.ui.activity.aquaxplus.AquaPlusPumpActivity;
import com.cylevan.trolmasterapp.ui.activity.aquaxplus.AquaPlusPumpNewActivity;
import com.cylevan.trolmasterapp.ui.activity.aquaxplus.AquaPlusValveActivity;
import com.cylevan.trolmasterapp.ui.activity.aquaxplus.AquaPlusValveNewActivity;

import java.util.ArrayList;

public class AquaPlusPumpValveItemAdapter extends RecyclerView.Adapter<AquaPlusPumpValveItemAdapter.AquaDeviceItemViewHolder> {

    private Context context;
    private boolean isPump;
    private int itemCount = 0;
    /**
     * Index into the outer group list. It is separate from the per-cell position that RecyclerView
     * passes to onBindViewHolder.
     */
    private int position;
    /**
     * Outer list is indexed by group and each inner list by output cell; valveList has the same
     * shape.
     */
    private ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> pumpList;
    private ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList;
    private ArrayList<AquaPlusJsonBean.MediumDataDTO> medium;
    private ArrayList<AquaPlusJsonBean.FlowDTO> flow;
    private ArrayList<AquaPlusJsonBean.WdDTO> wd;
    private String mac;
    /**
     * Parsed as an int on every tap to choose which pair of detail activities to open. The default
     * "0" selects the older pair.
     */
    private String version="0";
    private String flow_unit="0";

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public AquaPlusPumpValveItemAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AquaDeviceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_device_item, parent, false);
        return new AquaDeviceItemViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AquaDeviceItemViewHolder holder, int position) {
        // The parameter position shadows the field: this.position selects the group and position
        // selects the cell. For example, group 1 and cell 3 read pumpList.get(1).get(3).
        holder.btn_recycler_item_device.setText(isPump ? pumpList.get(this.position).get(position).getOutp() : valveList.get(this.position).get(position).getOutp());
        holder.tv_recycler_item_device_name.setText(isPump ? pumpList.get(this.position).get(position).getName_port() : valveList.get(this.position).get(position).getName_port());
        if (isPump){
            // Only the exact string "0" hides the indicator line; any other value shows it.
            // INVISIBLE keeps the cell's layout space so grid cells stay aligned.
            holder.iv_line.setVisibility(pumpList.get(this.position).get(position).getS_on().equals("0") ? View.INVISIBLE:View.VISIBLE);
        } else {
            holder.iv_line.setVisibility(valveList.get(this.position).get(position).getS_on().equals("0") ? View.INVISIBLE:View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the cells of the selected group in the active list, giving 0 when that inner list
        // is null. The outer list and the group index must be valid.
        return isPump ? (pumpList.get(this.position) != null ? pumpList.get(this.position).size() : 0) : (valveList.get(this.position) != null ? valveList.get(this.position).size() : 0);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(boolean isPump, int position, ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> pumpList, ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList, ArrayList<AquaPlusJsonBean.MediumDataDTO> medium, ArrayList<AquaPlusJsonBean.WdDTO> wd, ArrayList<AquaPlusJsonBean.FlowDTO> flow, String version,String flow_unit) {
        this.isPump = isPump;
        this.position = position;
        this.pumpList = pumpList;
        this.valveList = valveList;
        this.medium = medium;
        this.flow = flow;
        this.wd = wd;
        this.version = version;
        this.flow_unit = flow_unit;


        notifyDataSetChanged();
    }



    /**
     * Non-static so the click listener can read the adapter's fields as they are at tap time, not
     * as they were at bind time.
     */
    class AquaDeviceItemViewHolder extends RecyclerView.ViewHolder {

        private final Button btn_recycler_item_device;
        private final ImageView iv_line;
        private final TextView tv_recycler_item_device_name;

        public AquaDeviceItemViewHolder(@NonNull View itemView) {
            super(itemView);
            btn_recycler_item_device = itemView.findViewById(R.id.btn_recycler_item_device);
            iv_line = itemView.findViewById(R.id.iv_line);
            tv_recycler_item_device_name = itemView.findViewById(R.id.tv_recycler_item_device_name);
            btn_recycler_item_device.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent;
                    // For example, version "46" or higher opens the New activities and adds the
                    // flow extras, while "45" opens the older ones. parseInt throws
                    // NumberFormatException on a non-numeric version.
                    if (Integer.parseInt(version) >= 46){
                        if (isPump){
                            intent = new Intent(context, AquaPlusPumpNewActivity.class);
                        } else {
                            intent = new Intent(context, AquaPlusValveNewActivity.class);
                        }
                        intent.putExtra("flow",flow);
                        intent.putExtra("flow_unit",flow_unit);
                    } else {
                        if (isPump){
                            intent = new Intent(context, AquaPlusPumpActivity.class);
                        } else {
                            intent = new Intent(context, AquaPlusValveActivity.class);
                        }
                    }
                    // Both lists are sent whatever the mode, so the target screen picks the list
                    // itself from the cell and group indices below.
                    intent.putExtra("Pump", pumpList);
                    intent.putExtra("Valve", valveList);
                    // The cell index is taken at tap time; getBindingAdapterPosition returns
                    // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
                    intent.putExtra("position", getBindingAdapterPosition());
                    // The group index, qualified with the outer class name because the holder's
                    // own inherited members would otherwise be in scope.
                    intent.putExtra("item_position", AquaPlusPumpValveItemAdapter.this.position);
                    intent.putExtra("medium", medium);
                    intent.putExtra("wd", wd);
                    context.startActivity(intent);
                }
            });
        }
    }

}
