/*
 * Shows per-zone sensor readings from a HydroProJsonBean as RecyclerView rows, one reading type at
 * a time. setData picks the type by index, splits the bean's space-separated value and alarm
 * strings for that type into lists, and refreshes the whole list. onBindViewHolder reads those
 * lists and the bean's unit settings, so setData must run before any row is bound. Each entry is a
 * "zone:value" token and the first entry is skipped, so row n shows entry n+1. For type 5, medium
 * EC and temperature lists are also loaded, and a row switches to a three-value layout when both
 * lists cover that zone.
 */
package com.cylevan.trolmasterapp.adapter.hydropro;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HydroProZoneAdapter extends RecyclerView.Adapter<HydroProZoneAdapter.HydroProZoneViewHolder> {
    private final Context context;
    /**
     * Reading type set by setData: 0 to 5 select the bean fields tp, hy, co2, vpd, lp and mst.
     * With any other value setData loads no lists and onBindViewHolder sets only the zone names.
     */
    private int defItem;

    /**
     * Tokens for the current type, each split on ':' into zone number and value; index 0 is
     * skipped by onBindViewHolder, getItemCount and getZoneNameArray alike.
     */
    private List<String> list;
    /**
     * Alarm tokens read at the same index as list, so it must hold at least as many entries; a
     * value of "1" makes the row's number animate.
     */
    private List<String> alm_list;
    /**
     * The four medium lists are null until setData runs with type 5, and are empty when the bean
     * lacks the matching field.
     */
    private List<String> medium_ec_list;
    private List<String> medium_ec_alm_list;
    private List<String> medium_temp_list;
    private List<String> medium_temp_alm_list;
    private HydroProJsonBean hydroProJsonBean;

    public HydroProZoneAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HydroProZoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recyler_hydro_pro_zone_item, parent, false);
        return new HydroProZoneViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull HydroProZoneViewHolder holder, int position) {
        // Row position p maps to entry p+1. For example, entry "3:68.2" at position 1 gives the
        // name "Zone 3" and the value "68.2". A shorter alm_list makes get throw
        // IndexOutOfBoundsException.
        String[] numberArray = ToolUtils.getStringArray(list.get(position + 1), ":");
        String[] alarmArray = ToolUtils.getStringArray(alm_list.get(position + 1), ":");
        holder.tv_para_name.setText("Zone " + numberArray[0]);
        holder.tv_name.setText("Zone " + numberArray[0]);
        // Each branch sets the visibility of cl, ll and iv_right and the text colour again,
        // because a reused ViewHolder would otherwise keep the layout of the row it showed before.
        switch (defItem) {
            case 0: {
                holder.cl.setVisibility(View.VISIBLE);
                holder.ll.setVisibility(View.GONE);
                holder.iv_right.setVisibility(View.GONE);
                holder.tv_para_number.setTextColor(context.getColor(R.color.temp));
                // These exact strings are shown as "----", and only the unit is still set. The
                // test compares text, so the same number written another way, such as "6553.50",
                // is displayed as a value.
                if (numberArray[1].equals("6553.5") || numberArray[1].equals("3623.1")) {
                    holder.tv_para_number.setText("----");
                    // Only "C" and "F" are matched, so any other tp_t value leaves the unit text
                    // the reused view already had.
                    switch (hydroProJsonBean.getTp_t()) {
                        case "C": {
                            holder.tv_para_unit.setText("℃");
                            break;
                        }
                        case "F": {
                            holder.tv_para_unit.setText("℉");
                            break;
                        }
                    }
                } else {
                    switch (hydroProJsonBean.getTp_t()) {
                        case "C": {
                            holder.tv_para_unit.setText("℃");
                            // In C mode the raw value goes through ToolUtils.FToC; in F mode it is
                            // shown as received.
                            holder.tv_para_number.setText(ToolUtils.FToC(numberArray[1]));
                            break;
                        }
                        case "F": {
                            holder.tv_para_unit.setText("℉");
                            holder.tv_para_number.setText(numberArray[1]);
                            break;
                        }
                    }
                }
                // An alarm flag of "1" turns the animation on. Any other value turns it off
                // explicitly, so a reused row stops animating.
                if (alarmArray[1].equals("1")) {
                    holder.tv_para_number.setAnimator(true);
                } else {
                    holder.tv_para_number.setAnimator(false);
                }
                break;
            }
            case 1: {
                holder.cl.setVisibility(View.VISIBLE);
                holder.ll.setVisibility(View.GONE);
                holder.iv_right.setVisibility(View.GONE);
                holder.tv_para_number.setTextColor(context.getColor(R.color.humid));
                if (numberArray[1].equals("6553.5")) {
                    holder.tv_para_number.setText("----");
                } else {
                    holder.tv_para_number.setText(numberArray[1]);
                }
                holder.tv_para_unit.setText("%");
                if (alarmArray[1].equals("1")) {
                    holder.tv_para_number.setAnimator(true);
                } else {
                    holder.tv_para_number.setAnimator(false);
                }
                break;
            }
            case 2: {
                holder.cl.setVisibility(View.VISIBLE);
                holder.ll.setVisibility(View.GONE);
                holder.iv_right.setVisibility(View.GONE);
                holder.tv_para_number.setTextColor(context.getColor(R.color.co2));
                if (numberArray[1].equals("65535")) {
                    holder.tv_para_number.setText("----");
                } else {
                    holder.tv_para_number.setText(numberArray[1]);
                }
                holder.tv_para_unit.setText("PPM");
                if (alarmArray[1].equals("1")) {
                    holder.tv_para_number.setAnimator(true);
                } else {
                    holder.tv_para_number.setAnimator(false);
                }
                break;
            }
            case 3: {
                holder.cl.setVisibility(View.VISIBLE);
                holder.ll.setVisibility(View.GONE);
                // iv_right is visible only for type 3; every other branch hides it.
                holder.iv_right.setVisibility(View.VISIBLE);
                holder.tv_para_number.setTextColor(context.getColor(R.color.vpd));
                if (numberArray[1].equals("655.35")) {
                    holder.tv_para_number.setText("----");
                } else {
                    holder.tv_para_number.setText(numberArray[1]);
                }
                holder.tv_para_unit.setText("kPa");
                if (alarmArray[1].equals("1")) {
                    holder.tv_para_number.setAnimator(true);
                } else {
                    holder.tv_para_number.setAnimator(false);
                }
                break;
            }
            case 4: {
                holder.cl.setVisibility(View.VISIBLE);
                holder.ll.setVisibility(View.GONE);
                holder.iv_right.setVisibility(View.GONE);
                holder.tv_para_number.setTextColor(context.getColor(R.color.light));
                if (numberArray[1].equals("65535")) {
                    holder.tv_para_number.setText("----");
                } else {
                    holder.tv_para_number.setText(numberArray[1]);
                }
                holder.tv_para_unit.setText("PPFD");
                if (alarmArray[1].equals("1")) {
                    holder.tv_para_number.setAnimator(true);
                } else {
                    holder.tv_para_number.setAnimator(false);
                }
                break;
            }
            case 5: {
                holder.iv_right.setVisibility(View.GONE);
                holder.tv_para_number.setTextColor(context.getColor(R.color.moist));
                // The three-value layout needs an entry at p+1 in both the EC list and the
                // temperature list. If either bean field was null, setData left that list empty,
                // so every row falls back to the single moisture value below.
                if (medium_ec_list.size() > position + 1  &&medium_temp_list.size() > position + 1) {
                    holder.cl.setVisibility(View.GONE);
                    holder.ll.setVisibility(View.VISIBLE);

                    // For moisture, "0.0" also counts as no reading, in addition to "6553.5".
                    if (numberArray[1].equals("0.0") || numberArray[1].equals("6553.5")) {
                        holder.tv_moist.setText("----");
                    } else {
                        holder.tv_moist.setText(numberArray[1]);
                    }
                    // Inside this branch the EC and temperature checks always pass, but the outer
                    // test does not cover the alarm lists, so their "----" fallbacks can apply. A
                    // "----" alarm value is not "1", so that reading does not animate.
                    String[] ec = medium_ec_list.size() > position + 1 ? ToolUtils.getStringArray(medium_ec_list.get(position + 1), ":") : new String[]{"----", "----"};
                    String[] ec_alarm = medium_ec_alm_list.size() > position + 1 ? ToolUtils.getStringArray(medium_ec_alm_list.get(position + 1), ":") : new String[]{"----", "----"};
                    String[] temp = medium_temp_list.size() > position + 1 ? ToolUtils.getStringArray(medium_temp_list.get(position + 1), ":") : new String[]{"----", "----"};
                    String[] temp_alarm = medium_temp_alm_list.size() > position + 1 ? ToolUtils.getStringArray(medium_temp_alm_list.get(position + 1), ":") : new String[]{"----", "----"};

                    switch (hydroProJsonBean.getTp_t()) {
                        case "C": {
                            holder.tv_temp_unit.setText("℃");
                            // The "----" placeholder skips FToC, so only real readings reach the
                            // conversion.
                            holder.tv_temp.setText(temp[1].equals("----") ? "----" : ToolUtils.FToC(temp[1]));
                            break;
                        }
                        case "F": {
                            holder.tv_temp_unit.setText("℉");
                            holder.tv_temp.setText(temp[1]);
                            break;
                        }
                    }
                    // A tick_ec_ppm of "0" shows EC as received in mS/cm. A value of "1" passes it
                    // through ToolUtils.mSToPPM and labels it ppm. Other values leave both EC
                    // views unchanged.
                    switch (hydroProJsonBean.getTick_ec_ppm()) {
                        case "0": {
                            holder.tv_ec_unit.setText("mS/cm");
                            holder.tv_ec.setText(ec[1]);
                            break;
                        }
                        case "1": {
                            holder.tv_ec_unit.setText("ppm");
                            holder.tv_ec.setText(ec[1].equals("----") ? "----" : ToolUtils.mSToPPM(ec[1]));
                            break;
                        }
                    }

                    if (alarmArray[1].equals("1")) {
                        holder.tv_moist.setAnimator(true);
                    } else {
                        holder.tv_moist.setAnimator(false);
                    }

                    if (ec_alarm[1].equals("1")) {
                        holder.tv_ec.setAnimator(true);
                    } else {
                        holder.tv_ec.setAnimator(false);
                    }

                    if (temp_alarm[1].equals("1")) {
                        holder.tv_temp.setAnimator(true);
                    } else {
                        holder.tv_temp.setAnimator(false);
                    }
                } else {
                    // Fallback single-value layout, as in the other types but with the moisture
                    // placeholder checks.
                    holder.cl.setVisibility(View.VISIBLE);
                    holder.ll.setVisibility(View.GONE);
                    if (numberArray[1].equals("0.0") || numberArray[1].equals("6553.5")) {
                        holder.tv_para_number.setText("----");
                    } else {
                        holder.tv_para_number.setText(numberArray[1]);
                    }
                    holder.tv_para_unit.setText("%");
                    if (alarmArray[1].equals("1")) {
                        holder.tv_para_number.setAnimator(true);
                    } else {
                        holder.tv_para_number.setAnimator(false);
                    }
                }

                break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData first assigns list; after that the first entry is excluded. For
        // example, "h 1:70 2:71" splits into three entries and gives two rows.
        if (list == null) return 0;
        return list.size() - 1;
    }

    /**
     * Splits the chosen type's value and alarm strings on spaces into fixed-size lists, then
     * always calls notifyDataSetChanged so every row rebinds. The bean is kept because each bind
     * reads its tp_t and tick_ec_ppm settings.
     */
    public void setData(HydroProJsonBean hpJsonBean, int def) {
        this.hydroProJsonBean = hpJsonBean;
        this.defItem = def;
        switch (defItem) {
            case 0: {
                this.list = Arrays.asList(ToolUtils.getStringArray(hydroProJsonBean.getTp(), " "));
                this.alm_list = Arrays.asList(ToolUtils.getStringArray(hydroProJsonBean.getTp_alm(), " "));
                break;
            }
            case 1: {
                this.list = Arrays.asList(ToolUtils.getStringArray(hydroProJsonBean.getHy(), " "));
                this.alm_list = Arrays.asList(ToolUtils.getStringArray(hydroProJsonBean.getHy_alm(), " "));
                break;
            }
            case 2: {
                this.list = Arrays.asList(ToolUtils.getStringArray(hydroProJsonBean.getCo2(), " "));
                this.alm_list = Arrays.asList(ToolUtils.getStringArray(hydroProJsonBean.getCo2_alm(), " "));
                break;
            }
            case 3: {
                this.list = Arrays.asList(ToolUtils.getStringArray(hydroProJsonBean.getVpd(), " "));
                this.alm_list = Arrays.asList(ToolUtils.getStringArray(hydroProJsonBean.getVpd_alm(), " "));
                break;
            }
            case 4: {
                this.list = Arrays.asList(ToolUtils.getStringArray(hydroProJsonBean.getLp(), " "));
                this.alm_list = Arrays.asList(ToolUtils.getStringArray(hydroProJsonBean.getLp_alm(), " "));
                break;
            }
            case 5: {
                this.list = Arrays.asList(ToolUtils.getStringArray(hydroProJsonBean.getMst(), " "));
                this.alm_list = Arrays.asList(ToolUtils.getStringArray(hydroProJsonBean.getMst_alm(), " "));
                // A missing medium field becomes an empty list, so the size checks in
                // onBindViewHolder fail and show the fallback layout instead of throwing.
                this.medium_ec_list = hydroProJsonBean.getCt_medium_ec()==null?new ArrayList<>():Arrays.asList(ToolUtils.getStringArray(hydroProJsonBean.getCt_medium_ec(), " "));
                this.medium_ec_alm_list =hydroProJsonBean.getMedium_ec_alm()==null?new ArrayList<>(): Arrays.asList(ToolUtils.getStringArray(hydroProJsonBean.getMedium_ec_alm(), " "));
                this.medium_temp_list = hydroProJsonBean.getCt_medium_tp()==null?new ArrayList<>():Arrays.asList(ToolUtils.getStringArray(hydroProJsonBean.getCt_medium_tp(), " "));
                this.medium_temp_alm_list = hydroProJsonBean.getMedium_tp_alm()==null?new ArrayList<>():Arrays.asList(ToolUtils.getStringArray(hydroProJsonBean.getMedium_tp_alm(), " "));
                break;
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Returns one ToolUtils.segmentationString result per entry after the first: from list for
     * "def", and from the medium EC or temperature list for "ec" or "temp". Any other type gives
     * an empty list. The local list shadows the field, which is therefore read as this.list. "ec"
     * and "temp" throw NullPointerException until setData has run with type 5.
     */
    public ArrayList<String> getZoneNameArray(String type) {
        ArrayList<String> list = new ArrayList<>();
        switch (type) {
            case "def":
                for (int i = 1; i < this.list.size(); i++) {
                    list.add(ToolUtils.segmentationString(this.list.get(i), ":"));
                }
                break;
            case "ec":
                for (int i = 1; i < medium_ec_list.size(); i++) {
                    list.add(ToolUtils.segmentationString(medium_ec_list.get(i), ":"));
                }
                break;
            case "temp":
                for (int i = 1; i < medium_temp_list.size(); i++) {
                    list.add(ToolUtils.segmentationString(medium_temp_list.get(i), ":"));
                }
                break;
        }
        return list;
    }

    /**
     * Looks up the row views once per inflated row; onBindViewHolder shows cl for a single value
     * and ll for the moisture, EC and temperature values.
     */
    class HydroProZoneViewHolder extends RecyclerView.ViewHolder {

        private final ConstraintLayout cl;
        private final ImageView iv_para;
        private final TextView tv_para_name;
        private final AnimatorTextView tv_para_number;
        private final TextView tv_para_unit;
        private final ImageView iv_right;
        private final AnimatorTextView tv_moist;
        private final LinearLayout ll;
        private final AnimatorTextView tv_ec;
        private final TextView tv_ec_unit;
        private final AnimatorTextView tv_temp;
        private final TextView tv_temp_unit;
        private final TextView tv_name;

        public HydroProZoneViewHolder(@NonNull View itemView) {
            super(itemView);

            cl = itemView.findViewById(R.id.cl);
            iv_para = itemView.findViewById(R.id.iv_para);
            tv_para_name = itemView.findViewById(R.id.tv_para_name);
            tv_para_number = itemView.findViewById(R.id.tv_para_number);
            tv_para_unit = itemView.findViewById(R.id.tv_para_unit);
            iv_right = itemView.findViewById(R.id.iv_right);
            ll = itemView.findViewById(R.id.ll);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_moist = itemView.findViewById(R.id.tv_moist);
            tv_ec = itemView.findViewById(R.id.tv_ec);
            tv_ec_unit = itemView.findViewById(R.id.tv_ec_unit);
            tv_temp = itemView.findViewById(R.id.tv_temp);
            tv_temp_unit = itemView.findViewById(R.id.tv_temp_unit);

            // The position passed on is the adapter row, so its list entry is at position+1.
            // getBindingAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row is not
            // bound, and that value is passed on unchanged.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(v, getBindingAdapterPosition());
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Optional; clicks are ignored while it is null.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
