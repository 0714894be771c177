/*
 * Shows a list of timed entries as rows, each a space-separated string holding a start time, an
 * hh:mm:ss duration and an on/off flag, with a start label, three duration fields, a switch and a
 * delete button. setData supplies the strings and changeShowDelImage toggles the delete button on
 * every row, and both rebind the whole list. Row taps and delete taps go to one item-click
 * listener, which tells them apart by the view passed in. User switch changes go to a separate
 * listener with the new state and position. The isBinding flag is shared by all rows so that
 * bind-time setChecked calls stay silent.
 */
package com.cylevan.trolmasterapp.adapter.hydropro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;

//自动程序界面的adapter
public class HydroProDeviceAdapter extends RecyclerView.Adapter<HydroProDeviceAdapter.HydroProDeviceViewHolder> {

    /**
     * Each entry is split on single spaces: token 0 is shown as the start, token 1 as the duration
     * and token 2 as the switch flag. For example, "06:00 00:30:00 1" shows 06:00, then 00 h 30 m
     * 00 s, and a checked switch.
     */
    private String[] data;

    private boolean isShow = false;//是否显示删除图标
    /**
     * Set only for the span of the setChecked call in onBindViewHolder, so the switch listener can
     * tell bind-time changes from user changes. It is shared by all rows, which works because
     * RecyclerView binds rows one at a time on the main thread.
     */
    private boolean isBinding = false;

    private Context context;

    public HydroProDeviceAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HydroProDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_hydro_pro_device_item, parent, false);
        return new HydroProDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final HydroProDeviceViewHolder holder, final int position) {
        String onoff = data[position];
        String on = onoff.split(" ")[0];
        String[] FORMAT = onoff.split(" ");

        holder.tv_on_at.setText(on);
        //设置持续时间
        if (FORMAT.length > 1) {
            // The duration token must hold at least three colon-separated parts. An entry with no
            // duration token skips this block.
            String[] time = FORMAT[1].split(":");
            holder.tv_duration_h.setText(time[0]);
            holder.tv_duration_m.setText(time[1]);
            holder.tv_duration_s.setText(time[2]);
        }

        //设置开关的勾选状态
        String offon = FORMAT.length > 2 ? FORMAT[2] : "0";
        // Only the exact flag "1" checks the switch; any other value, or none, leaves it unchecked.
        isBinding = true;
        if (offon.equals("1")) {
            holder.switch_on_off.setChecked(true);
        } else
            holder.switch_on_off.setChecked(false);
        isBinding = false;

        // Every bind sets the delete button's visibility from isShow, so a change made through
        // changeShowDelImage reaches all rows after its full rebind.
        if (isShow) {
            holder.ib_del.setVisibility(View.VISIBLE);
        } else {
            holder.ib_del.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null array, before setData is called, counts as an empty list.
        return data == null ? 0 : data.length;
    }

    /**
     * Listeners are attached once per holder and read the position at event time with
     * getBindingAdapterPosition, so a recycled holder reports the entry it currently shows.
     */
    class HydroProDeviceViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout ll_program_item;//每个item视图
        private final ImageButton ib_del;//删除按钮
        private final TextView tv_on_at;//开启时间
        private final TextView tv_duration_h;//持续时间
        private final TextView tv_duration_m;
        private final TextView tv_duration_s;
        private final SwitchCompat switch_on_off;//开关

        public HydroProDeviceViewHolder(@NonNull View itemView) {
            super(itemView);

            ll_program_item = itemView.findViewById(R.id.ll_program_item);
            ib_del = itemView.findViewById(R.id.ib_del);
            tv_on_at = itemView.findViewById(R.id.tv_on_at);
            tv_duration_h = itemView.findViewById(R.id.tv_duration_h);
            tv_duration_m = itemView.findViewById(R.id.tv_duration_m);
            tv_duration_s = itemView.findViewById(R.id.tv_duration_s);
            switch_on_off = itemView.findViewById(R.id.switch_on_off);

            ll_program_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The clicked view is passed along so the receiver can tell a row tap from a
                    // delete tap at the same position.
                    mOnItemClickListener.onItemClick(view,getBindingAdapterPosition());
                }
            });

            ib_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(view,getBindingAdapterPosition());
                }
            });

            switch_on_off.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Binding also calls setChecked, which fires this callback whenever a reused
                    // switch changes state; changes made while binding are not reported.
                    if (isBinding) {
                        return;
                    }
                    mOnSwitchCheckClickListener.onSwitchCheckClick(isChecked,getBindingAdapterPosition());
                }
            });
        }
    }

    //设置数据源
    public void setData(String[] data) {
        // Keeps the caller's array reference, and every row is then rebound.
        this.data = data;
        notifyDataSetChanged();
    }

    //改变图标是否显示
    public void changeShowDelImage(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    /**
     * Must be set before any row or delete tap, since both click handlers call it directly.
     */
    public OnItemClickListener mOnItemClickListener;

    //点击每个选项的监听接口
    public interface OnItemClickListener {
        //通过点击位置判断是哪个控件被点击
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public OnSwitchCheckClickListener mOnSwitchCheckClickListener;

    //switch选中监听接口
    public interface OnSwitchCheckClickListener {
        //通过点击位置判断是哪个控件被点击
        void onSwitchCheckClick(boolean isCheck, int position);
    }

    public void setOnSwitchCheckClickListener(OnSwitchCheckClickListener mOnSwitchCheckClickListener) {
        this.mOnSwitchCheckClickListener = mOnSwitchCheckClickListener;
    }
}
