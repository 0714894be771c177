/*
 * Shows a bottom popup with a title and a single wheel for picking one value, and passes the
 * picked text back with the name, position and unit stored by the last setDate call. Each setDate
 * overload fills the wheel in its own way. The options are a numeric range with a step, the same
 * range with a clockTempRange argument, a range with a band around a reference value left out, a
 * fixed 100-to-99000 list with a band left out, or a list the caller supplies. The same call sets
 * the wheel's default selection and unit label. Both buttons call ToolUtils.hindKeyBord and then
 * dismiss, which calls it again with the content view.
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

import java.util.ArrayList;

public class HydroProDeviceSettingFanPopuWindow extends PopupWindow {
    public OnConfirmClickListener onConfirmClickListener;
    private final Context context;
    private final View view;
    private final TextView tv_title;
    private final WheelView wv_time;
    private final Button btn_confirm;
    private final Button btn_cancel;
    private String name;
    /**
     * Stays 0, and name and unit stay null, if confirm is pressed before any setDate call.
     */
    private int position = 0;
    private String unit;

    public HydroProDeviceSettingFanPopuWindow(final Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popu_aqua_device_set_duration, null);
        tv_title = view.findViewById(R.id.tv_title);
        wv_time = view.findViewById(R.id.wv_time);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmClickListener != null) {
                    // Sends the wheel's selected text as shown, together with the values stored by
                    // the last setDate.
                    onConfirmClickListener.onConfirmClick(name, wv_time.getSelectedText(), position, unit);
                }
                ToolUtils.hindKeyBord(context, v);
                dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToolUtils.hindKeyBord(context, v);
                dismiss();
            }
        });
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }

    public void setDate(String name, String title, String time_remind, int position, String unit, int min, int max, int interval) {
        tv_title.setText(title);
        wv_time.setData(min, max, interval);
        wv_time.setDefaultText(time_remind);
        this.name = name;
        this.position = position;
        this.unit = unit;
        wv_time.setTextUnit(unit);
    }

    public void setDate(String name, String title, String time_remind, int position, String unit, int min, int max, int interval, String clockTempRange) {
        tv_title.setText(title);
        // Same as the overload above, except that clockTempRange is also handed to the wheel's
        // setData.
        wv_time.setData(min, max, interval, clockTempRange);
        wv_time.setDefaultText(time_remind);
        this.name = name;
        this.position = position;
        this.unit = unit;
        wv_time.setTextUnit(unit);
    }

    public void setDate(String name, String title, String time_remind, int position, String unit,
                        int min, int max, int interval, String clockTempRange, int clockTempOffset) {
        // values from min to max, leaving out those within the offset around clockTempRange
        ArrayList<String> tempRangeList = new ArrayList<>();
        // With min 10, max 30, interval 1, clockTempRange "20" and offset 2, the first loop adds
        // 10..18 and the second adds 22..30, leaving out 19, 20 and 21. Either part is empty when
        // its start is already past its bound.
        int currentTempIn = min;
        while (currentTempIn <= Integer.parseInt(clockTempRange) - clockTempOffset) {
            tempRangeList.add("" + currentTempIn);
            currentTempIn += interval;
        }
        // The upper part restarts at exactly range + offset instead of continuing the steps from
        // min. So with min 11, interval 2, range 20 and offset 2, the list is 11, 13, 15, 17, then
        // 22, 24 and so on.
        currentTempIn = Integer.parseInt(clockTempRange) + clockTempOffset;
        while (currentTempIn <= max) {
            tempRangeList.add("" + currentTempIn);
            currentTempIn += interval;
        }
        wv_time.setData(tempRangeList);
        wv_time.setDefaultText(time_remind);
        tv_title.setText(title);
        this.name = name;
        this.position = position;
        this.unit = unit;
        wv_time.setTextUnit(unit);
    }

    public void setDate(String name, String title, String time_remind, int position, String unit, String clockLightRange) {
        ArrayList<String> lightRangeList = new ArrayList<>();
        // Fixed steps of 100 from 100 to 99000, skipping values within 500 of clockLightRange:
        // with "1000" the list is 100..500 then 1500..99000, so 600 to 1400 are left out.
        int currentTempIn = 100;
        while (currentTempIn <= Integer.parseInt(clockLightRange) - 500) {
            lightRangeList.add("" + currentTempIn);
            currentTempIn += 100;
        }
        currentTempIn = Integer.parseInt(clockLightRange) + 500;
        while (currentTempIn <= 99000) {
            lightRangeList.add("" + currentTempIn);
            currentTempIn += 100;
        }
        tv_title.setText(title);
        wv_time.setData(lightRangeList);
        wv_time.setDefaultText(time_remind);
        this.name = name;
        this.position = position;
        this.unit = unit;
        wv_time.setTextUnit(unit);
    }

    public void setDate(String name, String title, String time_remind, int position, String unit, ArrayList<String> data) {
        tv_title.setText(title);
        wv_time.setData(data);
        // The caller's list is shown as given, and this is the only overload that sets the default
        // with setDefaultTextString.
        wv_time.setDefaultTextString(time_remind);
        this.name = name;
        this.position = position;
        this.unit = unit;
        wv_time.setTextUnit(unit);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Both buttons call hindKeyBord with the button before reaching this, so each button path
     * calls it twice, first with the button and then with the content view.
     */
    @Override
    public void dismiss() {
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String name, String time, int position, String unit);
    }
}
