/*
 * Shows five fixed reading tiles for temperature, humidity, CO2, VPD and light, filled from one
 * HydroPlusJsonBean snapshot. setData stores the snapshot and rebinds every tile. For each
 * position, onBindViewHolder picks the icon and number color from the static tables and then runs
 * that position's case. The case chooses between the reading and "----", sets the unit, and sets
 * the number's animator from the alarm field. Taps on a tile go to the item click listener with
 * the tile's position, and the tables must stay in the same order as the switch cases.
 */
package com.cylevan.trolmasterapp.adapter.hydroplus;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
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
import com.cylevan.trolmasterapp.jsonbean.controller.ControllerListJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs3.HydroPlusJsonBean;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class HydroPlusParameterAdapter extends RecyclerView.Adapter<HydroPlusParameterAdapter.HydroParameterViewHolder> {
    /**
     * IMAGE, NUMBER_COLOR and TEXT_COLOR are all indexed by row position 0 to 4. getItemCount is
     * taken from IMAGE, so all three must keep the same length and order.
     */
    private final static int[] IMAGE = { R.mipmap.hydro_temp_icon, R.mipmap.humid_icon, R.mipmap.co2_icon, R.mipmap.vpd_icon, R.mipmap.light_icon };
    private final static int[] NUMBER_COLOR = { R.color.temp, R.color.humid, R.color.co2, R.color.vpd, R.color.light };
    /**
     * Alternate colors, one per position, parsed with Color.parseColor by setTwinkle.
     */
    private static final String[] TEXT_COLOR = {"#80e94a70", "#804a99dc", "#80feffd2", "#8049e5b6", "#80ecc26c"};
    private HydroPlusJsonBean data;
    private ControllerListJsonBean.ItemsDTO controllerList;
    /**
     * Phase of setTwinkle for each position. When it is true, the next tick restores the normal
     * NUMBER_COLOR color and clears the entry.
     */
    private boolean[] isTwinkle = {true, true, true, true, true};
    private Context context;
    public HydroPlusParameterAdapter (Context context) {
        this.context = context;
    }

    /**
     * Holds the views of one tile. Only recycler_item is wired for clicks, and the holder is its
     * own click listener.
     */
    class HydroParameterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private final ConstraintLayout cl_para;
        private final LinearLayout ll_dayweek;
        private final ConstraintLayout recycler_item;
        private final ImageView iv_right;
        private final ImageView iv_para;
        private final TextView tv_para_name;
        private final AnimatorTextView tv_para_number;
        private final TextView tv_para_unit;
        private final TextView tv_parameter_model;
        private final TextView tv_week;
        private final TextView tv_day;

        public HydroParameterViewHolder(@NonNull View view) {
            super(view);
            cl_para = view.findViewById(R.id.cl_para);
            ll_dayweek = view.findViewById(R.id.ll_dayweek);
            recycler_item = view.findViewById(R.id.recycler_item);
            iv_right = view.findViewById(R.id.iv_right);
            iv_para = view.findViewById(R.id.iv_para);
            tv_para_name = view.findViewById(R.id.tv_para_name);
            tv_para_number = view.findViewById(R.id.tv_para_number);
            tv_para_unit = view.findViewById(R.id.tv_para_unit);
            tv_parameter_model = view.findViewById(R.id.tv_parameter_model);
            tv_week = view.findViewById(R.id.tv_week);
            tv_day = view.findViewById(R.id.tv_day);
            recycler_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener must be set before any tile is tapped. It gets RecyclerView.NO_POSITION
            // if the holder is not bound.
            mOnItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    @NonNull
    @Override
    public HydroParameterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recyler_hydro_parameter_item, parent, false);
        return new HydroParameterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HydroParameterViewHolder holder, int position) {
        // The icon and number color are set even when data is null. Before the first setData, each
        // tile therefore shows only these plus whatever text the layout already holds.
        holder.iv_para.setImageResource(IMAGE[position]);
        holder.tv_para_number.setTextColor(context.getColor(NUMBER_COLOR[position]));
        switch (position) {
            case 0: {
                holder.cl_para.setVisibility(View.VISIBLE);
                holder.ll_dayweek.setVisibility(View.GONE);
                if (data != null) {
                    String temp = ToolUtils.segmentationString(data.getTp(), " ");
                    holder.tv_para_name.setText(context.getString(R.string.temp));
                    holder.iv_right.setVisibility(View.VISIBLE);
                    // If getTp_ati is "0" or the segmented value is exactly "6553.5", the tile
                    // shows "----". The unit still follows getTp_t, so the tile keeps a unit
                    // symbol.
                    if (data.getTp_ati().equals("0") || temp.equals("6553.5")) {
                        holder.tv_para_number.setText("----");
                        // A unit text other than "F" or "C" matches no case. The unit is then left
                        // as the recycled view last showed it, and in the branch below so is the
                        // number.
                        switch (data.getTp_t()) {
                            case "F": {
                                holder.tv_para_unit.setText("\u2109");
                                break;
                            }
                            case "C": {
                                holder.tv_para_unit.setText("\u2103");
                                break;
                            }
                        }
                    } else {
                        // With "F" the segmented value is shown unchanged. With "C" it is first
                        // passed through ToolUtils.FToC, so the same source text can give
                        // different displayed numbers.
                        String humid_t = data.getTp_t();
                        switch (humid_t) {
                            case "F": {
                                holder.tv_para_unit.setText("\u2109");
                                holder.tv_para_number.setText(temp);
                                break;
                            }
                            case "C": {
                                holder.tv_para_unit.setText("\u2103");
                                holder.tv_para_number.setText(ToolUtils.FToC(temp));
                                break;
                            }
                        }
                    }
                    String temp_alm = ToolUtils.segmentationString(data.getTp_alm(), " ");
                    // Alarm text "1" turns the animator on, and any other value turns it off.
                    // Setting it both ways clears a state left on a recycled holder.
                    if (temp_alm.equals("1")) {
                        holder.tv_para_number.setAnimator(true);
                    } else {
                        holder.tv_para_number.setAnimator(false);
                    }
                }
                break;
            }
            case 1: {
                holder.cl_para.setVisibility(View.VISIBLE);
                holder.ll_dayweek.setVisibility(View.GONE);
                if (data != null) {
                    String humid = ToolUtils.segmentationString(data.getHy(), " ");
                    holder.tv_para_name.setText(context.getString(R.string.humid));
                    holder.iv_right.setVisibility(View.VISIBLE);
                    // Humidity uses the same test with its own _ati field and the value "6553.5".
                    // Its unit is always "%".
                    if (data.getHy_ati().equals("0") || humid.equals("6553.5")) {
                        holder.tv_para_number.setText("----");
                    } else {
                        holder.tv_para_number.setText(humid);
                    }
                    holder.tv_para_unit.setText("%");

                    String humid_alm = ToolUtils.segmentationString(data.getHy_alm(), " ");
                    if (humid_alm.equals("1")) {
                        holder.tv_para_number.setAnimator(true);
                    } else {
                        holder.tv_para_number.setAnimator(false);
                    }
                }
                break;
            }
            case 2: {
                holder.cl_para.setVisibility(View.VISIBLE);
                holder.ll_dayweek.setVisibility(View.GONE);
                if (data != null) {
                    String co2 = ToolUtils.segmentationString(data.getCo2(), " ");
                    holder.tv_para_name.setText(context.getString(R.string.co2));
                    holder.iv_right.setVisibility(View.VISIBLE);
                    // The test is exact string equality with "65535", so the segmented text must
                    // match it character for character to be shown as "----".
                    if (data.getCo2_ati().equals("0") || co2.equals("65535")) {
                        holder.tv_para_number.setText("----");
                    } else {
                        holder.tv_para_number.setText(co2);
                    }
                    holder.tv_para_unit.setText("PPM");

                    String humid_alm = ToolUtils.segmentationString(data.getCo2_alm(), " ");
                    if (humid_alm.equals("1")) {
                        holder.tv_para_number.setAnimator(true);
                    } else {
                        holder.tv_para_number.setAnimator(false);
                    }
                }
                break;
            }
            case 3: {
                holder.cl_para.setVisibility(View.VISIBLE);
                holder.ll_dayweek.setVisibility(View.GONE);
                if (data != null) {
                    String vpd = ToolUtils.segmentationString(data.getVpd(), " ");
                    holder.tv_para_name.setText(context.getString(R.string.vpd));
                    holder.iv_right.setVisibility(View.VISIBLE);
                    // VPD has no _ati test. It shows "----" when either the raw getVpd text or its
                    // segmented value equals "655.35".
                    if (data.getVpd().equals("655.35") || vpd.equals("655.35")) {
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
                }
                break;
            }
            case 4: {
                holder.cl_para.setVisibility(View.VISIBLE);
                holder.ll_dayweek.setVisibility(View.GONE);
                if (data != null) {
                    String light = ToolUtils.segmentationString(data.getLp(), " ");
                    holder.tv_para_name.setText(context.getString(R.string.light));
                    holder.iv_right.setVisibility(View.VISIBLE);
                    // Light follows the CO2 rule, using getLp_ati and "65535", with the unit
                    // "PPFD".
                    if (data.getLp_ati().equals("0") || light.equals("65535")) {
                        holder.tv_para_number.setText("----");
                    } else {
                        holder.tv_para_number.setText(light);
                    }
                    holder.tv_para_unit.setText("PPFD");

                    String light_alm = ToolUtils.segmentationString(data.getLp_alm(), " ");
                    if (light_alm.equals("1")) {
                        holder.tv_para_number.setAnimator(true);
                    } else {
                        holder.tv_para_number.setAnimator(false);
                    }
                }
                break;
            }
            // This is reached only for positions above 4, which getItemCount never yields.
            default:
        }
    }

    @Override
    public int getItemCount() {
        // Always five, whether or not data has arrived.
        return IMAGE.length;
    }

    /**
     * Replaces the snapshot and rebinds all five tiles. With null data every text update is
     * skipped, so the tiles keep the text they last showed.
     */
    public void setData(HydroPlusJsonBean data, ControllerListJsonBean.ItemsDTO controllerList) {
        this.data = data;
        this.controllerList = controllerList;
        notifyDataSetChanged();
    }

    /**
     * 点击回调
     */

    public HydroPlusParameterAdapter.OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(HydroPlusParameterAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    // Toggles the text color between the normal and the faded color every second.
    private void setTwinkle(TextView textView, int position) {
        // The no-argument Handler uses the Looper of the calling thread, so that thread must have
        // one, as the main thread does.
        Handler handler = new Handler();
        // The first tick runs one second after the call. Because isTwinkle starts as true, that
        // tick sets the normal color.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isTwinkle[position]) {
                    isTwinkle[position] = false;
                    textView.setTextColor(context.getResources().getColor(NUMBER_COLOR[position]));
                } else {
                    isTwinkle[position] = true;
                    textView.setTextColor(Color.parseColor(TEXT_COLOR[position]));
                }
                // The runnable reschedules itself on every run with no stop condition, so once
                // started the loop keeps going. Each further call for the same position starts
                // another loop that shares the same isTwinkle entry.
                handler.postDelayed(this::run, 1000);
            }
        }, 1000);
    }
}
