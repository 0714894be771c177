/*
 * Shows a greenhouse motor's position schedules as rows, each with its on time, its switch id and
 * a switch for whether the entry is enabled. setData swaps in a new list and redraws every row;
 * until it is called the list is null and getItemCount reports zero. Taps on a row or on its id
 * text, and toggles the user makes on the switch, go to the one listener given to
 * setOnItemClickListener. That listener receives the list or the row position so it can act on
 * that entry.
 */
package com.cylevan.trolmasterapp.adapter.greenhouse;

import android.annotation.SuppressLint;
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

public class GreenHouseDeviceMotorPositionScheduleAdapter extends RecyclerView.Adapter<GreenHouseDeviceMotorPositionScheduleAdapter.GreenHouseDeviceMotorTimerViewHolder> {

    private final Context context;
    /**
     * Held by reference, not copied, so the caller's list and the rows shown are the same object;
     * later changes to it appear only after setData or another notify call.
     */
    private List<GreenHouseListJsonBean.DevicesDTO.SchedulePositionDTO> scheduleTimer;
    public OnItemClickListener mOnItemClickListener;

    public GreenHouseDeviceMotorPositionScheduleAdapter(Context context) {
        this.context = context;

    }

    @NonNull
    @Override
    public GreenHouseDeviceMotorTimerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_green_house_device_motor_position_schedule, parent, false);
        return new GreenHouseDeviceMotorTimerViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull GreenHouseDeviceMotorTimerViewHolder holder, int position) {
        holder.tv_on_at.setText(scheduleTimer.get(position).getOn());
        holder.tv_id.setText(scheduleTimer.get(position).getSwitch_id());
        // Only the exact string "1" checks the switch; any other value leaves it off.
        holder.switch_schedule.setChecked(scheduleTimer.get(position).getEnable().equals("1"));
    }

    @Override
    public int getItemCount() {
        return scheduleTimer == null ? 0 : scheduleTimer.size();
    }

    public void setData(List<GreenHouseListJsonBean.DevicesDTO.SchedulePositionDTO> scheduleTimer) {
        this.scheduleTimer = scheduleTimer;
        notifyDataSetChanged();
    }

    class GreenHouseDeviceMotorTimerViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_on_at;
        private final TextView tv_id;
        private final SwitchCompat switch_schedule;

        public GreenHouseDeviceMotorTimerViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_on_at = itemView.findViewById(R.id.tv_on_at);
            tv_id = itemView.findViewById(R.id.tv_id);
            switch_schedule = itemView.findViewById(R.id.switch_schedule);

            // Row taps and id taps make the same call, with the tapped view as the first argument
            // so the listener can tell them apart.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onTextViewClick(view, scheduleTimer, getBindingAdapterPosition());
                    }
                }
            });
            tv_id.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onTextViewClick(view, scheduleTimer, getBindingAdapterPosition());
                    }
                }
            });
            switch_schedule.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // isPressed filters out changes made in code, such as setChecked during
                    // binding, so only a user's own toggle reports the new state.
                    if (switch_schedule.isPressed() && mOnItemClickListener != null) {
                        // The position can be RecyclerView.NO_POSITION if the row is no longer
                        // bound, so the listener must check it before indexing.
                        mOnItemClickListener.onSwitchCompatClick(isChecked, getBindingAdapterPosition());
                    }
                }
            });

        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onTextViewClick(View view, List<GreenHouseListJsonBean.DevicesDTO.SchedulePositionDTO> scheduleTimerOutputDTOS, int position);

        void onSwitchCompatClick(boolean isChecked, int adapterPosition);
    }
}
