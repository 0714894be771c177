/*
 * Draws the cells of the VPD chart from the flat VPDDate.VPD array. Each cell is tinted by the VPD
 * band its value falls in, and the one cell matching the temperature and humidity reading given at
 * construction is marked. Cells are indexed with one row per temperature and one column per
 * humidity, so cell (j, i) sits at HUMID.length * j + i.
 */
package com.cylevan.trolmasterapp.adapter.tentx;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.data.VPDDate;

public class TentVPDChartVPDAdapter extends RecyclerView.Adapter<TentVPDChartVPDAdapter.HydroVPDChartVPDViewHolder> {
    private Context context;
    /**
     * The current reading, fixed for the adapter's life; onBindViewHolder matches it against the
     * TEMP_F and HUMID entries.
     */
    private final float temp;
    private final float humid;

    public TentVPDChartVPDAdapter(Context context, float temp, float humid) {
        this.context = context;
        this.temp = temp;
        this.humid = humid;
    }

    @Override
    public HydroVPDChartVPDViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_item_hydro_chart_vpd, parent, false);
        return new HydroVPDChartVPDViewHolder(view);
    }

    @Override
    public void onBindViewHolder(HydroVPDChartVPDViewHolder holder, int position) {
        double v = VPDDate.VPD[position];
        holder.tv_vpd.setText("" + v);
        // Restores the text view's original background captured in the holder, clearing any mark
        // left on a recycled cell before the check below can set it again.
        holder.tv_vpd.setBackground(holder.tv_vpd_bg);
        // Bands are 0.8–0.95 for hydro_vpd_vegetative, 0.96–1.15 for hydro_vpd_flowering and
        // 1.16–1.35 for hydro_vpd_stress, with both ends inclusive; every other value gets
        // tent_vpd_nor.
        if (v >= 0.8 && v <= 0.95) {
            holder.rl_vpd.setBackgroundResource(R.drawable.hydro_vpd_vegetative);
        } else if (v >= 0.96 && v <= 1.15) {
            holder.rl_vpd.setBackgroundResource(R.drawable.hydro_vpd_flowering);
        } else if (v >= 1.16 && v <= 1.35) {
            holder.rl_vpd.setBackgroundResource(R.drawable.hydro_vpd_stress);
        } else {
            holder.rl_vpd.setBackgroundResource(R.drawable.tent_vpd_nor);
        }
        // Highlight the cell for the first humidity column matching the current reading
        for (int i = 0; i < VPDDate.HUMID.length; i++) {
            // A humidity column matches when the reading is within 2.5 of its value. Temperature
            // row j then matches within 0.5 of TEMP_F[j], and the cell is marked only if this
            // position equals HUMID.length * j + i. For example, with 10 humidity columns, i = 3
            // and j = 2 give position 23.
            if ((humid <= (VPDDate.HUMID[i]+2.5) && humid >= (VPDDate.HUMID[i]-2.5))) {
                for (int j = 0; j < VPDDate.TEMP_F.length; j++) {
                    if ((temp <= (VPDDate.TEMP_F[j]+0.5) && temp >= (VPDDate.TEMP_F[j]-0.5))
                            && position == VPDDate.HUMID.length * j + i) {
                        holder.tv_vpd.setBackgroundResource(R.drawable.hydro_vpd_sel);
                        // Binding ends as soon as this cell is marked.
                        return;
                    }
                }
                // Only the first matching humidity column is tried; even when no temperature row
                // matched it, later columns are not checked.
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

        public HydroVPDChartVPDViewHolder(View itemView) {
            super(itemView);
            tv_vpd = itemView.findViewById(R.id.tv_vpd);
            rl_vpd = itemView.findViewById(R.id.rl_vpd);
            // Captured once per holder so that every bind can reset tv_vpd to it.
            tv_vpd_bg = tv_vpd.getBackground();
        }
    }
}
