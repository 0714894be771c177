/*
 * Shows pump or valve groups as display-only rows: the edit button is hidden and a tap on a row's
 * grid is reported for the whole row. isPump picks the row source, pumpList or valveList, for the
 * count, titles, column count and photo. Each bind hands the flag, mac, row position and both
 * lists to a fresh AquaProPumpValveItemCopyAdapter, which fills that row's grid. No rows appear
 * until setData supplies the list that isPump selects, since getItemCount is 0 while that list is
 * null.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

import java.util.ArrayList;

/**
 * Aqua pump、valve设备Adapter
 */
public class AquaProPumpValveCopyAdapter extends RecyclerView.Adapter<AquaProPumpValveCopyAdapter.AquaProPumpValveCopyViewHolder> {

    private final Context context;
    private boolean isPump = true; //用于标记当前选择的是pump，还是Valve
    private String mac; //泵或阀的物理body
    /**
     * Only the list chosen by isPump is read for rows here; the other is just passed on to item
     * adapters and listeners.
     */
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList;
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList;

    public AquaProPumpValveCopyAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AquaProPumpValveCopyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_pump_valve, parent, false);
        return new AquaProPumpValveCopyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AquaProPumpValveCopyViewHolder holder, int position) {
        // Hidden on every bind, so a recycled holder never shows the edit button.
        holder.ib_edit.setVisibility(View.GONE);
        AquaProPumpValveItemCopyAdapter aquaProPumpValveItemCopyAdapter = new AquaProPumpValveItemCopyAdapter(context);
        // Column count follows the selected list's row size: a valve row of 7 beans gets 6
        // columns, a row of 5 gets 3, and exactly 6 still gets 3.
        SpaceItemDecoration spaceItemDecoration = null;
        //设置RecyclerView
        if (isPump ? pumpList.get(position).size() > 6 : valveList.get(position).size() > 6) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 6);
            holder.recycler_device.setLayoutManager(gridLayoutManager);
            spaceItemDecoration = new SpaceItemDecoration(6, 18, false, true);
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            holder.recycler_device.setLayoutManager(gridLayoutManager);
            spaceItemDecoration = new SpaceItemDecoration(3, 18, false, true);
        }
        // Earlier decorations are removed first, so rebinding a recycled holder does not stack
        // spacing. The decoration always matches the current column count.
        while (holder.recycler_device.getItemDecorationCount() > 0) {
            holder.recycler_device.removeItemDecorationAt(0);
        }
        holder.recycler_device.addItemDecoration(spaceItemDecoration);
        holder.recycler_device.setNestedScrollingEnabled(false);
        holder.recycler_device.setAdapter(aquaProPumpValveItemCopyAdapter);

        //设置数据
        if (isPump) {
            //pump
            holder.iv_model.setImageDrawable(context.getDrawable(R.mipmap.aqua_pump_setting_icon));
            // Titles come from the row's first bean, so each row in the selected list must hold at
            // least one bean.
            holder.tv_device_name_1.setText(pumpList.get(position).get(0).getTitle());
            holder.tv_device_name_2.setText(pumpList.get(position).get(0).getTitle());
            // Both lists go to the item adapter whatever the flag, along with the row position it
            // uses to find its own beans.
            aquaProPumpValveItemCopyAdapter.setData(isPump, mac, position, pumpList, valveList);
        } else {
            //valve
            holder.iv_model.setImageDrawable(context.getDrawable(R.mipmap.aqua_valve_setting_icon));
            holder.tv_device_name_1.setText(valveList.get(position).get(0).getTitle());
            holder.tv_device_name_2.setText(valveList.get(position).get(0).getTitle());
            aquaProPumpValveItemCopyAdapter.setData(isPump, mac, position, pumpList, valveList);
        }
        // Starting from an empty string lets a null getForm() fall to the default photo instead of
        // throwing in the switch.
        String form = "";
        if (isPump) {  //泵
            if (pumpList.get(position).get(0).getForm() != null) {
                form = pumpList.get(position).get(0).getForm();
            }
        } else {  //valve
            if (valveList.get(position).get(0).getForm() != null) {
                form = valveList.get(position).get(0).getForm();
            }
        }
        //特殊泵与阀图片设置
        switch (form) {
            // Only forms "9", "8", "38" and "23" get their own photo; any other value uses the
            // standard one.
            case "9":
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_e_setting);
                break;
            case "8":
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_e_setting2);
                break;
            case "38":
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_a_setting);

                break;
            case "23":
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_emergency_stop);
                break;
            default:
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_setting_110v_icon);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the list chosen by isPump, so flipping the flag through setData can change the
        // row count even with the same lists.
        return isPump ? (pumpList != null ? pumpList.size() : 0) : (valveList != null ? valveList.size() : 0);
    }


    /**
     * 设置数据
     *
     * @param isPump    是否是Pump为true
     * @param pumpList  泵设备对象list集合
     * @param valveList 阀设备对象list集合
     */
    public void setData(boolean isPump, String mac, ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList, ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList) {
        // Keeps the caller's list references and redraws all rows, with the row source switched by
        // the new flag.
        this.isPump = isPump;
        this.valveList = valveList;
        this.pumpList = pumpList;
        this.mac = mac;
        notifyDataSetChanged();
    }

    class AquaProPumpValveCopyViewHolder extends ViewHolder {

        private final TextView tv_device_name_1;
        private final ImageView iv_model;
        private final RecyclerView recycler_device;
        private final ImageView iv_photo;
        private final TextView tv_device_name_2;
        private final ImageButton ib_edit;

        public AquaProPumpValveCopyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_device_name_1 = itemView.findViewById(R.id.tv_device_name_1);
            iv_model = itemView.findViewById(R.id.iv_model);
            recycler_device = itemView.findViewById(R.id.recycler_device);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_device_name_2 = itemView.findViewById(R.id.tv_device_name_2);
            ib_edit = itemView.findViewById(R.id.ib_edit);
            // Returning true consumes every touch on the grid, so its items get no touches and it
            // cannot scroll. Only ACTION_UP calls the listener, once per gesture, with the
            // holder's position at that moment and both lists.
            recycler_device.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(isPump, getBindingAdapterPosition(), pumpList, valveList);
                    }
                }
                return true;
            });
        }
    }

    /**
     * While null, taps on a row's grid are still consumed but nothing is reported.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(boolean isPump, int position, ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList, ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList);
    }
}
