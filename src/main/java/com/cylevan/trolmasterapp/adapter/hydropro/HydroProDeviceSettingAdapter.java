/*
 * Lists device settings as rows showing a "D"-prefixed position, a name, an optional line marker
 * and an icon chosen from the device type code. setList sorts the given list in place by the
 * bean's natural order before storing it, so row positions follow that order. A row tap hands the
 * listener the whole stored list and the tapped position, and the receiver reads the bean from the
 * list.
 */
package com.cylevan.trolmasterapp.adapter.hydropro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProDeviceSettingJsonBean;

import java.util.ArrayList;
import java.util.Collections;

//设备设置列表的adapter
public class HydroProDeviceSettingAdapter extends RecyclerView.Adapter<HydroProDeviceSettingAdapter.HydroProDeviceSettingViewHolder> {

    private final Context context;
    private ArrayList<HydroProDeviceSettingJsonBean> list;

    public HydroProDeviceSettingAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HydroProDeviceSettingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recyler_hydro_pro_device_setting_item, parent, false);
        return new HydroProDeviceSettingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HydroProDeviceSettingViewHolder holder, int position) {
        holder.tv_number.setText("D" + list.get(position).getDevicePos());
        // Visibility is restored here because a recycled holder may have been bound to a type
        // "255" row, which hides the number.
        holder.tv_number.setVisibility(View.VISIBLE);
        holder.tv_name.setText(list.get(position).getDeviceName());
        // Only the exact string "1" shows the marker; null and any other value hide it.
        if ("1".equals(list.get(position).getDeviceTickOn())) {
            holder.iv_line.setVisibility(View.VISIBLE);
        } else {
            holder.iv_line.setVisibility(View.GONE);
        }
        // type must be non-null, since a switch on a String calls hashCode on it. Each case sets
        // the icon and returns, which ends the bind. Codes with no case take the default icon; for
        // example, "5" gets the temp icon.
        String type = list.get(position).getDeviceType();
        switch (type) {
            case "6":
            case "7":
            case "10":
            case "27":
            case "28":
            case "32":
            case "53":
            case "58":
                holder.iv_image.setImageResource(R.mipmap.pro_device_humid_icon);
                return;
            case "23":
                holder.iv_image.setImageResource(R.mipmap.aqua_x_pro_emergency_stop);
                return;
            case "37":
                holder.iv_image.setImageResource(R.mipmap.pro_device_lift_icon);
                return;
            case "40":
            case "41":
                holder.iv_image.setImageResource(R.mipmap.fans_override_icon);
                return;
            case "255":
                // INVISIBLE keeps the number's space in the row, unlike GONE, so the name does not
                // shift. This type shares the icon used for 40 and 41.
                holder.tv_number.setVisibility(View.INVISIBLE);
                holder.iv_image.setImageResource(R.mipmap.fans_override_icon);
                return;
            default:
                holder.iv_image.setImageResource(R.mipmap.pro_device_temp_icon);
                return;
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    //传递参数
    public void setList(ArrayList<HydroProDeviceSettingJsonBean> list) {
        // Sorts the caller's list object itself, so the caller sees the new order too. The list
        // must not be null here.
        Collections.sort(list);
        this.list = list;
        notifyDataSetChanged();
    }

    class HydroProDeviceSettingViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iv_image;//设备图片
        private final TextView tv_number;//设备编号
        private final TextView tv_name;//设备名称
        private final ImageView iv_line;

        public HydroProDeviceSettingViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_image = itemView.findViewById(R.id.iv_image);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_line = itemView.findViewById(R.id.iv_line);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the stored list so that the position indexes it directly.
                    mOnItemClickListener.onItemClick(list, getBindingAdapterPosition());
                }
            });
        }
    }

    private OnItemClickListener mOnItemClickListener;

    //点击每个选项的监听接口
    public interface OnItemClickListener {
        void onItemClick(ArrayList<HydroProDeviceSettingJsonBean> list, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
