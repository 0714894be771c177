/*
 * Shows a fixed dashboard of six indoor readings from one parameter object: a day/night row, then
 * temperature, humidity, light, CO2 and VPD. setData supplies the object and the temperature unit
 * and redraws all rows. onBindViewHolder picks each row's layout and text from its position alone.
 * Readings arrive as strings: "65535", and for VPD also "655.35", are shown as "----". A matching
 * flag of "1" turns on the number's animator. A tap anywhere on a row reports the view and
 * position to the optional listener.
 */
package com.cylevan.trolmasterapp.adapter.greenhouse;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class GreenHouseParameterIndoorAdapter extends RecyclerView.Adapter<GreenHouseParameterIndoorAdapter.GreenHouseParameterIndoorViewHolder> {
    /**
     * Null until setData is called. While it is null, each row is bound with nothing changed,
     * though getItemCount still reports six.
     */
    private GreenHouseListJsonBean.ParameterDTO data;
    private final Context context;
    /**
     * Only "F" and "C" are acted on. Temperature is shown as received for "F" and converted for
     * "C".
     */
    private String tp_unit = "F";
    /**
     * Indexed by position minus one, so the entries line up with rows 1 to 5 (temperature,
     * humidity, light, CO2, VPD). Row 0 sets its own icon.
     */
    private static final int[] IMAGE = {
            R.mipmap.hydro_temp_icon,
            R.mipmap.humid_icon,
            R.mipmap.light_icon,
            R.mipmap.co2_icon,
            R.mipmap.vpd_icon
    };
    /**
     * Uses the same indexing as IMAGE and gives the number's text color for rows 1 to 5.
     */
    private static final int[] NUMBER_COLOR = {
            R.color.temp,
            R.color.humid,
            R.color.light,
            R.color.co2,
            R.color.vpd
    };
    public OnItemClickListener mOnItemClickListener;

    /**
     * 设置点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public GreenHouseParameterIndoorAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public GreenHouseParameterIndoorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recyler_green_house_parameter_indoor_item, parent, false);
        return new GreenHouseParameterIndoorViewHolder(view);
    }

    @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
    @Override
    public void onBindViewHolder(@NonNull GreenHouseParameterIndoorViewHolder holder, int position) {
        if (data != null) {
            // Row 0 has no entry in the two arrays, so it is skipped here and gets its icon inside
            // its case.
            if (position > 0) {
                holder.iv_para.setImageResource(IMAGE[position - 1]);
                holder.tv_para_number.setTextColor(context.getColor(NUMBER_COLOR[position - 1]));
            }

            switch (position) {
                case 0 -> {
                    // A missing day/night value falls back to "65535", which is not "0", so a null
                    // reading shows Day. Only "0" shows Night.
                    String d_n = data.getD_n() != null ? data.getD_n() : "65535";
                    if (d_n.equals("0")) {
                        holder.tv_para_name.setText("Night");
                        holder.iv_para.setImageResource(R.mipmap.night);
                    } else {
                        holder.tv_para_name.setText("Day");
                        holder.iv_para.setImageResource(R.mipmap.day);
                    }
                    // Row 0 shows its text through tv_para_photocell. The number and arrow are
                    // removed, and the unit is hidden but still takes up its space. Every case
                    // sets all four visibilities because holders are reused across positions.
                    holder.iv_right.setVisibility(View.GONE);
                    holder.tv_para_number.setVisibility(View.GONE);
                    holder.tv_para_unit.setVisibility(View.INVISIBLE);
                    holder.tv_para_photocell.setVisibility(View.VISIBLE);
                }
                case 1 -> {
                    holder.tv_para_name.setText(context.getString(R.string.temp));
                    holder.iv_right.setVisibility(View.GONE);
                    holder.tv_para_number.setVisibility(View.VISIBLE);
                    holder.tv_para_unit.setVisibility(View.VISIBLE);
                    holder.tv_para_photocell.setVisibility(View.GONE);
                    // A null reading or "65535" shows "----" with the animator off, but the unit
                    // sign still follows tp_unit.
                    if (data.getCt_tp() == null || data.getCt_tp().equals("65535")) {
                        holder.tv_para_number.setText("----");
                        holder.tv_para_number.setAnimator(false);
                        switch (tp_unit) {
                            case "F" -> holder.tv_para_unit.setText("\u2109");
                            case "C" -> holder.tv_para_unit.setText("\u2103");
                        }
                    } else {
                        // For F the reading string is shown as is. For C it is passed through
                        // ToolUtils.realTimeForFToC.
                        switch (tp_unit) {
                            case "F" -> {
                                holder.tv_para_unit.setText("\u2109");
                                holder.tv_para_number.setText(data.getCt_tp());
                            }
                            case "C" -> {
                                holder.tv_para_unit.setText("\u2103");
                                holder.tv_para_number.setText(ToolUtils.realTimeForFToC(data.getCt_tp()));
                            }
                        }
                        // The matching _t flag controls the animation; only "1" enables it.
                        if (data.getCt_tp_t().equals("1")) {
                            // On the "----" path the animator is turned off, so a recycled
                            // holder does not keep its previous state.
                            holder.tv_para_number.setAnimator(true);
                        } else {
                            holder.tv_para_number.setAnimator(false);
                        }
                    }
                }
                case 2 -> {
                    holder.tv_para_name.setText(context.getString(R.string.humid));
                    holder.iv_right.setVisibility(View.GONE);
                    holder.tv_para_number.setVisibility(View.VISIBLE);
                    holder.tv_para_unit.setVisibility(View.VISIBLE);
                    holder.tv_para_photocell.setVisibility(View.GONE);
                    // Same pattern as temperature, but the unit is always "%" and is set after
                    // either branch.
                    if (data.getCt_hy() == null || data.getCt_hy().equals("65535")) {
                        holder.tv_para_number.setText("----");
                        holder.tv_para_number.setAnimator(false);
                    } else {
                        holder.tv_para_number.setText(data.getCt_hy());
                        if (data.getCt_hy_t().equals("1")) {
                            holder.tv_para_number.setAnimator(true);
                        } else {
                            holder.tv_para_number.setAnimator(false);
                        }
                    }
                    holder.tv_para_unit.setText("%");
                }
                case 3 -> {
                    holder.tv_para_name.setText(context.getString(R.string.light));
                    holder.iv_right.setVisibility(View.GONE);
                    holder.tv_para_number.setVisibility(View.VISIBLE);
                    holder.tv_para_unit.setVisibility(View.VISIBLE);
                    holder.tv_para_photocell.setVisibility(View.GONE);
                    // The light reading uses the same no-value and flag handling, with PPFD as its
                    // unit.
                    if (data.getCt_lp() == null || data.getCt_lp().equals("65535")) {
                        holder.tv_para_number.setText("----");
                        holder.tv_para_number.setAnimator(false);
                    } else {
                        holder.tv_para_number.setText(data.getCt_lp());
                        if (data.getCt_lp_t().equals("1")) {
                            holder.tv_para_number.setAnimator(true);
                        } else {
                            holder.tv_para_number.setAnimator(false);
                        }
                    }
                    holder.tv_para_unit.setText("PPFD");
                }
                case 4 -> {
                    holder.tv_para_name.setText(context.getString(R.string.co2));
                    holder.iv_right.setVisibility(View.GONE);
                    holder.tv_para_number.setVisibility(View.VISIBLE);
                    holder.tv_para_unit.setVisibility(View.VISIBLE);
                    holder.tv_para_photocell.setVisibility(View.GONE);
                    // CO2 follows the same pattern, with PPM as its unit.
                    if (data.getCt_co2() == null || data.getCt_co2().equals("65535")) {
                        holder.tv_para_number.setText("----");
                        holder.tv_para_number.setAnimator(false);
                    } else {
                        holder.tv_para_number.setText(data.getCt_co2());
                        if (data.getCt_co2_t().equals("1")) {
                            holder.tv_para_number.setAnimator(true);
                        } else {
                            holder.tv_para_number.setAnimator(false);
                        }
                    }
                    holder.tv_para_unit.setText("PPM");
                }
                case 5 -> {
                    holder.tv_para_name.setText(context.getString(R.string.vpd));
                    // Only the VPD row shows the arrow image.
                    holder.iv_right.setVisibility(View.VISIBLE);
                    holder.tv_para_number.setVisibility(View.VISIBLE);
                    holder.tv_para_unit.setVisibility(View.VISIBLE);
                    holder.tv_para_photocell.setVisibility(View.GONE);
                    // Besides "65535", VPD has a second no-value form, "655.35".
                    if (data.getCt_vpd() == null || data.getCt_vpd().equals("655.35") || data.getCt_vpd().equals("65535")) {
                        holder.tv_para_number.setText("----");
                    } else {
                        holder.tv_para_number.setText(data.getCt_vpd());
                    }
                    holder.tv_para_unit.setText("kPa");
                    // This row has no flag check, so the animator is turned off for VPD whatever
                    // the reading.
                    holder.tv_para_number.setAnimator(false);
                }
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(GreenHouseListJsonBean.ParameterDTO data, String tp_unit) {
        this.data = data;
        this.tp_unit = tp_unit;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Fixed at six to match switch cases 0 to 5 and the five-entry arrays used for rows 1 to
        // 5.
        return 6;
    }

    /**
     * The holder itself is the click listener. It is attached to the recycler_item layout rather
     * than to itemView.
     */
    class GreenHouseParameterIndoorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView iv_right;
        private final ImageView iv_para;
        private final ConstraintLayout recycler_item;
        private final TextView tv_para_name;
        private final AnimatorTextView tv_para_number;
        private final TextView tv_para_unit;
        private final AnimatorTextView tv_para_photocell;

        public GreenHouseParameterIndoorViewHolder(View itemView) {
            super(itemView);
            recycler_item = itemView.findViewById(R.id.recycler_item);
            iv_right = itemView.findViewById(R.id.iv_right);
            iv_para = itemView.findViewById(R.id.iv_para);
            tv_para_name = itemView.findViewById(R.id.tv_para_name);
            tv_para_number = itemView.findViewById(R.id.tv_para_number);
            tv_para_photocell = itemView.findViewById(R.id.tv_para_photocell);
            tv_para_unit = itemView.findViewById(R.id.tv_para_unit);
            recycler_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The listener is optional, and the position is read through getBindingAdapterPosition
            // at tap time.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getBindingAdapterPosition());
            }
        }
    }
}
