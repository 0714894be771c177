/*
 * Renders six fixed zone-parameter cards (temperature, humidity, CO2, VPD, light, medium) from one
 * HydroPro bean. Position indexes the parallel IMAGE and NUMBER_COLOR arrays and picks a branch in
 * onBindViewHolder. Only the card whose position equals defItem shows its reading, unit and alarm
 * state; every other card shows just icon and name in the compact cl_def layout. setData supplies
 * the bean and setDefItem chooses the expanded card, each followed by a full refresh, while a tap
 * on any card reports its position to the registered listener. Raw readings first pass through
 * ToolUtils.segmentationString with a space before being compared or shown.
 */
package com.cylevan.trolmasterapp.adapter.hydropro;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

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
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class HydroProParameterZoneAdapter extends RecyclerView.Adapter<HydroProParameterZoneAdapter.HydroProParameterZoneViewHolder> {

    private final Context context;
    /**
     * Null until setData; getItemCount returns 0 while it is null, so no card binds without it.
     */
    private HydroProJsonBean data;
    /**
     * Icon per card in position order; its length sets the card count, and NUMBER_COLOR plus the
     * branch chain in onBindViewHolder must keep the same order and length or binding indexes past
     * an array.
     */
    private static final int[] IMAGE = {
            R.mipmap.hydro_temp_icon,
            R.mipmap.humid_icon,
            R.mipmap.co2_icon,
            R.mipmap.vpd_icon,
            R.mipmap.light_icon,
            R.mipmap.mediummoist_icon
    };
    /**
     * Reading text color per card, read with the same position as IMAGE.
     */
    private static final int[] NUMBER_COLOR = {
            R.color.temp,
            R.color.humid,
            R.color.co2,
            R.color.vpd,
            R.color.light,
            R.color.moist
    };

    /**
     * Position of the expanded card; the default -1 matches no position, so every card starts
     * compact.
     */
    private int defItem = -1;

    public HydroProParameterZoneAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HydroProParameterZoneAdapter.HydroProParameterZoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HydroProParameterZoneViewHolder(LayoutInflater.from(context).inflate(R.layout.recyler_hydro_pro_parameter_zone_item, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull HydroProParameterZoneAdapter.HydroProParameterZoneViewHolder holder, int position) {
        // Both image views get the icon on every bind, so whichever layout is visible shows the
        // right one after recycling.
        holder.iv_para.setImageResource(IMAGE[position]);
        holder.iv_para_def.setImageResource(IMAGE[position]);
        holder.tv_para_number.setTextColor(context.getColor(NUMBER_COLOR[position]));

        // Expanded card: hides the compact layout, then each position chooses between the
        // single-value layout cl and, for the medium card only, the three-value layout ll.
        if (defItem == position) {
            holder.cl_def.setVisibility(GONE);
            if (position == 0) {
                holder.cl.setVisibility(VISIBLE);
                holder.ll.setVisibility(GONE);
                holder.tv_para_name_def.setText(context.getString(R.string.temp));
                // Both "6553.5" and "3623.1" are shown as the dash placeholder, but the unit is
                // still set from tp_t so the card keeps its ℃ or ℉ label.
                String tp = ToolUtils.segmentationString(data.getTp(), " ");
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
                    // Under "C" the reading goes through ToolUtils.FToC; under "F" it is shown as
                    // given. Another tp_t leaves the number and unit views as the recycled holder
                    // had them.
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

                // Only the exact string "1" turns the number's animator on; anything else turns it
                // off, so a recycled view does not keep the previous card's state.
                String tp_alm = ToolUtils.segmentationString(data.getTp_alm(), " ");
                if (tp_alm.equals("1")) {
                    holder.tv_para_number.setAnimator(true);
                } else {
                    holder.tv_para_number.setAnimator(false);
                }

            } else if (position == 1) {
                holder.cl.setVisibility(VISIBLE);
                holder.ll.setVisibility(GONE);
                holder.tv_para_name_def.setText(context.getString(R.string.humid));
                // Humidity uses only "6553.5" as its placeholder value and a fixed % unit.
                String hy = ToolUtils.segmentationString(data.getHy(), " ");
                if (hy.equals("6553.5")) {
                    holder.tv_para_number.setText("----");
                } else {
                    holder.tv_para_number.setText(hy);
                }
                holder.tv_para_unit.setText("%");

                String hy_alm = ToolUtils.segmentationString(data.getHy_alm(), " ");
                if (hy_alm.equals("1")) {
                    holder.tv_para_number.setAnimator(true);
                } else {
                    holder.tv_para_number.setAnimator(false);
                }

            } else if (position == 2) {
                holder.cl.setVisibility(VISIBLE);
                holder.ll.setVisibility(GONE);
                holder.tv_para_name_def.setText(context.getString(R.string.co2));
                String co2 = ToolUtils.segmentationString(data.getCo2(), " ");
                // CO2 here and light at position 4 treat "65535" as the placeholder value; VPD at
                // position 3 uses "655.35".
                if (co2.equals("65535")) {
                    holder.tv_para_number.setText("----");
                } else {
                    holder.tv_para_number.setText(co2);
                }
                holder.tv_para_unit.setText("PPM");

                String co2_alm = ToolUtils.segmentationString(data.getCo2_alm(), " ");
                if (co2_alm.equals("1")) {
                    holder.tv_para_number.setAnimator(true);
                } else {
                    holder.tv_para_number.setAnimator(false);
                }

            } else if (position == 3) {
                holder.cl.setVisibility(VISIBLE);
                holder.ll.setVisibility(GONE);
                holder.tv_para_name_def.setText(context.getString(R.string.vpd));
                String vpd = ToolUtils.segmentationString(data.getVpd(), " ");
                if (vpd.equals("655.35")) {
                    holder.tv_para_number.setText("----");
                } else {
                    holder.tv_para_number.setText(vpd);
                }
                holder.tv_para_unit.setText("kPa");

                String vpd_alm = ToolUtils.segmentationString(data.getVpd_alm(), " ");
                if (vpd_alm.equals("1")) {
                    holder.tv_para_number.setAnimator(true);
                } else {
                    holder.tv_para_number.setAnimator(false);
                }

            } else if (position == 4) {
                holder.cl.setVisibility(VISIBLE);
                holder.ll.setVisibility(GONE);
                holder.tv_para_name_def.setText(context.getString(R.string.light));
                String lp = ToolUtils.segmentationString(data.getLp(), " ");
                if (lp.equals("65535")) {
                    holder.tv_para_number.setText("----");
                } else {
                    holder.tv_para_number.setText(lp);
                }

                holder.tv_para_unit.setText("PPFD");
                String lp_alm = ToolUtils.segmentationString(data.getLp_alm(), " ");
                if (lp_alm.equals("1")) {
                    holder.tv_para_number.setAnimator(true);
                } else {
                    holder.tv_para_number.setAnimator(false);
                }

            } else if (position == 5) {
                // The medium card has three outcomes. With either medium EC or medium temperature
                // missing, or with EC "0.00" and temperature "0.0", it shows moisture alone in cl;
                // otherwise it fills the ll panel with moisture, temperature and EC.
                holder.tv_para_name_def.setText(context.getString(R.string.medium));
                String mst = ToolUtils.segmentationString(data.getMst(), " ");
                // The null checks come first because the EC and temperature strings are passed to
                // segmentationString only when both exist.
                if (data.getCt_medium_ec() == null || data.getCt_medium_tp() == null) {
                    holder.cl.setVisibility(VISIBLE);
                    holder.ll.setVisibility(GONE);

                    // In the single-value layout moisture "0.0" also shows as dashes, unlike the
                    // three-value panel where only "6553.5" does.
                    if (mst.equals("0.0") || mst.equals("6553.5")) {
                        holder.tv_para_number.setText("----");
                    } else {
                        holder.tv_para_number.setText(mst);
                    }
                    holder.tv_para_unit.setText("%");

                    String mst_alm = ToolUtils.segmentationString(data.getMst_alm(), " ");
                    if (mst_alm.equals("1")) {
                        holder.tv_para_number.setAnimator(true);
                    } else {
                        holder.tv_para_number.setAnimator(false);
                    }
                } else {
                    String ec = ToolUtils.segmentationString(data.getCt_medium_ec(), " ");
                    String tp = ToolUtils.segmentationString(data.getCt_medium_tp(), " ");
                    // Both must match: EC "0.00" with temperature "21.5" still opens the
                    // three-value panel.
                    if (ec.equals("0.00") && tp.equals("0.0")) {
                        holder.cl.setVisibility(VISIBLE);
                        holder.ll.setVisibility(GONE);
                        if (mst.equals("0.0") || mst.equals("6553.5")) {
                            holder.tv_para_number.setText("----");
                        } else {
                            holder.tv_para_number.setText(mst);
                        }
                        holder.tv_para_unit.setText("%");
                        String mst_alm = ToolUtils.segmentationString(data.getMst_alm(), " ");
                        if (mst_alm.equals("1")) {
                            holder.tv_para_number.setAnimator(true);
                        } else {
                            holder.tv_para_number.setAnimator(false);
                        }

                    } else {
                        // Three-value panel: cl is hidden and moisture, temperature and EC each
                        // get their own value and alarm view.
                        holder.cl.setVisibility(GONE);
                        holder.ll.setVisibility(VISIBLE);
                        if (mst.equals("6553.5")) {
                            holder.tv_moist.setText("----");
                        } else {
                            holder.tv_moist.setText(mst);
                        }

                        // Medium temperature is converted with FToC under "C" and shown as given
                        // under "F"; other tp_t values leave these views unchanged.
                        switch (data.getTp_t()) {
                            case "C":
                                holder.tv_temp_unit.setText("℃");
                                holder.tv_temp.setText(ToolUtils.FToC(tp));
                                break;
                            case "F":
                                holder.tv_temp_unit.setText("℉");
                                holder.tv_temp.setText(tp);
                                break;
                        }

                        // Same value as ec above; tick_ec_ppm "0" shows it in mS/cm and "1"
                        // converts it with ToolUtils.mSToPPM.
                        String mst_ec = ToolUtils.segmentationString(data.getCt_medium_ec(), " ");
                        switch (data.getTick_ec_ppm()) {
                            case "0":
                                holder.tv_ec_unit.setText("mS/cm");
                                holder.tv_ec.setText(mst_ec);
                                break;
                            case "1":
                                holder.tv_ec_unit.setText("ppm");
                                holder.tv_ec.setText(ToolUtils.mSToPPM(mst_ec));
                                break;
                        }

                        // Each of the three values has its own alarm flag, mst_alm, medium_ec_alm
                        // and medium_tp_alm, and each animates only on "1".
                        String alm = ToolUtils.segmentationString(data.getMst_alm(), " ");
                        if (alm.equals("1")) {
                            holder.tv_moist.setAnimator(true);
                        } else {
                            holder.tv_moist.setAnimator(false);
                        }

                        String is_alert_medium_ec = ToolUtils.segmentationString(data.getMedium_ec_alm(), " ");
                        if (is_alert_medium_ec.equals("1")) {
                            holder.tv_ec.setAnimator(true);
                        } else {
                            holder.tv_ec.setAnimator(false);
                        }

                        String is_alert_medium_temp = ToolUtils.segmentationString(data.getMedium_tp_alm(), " ");
                        if (is_alert_medium_temp.equals("1")) {
                            holder.tv_temp.setAnimator(true);
                        } else {
                            holder.tv_temp.setAnimator(false);
                        }
                    }
                }
            }
        } else {
            // Compact card: both detailed layouts are hidden so a recycled holder that was
            // expanded does not keep showing them; the name is still set per position.
            holder.cl_def.setVisibility(VISIBLE);
            holder.cl.setVisibility(GONE);
            holder.ll.setVisibility(GONE);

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
            } else if (position == 5) {
                holder.tv_para_name_def.setText(context.getString(R.string.medium));
            }
        }

    }


    @Override
    public int getItemCount() {
        // The six cards exist only once a bean is set; setData(null) empties the list again.
        if (data == null) return 0;
        return IMAGE.length;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(HydroProJsonBean mData) {
        // The bean is replaced, not merged; all six cards rebind from it.
        data = mData;
        notifyDataSetChanged();

    }

    /**
     * Any value outside 0 to 5, such as -1, collapses every card; a full refresh is used because
     * both the old and new expanded card change layout.
     */
    public void setDefItem(int defItem) {
        this.defItem = defItem;
        notifyDataSetChanged();
    }


    /**
     * Receives taps on whole cards; null means taps are ignored.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }


    class HydroProParameterZoneViewHolder extends RecyclerView.ViewHolder {

        //默认
        private final ConstraintLayout cl_def;
        private final ImageView iv_para_def;
        private final TextView tv_para_name_def;

        // 正常展示
        private final ConstraintLayout cl;
        private final ImageView iv_para;
        private final AnimatorTextView tv_para_number;
        private final TextView tv_para_unit;

        // 土壤展示
        private final LinearLayout ll;
        /**
         * Each of these three value views takes its own alarm flag in onBindViewHolder.
         */
        private final AnimatorTextView tv_moist;
        private final AnimatorTextView tv_ec;
        private final TextView tv_ec_unit;
        private final AnimatorTextView tv_temp;
        private final TextView tv_temp_unit;

        public HydroProParameterZoneViewHolder(@NonNull View itemView) {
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

            // The whole card is the click target; getBindingAdapterPosition can be
            // RecyclerView.NO_POSITION while the item is no longer bound.
            itemView.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(view, getBindingAdapterPosition());
                }
            });
        }
    }
}
