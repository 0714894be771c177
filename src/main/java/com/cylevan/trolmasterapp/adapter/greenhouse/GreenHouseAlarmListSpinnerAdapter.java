/*
 * Supplies a Spinner with the alarm filter entries. Position 0 is always a "filter by" header with
 * a filter icon and a down arrow, position 1 is always "show all", and every later position maps
 * an English key from titleList to a localized label and icon. getView inflates a new row on each
 * call without reusing convertView. Because getDropDownView is not overridden, BaseAdapter uses
 * this same getView for the open dropdown list.
 */
package com.cylevan.trolmasterapp.adapter.greenhouse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;

public class GreenHouseAlarmListSpinnerAdapter extends BaseAdapter {

    private Context context;
    /**
     * Only the length is used at positions 0 and 1; their text comes from string resources
     * instead. A null array makes getCount throw.
     */
    private String[] titleList;

    public GreenHouseAlarmListSpinnerAdapter(Context context, String[] titleList) {
        this.context = context;
        this.titleList = titleList;
    }

    @Override
    public int getCount() {
        return titleList.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the raw English key, for example "Solution pH", not the localized label shown on
        // screen.
        return titleList[i];
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position, so ids follow array order.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // Inflating with a null parent means the layout root's XML layout params are not applied,
        // and the passed-in view is ignored.
        View inflate = LayoutInflater.from(context).inflate(R.layout.spinner_item_green_house_alarmlist, null);
        if (inflate != null) {
            TextView tv_title = inflate.findViewById(R.id.tv_title);

            if (i == 0) {
                tv_title.setText(context.getString(R.string.filter_by));
                // The header gets a filter icon on the left and a down arrow on the right, marking
                // it as the closed-spinner prompt.
                tv_title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.filter_by_icon), null, context.getDrawable(R.mipmap.down_icon), null);
            } else if (i == 1) {
                tv_title.setText(context.getString(R.string.show_all));
                // Drawables are cleared explicitly so "show all" has no icon.
                tv_title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {

                String title = titleList[i];
                // The match is exact and case-sensitive. A key that matches no case keeps the
                // layout's default text and drawables, and a null key throws.
                switch (title) {
                    case "Temp":
                        tv_title.setText(context.getString(R.string.temp));
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_temp_light), null, null, null);
                        break;
                    case "Humid":
                        tv_title.setText(context.getString(R.string.humid));
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_humid_light), null, null, null);
                        break;
                    case "VPD":
                        tv_title.setText(context.getString(R.string.vpd));
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_vpd_light), null, null, null);
                        break;
                    case "Light":
                        tv_title.setText(context.getString(R.string.light));
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_light_light), null, null, null);
                        break;
                    case "CO2":
                        tv_title.setText(context.getString(R.string.co2));
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_co2_light), null, null, null);
                        break;
                    case "Solution pH":
                        tv_title.setText(context.getString(R.string.solution_ph));
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_ph_light), null, null, null);
                        break;
                    case "Solution EC":
                        tv_title.setText(context.getString(R.string.solution_ec));
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_solution_ec_light), null, null, null);
                        break;
                    case "Medium EC":
                        tv_title.setText(context.getString(R.string.medium_ec));
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_medium_ec_light), null, null, null);
                        break;
                    case "Medium Temp":
                        tv_title.setText(context.getString(R.string.medium_temp));
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_medium_temp_light), null, null, null);
                        break;
                    case "Medium Moist":
                        tv_title.setText(context.getString(R.string.medium_moist));
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_moist_light), null, null, null);
                        break;
                    case "Solution Temp":
                        tv_title.setText(context.getString(R.string.solution_temp));
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_solution_temp_light), null, null, null);
                        break;
                    case "Reservoir Temp":
                        // The reservoir entries reuse the solution icons: temperature here, then
                        // EC and pH below.
                        tv_title.setText(context.getString(R.string.reservoir_temp));
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_solution_temp_light), null, null, null);
                        break;
                    case "Reservoir EC":
                        tv_title.setText(context.getString(R.string.reservoir_ec));
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_solution_ec_light), null, null, null);
                        break;
                    case "Reservoir pH":
                        tv_title.setText(context.getString(R.string.reservoir_ph));
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_ph_light), null, null, null);
                        break;
                    case "Device":
                        tv_title.setText(context.getString(R.string.device));
                        // Device, Leaking and Smoke all share the generic histroy_other icon.
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_other), null, null, null);
                        break;
                    case "Leaking":
                        // Leaking and Smoke use fixed English text instead of string resources, so
                        // they are not localized.
                        tv_title.setText("Leaking");
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_other), null, null, null);
                        break;
                    case "Smoke":
                        tv_title.setText("Smoke");
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_other), null, null, null);
                        break;
                }

            }
        }
        return inflate;
    }

}
