/*
 * Lists the sensor-triggered entries of one irrigation device. Each row shows the entry's start
 * value, a run time split into minutes and seconds, its end value, a setpoint as a percentage and
 * an enable switch. setData replaces the list and redraws every row, and an unset list gives zero
 * rows. Taps on the time area, the end value and the setpoint, and user changes of the switch, go
 * to the listener together with the whole list and the row's position read at tap time. The
 * adapter never edits the entries; a change made through the listener shows only after setData or
 * another notify.
 */
package com.cylevan.trolmasterapp.adapter.greenhouse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;

import java.util.List;

public class GreenHouseIrrigationSensorAdapter extends RecyclerView.Adapter<GreenHouseIrrigationSensorAdapter.GreenHouseDeviceMotorTimerViewHolder>{
    private final Context context;
    private List<GreenHouseListJsonBean.DevicesDTO.SensorsDTO> sensors;
    public OnItemClickListener mOnItemClickListener;

    public GreenHouseIrrigationSensorAdapter(Context context) {
        this.context = context;
    }
    @NonNull
    @Override
    public GreenHouseDeviceMotorTimerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_green_house_irrigation_sensor, parent, false);
        return new GreenHouseDeviceMotorTimerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull GreenHouseDeviceMotorTimerViewHolder holder, int position) {
        holder.tv_on_at.setText(sensors.get(position).getStart());
        // The time string is split on ":", with the first part shown as minutes and the second as
        // seconds, so "05:30" shows 05 and 30.
        String[] startSplit = sensors.get(position).getTime().split(":");
        holder.tv_min.setText(startSplit[0]);
        holder.tv_sec.setText(startSplit[1]);
        holder.tv_end_at.setText(sensors.get(position).getEnd());
        // The setpoint string is parsed and integer-divided by 10, so "455" shows 45% and "9"
        // shows 0%.
        holder.tv_setpoint.setText(Integer.parseInt(sensors.get(position).getSetpoint())/10+"%");
        // Only an enable value of exactly "1" turns the switch on; any other value leaves it off.
        holder.switch_time.setChecked(sensors.get(position).getEnable().equals("1")?true:false);
    }

    @Override
    public int getItemCount() {
        if (sensors==null){
            return 0;
        }
        return sensors.size();
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener){
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setData(List<GreenHouseListJsonBean.DevicesDTO.SensorsDTO> sensors) {
        this.sensors = sensors;
        notifyDataSetChanged();
    }

    class GreenHouseDeviceMotorTimerViewHolder extends RecyclerView.ViewHolder{

        private final TextView tv_on_at;
        private final TextView tv_min;
        private final TextView tv_sec;
        private final TextView tv_end_at;
        private final TextView tv_setpoint;
        private final SwitchCompat switch_time;

        public GreenHouseDeviceMotorTimerViewHolder(@NonNull View itemView) {
            super(itemView);
            // ll_time is needed only to attach its click listener, so it stays a local variable
            // instead of a field.
            LinearLayout ll_time = itemView.findViewById(R.id.ll_time);
            tv_on_at = itemView.findViewById(R.id.tv_on_at);
            tv_min = itemView.findViewById(R.id.tv_min);
            tv_sec = itemView.findViewById(R.id.tv_sec);
            tv_end_at = itemView.findViewById(R.id.tv_end_at);
            tv_setpoint = itemView.findViewById(R.id.tv_setpoint);
            switch_time = itemView.findViewById(R.id.switch_time);

            ll_time.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(null != mOnItemClickListener){
                        mOnItemClickListener.onItemClick(sensors,getBindingAdapterPosition());
                    }
                }
            });

            tv_end_at.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnItemClickListener)
                        mOnItemClickListener.onEndClick(sensors, getBindingAdapterPosition());
                }
            });

            tv_setpoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != mOnItemClickListener)
                        mOnItemClickListener.onSetpointClick(sensors, getBindingAdapterPosition());
                }
            });

            switch_time.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // setChecked in onBindViewHolder also fires this listener. isPressed is true
                    // only while the user is touching the switch, so rebinding a recycled row does
                    // not report a change.
                    if (switch_time.isPressed()) {
                        if (null != mOnItemClickListener)
                            mOnItemClickListener.onButtonClick(sensors, isChecked, getBindingAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * Each callback receives the adapter's own list, not a copy, so any edit made to it is the
     * data the next bind will show.
     */
    public interface OnItemClickListener{
        void onItemClick(List<GreenHouseListJsonBean.DevicesDTO.SensorsDTO> sensors, int position);
        void onEndClick(List<GreenHouseListJsonBean.DevicesDTO.SensorsDTO> sensors, int position);
        void onSetpointClick(List<GreenHouseListJsonBean.DevicesDTO.SensorsDTO> sensors, int position);
        void onButtonClick(List<GreenHouseListJsonBean.DevicesDTO.SensorsDTO> list, boolean isCheck, int position);
    }
}
