/*
 * Supplies a spinner with two fixed labels chosen at construction: the timer pair when isTimer is
 * true, the auto pair otherwise. getCount, getItem and getView all read the same pair, so
 * positions run only from 0 to 1. Each row is freshly inflated. Position 0 gets the first
 * background and a down-arrow icon to the right of its text, and position 1 gets the other
 * background with its icons cleared.
 */
package com.cylevan.trolmasterapp.adapter.aquaplus;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;

public class AquaPlusPumpValveAutoSpinnerAdapter extends BaseAdapter {
    private Context context;
    private boolean isTimer;
    private String[] titleListAuto = new String[]{"Crop Steering", "Auto-Filling for Reservoirs"};
    private String[] titleListTimer = new String[]{"By Time", "By Volume"};

    public AquaPlusPumpValveAutoSpinnerAdapter(Context context, boolean isTimer) {
        this.context = context;
        this.isTimer = isTimer;
    }

    @Override
    public int getCount() {
        return isTimer ? titleListTimer.length : titleListAuto.length;
    }

    @Override
    public Object getItem(int position) {
        return isTimer ? titleListTimer[position] : titleListAuto[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int resourceId = R.layout.spinner_item_auqa_plus_pump_valve_auto;
        // convertView is not reused; every call inflates a new row.
        View view = LayoutInflater.from(context).inflate(resourceId, null);
        if (view != null) {
            LinearLayout layout = view.findViewById(R.id.ll_spinner);
            TextView tv_title = view.findViewById(R.id.tv_title);
            if (isTimer) {
                tv_title.setText(titleListTimer[position]);
            } else {
                tv_title.setText(titleListAuto[position]);
            }
            // Icons are set or cleared explicitly in both branches, so the down arrow marks only
            // the first row.
            if (position == 0) {
                layout.setBackground(context.getDrawable(R.drawable.aqua_button_background));
                tv_title.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.mipmap.down_icon), null);
            } else if (position == 1) {
                layout.setBackground(context.getDrawable(R.drawable.aqua_button_third_background));
                tv_title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }
        }
        return view;
    }
}
