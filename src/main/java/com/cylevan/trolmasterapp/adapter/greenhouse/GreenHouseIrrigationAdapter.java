/*
 * Builds the irrigation section: each outer row is a group of devices holding its own grid, which
 * is filled by a new GreenHouseIrrigationItemAdapter on every bind. setData stores the groups
 * along with the flow unit and the demo, connect and control flags, which this adapter only passes
 * on to each inner adapter. A row's title comes from the first device's position plus the setting
 * string, and its photo comes from that device's type. Every group must hold at least one device,
 * since the first one is read without a size check.
 */
package com.cylevan.trolmasterapp.adapter.greenhouse;

import android.annotation.SuppressLint;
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
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;

public class GreenHouseIrrigationAdapter extends RecyclerView.Adapter<GreenHouseIrrigationAdapter.GreenHouseIrrigationViewHolder> {

    private final Context context;
    private ArrayList<ArrayList<GreenHouseListJsonBean.DevicesDTO>> irrigationDataList;
    private String flowUnit;
    private boolean isDemo;
    private boolean isConnect;
    private boolean isControl;

    public GreenHouseIrrigationAdapter(Context context) {
        this.context = context;

    }

    @NonNull
    @Override
    public GreenHouseIrrigationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_green_house_irrigation, parent, false);
        return new GreenHouseIrrigationViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull GreenHouseIrrigationViewHolder holder, int position) {

        ArrayList<GreenHouseListJsonBean.DevicesDTO> devicesDTOS = irrigationDataList.get(position);
        holder.tv_device_name_1.setText(ToolUtils.convertNumberToUpperCaseLetter(devicesDTOS.get(0).getPosition()) + " " + context.getString(R.string.setting));
        holder.tv_device_name_2.setText(ToolUtils.convertNumberToUpperCaseLetter(devicesDTOS.get(0).getPosition()) + " " + context.getString(R.string.setting));

        String device_type;
        GreenHouseIrrigationItemAdapter greenHouseIrrigationItemAdapter = new GreenHouseIrrigationItemAdapter(context);
        SpaceItemDecoration spaceItemDecoration;
        // The column count follows group size: seven or more devices get six columns, and six or
        // fewer get three. For example, four devices lay out as two rows of three, and eight as
        // one full row of six plus two.
        if (devicesDTOS.size() > 6) {
            GridLayoutManager layout = new GridLayoutManager(context, 6);
            holder.recycler_device.setLayoutManager(layout);
            spaceItemDecoration = new SpaceItemDecoration(6, 18, false, true); // 计算间隔
        } else {
            GridLayoutManager layout = new GridLayoutManager(context, 3);
            holder.recycler_device.setLayoutManager(layout);
            spaceItemDecoration = new SpaceItemDecoration(3, 18, false, true); // 计算间隔
        }
        // Decorations stack when added more than once, so any earlier one is removed before this
        // row's is added. The spacing then matches this row's column count.
        while (holder.recycler_device.getItemDecorationCount() > 0) {
            holder.recycler_device.removeItemDecorationAt(0);
        }
        holder.recycler_device.addItemDecoration(spaceItemDecoration);
        // Nested scrolling is turned off so the inner grid does not scroll on its own inside the
        // outer list.
        holder.recycler_device.setNestedScrollingEnabled(false);
        // A fresh inner adapter on each bind means the grid shows only this group; its data and
        // flags are set just after it is attached.
        holder.recycler_device.setAdapter(greenHouseIrrigationItemAdapter);
        holder.iv_model.setImageDrawable(context.getDrawable(R.mipmap.aqua_pump_setting_icon));
        greenHouseIrrigationItemAdapter.setData(devicesDTOS, flowUnit, isDemo, isConnect, isControl);
        // A null device type becomes the empty string so the switch below does not throw; the
        // empty string matches no case.
        if (devicesDTOS.get(0).getDevice_type() != null) {
            device_type = devicesDTOS.get(0).getDevice_type();
        } else {
            device_type = "";
        }
        // Types "9", "8" and "38" each have their own photo, and "4" and "17" share one; any other
        // type leaves iv_photo as it was.
        switch (device_type) {
            case "9":
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_e_setting);
                break;

            case "8":
                holder.iv_photo.setImageResource(R.mipmap.aqua_x_pro_e_setting2);
                break;

            case "4":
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
        return irrigationDataList == null ? 0 : irrigationDataList.size();
    }

    public void setData(ArrayList<ArrayList<GreenHouseListJsonBean.DevicesDTO>> irrigationDataList, String flowUnit, boolean isDemo, boolean isConnect, boolean isControl) {
        this.irrigationDataList = irrigationDataList;
        this.flowUnit = flowUnit;
        this.isDemo = isDemo;
        this.isConnect = isConnect;
        this.isControl = isControl;
        notifyDataSetChanged();
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView reuses a holder
     * only for the same position and never shares one between groups.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    class GreenHouseIrrigationViewHolder extends ViewHolder {

        private final TextView tv_device_name_1;
        private final ImageView iv_model;
        private final RecyclerView recycler_device;
        private final ImageView iv_photo;
        private final TextView tv_device_name_2;

        public GreenHouseIrrigationViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_device_name_1 = itemView.findViewById(R.id.tv_device_name_1);
            iv_model = itemView.findViewById(R.id.iv_model);
            recycler_device = itemView.findViewById(R.id.recycler_device);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_device_name_2 = itemView.findViewById(R.id.tv_device_name_2);
            // Returning false after the request lets the inner grid still handle the touch
            // normally.
            recycler_device.setOnTouchListener((view, motionEvent) -> {
                view.getParent().requestDisallowInterceptTouchEvent(true);//通知父控件不要劫持事件
                return false;
            });
        }
    }

}
