/*
 * Shows the port buttons of one AquaX schedule entry in a grid; the entry is picked from the
 * shared list by index when the adapter is constructed. The parent sets how many cells appear
 * through setItemCount. Each bound cell labels its button with the display type and port idx,
 * shows the port name if one exists, and styles the button by whether the port has an enabled
 * plan. Tapping a button opens a device setting screen, chosen by the version string, with the
 * entry, the port and the whole list in the intent extras.
 */
package com.cylevan.trolmasterapp.adapter.aquax;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXScheduleJsonBean;
import com.cylevan.trolmasterapp.ui.activity.aquax.AquaDeviceSettingActivity;
import com.cylevan.trolmasterapp.ui.activity.aquax.AquaDeviceSettingNewActivity;

import java.util.ArrayList;

public class AquaDeviceItemAdapter extends RecyclerView.Adapter<AquaDeviceItemAdapter.AquaDeviceItemViewHolder> {

    private Context context;
    private String mac;
    private ArrayList<AquaXScheduleJsonBean> aquaXScheduleJsonBeanList;
    private AquaXScheduleJsonBean aquaXScheduleJsonBean;
    private int postion;
    /**
     * Stays 0, showing no cells, until setItemCount is called.
     */
    private int itemCount = 0;
    private final boolean isDemo;
    private final boolean isController;
    private final boolean isConnect;
    private String version = "3";

    public AquaDeviceItemAdapter(Context context, ArrayList<AquaXScheduleJsonBean> aquaXScheduleJsonBeanList, int postion, String mac, boolean isDemo, boolean isController, boolean isConnect, String version) {
        this.context = context;
        this.aquaXScheduleJsonBeanList = aquaXScheduleJsonBeanList;
        this.postion = postion;
        this.mac = mac;
        this.isDemo = isDemo;
        this.isController = isController;
        this.isConnect = isConnect;
        // The entry is read once here, so postion must be a valid index into the list. If that
        // list slot is later replaced, this adapter still uses the entry it read here.
        this.aquaXScheduleJsonBean = aquaXScheduleJsonBeanList.get(postion);
        this.version = version;
    }

    @NonNull
    @Override
    public AquaDeviceItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_device_item, parent, false);
        return new AquaDeviceItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AquaDeviceItemViewHolder holder, int position) {
        // Cell n reads port_list entry n, so port_list needs at least as many entries as the item
        // count set by the parent.
        holder.btn_recycler_item_device.setText(aquaXScheduleJsonBean.getDisplay_type() + aquaXScheduleJsonBean.getPort_list().get(position).getIdx());
        // The ports name list may be shorter than the port list; missing names show as empty text.
        if (aquaXScheduleJsonBean.getPorts().size() > position) {
            holder.tv_recycler_item_device_name.setText(aquaXScheduleJsonBean.getPorts().get(position));
        } else {
            holder.tv_recycler_item_device_name.setText("");
        }

        // Becomes true as soon as any plan of this port has plan_x_en equal to "1". For example,
        // flags "0","1" stop the loop at the second plan, while all "0" leaves it false.
        boolean isPlaning = false;
        for (int i = 0; i < aquaXScheduleJsonBean.getPort_list().get(position).getPlan_list().size(); i++) {
            if (aquaXScheduleJsonBean.getPort_list().get(position).getPlan_list().get(i).getPlan_x_en().equals("1")) {
                isPlaning = true;
                break;
            }
        }

        // A port without any plan is shown as active
        if (aquaXScheduleJsonBean.getPort_list().get(position).getPlan_list().size() == 0) {
            isPlaning = true;
        }
        // Active ports get the selected drawable, gray text and a visible name. Other ports get
        // the normal drawable, white text and a name set INVISIBLE, which keeps its layout space.
        if (isPlaning) {
            holder.btn_recycler_item_device.setBackground(context.getResources().getDrawable(R.drawable.recycler_aqua_device_sel));
            holder.btn_recycler_item_device.setTextColor(context.getResources().getColor(R.color.gray));
            holder.tv_recycler_item_device_name.setVisibility(View.VISIBLE);
        } else {
            holder.btn_recycler_item_device.setBackground(context.getResources().getDrawable(R.drawable.recycler_aqua_device_nor));
            holder.btn_recycler_item_device.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_recycler_item_device_name.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    class AquaDeviceItemViewHolder extends RecyclerView.ViewHolder {

        private final Button btn_recycler_item_device;
        private final TextView tv_recycler_item_device_name;

        public AquaDeviceItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.btn_recycler_item_device = itemView.findViewById(R.id.btn_recycler_item_device);
            this.tv_recycler_item_device_name = itemView.findViewById(R.id.tv_recycler_item_device_name);
            btn_recycler_item_device.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    // Version "4" or higher opens the new setting screen, and "3" or lower opens
                    // the older one. A non-numeric version makes parseInt throw
                    // NumberFormatException.
                    if (Integer.parseInt(version) >= 4) {
                        intent = new Intent(context, AquaDeviceSettingNewActivity.class);
                    } else {
                        intent = new Intent(context, AquaDeviceSettingActivity.class);
                    }

                    intent.putExtra("Mac", mac);
                    intent.putExtra("isDemo", isDemo);
                    intent.putExtra("isController", isController);
                    intent.putExtra("isConnect", isConnect);
                    intent.putExtra("Idx", aquaXScheduleJsonBean.getIdx());
                    // The port extra carries the port's own idx from port_list, while the position
                    // extra below is the cell index within this grid.
                    intent.putExtra("port", aquaXScheduleJsonBean.getPort_list().get(getBindingAdapterPosition()).getIdx());
                    if (aquaXScheduleJsonBean.getPorts().size() > getBindingAdapterPosition()) {
                        intent.putExtra("Name", aquaXScheduleJsonBean.getPorts().get(getBindingAdapterPosition()));
                    } else {
                        intent.putExtra("Name", "");
                    }
                    intent.putExtra("Model", aquaXScheduleJsonBean.getModel());
                    intent.putExtra("Device", aquaXScheduleJsonBean.getDisplay_type() + aquaXScheduleJsonBean.getPort_list().get(getAdapterPosition()).getIdx());
                    // The whole schedule list travels in the extras, not only the entry this grid
                    // shows.
                    intent.putExtra("aquaXScheduleJsonBeanList", aquaXScheduleJsonBeanList);
                    intent.putExtra("position", getBindingAdapterPosition());
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Called by the parent after building this adapter; it redraws all cells with the new count.
     */
    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

}
