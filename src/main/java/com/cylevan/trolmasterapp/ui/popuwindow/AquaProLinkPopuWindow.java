/*
 * Shows a three-column grid of valves for choosing a link, and on Save reports the item position
 * and link string that the adapter last gave. setData passes the page position, the valve groups
 * and the current link string to the adapter. Each check callback from the adapter overwrites both
 * stored fields, and Save forwards them as they stand and then closes the window.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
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
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProLinkItemAdapter;
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.utils.other.SpaceItemDecoration;

import java.util.ArrayList;

public class AquaProLinkPopuWindow extends PopupWindow {

    private final TextView tv_title;
    private final RecyclerView recycler_members;
    private final AquaProLinkItemAdapter aquaPlusCopyItemAdapter;
    /**
     * Null until the adapter's first check callback. A Save before any tick sends null for this
     * value.
     */
    private String item_position;
    /**
     * setData does not update this field, so a Save with no new tick sends its current value: the
     * initial value, or whatever the last check on this instance left.
     */
    private String linkSet = "";
    public OnButtonClickListener onButtonClickListener;
    public AquaProLinkPopuWindow(Context context) {
        super(context);
        // Reuses the copy picker's layout and sets its own title below.
        View view = LayoutInflater.from(context).inflate(R.layout.popu_aqua_plus_moisture_sensor, null);
        tv_title = view.findViewById(R.id.tv_title);
        recycler_members = view.findViewById(R.id.recycler_members);
        Button btn_save = view.findViewById(R.id.btn_save);

        //标题
        tv_title.setText("Link Valve");

        //成员
        aquaPlusCopyItemAdapter = new AquaProLinkItemAdapter(context);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        recycler_members.setLayoutManager(gridLayoutManager);
        recycler_members.addItemDecoration(new SpaceItemDecoration(3, 10, false, true));
        recycler_members.setAdapter(aquaPlusCopyItemAdapter);
        aquaPlusCopyItemAdapter.setOnCheckClickListener(new AquaProLinkItemAdapter.OnCheckClickListener() {
            @Override
            public void onCheckClick(String position, String str) {
                // Both values are replaced together, so they always come from the same adapter
                // callback.
                AquaProLinkPopuWindow.this.item_position = position;
                AquaProLinkPopuWindow.this.linkSet = str;
            }
        });

        //按钮事件
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    // The listener is optional. The window closes after Save either way.
                    onButtonClickListener.onButtonClick(item_position,linkSet);
                }
                dismiss();
            }
        });


        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体透明背景
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popu_controller);

    }

    /**
     * The linkSet argument only reaches the adapter, so the value Save sends changes only after a
     * check callback.
     */
    public void setData(int mPagePosition, ArrayList<ArrayList<AquaProPumpValveJsonBean>> valveList, String linkSet) {
        aquaPlusCopyItemAdapter.setData(mPagePosition, valveList, linkSet);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(String item_position, String linkSet);
    }
}
