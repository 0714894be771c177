/*
 * Spinner adapter that labels each ParameterData entry as "Node " plus its node position.
 * setDataList has to run before the spinner asks for a count, since getCount reads the list size
 * directly.
 */
package com.cylevan.trolmasterapp.adapter.aquax;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.nfs1.AquaXJsonBean;

import java.util.ArrayList;

public class AquaHistorySpinnerAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<AquaXJsonBean.ParameterData> dataList;
    private final String model;
    private final boolean isRoom;

    public AquaHistorySpinnerAdapter(Context context, String model, boolean isRoom) {
        this.context = context;
        this.model = model;
        this.isRoom = isRoom;
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the item id.
        return position;
    }

    public void setDataList(ArrayList<AquaXJsonBean.ParameterData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so each label is
        // always set on a new view.
        View view = LayoutInflater.from(context).inflate(R.layout.spinner_item_aqua_pro_history, parent, false);
        if (view != null) {
            TextView tv_zone_name = view.findViewById(R.id.tv_zone_name);
            tv_zone_name.setText("Node " + dataList.get(position).getNode_position());
        }

        return view;
    }
}
