/*
 * Shows two wheel pickers, one for an offset and one for a deadband, and hands both picks back
 * together with an id. The caller calls setData first, which loads each wheel's range, step and
 * unit for the given unit code and sets the starting values. The caller then registers a listener
 * and shows the popup. Pressing confirm reports the id and both selected texts, then closes the
 * popup. Every close goes through the overridden dismiss, which hides the soft keyboard first.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public class HydroProDeviceSettingSetPointPopuWindow extends PopupWindow {

    private final Context context;
    private final View view;
    public OnConfirmClickListener onConfirmClickListener;
    private final WheelView wv_offset, wv_deadband;
    private final Button btn_confirm;
    /**
     * Set only by setData, and kept only so the confirm click can echo it back. It stays null if
     * the popup is shown before setData.
     */
    private String id;

    public HydroProDeviceSettingSetPointPopuWindow(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popu_hydro_pro_device_setting_setpoint, null);
        wv_offset = view.findViewById(R.id.wv_offset);
        wv_deadband = view.findViewById(R.id.wv_deadband);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmClickListener != null) {
                    // Both values go out as the wheels' selected text strings, not numbers, so any
                    // parsing is left to the listener.
                    onConfirmClickListener.onConfirmClick(id, wv_offset.getSelectedText(), wv_deadband.getSelectedText());
                }
                // The popup closes even when no listener is set, and the picks are then discarded.
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A ColorDrawable of 0 is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }

    public void setData(String id, String offset, String deadband, String unit) {
        // A null unit throws NullPointerException, because Java switches on strings call hashCode.
        // Any other unknown code matches no case and leaves the wheels' earlier ranges and units
        // in place.
        switch (unit) {
            case "F":
                // From -20 to 20 in steps of 1 gives 41 offset positions, and 1 to 15 gives 15
                // deadband positions.
                wv_offset.setData(-20, 20, 1);
                wv_deadband.setData(1, 15, 1);
                wv_offset.setTextUnit("℉");
                wv_deadband.setTextUnit("℉");
                break;
            case "C":
                // These limits are numerically close to the Fahrenheit ones divided by 1.8: 20 /
                // 1.8 ≈ 11.1 and 15 / 1.8 ≈ 8.3.
                wv_offset.setData(-11, 11, 1);
                wv_deadband.setData(1, 8, 1);
                wv_offset.setTextUnit("℃");
                wv_deadband.setTextUnit("℃");
                break;
            case "Humid":
                wv_offset.setData(-20, 20, 1);
                wv_deadband.setData(1, 15, 1);
                wv_offset.setTextUnit("%");
                wv_deadband.setTextUnit("%");
                break;
            case "CO2":
                // From -500 to 500 in steps of 50 gives 21 offset positions, and 10 to 250 in
                // steps of 10 gives 25 deadband positions.
                wv_offset.setData(-500, 500, 50);
                wv_deadband.setData(10, 250, 10);
                wv_offset.setTextUnit("PPM");
                wv_deadband.setTextUnit("PPM");
                break;
        }
        wv_offset.setDefaultText(offset);
        wv_deadband.setDefaultText(deadband);
        this.id = id;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    @Override
    public void dismiss() {
        // Outside touches and the confirm click both end up here, so the keyboard is hidden on
        // every path before the window goes away.
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String id, String offset, String deadband);
    }
}
