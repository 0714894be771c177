/*
 * Binds one row per flow-detection entry, showing what the entry is linked to, its minimum flow in
 * the chosen unit, and its delay. Taps on those three buttons go to one listener along with the
 * row position. The link text is found by matching the entry's pos against the first bean of each
 * pump or valve group, then its outp against the beans in that group. setUnit and setPumpValveList
 * only store values; rows show them on their next bind, which setData triggers for every row.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.utils.data.HydroProParameterData;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

import java.util.ArrayList;

public class AquaProFlowDetectionAdapter extends RecyclerView.Adapter<AquaProFlowDetectionAdapter.AquaProFlowDetectionViewHolder> {

    private final Context context;
    public OnButtonClickListener listener;
    private ArrayList<HydroProParameterData> dataList;
    /**
     * Unit code matching the labels set in onBindViewHolder: "0" L/Min, "1" Gal(US)/Min, "2"
     * Gal(UK)/Min; any other value leaves the min-flow text and unit label as they were.
     */
    private String unit = "0";
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList;
    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList;

    public AquaProFlowDetectionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public AquaProFlowDetectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_aqua_pro_flow_detection, parent, false);
        return new AquaProFlowDetectionViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(AquaProFlowDetectionViewHolder holder, int position) {
        HydroProParameterData data = dataList.get(position);
        holder.tv_name.setText(data.getName());
        String index = data.getFlowLinkIdex();
        String pos = data.getFlowLinkPos();
        String outP = data.getFlowLinkOutp();
        // "0" shows None; "1" and "2" start from the kind name and replace it when a matching port
        // is found; any other index leaves whatever text a recycled row had before.
        switch (index) {
            case "0" -> {
                holder.btn_select.setText("None");
            }
            case "1" -> {
                holder.btn_select.setText("Pump");
                if (pumpList != null && pumpList.size() > 0) {
                    // break ends only the inner loop, so the outer loop keeps scanning, and a
                    // later group with the same pos and a matching outp overwrites the text. Each
                    // group needs at least one bean, because get(0) is read.
                    for (ArrayList<AquaProPumpValveJsonBean> pump : pumpList) {
                        if (pump.get(0).getPos().equals(pos)) {
                            for (AquaProPumpValveJsonBean bean : pump) {
                                if (bean.getOutp().equals(outP)) {
                                    holder.btn_select.setText(bean.getTitle() + "_" + bean.getName_port());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
            case "2" -> {
                holder.btn_select.setText("Valve");
                if (valveList != null && valveList.size() > 0) {
                    for (ArrayList<AquaProPumpValveJsonBean> valve : valveList) {
                        if (valve.get(0).getPos().equals(pos)) {
                            for (AquaProPumpValveJsonBean bean : valve) {
                                if (bean.getOutp().equals(outP)) {
                                    holder.btn_select.setText(bean.getTitle() + "_" + bean.getName_port());
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        switch (unit) {
            case "0" -> {
                // The stored value is divided by 1000 and rounded to a whole number: "2500" gives
                // 2.5, shown as 3, and "2400" gives 2.4, shown as 2. A non-numeric string makes
                // parseFloat throw.
                holder.btn_min_flow.setText(String.valueOf((Math.round(Float.parseFloat(data.getFlowLinkMin()) / 1000f))));
                holder.tv_min_flow_unit.setText("L/Min");
            }
            case "1" -> {

                // For gallons the stored number is passed to the conversion as parsed, and
                // flowToHalfUp turns the result into the text shown.
                holder.btn_min_flow.setText(ToolUtils.flowToHalfUp(ToolUtils.lToGALUS(Float.parseFloat(data.getFlowLinkMin()))));
                holder.tv_min_flow_unit.setText("Gal(US)/Min");
            }
            case "2" -> {
                holder.btn_min_flow.setText(ToolUtils.flowToHalfUp(ToolUtils.lToGALUk(Float.parseFloat(data.getFlowLinkMin()))));
                holder.tv_min_flow_unit.setText("Gal(UK)/Min");
            }
        }
        holder.btn_delay.setText(data.getFlowLinkDelay());
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    public interface OnButtonClickListener {
        void OnLinkButtonClick(String index, String pos, String outP, int position);

        void OnMinFlowButtonClick(String value, int position);

        void OnDelayButtonClick(String value, int position);
    }

    /**
     * Refreshes every row, which also applies any unit or pump/valve lists stored earlier.
     */
    public void setData(ArrayList<HydroProParameterData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Only stores the code; rows already on screen keep their old unit until they are rebound, for
     * example by setData.
     */
    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setPumpValveList(ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpList, ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList) {
        this.pumpList = pumpList;
        this.valveList = valveList;
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        this.listener = listener;
    }

    class AquaProFlowDetectionViewHolder extends RecyclerView.ViewHolder {

        private final TextView tv_name;
        private final Button btn_select;
        private final Button btn_min_flow;
        private final TextView tv_min_flow_unit;
        private final Button btn_delay;

        public AquaProFlowDetectionViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            btn_select = view.findViewById(R.id.btn_select);
            btn_min_flow = view.findViewById(R.id.btn_min_flow);
            tv_min_flow_unit = view.findViewById(R.id.tv_min_flow_unit);
            btn_delay = view.findViewById(R.id.btn_delay);

            btn_select.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Ignores taps on a row that is no longer bound to a position.
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    HydroProParameterData data = dataList.get(getBindingAdapterPosition());
                    if (listener != null) {
                        listener.OnLinkButtonClick(data.getFlowLinkIdex(), data.getFlowLinkPos(), data.getFlowLinkOutp(), getBindingAdapterPosition());
                    }
                }
            });

            btn_min_flow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    HydroProParameterData data = dataList.get(getBindingAdapterPosition());
                    if (listener != null) {
                        switch (unit) {
                            case "0" -> {
                                // Unlike the display, this value is not rounded: a stored "2500"
                                // shows 3 but sends "2.5". The gallon cases send the same text the
                                // row shows.
                                listener.OnMinFlowButtonClick(String.valueOf(Float.parseFloat(data.getFlowLinkMin()) / 1000f), getBindingAdapterPosition());
                            }
                            case "1" -> {
                                listener.OnMinFlowButtonClick(ToolUtils.flowToHalfUp(ToolUtils.lToGALUS(Float.parseFloat(data.getFlowLinkMin()))), getBindingAdapterPosition());
                            }
                            case "2" -> {
                                listener.OnMinFlowButtonClick(ToolUtils.flowToHalfUp(ToolUtils.lToGALUk(Float.parseFloat(data.getFlowLinkMin()))), getBindingAdapterPosition());
                            }
                        }
                    }
                }
            });

            btn_delay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getBindingAdapterPosition() == RecyclerView.NO_POSITION) return;
                    HydroProParameterData data = dataList.get(getBindingAdapterPosition());
                    if (listener != null) {
                        // Sends the stored delay string unchanged, exactly as it is displayed.
                        listener.OnDelayButtonClick(data.getFlowLinkDelay(), getBindingAdapterPosition());
                    }
                }
            });
        }
    }
}
