/*
 * Supplies the rows of a spinner. Each row is a colour swatch, a title and a background drawable,
 * taken from three parallel arrays at the same index. The row count comes from colorList alone, so
 * titleList and backGroundList must be at least as long.
 */
package com.cylevan.trolmasterapp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;

public class ShareListSpinnerAdapter extends BaseAdapter {


    private String[] colorList;

    private Context context;
    private String[] titleList;
    private int[] backGroundList;

    public ShareListSpinnerAdapter(Context context, String[] colorList, String[] titleList, int[] backGroundList) {
        this.context = context;
        this.colorList = colorList;
        this.titleList = titleList;
        this.backGroundList = backGroundList;
    }

    @Override
    public int getCount() {
        return colorList.length;
    }

    @Override
    public Object getItem(int position) {
        return colorList[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated without a parent on each call, and convertView is not reused.
        View view = LayoutInflater.from(context).inflate(R.layout.spinner_item_sharelist,(ViewGroup) null);
        if (view!=null){
            LinearLayout ll_spinner = view.findViewById(R.id.ll_spinner);
            View view_color = view.findViewById(R.id.view_color);
            TextView tv_title = view.findViewById(R.id.tv_title);
            ll_spinner.setBackgroundResource(backGroundList[position]);
            // Entries are hex digits without the leading '#', so "ff8b3d" becomes "#ff8b3d".
            // Color.parseColor throws IllegalArgumentException for any text it cannot parse.
            view_color.setBackgroundColor(Color.parseColor("#"+colorList[position]));
            tv_title.setText(titleList[position]);
        }
        return view;
    }
}
