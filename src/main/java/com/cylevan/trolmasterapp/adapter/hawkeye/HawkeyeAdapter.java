/*
 * Shows four fixed rows (temperature, humidity, CO2 and VPD) from one HydroXJsonBean, and the row
 * position picks each row's icon, colour, label, unit and value. setData stores the bean and
 * refreshes the list. Until setData is called the row count is zero, so onBindViewHolder never
 * reads a null bean. When a temperature, humidity or CO2 reading is outside its alarm range, the
 * number blinks through a self-reposting Runnable kept in the TextView's tag. stopTwinkle clears
 * that Runnable on every bind and on recycling, so a reused view does not keep an old blink.
 */
package com.cylevan.trolmasterapp.adapter.hawkeye;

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
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class HawkeyeAdapter extends RecyclerView.Adapter<HawkeyeAdapter.HydroParameterViewHolder> {

    /**
     * The three static arrays and isTwinkle are indexed by row position 0 to 3, so they must keep
     * the same length and order; IMAGE.length also sets the row count.
     */
    private final static int[] IMAGE = {R.mipmap.hydro_temp_icon, R.mipmap.humid_icon,
            R.mipmap.co2_icon, R.mipmap.vpd_icon};
    private final static int[] NUMBER_COLOR = {R.color.temp, R.color.humid,
            R.color.co2, R.color.vpd};
    /**
     * These are the off-phase colours of the blink, parsed with Color.parseColor rather than
     * looked up as resources like NUMBER_COLOR.
     */
    private final static String[] TEXT_COLOR ={"#80e94a70","#804a99dc", "#80feffd2","#8049e5b6"};
    /**
     * Holds the blink phase per row position, shared by whatever view is bound there; it is never
     * reset when blinking stops, so a restarted blink continues from the last phase.
     */
    private boolean[] isTwinkle = {true,true,true,true};
    private Context context;
    private HydroXJsonBean data;

    public HawkeyeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HydroParameterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recyler_hydro_parameter_item, parent, false);
        return new HydroParameterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HydroParameterViewHolder holder, int position) {
        holder.iv_para.setImageResource(IMAGE[position]);
        // Cancels any blink left on a recycled TextView before the colour is reset, so a row whose
        // value is back within range stays steady.
        stopTwinkle(holder.tv_para_number);
        holder.tv_para_number.setTextColor(context.getResources().getColor(NUMBER_COLOR[position]));
        switch (position) {
            case 0:
                holder.tv_para_name.setText(context.getString(R.string.temp));
                holder.iv_right.setVisibility(View.GONE);
                // Either exact string shows dashes instead of a value; the unit is still set from
                // tp_t, and no alarm check is done.
                if (data.getCt_tp_1().equals("6553.5") || data.getCt_tp_1().equals("3623.1")) {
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
                    // Only "C" and "F" set any text; any other tp_t leaves the unit and number as
                    // the recycled view last had them.
                    switch (data.getTp_t()) {
                        case "C":
                            holder.tv_para_unit.setText("℃");
                            holder.tv_para_number.setText(ToolUtils.FToC(data.getCt_tp_1()));
                            break;
                        case "F":
                            holder.tv_para_unit.setText("℉");
                            holder.tv_para_number.setText(data.getCt_tp_1());
                            break;
                    }
                    // The alarm limits are divided by 10 and compared with the raw ct_tp_1 string,
                    // whatever unit is shown: with t_alm_max "850" the limit is 85.0, so a reading
                    // of "86.2" starts the blink. Float.parseFloat throws NumberFormatException on
                    // any non-numeric field.
                    if((Float.parseFloat(data.getCt_tp_1())<Float.parseFloat(data.getT_alm_min())/10f
                            || Float.parseFloat(data.getCt_tp_1())>Float.parseFloat(data.getT_alm_max())/10f)){
                        setTwinkle(holder.tv_para_number,position);
                    }
                }
                break;
            case 1:
                holder.tv_para_name.setText(context.getString(R.string.humid));
                holder.iv_right.setVisibility(View.GONE);
                if (data.getCt_hy_1().equals("6553.5")) {
                    holder.tv_para_number.setText("----");
                } else {
                    holder.tv_para_number.setText(data.getCt_hy_1());
                    // Humidity limits are compared without scaling, so h_alm_min "40" and ct_hy_1
                    // "38.5" start the blink.
                    if((Float.parseFloat(data.getCt_hy_1())<Float.parseFloat(data.getH_alm_min())
                            || Float.parseFloat(data.getCt_hy_1())>Float.parseFloat(data.getH_alm_max()))){
                        setTwinkle(holder.tv_para_number,position);
                    }
                }
                holder.tv_para_unit.setText("%");
                break;
            case 2:
                holder.tv_para_name.setText(context.getString(R.string.co2));
                holder.iv_right.setVisibility(View.GONE);
                if (data.getCt_co2_1().equals("65535")) {
                    holder.tv_para_number.setText("----");
                } else {
                    holder.tv_para_number.setText(data.getCt_co2_1());
                    if(Float.parseFloat(data.getCt_co2_1())<Float.parseFloat(data.getC_alm_min())
                            || Float.parseFloat(data.getCt_co2_1())>Float.parseFloat(data.getC_alm_max())){
                        setTwinkle(holder.tv_para_number,position);
                    }
                }
                holder.tv_para_unit.setText("PPM");
                break;
            case 3:
                holder.tv_para_name.setText(context.getString(R.string.vpd));
                holder.iv_right.setVisibility(View.VISIBLE);
                // VPD has no alarm check, so this row never blinks; it is also the only row that
                // shows iv_right.
                if (data.getCt_vpd_1().equals("655.35")) {
                    holder.tv_para_number.setText("----");
                } else {
                    holder.tv_para_number.setText(data.getCt_vpd_1());
                }
                holder.tv_para_unit.setText("kPa");
                break;
        }
    }

    @Override
    public void onViewRecycled(@NonNull HydroParameterViewHolder holder) {
        super.onViewRecycled(holder);
        // Removes the pending blink when the holder is recycled, so the Runnable stops reposting
        // for a view that no longer shows this row.
        stopTwinkle(holder.tv_para_number);
    }

    @Override
    public int getItemCount() {
        // Zero rows until setData supplies a bean; after that, always four.
        if (data == null) {
            return 0;
        } else {
            return IMAGE.length;
        }
    }

    public void setData(HydroXJsonBean data) {
        this.data = data;
        // This is a full refresh, so each bind re-checks every alarm and starts or stops blinks to
        // match.
        notifyDataSetChanged();
    }

    class HydroParameterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private final ConstraintLayout recycler_item;
        private final ImageView iv_right;
        private final ImageView iv_para;
        private final TextView tv_para_name;
        private final TextView tv_para_number;
        private final TextView tv_para_unit;

        public HydroParameterViewHolder(@NonNull View view) {
            super(view);
            recycler_item = view.findViewById(R.id.recycler_item);
            iv_right = view.findViewById(R.id.iv_right);
            iv_para = view.findViewById(R.id.iv_para);
            tv_para_name = view.findViewById(R.id.tv_para_name);
            tv_para_number = view.findViewById(R.id.tv_para_number);
            tv_para_unit = view.findViewById(R.id.tv_para_unit);
            recycler_item.setOnClickListener(this::onClick);
        }

        @Override
        public void onClick(View view) {
            // Expects setOnItemClickListener to have been called already; the position is read at
            // tap time through getAdapterPosition.
            mOnItemClickListener.onItemClick(view, getAdapterPosition());
        }
    }

    public OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * 绑定_点击
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * Toggles the row's number colour every 1000 ms between NUMBER_COLOR and TEXT_COLOR by
     * reposting itself. The runnable repeats until stopTwinkle removes it.
     */
    private void setTwinkle(TextView textView,int position) {
        // Posts on the view, so colour changes run on the main thread.
        stopTwinkle(textView);

        Runnable twinkle = new Runnable() {
            @Override
            public void run() {
                if(isTwinkle[position]){
                    isTwinkle[position] = false;
                    textView.setTextColor(context.getResources().getColor(NUMBER_COLOR[position]));
                }else{
                    isTwinkle[position] = true;
                    textView.setTextColor(Color.parseColor(TEXT_COLOR[position]));
                }
                textView.postDelayed(this, 1000);
            }
        };
        // The tag is stopTwinkle's only handle to this Runnable; if the tag were replaced
        // elsewhere, the blink could not be cancelled.
        textView.setTag(twinkle);
        textView.postDelayed(twinkle, 1000);
    }

    private void stopTwinkle(TextView textView) {
        Object twinkle = textView.getTag();
        if (twinkle instanceof Runnable) {
            textView.removeCallbacks((Runnable) twinkle);
        }
        // Clearing the tag makes repeated calls do nothing and marks the view as not blinking.
        textView.setTag(null);
    }

}
