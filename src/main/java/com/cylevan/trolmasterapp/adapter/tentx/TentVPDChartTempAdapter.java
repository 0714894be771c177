/*
 * Labels the temperature axis of the VPD chart. Position 0 is a fixed "T\H" corner header, and
 * each later row shows one value from VPDDate.TEMP_F or TEMP_C with its unit sign. The isF flag,
 * set at construction and changed with setFOrC, chooses the array for both the count and the
 * binding, so the two always read the same array.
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

public class TentVPDChartTempAdapter extends RecyclerView.Adapter<TentVPDChartTempAdapter.HydroVPDChartTempViewHolder> {
    private Context context;
    private boolean isF = false;

    public TentVPDChartTempAdapter(Context context, boolean isF) {
        this.context = context;
        this.isF = isF;
    }

    @Override
    public HydroVPDChartTempViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_item_hydro_chart_temp, parent, false);
        return new HydroVPDChartTempViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HydroVPDChartTempViewHolder holder, int position) {
        // The header takes position 0, so values are read at position - 1; position 1 shows
        // TEMP_F[0] or TEMP_C[0].
        if (position == 0) {
            holder.tv_temp.setText("T\\H");
            // The header hides the unit view, so later rows set it VISIBLE again in case their
            // holder was recycled from the header.
            holder.tv_unit.setVisibility(View.GONE);
        } else {
            holder.tv_unit.setVisibility(View.VISIBLE);
            if (isF) {
                holder.tv_temp.setText("" + VPDDate.TEMP_F[position - 1]);
                // U+2109 is the degree Fahrenheit sign and U+2103 the degree Celsius sign.
                holder.tv_unit.setText("\u2109");
            } else {
                holder.tv_temp.setText("" + VPDDate.TEMP_C[position - 1]);
                holder.tv_unit.setText("\u2103");


            }
        }


    }

    @Override
    public int getItemCount() {
        if (isF) {
            // One extra item for the header row.
            return VPDDate.TEMP_F.length + 1;
        } else {
            return VPDDate.TEMP_C.length + 1;
        }
    }

    /**
     * Switches the unit and rebinds; the count can change too because it follows the chosen array.
     */
    public void setFOrC(boolean isFarenheit) {
        this.isF = isFarenheit;
        notifyDataSetChanged();
    }

    class HydroVPDChartTempViewHolder extends RecyclerView.ViewHolder {
        private final TextView tv_temp;
        private final TextView tv_unit;

        public HydroVPDChartTempViewHolder(View itemView) {
            super(itemView);
            tv_temp = itemView.findViewById(R.id.tv_temp);
            tv_unit = itemView.findViewById(R.id.tv_unit);
        }
    }
}
