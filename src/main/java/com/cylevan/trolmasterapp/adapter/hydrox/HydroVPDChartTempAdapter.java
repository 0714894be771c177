/*
 * Renders a "T\H" header cell followed by one label for each entry of VPDDate.TEMP_F or
 * VPDDate.TEMP_C, chosen by the isF flag. setFOrC switches the scale and rebinds every row, and
 * the row count follows the chosen array.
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

public class HydroVPDChartTempAdapter extends RecyclerView.Adapter<HydroVPDChartTempAdapter.HydroVPDChartTempViewHolder> {

    private Context context;
    private boolean isF;

    public HydroVPDChartTempAdapter(Context context, boolean isF) {
        this.context = context;
        this.isF = isF;

    }

    @Override
    public HydroVPDChartTempViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_item_hydro_chart_temp, parent, false);
        return new HydroVPDChartTempViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HydroVPDChartTempViewHolder holder, int position) {
        // Position 0 is the header, so data rows read index position - 1. For example, position 3
        // shows TEMP_F[2] or TEMP_C[2].
        if (position == 0) {
            holder.tv_temp.setText("T\\H");
            // The unit is hidden on the header and shown again on data rows, because a recycled
            // header holder can be reused for a data row.
            holder.tv_unit.setVisibility(View.GONE);
        } else {
            holder.tv_unit.setVisibility(View.VISIBLE);

            if (isF) {
                holder.tv_temp.setText(VPDDate.TEMP_F[position - 1] + "");
                holder.tv_unit.setText("℉");

            } else {
                holder.tv_temp.setText(VPDDate.TEMP_C[position - 1] + "");
                holder.tv_unit.setText("℃");
            }
        }

    }

    @Override
    public int getItemCount() {
        // One extra row for the header. The count is taken from whichever array isF selects.
        return isF ? VPDDate.TEMP_F.length + 1 : VPDDate.TEMP_C.length + 1;
    }

    /**
     * A full rebind is needed because the row count can change along with the scale.
     */
    public void setFOrC(boolean isF) {
        this.isF = isF;
        this.notifyDataSetChanged();
    }

    class HydroVPDChartTempViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_temp, tv_unit;

        public HydroVPDChartTempViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_temp = itemView.findViewById(R.id.tv_temp);
            tv_unit = itemView.findViewById(R.id.tv_unit);
        }
    }


}
