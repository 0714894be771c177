/*
 * Backs a Spinner with one of two fixed choice lists, picked by the model string. "type" uses the
 * indoor/greenhouse string resources and "size" uses the two size string resources. Any other
 * model gives an empty spinner. Items are string resource ids, which getItem returns and getView
 * turns into text.
 */
package com.cylevan.trolmasterapp.adapter.logbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;

import java.util.ArrayList;
import java.util.Arrays;

public class LogbookDataRoomInfoSpinnerAdapter extends BaseAdapter {
    private final Context context;
    private final String model;
    /**
     * Both lists hold string resource ids rather than text, so getItem returns an Integer id.
     */
    private ArrayList<Integer> typeList = new ArrayList<>(Arrays.asList(R.string.logbook_indoor, R.string.logbook_greenhouse));
    private ArrayList<Integer> sizeList = new ArrayList<>(Arrays.asList(R.string.logbook_ft, R.string.logbook_m2));

    public LogbookDataRoomInfoSpinnerAdapter(Context context, String model) {
        this.context = context;
        this.model = model;
    }

    @Override
    public int getCount() {
        // model must not be null, because a switch on a null String throws NullPointerException.
        switch (model) {
            case "type":
                return typeList.size();
            case "size":
                return sizeList.size();
            default:
                // An unrecognised model reports zero items, so getView is never called for it.
                return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        switch (model) {
            case "type":
                return typeList.get(i);
            case "size":
                return sizeList.get(i);
            default:
                return null;
        }
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflating against the parent with attachToRoot false keeps the row's layout params
        // without adding it to the parent. A new view is made for every call.
        View typeView = LayoutInflater.from(context).inflate(R.layout.spinner_item_logbook_data_room, viewGroup, false);

        if (typeView != null) {
            TextView tv = typeView.findViewById(R.id.tv_zone_name);
            switch (model) {
                case "type":
                    // setText(int) resolves the stored id into localized text.
                    tv.setText(typeList.get(i));
                    break;
                case "size":
                    tv.setText(sizeList.get(i));
                    break;
            }
        }

        return typeView;
    }
}
