/*
 * Spinner adapter that lists either fixed names or sensor nodes. It starts in name mode, backed by
 * the name list given to the constructor. setNodeList switches it to node mode, where the count,
 * the items and the labels come from the node entries. In node mode a row reads "Node " plus the
 * entry key, and getItem returns the node data rather than the key.
 */
package com.cylevan.trolmasterapp.adapter.auqapro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AquaProHistorySpinnerAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<Map.Entry<String, HydroProJsonBean.WCS2A_NodeData>> nodeList;
    private final String sensor;
    private boolean isNode = false;
    private final List<String> name;

    public AquaProHistorySpinnerAdapter(Context context, String sensor, List<String> name) {
        this.context = context;
        this.sensor = sensor;
        this.name = name;
    }

    @Override
    public int getCount() {
        // isNode becomes true only inside setNodeList, which stores nodeList first, so node mode
        // always has a list to read.
        if (isNode) {
            return nodeList.size();
        }
        return name.size();
    }

    @Override
    public Object getItem(int position) {
        if (isNode) {
            return nodeList.get(position).getValue();
        }
        return name.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, with no parent passed to the inflater.
        View view = LayoutInflater.from(context).inflate(R.layout.spinner_item_aqua_pro_history, null);
        if (view != null) {
            TextView tv_zone_name = view.findViewById(R.id.tv_zone_name);
            if (isNode) {
                tv_zone_name.setText("Node " + nodeList.get(position).getKey());
                return view;
            } else {
                tv_zone_name.setText(name.get(position));
            }
        }
        return view;
    }

    /**
     * There is no call that returns the adapter to name mode.
     */
    public void setNodeList(ArrayList<Map.Entry<String, HydroProJsonBean.WCS2A_NodeData>> nodeList) {
        this.nodeList = nodeList;
        isNode = true;
        notifyDataSetChanged();
    }
}
