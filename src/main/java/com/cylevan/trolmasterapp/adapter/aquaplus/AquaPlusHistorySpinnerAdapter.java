/*
 * Feeds a Spinner from one of several lists, picked by the `model` string and, for "medium", by
 * the `isRoom` and `isNode` flags. `getCount`, `getItem` and `getView` test those cases in the
 * same order, so a given position always indexes the same list. Each setter swaps in a list
 * reference and calls `notifyDataSetChanged` so the Spinner re-reads the count and the rows. An
 * unrecognised model yields no rows.
 */
package com.cylevan.trolmasterapp.adapter.aquaplus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;

import java.util.ArrayList;
import java.util.Map;

public class AquaPlusHistorySpinnerAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<AquaPlusJsonBean.ReservoirDTO> reservoirList;
    private ArrayList<AquaPlusJsonBean.MediumDataDTO> mediumDTOList;
    private ArrayList<AquaPlusJsonBean.MediumDataDTO> mediumList;
    private ArrayList<AquaPlusJsonBean.FlowDTO> flowList;
    /**
     * Entries whose key becomes the row label ("Node " + key), while `getItem` hands out only the
     * value.
     */
    private ArrayList<Map.Entry<String, HydroProJsonBean.WCS2A_NodeData>> nodeList;
    private final String model;
    private final boolean isRoom;
    /**
     * Set by `setNodeList` and not cleared anywhere here. Once node data has arrived, a non-room
     * "medium" spinner keeps reading `nodeList` even if `setMediumData` is called later.
     */
    private boolean isNode = false;

    public AquaPlusHistorySpinnerAdapter(Context context, String model, boolean isRoom) {
        this.context = context;
        this.model = model;
        this.isRoom = isRoom;
    }

    @Override
    public int getCount() {
        // `isRoom` is checked before `isNode`, so a room spinner ignores node data. For example,
        // model "medium", `isRoom` false and `setNodeList` already called gives `nodeList.size()`.
        switch (model) {
            case "reservoir":
                return reservoirList.size();
            case "medium":
                if (isRoom) {
                    return mediumList.size();
                } else if(isNode){
                    return nodeList.size();
                }else {
                    return mediumDTOList.size();
                }
            case "flow":
                return flowList.size();
        }
        // Reached only for a model other than the three handled names, so the Spinner shows
        // nothing.
        return 0;
    }

    @Override
    public Object getItem(int position) {
        switch (model) {
            case "reservoir":
                return reservoirList.get(position);
            case "medium":
                if (isRoom) {
                    return mediumList.get(position);
                } else if(isNode){
                    // Returns the node data value rather than the map entry, so callers cannot get
                    // the key from `getItem`.
                    return nodeList.get(position).getValue();
                }else {
                    return mediumDTOList.get(position);
                }
            case "flow":
                return flowList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id because the rows carry no id of their own.
        return position;
    }

    public void setReservoirData(ArrayList<AquaPlusJsonBean.ReservoirDTO> reservoirList) {
        this.reservoirList = reservoirList;
        notifyDataSetChanged();
    }

    public void setMediumData(ArrayList<AquaPlusJsonBean.MediumDataDTO> mediumDTOList) {
        this.mediumDTOList = mediumDTOList;
        notifyDataSetChanged();
    }

    public void setMediumList(ArrayList<AquaPlusJsonBean.MediumDataDTO> mediumList) {
        this.mediumList = mediumList;
        notifyDataSetChanged();
    }


    public void setFlowList(ArrayList<AquaPlusJsonBean.FlowDTO> flowList) {
        this.flowList = flowList;
        notifyDataSetChanged();
    }

    public void setNodeList(ArrayList<Map.Entry<String, HydroProJsonBean.WCS2A_NodeData>> nodeList){
        this.nodeList = nodeList;
        // Flipped before notifying, so the refresh that follows already routes "medium" lookups to
        // `nodeList`.
        isNode=true;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //自定义下拉的textview样式
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new row is inflated on every call; `convertView` is not reused. Passing false leaves
        // attaching the row to the Spinner.
        View itemView = inflater.inflate(R.layout.spinner_item_aqua_pro_history, parent, false);
        if (itemView != null) {
            TextView tv_node_code = (TextView) itemView.findViewById(R.id.tv_zone_name);
            switch (model) {
                case "reservoir":
                    tv_node_code.setText(reservoirList.get(position).getName());
                    break;
                case "medium":
                    if (isRoom){
                        tv_node_code.setText(mediumList.get(position).getName());
                    }else if (isNode){
                        // A key of "3" is shown as "Node 3".
                        tv_node_code.setText("Node "+nodeList.get(position).getKey());
                    } else {
                        tv_node_code.setText(mediumDTOList.get(position).getName());
                    }
                    break;
                case "flow":
                    tv_node_code.setText(flowList.get(position).getName());
                    break;
            }
        }
        return itemView;
    }

}
