/*
 * Lists AquaX schedule entries as cards, each with a title, a voltage label, a device image and a
 * nested three-column grid of port buttons. setData stores the list together with the MAC, the
 * demo, controller and connection flags, and the version string, then redraws. Each bind builds a
 * fresh AquaDeviceItemAdapter from that stored state for its card's position and sets the grid
 * size from the entry's model code. Until setData runs, the list is null, no cards show, and
 * version is "3".
 */
package com.cylevan.trolmasterapp.adapter.aquax;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXScheduleJsonBean;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

import java.util.ArrayList;

public class AquaDeviceAdapter extends RecyclerView.Adapter<AquaDeviceAdapter.AquaDeviceViewHolder> {

    private Context context;
    private boolean isDemo;
    private boolean isController;
    private boolean isConnect;
    private ArrayList<AquaXScheduleJsonBean> aquaXScheduleJsonBeanList;
    private String mac;
    private String version = "3";

    public AquaDeviceAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AquaDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_aqua_device_item, parent, false);
        return new AquaDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AquaDeviceViewHolder holder, int position) {
        // Both title views get the same text: the entry's display type, a space, then the
        // localized setting string.
        holder.tv_device_name_1.setText(aquaXScheduleJsonBeanList.get(position).getDisplay_type() + " " + context.getString(R.string.setting));
        holder.tv_device_name_2.setText(aquaXScheduleJsonBeanList.get(position).getDisplay_type() + " " + context.getString(R.string.setting));
        // A new child adapter is created on every bind, so it always reflects the MAC, flags and
        // version from the latest setData call.
        AquaDeviceItemAdapter aquaDeviceItemAdapter = new AquaDeviceItemAdapter(context, aquaXScheduleJsonBeanList, position, this.mac, isDemo, isController, isConnect, version);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        holder.recycler_device.setLayoutManager(gridLayoutManager);
        // Item decorations stack, so the spacing decoration is added only when the grid has none.
        // Without this check a rebound holder would gain extra spacing each time.
        if(holder.recycler_device.getItemDecorationCount() == 0) {
            holder.recycler_device.addItemDecoration(new SpaceItemDecoration(3, 25, false, true));
        }
        holder.recycler_device.setNestedScrollingEnabled(false);
        holder.recycler_device.setAdapter(aquaDeviceItemAdapter);
        // Keep the parent from intercepting scroll gestures on the nested grid
        holder.recycler_device.setOnTouchListener((v, event)->{
            v.getParent().requestDisallowInterceptTouchEvent(true);

            // Returning false leaves the touch event unconsumed here, so the nested grid still
            // handles it.
            return false;
        });
        // The model code picks the voltage label, the image and how many port cells the grid
        // shows: "4" gives one 110V cell, "8" six 24V cells, "9" six 110V cells, and "0" none. Any
        // other code leaves the child at its default of zero cells and does not touch the labels
        // or the image.
        switch (aquaXScheduleJsonBeanList.get(position).getModel()) {
            case "4":
                holder.tv_voltage_1.setText("110V");
                holder.tv_voltage_2.setText("110V");
                holder.iv_photo.setImageResource(R.mipmap.bsetting_110v_icon);
                aquaDeviceItemAdapter.setItemCount(1);
                break;
            case "8":
                holder.tv_voltage_1.setText("24V");
                holder.tv_voltage_2.setText("24V");
                holder.iv_photo.setImageResource(R.mipmap.setting_24v_icon);
                aquaDeviceItemAdapter.setItemCount(6);
                break;
            case "9":
                holder.tv_voltage_1.setText("110V");
                holder.tv_voltage_2.setText("110V");
                holder.iv_photo.setImageResource(R.mipmap.asetting_110v_icon);
                aquaDeviceItemAdapter.setItemCount(6);
                break;
            case "0":
                aquaDeviceItemAdapter.setItemCount(0);
                break;
        }

    }

    @Override
    public int getItemCount() {
        return aquaXScheduleJsonBeanList == null ? 0 : aquaXScheduleJsonBeanList.size();
    }

    /**
     * Replaces all stored state at once and redraws every card. The version string is passed on to
     * each child adapter, which parses it as an integer.
     */
    public void setData(ArrayList<AquaXScheduleJsonBean> aquaXScheduleJsonBeanList, String mac, boolean isDemo, boolean isController, boolean isConnect, String version) {
        this.aquaXScheduleJsonBeanList = aquaXScheduleJsonBeanList;
        this.mac = mac;
        this.isDemo = isDemo;
        this.isController = isController;
        this.isConnect = isConnect;
        this.version = version;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Returning the position as the view type gives each position its own type, so RecyclerView
     * never hands a holder built for one card to a different position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class AquaDeviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final TextView tv_device_name_1;
        private final TextView tv_voltage_1;
        private final RecyclerView recycler_device;
        private final ImageView iv_photo;
        private final TextView tv_device_name_2;
        private final TextView tv_voltage_2;

        public AquaDeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            this.tv_device_name_1 = itemView.findViewById(R.id.tv_device_name_1);
            this.tv_voltage_1 = itemView.findViewById(R.id.tv_voltage_1);
            this.recycler_device = itemView.findViewById(R.id.recycler_device);
            this.iv_photo = itemView.findViewById(R.id.iv_photo);
            this.tv_device_name_2 = itemView.findViewById(R.id.tv_device_name_2);
            this.tv_voltage_2 = itemView.findViewById(R.id.tv_voltage_2);

        }

        @Override
        public void onClick(View v) {
        }
    }

}
