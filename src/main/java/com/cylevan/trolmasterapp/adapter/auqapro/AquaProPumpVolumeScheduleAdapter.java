/*
 * Shows a pump's volume schedule, one row per entry of a string array; each entry holds a start
 * time, a volume and an on flag separated by spaces. setData and changeShowDelImage each redraw
 * all rows. setUnit only stores the unit code, so the new unit applies from the next bind on. Row
 * taps and delete taps share OnItemClickListener and are told apart by the view passed. User
 * toggles of the switch go to OnSwitchCheckClickListener with the row position.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.Locale;

public class AquaProPumpVolumeScheduleAdapter extends RecyclerView.Adapter<AquaProPumpVolumeScheduleAdapter.HydroPlusDeviceProgramViewHolder> {
    private Context context;
    private String[] data;
    /**
     * When true, every row shows its delete button.
     */
    private boolean isShow = false;
    /**
     * Unit code: "0" is litres, "1" is US gallons and "2" is UK gallons, matching the unit labels
     * written in onBindViewHolder.
     */
    private String tickLMin="0";
    public OnItemClickListener mOnItemClickListener;
    public OnSwitchCheckClickListener mOnSwitchCheckClickListener;

    public AquaProPumpVolumeScheduleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public HydroPlusDeviceProgramViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_aqua_pro_pump_volume_schedule_item, parent, false);
        return new HydroPlusDeviceProgramViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HydroPlusDeviceProgramViewHolder holder, int position) {
        // Each entry needs at least three space-separated fields; for example, "06:00 2500 1"
        // shows 06:00, volume 2500 and a checked switch.
        String[] strings = data[position].split(" ");
        holder.tv_on_at.setText(strings[0]);
        switch (tickLMin){
            // In litres the stored value is divided by 1000 and printed with one decimal, so 2500
            // becomes 2.5. The fixed locale keeps the decimal point as '.' whatever the device
            // locale is.
            case "0":
                holder.tv_volume_unit.setText("Volume/L");
                holder.tv_volume.setText(String.format(Locale.CHINA,"%.1f", Float.parseFloat(strings[1])/1000));
                break;
            // The gallon cases pass the stored value unchanged to the ToolUtils conversion, parse
            // the returned string and reformat it to one decimal. Any code other than these three
            // matches no case, so both volume views keep their previous text.
            case "1":
                holder.tv_volume_unit.setText("Volume/Gal(US)");
                holder.tv_volume.setText(String.format(Locale.CHINA,"%.1f", Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(strings[1])))));
                break;
            case "2":
                holder.tv_volume_unit.setText("Volume/Gal(UK)");
                holder.tv_volume.setText(String.format(Locale.CHINA,"%.1f", Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(strings[1])))));
                break;
        }
        // Only the exact field "1" checks the switch; anything else unchecks it.
        if (strings[2].equals("1")){
            holder.switch_on_off.setChecked(true);
        }else {
            holder.switch_on_off.setChecked(false);
        }

        if (isShow) {
            holder.ib_del.setVisibility(View.VISIBLE);
        } else {
            holder.ib_del.setVisibility(View.GONE);

        }
    }

    @Override
    public int getItemCount() {
        if (data == null) {
            return 0;
        } else {
            return data.length;
        }
    }


    public void setData(String[] data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void changeShowDelImage(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }


    /**
     * Returns the array itself, the same one the rows are bound from.
     */
    public String[] getData() {
        return data;
    }

    public void setUnit(String tickLMin){
        this.tickLMin = tickLMin;
    }

    public void setOnItemClickListener(OnItemClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }
    public void setOnSwitchCheckClickListener(OnSwitchCheckClickListener OnSwitchCheckClickListener) {
        this.mOnSwitchCheckClickListener = OnSwitchCheckClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface OnSwitchCheckClickListener {
        void onSwitchCheckClick( boolean isCheck, int position);
    }

    class HydroPlusDeviceProgramViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout ll_program_item;
        private final ImageButton ib_del;
        private final TextView tv_on_at;
        private final TextView tv_volume_unit;
        private final TextView tv_volume;
        private final SwitchCompat switch_on_off;

        public HydroPlusDeviceProgramViewHolder(View itemView) {
            super(itemView);
            ll_program_item = (LinearLayout) itemView.findViewById(R.id.ll_program_item);
            ib_del = (ImageButton) itemView.findViewById(R.id.ib_del);
            tv_on_at = (TextView) itemView.findViewById(R.id.tv_on_at);
            tv_volume_unit = (TextView) itemView.findViewById(R.id.tv_volume_unit);
            tv_volume = (TextView) itemView.findViewById(R.id.tv_volume);
            switch_on_off = (SwitchCompat) itemView.findViewById(R.id.switch_on_off);
            // The row and its delete button report through the same callback; the receiver tells
            // them apart by the view it is given.
            ll_program_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(view, getAdapterPosition());
                }
            });
            ib_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnItemClickListener.onItemClick(view, getAdapterPosition());
                }
            });
            switch_on_off.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                    // setChecked during binding also fires this listener, so only changes made
                    // while the user is pressing the switch are forwarded.
                    if (switch_on_off.isPressed()){
                        mOnSwitchCheckClickListener.onSwitchCheckClick( isCheck, getAdapterPosition());
                    }
                }
            });
        }
    }
}
