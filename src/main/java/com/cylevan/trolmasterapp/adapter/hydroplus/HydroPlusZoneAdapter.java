/*
 * Lists the per-zone values of one chosen parameter (temperature, humidity, CO2, VPD or light)
 * from a HydroPlusJsonBean. setData takes the bean and the parameter index, then tokenises that
 * parameter's value field and alarm field on " " into two parallel lists. The first token of each
 * list is skipped, and every later token is split on ":" into a zone label and a value. That gives
 * one row per zone, with every row formatted the same way for the chosen parameter.
 * getZoneNameArray returns the zone labels in row order, and taps report the row position to the
 * registered listener.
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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HydroPlusZoneAdapter extends RecyclerView.Adapter<HydroPlusZoneAdapter.HydroPlusZoneViewHolder> {

    private final Context context;
    /**
     * Kept so the temperature case can read getTp_t when choosing the unit and the conversion.
     */
    private HydroPlusJsonBean hydroPlusJsonBean;
    /**
     * Parameter index 0 to 4, set only through setData. Every row binds with the same case, so all
     * rows show the same parameter.
     */
    private int defItem;
    /**
     * Tokens of the chosen parameter's value field. Entry 0 is never shown, and each later entry
     * must contain a ":" with the zone label before it and the value after it.
     */
    private List<String> list;
    private List<String> medium_temp_list;
    private List<String> medium_ec_list;
    /**
     * Parallel to list: the alarm for the zone in list entry i is taken from alm_list entry i. It
     * must therefore have at least as many entries as list, or binding the last rows fails.
     */
    private List<String> alm_list;

    public HydroPlusZoneAdapter(Context mContext) {
        this.context = mContext;
    }

    @NonNull
    @Override
    public HydroPlusZoneAdapter.HydroPlusZoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recyler_hydro_pro_zone_item, parent, false);
        return new HydroPlusZoneAdapter.HydroPlusZoneViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HydroPlusZoneAdapter.HydroPlusZoneViewHolder holder, int position) {
        // Rows are shifted by one because entry 0 is skipped. For example, with list = [a,
        // "3:71.2", "4:70.8"], getItemCount is 2 and row 0 reads "3:71.2", so it shows "Zone 3"
        // with the value "71.2".
        String[] split_zone = ToolUtils.getStringArray(list.get(position + 1), ":");
        String[] split_alm = ToolUtils.getStringArray(alm_list.get(position + 1), ":");
        // The label is written into both name views, so it is correct whether the cl layout or the
        // ll layout is shown.
        holder.tv_para_name.setText("Zone " + split_zone[0]);
        holder.tv_name.setText("Zone " + split_zone[0]);

        // The switch is on the parameter index, not the position. A defItem outside 0 to 4 sets
        // only the zone names and leaves everything else from the holder's previous bind.
        switch (defItem) {
            case 0:
                holder.cl.setVisibility(View.VISIBLE);
                holder.ll.setVisibility(View.GONE);
                holder.iv_right.setVisibility(View.GONE);
                holder.tv_para_number.setTextColor(context.getColor(R.color.temp));
                // These two exact value strings show "----", but the unit is still chosen from
                // getTp_t.
                if (split_zone[1].equals("6553.5") || split_zone[1].equals("3623.1")) {
                    holder.tv_para_number.setText("----");
                    switch (hydroPlusJsonBean.getTp_t()) {
                        case "C":
                            holder.tv_para_unit.setText("℃");
                            break;
                        case "F":
                            holder.tv_para_unit.setText("℉");
                            break;
                    }
                } else {
                    // For a real reading, "C" shows the value passed through ToolUtils.FToC and
                    // "F" shows it unchanged. Any other getTp_t value leaves the previous text on
                    // the holder.
                    switch (hydroPlusJsonBean.getTp_t()) {
                        case "C":
                            holder.tv_para_unit.setText("℃");
                            holder.tv_para_number.setText(ToolUtils.FToC(split_zone[1]));
                            break;
                        case "F":
                            holder.tv_para_unit.setText("℉");
                            holder.tv_para_number.setText(split_zone[1]);
                            break;
                    }
                }
                // The second part of the matching alarm entry must be exactly "1" to turn the
                // animator on. Anything else turns it off, which clears the state a recycled
                // holder may carry.
                if (split_alm[1].equals("1")) {
                    holder.tv_para_number.setAnimator(true);
                } else {
                    holder.tv_para_number.setAnimator(false);
                }
                break;
            case 1:
                holder.cl.setVisibility(View.VISIBLE);
                holder.ll.setVisibility(View.GONE);
                holder.iv_right.setVisibility(View.GONE);
                holder.tv_para_number.setTextColor(context.getColor(R.color.humid));
                if (split_zone[1].equals("6553.5")) {
                    holder.tv_para_number.setText("----");
                } else {
                    holder.tv_para_number.setText(split_zone[1]);
                }
                holder.tv_para_unit.setText("%");
                if (split_alm[1].equals("1")) {
                    holder.tv_para_number.setAnimator(true);
                } else {
                    holder.tv_para_number.setAnimator(false);
                }
                break;
            case 2:
                holder.cl.setVisibility(View.VISIBLE);
                holder.ll.setVisibility(View.GONE);
                holder.iv_right.setVisibility(View.GONE);
                holder.tv_para_number.setTextColor(context.getColor(R.color.co2));
                if (split_zone[1].equals("65535")) {
                    holder.tv_para_number.setText("----");
                } else {
                    holder.tv_para_number.setText(split_zone[1]);
                }
                holder.tv_para_unit.setText("PPM");
                if (split_alm[1].equals("1")) {
                    holder.tv_para_number.setAnimator(true);
                } else {
                    holder.tv_para_number.setAnimator(false);
                }
                break;
            case 3:
                holder.cl.setVisibility(View.VISIBLE);
                holder.ll.setVisibility(View.GONE);
                // VPD is the only parameter whose rows show iv_right. Every other case hides it
                // explicitly, so a recycled VPD row does not keep the arrow.
                holder.iv_right.setVisibility(View.VISIBLE);
                holder.tv_para_number.setTextColor(context.getColor(R.color.vpd));
                if (split_zone[1].equals("655.35")) {
                    holder.tv_para_number.setText("----");
                } else {
                    holder.tv_para_number.setText(split_zone[1]);
                }
                holder.tv_para_unit.setText("kPa");
                if (split_alm[1].equals("1")) {
                    holder.tv_para_number.setAnimator(true);
                } else {
                    holder.tv_para_number.setAnimator(false);
                }
                break;
            case 4:
                holder.cl.setVisibility(View.VISIBLE);
                holder.ll.setVisibility(View.GONE);
                holder.iv_right.setVisibility(View.GONE);
                holder.tv_para_number.setTextColor(context.getColor(R.color.light));
                if (split_zone[1].equals("65535")) {
                    holder.tv_para_number.setText("----");
                } else {
                    holder.tv_para_number.setText(split_zone[1]);
                }
                holder.tv_para_unit.setText("PPFD");
                if (split_alm[1].equals("1")) {
                    holder.tv_para_number.setAnimator(true);
                } else {
                    holder.tv_para_number.setAnimator(false);
                }
                break;
        }
    }

    @Override
    public int getItemCount() {
        // One row per list entry after the first. A list with one entry gives 0 rows. An empty
        // list would give -1, so the parameter field is expected to yield at least one token.
        if (list == null) {
            return 0;
        } else {
            return list.size() - 1;
        }
    }

    /**
     * The parameter index is stored before the switch because onBindViewHolder reads it. Both
     * lists are rebuilt together so they stay parallel.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(HydroPlusJsonBean hydroPlusJsonBean, int defItem) {
        this.hydroPlusJsonBean = hydroPlusJsonBean;
        this.defItem = defItem;
        // An index outside 0 to 4 leaves list and alm_list as they were. On the first call that
        // means null, so getItemCount stays 0.
        switch (this.defItem) {
            case 0:
                list = Arrays.asList(ToolUtils.getStringArray(hydroPlusJsonBean.getTp(), " "));
                alm_list = Arrays.asList(ToolUtils.getStringArray(hydroPlusJsonBean.getTp_alm(), " "));
                break;
            case 1:
                list = Arrays.asList(ToolUtils.getStringArray(hydroPlusJsonBean.getHy(), " "));
                alm_list = Arrays.asList(ToolUtils.getStringArray(hydroPlusJsonBean.getHy_alm(), " "));
                break;
            case 2:
                list = Arrays.asList(ToolUtils.getStringArray(hydroPlusJsonBean.getCo2(), " "));
                alm_list = Arrays.asList(ToolUtils.getStringArray(hydroPlusJsonBean.getCo2_alm(), " "));
                break;
            case 3:
                list = Arrays.asList(ToolUtils.getStringArray(hydroPlusJsonBean.getVpd(), " "));
                alm_list = Arrays.asList(ToolUtils.getStringArray(hydroPlusJsonBean.getVpd_alm(), " "));
                break;
            case 4:
                list = Arrays.asList(ToolUtils.getStringArray(hydroPlusJsonBean.getLp(), " "));
                alm_list = Arrays.asList(ToolUtils.getStringArray(hydroPlusJsonBean.getLp_alm(), " "));
                break;
        }
        // All rows are rebound because the parameter, and so the number of rows, can change
        // between calls.
        notifyDataSetChanged();
    }

    /**
     * Walks list from entry 1, the same offset the rows use, so element k of the result belongs to
     * row k. Each element is what ToolUtils.segmentationString returns for that entry with ":".
     * setData must first have been called with an index of 0 to 4, because list is read here
     * without a null check.
     */
    public ArrayList<String> getZoneNameArray() {
        ArrayList<String> zone_list = new ArrayList<>();
        for (int i = 1; i < list.size(); i++) {
            zone_list.add(ToolUtils.segmentationString(list.get(i), ":"));
        }
        return zone_list;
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
     * The cl row layout is the one shown. ll is set to GONE on every bind with a defItem of 0 to
     * 4, and only its tv_name is filled.
     */
    class HydroPlusZoneViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout cl;
        private final ImageView iv_para;
        private final TextView tv_para_name;
        private final AnimatorTextView tv_para_number;
        private final ImageView iv_right;
        private final TextView tv_para_unit;

        private final LinearLayout ll;
        private final TextView tv_name;
        private final AnimatorTextView tv_moist;
        private final AnimatorTextView tv_ec;
        private final TextView tv_ec_unit;
        private final AnimatorTextView tv_temp;
        private final TextView tv_temp_unit;


        public HydroPlusZoneViewHolder(@NonNull View itemView) {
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

            // The position comes from getBindingAdapterPosition at click time and can be
            // RecyclerView.NO_POSITION if the row is no longer bound. A valid row k is the list
            // entry k + 1.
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
