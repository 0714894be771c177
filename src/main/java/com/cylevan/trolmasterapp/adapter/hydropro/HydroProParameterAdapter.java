/*
 * Fills a fixed list of six reading rows (temperature, humidity, CO2, VPD, light, medium) from one
 * HydroProJsonBean. setData stores the bean and redraws every row, and until a bean is set
 * onBindViewHolder changes nothing. Each bind picks the icon and number color by position from two
 * parallel arrays. A switch on the same position then sets the name, turns a raw reading into text
 * (or ---- for a no-reading value), picks the unit, and starts the number blinking when the
 * matching alarm field is 1. Taps on a row go to an optional listener along with the row position.
 */
package com.cylevan.trolmasterapp.adapter.hydropro;

import android.annotation.SuppressLint;
import android.content.Context;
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
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

/**
 * 功能：HydroPro参数适配器类
 */
public class HydroProParameterAdapter extends RecyclerView.Adapter<HydroProParameterAdapter.HydroProParameterViewHolder> {

    /**
     * Used for inflating, string lookup and color lookup, so it must carry the app's resources.
     */
    private Context context;
    /**
     * Latest reading bean. It is null until setData is called, and while it is null, binding
     * leaves the row views untouched.
     */
    private HydroProJsonBean data;
    /**
     * Icons indexed by row position. The order must match the switch cases in onBindViewHolder,
     * and the array needs at least getItemCount entries, or binding throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] IMAGE = {R.mipmap.hydro_temp_icon, R.mipmap.humid_icon, R.mipmap.co2_icon, R.mipmap.vpd_icon, R.mipmap.light_icon, R.mipmap.icon_medium};
    /**
     * Number text colors, indexed the same way as IMAGE. Row 5 still gets the last entry even
     * though its number is hidden.
     */
    private static final int[] NUMBER_COLOR = {R.color.temp, R.color.humid, R.color.co2, R.color.vpd, R.color.light, R.color.moist};

    public HydroProParameterAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HydroProParameterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recyler_hydro_pro_parameter_item, parent, false);
        return new HydroProParameterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HydroProParameterViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // With no bean nothing is set, so each row keeps whatever its views already hold.
        if (data != null) {
            holder.iv_para.setImageResource(IMAGE[position]);
            holder.tv_para_number.setTextColor(context.getResources().getColor(NUMBER_COLOR[position]));
            // Every case shows cl, hides ll and sets the visibility of the arrow, number and unit
            // again. A reused holder may come from another row, and row 5 hides the number and
            // unit.
            switch (position) {
                case 0: //温度
                    holder.cl.setVisibility(View.VISIBLE);
                    holder.ll.setVisibility(View.GONE);
                    holder.tv_para_name.setText(context.getString(R.string.temp));
                    holder.iv_right.setVisibility(View.VISIBLE);
                    holder.tv_para_number.setVisibility(View.VISIBLE);
                    holder.tv_para_unit.setVisibility(View.VISIBLE);
                    //判断是华氏度还是摄氏度
                    String temp = ToolUtils.segmentationString(data.getTp(), " ");
                    // Any of these values counts as no reading. The number shows ----, but the
                    // unit still follows Tp_t. The blink is turned off, so the dashes do not keep
                    // blinking from an earlier alarm.
                    if (temp.equals("6553.5") || temp.equals("3623.1") || data.getTp().equals("0.0 ")) {
                        holder.tv_para_number.setText("----");
                        holder.tv_para_number.setAnimator(false);
                        switch (data.getTp_t()) {
                            case "F":
                                holder.tv_para_unit.setText("℉");
                                break;
                            case "C":
                                holder.tv_para_unit.setText("℃");
                                break;
                        }
                    } else {
                        // Fahrenheit shows Tp as received; Celsius goes through FToC first. A Tp_t
                        // other than F or C sets neither unit nor number.
                        switch (data.getTp_t()) {
                            case "F":
                                holder.tv_para_unit.setText("℉");
                                holder.tv_para_number.setText(temp);
                                break;
                            case "C":
                                holder.tv_para_unit.setText("℃");
                                // Negative Celsius results are clamped to 0.0: if FToC returned
                                // -2.5, the row shows 0.0. FToC runs twice on the same text, once
                                // to test the value and once to display it.
                                if (Float.parseFloat(ToolUtils.FToC(temp)) < 0) {
                                    holder.tv_para_number.setText("0.0");
                                } else {
                                    holder.tv_para_number.setText(ToolUtils.FToC(temp));
                                }
                                break;
                        }
                        //判断是否报警
                        if (ToolUtils.segmentationString(data.getTp_alm(), " ").equals("1")) {
                            // Alarm state is read only on the valid-reading path; the no-reading
                            // branch above always stops the blink.
                            holder.tv_para_number.setAnimator(true);
                        } else {
                            holder.tv_para_number.setAnimator(false);
                        }
                    }
                    break;
                case 1: //湿度
                    holder.cl.setVisibility(View.VISIBLE);
                    holder.ll.setVisibility(View.GONE);
                    holder.tv_para_name.setText(context.getString(R.string.humid));
                    holder.iv_right.setVisibility(View.VISIBLE);
                    holder.tv_para_number.setVisibility(View.VISIBLE);
                    holder.tv_para_unit.setVisibility(View.VISIBLE);
                    // Humidity treats 6553.5, or a raw 0.0 followed by a space, as no reading.
                    // Unlike temperature, the alarm blink below is still applied while ---- is
                    // shown.
                    String humid = ToolUtils.segmentationString(data.getHy(), " ");
                    if (humid.equals("6553.5") || data.getHy().equals("0.0 ")) {
                        holder.tv_para_number.setText("----");
                    } else {
                        holder.tv_para_number.setText(humid);
                    }
                    holder.tv_para_unit.setText("%");

                    //判断是否报警
                    if (ToolUtils.segmentationString(data.getHy_alm(), " ").equals("1")) {
                        holder.tv_para_number.setAnimator(true);
                    } else {
                        holder.tv_para_number.setAnimator(false);
                    }
                    break;
                case 2: //CO2
                    holder.cl.setVisibility(View.VISIBLE);
                    holder.ll.setVisibility(View.GONE);
                    holder.tv_para_name.setText(context.getString(R.string.co2));
                    holder.iv_right.setVisibility(View.VISIBLE);
                    holder.tv_para_number.setVisibility(View.VISIBLE);
                    holder.tv_para_unit.setVisibility(View.VISIBLE);
                    String co2 = ToolUtils.segmentationString(data.getCo2(), " ");
                    // CO2 is an integer reading, so its no-reading values are 65535 and a raw 0
                    // with a trailing space.
                    if (co2.equals("65535") || data.getCo2().equals("0 ")) {
                        holder.tv_para_number.setText("----");
                    } else {
                        holder.tv_para_number.setText(co2);
                    }
                    holder.tv_para_unit.setText("PPM");

                    //判断是否报警
                    if (ToolUtils.segmentationString(data.getCo2_alm(), " ").equals("1")) {
                        holder.tv_para_number.setAnimator(true);
                    } else {
                        holder.tv_para_number.setAnimator(false);
                    }
                    break;
                case 3: //VPD
                    holder.cl.setVisibility(View.VISIBLE);
                    holder.ll.setVisibility(View.GONE);
                    holder.tv_para_name.setText(context.getString(R.string.vpd));
                    holder.iv_right.setVisibility(View.VISIBLE);
                    holder.tv_para_number.setVisibility(View.VISIBLE);
                    holder.tv_para_unit.setVisibility(View.VISIBLE);
                    String vpd = ToolUtils.segmentationString(data.getVpd(), " ");
                    // VPD carries two decimals, so its no-reading values are 655.35 and a raw 0.00
                    // with a trailing space.
                    if (vpd.equals("655.35") || data.getVpd().equals("0.00 ")) {
                        holder.tv_para_number.setText("----");
                    } else {
                        holder.tv_para_number.setText(vpd);
                    }
                    holder.tv_para_unit.setText("kPa");

                    //判断是否报警
                    if (ToolUtils.segmentationString(data.getVpd_alm(), " ").equals("1")) {
                        holder.tv_para_number.setAnimator(true);
                    } else {
                        holder.tv_para_number.setAnimator(false);
                    }
                    break;
                case 4: //Light
                    holder.cl.setVisibility(View.VISIBLE);
                    holder.ll.setVisibility(View.GONE);
                    holder.tv_para_name.setText(context.getString(R.string.light));
                    holder.iv_right.setVisibility(View.VISIBLE);
                    holder.tv_para_number.setVisibility(View.VISIBLE);
                    holder.tv_para_unit.setVisibility(View.VISIBLE);
                    String lp = ToolUtils.segmentationString(data.getLp(), " ");
                    // Light uses the same integer no-reading values as CO2.
                    if (lp.equals("65535") || data.getLp().equals("0 ")) {
                        holder.tv_para_number.setText("----");
                    } else {
                        holder.tv_para_number.setText(lp);
                    }
                    holder.tv_para_unit.setText("PPFD");

                    //判断是否报警
                    if (ToolUtils.segmentationString(data.getLp_alm(), " ").equals("1")) {
                        holder.tv_para_number.setAnimator(true);
                    } else {
                        holder.tv_para_number.setAnimator(false);
                    }
                    break;
                case 5: //MEDIUM
                    // The medium row shows only its icon, name and arrow. No reading or alarm
                    // field is read from the bean for it.
                    holder.cl.setVisibility(View.VISIBLE);
                    holder.ll.setVisibility(View.GONE);
                    holder.tv_para_name.setText(context.getString(R.string.medium));
                    holder.iv_right.setVisibility(View.VISIBLE);
                    holder.tv_para_number.setVisibility(View.GONE);
                    holder.tv_para_unit.setVisibility(View.GONE);
                    break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // Fixed at six rows, one per switch case. IMAGE and NUMBER_COLOR must stay at least this
        // long.
        return 6;
    }


    /**
     * Holds one row's views. Clicks are taken only on recycler_item, not on the whole item view.
     */
    class HydroProParameterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ConstraintLayout recycler_item;
        private final ImageView iv_right;
        private final ImageView iv_para;
        private final TextView tv_para_name;
        private final AnimatorTextView tv_para_number;
        private final TextView tv_para_unit;
        private final AnimatorTextView tv_moist;
        private final AnimatorTextView tv_ec;
        private final TextView tv_ec_unit;
        private final AnimatorTextView tv_temp;
        private final TextView tv_temp_unit;
        private final ConstraintLayout cl;
        private final LinearLayout ll;

        public HydroProParameterViewHolder(@NonNull View itemView) {
            super(itemView);
            recycler_item = itemView.findViewById(R.id.recycler_item);
            iv_right = itemView.findViewById(R.id.iv_right);
            iv_para = itemView.findViewById(R.id.iv_para);
            tv_para_name = itemView.findViewById(R.id.tv_para_name);
            tv_para_number = itemView.findViewById(R.id.tv_para_number);
            tv_para_unit = itemView.findViewById(R.id.tv_para_unit);
            cl = itemView.findViewById(R.id.cl);
            ll = itemView.findViewById(R.id.ll);
            tv_moist = itemView.findViewById(R.id.tv_moist);
            tv_ec = itemView.findViewById(R.id.tv_ec);
            tv_ec_unit = itemView.findViewById(R.id.tv_ec_unit);
            tv_temp = itemView.findViewById(R.id.tv_temp);
            tv_temp_unit = itemView.findViewById(R.id.tv_temp_unit);
            recycler_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The listener is optional. The position passed is whatever getBindingAdapterPosition
            // returns at tap time, which is RecyclerView.NO_POSITION when the holder is not bound.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, getBindingAdapterPosition());
            }
        }
    }

    private void setTwinkle(TextView tv_para_number, int item) {
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.postDelayed(this::run, 1000);
            }
        }, 1000);
    }

    /**
     * Replaces the bean and rebinds all six rows. Passing null makes every bind skip, so the last
     * shown values stay on screen.
     */
    public void setData(HydroProJsonBean data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    /**
     * Public and nullable; it can be set through setOnItemClickListener or assigned directly.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

}
