/*
 * Lets the user pick one of six fan-control profiles from a radio group in a sliding full-width
 * panel. setData checks the button matching the current profile name. A later user tap reports the
 * new checked id to OnRadioGroupCheckListener and dismisses the panel.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cylevan.trolmasterapp.R;

public class GreenHouseDeviceFansPopuWindow extends PopupWindow {

    private final Context context;
    private final RadioGroup rg;
    private final RadioButton rb_1;
    private final RadioButton rb_2;
    private final RadioButton rb_3;
    private final RadioButton rb_4;
    private final RadioButton rb_6;
    private final RadioButton rb_7;

    public interface OnRadioGroupCheckListener {

        void onRadioGroupClick(int checkedId);
    }

    public GreenHouseDeviceFansPopuWindow(Context context) {
        super(context);
        this.context = context;
        // 获取弹窗的对象
        View view = LayoutInflater.from(context).inflate(R.layout.popu_green_house_device_fans, null);
        rg = view.findViewById(R.id.rg);
        rb_1 = view.findViewById(R.id.rb_1);
        rb_2 = view.findViewById(R.id.rb_2);
        rb_3 = view.findViewById(R.id.rb_3);
        rb_4 = view.findViewById(R.id.rb_4);
        rb_6 = view.findViewById(R.id.rb_6);
        rb_7 = view.findViewById(R.id.rb_7);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // setChecked from setData also fires this callback, so the isPressed check lets
                // through only changes made by a touch; without it, setData would report the
                // preset profile and close the panel at once.
                if (rb_1.isPressed() || rb_2.isPressed() || rb_3.isPressed() || rb_4.isPressed() || rb_6.isPressed() || rb_7.isPressed()) {
                    // The listener is called without a null check, so it must be set before the
                    // user can tap a button.
                    onRadioGroupCheckListener.onRadioGroupClick(checkedId);
                    dismiss();
                }
            }
        });
        // 设置视图
        this.setContentView(view);
        // 设置弹窗的宽度和高度
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹窗可点击
        this.setBackgroundDrawable(new ColorDrawable(0));
        // 设置可以获取焦点
        this.setFocusable(true);
        // 设置弹窗的动画
        this.setAnimationStyle(R.style.popu_controller);
    }

    /**
     * Maps the displayed profile name to its button; for example "Cool Priority" checks rb_3. Any
     * other name leaves the current selection unchanged, and a null profile throws
     * NullPointerException from the string switch.
     */
    public void setData(String profile) {
        switch (profile) {
            case "Cool Only" -> rb_1.setChecked(true);
            case "Dehumid Only" -> rb_2.setChecked(true);
            case "Cool Priority" -> rb_3.setChecked(true);
            case "Dehumid Priority" -> rb_4.setChecked(true);
            case "Speed Only" -> rb_6.setChecked(true);
            case "CO2 Only" -> rb_7.setChecked(true);
        }

    }

    public OnRadioGroupCheckListener onRadioGroupCheckListener;

    public void setOnRadioGroupCheckListener(OnRadioGroupCheckListener onRadioGroupCheckListener) {
        this.onRadioGroupCheckListener = onRadioGroupCheckListener;
    }
}
