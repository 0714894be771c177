/*
 * Renders a fixed list of thirteen CO2 channels lettered A to M, filling each value from a JSON
 * string handed to setData. A flag set by setAlarm picks which of two key families is read, AL1 or
 * AL2. Both setters rebind every row. The JSON text is parsed again for each bound row.
 */
package com.cylevan.trolmasterapp.adapter.carbonx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;

import org.json.JSONException;
import org.json.JSONObject;

public class CarbonXAdapter extends RecyclerView.Adapter<CarbonXAdapter.CarbonXViewHolder> {

    private Context context;
    /**
     * There is one row per letter, so getItemCount is always 13 and position doubles as the index
     * into this array.
     */
    private static final String[] NAME = new String[]{"A","B","C","D","E","F","G","H","I","J","K","L","M"};
    /**
     * True reads the AL1 keys with plain letter labels; false reads the AL2 keys and prefixes the
     * label with 2.
     */
    private boolean isAlarm = true;
    private String carbonXJsonBean;

    public CarbonXAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CarbonXViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_carbon_x,parent,false);
        return new CarbonXViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CarbonXAdapter.CarbonXViewHolder holder, int position) {
        try {
            if(isAlarm){
                holder.tv_name.setText(NAME[position]);
                // With no JSON set yet, only the name is written, and the number and unit views
                // keep whatever they held.
                if(carbonXJsonBean != null){
                    JSONObject jsonObject = new JSONObject(carbonXJsonBean);
                    // Keys are built from the letter: position 2 gives C and the key
                    // ct_co2_AL1_C_1. A present key shows its value in full white, and a missing
                    // one shows dashes in the dimmed color.
                    if(jsonObject.has("ct_co2_AL1_"+NAME[position]+"_1")){
                        holder.tv_number.setText(jsonObject.getString("ct_co2_AL1_"+NAME[position]+"_1"));
                        holder.tv_number.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                        holder.tv_unit.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                    }else {
                        holder.tv_number.setText("-----");
                        holder.tv_number.setTextColor(context.getResources().getColor(R.color.color_80ffffff));
                        holder.tv_unit.setTextColor(context.getResources().getColor(R.color.color_80ffffff));
                    }
                }
            }else {
                // Position 2 here shows the label 2C and reads ct_co2_AL2_C_1.
                holder.tv_name.setText("2"+NAME[position]);
                if(carbonXJsonBean != null){
                    JSONObject jsonObject = new JSONObject(carbonXJsonBean);
                    if(jsonObject.has("ct_co2_AL2_"+NAME[position]+"_1")){
                        holder.tv_number.setText(jsonObject.getString("ct_co2_AL2_"+NAME[position]+"_1"));
                        holder.tv_number.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                        holder.tv_unit.setTextColor(context.getResources().getColor(R.color.color_ffffff));
                    }else {
                        holder.tv_number.setText("-----");
                        holder.tv_number.setTextColor(context.getResources().getColor(R.color.color_80ffffff));
                        holder.tv_unit.setTextColor(context.getResources().getColor(R.color.color_80ffffff));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return NAME.length;
    }


    class CarbonXViewHolder extends ViewHolder {

        private final TextView tv_name;
        private final TextView tv_number;
        private final TextView tv_unit;

        public CarbonXViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_number = itemView.findViewById(R.id.tv_number);
            tv_unit = itemView.findViewById(R.id.tv_unit);
        }
    }

    public void setAlarm(boolean alarm) {
        isAlarm = alarm;
        notifyDataSetChanged();
    }

    /**
     * Stores the raw string, not a parsed object; parsing happens per row in onBindViewHolder.
     */
    public void setData(String carbonXJsonBean){
        this.carbonXJsonBean = carbonXJsonBean;
        notifyDataSetChanged();
    }
}
