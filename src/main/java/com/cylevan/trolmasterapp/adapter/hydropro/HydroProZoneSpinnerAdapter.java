/*
 * Supplies spinner labels: a leading "AVG" entry, then "Zone n" for each space-separated token
 * after the first in the string given to setZoneList.
 */
package com.cylevan.trolmasterapp.adapter.hydropro;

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

public class HydroProZoneSpinnerAdapter extends BaseAdapter {
    private final Context context;
    private List<String> zoneList;

    public HydroProZoneSpinnerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Returns 0 before setZoneList has been called; after that the count includes the leading
        // "AVG" entry.
        if (zoneList == null) return 0;
        return zoneList.size();
    }

    @Override
    public Object getItem(int position) {
        return zoneList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row on every call instead of reusing convertView; a position past the end
        // of the list shows "AVG".
        View view = LayoutInflater.from(context).inflate(R.layout.spinner_item_hydro_pro_zone, null);
        if (view != null) {
            TextView tv_title = view.findViewById(R.id.tv_title);
            if (zoneList.size() > position) {
                tv_title.setText(zoneList.get(position));
            } else {
                tv_title.setText("AVG");
            }
        }
        return view;
    }

    /**
     * Rebuilds the list from scratch. For "h 1:70 2:71" it becomes AVG, Zone 1, Zone 2, so spinner
     * index i above 0 names the same token as row i-1 of HydroProZoneAdapter when both get the
     * same string.
     */
    public void setZoneList(String zoneStr) {
        this.zoneList = new ArrayList<>();
        zoneList.add("AVG");
        String[] numberArray = zoneStr.split(" ");
        for (int i = 1; i < numberArray.length; i++) {
            // Only the text before the first ':' is kept; a token with no ':' is used whole.
            this.zoneList.add("Zone " + numberArray[i].split(":")[0]);
        }
        notifyDataSetChanged();
    }
}
