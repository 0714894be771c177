/*
 * Supplies three fixed irrigation mode titles to a spinner and marks one of them with the green
 * button background. setSelectedPostion only stores the index; the mark appears the next time
 * getView runs, and an index outside 0 to 2 marks no row.
 */
package com.cylevan.trolmasterapp.adapter.greenhouse;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;

public class GreenHouseIrrigationSpinnerAdapter extends BaseAdapter {

    private Context context;
    private final String[] titleList = new String[]{"By Recycle", "By Schedule", "By Sensor"};
    private int selectedPostion;

    public GreenHouseIrrigationSpinnerAdapter(Context context) {
        this.context = context;
    }

    public void setSelectedPostion(int postion){
        this.selectedPostion=postion;
    }

    @Override
    public int getCount() {
        return titleList.length;
    }

    @Override
    public Object getItem(int i) {
        return titleList[i];
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        // A fresh row is inflated on each call instead of reusing the passed view. Rows that are
        // not selected therefore keep the layout's default background without needing a reset.
        view= LayoutInflater.from(context).inflate(R.layout.spinner_item_green_house_irrigation,null);
        if(view!=null)
        {
            LinearLayout spinnerLayout= (LinearLayout) view.findViewById(R.id.ll_spinner);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);

            tv_title.setText(titleList[i]);

            if(i==selectedPostion){
                spinnerLayout.setBackground(context.getDrawable(R.drawable.green_house_button_background));
            }

            tv_title.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
        }
        return view;
    }
}
