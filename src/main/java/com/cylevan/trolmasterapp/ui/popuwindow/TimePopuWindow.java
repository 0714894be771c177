/*
 * Bottom popup choosing between two radio buttons, rb_12 and rb_24. setData checks rb_12 when its
 * flag is true and rb_24 otherwise. A user tap sends the checked id to the listener when one is
 * registered. Unlike the other popups here, it sets no background drawable.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cylevan.trolmasterapp.R;

public class TimePopuWindow extends PopupWindow {
    public OnRadioGroupCheckListener onRadioGroupCheckListener;
    private final RadioGroup rg_time;
    private final RadioButton rb_12;
    private final RadioButton rb_24;


    public TimePopuWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popu_time, null);
        rg_time = view.findViewById(R.id.rg_time);
        rb_12 = view.findViewById(R.id.rb_12);
        rb_24 = view.findViewById(R.id.rb_24);
        rg_time.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The null check lets the window work without a listener. The isPressed test keeps
                // the setChecked calls in setData from being reported as choices.
                if (onRadioGroupCheckListener!=null){
                    if (rb_12.isPressed()||rb_24.isPressed()){
                        onRadioGroupCheckListener.onRadioGroupClick(checkedId);
                    }
                }
                dismiss();
            }
        });
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popu_controller);

    }


    public void setData(boolean isFlag){
        if (isFlag)
            rb_12.setChecked(true);
        else
            rb_24.setChecked(true);

    }

    /**
     * 事件回调
     */
    public void setOnRadioGroupCheckListener(OnRadioGroupCheckListener onRadioGroupCheckListener) {
        this.onRadioGroupCheckListener = onRadioGroupCheckListener;
    }

    /**
     * 单选框选中事件
     */
    public interface OnRadioGroupCheckListener {
        void onRadioGroupClick(int checkedId);
    }

}
