/*
 * Supplies spinner rows for the historical chart, labelling each name from the list as "Node
 * <name>" when built as a node zone or "Sensor <name>" otherwise.
 */
package com.cylevan.trolmasterapp.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;

import java.util.ArrayList;
import java.util.List;

public class HistoricalChartSpinnerAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> name;
    private boolean isNode = false;  // 是否是节点zone
    private String zoneIndex = "-1";  // 选定的zoneIndex

    public HistoricalChartSpinnerAdapter(Context context, List<String> name) {
        this.context = context;
        this.name = name;
    }

    /**
     * Only this constructor can set the node flag; the two-argument one leaves it false, so rows
     * read "Sensor ...", and zoneIndex stays "-1".
     */
    public HistoricalChartSpinnerAdapter(Context context, ArrayList<String> name, String zoneIndex, boolean isNode) {
        this.context = context;
        this.name = name;
        this.zoneIndex = zoneIndex;
        this.isNode = isNode;
    }

    @Override
    public int getCount() {
        return name.size();
    }

    @Override
    public Object getItem(int position) {
        return name.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"ViewHolder", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call, for both the closed spinner and its drop-down.
        View view = LayoutInflater.from(context).inflate(R.layout.spinner_item_zone, null);
        if (view != null) {
            TextView tvZoneName = view.findViewById(R.id.tv_zone_name);
            if(isNode){
                // For example, name "2" shows "Node 2" here and "Sensor 2" below.
                tvZoneName.setText("Node " + name.get(position));
            }else {
                tvZoneName.setText("Sensor " + name.get(position));
            }
        }
        return view;
    }
}
