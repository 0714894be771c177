/*
 * Shows a list of program entries, one row per string, each with an on-at time, an
 * hours/minutes/seconds duration, an on/off switch and an optional delete button. setData supplies
 * the strings and changeShowDelImage toggles the delete buttons, and both rebind every row. Taps
 * on a row or its delete button go to the OnItemClickListener, and the user's switch changes go to
 * the OnSwitchCheckClickListener, each with the adapter position. The holders call both listeners
 * without a null check, so both must be set before the rows are touched. The isBinding flag is
 * shared with every holder so that switch changes made while binding are not reported.
 */
package com.cylevan.trolmasterapp.adapter.hydroplus;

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

public class HydroPlusDeviceProgramAdapter extends RecyclerView.Adapter<HydroPlusDeviceProgramAdapter.HydroPlusDeviceProgramViewHolder>{
    private Context context;
    /**
     * Raw program entries. This is null until setData is called, and while it is null getItemCount
     * reports zero rows.
     */
    private String[] data;
    /**
     * Whether the delete buttons show on every row; onBindViewHolder applies it.
     */
    private boolean isShow = false;
    /**
     * One flag for the whole adapter, not one per holder. It is true only while the setChecked
     * call in onBindViewHolder runs.
     */
    private boolean isBinding = false;
    public HydroPlusDeviceProgramAdapter (Context context) {
        this.context = context;
    }
    class HydroPlusDeviceProgramViewHolder extends RecyclerView.ViewHolder{
        private final LinearLayout ll_program_item;
        private final ImageButton ib_del;
        private final TextView tv_on_at;
        private final TextView tv_duration_h;
        private final TextView tv_duration_m;
        private final TextView tv_duration_s;
        private final SwitchCompat switch_on_off;
        public HydroPlusDeviceProgramViewHolder(@NonNull View view) {
            super(view);
            ll_program_item = view.findViewById(R.id.ll_program_item);
            ib_del = view.findViewById(R.id.ib_del);
            tv_on_at = view.findViewById(R.id.tv_on_at);
            tv_duration_h = view.findViewById(R.id.tv_duration_h);
            tv_duration_m = view.findViewById(R.id.tv_duration_m);
            tv_duration_s = view.findViewById(R.id.tv_duration_s);
            switch_on_off = view.findViewById(R.id.switch_on_off);
            // The row and its delete button report to the same onItemClick, so the listener can
            // tell them apart only through the view argument.
            ll_program_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition can be RecyclerView.NO_POSITION if the holder is not
                    // currently bound.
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
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // setChecked in onBindViewHolder also fires this listener when it changes the
                    // state; changes made while binding are not reported.
                    if (isBinding) {
                        return;
                    }
                    // The data array is not updated here, so a later rebind shows whatever setData
                    // last supplied.
                    mOnSwitchCheckClickListener.onSwitchCheckClick(isChecked, getAdapterPosition());
                }
            });
        }
    }

    @NonNull
    @Override
    public HydroPlusDeviceProgramViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_hydro_plus_device_program_item, parent, false);
        return new HydroPlusDeviceProgramViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HydroPlusDeviceProgramViewHolder holder, int position) {
        // Each entry needs at least three space-separated fields, and its second field needs three
        // colon-separated parts, or the indexing throws. For example, "06:30 00:15:00 1" shows
        // on-at 06:30, a duration of 00 h 15 m 00 s and a checked switch.
        String[] strings = data[position].split(" ");
        holder.tv_on_at.setText(strings[0]);
        String[] tSring = strings[1].split(":");
        holder.tv_duration_h.setText(tSring[0]);
        holder.tv_duration_m.setText(tSring[1]);
        holder.tv_duration_s.setText(tSring[2]);
        isBinding = true;
        // Only the exact text "1" turns the switch on; any other third field turns it off.
        if (strings[2].equals("1")) {
            holder.switch_on_off.setChecked(true);
        } else {
            holder.switch_on_off.setChecked(false);
        }
        isBinding = false;
        // Both branches are needed because holders are recycled and may still carry the previous
        // visibility.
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

    /**
     * Rebinds all rows so every delete button follows the new flag at once.
     */
    public void changeShowDelImage(boolean isShow) {
        this.isShow = isShow;
        notifyDataSetChanged();
    }

    /**
     * 点击回调
     */
    public OnSwitchCheckClickListener mOnSwitchCheckClickListener;
    public interface OnSwitchCheckClickListener {
        void onSwitchCheckClick(boolean isChecked, int position);
    }

    public void setOnSwitchCheckClickListener (OnSwitchCheckClickListener onSwitchCheckClickListener) {
        this.mOnSwitchCheckClickListener = onSwitchCheckClickListener;
    }
    public OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
