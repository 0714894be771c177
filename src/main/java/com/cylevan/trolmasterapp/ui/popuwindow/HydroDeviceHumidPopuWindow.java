/*
 * Shows a full-width popup with two radio choices for a setpoint side, with labels, initial check
 * and, optionally, a name heading supplied through setData. Only a user tap is reported: it
 * forwards the checked button's id to OnRadioGroupCheckListener and then closes the popup. The two
 * setData overloads decide the initial check differently: one matches fixed English words and
 * leaves the check alone for unknown values, and the other matches string resources and falls back
 * to below.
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
 * 湿度弹窗
 */
public class HydroDeviceHumidPopuWindow extends PopupWindow {
    private final RadioGroup rg_level;
    private final RadioButton rb_exceeds;
    private final RadioButton rb_below;
    private final Context context;
    private final TextView tv_name;

    public HydroDeviceHumidPopuWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popu_hydro_device_humid, null);

        rg_level = view.findViewById(R.id.rg_level);
        rb_exceeds = view.findViewById(R.id.rb_exceeds);
        rb_below = view.findViewById(R.id.rb_below);
        tv_name = view.findViewById(R.id.tv_name);

        rg_level.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // isPressed screens out the programmatic check from setData, so only a touch on
                // either button is forwarded and closes the popup.
                if (rb_exceeds.isPressed() || rb_below.isPressed()) {
                    onRadioGroupCheckListener.onRadioGroupClick(checkedId);
                    dismiss();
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
     * Compares against literal English words: "Exceeds Setpoint" or "AUTO" checks exceeds, "Below
     * Setpoint" or "OFF" checks below, and any other type leaves the current check untouched.
     */
    public void setData(String type, String exceeds, String below) {
        rb_exceeds.setText(exceeds);
        rb_below.setText(below);
        switch (type) {
            case "Exceeds Setpoint":
            case "AUTO":
                rb_exceeds.setChecked(true);
                break;
            case "Below Setpoint":
            case "OFF":
                rb_below.setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * Also fills the name heading, and matches against the exceeds_setpoint and auto string
     * resources instead of literals; every other type, including an unknown one, checks below.
     */
    public void setData(String type, String exceeds, String below,String name) {
        tv_name.setText(name);
        rb_exceeds.setText(exceeds);
        rb_below.setText(below);
        if (type.equals(context.getString(R.string.exceeds_setpoint))
                || type.equals(context.getString(R.string.auto))) {
            rb_exceeds.setChecked(true);
        } else {
            rb_below.setChecked(true);
        }
    }

    public interface OnRadioGroupCheckListener {
        /**
         * Receives the view id of the button that is now checked.
         */
        void onRadioGroupClick(int radioButtonId);
    }

    public OnRadioGroupCheckListener onRadioGroupCheckListener;

    public void setOnRadioGroupCheckListener(OnRadioGroupCheckListener onRadioGroupCheckListener) {
        this.onRadioGroupCheckListener = onRadioGroupCheckListener;
    }
}
