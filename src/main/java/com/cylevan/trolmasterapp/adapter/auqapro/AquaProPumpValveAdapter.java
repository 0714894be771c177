/*
 * Shows pump or valve groups as rows, each row holding a nested grid of device icons. setData
 * supplies the shared lists and the pump/valve flag, and onBindViewHolder reads the row at its
 * position from pumpValveRoomList, using that row's first bean for both titles and the photo. Each
 * bind hands every shared list, the row position and the controller version to a fresh
 * AquaProPumpValveItemAdapter, which fills that row's grid. The edit button reports the row's
 * first bean through OnItemClickListener. No rows appear until setData has supplied
 * pumpValveRoomList, since getItemCount stays 0 while it is null.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

import android.content.Context;
import android.view.LayoutInflater;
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
public class AquaProPumpValveAdapter extends RecyclerView.Adapter<AquaProPumpValveAdapter.AquaPlusPumpValveViewHolder> {

    private final Context context;
    private boolean isPump = true; //用于标记当前选择的是pump，还是Valve
    private String mac; //泵或阀的物理body
    private ArrayList<String> medium; //泵或阀对应的原材
    private ArrayList<String> mediumIdx; //泵或阀对应的原材
    private ArrayList<String> listMoist; //泵或阀对应的湿度
    private ArrayList<String> listFlowName; // 流量名字
    private ArrayList<String> listFlowNameIdex; // 流量名字Idex
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpValveRoomList; //存放泵阀数据的list,大list代表一行，小list代表图标
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList;
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList;
    /**
     * Set only by setControllerVersion and handed to each row's item adapter at bind time.
     */
    private String version;
    /**
     * Starts as "0" and is replaced on every setData call, then passed unchanged to the item
     * adapters.
     */
    private String tickLMin = "0";

    public AquaProPumpValveAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AquaPlusPumpValveViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_aqua_plus_pump_valve, parent, false);
        return new AquaPlusPumpValveViewHolder(view);
    }

    /**
     * A new item adapter is built on every bind, so each row's grid is rebuilt from the shared
     * lists plus the row position.
     */
    @Override
    public void onBindViewHolder(@NonNull AquaPlusPumpValveViewHolder holder, int position) {
        AquaProPumpValveItemAdapter aquaProPumpValveItemAdapter = new AquaProPumpValveItemAdapter(context);
        // More than six beans gives a six-column grid, otherwise three: a row of 8 beans lays out
        // as 6 then 2, while a row of exactly 6 stays at 3 columns and shows as two rows of 3.
        SpaceItemDecoration spaceItemDecoration = null;
        //设置RecyclerView
        if (pumpValveRoomList.get(position).size() > 6) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 6);
            holder.recycler_device.setLayoutManager(gridLayoutManager);
            spaceItemDecoration = new SpaceItemDecoration(6, 18, false, true);
        } else {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
            holder.recycler_device.setLayoutManager(gridLayoutManager);
            spaceItemDecoration = new SpaceItemDecoration(3, 18, false, true);
        }
        // Any decoration from an earlier bind is removed first, so rebinding a recycled holder
        // never stacks spacing and the spacing always matches this bind's column count.
        while (holder.recycler_device.getItemDecorationCount() > 0) {
            holder.recycler_device.removeItemDecorationAt(0);
        }
        holder.recycler_device.addItemDecoration(spaceItemDecoration);
        // The inner grid does not take part in nested scrolling with the outer list.
        holder.recycler_device.setNestedScrollingEnabled(false);
        holder.recycler_device.setAdapter(aquaProPumpValveItemAdapter);

        //设置数据
        if (isPump) {
            //pump
            holder.iv_model.setImageDrawable(context.getDrawable(R.mipmap.aqua_pump_setting_icon));
            // Both title views show the first bean's title, so every row must hold at least one
            // bean or get(0) throws.
            holder.tv_device_name_1.setText(pumpValveRoomList.get(position).get(0).getTitle());
            holder.tv_device_name_2.setText(pumpValveRoomList.get(position).get(0).getTitle());
            // The item adapter gets the row position along with all the shared lists, so it can
            // find this row's beans in pumpValveRoomList itself.
            aquaProPumpValveItemAdapter.setData(isPump, mac, position, pumpValveRoomList, pumpList, valveList, medium, mediumIdx, listMoist, listFlowName, listFlowNameIdex, tickLMin, version);
        } else {
            //valve
            holder.iv_model.setImageDrawable(context.getDrawable(R.mipmap.aqua_valve_setting_icon));
            holder.tv_device_name_1.setText(pumpValveRoomList.get(position).get(0).getTitle());
            holder.tv_device_name_2.setText(pumpValveRoomList.get(position).get(0).getTitle());
            // Valve rows read pumpValveRoomList just as pump rows do; only the model icon differs
            // between the branches.
            aquaProPumpValveItemAdapter.setData(isPump, mac, position, pumpValveRoomList, pumpList, valveList, medium, mediumIdx, listMoist, listFlowName, listFlowNameIdex, tickLMin, version);
        }
        // Starting from an empty string means a null getForm() still reaches the switch's default
        // case; switching on a null String would throw NullPointerException.
        String form = "";
        if (isPump) {  //泵
            if (pumpValveRoomList.get(position).get(0).getForm() != null) {
                form = pumpValveRoomList.get(position).get(0).getForm();
            }
        } else {  //valve
            if (pumpValveRoomList.get(position).get(0).getForm() != null) {
                form = pumpValveRoomList.get(position).get(0).getForm();
            }
        }
        //特殊泵与阀图片设置
        switch (form) {
            // Only forms "9", "8", "38" and "23" get their own photo; every other value, including
            // the empty default, shows the standard photo.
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
        // Zero until setData has supplied a list.
        return pumpValveRoomList != null ? pumpValveRoomList.size() : 0;
    }


    /**
     * 设置数据字典集
     *
     * @param isPump           是否是Pump为true
     * @param medium           泵或阀对应的原材
     * @param pumpValveRoomList 泵阀设备对象list集合
     * @param pumpList         泵设备对象list集合
     * @param valveList        阀设备对象list集合
     */
    public void setData(boolean isPump, String mac, ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpValveRoomList, ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList, ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList, ArrayList<String> medium, ArrayList<String> mediumIdx, ArrayList<String> listMoist, ArrayList<String> listFlowName, ArrayList<String> listFlowNameIdex, String tickLMin) {
        // Keeps the caller's list references and redraws every row; version is not part of this
        // call and keeps whatever setControllerVersion last set.
        this.isPump = isPump;
        this.medium = medium;
        this.mediumIdx = mediumIdx;
        this.pumpValveRoomList = pumpValveRoomList;
        this.valveList = valveList;
        this.pumpList = pumpList;
        this.listMoist = listMoist;
        this.listFlowName = listFlowName;
        this.listFlowNameIdex = listFlowNameIdex;
        this.mac = mac;
        this.tickLMin = tickLMin;
        notifyDataSetChanged();
    }

    /**
     * 设置泵数据
     *
     * @param pumpList 泵设备对象list集合
     */
    public void setPumpList(ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList) {
        // Only pumpList changes; rows are still read from pumpValveRoomList, and the new list
        // reaches the item adapters as rows rebind.
        this.pumpList = pumpList;
        notifyDataSetChanged();
    }

    /**
     * 设置控制器版本
     *
     * @param version 控制器版本
     */
    public void setControllerVersion(String version) {
        // No notify here, so rows already bound keep the previous version until they are bound
        // again.
        this.version = version;
    }

    class AquaPlusPumpValveViewHolder extends ViewHolder {

        private final TextView tv_device_name_1;
        private final ImageView iv_model;
        private final RecyclerView recycler_device;
        private final ImageView iv_photo;
        private final TextView tv_device_name_2;
        private final ImageButton ib_edit;

        public AquaPlusPumpValveViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_device_name_1 = itemView.findViewById(R.id.tv_device_name_1);
            iv_model = itemView.findViewById(R.id.iv_model);
            recycler_device = itemView.findViewById(R.id.recycler_device);
            iv_photo = itemView.findViewById(R.id.iv_photo);
            tv_device_name_2 = itemView.findViewById(R.id.tv_device_name_2);
            ib_edit = itemView.findViewById(R.id.ib_edit);
            recycler_device.setOnTouchListener((v, event) -> {
                //阻止父布局拦截触摸事件
                v.getParent().requestDisallowInterceptTouchEvent(true);
                // Returning false leaves the event to the grid, so its items still receive their
                // own touches.
                return false;
            });
            ib_edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than captured at bind, so it
                    // follows row moves; NO_POSITION is skipped for a holder that is no longer
                    // bound, such as during removal.
                    int pos = getBindingAdapterPosition();
                    if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        // Sends the row's first bean together with the adapter's current isPump
                        // flag.
                        mOnItemClickListener.onItemClick(isPump,pumpValveRoomList.get(pos).get(0));
                    }
                }
            });
        }
    }

    /**
     * While null, edit clicks are ignored.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        public void onItemClick(boolean isPump, AquaProPumpValveJsonBean wdBean);
    }
}
