/*
 * Bottom popup with a title and a single WheelView for picking one value with a unit. setData sets
 * the wheel's range, step, default and unit, and remembers a key name. Confirm sends that key,
 * with the selected text plus the unit, to the listener; Cancel only closes. Every close goes
 * through the overridden dismiss, which hides the soft keyboard first.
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

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public class TentDeviceFansSettingPopuWindow extends PopupWindow {
    public OnConfirmClickListener onConfirmClickListener;
    private final View view;
    private final TextView tv_title;
    private final WheelView wv_time;
    private int position=0;
    private final Button btn_confirm;
    private final Button btn_cancel;
    private final Context context;
    private String name;
    private boolean isRecycle=false;
    private String unit = "";


    public TentDeviceFansSettingPopuWindow(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popu_tent_device_fans_setting_duration, null);
        tv_title = view.findViewById(R.id.tv_title);
        wv_time=view.findViewById(R.id.wv_time);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unit is appended after the wheel text: a selected "15" with unit "min" gives
                // the value "15min". Before setData runs, the key is null and the unit is empty.
                onConfirmClickListener.onConfirmClick(name,wv_time.getSelectedText()+unit);
                // Called with the tapped button; dismiss then calls it again with the root view.
                ToolUtils.hindKeyBord(context,v);
                dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolUtils.hindKeyBord(context,v);
                dismiss();
            }
        });
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        this.setBackgroundDrawable(dw);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popu_controller);
    }

    /**
     * changeSize is passed to the wheel as its step between minValue and maxValue. The unit is
     * shown on the wheel and also saved so Confirm can append it to the reported value.
     */
    public void setData(String name,String title,String defaultTime,int minValue,int maxValue,int changeSize,String unit){
        tv_title.setText(title);
        wv_time.setData(minValue,maxValue,changeSize);
        wv_time.setDefaultText(defaultTime);
        wv_time.setTextUnit(unit);
        this.name=name;
        this.unit=unit;
    }

    /**
     * Overridden so that every close, including outside touches and the back key, hides the
     * keyboard before the window goes away.
     */
    @Override
    public void dismiss() {
        //隐藏键盘
        ToolUtils.hindKeyBord(context,view);
        super.dismiss();
    }

    /**
     * 事件回调
     */
    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * 点击确认事件
     */
    public interface OnConfirmClickListener {
        void onConfirmClick(String key, String value);
    }

}
