/*
 * Binds a list of device entries into clickable rows. Each row shows an icon and an indicator line
 * chosen by the entry's state code, plus the entry's name and number. setList sets the data and a
 * mode string together, and the mode decides the colour of the number text. A tap on a row goes to
 * the listener from setOnItemClickListener with the row's position. That listener must be set
 * before any row can be clicked, because the click handler calls it without a null check.
 */
package com.cylevan.trolmasterapp.adapter.hydrox;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs1.HydroXJsonBean;
import com.cylevan.trolmasterapp.utils.other.HydroDeviceData;

import java.util.List;

public class HydroDeviceAdapter extends RecyclerView.Adapter<HydroDeviceAdapter.HydroDeviceViewHolder> {
    private HydroXJsonBean hydroXJsonBean;
    public HydroDeviceAdapter.OnItemClickListener mOnItemClickListener;
    private Context context;
    private List<HydroDeviceData> data;
    private String mode = "";


    public HydroDeviceAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HydroDeviceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_hydro_device_item, parent, false);
        return new HydroDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HydroDeviceViewHolder holder, int position) {

        // Only states "3", "4", "5" and "6" get the humid icon. State "1", state "12" and every
        // state outside "3" to "6" get device_icon_1.
        if (data.get(position).getState().equals("1") || data.get(position).getState().equals("12")) {
            //停机
            holder.iv_image.setImageResource(R.mipmap.device_icon_1);
        } else {
            if (data.get(position).getState().equals("3") || data.get(position).getState().equals("4") ||
                    data.get(position).getState().equals("5") || data.get(position).getState().equals("6")) {
                holder.iv_image.setImageResource(R.mipmap.hydro_device_humid_icon);
            } else {
                holder.iv_image.setImageResource(R.mipmap.device_icon_1);
            }
        }

        holder.tv_name.setText(data.get(position).getName());
        // States not listed here hide iv_line.
        switch (data.get(position).getState()) {
            case "1":
            case "3":
            case "5":
            case "9":
                holder.iv_line.setVisibility(View.GONE);
                break;
            case "2":
            case "4":
            case "6":
            case "10":
                holder.iv_line.setVisibility(View.VISIBLE);
                break;
            default:
                holder.iv_line.setVisibility(View.GONE);
                break;
        }

        // The mode picks the number colour; for example, "temp" gives #e94a70. A mode other than
        // the four listed, such as the initial "", leaves the colour the recycled view already
        // had.
        if (mode.equals("temp")) {
            holder.tv_number.setTextColor(Color.parseColor("#e94a70"));
            holder.tv_number.setText("T" + (position + 1));
        } else if (mode.equals("humid")) {
            holder.tv_number.setTextColor(Color.parseColor("#4a99dc"));
            holder.tv_number.setText("H" + (position + 1));
        } else if (mode.equals("co2")) {
            holder.tv_number.setTextColor(Color.parseColor("#feffd2"));
            holder.tv_number.setText("C" + (position + 1));
        } else if (mode.equals("program")) {
            holder.tv_number.setTextColor(Color.parseColor("#ffffff"));
            holder.tv_number.setText("P" + (position + 1));
        }

        // The text shown is the entry's own value from getNumber, which replaces the mode label
        // set above. Only the mode colour stays visible.
        holder.tv_number.setText(data.get(position).getNumber());


    }

    @Override
    public int getItemCount() {
        // Zero rows until setList supplies a non-null list.
        return data == null ? 0 : data.size();
    }

    class HydroDeviceViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintLayout cl_item;
        private final ImageView iv_image, iv_line;
        private final TextView tv_number;
        private final TextView tv_name;

        public HydroDeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            cl_item = itemView.findViewById(R.id.cl_item);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_line = itemView.findViewById(R.id.iv_line);

            // The listener field is read at click time, so a listener set after the holders were
            // created still takes effect.
            cl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getBindingAdapterPosition gives the row's position within this adapter. It
                    // is RecyclerView.NO_POSITION (-1) while the row is being removed.
                    mOnItemClickListener.onItemClick(view, getBindingAdapterPosition());
                }
            });
        }
    }

    /**
     * The list and the mode are swapped in together and every row is rebound, so the colours
     * always follow the current mode.
     */
    public void setList(List<HydroDeviceData> list, String mode) {
        this.data = list;
        this.mode = mode;
        notifyDataSetChanged();

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
