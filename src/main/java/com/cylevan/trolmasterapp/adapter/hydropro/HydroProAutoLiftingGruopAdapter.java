/*
 * Lists devices with a check box each, so the user can pick the device group for an auto-lifting
 * schedule. The selection is kept on the beans themselves: a checked row sets the bean's smoke
 * field to "-1" and an unchecked row sets it to null. Both binding and getGruop read that field
 * back. setSelectAll writes the same value to every bean and rebinds. getGruop turns the checked
 * beans into a space-separated position string, or "LRC-1" when none is checked, which is the
 * group format the lifting list adapter splits on spaces.
 */
package com.cylevan.trolmasterapp.adapter.hydropro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProDeviceSettingJsonBean;

import java.util.ArrayList;

public class HydroProAutoLiftingGruopAdapter extends RecyclerView.Adapter<HydroProAutoLiftingGruopAdapter.HydroProSmokeAlarmViewHolder> {

    private final Context context;

    /**
     * Held by reference, so check-box changes land in the caller's beans.
     */
    private ArrayList<HydroProDeviceSettingJsonBean> list;


    public HydroProAutoLiftingGruopAdapter(Context context) {
        this.context = context;
    }


    @NonNull
    @Override
    public HydroProSmokeAlarmViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =  LayoutInflater.from(context).inflate(R.layout.recycler_hydro_pro_somke_alarm,parent,false);
        return new HydroProSmokeAlarmViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HydroProSmokeAlarmViewHolder holder, int position) {

        //根据JSON数据为其设定图标
        holder.tv_title.setText("Device " + list.get(position).getDevicePos());//设置标题
        // The name is made visible again on each bind, because type "255" hides it and holders are
        // recycled.
        holder.tv_name.setText(list.get(position).getDeviceName());
        holder.tv_name.setVisibility(View.VISIBLE);

        // Types "6", "7", "10", "23", "27", "28" and "32" share one icon, "37" has its own, and
        // "40", "41" and "255" share another. Any other type gets the default icon.
        switch (list.get(position).getDeviceType()){
            case "6":
                holder.iv_icon.setImageResource(R.mipmap.pro_device_humid_icon);
                break;
            case "7":
                holder.iv_icon.setImageResource(R.mipmap.pro_device_humid_icon);
                break;
            case "10":
                holder.iv_icon.setImageResource(R.mipmap.pro_device_humid_icon);
                break;
            case "23":
                holder.iv_icon.setImageResource(R.mipmap.pro_device_humid_icon);
                break;
            case "27":
                holder.iv_icon.setImageResource(R.mipmap.pro_device_humid_icon);
                break;
            case "28":
                holder.iv_icon.setImageResource(R.mipmap.pro_device_humid_icon);
                break;
            case "32":
                holder.iv_icon.setImageResource(R.mipmap.pro_device_humid_icon);
                break;
            case "37":
                holder.iv_icon.setImageResource(R.mipmap.pro_device_lift_icon);
                break;
            case "40":
                holder.iv_icon.setImageResource(R.mipmap.fans_override_icon);
                break;
            case "41":
                holder.iv_icon.setImageResource(R.mipmap.fans_override_icon);
                break;
            case "255":
                holder.iv_icon.setImageResource(R.mipmap.fans_override_icon);
                // For type "255" the title shows the name instead of the position, and the
                // separate name line is hidden.
                holder.tv_title.setText(list.get(position).getDeviceName());//设置标题
                holder.tv_name.setVisibility(View.INVISIBLE);
                break;
            default:
                holder.iv_icon.setImageResource(R.mipmap.pro_device_temp_icon);
                break;
        }

        // The bean's smoke value decides. setSelectAll writes it to every bean, so a row changed
        // after a select-all keeps its own state when it is bound again.
        if (list.get(position).getSmoke() != null) {
            holder.cb_select.setChecked(true);
        }
        else {
            holder.cb_select.setChecked(false);
        }

    }

    @Override
    public int getItemCount() {
        // Zero until setData supplies a list.
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    class HydroProSmokeAlarmViewHolder extends RecyclerView.ViewHolder
    {
        private final ImageView iv_icon;
        private final TextView tv_title;
        private final TextView tv_name;
        private final CheckBox cb_select;

        public HydroProSmokeAlarmViewHolder(View view) {
            super(view);
            iv_icon = view.findViewById(R.id.iv_icon);
            tv_title = view.findViewById(R.id.tv_title);
            tv_name = view.findViewById(R.id.tv_name);
            cb_select = view.findViewById(R.id.cb_select);

            cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Skips changes on a holder that is no longer bound to a row.
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    // "-1" marks a bean as selected and null as unselected, matching the null test
                    // used in binding and in getGruop.
                    list.get(getBindingAdapterPosition()).setSmoke(isChecked ? "-1" : null);
                }
            });
        }
    }

    public void setData(ArrayList<HydroProDeviceSettingJsonBean> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    public interface OnCheckClickListener {
        void onCheckClick(String gruop);
    }

    public OnCheckClickListener mOnCheckClickListener;

    public void setSelectAll (boolean isSelectAll) {
        // With no list yet, only the rebind runs.
        if (list != null) {
            for (HydroProDeviceSettingJsonBean item : list) {
                item.setSmoke(isSelectAll ? "-1" : null);
            }
        }
        this.notifyDataSetChanged();
    }

    public String getGruop() {
        String gruop = "";

        // Walks the list in order, so positions come out in list order; checked beans at positions
        // 3 and 7 give "3 7".
        for (HydroProDeviceSettingJsonBean item : list) {
            if (item.getSmoke() != null) {
                if (gruop.equals("")) {
                    gruop += item.getDevicePos();
                }
                else {
                    gruop += " " + item.getDevicePos();
                }
            }
        }

        // With nothing checked it returns "LRC-1", the value the lifting adapter treats as having
        // no device group.
        if (gruop.equals("")) {
            return "LRC-1";
        }
        return gruop;
    }

    public void setOnCheckClickListener(OnCheckClickListener mOnCheckClickListener) {
        this.mOnCheckClickListener = mOnCheckClickListener;
    }
}
