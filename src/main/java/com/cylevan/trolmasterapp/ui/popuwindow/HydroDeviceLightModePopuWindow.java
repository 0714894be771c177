/*
 * Provides one radio popup that is reused for several choices: light type, line selection, device
 * modes and schedule mode. Each setter relabels the buttons, shows or hides the third button and
 * its divider, and checks the button that matches the given type. A user tap reports the checked
 * button's id and the trimmed title text to each listener that is set. Unlike the other popups
 * here, this one does not close itself after a choice.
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
 * 灯光模式选择弹窗
 */
public class HydroDeviceLightModePopuWindow extends PopupWindow {
    private final RadioGroup rg_mode;
    private final RadioButton rb_hid;
    private final RadioButton rb_led;
    private final RadioButton rb_line;
    private final TextView tv_title;
    /**
     * Written only by setGcsDeviceChooseData; nothing in this class reads it, and the listeners
     * receive the shown title text instead.
     */
    private String title;
    private final View view_line;
    private final Context context;

    public HydroDeviceLightModePopuWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popu_hydro_device_light_mode, null);

        rg_mode = view.findViewById(R.id.rg_mode);
        rb_hid = view.findViewById(R.id.rb_hid);
        rb_led = view.findViewById(R.id.rb_led);
        rb_line = view.findViewById(R.id.rb_line);
        tv_title = view.findViewById(R.id.tv_title);
        view_line = view.findViewById(R.id.view_line);

        rg_mode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // The isPressed test keeps the checks made by the setters from being reported.
                // When both listeners are registered, a single tap reaches both with the same id
                // and title.
                if (onRadioGroupCheckListener != null) {
                    if (rb_hid.isPressed() || rb_led.isPressed() || rb_line.isPressed()) {
                        onRadioGroupCheckListener.onRadioGroupClick(checkedId, tv_title.getText().toString().trim());
                    }
                }
                if (onGcsDeviceCheckListener != null) {
                    if (rb_hid.isPressed() || rb_led.isPressed() || rb_line.isPressed()) {
                        onGcsDeviceCheckListener.onGcsDeviceCheckClick(checkedId, tv_title.getText().toString().trim());
                    }
                }

            }
        });

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popu_controller);
    }

    /**
     * Hides the third button and its divider. Exactly "LED" or "HID" checks the matching button,
     * and any other type leaves the previous check in place.
     */
    public void setData(String type) {
        tv_title.setText(context.getString(R.string.tpye_of_lights_in_use));
        rb_line.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);
        rb_led.setText("LED");
        rb_hid.setText("HID");
        switch (type) {
            case "LED":
                rb_led.setChecked(true);
                break;
            case "HID":
                rb_hid.setChecked(true);
                break;
        }
    }

    public void setData(String title, String type) {
        tv_title.setText(title);
        rb_line.setVisibility(View.VISIBLE);
        view_line.setVisibility(View.VISIBLE);
        rb_led.setText("Line 1");
        rb_hid.setText("All");
        if (type.equals(context.getString(R.string.line_1))) {
            rb_led.setChecked(true);
        } else if (type.equals(context.getString(R.string.line_2))) {
            rb_line.setChecked(true);
        } else if (type.equals("All")) {
            rb_hid.setChecked(true);
        }
    }

    //GCS灯光设备选择类型
    public void setGcsDeviceChooseData(String title, String ledName, String hidName, String type) {
        // Uses only two buttons: Indoor, Inject, Heating, Auto and Dehumidify check rb_hid,
        // labelled hidName; Outdoor, Cooling, Exhaust, Off and Humidify check rb_led, labelled
        // ledName. An unlisted type keeps the earlier check.
        tv_title.setText(title);
        rb_line.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);
        rb_led.setText(ledName);
        rb_hid.setText(hidName);
        switch (type) {
            case "Indoor":
            case "Inject":
            case "Heating":
                rb_hid.setChecked(true);
                break;
            case "Outdoor":
            case "Cooling":
            case "Exhaust":
                rb_led.setChecked(true);
                break;
            case "Auto":
            case "Dehumidify":
                rb_hid.setChecked(true);
                break;
            case "Off":
            case "Humidify":
                rb_led.setChecked(true);
                break;
        }
        this.title = title;
    }

    //GCS时间编辑类型
    public void setGcsLightScheduleData(String type) {
        // Uses fixed English labels: "Single" checks rb_led and "Mult-schedule" checks rb_hid. The
        // title is hard-coded, so a listener sees "Schedule Setting".
        tv_title.setText("Schedule Setting");
        rb_line.setVisibility(View.GONE);
        view_line.setVisibility(View.GONE);
        rb_led.setText("Single");
        rb_hid.setText("Mult-schedule");
        switch (type) {
            case "Single":
                rb_led.setChecked(true);
                break;
            case "Mult-schedule":
                rb_hid.setChecked(true);
                break;
        }
    }

    public interface OnRadioGroupCheckListener {
        /**
         * Receives the checked button's view id and the trimmed title as shown, which lets one
         * listener tell apart the uses of this popup.
         */
        void onRadioGroupClick(int radioButtonId, String title);
    }

    public OnRadioGroupCheckListener onRadioGroupCheckListener;

    public void setOnRadioGroupCheckListener(OnRadioGroupCheckListener onRadioGroupCheckListener) {
        this.onRadioGroupCheckListener = onRadioGroupCheckListener;
    }

    public interface OnGcsDeviceCheckListener {
        /**
         * Has the same arguments as OnRadioGroupCheckListener, but is kept in a separate slot, so
         * both may be set and both fire on one tap.
         */
        void onGcsDeviceCheckClick(int radioButtonId, String title);
    }

    public OnGcsDeviceCheckListener onGcsDeviceCheckListener;

    public void setOnGcsDeviceCheckListener(OnGcsDeviceCheckListener onGcsDeviceCheckListener) {
        this.onGcsDeviceCheckListener = onGcsDeviceCheckListener;
    }
}
