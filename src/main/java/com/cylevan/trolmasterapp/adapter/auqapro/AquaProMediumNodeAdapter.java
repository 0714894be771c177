/*
 * Lists the nodes under one sensor of a medium reading, one card per node, showing medium
 * temperature, EC and moisture. setData picks the node map for the sensor index out of a nested
 * map and copies its entries into a list that backs the row positions. The unit strings passed
 * with it choose ℃ or ℉ and mS/cm or ppm for every row. The history button hands the sensor index,
 * the whole node map and the tapped node key to OnItemClickListener.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.AnimatorTextView;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/** AquaPro Medium 节点连接传感器显示RecycleAdapter
 */
public class AquaProMediumNodeAdapter extends RecyclerView.Adapter<AquaProMediumNodeAdapter.AquaProParaViewHolder> {
    private Context context;
    /**
     * The key used to choose nodeMap from the outer map; it is passed back unchanged to the
     * history listener.
     */
    private String sensorIndex;
    /**
     * A snapshot of nodeMap's entries; a row's position is its index here, and the history click
     * uses that index to find the node key.
     */
    private ArrayList<Map.Entry<String, HydroProJsonBean.WCS2A_NodeData>> nodeList;
    private HashMap<String, HydroProJsonBean.WCS2A_NodeData> nodeMap;
    private String tempUnit = "1";//0摄氏度，1华氏度
    private String ecUnit = "0";//0mS/cm 1PPM

    public AquaProMediumNodeAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public AquaProParaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recy_aqua_pro_parameter, parent, false);
        return new AquaProParaViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AquaProParaViewHolder holder, int position) {
        Map.Entry<String, HydroProJsonBean.WCS2A_NodeData> model = nodeList.get(position);
        // The row layout is shared with other parameter screens, so each bind shows only the
        // medium block (EC, temperature, moisture) and hides the room, reservoir and flow parts
        // and the edit button.
        holder.ll_data.setVisibility(View.VISIBLE);
        holder.rl_room.setVisibility(View.GONE);
        holder.ll_reservoir.setVisibility(View.GONE);
        holder.ll_medium.setVisibility(View.VISIBLE);
        holder.ll_flow.setVisibility(View.GONE);
        holder.ll_medium_ec.setVisibility(View.VISIBLE);
        holder.ll_medium_temp.setVisibility(View.VISIBLE);
        holder.ib_edit.setVisibility(View.GONE);
        holder.tv_title.setText("Node " + model.getKey());

        // A tp of "65534" shows dashes with only the unit set. If tempUnit is neither "0" nor "1",
        // neither switch sets any text, and a reused row keeps its old values.
        if (model.getValue().getTp().equals("65534")) {
            holder.tv_number_medium_temp.setText("----");
            switch (tempUnit) {
                case "0":
                    holder.tv_unit_medium_temp.setText("℃");
                    break;
                case "1":
                    holder.tv_unit_medium_temp.setText("℉");
                    break;
            }
        } else {
            switch (tempUnit) {
                case "0":
                    holder.tv_unit_medium_temp.setText("℃");
                    // tp is in tenths: "725" becomes 72.5 before it goes to ToolUtils.FToC. That
                    // result is parsed back and printed with one decimal. Locale.CHINA gives a '.'
                    // decimal point.
                    holder.tv_number_medium_temp.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(ToolUtils.FToC(Float.parseFloat(model.getValue().getTp()) / 10f))));
                    break;
                case "1":
                    holder.tv_unit_medium_temp.setText("℉");
                    // The Fahrenheit branch shows tp/10 directly, so "725" shows as "72.5" ℉.
                    holder.tv_number_medium_temp.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(model.getValue().getTp()) / 10f));
                    break;
            }
        }

        // Both "65535" and "65534" show dashes for EC, while temperature treats only 65534 this
        // way.
        if (model.getValue().getEc().equals("65535") || model.getValue().getEc().equals("65534")) {
            holder.tv_number_medium_ec.setText("----");
            switch (ecUnit) {
                case "0":
                    holder.tv_unit_mediun_ec.setText("mS/cm");
                    break;
                case "1":
                    holder.tv_unit_mediun_ec.setText("ppm");
                    break;
            }
        } else {
            switch (ecUnit) {
                case "0":
                    holder.tv_unit_mediun_ec.setText("mS/cm");
                    // ec is in thousandths of mS/cm: "1500" shows as "1.50".
                    holder.tv_number_medium_ec.setText(String.format(Locale.CHINA, "%.2f", Float.parseFloat(model.getValue().getEc()) / 1000f));
                    break;
                case "1":
                    holder.tv_unit_mediun_ec.setText("ppm");
                    // For ppm, the mS/cm value (1500 → 1.5) goes to ToolUtils.mSToPPM, and its
                    // string is shown as is.
                    holder.tv_number_medium_ec.setText(ToolUtils.mSToPPM(Float.parseFloat(model.getValue().getEc()) / 1000f));
                    break;
            }
        }

        // Moisture uses only "65535" for dashes; otherwise "455" shows as "45.5".
        if (model.getValue().getMst().equals("65535")) {
            holder.tv_number_moist.setText("----");
        } else {
            holder.tv_number_moist.setText(String.format(Locale.CHINA, "%.1f", Float.parseFloat(model.getValue().getMst()) / 10f));
        }
    }

    @Override
    public int getItemCount() {
        // Null until setData runs, so the list is empty before then.
        return this.nodeList == null ? 0 : this.nodeList.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(HashMap<String, HashMap<String, HydroProJsonBean.WCS2A_NodeData>> nodeList, String sensorIndex, String tempUnit, String ecUnit) {
        // Objects.requireNonNull throws NullPointerException if the outer map has no entry for
        // sensorIndex.
        this.nodeMap = nodeList.get(sensorIndex);
        // HashMap iteration order is not defined, so nodes appear in hash order, not sorted by
        // key.
        this.nodeList = new ArrayList<>(Objects.requireNonNull(nodeMap).entrySet());
        this.sensorIndex = sensorIndex;
        this.tempUnit = tempUnit;
        this.ecUnit = ecUnit;
        notifyDataSetChanged();
    }

    class AquaProParaViewHolder extends ViewHolder {
        private final LinearLayout ll_data;
        private final TextView tv_title;
        private final ImageButton ib_history;
        private final ImageButton ib_edit;
        private final LinearLayout ll_reservoir;
        private final LinearLayout ll_medium;
        private final LinearLayout ll_medium_ec;
        private final LinearLayout ll_medium_temp;
        private final AnimatorTextView tv_number_medium_temp;
        private final AnimatorTextView tv_number_medium_ec;
        private final AnimatorTextView tv_number_moist;
        private final TextView tv_unit_mediun_ec;
        private final TextView tv_unit_medium_temp;
        private final RelativeLayout rl_room;
        private final LinearLayout ll_flow;

        public AquaProParaViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_data = itemView.findViewById(R.id.ll_data);
            tv_title = itemView.findViewById(R.id.tv_title);
            ib_history = itemView.findViewById(R.id.ib_history);
            ib_edit = itemView.findViewById(R.id.ib_edit);
            ll_reservoir = itemView.findViewById(R.id.ll_reservoir);
            ll_medium = itemView.findViewById(R.id.ll_medium);
            ll_medium_ec = itemView.findViewById(R.id.ll_medium_ec);
            ll_medium_temp = itemView.findViewById(R.id.ll_medium_temp);
            tv_number_medium_temp = itemView.findViewById(R.id.tv_number_medium_temp);
            tv_number_medium_ec = itemView.findViewById(R.id.tv_number_medium_ec);
            tv_number_moist = itemView.findViewById(R.id.tv_number_moist);
            tv_unit_mediun_ec = itemView.findViewById(R.id.tv_unit_mediun_ec);
            tv_unit_medium_temp = itemView.findViewById(R.id.tv_unit_medium_temp);
            rl_room = itemView.findViewById(R.id.rl_room);
            ll_flow = itemView.findViewById(R.id.ll_flow);

            ib_history.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is NO_POSITION while the row is being removed or rebound; the
                    // guard stops a stale index from reaching nodeList.
                    int pos = getBindingAdapterPosition();
                    if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION) {
                        // The listener gets the full nodeMap plus this row's key, so it can look
                        // up the node itself.
                        mOnItemClickListener.onItemClick(v, sensorIndex, nodeMap, nodeList.get(pos).getKey());
                    }
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, String sensorIndex, HashMap<String, HydroProJsonBean.WCS2A_NodeData> nodeMap, String node);
    }

    public OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
