/*
 * Fills a fixed grid of six outdoor-condition tiles from one ParameterDTO snapshot and a
 * temperature unit. setData stores both and calls notifyDataSetChanged. onBindViewHolder then
 * picks each tile's content by position: 0 day/night from the photocell flag, 1 rain level, 2 wind
 * level, 3 temperature, 4 humidity, 5 light. The first three tiles show an icon and a label with
 * the photocell text line, and the last three show a coloured number with its unit. Taps on a
 * tile's root layout go to an optional OnItemClickListener with the tile's adapter position.
 */
package com.cylevan.trolmasterapp.adapter.greenhouse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.gcs1.GreenHouseListJsonBean;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class GreenHouseParameterOutdoorAdapter extends RecyclerView.Adapter<GreenHouseParameterOutdoorAdapter.GreenHouseParameterIndoorViewHolder> {

    private Context context;
    /**
     * Latest snapshot given to setData; while it is null, onBindViewHolder leaves every tile
     * exactly as it was inflated.
     */
    private GreenHouseListJsonBean.ParameterDTO data;
    /**
     * Unit code that decides how tile 3 shows temperature; the bind code acts only on "C" and "F",
     * and "F" is the value in effect before the first setData.
     */
    private String tp_unit = "F";

    public GreenHouseParameterOutdoorAdapter(Context context) {
        this.context = context;
    }

    @Override
    public GreenHouseParameterIndoorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recyler_green_house_parameter_outdoor_item, parent, false);
        return new GreenHouseParameterIndoorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GreenHouseParameterIndoorViewHolder holder, int position) {
        if (data != null) {
            if (position == 0) {
                // A null flag is replaced by a value that is not "0", so missing data shows Day;
                // only the exact string "0" shows Night.
                if ((data.getD_n_o() != null ? data.getD_n_o() : "65535").equals("0")) {
                    holder.tv_para_name.setText("Night");
                    holder.iv_para.setImageResource(R.mipmap.night);
                } else {
                    holder.tv_para_name.setText("Day");
                    holder.iv_para.setImageResource(R.mipmap.day);
                }
                holder.tv_para_photocell.setText("Photocell");
                holder.tv_para_unit.setVisibility(View.GONE);
                holder.tv_para_photocell.setVisibility(View.VISIBLE);
                holder.tv_para_number.setVisibility(View.GONE);
            } else if (position == 1) {
                // Levels arrive as strings, and null falls back to a value that matches no case,
                // so a missing level shows the no-rain icon and "NO". Any text other than "1" to
                // "3" does the same.
                switch (data.getRo_lv() != null ? data.getRo_lv() : "65535") {
                    case "1": // 低
                        holder.iv_para.setImageResource(R.mipmap.rain_light);
                        holder.tv_para_name.setText("Light");
                        break;
                    case "2": // 中度
                        holder.iv_para.setImageResource(R.mipmap.rain_moderate);
                        holder.tv_para_name.setText("Moderate");
                        break;
                    case "3": // 高
                        holder.iv_para.setImageResource(R.mipmap.rain_heavy);
                        holder.tv_para_name.setText("Heavy");
                        break;
                    default:
                        holder.iv_para.setImageResource(R.mipmap.rain_no);
                        holder.tv_para_name.setText("NO");
                        break;
                }
                holder.tv_para_photocell.setText("Rain");
                holder.tv_para_number.setVisibility(View.INVISIBLE);
                holder.tv_para_unit.setVisibility(View.GONE);
                holder.tv_para_photocell.setVisibility(View.VISIBLE);
                holder.tv_para_number.setVisibility(View.GONE);
            } else if (position == 2) {
                // Same fallback as the rain tile: null or any text other than "1" to "4" shows the
                // calm icon and label.
                switch (data.getWo_lv() != null ? data.getWo_lv() : "65535") {
                    case "1": // Mild
                        holder.iv_para.setImageResource(R.mipmap.wind_mild);
                        holder.tv_para_name.setText("Mild");
                        break;
                    case "2": // Breezy
                        holder.iv_para.setImageResource(R.mipmap.wind_breezy);
                        holder.tv_para_name.setText("Breezy");
                        break;
                    case "3":
                        holder.iv_para.setImageResource(R.mipmap.wind_windy);
                        holder.tv_para_name.setText("Windy");
                        break;
                    case "4":
                        holder.iv_para.setImageResource(R.mipmap.wind_strong);
                        holder.tv_para_name.setText("Strong");
                        break;
                    default:
                        holder.iv_para.setImageResource(R.mipmap.wind_calm);
                        holder.tv_para_name.setText("Calm");
                        break;
                }
                holder.tv_para_photocell.setText("Wind");
                holder.tv_para_unit.setVisibility(View.GONE);
                holder.tv_para_photocell.setVisibility(View.VISIBLE);
                holder.tv_para_number.setVisibility(View.GONE);
            } else if (position == 3) {
                holder.tv_para_name.setText(context.getString(R.string.temp));
                holder.iv_para.setImageResource(R.mipmap.hydro_temp_icon);
                holder.tv_para_number.setTextColor(context.getColor(R.color.outdoor_temp));
                // Null and the string "65535" both show "----" in place of a value, while the unit
                // symbol is still set for the current unit so the tile keeps its unit text.
                if (data.getCto_tp() == null || data.getCto_tp().equals("65535")) {
                    holder.tv_para_number.setText("----");
                    switch (tp_unit) {
                        case "C":
                            holder.tv_para_unit.setText("℃");
                            break;
                        case "F":
                            holder.tv_para_unit.setText("℉");
                            break;
                    }
                } else {
                    // The stored reading is shown as-is in F mode; in C mode it is passed through
                    // ToolUtils.realTimeForFToC first, so one stored string feeds both display
                    // modes.
                    switch (tp_unit) {
                        case "C":
                            holder.tv_para_unit.setText("℃");
                            holder.tv_para_number.setText(ToolUtils.realTimeForFToC(data.getCto_tp()));
                            break;
                        case "F":
                            holder.tv_para_unit.setText("℉");
                            holder.tv_para_number.setText(data.getCto_tp());
                            break;
                    }
                }
                // Holders are recycled across positions, so each branch sets the visibility of the
                // views it depends on. Tiles 0–2 show the photocell text, and 3–5 show the number
                // instead.
                holder.tv_para_photocell.setVisibility(View.GONE);
                holder.tv_para_number.setVisibility(View.VISIBLE);
                holder.tv_para_unit.setVisibility(View.VISIBLE);
            } else if (position == 4) {
                holder.tv_para_name.setText(context.getString(R.string.humid));
                holder.iv_para.setImageResource(R.mipmap.humid_icon);
                holder.tv_para_number.setTextColor(context.getColor(R.color.outdoor_humid));
                // Humidity uses the same null and "65535" check as temperature, but its unit is
                // fixed, so there is no unit switch.
                if (data.getCto_hy() == null || data.getCto_hy().equals("65535")) {
                    holder.tv_para_number.setText("----");
                } else {
                    holder.tv_para_number.setText(data.getCto_hy());
                }
                holder.tv_para_unit.setText("%");
                holder.tv_para_photocell.setVisibility(View.GONE);
                holder.tv_para_number.setVisibility(View.VISIBLE);
                holder.tv_para_unit.setVisibility(View.VISIBLE);
            } else if (position == 5) {
                holder.tv_para_name.setText(context.getString(R.string.light));
                holder.iv_para.setImageResource(R.mipmap.radiation);
                holder.tv_para_number.setTextColor(context.getColor(R.color.light));
                // Light follows the humidity pattern, with "LUX" as its fixed unit.
                if (data.getCto_lo() == null || data.getCto_lo().equals("65535")) {
                    holder.tv_para_number.setText("----");
                } else {
                    holder.tv_para_number.setText(data.getCto_lo());
                }
                holder.tv_para_unit.setText("LUX");
                holder.tv_para_photocell.setVisibility(View.GONE);
                holder.tv_para_number.setVisibility(View.VISIBLE);
                holder.tv_para_unit.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Replaces the snapshot and unit together and redraws all six tiles. The data object is kept
     * by reference, so later changes to it appear only after the next rebind.
     */
    public void setData(GreenHouseListJsonBean.ParameterDTO data, String tp_unit) {
        this.data = data;
        this.tp_unit = tp_unit;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Six tiles are laid out even before setData, matching positions 0 to 5 in
        // onBindViewHolder; until data arrives they show the inflated layout.
        return 6;
    }

    /**
     * Public and read at tap time, so a listener set after holders exist still receives clicks.
     */
    public OnItemClickListener mOnItemClickListener;

    /**
     * Caches each tile's views once per holder; the bind branches switch tv_para_number and
     * tv_para_photocell, both AnimatorTextView, between visible and gone.
     */
    class GreenHouseParameterIndoorViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final ImageView iv_para;
        private final ConstraintLayout recycler_item;
        private final TextView tv_para_name;
        private final AnimatorTextView tv_para_number;
        private final AnimatorTextView tv_para_photocell;
        private final TextView tv_para_unit;

        public GreenHouseParameterIndoorViewHolder(View itemView) {
            super(itemView);
            recycler_item = itemView.findViewById(R.id.recycler_item);
            iv_para = itemView.findViewById(R.id.iv_para);
            tv_para_name = itemView.findViewById(R.id.tv_para_name);
            tv_para_number = itemView.findViewById(R.id.tv_para_number);
            tv_para_photocell = itemView.findViewById(R.id.tv_para_photocell);
            tv_para_unit = itemView.findViewById(R.id.tv_para_unit);

            // Clicks are taken on the root ConstraintLayout with id recycler_item and routed to
            // onClick below.
            recycler_item.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener != null) {
                // getBindingAdapterPosition gives the tile's current position, which follows the
                // same 0 to 5 order that onBindViewHolder uses.
                mOnItemClickListener.onItemClick(view, getBindingAdapterPosition());
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
}
