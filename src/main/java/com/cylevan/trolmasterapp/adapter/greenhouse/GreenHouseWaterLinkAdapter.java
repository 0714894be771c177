/*
 * Shows one card per group of devices, where each group is an ArrayList of DevicesDTO and one
 * shared DevicesDTO, waterData, holds the linked position. setData stores both and refreshes.
 * onBindViewHolder names the card from the first device's position and builds a nested grid
 * through GreenHouseIrrigationItemLinkAdapter with the same group and waterData. It also shows the
 * linked label and picks a product image from the first device's type. The nested grid takes all
 * touches and turns each finger lift into one OnItemClickListener call for the whole card.
 */
package com.cylevan.trolmasterapp.adapter.greenhouse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseWdJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;

public class GreenHouseWaterLinkAdapter extends RecyclerView.Adapter<GreenHouseWaterLinkAdapter.GreenHouseWaterLinkViewHolder> {

    private final Context context;
    /**
     * Each inner list must hold at least one device, because binding reads element 0 for the name,
     * the link check and the image.
     */
    private ArrayList<ArrayList<GreenHouseWdJsonBean.DevicesDTO>> irrigationDataList;
    /**
     * Shared by every card and passed to each nested adapter; binding calls getLink_pos on it, so
     * it must be non-null once groups are set.
     */
    private GreenHouseWdJsonBean.DevicesDTO waterData;

    public GreenHouseWaterLinkAdapter(Context context) {
        this.context = context;
    }

    @Override
    public GreenHouseWaterLinkViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_green_house_irrigation_link, parent, false);
        return new GreenHouseWaterLinkViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GreenHouseWaterLinkViewHolder holder, int position) {
        ArrayList<GreenHouseWdJsonBean.DevicesDTO> list = irrigationDataList.get(position);
        // 设置水泵名称
        holder.tv_device_name_1.setText(ToolUtils.convertNumberToUpperCaseLetter(list.get(0).getPosition()) + " " + context.getString(R.string.setting));
        holder.tv_device_name_2.setText(ToolUtils.convertNumberToUpperCaseLetter(list.get(0).getPosition()) + " " + context.getString(R.string.setting));
        // 设置Item
        GreenHouseIrrigationItemLinkAdapter aquaPlusCurrentDefenceItemAdapter = new GreenHouseIrrigationItemLinkAdapter(context);
        // 列数
        int columns = 6;
        SpaceItemDecoration itemDecoration = null;
        // More than six devices use six columns, otherwise three. For example, 8 devices give rows
        // of 6 and 2, and 4 devices give rows of 3 and 1.
        if (list.size() > columns) {
            GridLayoutManager manager = new GridLayoutManager(context, columns);
            holder.recycler_device.setLayoutManager(manager);
            itemDecoration = new SpaceItemDecoration(columns, 18, false, true);
        } else {
            columns = 3;
            GridLayoutManager manager = new GridLayoutManager(context, columns);
            holder.recycler_device.setLayoutManager(manager);
            itemDecoration = new SpaceItemDecoration(columns, 18, false, true);
        }
        // Any earlier decoration is removed before adding this one. This keeps spacing from
        // stacking on rebinds and matches this row's column count.
        while (holder.recycler_device.getItemDecorationCount() > 0) {
            holder.recycler_device.removeItemDecorationAt(0);
        }
        holder.recycler_device.addItemDecoration(itemDecoration);
        // Nested scrolling is turned off so the inner grid does not take part in the outer list's
        // scrolling.
        holder.recycler_device.setNestedScrollingEnabled(false);
        holder.recycler_device.setAdapter(aquaPlusCurrentDefenceItemAdapter);

        holder.iv_model.setImageDrawable(context.getDrawable(R.mipmap.aqua_pump_setting_icon));
        // 设置Item
        aquaPlusCurrentDefenceItemAdapter.setData(list, waterData);
        // The position is compared as text, so position 2 matches link_pos "2"; a null position
        // never shows the linked label.
        if (list.get(0).getPosition() != null && String.valueOf(list.get(0).getPosition()).equals(waterData.getLink_pos())) {
            holder.tv_linked.setVisibility(View.VISIBLE);
        } else {
            holder.tv_linked.setVisibility(View.GONE);
        }

        // 设置图标
        switch (list.get(0).getDevice_type() != null ? list.get(0).getDevice_type() : "") {
            case "4":
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_setting_110v_icon);
                break;
            case "8":
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_e_setting2);
                break;
            case "9":
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_e_setting);
                break;
            case "17":
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_setting_110v_icon);
                break;
            case "38":
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_a_setting);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Zero cards until setData supplies a list, so onBindViewHolder never runs against a null
        // list.
        return irrigationDataList != null ? irrigationDataList.size() : 0;
    }

    public void setData(ArrayList<ArrayList<GreenHouseWdJsonBean.DevicesDTO>> irrigationDataList, GreenHouseWdJsonBean.DevicesDTO waterData) {
        this.irrigationDataList = irrigationDataList;
        this.waterData = waterData;
        notifyDataSetChanged();
    }

    /**
     * Returns the shared link record last given to setData, by reference.
     */
    public GreenHouseWdJsonBean.DevicesDTO getWaterData() {
        return waterData;
    }

    class GreenHouseWaterLinkViewHolder extends ViewHolder {
        private final TextView tv_device_name_1;
        private final ImageView iv_model;
        private final RecyclerView recycler_device;
        private final ImageView iv_photo;
        private final TextView tv_device_name_2;
        private final TextView tv_linked;

        public GreenHouseWaterLinkViewHolder(View itemView) {
            super(itemView);
            tv_device_name_1 = itemView.findViewById(R.id.tv_device_name_1);
            iv_model = itemView.findViewById(R.id.iv_model);
            recycler_device = itemView.findViewById(R.id.recycler_device);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_device_name_2 = itemView.findViewById(R.id.tv_device_name_2);
            tv_linked = itemView.findViewById(R.id.tv_linked);
            // Returning true consumes every touch on the nested grid, so its cells never get their
            // own clicks and the grid acts as one tap target. Each ACTION_UP reports the card's
            // position together with the shared waterData.
            recycler_device.setOnTouchListener((v, event) -> {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onItemClick(getBindingAdapterPosition(), waterData);
                        }
                        break;
                }
                return true;
            });
        }
    }

    /**
     * Read when the finger lifts, so it can be set after the cards are created.
     */
    public OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, GreenHouseWdJsonBean.DevicesDTO dto);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
