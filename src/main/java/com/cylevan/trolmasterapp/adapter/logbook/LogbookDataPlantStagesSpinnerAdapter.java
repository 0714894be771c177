/*
 * Supplies plant stages to a Spinner from the list given at construction. Each entry is drawn as
 * its stage name on a background tinted with the stage's hex colour. getView inflates a fresh view
 * on every call instead of reusing the recycled one, and item ids are simply the positions.
 */
package com.cylevan.trolmasterapp.adapter.logbook;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.logbook.LogbookPlantStagesJsonBean;

import java.util.List;

public class LogbookDataPlantStagesSpinnerAdapter extends BaseAdapter {
    private List<LogbookPlantStagesJsonBean.DataDTO> list;
    private Context context;

    public LogbookDataPlantStagesSpinnerAdapter(Context context, List<LogbookPlantStagesJsonBean.DataDTO> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list passed to the constructor must be non-null, since its size is read directly.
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
        // Inflating with a null parent means the root's layout_ attributes are not applied.
        View spinnerItem = LayoutInflater.from(context).inflate(R.layout.spinner_item_plantstages, null);
        if (spinnerItem != null) {
            // mutate() keeps the tint on this entry's background from spreading to other views
            // that share the drawable. The colour string needs "#" added before parsing.
            TextView tv_spinner = spinnerItem.findViewById(R.id.tv_spinner);
            ((GradientDrawable) tv_spinner.getBackground().mutate()).setColor(Color.parseColor("#" + list.get(i).getPlantStagesColor()));
            tv_spinner.setText(list.get(i).getPlantStagesName());
        }

        return spinnerItem;
    }

}
