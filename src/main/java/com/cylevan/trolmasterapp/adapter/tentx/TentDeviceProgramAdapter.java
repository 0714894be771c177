/*
 * Lists the multi-schedule timer entries of a program, one row each with an on-at time, a
 * minutes/seconds duration, an enable switch and a delete button that can be hidden. setData
 * supplies the list and changeShowDelImage toggles the delete button on every row. Row taps and
 * delete taps share OnItemClickListener, while switch toggles go to OnSwitchCheckClickListener. An
 * isBinding flag shared with the holders keeps switch updates made during binding from reaching
 * the switch listener.
 */
package com.cylevan.trolmasterapp.adapter.tentx;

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
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXJsonBean;

import java.util.List;

public class TentDeviceProgramAdapter extends RecyclerView.Adapter<TentDeviceProgramAdapter.HydroPlusDeviceProgramViewHolder> {
    private Context context;
    private List<TentXJsonBean.BodyDTO.OverrideDevDTO.ProgramDTO.TimerDTO.TimerMultiScheduleDTO> data;
    /**
     * When true, every row shows its delete button; it is changed only through changeShowDelImage.
     */
    private boolean isShow=false;
    /**
     * True only while onBindViewHolder sets the switch state, so the switch callback can ignore
     * that change.
     */
    private boolean isBinding=false;
    public OnItemClickListener mOnItemClickListener;
    public OnSwitchCheckClickListener mOnSwitchCheckClickListener;

    public TentDeviceProgramAdapter(Context context) {
        this.context = context;
    }

    @Override
    public HydroPlusDeviceProgramViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_tent_device_program_item, parent, false);
        return new HydroPlusDeviceProgramViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HydroPlusDeviceProgramViewHolder holder, int position) {
        holder.tv_on_at.setText(data.get(position).getOn_time());
        // The duration string is split on ":"; the first part is shown as minutes and the second
        // as seconds, so "05:30" shows 05 and 30. A value without ":" gives a one-element array,
        // and split[1] then throws ArrayIndexOutOfBoundsException.
        String[] split = data.get(position).getTime().split(":");
        holder.tv_duration_m.setText(split[0]);
        holder.tv_duration_s.setText(split[1]);
        // setChecked fires the OnCheckedChangeListener when the state changes, and a recycled
        // switch may still hold another row's state. Raising isBinding around the call stops that
        // change from being reported as a user toggle. An enable value of "1" means checked;
        // anything else means unchecked.
        isBinding = true;
        holder.switch_on_off.setChecked(data.get(position).getEnable().equals("1"));
        isBinding = false;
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
        }
        return data.size();
    }

    public void setData(List<TentXJsonBean.BodyDTO.OverrideDevDTO.ProgramDTO.TimerDTO.TimerMultiScheduleDTO> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Changes delete-button visibility for all rows at once and rebinds them.
     */
    public void changeShowDelImage(boolean b) {
        isShow = b;
        notifyDataSetChanged();
    }

    class HydroPlusDeviceProgramViewHolder extends RecyclerView.ViewHolder {
        private final SwitchCompat switch_on_off;
        private final TextView tv_on_at;
        private final TextView tv_duration_m;
        private final TextView tv_duration_s;
        private final ImageButton ib_del;
        private final LinearLayout ll_program_item;

        public HydroPlusDeviceProgramViewHolder(View itemView) {
            super(itemView);
            ll_program_item = itemView.findViewById(R.id.ll_program_item);
            ib_del = itemView.findViewById(R.id.ib_del);
            tv_on_at = itemView.findViewById(R.id.tv_on_at);
            tv_duration_m = itemView.findViewById(R.id.tv_duration_m);
            tv_duration_s = itemView.findViewById(R.id.tv_duration_s);
            switch_on_off = itemView.findViewById(R.id.switch_on_off);
            // Row taps and delete taps call the same listener with the tapped view, so the
            // receiver tells them apart by that view, for example by its id. Both listeners are
            // called without a null check, so they must be set before the rows can be tapped.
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
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    if (isBinding) {
                        return;
                    }
                    // Passes the new checked state and the holder's adapter position.
                    mOnSwitchCheckClickListener.onSwitchCheckClick(isChecked, getAdapterPosition());
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnSwitchCheckClickListener {
        void onSwitchCheckClick(boolean isCheck, int position);
    }

    public void setOnSwitchCheckClickListener(OnSwitchCheckClickListener onSwitchCheckClickListener) {
        this.mOnSwitchCheckClickListener = onSwitchCheckClickListener;
    }
}
