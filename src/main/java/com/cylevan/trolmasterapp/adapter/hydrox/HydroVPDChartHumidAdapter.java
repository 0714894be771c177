/*
 * Renders one label for each entry of VPDDate.HUMID, shown as the value followed by "%". Both the
 * item count and the content come from that array, so the adapter holds no data of its own and
 * never needs refreshing.
 */
package com.cylevan.trolmasterapp.adapter.hydrox;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.data.VPDDate;

public class HydroVPDChartHumidAdapter extends RecyclerView.Adapter<HydroVPDChartHumidAdapter.HydroVPDChartHumidViewHolder> {

    private Context context;

    public HydroVPDChartHumidAdapter(Context context) {
        this.context = context;

    }

    @Override
    public HydroVPDChartHumidViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_item_hydro_chart_humid, parent, false);
        return new HydroVPDChartHumidViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HydroVPDChartHumidViewHolder holder, int position) {
        // Position maps one-to-one to the array index. String concatenation prints the entry in
        // Java's default number format before the "%".
        holder.tv_humid.setText(VPDDate.HUMID[position] + "%");
    }

    @Override
    public int getItemCount() {
        return VPDDate.HUMID.length;
    }

    class HydroVPDChartHumidViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_humid;

        public HydroVPDChartHumidViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_humid = itemView.findViewById(R.id.tv_humid);
        }
    }


}
