/*
 * Lets the user choose between a cool option and a heat option on a radio group for one device
 * position, and returns the choice. The three setData overloads store the position and optional
 * type and delay. They map the manual code to a checked button: "2" selects cool, "3" selects
 * heat, and null is treated as "2". Save sends the stored position, the checked button's id, the
 * type and the delay, then closes the popup.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.cylevan.trolmasterapp.R;

public class HydroProManualPopuWindow extends PopupWindow {

    private final Context context;
    private final RadioGroup rg_switch;
    private final RadioButton rb_cool, rb_heat;
    public OnButtonClickListener onButtonClickListener;
    private final Button btn_save;
    /**
     * These fields keep their values between calls, so an overload that takes fewer arguments
     * leaves type and delay as an earlier call set them.
     */
    private String devicePos, manual, type, delay;

    public HydroProManualPopuWindow(Context context) {
        super(context);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.popu_hydro_pro_manual, null);
        rg_switch = view.findViewById(R.id.rg_switch);
        rb_cool = view.findViewById(R.id.rb_cool);
        rb_heat = view.findViewById(R.id.rb_heat);
        btn_save = view.findViewById(R.id.btn_save);
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    // what is a view id, R.id.rb_cool or R.id.rb_heat, and it is -1 when no button
                    // is checked, as happens for a code such as "1".
                    onButtonClickListener.onButtonClick(devicePos, rg_switch.getCheckedRadioButtonId(), type, delay);
                }
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }

    public void setData(String devicePos, String manual) {
        this.devicePos = devicePos;
        // The field keeps the raw value, including null, because the "2" default below replaces
        // only the local parameter.
        this.manual = manual;
        if (manual == null) {
            manual = "2";
        }
        // Codes other than "2" and "3" leave the group unchecked.
        rg_switch.clearCheck();
        switch (manual) {
            case "2":
                rb_cool.setChecked(true);
                break;
            case "3":
                rb_heat.setChecked(true);
                break;
        }
    }

    /**
     * delay is not touched here, so it keeps any value from an earlier four-argument call, or
     * null.
     */
    public void setData(String devicePos, String manual, String type) {
        this.devicePos = devicePos;
        this.type = type;
        this.manual = manual;
        if (manual == null) {
            manual = "2";
        }
        // The group is cleared first so a selection from an earlier setData does not carry over
        // when the new code matches neither case.
        rg_switch.clearCheck();
        switch (manual) {
            case "2":
                rb_cool.setChecked(true);
                break;
            case "3":
                rb_heat.setChecked(true);
                break;
        }
    }

    /**
     * Takes every field the save callback reports, so no stale type or delay from an earlier call
     * can leak into the result.
     */
    public void setData(String devicePos, String manual, String type,String delay) {
        this.devicePos = devicePos;
        this.type = type;
        this.manual = manual;
        this.delay = delay;
        if (manual == null) {
            manual = "2";
        }
        rg_switch.clearCheck();
        switch (manual) {
            case "2":
                rb_cool.setChecked(true);
                break;
            case "3":
                rb_heat.setChecked(true);
                break;
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    public interface OnButtonClickListener {
        void onButtonClick(String devicePos, int what, String type, String delay);
    }
}
