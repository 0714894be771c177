/*
 * Fills one row per entry of VPDDate.HUMID with that humidity value followed by "%", forming the
 * humidity axis labels of the VPD chart; it holds no data of its own, so the item count is the
 * array length.
 */
package com.cylevan.trolmasterapp.adapter.tentx;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.data.VPDDate;

public class TentVPDChartHumidAdapter extends RecyclerView.Adapter<TentVPDChartHumidAdapter.HydroVPDChartHumidViewHolder> {
    private Context context;

    public TentVPDChartHumidAdapter(Context context) {
        this.context = context;
    }

    @Override
    public HydroVPDChartHumidViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_item_hydro_chart_humid, parent, false);
        return new HydroVPDChartHumidViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HydroVPDChartHumidViewHolder holder, int position) {
        // The position is used directly as the array index, so position 0 shows HUMID[0] with "%".
        holder.tv_humid.setText(VPDDate.HUMID[position] + "%");

    }

    @Override
    public int getItemCount() {
        return VPDDate.HUMID.length;
    }

    class HydroVPDChartHumidViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_humid;

        public HydroVPDChartHumidViewHolder(View itemView) {
            super(itemView);
            tv_humid = itemView.findViewById(R.id.tv_humid);
        }
    }
}
