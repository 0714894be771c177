/*
 * Displays the override devices of one category (temperature, humidity, CO2, program or fans) as a
 * grid of rows, with the category chosen by a mode string. setList supplies an OverrideDevDTO and
 * a mode together. getItemCount and onBindViewHolder both switch on that mode to read the matching
 * list from the same DTO, so the two stay in step. Each row shows a letter-prefixed number, a name
 * with a "Name" fallback, an icon and a line indicator, and taps go to an optional
 * OnItemClickListener.
 */
package com.cylevan.trolmasterapp.adapter.tentx;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs1.HydroXJsonBean;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXJsonBean;

public class TentDeviceAdapter extends RecyclerView.Adapter<TentDeviceAdapter.TentDeviceViewHolder> {
    /**
     * Category selector; it is empty until setList runs, so no branch in onBindViewHolder matches
     * and getItemCount returns 0.
     */
    private String mode = "";
    /**
     * Holds one list per category; it is null until setList runs.
     */
    private TentXJsonBean.BodyDTO.OverrideDevDTO data;

    /**
     * Public and may be null; the holder's click handler checks it before calling.
     */
    public OnItemClickListener mOnItemClickListener;

    private HydroXJsonBean hydroXJsonBean;
    private Context context;

    public TentDeviceAdapter(Context context) {
        this.context = context;
    }

    @Override
    public TentDeviceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recycler_tent_device_item, parent, false);
        return new TentDeviceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TentDeviceViewHolder holder, int position) {
        // Holders are recycled, so the icon is first reset to the drawable the layout inflated
        // with. Only the temp and fans branches replace it, so humid, co2 and program rows keep
        // the layout default.
        holder.iv_image.setImageDrawable(holder.defaultImage);
        // Each branch prefixes the device position with a letter and gives the number its own
        // colour; for example, a temp entry at position 3 shows "T3".
        if (mode.equals("temp")) {
            holder.tv_number.setTextColor(Color.parseColor("#e94a70"));
            holder.tv_number.setText("T" + data.getTemp().get(position).getPosition());
            holder.tv_name.setText(data.getTemp().get(position).getName() != null ? data.getTemp().get(position).getName() : "Name");
            // The temp device's mode string is split on spaces. A one-word mode (fewer than two
            // tokens) gets the humidity icon and no line. A multi-word mode gets device_icon_1 and
            // shows the line only when status is "2".
            if (data.getTemp().get(position).getMode().split(" ").length < 2) {
                holder.iv_line.setVisibility(View.GONE);
                holder.iv_image.setImageResource(R.mipmap.pro_device_humid_icon);
            } else {
                holder.iv_image.setImageResource(R.mipmap.device_icon_1);
                holder.iv_line.setVisibility(View.VISIBLE);
                holder.iv_line.setVisibility(data.getTemp().get(position).getStatus().equals("2") ? View.VISIBLE : View.GONE);
            }

        } else if (mode.equals("humid")) {
            holder.tv_number.setTextColor(Color.parseColor("#4a99dc"));
            holder.tv_number.setText("H" + data.getHumid().get(position).getPosition());
            holder.tv_name.setText(data.getHumid().get(position).getName() != null ? data.getHumid().get(position).getName() : "Name");
            // Status "2" shows the line indicator and any other status hides it; the co2 and
            // program branches use the same rule.
            holder.iv_line.setVisibility(data.getHumid().get(position).getStatus().equals("2") ? View.VISIBLE : View.GONE);

        } else if (mode.equals("co2")) {
            holder.tv_number.setTextColor(Color.parseColor("#feffd2"));
            holder.tv_number.setText("C" + data.getCo2().get(position).getPosition());
            holder.tv_name.setText(data.getCo2().get(position).getName() != null ? data.getCo2().get(position).getName() : "Name");
            holder.iv_line.setVisibility(data.getCo2().get(position).getStatus().equals("2") ? View.VISIBLE : View.GONE);

        } else if (mode.equals("program")) {
            holder.tv_number.setTextColor(Color.parseColor("#ffffff"));
            holder.tv_number.setText("P" + data.getProgram().get(position).getPosition());
            holder.tv_name.setText(data.getProgram().get(position).getName() != null ? data.getProgram().get(position).getName() : "Name");
            holder.iv_line.setVisibility(data.getProgram().get(position).getStatus().equals("2") ? View.VISIBLE : View.GONE);

        } else if (mode.equals("fans")) {
            holder.iv_image.setImageResource(R.mipmap.fans_override_icon);
            holder.tv_number.setTextColor(Color.parseColor("#ffffff"));
            // A fan at position 0 shows no number instead of "F0".
            if (data.getFans().get(position).getPosition() == 0) {
                holder.tv_number.setText("");
            } else {
                holder.tv_number.setText("F" + data.getFans().get(position).getPosition());
            }

            holder.tv_name.setText(data.getFans().get(position).getName() != null ? data.getFans().get(position).getName() : "Name");
            // The fan's op string is parsed as an integer and the line shows for any positive
            // value; a non-numeric op makes parseInt throw NumberFormatException during binding.
            holder.iv_line.setVisibility(Integer.parseInt(data.getFans().get(position).getOp()) > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count comes from the same list that onBindViewHolder indexes for the current mode;
        // any mode outside the five known strings yields 0.
        int cnt = 0;
        if (data == null)
            return 0;

        switch (mode) {
            case "temp":
                cnt = data.getTemp().size();
                break;
            case "humid":
                cnt = data.getHumid().size();
                break;
            case "co2":
                cnt = data.getCo2().size();
                break;
            case "program":
                cnt = data.getProgram().size();
                break;
            case "fans":
                cnt = data.getFans().size();
                break;
        }
        return cnt;
    }

    /**
     * Replaces the DTO and mode together and rebinds every row with notifyDataSetChanged; the DTO
     * reference is stored as given.
     */
    public void setList(TentXJsonBean.BodyDTO.OverrideDevDTO data, String mode) {
        this.data = data;
        this.mode = mode;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Caches the row's views once per inflation and records the icon's inflated drawable as
     * defaultImage, which onBindViewHolder restores on every bind.
     */
    class TentDeviceViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_number;
        private final TextView tv_name;
        private final ConstraintLayout cl_item;
        private final ImageView iv_image;
        private final ImageView iv_line;
        private final Drawable defaultImage;

        public TentDeviceViewHolder(View inflate) {
            super(inflate);
            cl_item = inflate.findViewById(R.id.cl_item);
            iv_image = inflate.findViewById(R.id.iv_image);
            // Read in the constructor, before any bind has changed the image, so defaultImage is
            // the layout's own icon rather than a previous row's.
            defaultImage = iv_image.getDrawable();
            tv_number = inflate.findViewById(R.id.tv_number);
            tv_name = inflate.findViewById(R.id.tv_name);
            iv_line = inflate.findViewById(R.id.iv_line);

            cl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        // Reports the clicked view and getBindingAdapterPosition, which is
                        // RecyclerView.NO_POSITION when the holder is not currently bound. The
                        // listener field is read at click time, so setting it after the rows exist
                        // still takes effect.
                        mOnItemClickListener.onItemClick(v, getBindingAdapterPosition());
                    }
                }
            });
        }
    }
}
