/*
 * Displays a single titled wheel picker whose range, step, unit and starting value are set by the
 * caller, and returns the picked number for a device position. setData must be called before the
 * popup is shown, since it fills the title, the wheel and the position. Positions "-1" and "-2"
 * are treated specially when the starting value is set. Confirm reports the position, the selected
 * text and the type. Cancel and confirm both close through the overridden dismiss, which hides the
 * keyboard.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

public class HydroProManualSwitchPopuWindow extends PopupWindow {

    public OnButtonClickListener onButtonClickListener;
    private final TextView tv_title;
    private final WheelView wv_number;
    private final Button btn_confirm, btn_cancel;
    /**
     * type stays null unless the eight-argument setData is used.
     */
    private String title = "", devicePos, type;
    private final View view;
    private final Context context;

    public HydroProManualSwitchPopuWindow(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popu_hydro_device_light_setting, null);
        tv_title = view.findViewById(R.id.tv_title);
        wv_number = view.findViewById(R.id.wv_number);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onButtonClickListener != null) {
                    // The selected text is returned exactly as the wheel shows it, so for
                    // positions "-1" and "-2" nothing here multiplies it back by 10.
                    onButtonClickListener.onButtonClick(devicePos, wv_number.getSelectedText(), type);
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

    /**
     * devicePos must not be null, because equals is called on it. This overload also leaves type
     * unchanged from any earlier call.
     */
    public void setData(String title, String default_value, String unit, int min, int max, int step, String devicePos) {
        this.title = title;
        this.devicePos = devicePos;
        tv_title.setText(title);
        // The range is loaded before the default text is set, so the starting value is placed on
        // the new range.
        wv_number.setData(min, max, step);
        // positions "-1" and "-2" hold values in tenths
        if (devicePos.equals("-1") || devicePos.equals("-2")) {
            // Integer division truncates: "250" gives 25, and "255" also gives 25. A value that is
            // not numeric throws NumberFormatException. When isNull substitutes "10", the wheel
            // starts at 1.
            wv_number.setDefaultText(String.valueOf(Integer.parseInt(ToolUtils.isNull(default_value, "10")) / 10));
        } else {
            wv_number.setDefaultText(default_value);
        }
        wv_number.setTextUnit(unit);
    }

    /**
     * Same as the seven-argument overload, but it also stores type so the confirm callback can
     * return it.
     */
    public void setData(String title, String default_value, String unit, int min, int max, int step, String devicePos, String type) {
        this.title = title;
        this.devicePos = devicePos;
        this.type = type;
        tv_title.setText(title);
        wv_number.setData(min, max, step);
        if (devicePos.equals("-1") || devicePos.equals("-2")) {
            wv_number.setDefaultText(String.valueOf(Integer.parseInt(ToolUtils.isNull(default_value, "10")) / 10));
        } else {
            wv_number.setDefaultText(default_value);
        }
        wv_number.setTextUnit(unit);
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    public void dismiss() {
        // Every close path, whether cancel, confirm or an outside touch, passes through this
        // override, so the keyboard is hidden first.
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }

    public interface OnButtonClickListener {
        void onButtonClick(String id, String number, String type);
    }
}
