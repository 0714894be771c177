/*
 * Shows a list of volume-based irrigation schedule entries. Each row shows its start time, a
 * volume converted to the chosen unit and an enable switch. setData supplies the list and the unit
 * together and redraws every row, and onBindViewHolder reads both for each row. Row taps and user
 * toggles of the switch go to one OnItemClickListener, together with the whole list and the row's
 * adapter position. The adapter itself never changes the entries.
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
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.List;
import java.util.Locale;

public class GreenHouseIrrigationVolumeAdapter extends RecyclerView.Adapter<GreenHouseIrrigationVolumeAdapter.GreenHouseDeviceMotorTimerViewHolder> {
    private final Context context;
    /**
     * Both are read on every bind and are only replaced together through setData. Until then the
     * list is null and getItemCount reports zero rows.
     */
    private List<GreenHouseListJsonBean.DevicesDTO.ScheduleVolumeDTO> scheduleVolume;
    private String unit;
    public OnItemClickListener mOnItemClickListener;

    /**
     * Callbacks receive the adapter's current list rather than a single entry, so the receiver
     * indexes it with position itself.
     */
    public interface OnItemClickListener {
        void onItemClick(List<GreenHouseListJsonBean.DevicesDTO.ScheduleVolumeDTO> scheduleVolume, int position);
        void onButtonClick(List<GreenHouseListJsonBean.DevicesDTO.ScheduleVolumeDTO> scheduleVolume, boolean isChecked, int position);
    }

    public GreenHouseIrrigationVolumeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GreenHouseDeviceMotorTimerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_green_house_irrigation_volume, parent, false);
        return new GreenHouseDeviceMotorTimerViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull GreenHouseDeviceMotorTimerViewHolder holder, int position) {
        holder.tv_on_at.setText(scheduleVolume.get(position).getOn());
        // Only the three unit strings below are handled; any other value sets neither the volume
        // label nor the number.
        switch (unit) {
            case "L" -> {
                holder.tv_volume_unit.setText("Volume/L");
                // The raw flow string is divided by 1000 for litres, so "2500" gives 2.5 and is
                // shown as "2.5". Locale.CHINA keeps the decimal separator a point whatever the
                // device locale is.
                float litres = Float.parseFloat(scheduleVolume.get(position).getFlow()) / 1000;
                holder.tv_volume.setText(String.format(Locale.CHINA, "%.1f", litres));
            }
            case "GAL(US)" -> {
                holder.tv_volume_unit.setText("Volume/Gal(US)");
                // The flow value goes to ToolUtils.lToGALUS without the division by 1000. Its
                // string result is parsed again so that it can be rounded to one decimal place.
                float gal = Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(scheduleVolume.get(position).getFlow())));
                holder.tv_volume.setText(String.format(Locale.CHINA, "%.1f", gal));
            }
            case "GAL(UK)" -> {
                holder.tv_volume_unit.setText("Volume/Gal(UK)");
                // Same path as the US case, but through ToolUtils.lToGALUk.
                float gal = Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(scheduleVolume.get(position).getFlow())));
                holder.tv_volume.setText(String.format(Locale.CHINA, "%.1f", gal));
            }
        }
        // Set on every bind so that a recycled holder shows this entry's state. An enable value of
        // "1" means checked and anything else means unchecked.
        holder.switch_time.setChecked(scheduleVolume.get(position).getEnable().equals("1"));
    }

    @Override
    public int getItemCount() {
        return scheduleVolume == null ? 0 : scheduleVolume.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<GreenHouseListJsonBean.DevicesDTO.ScheduleVolumeDTO> scheduleVolume, String unit) {
        this.scheduleVolume = scheduleVolume;
        this.unit = unit;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class GreenHouseDeviceMotorTimerViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_on_at;
        private final TextView tv_volume_unit;
        private final TextView tv_volume;
        private final SwitchCompat switch_time;

        @SuppressLint("ClickableViewAccessibility")
        public GreenHouseDeviceMotorTimerViewHolder(View itemView) {
            super(itemView);
            tv_on_at = itemView.findViewById(R.id.tv_on_at);
            tv_volume_unit = itemView.findViewById(R.id.tv_volume_unit);
            tv_volume = itemView.findViewById(R.id.tv_volume);
            switch_time = itemView.findViewById(R.id.switch_time);

            // Listeners are attached once per holder and find the row at click time through
            // getBindingAdapterPosition, so they stay correct after the holder is rebound to
            // another row.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(scheduleVolume, getBindingAdapterPosition());
                    }
                }
            });

            switch_time.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // isPressed is true only while the user is touching the switch, so the
                    // setChecked call in onBindViewHolder does not report a change.
                    if (switch_time.isPressed()) {
                        if (mOnItemClickListener != null) {
                            mOnItemClickListener.onButtonClick(scheduleVolume, isChecked, getBindingAdapterPosition());
                        }
                    }
                }
            });
        }
    }
}
