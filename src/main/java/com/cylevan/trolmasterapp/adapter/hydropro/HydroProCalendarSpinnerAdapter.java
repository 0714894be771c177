/*
 * Spinner adapter listing template names, filtered to either presets or solutions by the prefix of
 * each template id. setTemplatesList builds its own list from the given one and refreshes. getView
 * inflates a fresh row on each call and fills in the template name.
 */
package com.cylevan.trolmasterapp.adapter.hydropro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProTemplatesJsonBean;

import java.util.ArrayList;

public class HydroProCalendarSpinnerAdapter extends BaseAdapter {

    private Context context;

    private ArrayList<HydroProTemplatesJsonBean> templatesList;

    public HydroProCalendarSpinnerAdapter(Context context) {
        this.context = context;
    }


    @Override
    public int getCount() {
        if (templatesList == null) {
            return 0;
        }
        return templatesList.size();
    }

    @Override
    public Object getItem(int i) {
        return templatesList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflated without a parent, and the recycled view passed in is not reused.
        View itemView = LayoutInflater.from(context).inflate(R.layout.spinner_item_hydro_pro_calendar, null);
        if(itemView != null) {
            TextView tv_title = itemView.findViewById(R.id.tv_title);
            tv_title.setText(templatesList.get(i).getTemplateName());
        }
        return itemView;
    }

    public void setTemplatesList(ArrayList<HydroProTemplatesJsonBean> list, boolean isPreset) {
        // A new list on each call, so later additions to or removals from the argument list do not
        // change the spinner's entries.
        templatesList = new ArrayList<>();

        // True keeps ids starting with "preset" and false keeps those starting with "solution";
        // ids with neither prefix are dropped in both modes.
        if (isPreset) {
            for (HydroProTemplatesJsonBean item : list) {
                if (item.getTemplateId().startsWith("preset")) {
                    templatesList.add(item);
                }
            }
        }
        else {
            for (HydroProTemplatesJsonBean item : list) {
                if (item.getTemplateId().startsWith("solution")) {
                    templatesList.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

}
