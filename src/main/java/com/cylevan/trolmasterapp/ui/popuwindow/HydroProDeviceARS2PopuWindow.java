/*
 * Shows a popup for choosing one of four modes (Auto, OFF, Heat or Cool) through a radio group,
 * under a caller-set title. setData fills in the title and checks the button that matches the
 * current mode. When the user then taps a different button, the group's listener passes the title
 * text and the checked button's id to the registered listener and closes the popup. The listener
 * must be registered before the user can tap.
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

public class HydroProDeviceARS2PopuWindow extends PopupWindow {
    private TextView tv_title;
    private RadioGroup rg_mode;
    private RadioButton rb_auto, rb_off, rb_heat, rb_cool;
    public OnRadioGroupCheckListener onRadioGroupCheckListener;
    private Context context;
    private String title;

    public HydroProDeviceARS2PopuWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popu_hydro_pro_device_ars2, null);
        tv_title = view.findViewById(R.id.tv_title);
        rg_mode = view.findViewById(R.id.rg_mode);
        rb_auto = view.findViewById(R.id.rb_auto);
        rb_off = view.findViewById(R.id.rb_off);
        rb_heat = view.findViewById(R.id.rb_heat);
        rb_cool = view.findViewById(R.id.rb_cool);
        rg_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // isPressed filters out checks made from code, such as those in setData, so only a
                // real tap reports and dismisses. The listener must not be null at that point.
                if (rb_auto.isPressed() || rb_off.isPressed() || rb_heat.isPressed() || rb_cool.isPressed()) {
                    onRadioGroupCheckListener.onRadioGroupClick(tv_title.getText().toString().trim(), checkedId);
                    dismiss();
                }
            }
        });
        setContentView(view);
        // 窗口的宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 窗口高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Fully transparent background drawable, so nothing is painted behind the inflated layout.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }

    public void setData(String title, String mode) {
        tv_title.setText(title);
        // Matching is exact and case-sensitive. Any other string leaves the previous check
        // unchanged, and a null mode throws from the string switch.
        switch (mode) {
            case "Auto":
                rb_auto.setChecked(true);
                break;
            case "OFF":
                rb_off.setChecked(true);
                break;
            case "Heat":
                rb_heat.setChecked(true);
                break;
            case "Cool":
                rb_cool.setChecked(true);
                break;
        }
    }

    public void setOnRadioGroupCheckListener(HydroProDeviceARS2PopuWindow.OnRadioGroupCheckListener onRadioGroupCheckListener) {
        this.onRadioGroupCheckListener = onRadioGroupCheckListener;
    }

    public interface OnRadioGroupCheckListener {
        void onRadioGroupClick(String title, int checkedId);
    }
}
