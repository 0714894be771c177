/*
 * Shows a grid of programs to pick from, drops those whose status is "0", and highlights the one
 * whose position matches the selected mode. The selection is held as a numeric string in mode,
 * which setMode sets and getMode reads back. Each bind compares mode with the program's position
 * field. A tap reports the program's position field, not its index in the list, through
 * OnItemClickListener.
 */
package com.cylevan.trolmasterapp.adapter.tentx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXJsonBean;

import java.util.List;
import java.util.ListIterator;

public class TentDeviceWaterAdapter extends RecyclerView.Adapter<TentDeviceWaterAdapter.TentDeviceWaterViewHolder> {
    /**
     * The filtered list set by setData; getItemCount reads its size directly, so setData must run
     * before the list can be laid out.
     */
    private List<TentXJsonBean.BodyDTO.OverrideDevDTO.ProgramDTO> data;
    /**
     * The selected program's position, held as a string. Integer.parseInt reads it on every bind,
     * so it must hold digits. The default "0" highlights a program only if one has position 0.
     */
    private String mode = "0";

    public OnItemClickListener mOnItemClickListener;
    private Context context;

    public TentDeviceWaterAdapter(Context context) {
        this.context = context;
    }

    @Override
    public TentDeviceWaterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_tent_device_water_item, parent, false);
        return new TentDeviceWaterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TentDeviceWaterViewHolder holder, int position) {
        holder.tv_number.setText("P" + data.get(position).getPosition());
        holder.tv_name.setText(data.get(position).getName());
        // For example, with mode "3" the program whose position is 3 gets tent_grid_background and
        // all others get tent_grid_nosele_background, whatever their index in the list.
        if (data.get(position).getPosition() == Integer.parseInt(mode)) {
            holder.cl_item.setBackground(context.getDrawable(R.drawable.tent_grid_background));
        } else {
            holder.cl_item.setBackground(context.getDrawable(R.drawable.tent_grid_nosele_background));
        }

    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Changes the highlighted program and rebinds all rows; it does not call the click listener.
     */
    public void setMode(String mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    /**
     * Keeps only programs whose status is not "0".
     */
    public void setData(List<TentXJsonBean.BodyDTO.OverrideDevDTO.ProgramDTO> data) {

        // Entries are removed through the ListIterator, which avoids
        // ConcurrentModificationException. The caller's list is edited in place, so the caller
        // also loses the removed entries. A null status makes equals throw NullPointerException.
        for (ListIterator<TentXJsonBean.BodyDTO.OverrideDevDTO.ProgramDTO> it = data.listIterator(); it.hasNext();) {
            String isonline = it.next().getStatus();
            if (isonline.equals("0")) {
                it.remove();
            }
        }
        this.data = data;
        notifyDataSetChanged();
    }

    public String getMode() {
        return mode;
    }

    public interface OnItemClickListener {
        void onItemClick(int program_pos);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    class TentDeviceWaterViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout cl_item;
        private final TextView tv_number;
        private final TextView tv_name;

        public TentDeviceWaterViewHolder(View inflate) {
            super(inflate);
            tv_number = inflate.findViewById(R.id.tv_number);
            tv_name = inflate.findViewById(R.id.tv_name);
            cl_item = inflate.findViewById(R.id.cl_item);

            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The NO_POSITION check skips taps that arrive while the holder is between
                    // binds. The value reported is the program's own position number, such as 3
                    // for a row showing "P3", not its row index.
                    if (mOnItemClickListener != null && getBindingAdapterPosition() != RecyclerView.NO_POSITION) {
                        mOnItemClickListener.onItemClick(data.get(getBindingAdapterPosition()).getPosition());
                    }
                }
            });
        }
    }
}
