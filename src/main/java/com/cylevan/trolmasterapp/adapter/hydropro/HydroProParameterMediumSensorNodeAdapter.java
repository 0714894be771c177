/*
 * Lists the per-node medium readings stored under one key of a HydroPro bean's node map. setData
 * must run first. It keeps the bean for its unit flags and parses the bean's wcs2a_node JSON
 * string with Gson into a map of maps. It then picks the inner map by key and copies its entries
 * into list, whose order fixes the row positions. onBindViewHolder formats each entry's moisture,
 * temperature and EC with those unit flags, and the history button passes every node key, the
 * inner map and the row position to the registered listener.
 */
package com.cylevan.trolmasterapp.adapter.hydropro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class HydroProParameterMediumSensorNodeAdapter extends RecyclerView.Adapter<HydroProParameterMediumSensorNodeAdapter.HydroProZoneViewHolder> {

    private final Context context;
    /**
     * Snapshot of wcs2aMap's entries taken in setData; row position i is entry i, in the map's
     * iteration order.
     */
    private ArrayList<Map.Entry<String, HydroProJsonBean.WCS2A_NodeData>> list;
    /**
     * Holds tp_t and tick_ec_ppm, which choose the temperature and EC units for every row.
     */
    private HydroProJsonBean hydroProJsonBean;

    /**
     * Inner node map chosen by key in setData; handed unchanged to the click listener.
     */
    private HashMap<String, HydroProJsonBean.WCS2A_NodeData> wcs2aMap;

    public HydroProParameterMediumSensorNodeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public HydroProParameterMediumSensorNodeAdapter.HydroProZoneViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HydroProZoneViewHolder(LayoutInflater.from(context).inflate(R.layout.recyler_hydro_pro_parameter_medium_sensor_node_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HydroProParameterMediumSensorNodeAdapter.HydroProZoneViewHolder holder, int position) {


        // Reset on each bind, so a recycled row never shows the history button.
        holder.ib_history.setVisibility(View.INVISIBLE);

        Map.Entry<String, HydroProJsonBean.WCS2A_NodeData> entry = this.list.get(position);

        // A key of "3" gives the label "Node 3".
        holder.tv_name.setText("Node" + " " + entry.getKey());

        holder.ll_medium_ec.setVisibility(View.VISIBLE);
        holder.ll_medium_temp.setVisibility(View.VISIBLE);
        // The raw value "6553.5" is shown as the dash placeholder instead of a number.
        if (entry.getValue().getMst().equals("6553.5")) {
            holder.tv_moist.setText("----");
        } else {
            holder.tv_moist.setText(entry.getValue().getMst());
        }

        // Under "C" the stored value goes through ToolUtils.FToC unless it is already the dash
        // placeholder, which is shown as is; under "F" it is shown as stored, dashes included. Any
        // other tp_t leaves the temperature views as the recycled row had them.
        switch (hydroProJsonBean.getTp_t()) {
            case "C":
                holder.tv_temp_unit.setText("℃");
                if (entry.getValue().getTp().equals("----")) {
                    holder.tv_temp.setText("----");
                } else {
                    holder.tv_temp.setText(ToolUtils.FToC(entry.getValue().getTp()));
                }
                break;
            case "F":
                holder.tv_temp_unit.setText("℉");
                holder.tv_temp.setText(entry.getValue().getTp());
                break;
        }


        // "0" shows EC as stored in mS/cm; "1" converts it with ToolUtils.mSToPPM, passing the
        // dash placeholder through unconverted. Other values leave the EC views unchanged.
        switch (hydroProJsonBean.getTick_ec_ppm()) {
            case "0":
                holder.tv_ec_unit.setText("mS/cm");
                holder.tv_ec.setText(entry.getValue().getEc());
                break;
            case "1":
                holder.tv_ec_unit.setText("ppm");
                if (entry.getValue().getEc().equals("----")) {
                    holder.tv_ec.setText("----");
                } else {
                    holder.tv_ec.setText(ToolUtils.mSToPPM(entry.getValue().getEc()));
                }
                break;
        }


    }

    @Override
    public int getItemCount() {
        if (list == null) return 0;
        return list.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(HydroProJsonBean hydroProJsonBean, String key) {
        this.hydroProJsonBean = hydroProJsonBean;
        // wcs2a_node is a JSON string keyed first by the value later passed as key and then by
        // node key; the anonymous TypeToken keeps the nested generic types so Gson builds
        // WCS2A_NodeData values rather than plain maps.
        HashMap<String, HashMap<String, HydroProJsonBean.WCS2A_NodeData>> nodeMap = new Gson().fromJson(hydroProJsonBean.getWcs2a_node(), new TypeToken<HashMap<String, HashMap<String, HydroProJsonBean.WCS2A_NodeData>>>() {
        }.getType());
        wcs2aMap = nodeMap.get(key);
        // An unknown key leaves wcs2aMap null, and requireNonNull throws a NullPointerException,
        // so list is never built from a missing map.
        list = new ArrayList<>(Objects.requireNonNull(wcs2aMap).entrySet());
        notifyDataSetChanged();
    }

    /**
     * Returns the node keys in row order, the same list the history click builds; list must have
     * been set by setData first.
     */
    public ArrayList<String> getZoneNameArray() {
        ArrayList<String> zone_array = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            zone_array.add(list.get(i).getKey());
        }
        return zone_array;
    }

    public HashMap<String, HydroProJsonBean.WCS2A_NodeData> getWcs2aMap() {
        return wcs2aMap;
    }


    class HydroProZoneViewHolder extends RecyclerView.ViewHolder {

        private final LinearLayout ll_medium_ec;
        private final LinearLayout ll_medium_temp;
        private final TextView tv_name;
        private final AnimatorTextView tv_moist;
        private final AnimatorTextView tv_ec;
        private final TextView tv_ec_unit;
        private final AnimatorTextView tv_temp;
        private final TextView tv_temp_unit;
        private final ImageButton ib_history;

        public HydroProZoneViewHolder(@NonNull View itemView) {
            super(itemView);

            ll_medium_ec = itemView.findViewById(R.id.ll_medium_ec);
            ll_medium_temp = itemView.findViewById(R.id.ll_medium_temp);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_moist = itemView.findViewById(R.id.tv_moist);
            tv_ec = itemView.findViewById(R.id.tv_ec);
            tv_ec_unit = itemView.findViewById(R.id.tv_ec_unit);
            tv_temp = itemView.findViewById(R.id.tv_temp);
            tv_temp_unit = itemView.findViewById(R.id.tv_temp_unit);
            ib_history = itemView.findViewById(R.id.ib_history);

            // Keys are collected at click time, so they follow the latest setData;
            // getBindingAdapterPosition can be RecyclerView.NO_POSITION if the row is no longer
            // bound to an item.
            ib_history.setOnClickListener(view -> {
                if (mOnItemClickListener != null) {
                    ArrayList<String> zone_array = new ArrayList<>();
                    list.forEach(stringWCS2A_NodeDataEntry -> {
                        zone_array.add(stringWCS2A_NodeDataEntry.getKey());
                    });
                    mOnItemClickListener.onItemClick(view, zone_array, wcs2aMap, getBindingAdapterPosition());
                }
            });

        }
    }

    /**
     * Receives history clicks; null means clicks are ignored.
     */
    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, ArrayList<String> zoneNameArray, HashMap<String, HydroProJsonBean.WCS2A_NodeData> wcs2aMap, int position);
    }
}
