/*
 * Shows a full-width popup with two radio choices whose labels and initial check come from
 * setData. When the user taps a choice, it reports that button's view id to the registered
 * OnRadioGroupCheckListener and closes. The check that setData makes in code passes through the
 * same group listener but is not reported, because neither button is pressed at that moment.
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

/**
 * CO2弹窗
 */
public class HydroDeviceCO2PopuWindow extends PopupWindow {
    private final RadioGroup rg_level;
    private final RadioButton rb_exceeds;
    private final RadioButton rb_below;
    private final Context context;

    public HydroDeviceCO2PopuWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popu_hydro_device_co2, null);

        rg_level = view.findViewById(R.id.rg_level);
        rb_exceeds = view.findViewById(R.id.rb_exceeds);
        rb_below = view.findViewById(R.id.rb_below);

        rg_level.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Checks made by setData also fire this callback, but without a touch; isPressed
                // lets only a finger on either button forward checkedId and close the popup.
                if (rb_exceeds.isPressed() || rb_below.isPressed()) {
                    onRadioGroupCheckListener.onRadioGroupClick(checkedId);
                    dismiss();
                }
            }
        });

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background drawable.
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popu_controller);
    }

    /**
     * type matching the exceeds_setpoint or the off string resource checks the exceeds button; any
     * other value, including an unrecognized one, checks below. type must be non-null because
     * equals is called on it.
     */
    public void setData(String type, String exceeds, String below) {
        rb_exceeds.setText(exceeds);
        rb_below.setText(below);
        if (type.equals(context.getString(R.string.exceeds_setpoint))
                || type.equals(context.getString(R.string.off))) {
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
