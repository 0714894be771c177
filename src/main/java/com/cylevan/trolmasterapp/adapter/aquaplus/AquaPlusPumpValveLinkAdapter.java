/*
 * Lists valve groups, with each row holding a nested grid driven by its own
 * AquaPlusPumpValveItemLinkAdapter. setData supplies the nested valve lists and linkMap, which
 * maps a 1-based group number in string form to that group's link flag string. Each bind builds a
 * fresh inner adapter and picks 3 or 6 columns from the group size. It then passes the group
 * index, the whole list and that group's flag string to the inner adapter. Lifting a finger
 * anywhere on a row's grid reports the same three values to the listener.
 */
package com.cylevan.trolmasterapp.adapter.aquaplus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;

public class AquaPlusPumpValveLinkAdapter extends RecyclerView.Adapter<AquaPlusPumpValveLinkAdapter.AquaPlusPumpValveViewHolder> {

    private final Context context;
    private ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList;
    /**
     * Keys are "1", "2", … for group indexes 0, 1, …; a missing key yields null, which the inner
     * adapter treats as all unlinked.
     */
    private HashMap<String, String> linkMap;

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * Receives the group index, the full list and that group's link string, which is null if
         * linkMap has no entry for it.
         */
        void onItemClick(int position, ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList, String link_set);
    }

    public AquaPlusPumpValveLinkAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AquaPlusPumpValveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_pump_valve, parent, false);
        return new AquaPlusPumpValveViewHolder(view);
    }

    @SuppressLint({"NotifyDataSetChanged", "SetTextI18n"})
    @Override
    public void onBindViewHolder(@NonNull AquaPlusPumpValveViewHolder holder, int position) {
        holder.ib_edit.setVisibility(View.GONE);
        // A new inner adapter per bind, so recycled rows never keep another group's data.
        AquaPlusPumpValveItemLinkAdapter adapter = new AquaPlusPumpValveItemLinkAdapter(context);
        // More than 6 cells gives 6 columns; otherwise 3. For example, 8 cells fill 6 columns over
        // two rows, while 6 cells fill two rows of 3.
        if (valveList.get(position).size() > 6) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 6);
            holder.recycler_device.setLayoutManager(gridLayoutManager);
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(6, 18, false, true);
            // Rows are recycled, so old spacing is removed first to stop it stacking up on each rebind.
            while (holder.recycler_device.getItemDecorationCount() > 0)
                holder.recycler_device.removeItemDecorationAt(0);
            holder.recycler_device.addItemDecoration(spaceItemDecoration);
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            // Decorations are cleared here too, so a row rebound from 6 columns to 3 drops the old
            // 6-column spacing.
            holder.recycler_device.setLayoutManager(gridLayoutManager);
            //控制垂直和水平边距
            SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(3, 18, false, true);
            while (holder.recycler_device.getItemDecorationCount() > 0)
                holder.recycler_device.removeItemDecorationAt(0);
            holder.recycler_device.addItemDecoration(spaceItemDecoration);
        }
        // The inner grid does not scroll on its own, so scroll gestures are left to the outer
        // list.
        holder.recycler_device.setNestedScrollingEnabled(false);
        holder.recycler_device.setAdapter(adapter);
        holder.iv_model.setImageDrawable(context.getDrawable(R.mipmap.aqua_valve_setting_icon));
        // The header comes from the first cell, so every group must have at least one entry or
        // get(0) throws.
        holder.tv_device_name_1.setText(valveList.get(position).get(0).getTitle());
        holder.tv_device_name_2.setText(valveList.get(position).get(0).getTitle());
        // Looks up the key as index plus one, so row 0 reads linkMap entry "1".
        adapter.setData(position, valveList, linkMap.get(String.valueOf(position + 1)));
        // A null form is mapped to "" so the switch cannot throw and falls to the default image.
        // Only the four listed codes pick a specific picture.
        switch (valveList.get(position).get(0).getForm() != null ? valveList.get(position).get(0).getForm() : "") {
            case "8":
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_e_setting2);
                break;
            case "9":
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_e_setting);
                break;
            case "38":
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_a_setting);
                break;
            case "23":
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_emergency_stop);
                break;
            default:
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_setting_110v_icon);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row per group; 0 before setData is called.
        return valveList != null ? valveList.size() : 0;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> valveList, HashMap<String, String> linkMap) {
        this.valveList = valveList;
        this.linkMap = linkMap;
        notifyDataSetChanged();
    }

    class AquaPlusPumpValveViewHolder extends ViewHolder {

        private final TextView tv_device_name_1, tv_device_name_2;
        private final ImageView iv_model, iv_photo;
        private final RecyclerView recycler_device;
        private final ImageButton ib_edit;
        private final LinearLayout layout_left;

        public AquaPlusPumpValveViewHolder(@NonNull View itemView) {
            super(itemView);
            layout_left = itemView.findViewById(R.id.layout_left);

            tv_device_name_1 = itemView.findViewById(R.id.tv_device_name_1);
            iv_model = itemView.findViewById(R.id.iv_model);
            recycler_device = itemView.findViewById(R.id.recycler_device);

            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_device_name_2 = itemView.findViewById(R.id.tv_device_name_2);
            ib_edit = itemView.findViewById(R.id.ib_edit);
            // Placed on the whole nested grid, so a tap anywhere in a row selects the group rather
            // than a single cell.
            recycler_device.setOnTouchListener((v, event)->{
                // Fires on every finger release, including one ending a drag, as long as a
                // listener is set.
                if (event.getAction() == MotionEvent.ACTION_UP&&mOnItemClickListener!=null){
                    // Uses the same index-plus-one key as onBindViewHolder, so the listener gets
                    // the flags that row displays.
                    mOnItemClickListener.onItemClick(getBindingAdapterPosition(),valveList,linkMap.get(String.valueOf(getBindingAdapterPosition()+1)));
                }
                // Returning true consumes every touch, so the inner cells never receive touches
                // themselves.
                return true;
            });
        }
    }

}
