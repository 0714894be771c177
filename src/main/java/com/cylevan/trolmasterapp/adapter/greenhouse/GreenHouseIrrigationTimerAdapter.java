/*
 * Lists the scheduled timer entries of one irrigation device. Each row shows the entry's on time,
 * a run time split into minutes and seconds, and an enable switch. setData replaces the list and
 * redraws all rows; without it there are no rows. A tap anywhere on the row and a user change of
 * the switch go to the listener with the full list and the row's position at tap time. The adapter
 * itself leaves the entries unchanged.
 */
package com.cylevan.trolmasterapp.adapter.greenhouse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;

import java.util.List;

public class GreenHouseIrrigationTimerAdapter extends RecyclerView.Adapter<GreenHouseIrrigationTimerAdapter.GreenHouseDeviceMotorTimerViewHolder>{
    private final Context context;
    private List<GreenHouseListJsonBean.DevicesDTO.ScheduleTimerDTO> scheduleTimer;
    public OnItemClickListener mOnItemClickListener;

    public GreenHouseIrrigationTimerAdapter(Context context) {
        this.context = context;
    }
    @NonNull
    @Override
    public GreenHouseDeviceMotorTimerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_green_house_irrigation_timer, parent, false);
        return new GreenHouseDeviceMotorTimerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GreenHouseDeviceMotorTimerViewHolder holder, int position) {
        holder.tv_on_at.setText(scheduleTimer.get(position).getOn());
        // The time string splits on ":" into minutes then seconds, so "10:05" shows 10 and 05.
        String[] onSplit = scheduleTimer.get(position).getTime().split(":");
        holder.tv_min.setText(onSplit[0]);
        holder.tv_sec.setText(onSplit[1]);
        // The switch is on only for an enable value of exactly "1".
        holder.switch_time.setChecked(scheduleTimer.get(position).getEnable().equals("1")?true:false);
    }

    @Override
    public int getItemCount() {
        if (scheduleTimer==null){
            return 0;
        }
        return scheduleTimer.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setData(List<GreenHouseListJsonBean.DevicesDTO.ScheduleTimerDTO> scheduleTimer) {
        this.scheduleTimer = scheduleTimer;
        notifyDataSetChanged();
    }

    class GreenHouseDeviceMotorTimerViewHolder extends RecyclerView.ViewHolder{

        private final TextView tv_on_at;
        private final TextView tv_min;
        private final TextView tv_sec;
        private final SwitchCompat switch_time;

        public GreenHouseDeviceMotorTimerViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_on_at = itemView.findViewById(R.id.tv_on_at);
            tv_min = itemView.findViewById(R.id.tv_min);
            tv_sec = itemView.findViewById(R.id.tv_sec);
            switch_time = itemView.findViewById(R.id.switch_time);

            // The whole row is clickable here. Taps on the switch go to the switch's own listener,
            // and any other tap on the row reports onItemClick.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(null != mOnItemClickListener){
                        mOnItemClickListener.onItemClick(scheduleTimer,getBindingAdapterPosition());
                    }
                }
            });

            switch_time.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Calling setChecked during binding also triggers this listener. Checking
                    // isPressed limits callbacks to changes made by the user's touch.
                    if (switch_time.isPressed()) {
                        if (null != mOnItemClickListener)
                            mOnItemClickListener.onButtonClick(scheduleTimer, isChecked, getBindingAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Both callbacks receive the adapter's own scheduleTimer list, so an edited entry shows once
     * the adapter is notified.
     */
    public interface OnItemClickListener{
        void onItemClick(List<GreenHouseListJsonBean.DevicesDTO.ScheduleTimerDTO> scheduleTimer, int position);
        void onButtonClick(List<GreenHouseListJsonBean.DevicesDTO.ScheduleTimerDTO> list, boolean isCheck, int position);
    }
}
