/*
 * A bottom popup offers two radio choices and reports which one the user picks. setData writes the
 * captions and, optionally, a name, then checks one button depending on the current value. A tap
 * on either button sends the checked id to the registered listener and closes the popup.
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
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;

/**
 * 照明分支点击设备温度弹窗
 */
public class HydroDeviceTempPopuWindow extends PopupWindow {

    private final Context context;
    private final RadioGroup rg_level;
    private final RadioButton rb_exceeds;
    private final RadioButton rb_below;
    private final TextView tv_name;
    /**
     * Must be set before the user taps a button, because the change handler calls it without a
     * null check.
     */
    public OnRadioGroupCheckListener onRadioGroupCheckListener;

    public HydroDeviceTempPopuWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popu_hydro_device_temp, null);
        rg_level = view.findViewById(R.id.rg_level);
        rb_exceeds = view.findViewById(R.id.rb_exceeds);
        rb_below = view.findViewById(R.id.rb_below);
        tv_name = view.findViewById(R.id.tv_name);

        rg_level.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // When setData calls setChecked, this handler also runs, but neither button is
                // pressed at that moment. Returning here keeps that programmatic check from firing
                // the callback or closing the popup, so only a real tap does.
                if (!rb_exceeds.isPressed() && !rb_below.isPressed()) {
                    return;
                }
                onRadioGroupCheckListener.onRadioGroupClick(checkedId);
                dismiss();
            }
        });


        setContentView(view);
        // 设置弹出窗体的宽
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Focusable, so the popup takes focus from the window behind it while it is shown.
        setFocusable(true);
        // 设置弹出窗体动画效果
        setAnimationStyle(R.style.popu_controller);
    }

    public void setData(String currentvalue, String greater, String less) {
        rb_exceeds.setText(greater);
        rb_below.setText(less);
        // The match is exact against the localized exceeds_setpoint and auto strings; any other
        // value, including empty, checks the below button. currentvalue must not be null, since
        // equals is called on it.
        if (currentvalue.equals(context.getString(R.string.exceeds_setpoint)) || currentvalue.equals(context.getString(R.string.auto))) {
            rb_exceeds.setChecked(true);
        } else {
            rb_below.setChecked(true);
        }
    }

    /**
     * Same as the three-argument form, but it also writes the name label first.
     */
    public void setData(String currentvalue, String greater, String less, String name) {
        tv_name.setText(name);
        rb_exceeds.setText(greater);
        rb_below.setText(less);
        if (currentvalue.equals(context.getString(R.string.exceeds_setpoint)) || currentvalue.equals(context.getString(R.string.auto))) {
            rb_exceeds.setChecked(true);
        } else {
            rb_below.setChecked(true);
        }
    }

    public void setOnRadioGroupCheckListener(OnRadioGroupCheckListener onRadioGroupCheckListener){
        this.onRadioGroupCheckListener = onRadioGroupCheckListener;
    }

    public interface OnRadioGroupCheckListener{
        void onRadioGroupClick(int checkedId);
    }
}
