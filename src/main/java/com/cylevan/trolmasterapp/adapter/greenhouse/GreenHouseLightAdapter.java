/*
 * Shows a list of light schedule entries. Each row has on and off times, a PPFD target for auto
 * mode, a power level for power mode and an enable switch. Three adapter-wide settings shape every
 * row: whether controls are enabled, whether the auto or power panel is visible, and whether power
 * is read from the HID or LED field. Each setter stores its value and redraws all rows. Button
 * taps go to the listener with the row, the light mode, a field key and the button's current text.
 * The switch instead writes the enable flag straight into the bound entry, and getData exposes
 * that entry.
 */
package com.cylevan.trolmasterapp.adapter.greenhouse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseDeviceJsonBean;

import java.util.List;

public class GreenHouseLightAdapter extends RecyclerView.Adapter<GreenHouseLightAdapter.GreenHouseLightViewHolder> {
    private List<GreenHouseDeviceJsonBean.LMultipleDTO> data;
    private Context context;
    /**
     * Applied to all four buttons and the switch of every row on bind.
     */
    private boolean isEnabled = true;
    private String mode = "power";//power和auto
    /**
     * Chooses which power field a row shows and is passed to the listener with each button tap.
     */
    private String light_mode = "HID";//HID和LED
    public OnItemClickListener mOnItemClickListener;

    /**
     * 设置灯光点击事件接口
     */
    public interface OnItemClickListener {
        /**
         * motor_name is one of on_time, off_time, auto or power. value is the text currently on
         * the tapped button, such as "OFF" or a power level.
         */
        void onItemClick(View view, int position, String light_mode, String motor_name, String value);
    }

    public GreenHouseLightAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GreenHouseLightViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_green_house_light, parent, false);
        return new GreenHouseLightViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull GreenHouseLightViewHolder holder, int position) {
        holder.btn_on_at.setEnabled(isEnabled);
        holder.btn_off_at.setEnabled(isEnabled);
        holder.btn_auto.setEnabled(isEnabled);
        holder.btn_power.setEnabled(isEnabled);
        holder.switch_light.setEnabled(isEnabled);

        GreenHouseDeviceJsonBean.LMultipleDTO lMultipleDTO = data.get(position);
        // For the two modes setMode accepts, exactly one of the two panels is shown on each row.
        switch (mode) {
            case "POWER" -> {
                holder.ll_auto.setVisibility(View.GONE);
                holder.ll_power.setVisibility(View.VISIBLE);
            }
            case "AUTO" -> {
                holder.ll_auto.setVisibility(View.VISIBLE);
                holder.ll_power.setVisibility(View.GONE);
            }
        }
        holder.btn_on_at.setText(lMultipleDTO.getOn_timeX());
        holder.btn_off_at.setText(lMultipleDTO.getOff_timeX());
        holder.btn_auto.setText(lMultipleDTO.getPpfd());
        // A power value of "0" shows OFF. Any other value is integer-divided by 10, so "755" shows
        // 75 and "5" shows 0.
        switch (light_mode) {
            case "HID" -> {
                if (lMultipleDTO.getHid_power().equals("0")) {
                    holder.btn_power.setText("OFF");
                } else {
                    holder.btn_power.setText(String.valueOf(Integer.parseInt(lMultipleDTO.getHid_power()) / 10));
                }
            }
            case "LED" -> {
                if (lMultipleDTO.getLed_power().equals("0")) {
                    holder.btn_power.setText("OFF");
                } else {
                    holder.btn_power.setText(String.valueOf(Integer.parseInt(lMultipleDTO.getLed_power()) / 10));
                }
            }
        }

        // Set on every bind so that a recycled holder reflects this entry; "1" means checked.
        holder.switch_light.setChecked(lMultipleDTO.getEnable().equals("1"));

        // The view with id view is hidden on the last row and shown on all others. Both branches
        // are needed because holders move between positions.
        if (position == data.size() - 1) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * 设置模式
     *
     * @param mode HID/LED 或 AUTO/POWER
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setMode(String mode) {
        // One setter serves both settings. HID or LED replaces the light mode, and POWER or AUTO
        // replaces the display mode. Any other string changes nothing but still redraws.
        switch (mode) {
            case "HID", "LED" -> this.light_mode = mode;
            case "POWER", "AUTO" -> this.mode = mode;
        }
        notifyDataSetChanged();
    }

    /**
     * 设置数据
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<GreenHouseDeviceJsonBean.LMultipleDTO> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * 设置本体是否可点击
     *
     * @param enabled 是否可点击
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
        notifyDataSetChanged();
    }

    /**
     * Returns the same list given to setData, which the switch listener edits in place, so callers
     * see the enable changes.
     */
    public List<GreenHouseDeviceJsonBean.LMultipleDTO> getData() {
        return data;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class GreenHouseLightViewHolder extends RecyclerView.ViewHolder {
        private final Button btn_on_at;
        private final Button btn_off_at;
        private final LinearLayout ll_auto;
        private final LinearLayout ll_power;
        private final Button btn_auto;
        private final Button btn_power;
        private final SwitchCompat switch_light;
        private final View view;

        @SuppressLint("ClickableViewAccessibility")
        public GreenHouseLightViewHolder(View itemView) {
            super(itemView);
            btn_on_at = itemView.findViewById(R.id.btn_on_at);
            btn_off_at = itemView.findViewById(R.id.btn_off_at);
            ll_auto = itemView.findViewById(R.id.ll_auto);
            btn_auto = itemView.findViewById(R.id.btn_auto);
            ll_power = itemView.findViewById(R.id.ll_power);
            btn_power = itemView.findViewById(R.id.btn_power);
            switch_light = itemView.findViewById(R.id.switch_light);
            view = itemView.findViewById(R.id.view);

            // Each button reports its displayed text at tap time rather than the field in the data
            // entry.
            btn_on_at.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(view, getBindingAdapterPosition(), light_mode, "on_time", btn_on_at.getText().toString());
                }
            });

            btn_off_at.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(view, getBindingAdapterPosition(), light_mode, "off_time", btn_off_at.getText().toString());
                }
            });

            btn_auto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(view, getBindingAdapterPosition(), light_mode, "auto", btn_auto.getText().toString());
                }
            });

            btn_power.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(view, getBindingAdapterPosition(), light_mode, "power", btn_power.getText().toString());
                }
            });

            switch_light.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // isPressed limits this to user toggles, so setChecked during binding does not
                    // overwrite data. The NO_POSITION check skips rows that are no longer bound to
                    // a position.
                    if (switch_light.isPressed() && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        GreenHouseDeviceJsonBean.LMultipleDTO lMultipleDTO = data.get(getBindingAdapterPosition());
                        // The change is written only into the entry object. The adapter neither
                        // redraws nor notifies the listener.
                        lMultipleDTO.setEnable(isChecked ? "1" : "0");
                    }
                }
            });
        }
    }
}
