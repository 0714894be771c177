/*
 * Fills a popup list with switch ids, one button each, and marks the currently chosen id with a
 * fixed highlight color while the others get the background_null color. setData supplies both the
 * ids and the chosen one, then redraws everything. Tapping a button hands that button's text,
 * which is the id itself, to the listener set by setOnButtonClickListener.
 */
package com.cylevan.trolmasterapp.adapter.greenhouse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;

import java.util.ArrayList;

public class GreenHouseDeviceMotorPositionScheduleSwitchPopuAdapter extends RecyclerView.Adapter<GreenHouseDeviceMotorPositionScheduleSwitchPopuAdapter.GreenHouseDeviceMotorPositionScheduleSwitchPopuViewHolder> {

    private Context context;
    private ArrayList<String> switchStatus;
    private String switchId;
    public OnButtonClickListener onButtonClickListener;

    public GreenHouseDeviceMotorPositionScheduleSwitchPopuAdapter(Context context) {
        this.context = context;

    }

    @NonNull
    @Override
    public GreenHouseDeviceMotorPositionScheduleSwitchPopuViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_green_house_device_motor_position_schedule_switch_popu, parent, false);
        return new GreenHouseDeviceMotorPositionScheduleSwitchPopuViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "ResourceType"})
    @Override
    public void onBindViewHolder(@NonNull GreenHouseDeviceMotorPositionScheduleSwitchPopuViewHolder holder, int position) {
        holder.btn_switch_id.setText(switchStatus.get(position));
        // Matching is by exact string equality with the chosen id, and switchId must be non-null
        // once setData runs, since it is the receiver of equals. With ids "1", "2", "3" and
        // switchId "2", only the second button is highlighted.
        if (switchId.equals(switchStatus.get(position))) {
            // Both branches set a color because holders are reused; without the else branch a
            // recycled button would keep an earlier highlight.
            holder.btn_switch_id.setBackgroundColor(Color.parseColor("#c8cacc"));
        } else {
            holder.btn_switch_id.setBackgroundColor(context.getResources().getColor(R.color.background_null));
        }
    }

    @Override
    public int getItemCount() {
        return switchStatus == null ? 0 : switchStatus.size();
    }


    public void setData(ArrayList<String> switchStatus, String switchId) {
        this.switchStatus = switchStatus;
        this.switchId = switchId;
        notifyDataSetChanged();
    }

    class GreenHouseDeviceMotorPositionScheduleSwitchPopuViewHolder extends RecyclerView.ViewHolder {

        private final Button btn_switch_id;

        public GreenHouseDeviceMotorPositionScheduleSwitchPopuViewHolder(@NonNull View itemView) {
            super(itemView);
            btn_switch_id = itemView.findViewById(R.id.btn_switch_id);
            btn_switch_id.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onButtonClickListener != null) {
                        // The id is read back from the button's label, so the listener gets
                        // exactly the string bound in onBindViewHolder rather than a position.
                        onButtonClickListener.onButtonClick(btn_switch_id.getText().toString());
                    }
                }
            });

        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(String switchId);
    }
}
