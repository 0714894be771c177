/*
 * Shows a tent controller's day and night set points as a fixed list of three rows: temperature,
 * humidity and CO2. The owner creates the adapter with a Context, passes a TentXJsonBean through
 * setData, and may register an OnItemClickListener. Each row's holder reports clicks back to that
 * listener with its adapter position. onBindViewHolder reads the set-point strings from the bean's
 * body on every bind, scales them for each row, and picks the temperature unit from the body's
 * unit flag. Until setData supplies a non-null bean, rows keep whatever the item layout shows.
 */
package com.cylevan.trolmasterapp.adapter.tentx;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.tcs1.TentXJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class TentXSetPointAdapter extends RecyclerView.Adapter<TentXSetPointAdapter.TentXSetPointViewHolder> {
    /**
     * Caches the five text views once per inflated row, so binding never searches the view tree
     * again.
     */
    class TentXSetPointViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_name;
        private final TextView tv_day;
        private final TextView tv_day_unit;
        private final TextView tv_night;
        private final TextView tv_night_unit;

        public TentXSetPointViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_day = itemView.findViewById(R.id.tv_day);
            tv_day_unit = itemView.findViewById(R.id.tv_day_unit);
            tv_night = itemView.findViewById(R.id.tv_night);
            tv_night_unit = itemView.findViewById(R.id.tv_night_unit);
            // The listener field is read at click time, so a listener set after the holders exist
            // still gets clicks. The position is passed on unchanged and can be
            // RecyclerView.NO_POSITION (-1) if the row is no longer bound.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null){
                        mOnItemClickListener.onItemClick(v,getBindingAdapterPosition());
                    }
                }
            });

        }
    }

    private Context context;
    /**
     * One bean is shared by all three rows. It stays null until setData is called, and
     * onBindViewHolder does nothing while it is null.
     */
    private TentXJsonBean data;
    public TentXSetPointAdapter(Context context){
        this.context = context;
    }
    public void setData(TentXJsonBean data){
        this.data = data;
        // Every row reads from the same bean, so the whole list is rebound.
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public TentXSetPointViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent still
        // supplies the layout params.
        View itemView = LayoutInflater.from(context).inflate(R.layout.recycler_tent_setpoint_item,parent,false);
        return new TentXSetPointViewHolder(itemView);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull TentXSetPointViewHolder holder, int position) {
        if (data!=null){
            // With getItemCount fixed at 3, only positions 0, 1 and 2 reach this switch.
            switch (position){
                case 0:
                    holder.tv_name.setText("Temperature");
                    // Colours are set on every bind because a recycled holder may still carry
                    // another row's colours.
                    holder.tv_day.setTextColor(context.getColor(R.color.temp));
                    holder.tv_night.setTextColor(context.getColor(R.color.temp));
                    // Only "C" and "F" set any text; any other flag leaves the units and numbers
                    // as the holder had them. A null flag throws NullPointerException in this
                    // string switch.
                    switch (data.getBody().getTp_t()){
                        case "C":
                            holder.tv_day_unit.setText("℃");
                            holder.tv_night_unit.setText("℃");
                            // The raw value is divided by 10 before it goes to ToolUtils.FToC, and
                            // FToC's string result is parsed and rounded, so a whole number is
                            // shown. For example, "755" passes 75.5 to FToC.
                            holder.tv_day.setText(String.valueOf(Math.round(Double.parseDouble(ToolUtils.FToC(Double.parseDouble(data.getBody().getSetpoint().getTemperature().getT_s_d()) / 10.0)))));
                            holder.tv_night.setText(String.valueOf(Math.round(Double.parseDouble(ToolUtils.FToC(Double.parseDouble(data.getBody().getSetpoint().getTemperature().getT_s_n()) / 10.0)))));
                            break;
                        case "F":
                            holder.tv_day_unit.setText("℉");
                            holder.tv_night_unit.setText("℉");
                            // Math.round applies to the parsed raw value, and the division comes
                            // after it, so one decimal is kept: "755" becomes 755, then 75.5. A
                            // non-numeric string throws NumberFormatException.
                            holder.tv_day.setText(String.valueOf(Math.round(Double.parseDouble(data.getBody().getSetpoint().getTemperature().getT_s_d()) / 10.0)));
                            holder.tv_night.setText(String.valueOf(Math.round(Double.parseDouble(data.getBody().getSetpoint().getTemperature().getT_s_n()) / 10.0)));
                            break;
                    }
                    break;
                case 1:
                    holder.tv_name.setText("Humidity");
                    holder.tv_day.setTextColor(context.getColor(R.color.humid));
                    holder.tv_night.setTextColor(context.getColor(R.color.humid));
                    // Humidity uses the same round-then-divide order, so "655" shows as 65.5 with
                    // a % unit.
                    holder.tv_day.setText(String.valueOf(Math.round(Double.parseDouble(data.getBody().getSetpoint().getHumidity().getH_s_d()) / 10.0)));
                    holder.tv_day_unit.setText("%");
                    holder.tv_night.setText(String.valueOf(Math.round(Double.parseDouble(data.getBody().getSetpoint().getHumidity().getH_s_n()) / 10.0)));
                    holder.tv_night_unit.setText("%");
                    break;
                case 2:
                    holder.tv_name.setText("CO2");
                    holder.tv_day.setTextColor(context.getColor(R.color.co2));
                    holder.tv_night.setTextColor(context.getColor(R.color.co2));
                    // CO2 strings are shown exactly as received, with no parsing or scaling.
                    holder.tv_day.setText(data.getBody().getSetpoint().getCo2().getC_s_d());
                    holder.tv_day_unit.setText("PPM");
                    holder.tv_night.setText(data.getBody().getSetpoint().getCo2().getC_s_n());
                    holder.tv_night_unit.setText("PPM");
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count does not depend on data, so three rows are laid out even before setData is
        // called.
        return 3;
    }

    /**
     * The listener is public and null by default; clicks are ignored while it is null.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
