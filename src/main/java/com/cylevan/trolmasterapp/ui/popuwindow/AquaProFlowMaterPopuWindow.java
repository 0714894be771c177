/*
 * Shows a vertical list of unit strings and reports the one tapped, then closes. The constructor's
 * init steps must run in order: initView finds the RecyclerView, initAdapter attaches the adapter
 * to it, and initClick registers a callback on that adapter.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.adapter.auqapro.AquaProFlowMaterPopuAdapter;

import java.util.ArrayList;

public class AquaProFlowMaterPopuWindow extends PopupWindow {

    private final Context context;
    private AquaProFlowMaterPopuAdapter aquaProFlowMaterPopuAdapter;
    private RecyclerView recyclerview;
    public OnButtonClickListener onButtonClickListener;
    public AquaProFlowMaterPopuWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popu_aqua_pro_flow_mater, null);
        initView(view);
        initAdapter();
        initClick();
        // 设置弹出窗体的View
        this.setContentView(view);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可获取焦点
        this.setFocusable(true);
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.popu_controller);
    }

    /**
     * The adapter takes its arguments in the reverse order: the selected item first, then the
     * list.
     */
    public void setData(ArrayList<String> list,String selectItem){
        aquaProFlowMaterPopuAdapter.setList(selectItem,list);
    }

    private void initView(View view) {
        recyclerview = view.findViewById(R.id.recyclerview);
    }

    private void initAdapter() {
        aquaProFlowMaterPopuAdapter = new AquaProFlowMaterPopuAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(aquaProFlowMaterPopuAdapter);
    }

    private void initClick() {
        aquaProFlowMaterPopuAdapter.setOnButtonClickListener(new AquaProFlowMaterPopuAdapter.OnButtonClickListener() {
            @Override
            public void onButtonClick(String unit) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onButtonClick(unit);
                }
                dismiss();
            }
        });
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(String unit);
    }
}
