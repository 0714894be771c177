/*
 * Shows the valves of the given pump groups in a three-column grid, using the moisture sensor
 * layout, and returns one position with one valve-set string. setData seeds both values and hands
 * the groups to the adapter. Every check reported through onCheckClick then overwrites them. The
 * listener gets whichever pair was written last.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusLinkItemAdapter;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

import java.util.ArrayList;

/**
 * Popup for linking one valve. Save reports the position and valve set last given by setData or the adapter, then
 * dismisses.
 */
public class AquaPlusLinkPopuWindow extends PopupWindow {


    private final TextView tv_title;
    private final RecyclerView recycler_members;
    /**
     * These defaults are sent if nothing is checked. setData sets them to the passed values, so
     * an untouched save repeats the values passed in; a group without a link (null) is sent as
     * "0", no valve linked, as the adapter shows it.
     */
    private String linkSet ="";
    /**
     * Stays at zero until setData or a check sets it.
     */
    private int item_position;

    private final AquaPlusLinkItemAdapter aquaPlusCopyItemAdapter;


    public AquaPlusLinkPopuWindow(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.popu_aqua_plus_moisture_sensor, null);
        tv_title = view.findViewById(R.id.tv_title);
        recycler_members = view.findViewById(R.id.recycler_members);
        Button btn_save = view.findViewById(R.id.btn_save);


        tv_title.setText("Link Valve");
        aquaPlusCopyItemAdapter = new AquaPlusLinkItemAdapter(context);

        recycler_members.setLayoutManager(new GridLayoutManager(context,3));
        recycler_members.addItemDecoration(new SpaceItemDecoration(3,10,false,true));
        recycler_members.setAdapter(aquaPlusCopyItemAdapter);

        // A check replaces both values together, so only the most recent check counts.
        aquaPlusCopyItemAdapter.setOnCheckClickListener(new AquaPlusLinkItemAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClick(int position, String valve_set) {
                item_position = position;
                linkSet = valve_set;
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null){
                    onButtonClickListener.onButtonClick(item_position,linkSet);
                }
                // Closes whether or not a listener is set.
                dismiss();

            }
        });



        setContentView(view);
        //窗口大小
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置背景透明
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // 设置可获取焦点
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }



    public void setData(int item_position,ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> mPumpList,String linkSet) {

        this.item_position = item_position;
        // Only this field falls back to "0". The adapter is still given linkSet exactly as passed,
        // null included.
        this.linkSet = linkSet != null ? linkSet : "0";
        aquaPlusCopyItemAdapter.setData(item_position,mPumpList,linkSet);


    }





    public OnButtonClickListener onButtonClickListener;
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }


    public interface OnButtonClickListener {
        void onButtonClick(int item_position, String valve_se);
    }
}
