/*
 * Fills a spinner for filtering the alarm list. The first row is a fixed "Filter by" header with a
 * filter icon and drop-down arrow, and the second is a fixed "Show all" row. Each later row maps
 * an English key from the array to localized text and a category icon. getItem returns the raw
 * key, not the shown text, so callers compare against the same keys the switch uses.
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

public class AlarmListSpinnerAdapter extends BaseAdapter {
    private Context context;
    /**
     * Keys in display order; entries 0 and 1 are still counted, but getView ignores their text. A
     * null array makes getCount throw.
     */
    private String[] titleList;

    public AlarmListSpinnerAdapter(Context context, String[] titleList) {
        this.context = context;
        this.titleList = titleList;
    }

    @Override
    public int getCount() {
        // Includes the two fixed rows, so an array of length 2 shows only the header and "Show
        // all".
        return titleList.length;
    }

    @Override
    public Object getItem(int i) {
        // Returns the untranslated key, e.g. "Solution EC", rather than the localized label.
        return titleList[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    /**
     * Builds each row for both the closed spinner and the drop-down list, since BaseAdapter's
     * getDropDownView defaults to getView, so the header row appears in the list too.
     */
    @SuppressLint({"ViewHolder", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused; with a null parent
        // the root's layout parameters from XML are not applied.
        View view = LayoutInflater.from(context).inflate(R.layout.spinner_item_alarmlist, null);
        if (view != null) {
            TextView tvTitle = view.findViewById(R.id.tv_title);
            // Position 0 ignores titleList[0] and always shows the header with the filter icon on
            // the left and the arrow on the right.
            if (position == 0) {
                tvTitle.setText(context.getString(R.string.filter_by));
                // Context.getDrawable needs API 21 or later.
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.filter_by_icon), null, context.getDrawable(R.mipmap.down_icon), null);
            } else if (position == 1) {
                tvTitle.setText(context.getString(R.string.show_all));
                // Clears any drawables the layout defines, so "Show all" has no icon.
                tvTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            } else {
                // Matching is exact and case-sensitive: "co2" or an unlisted key falls through
                // with the layout's default text and drawables, and a null entry throws
                // NullPointerException. Several keys share an icon; for example, both Solution EC
                // and Reservoir EC use the solution EC icon, and both pH keys use the pH icon.
                switch (titleList[position]) {
                    case "Temp":
                        tvTitle.setText(context.getString(R.string.temp));
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_temp_light), null, null, null);
                        break;
                    case "Humid":
                        tvTitle.setText(context.getString(R.string.humid));
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_humid_light), null, null, null);
                        break;
                    case "VPD":
                        tvTitle.setText(context.getString(R.string.vpd));
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_vpd_light), null, null, null);
                        break;
                    case "CO2":
                        tvTitle.setText(context.getString(R.string.co2));
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_co2_light), null, null, null);
                        break;
                    case "Light":
                        tvTitle.setText(context.getString(R.string.light));
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_light_light), null, null, null);
                        break;
                    case "PAR":
                        // PAR, Leaking and Smoke use fixed English text instead of a string
                        // resource, so they are not translated.
                        tvTitle.setText("PAR");
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_light_light), null, null, null);
                        break;
                    case "Solution Temp":
                        tvTitle.setText(context.getString(R.string.solution_temp));
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_solution_temp_light), null, null, null);
                        break;
                    case "Reservoir Temp":
                        tvTitle.setText(context.getString(R.string.reservoir_temp));
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_solution_temp_light), null, null, null);
                        break;
                    case "Medium Temp":
                        tvTitle.setText(context.getString(R.string.medium_temp));
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_medium_temp_light), null, null, null);
                        break;
                    case "Solution EC":
                        tvTitle.setText(context.getString(R.string.solution_ec));
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_solution_ec_light), null, null, null);
                        break;
                    case "Reservoir EC":
                        tvTitle.setText(context.getString(R.string.reservoir_ec));
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_solution_ec_light), null, null, null);
                        break;
                    case "Medium EC":
                        tvTitle.setText(context.getString(R.string.medium_ec));
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_medium_ec_light), null, null, null);
                        break;
                    case "Solution pH":
                        tvTitle.setText(context.getString(R.string.solution_ph));
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_ph_light), null, null, null);
                        break;
                    case "Reservoir pH":
                        tvTitle.setText(context.getString(R.string.reservoir_ph));
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_ph_light), null, null, null);
                        break;
                    case "Medium Moist":
                        tvTitle.setText(context.getString(R.string.medium_moist));
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_moist_light), null, null, null);
                        break;
                    case "Leaking":
                        tvTitle.setText("Leaking");
                        // Leaking, Smoke and Device all share the generic histroy_other icon.
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_other), null, null, null);
                        break;
                    case "Smoke":
                        tvTitle.setText("Smoke");
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_other), null, null, null);
                        break;
                    case "Device":
                        tvTitle.setText(context.getString(R.string.device));
                        tvTitle.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.histroy_other), null, null, null);
                        break;
                }
            }
        }
        return view;
    }
}
