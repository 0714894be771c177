/*
 * Lists a greenhouse motor's timer schedules, one row per entry showing the on time, the duration
 * split into minutes and seconds, and a mode button labeled Stop, Open or Close. setData swaps in
 * the list by reference and redraws all rows; before that getItemCount is zero. A row tap and a
 * mode-button tap go to separate methods on the listener set through setOnItemClickListener. Each
 * method is given the current list and the row's position.
 */
package com.cylevan.trolmasterapp.adapter.greenhouse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseDeviceMotorJsonBean;

import java.util.List;

public class GreenHouseDeviceMotorTimerAdapter extends RecyclerView.Adapter<GreenHouseDeviceMotorTimerAdapter.GreenHouseDeviceMotorTimerViewHolder> {

    private final Context context;
    private List<GreenHouseDeviceMotorJsonBean.ScheduleTimerDTO> scheduleTimer;
    public OnItemClickListener mOnItemClickListener;

    public GreenHouseDeviceMotorTimerAdapter(Context context) {
        this.context = context;

    }

    @NonNull
    @Override
    public GreenHouseDeviceMotorTimerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_green_house_device_motor_timer, parent, false);
        return new GreenHouseDeviceMotorTimerViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull GreenHouseDeviceMotorTimerViewHolder holder, int position) {
        holder.tv_on_at.setText(scheduleTimer.get(position).getOn());
        // getTime must hold a colon: the part before it fills the minutes and the part after it
        // fills the seconds, so "05:30" shows 05 and 30. Text after a second colon is not shown,
        // and a value with no colon makes index 1 throw ArrayIndexOutOfBoundsException.
        holder.tv_min.setText(scheduleTimer.get(position).getTime().split(":")[0]);
        holder.tv_sec.setText(scheduleTimer.get(position).getTime().split(":")[1]);
        // Mode codes map "0" to Stop, "1" to Open and "2" to Close; any other code sets no text on
        // the button, and a null mode throws, as switching on a null String does.
        switch (scheduleTimer.get(position).getMode()) {
            case "0":
                holder.btn_mode.setText("Stop");
                break;
            case "1":
                holder.btn_mode.setText("Open");
                break;
            case "2":
                holder.btn_mode.setText("Close");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return scheduleTimer == null ? 0 : scheduleTimer.size();
    }

    public void setData(List<GreenHouseDeviceMotorJsonBean.ScheduleTimerDTO> scheduleTimer) {
        this.scheduleTimer = scheduleTimer;
        notifyDataSetChanged();
    }

    class GreenHouseDeviceMotorTimerViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_on_at;
        private final TextView tv_min;
        private final TextView tv_sec;
        private final Button btn_mode;

        public GreenHouseDeviceMotorTimerViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_on_at = itemView.findViewById(R.id.tv_on_at);
            tv_min = itemView.findViewById(R.id.tv_min);
            tv_sec = itemView.findViewById(R.id.tv_sec);
            btn_mode = itemView.findViewById(R.id.btn_mode);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        // The listener gets the whole list rather than one entry, so it can read
                        // or change the entry at that position. The position may be
                        // RecyclerView.NO_POSITION if the row was unbound before the tap.
                        mOnItemClickListener.onItemClick(scheduleTimer, getBindingAdapterPosition());
                    }
                }
            });
            btn_mode.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onButtonClick(scheduleTimer, getBindingAdapterPosition());
                    }
                }
            });


        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(List<GreenHouseDeviceMotorJsonBean.ScheduleTimerDTO> scheduleTimerOutputDTOS, int position);

        void onButtonClick(List<GreenHouseDeviceMotorJsonBean.ScheduleTimerDTO> scheduleTimerOutputDTOS, int position);
    }
}
