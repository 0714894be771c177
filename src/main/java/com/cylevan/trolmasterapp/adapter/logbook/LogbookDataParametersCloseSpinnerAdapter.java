package com.cylevan.trolmasterapp.adapter.logbook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;

import java.util.List;

/**
 * Spinner adapter over the unit texts of a closed logbook's outcome (area: "m²", "ft²"; weight:
 * "oz", "g"). A position is the position in the list.
 */
public class LogbookDataParametersCloseSpinnerAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;

    public LogbookDataParametersCloseSpinnerAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View unitView = LayoutInflater.from(context).inflate(R.layout.spinner_item_logbook_data_room, viewGroup, false);
        TextView tv = unitView.findViewById(R.id.tv_zone_name);
        tv.setText(list.get(i));
        return unitView;
    }
}
