/*
 * Supplies the rows of an alarm filter spinner from an array of English category keys. Position 0
 * is always drawn as a filter-by header with a filter icon on the left and a down arrow on the
 * right, and position 1 as a show-all entry with no icons, whatever the array holds at those
 * indexes. Every later position is matched by exact key against a fixed set of category names,
 * each mapped to a localized label and a left-hand icon. A key that matches none keeps the
 * layout's text and gets no label or icon set here.
 */
package com.cylevan.trolmasterapp.adapter.tentx;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;

public class TentAlarmListSpinnerAdapter extends BaseAdapter {

    private Context context;
    /**
     * Entries 0 and 1 are counted but their text is never shown, so real category keys start at
     * index 2; for example {"a", "b", "CO2"} yields header, show all, CO2.
     */
    private String[] titleList;

    public TentAlarmListSpinnerAdapter(Context context, String[] titleList) {
        this.context = context;
        this.titleList = titleList;
    }

    @Override
    public int getCount() {
        // One row per array entry, including the two fixed rows at the top.
        return titleList.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the raw key, not the localized label, so a selection listener receives the same
        // English key, such as "Medium EC", in every language.
        return titleList[position];
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so id 0 is the header and id 1 the show-all row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so no text or
        // drawable from another row carries over.
        convertView = LayoutInflater.from(context).inflate(R.layout.spinner_item_tent_alarmlist, null);
        if (convertView != null){
            TextView tv_title = convertView.findViewById(R.id.tv_title);
            if (position == 0){
                tv_title.setText(context.getString(R.string.filter_by));
                Drawable filterDrawable = context.getDrawable(R.mipmap.filter_by_icon);
                Drawable downDrawable = context.getDrawable(R.mipmap.down_icon);
                // The arguments run left, top, right, bottom, so the filter icon sits before the
                // text and the arrow after it.
                tv_title.setCompoundDrawablesWithIntrinsicBounds(filterDrawable, null, downDrawable, null);
            }else if (position == 1){
                tv_title.setText(context.getString(R.string.show_all));
                // Sets no icons at all, so the show-all row is text only.
                tv_title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }else {
                // The key is read straight from the array at this position, which is why real
                // categories must not sit at index 0 or 1.
                String title = titleList[position];
                // Strings in a switch match by equals, so matching is case-sensitive and "co2" or
                // "Co2" falls through every case.
                switch (title){
                    case "Medium Moist":
                        tv_title.setText(context.getString(R.string.medium_moist));
                        Drawable moistDrawable = context.getDrawable(R.drawable.histroy_moist_light);
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(moistDrawable, null, null, null);
                        break;
                    case "Solution Temp":
                        tv_title.setText(context.getString(R.string.solution_temp));
                        Drawable solutionTempDrawable = context.getDrawable(R.drawable.histroy_solution_temp_light);
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(solutionTempDrawable, null, null, null);
                        break;
                    case "Medium Temp":
                        tv_title.setText(context.getString(R.string.medium_temp));
                        Drawable mediumTempDrawable = context.getDrawable(R.drawable.histroy_medium_temp_light);
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(mediumTempDrawable, null, null, null);
                        break;
                    // Reservoir EC uses the same icon as Solution EC below but has its own label
                    // string.
                    case "Reservoir EC":
                        tv_title.setText(context.getString(R.string.reservoir_ec));
                        Drawable solutionECDrawable = context.getDrawable(R.drawable.histroy_solution_ec_light);
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(solutionECDrawable, null, null, null);
                        break;
                    // Reservoir pH and Solution pH share one icon and differ only in their label.
                    case "Reservoir pH":
                        tv_title.setText(context.getString(R.string.reservoir_ph));
                        Drawable solutionPHDrawable = context.getDrawable(R.drawable.histroy_ph_light);
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(solutionPHDrawable, null, null, null);
                        break;
                    case "Solution EC":
                        tv_title.setText(context.getString(R.string.solution_ec));
                        Drawable solution_ec_ph_Drawable = context.getDrawable(R.drawable.histroy_solution_ec_light);
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(solution_ec_ph_Drawable, null, null, null);
                        break;
                    case "Solution pH":
                        tv_title.setText(context.getString(R.string.solution_ph));
                        Drawable solution_ph_Drawable = context.getDrawable(R.drawable.histroy_ph_light);
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(solution_ph_Drawable, null, null, null);
                        break;
                    case "Medium EC":
                        tv_title.setText(context.getString(R.string.medium_ec));
                        Drawable solution_ec_Drawable = context.getDrawable(R.drawable.histroy_medium_ec_light);
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(solution_ec_Drawable, null, null, null);
                        break;
                    case "CO2":
                        tv_title.setText(context.getString(R.string.co2));
                        Drawable co2Drawable = context.getDrawable(R.drawable.histroy_co2_light);
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(co2Drawable, null, null, null);
                        break;
                    // VPD has its own icon, unlike the EC, pH and temperature pairs that share
                    // one.
                    case "VPD":
                        tv_title.setText(context.getString(R.string.vpd));
                        Drawable vpdDrawable = context.getDrawable(R.drawable.histroy_vpd_light);
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(vpdDrawable, null, null, null);
                        break;
                    case "Temp":
                        tv_title.setText(context.getString(R.string.temp));
                        Drawable tempDrawable = context.getDrawable(R.drawable.histroy_temp_light);
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(tempDrawable, null, null, null);
                        break;
                    case "Humid":
                        tv_title.setText(context.getString(R.string.humid));
                        Drawable humidDrawable = context.getDrawable(R.drawable.histroy_humid_light);
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(humidDrawable, null, null, null);
                        break;
                    case "Light":
                        tv_title.setText(context.getString(R.string.light));
                        Drawable lightDrawable = context.getDrawable(R.drawable.histroy_light_light);
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(lightDrawable, null, null, null);
                        break;
                    // Reservoir Temp reuses the Solution Temp icon with a separate label.
                    case "Reservoir Temp":
                        tv_title.setText(context.getString(R.string.reservoir_temp));
                        Drawable reservoir_temp_Drawable = context.getDrawable(R.drawable.histroy_solution_temp_light);
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(reservoir_temp_Drawable, null, null, null);
                        break;
                    // Device is the only entry that uses the histroy_other icon.
                    case "Device":
                        tv_title.setText(context.getString(R.string.device));
                        Drawable deviceDrawable = context.getDrawable(R.drawable.histroy_other);
                        tv_title.setCompoundDrawablesWithIntrinsicBounds(deviceDrawable, null, null, null);
                        break;
                }
            }
        }
        return convertView;
    }
}
