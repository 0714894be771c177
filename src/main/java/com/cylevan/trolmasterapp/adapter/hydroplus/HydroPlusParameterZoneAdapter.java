/*
 * Shows five fixed readings from one HydroPlusJsonBean, labelled by the strings temp, humid, co2,
 * vpd and light, as cells at adapter positions 0 to 4. setData stores the bean and refreshes the
 * list. getItemCount is 0 until a bean is set and 5 afterwards, so binding only runs once data
 * exists. setDefItem picks the one position that shows its full cell (value, unit and alarm
 * animator). Every other position shows only the compact cell with icon and name. Taps are passed
 * to mOnItemClickListener with the tapped position, and the caller typically feeds that back into
 * setDefItem.
 */
package com.cylevan.trolmasterapp.adapter.hydroplus;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusJsonBean;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class HydroPlusParameterZoneAdapter extends RecyclerView.Adapter<HydroPlusParameterZoneAdapter.HydroPlusParameterZoneViewHolder> {

    private final Context context;
    /**
     * Indexed directly by adapter position, so its order must match NUMBER_COLOR and the position
     * branches in onBindViewHolder, and its length must equal the 5 that getItemCount returns.
     */
    private static final int[] IMAGE = {R.mipmap.hydro_temp_icon, R.mipmap.humid_icon, R.mipmap.co2_icon, R.mipmap.vpd_icon, R.mipmap.light_icon};
    private static final int[] NUMBER_COLOR = {R.color.temp, R.color.humid, R.color.co2, R.color.vpd, R.color.light};
    /**
     * Stays null until setData. getItemCount returns 0 while it is null, so onBindViewHolder never
     * reads it before it is set.
     */
    private HydroPlusJsonBean data;
    /**
     * The expanded position. The starting value -1 equals no adapter position, so every cell binds
     * in compact form until setDefItem is called.
     */
    private int defItem = -1;

    public HydroPlusParameterZoneAdapter(Context mContext) {
        this.context = mContext;
    }

    @NonNull
    @Override
    public HydroPlusParameterZoneAdapter.HydroPlusParameterZoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recyler_hydro_pro_parameter_zone_item, parent, false);
        return new HydroPlusParameterZoneAdapter.HydroPlusParameterZoneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HydroPlusParameterZoneAdapter.HydroPlusParameterZoneViewHolder holder, int position) {
        // Icon and number colour are set on every bind, whichever layout is visible, so a recycled
        // holder never keeps another position's icon or colour.
        holder.iv_para.setImageResource(IMAGE[position]);
        holder.iv_para_def.setImageResource(IMAGE[position]);
        holder.tv_para_number.setTextColor(context.getColor(NUMBER_COLOR[position]));
        // Only the chosen position takes this branch: it hides the compact cell and fills the full
        // cell for its parameter.
        if (defItem == position) {
            holder.cl_def.setVisibility(View.GONE);
            if (position == 0) {
                holder.cl.setVisibility(View.VISIBLE);
                holder.ll.setVisibility(View.GONE);
                holder.tv_para_name_def.setText(context.getString(R.string.temp));
                // The temperature text is the piece that ToolUtils.segmentationString returns for
                // data.getTp() with separator " ". The humidity, CO2, VPD and light branches read
                // their fields the same way.
                String tp = ToolUtils.segmentationString(data.getTp(), " ");
                // Either of these two exact strings shows "----" instead of a number. The unit is
                // still chosen from getTp_t, so the cell keeps its unit symbol.
                if (tp.equals("6553.5") || tp.equals("3623.1")) {
                    holder.tv_para_number.setText("----");
                    switch (data.getTp_t()) {
                        case "C":
                            holder.tv_para_unit.setText("℃");
                            break;
                        case "F":
                            holder.tv_para_unit.setText("℉");
                            break;
                    }
                } else {
                    // For a real reading, "C" shows the value passed through ToolUtils.FToC and
                    // "F" shows it unchanged. Any other getTp_t value leaves the unit and number
                    // text from the holder's previous bind.
                    switch (data.getTp_t()) {
                        case "C":
                            holder.tv_para_unit.setText("℃");
                            holder.tv_para_number.setText(ToolUtils.FToC(tp));
                            break;
                        case "F":
                            holder.tv_para_unit.setText("℉");
                            holder.tv_para_number.setText(tp);
                            break;
                    }
                }

                // The animator is switched on only when the alarm piece is exactly "1" and
                // explicitly off otherwise. Without the else, a recycled holder could keep
                // animating for a parameter with no alarm.
                if (ToolUtils.segmentationString(data.getTp_alm(), " ").equals("1")) {
                    holder.tv_para_number.setAnimator(true);
                } else {
                    holder.tv_para_number.setAnimator(false);
                }
            } else if (position == 1) {
                holder.cl.setVisibility(View.VISIBLE);
                holder.ll.setVisibility(View.GONE);
                holder.tv_para_name_def.setText(context.getString(R.string.humid));
                // Humidity has a single placeholder string, "6553.5", and a fixed "%" unit that
                // does not depend on getTp_t.
                String h = ToolUtils.segmentationString(data.getHy(), " ");
                if (h.equals("6553.5")) {
                    holder.tv_para_number.setText("----");
                } else {
                    holder.tv_para_number.setText(h);
                }
                holder.tv_para_unit.setText("%");
                if (ToolUtils.segmentationString(data.getHy_alm(), " ").equals("1")) {
                    holder.tv_para_number.setAnimator(true);
                } else {
                    holder.tv_para_number.setAnimator(false);
                }
            } else if (position == 2) {
                holder.cl.setVisibility(View.VISIBLE);
                holder.ll.setVisibility(View.GONE);
                holder.tv_para_name_def.setText(context.getString(R.string.co2));
                // The CO2 placeholder is the whole-number string "65535". Because the match is an
                // exact string comparison, "65535.0" would still be shown as a number.
                String co2 = ToolUtils.segmentationString(data.getCo2(), " ");
                if (co2.equals("65535")) {
                    holder.tv_para_number.setText("----");
                } else {
                    holder.tv_para_number.setText(co2);
                }
                holder.tv_para_unit.setText("PPM");
                if (ToolUtils.segmentationString(data.getCo2_alm(), " ").equals("1")) {
                    holder.tv_para_number.setAnimator(true);
                } else {
                    holder.tv_para_number.setAnimator(false);
                }
            } else if (position == 3) {
                holder.cl.setVisibility(View.VISIBLE);
                holder.ll.setVisibility(View.GONE);
                holder.tv_para_name_def.setText(context.getString(R.string.vpd));
                // The VPD placeholder is "655.35", a different string from the temperature and
                // humidity one, so each parameter has to keep its own comparison.
                String vpd = ToolUtils.segmentationString(data.getVpd(), " ");
                if (vpd.equals("655.35")) {
                    holder.tv_para_number.setText("----");
                } else {
                    holder.tv_para_number.setText(vpd);
                }
                holder.tv_para_unit.setText("kPa");

                if (ToolUtils.segmentationString(data.getVpd_alm(), " ").equals("1")) {
                    holder.tv_para_number.setAnimator(true);
                } else {
                    holder.tv_para_number.setAnimator(false);
                }
            } else if (position == 4) {
                holder.cl.setVisibility(View.VISIBLE);
                holder.ll.setVisibility(View.GONE);
                holder.tv_para_name_def.setText(context.getString(R.string.light));
                // Light shares the "65535" placeholder with CO2 and is shown with the unit "PPFD".
                String lp = ToolUtils.segmentationString(data.getLp(), " ");
                if (lp.equals("65535")) {
                    holder.tv_para_number.setText("----");
                } else {
                    holder.tv_para_number.setText(lp);
                }
                holder.tv_para_unit.setText("PPFD");
                if (ToolUtils.segmentationString(data.getLp_alm(), " ").equals("1")) {
                    holder.tv_para_number.setAnimator(true);
                } else {
                    holder.tv_para_number.setAnimator(false);
                }
            }
        } else {
            // In the compact case both the full cell and ll are hidden. The number, unit and
            // animator state from an earlier expanded bind stay on the holder but are not visible.
            holder.cl_def.setVisibility(View.VISIBLE);
            holder.cl.setVisibility(View.GONE);
            holder.ll.setVisibility(View.GONE);
            if (position == 0) {
                holder.tv_para_name_def.setText(context.getString(R.string.temp));
            } else if (position == 1) {
                holder.tv_para_name_def.setText(context.getString(R.string.humid));
            } else if (position == 2) {
                holder.tv_para_name_def.setText(context.getString(R.string.co2));
            } else if (position == 3) {
                holder.tv_para_name_def.setText(context.getString(R.string.vpd));
            } else if (position == 4) {
                holder.tv_para_name_def.setText(context.getString(R.string.light));
            }
        }
    }

    @Override
    public int getItemCount() {
        // Five is the fixed number of parameters, matching the lengths of IMAGE and NUMBER_COLOR.
        if (data == null) {
            return 0;
        } else {
            return 5;
        }
    }

    /**
     * Replaces the bean and rebinds all five cells, so each reading and alarm state is read again
     * from the new bean.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(HydroPlusJsonBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * For example, setDefItem(2) expands the CO2 cell and collapses the other four. Any value
     * outside 0 to 4, such as -1, collapses all of them.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setDefItem(int defItem) {
        this.defItem = defItem;
        notifyDataSetChanged();
    }

    /**
     * Taps are ignored while this is null.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int pos);
    }

    /**
     * Holds three alternative layouts: the compact cell (cl_def), the full cell (cl) and ll. This
     * adapter always sets ll to GONE.
     */
    class HydroPlusParameterZoneViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintLayout cl_def;
        private final ImageView iv_para_def;
        private final TextView tv_para_name_def;

        private final ConstraintLayout cl;
        private final ImageView iv_para;
        private final AnimatorTextView tv_para_number;
        private final TextView tv_para_unit;

        private final LinearLayout ll;
        private final AnimatorTextView tv_moist;
        private final AnimatorTextView tv_ec;
        private final TextView tv_ec_unit;
        private final AnimatorTextView tv_temp;
        private final TextView tv_temp_unit;


        public HydroPlusParameterZoneViewHolder(@NonNull View itemView) {
            super(itemView);
            cl_def = itemView.findViewById(R.id.cl_def);
            iv_para_def = itemView.findViewById(R.id.iv_para_def);
            tv_para_name_def = itemView.findViewById(R.id.tv_para_name_def);

            cl = itemView.findViewById(R.id.cl);
            iv_para = itemView.findViewById(R.id.iv_para);
            tv_para_number = itemView.findViewById(R.id.tv_para_number);
            tv_para_unit = itemView.findViewById(R.id.tv_para_unit);

            ll = itemView.findViewById(R.id.ll);
            tv_moist = itemView.findViewById(R.id.tv_moist);
            tv_ec = itemView.findViewById(R.id.tv_ec);
            tv_ec_unit = itemView.findViewById(R.id.tv_ec_unit);
            tv_temp = itemView.findViewById(R.id.tv_temp);
            tv_temp_unit = itemView.findViewById(R.id.tv_temp_unit);

            // The position comes from getBindingAdapterPosition at click time, not from bind time,
            // so it follows later inserts or moves. It can be RecyclerView.NO_POSITION if the item
            // is no longer bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(view, getBindingAdapterPosition());
                    }
                }
            });
        }
    }
}
