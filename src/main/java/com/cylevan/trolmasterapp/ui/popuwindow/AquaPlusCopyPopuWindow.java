/*
 * Lets the user pick copy targets among pumps and valves, which are held as lists of groups, and
 * returns the chosen CopyDTO list. setData makes a shallow copy of each inner list from both
 * inputs. It removes the source item from its own group's copy and passes both copies to the
 * adapter, so the caller's lists are left as they were. The adapter reports its checked list
 * through onCheckClick. Save forwards the latest list to the listener and then closes.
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
import com.cylevan.trolmasterapp.adapter.aquaplus.AquaPlusCopyItemAdapter;
import com.cylevan.trolmasterapp.jsonbean.nfs3.AquaPlusJsonBean;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

import java.util.ArrayList;

public class AquaPlusCopyPopuWindow extends PopupWindow {


    private final TextView tv_title;
    private final RecyclerView recycler_members;
    /**
     * The list the adapter last reported. setData empties it in place rather than replacing it.
     */
    private ArrayList<AquaPlusJsonBean.CopyDTO> copyList;

    private final AquaPlusCopyItemAdapter aquaPlusCopyItemAdapter;


    public AquaPlusCopyPopuWindow(Context context) {
        super(context);

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.popu_aqua_plus_moisture_sensor, null);
        tv_title = view.findViewById(R.id.tv_title);
        recycler_members = view.findViewById(R.id.recycler_members);
        Button btn_save = view.findViewById(R.id.btn_save);


        // Uses the moisture sensor layout, with only the title changed.
        tv_title.setText("Copy to");
        aquaPlusCopyItemAdapter = new AquaPlusCopyItemAdapter(context);

        recycler_members.setLayoutManager(new GridLayoutManager(context,3));
        recycler_members.addItemDecoration(new SpaceItemDecoration(3,10,false,true));
        recycler_members.setAdapter(aquaPlusCopyItemAdapter);

        aquaPlusCopyItemAdapter.setOnCheckClickListener(new AquaPlusCopyItemAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClick(ArrayList<AquaPlusJsonBean.CopyDTO> list) {
                copyList =list;
            }
        });

        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null){
                    // copyList is null until the adapter first reports a check; the listener
                    // takes null as an empty selection.
                    onButtonClickListener.onButtonClick(copyList);
                }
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



    /**
     * The source item is removed from the pump copies only when type is "pump" and from_where is
     * true. It is removed from the valve copies only when type is "valve" and from_where is false.
     * Any other type skips both cases, so the adapter receives two empty outer lists.
     */
    public void setData(String type, boolean from_where,int groupPosition,ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> mPumpList, ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> mValveList,int itemPosition,int formGroupPosition) {
        if (copyList != null) {
            copyList.clear();
        }

        ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> mPump = new ArrayList<>();
        ArrayList<ArrayList<AquaPlusJsonBean.PumpDTO>> mValve = new ArrayList<>();

        switch (type) {
            case "pump":
                // clone returns a new ArrayList holding the same PumpDTO objects. Removing an
                // entry therefore touches only the copy, while changes made to a DTO are still
                // seen through the caller's lists.
                for (ArrayList<AquaPlusJsonBean.PumpDTO> s : mPumpList) {
                    //noinspection unchecked
                    mPump.add((ArrayList<AquaPlusJsonBean.PumpDTO>) s.clone());
                }
                for (ArrayList<AquaPlusJsonBean.PumpDTO> s : mValveList) {
                    //noinspection unchecked
                    mValve.add((ArrayList<AquaPlusJsonBean.PumpDTO>) s.clone());
                }
                //点击的是泵
                if (from_where){
                    // Example: groupPosition 1, formGroupPosition 1 and itemPosition 2 remove
                    // index 2 from the copy of pump group 1. With different group numbers nothing
                    // is removed. itemPosition must be a valid index in that group, or remove
                    // throws IndexOutOfBoundsException.
                    if (groupPosition == formGroupPosition){
                        //若果选中元素组和点击元素组相等，则remove点击的元素的位置
                        mPump.get(groupPosition).remove(itemPosition);
                    }
                }

                break;
            // Copies both inputs the same way as the pump case, but applies the removal to the
            // valve copies.
            case "valve":

                for (ArrayList<AquaPlusJsonBean.PumpDTO> s : mPumpList) {
                    //noinspection unchecked
                    mPump.add((ArrayList<AquaPlusJsonBean.PumpDTO>) s.clone());
                }
                for (ArrayList<AquaPlusJsonBean.PumpDTO> s : mValveList) {
                    //noinspection unchecked
                    mValve.add((ArrayList<AquaPlusJsonBean.PumpDTO>) s.clone());
                }
                //点击的是电磁阀
                if (!from_where){
                    if (groupPosition == formGroupPosition){
                        //若果选中元素组和点击元素组相等，则remove点击的元素的位置
                        mValve.get(groupPosition).remove(itemPosition);
                    }
                }


                break;
        }
        // The adapter gets the copies, never the caller's inner lists, together with from_where
        // and groupPosition.
        aquaPlusCopyItemAdapter.setData(from_where,mPump,mValve,groupPosition);


    }



    public OnButtonClickListener onButtonClickListener;
    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }


    public interface OnButtonClickListener {
        void onButtonClick(ArrayList<AquaPlusJsonBean.CopyDTO> copyList);
    }
}
