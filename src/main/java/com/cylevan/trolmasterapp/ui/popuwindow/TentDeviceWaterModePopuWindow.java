/*
 * Bottom popup with two radio choices, selected by the exact labels "Watering Confirmation" and
 * "Leak Sensor". setData checks the matching button and stores a day/night flag. A user tap sends
 * the checked id and that flag to the listener, then closes the window. The listener is called
 * without a null check, so it must be registered before the window is shown.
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

public class TentDeviceWaterModePopuWindow extends PopupWindow {

    public OnRadioGroupCheckListener onRadioGroupCheckListener;
    private boolean isDay;
    private final Context context;
    private final RadioGroup rg_mode;
    private final RadioButton rb_hid;
    private final RadioButton rb_led;


    public TentDeviceWaterModePopuWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popu_tent_device_water_mode, null);
        rg_mode = view.findViewById(R.id.rg_mode);
        rb_hid = view.findViewById(R.id.rb_hid);
        rb_led = view.findViewById(R.id.rb_led);
        rg_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only finger taps pass this isPressed test, so the setChecked calls in setData
                // neither notify the listener nor dismiss.
                if (rb_hid.isPressed()||rb_led.isPressed()){
                    onRadioGroupCheckListener.onRadioGroupClick(checkedId,isDay);
                    dismiss();
                }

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


    public void setData(String selectPro,boolean isDay){
        // Any other label leaves the current selection unchanged; the flag is stored either way.
        switch (selectPro) {
            case "Watering Confirmation" -> rb_hid.setChecked(true);
            case "Leak Sensor" -> rb_led.setChecked(true);
        }
        this.isDay=isDay;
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
        void onRadioGroupClick(int checkedId, boolean isDay);
    }

}
