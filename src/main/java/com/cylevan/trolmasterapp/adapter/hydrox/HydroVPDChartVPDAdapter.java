/*
 * Fills the cells of a grid from VPDDate.VPD, tinting each cell's background by the band its value
 * falls in. It also highlights the single cell whose humidity and temperature match the readings
 * given to the constructor. Those readings are final, so showing a new reading needs a new
 * adapter.
 */
package com.cylevan.trolmasterapp.adapter.hydrox;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.data.VPDDate;

public class HydroVPDChartVPDAdapter extends RecyclerView.Adapter<HydroVPDChartVPDAdapter.HydroVPDChartVPDViewHolder> {

    private Context context;
    /**
     * Matched against VPDDate.TEMP_F entries, so it is read on the Fahrenheit scale.
     */
    private final float temp;
    private final float humid;

    public HydroVPDChartVPDAdapter(Context context, float t, float h) {
        this.context = context;
        this.temp = t;
        this.humid = h;

    }

    @Override
    public HydroVPDChartVPDViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_item_hydro_chart_vpd, parent, false);
        return new HydroVPDChartVPDViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HydroVPDChartVPDViewHolder holder, int position) {
        double vpd = VPDDate.VPD[position];
        holder.tv_vpd.setText(vpd + "");
        // Restores the background captured when the holder was created. This lets a recycled cell
        // that was highlighted before lose the highlight before the match test runs.
        holder.tv_vpd.setBackground(holder.tv_vpd_bg);

        // The bands are inclusive and have gaps. A value such as 0.955, or anything outside 0.80
        // to 1.35, gets the default hydro_vpd_nor background.
        if (vpd >= 0.80 && vpd <= 0.95) {
            holder.rl_vpd.setBackgroundResource(R.drawable.hydro_vpd_vegetative);
        } else if (vpd >= 0.96 && vpd <= 1.15) {
            holder.rl_vpd.setBackgroundResource(R.drawable.hydro_vpd_flowering);
        } else if (vpd >= 1.16 && vpd <= 1.35) {
            holder.rl_vpd.setBackgroundResource(R.drawable.hydro_vpd_stress);
        } else {
            holder.rl_vpd.setBackgroundResource(R.drawable.hydro_vpd_nor);
        }

        // Highlight the cell matching the current temperature/humidity reading
        for (int i = 0; i < VPDDate.HUMID.length; i++) {
            // A humidity column matches when the reading is within 2.5 of HUMID[i]. Because of the
            // break below, only the first matching column is searched.
            if (humid <= VPDDate.HUMID[i] + 2.5d && humid >= VPDDate.HUMID[i] - 2.5d) {

                for (int j = 0; j < VPDDate.TEMP_F.length; j++) {
                    if (temp <= VPDDate.TEMP_F[j] + 0.5d && temp >= VPDDate.TEMP_F[j] - 0.5d
                            && position == i + VPDDate.HUMID.length * j) {
                        holder.tv_vpd.setBackgroundResource(R.drawable.hydro_vpd_sel);
                        // Returning keeps the highlight just set; no later step in this method
                        // would overwrite it.
                        return;
                    }
                }
                break;
            }
        }

    }

    @Override
    public int getItemCount() {

        return VPDDate.VPD.length;
    }

    class HydroVPDChartVPDViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_vpd;
        private final RelativeLayout rl_vpd;
        private final Drawable tv_vpd_bg;

        public HydroVPDChartVPDViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_vpd = itemView.findViewById(R.id.tv_vpd);
            // Captured once per holder, before any highlight can be applied, so it always holds
            // the layout's own background.
            tv_vpd_bg = tv_vpd.getBackground();
            rl_vpd = itemView.findViewById(R.id.rl_vpd);

        }
    }


}
