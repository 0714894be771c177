/*
 * Shows a list of scheduled volume entries in a RecyclerView, each row built from one
 * space-separated string: a start time, a raw volume number and an on/off flag. setData supplies
 * the strings together with a unit code that picks the unit label and how the volume is converted,
 * and changeShowDelImage shows or hides the delete button on every row at once. Row taps, delete
 * taps and switch changes made by the user are forwarded to the listeners registered through the
 * two setters, each with the row's adapter position.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

import android.annotation.SuppressLint;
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
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.Locale;

public class AquaProScheduleVolumePopuAdapter extends RecyclerView.Adapter<AquaProScheduleVolumePopuAdapter.HydroPlusDeviceProgramViewHolder>{
    private Context context;
    /**
     * Rows in "time volume flag" form, and null means no rows. Each entry must split into at least
     * three space-separated tokens, or binding fails on the missing index.
     */
    private String[] data;
    /**
     * Unit code; "0", "1" and "2" select the label and conversion in onBindViewHolder.
     */
    private String flowUnit;
    /**
     * Shared by all rows, so changing it needs a rebind of every row.
     */
    private boolean isShow = false;
    public OnItemClickListener mOnItemClickListener;
    public OnSwitchCheckClickListener mOnSwitchCheckClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    public interface OnSwitchCheckClickListener {
        void onSwitchCheckClick(boolean isOn, int pos);
    }

    public AquaProScheduleVolumePopuAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HydroPlusDeviceProgramViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_aqua_pro_schedule_volume_item, parent, false);
        return new HydroPlusDeviceProgramViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull AquaProScheduleVolumePopuAdapter.HydroPlusDeviceProgramViewHolder holder, int position) {
        holder.ll_program_item.setBackgroundResource(R.drawable.schedule_recycler);
        // Example: "08:00 2500 1" gives the time "08:00", the volume token "2500" and a checked
        // switch.
        String[] item = data[position].split(" ");
        holder.tv_on_at.setText(item[0]);
        // A code outside "0" to "2" matches no case, so neither the unit view nor the volume view
        // is set here.
        switch (flowUnit) {
            case "0":
                holder.tv_volume_unit.setText("Volume/L");
                // The raw value is divided by 1000 before formatting, so "2500" shows as "2.5".
                // The fixed locale keeps '.' as the decimal separator whatever the device locale
                // is.
                holder.tv_volume.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(item[1]) / 1000.0f));
                break;
            case "1":
                holder.tv_volume_unit.setText("Volume/Gal(US)");
                // Here the raw value goes to ToolUtils unscaled. Its String result is parsed back
                // and rounded to one decimal place.
                holder.tv_volume.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUS(Float.parseFloat(item[1])))));
                break;
            case "2":
                holder.tv_volume_unit.setText("Volume/Gal(UK)");
                holder.tv_volume.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.lToGALUk(Float.parseFloat(item[1])))));
                break;
        }
        // Only the exact token "1" checks the switch, and any other value unchecks it, so a
        // recycled row never keeps a previous row's state.
        if (item[2].equals("1")) {
            holder.switch_on_off.setChecked(true);
        } else {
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

    @SuppressLint("NotifyDataSetChanged")
    public void setData(String[] data, String flowUnit) {
        // The array and the unit are replaced together and every row is rebound, since both affect
        // each row's text.
        this.data = data;
        this.flowUnit = flowUnit;
        notifyDataSetChanged();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void changeShowDelImage(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    class HydroPlusDeviceProgramViewHolder extends RecyclerView.ViewHolder{
        private final LinearLayout ll_program_item;
        private final ImageButton ib_del;
        private final TextView tv_on_at;
        private final TextView tv_volume_unit;
        private final TextView tv_volume;
        private final SwitchCompat switch_on_off;
        public HydroPlusDeviceProgramViewHolder(View view) {
            super(view);
            //Find IDs in xml.
            ll_program_item = view.findViewById(R.id.ll_program_item);
            ib_del = view.findViewById(R.id.ib_del);
            tv_on_at = view.findViewById(R.id.tv_on_at);
            tv_volume_unit = view.findViewById(R.id.tv_volume_unit);
            tv_volume = view.findViewById(R.id.tv_volume);
            switch_on_off = view.findViewById(R.id.switch_on_off);
            //Listen the xml view click of this Holder.
            ll_program_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
            ib_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, getAdapterPosition());
                    }
                }
            });
            switch_on_off.setOnCheckedChangeListener((compoundButton, isOn) -> {
                // The setChecked calls in onBindViewHolder also fire this listener. The isPressed
                // test keeps those programmatic changes from reaching the callback, so only a
                // user's touch is reported.
                if (switch_on_off.isPressed()) {
                    if (mOnSwitchCheckClickListener != null) {
                        mOnSwitchCheckClickListener.onSwitchCheckClick(isOn, getAdapterPosition());
                    }
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public void setOnSwitchCheckClickListener(OnSwitchCheckClickListener mOnSwitchCheckClickListener) {
        this.mOnSwitchCheckClickListener = mOnSwitchCheckClickListener;
    }
}
