/*
 * Shows a fixed dashboard of five readings from one HydroXJsonBean: temperature, humidity, CO2,
 * VPD and light. Each has a fixed position with its own icon, colour, name and unit. setData swaps
 * the bean and rebinds all five rows; before that, the rows exist but keep their layout defaults.
 * A null or sentinel reading is shown as "----". Otherwise the value is displayed, and for
 * temperature, humidity and CO2 it is compared with the bean's alarm limits, which turns the
 * number's animation on when the value is out of range. Row taps go to the listener from
 * setOnItemClickListener, which must be set before a tap.
 */
package com.cylevan.trolmasterapp.adapter.hydrox;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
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
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class HydroParameterAdapter extends RecyclerView.Adapter<HydroParameterAdapter.HydroParameterViewHolder> {

    /**
     * Indexed by row position, in the same order as NUMBER_COLOR. Its length is the item count, so
     * both arrays need the same five entries in matching order.
     */
    private static final int[] IMAGE = new int[]{
            R.mipmap.hydro_temp_icon,
            R.mipmap.humid_icon,
            R.mipmap.co2_icon,
            R.mipmap.vpd_icon,
            R.mipmap.light_icon};

    /**
     * Colour resources by position, applied as the number's normal text colour.
     */
    private static final int[] NUMBER_COLOR = new int[]{
            R.color.temp,
            R.color.humid,
            R.color.co2,
            R.color.vpd,
            R.color.light
    };

    private static final String[] TEXT_COLOR = new String[]{
            "#80e94a70",
            "#804a99dc",
            "#80feffd2",
            "#8049e5b6",
            "#80ecc26c"
    };

    public HydroParameterAdapter.OnItemClickListener mOnItemClickListener;

    private Context context;
    private HydroXJsonBean data;

    private boolean[] isTwinkle = new boolean[]{
            true, true, true, true, true
    };

    public HydroParameterAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HydroParameterAdapter.HydroParameterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recyler_hydro_parameter_item, parent, false);
        return new HydroParameterAdapter.HydroParameterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HydroParameterViewHolder holder, int position) {

        if (data != null) {

            // Icon and colour are looked up by position. getItemCount keeps positions in 0..4, so
            // the lookups stay in range.
            holder.iv_para.setImageResource(IMAGE[position]);
            holder.tv_para_number.setTextColor(context.getColor(NUMBER_COLOR[position]));
            // The animation is reset first because holders are recycled. Only an out-of-range
            // reading below turns it on again.
            holder.tv_para_number.setAnimator(false);
            if (position == 0) {
                holder.tv_para_name.setText(context.getString(R.string.temp));
                holder.iv_right.setVisibility(View.GONE);
                // A null value or either listed sentinel means no reading: dashes are shown, only
                // the unit is set, and the animation stays off.
                if (data.getCt_tp_1() == null || data.getCt_tp_1().equals("6553.5") || (data.getCt_tp_1().equals("3623.1"))) {
                    holder.tv_para_number.setText("----");
                    // A unit code other than "F" or "C" sets no unit text, leaving whatever the
                    // recycled view held.
                    switch (data.getTp_t()) {
                        case "F":
                            holder.tv_para_unit.setText("℉");
                            break;
                        case "C":
                            holder.tv_para_unit.setText("℃");
                            break;
                    }

                } else {

                    // The raw reading is shown as it is for "F" and converted through
                    // ToolUtils.FToC for "C".
                    switch (data.getTp_t()) {
                        case "F":
                            holder.tv_para_unit.setText("℉");
                            holder.tv_para_number.setText(data.getCt_tp_1());
                            break;
                        case "C":
                            holder.tv_para_unit.setText("℃");
                            holder.tv_para_number.setText(ToolUtils.FToC(data.getCt_tp_1()));
                            break;
                    }

                    // The limits are divided by 10 before the comparison. The reading is compared
                    // raw, in the form the "F" branch shows. For example, a reading of "75.0" with
                    // limits "600" and "900" gives a range of 60.0 to 90.0, so it does not
                    // animate, while "95.0" starts the animation. A non-numeric reading or limit
                    // makes Float.parseFloat throw NumberFormatException.
                    if (Float.parseFloat(data.getCt_tp_1()) < (Float.parseFloat(data.getT_alm_min()) / 10) || Float.parseFloat(data.getCt_tp_1()) > (Float.parseFloat(data.getT_alm_max()) / 10)) {
                        holder.tv_para_number.setAnimator(true);
                    } else {
                        holder.tv_para_number.setAnimator(false);
                    }
                }
            } else if (position == 1) {
                holder.tv_para_name.setText(context.getString(R.string.humid));
                holder.iv_right.setVisibility(View.GONE);
                if (data.getCt_hy_1() == null || data.getCt_hy_1().equals("6553.5")) {
                    holder.tv_para_number.setText("----");
                } else {
                    holder.tv_para_number.setText(data.getCt_hy_1());

                    // Humidity limits are used unscaled, unlike temperature. A reading of "55"
                    // against limits "40" and "70" does not animate, while "75" does.
                    if (Float.parseFloat(data.getCt_hy_1()) < Float.parseFloat(data.getH_alm_min()) || Float.parseFloat(data.getCt_hy_1()) > Float.parseFloat(data.getH_alm_max())) {
                        holder.tv_para_number.setAnimator(true);
                    } else {
                        holder.tv_para_number.setAnimator(false);
                    }
                }
                holder.tv_para_unit.setText("%");
            } else if (position == 2) {
                holder.tv_para_name.setText(context.getString(R.string.co2));
                holder.iv_right.setVisibility(View.GONE);
                // CO2 treats "65535" as no reading and otherwise checks its limits the same way as
                // humidity.
                if (data.getCt_co2_1() == null || data.getCt_co2_1().equals("65535")) {
                    holder.tv_para_number.setText("----");
                } else {
                    holder.tv_para_number.setText(data.getCt_co2_1());

                    if (Float.parseFloat(data.getCt_co2_1()) < Float.parseFloat(data.getC_alm_min()) || Float.parseFloat(data.getCt_co2_1()) > Float.parseFloat(data.getC_alm_max())) {
                        holder.tv_para_number.setAnimator(true);
                    } else {
                        holder.tv_para_number.setAnimator(false);
                    }
                }
                holder.tv_para_unit.setText("PPM");
            } else if (position == 3) {
                holder.tv_para_name.setText(context.getString(R.string.vpd));
                // Only the VPD row shows iv_right. The other rows set it GONE explicitly because
                // holders are recycled.
                holder.iv_right.setVisibility(View.VISIBLE);
                // The VPD and light rows never animate: their number shows either the value or
                // dashes.
                if (data.getCt_vpd_1() == null || data.getCt_vpd_1().equals("655.35") || data.getCt_vpd_1().equals("65535")) {
                    holder.tv_para_number.setText("----");

                } else {
                    holder.tv_para_number.setText(data.getCt_vpd_1());
                }
                holder.tv_para_unit.setText("kPa");
            } else if (position == 4) {
                holder.tv_para_name.setText(context.getString(R.string.light));
                holder.iv_right.setVisibility(View.GONE);
                if (data.getCt_lp_1() == null || data.getCt_lp_1().equals("65535")) {
                    holder.tv_para_number.setText("----");
                } else {
                    holder.tv_para_number.setText(data.getCt_lp_1());
                }
                holder.tv_para_unit.setText("PPFD");
            }
        }


    }

    @Override
    public int getItemCount() {
        // Always five rows, present even before setData has supplied a bean.
        return IMAGE.length;
    }

    public void setData(HydroXJsonBean hydroXJsonBean) {
        this.data = hydroXJsonBean;
        this.notifyDataSetChanged();
    }

    class HydroParameterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ConstraintLayout recycler_item;
        private final ImageView iv_right, iv_para;
        private final TextView tv_para_name, tv_para_unit;
        private final AnimatorTextView tv_para_number;

        public HydroParameterViewHolder(@NonNull View itemView) {
            super(itemView);
            recycler_item = itemView.findViewById(R.id.recycler_item);
            iv_right = itemView.findViewById(R.id.iv_right);
            iv_para = itemView.findViewById(R.id.iv_para);
            tv_para_name = itemView.findViewById(R.id.tv_para_name);
            tv_para_number = itemView.findViewById(R.id.tv_para_number);
            tv_para_unit = itemView.findViewById(R.id.tv_para_unit);
            // The holder itself handles taps on the whole row container.
            recycler_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition gives -1 while the adapter has pending layout updates.
            mOnItemClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    public void setOnItemClickListener(HydroParameterAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Toggles the text colour of the given view between full and half opacity every second.
     */
    private void setTwinkle(TextView tv_number, int position) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isTwinkle[position]) {
                    isTwinkle[position] = false;
                    tv_number.setTextColor(context.getResources().getColor(NUMBER_COLOR[position]));
                } else {
                    isTwinkle[position] = true;
                    tv_number.setTextColor(Color.parseColor(TEXT_COLOR[position]));
                }
                handler.postDelayed(this::run, 1000);
            }
        }, 1000);
    }

}
