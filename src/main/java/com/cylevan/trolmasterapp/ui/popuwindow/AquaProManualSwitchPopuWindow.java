/*
 * Provides a wheel picker with confirm and cancel buttons for switching a pump/valve entry by
 * hand. A caller fills the picker through one of the two setData overloads, registers an
 * OnButtonClickListener and shows the window. Confirm reports the stored AquaProPumpValveJsonBean
 * together with a number derived from the wheel index. Cancel reports onCancelClick instead. Both
 * buttons then close the window through the overridden dismiss.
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
import com.cylevan.trolmasterapp.jsonbean.nfs2.AquaProPumpValveJsonBean;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.ArrayList;
import java.util.List;

public class AquaProManualSwitchPopuWindow extends PopupWindow {

    private final WheelView wv_number;
    private final TextView tv_title;
    private final Button btn_confirm;
    public OnButtonClickListener onButtonClickListener;
    private String title = "";
    private final View view;
    private final Context context;
    private final Button btn_cancel;
    /**
     * Only the three-argument setData writes this; the range overload leaves it untouched, so
     * confirm may report null or the bean from an earlier call.
     */
    private AquaProPumpValveJsonBean data;

    public AquaProManualSwitchPopuWindow(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popu_hydro_device_light_setting, null);
        tv_title = view.findViewById(R.id.tv_title);
        wv_number = view.findViewById(R.id.wv_number);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_cancel = view.findViewById(R.id.btn_cancel);

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onButtonClickListener != null) {
                    onButtonClickListener.onCancelClick();
                }
                dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onButtonClickListener != null) {

                    // The reported number is the wheel index plus 2: the first entry "ON" (index
                    // 0) gives "2", "1  min" (index 1) gives "3", and in the long list "60 min" at
                    // index 60 gives "62".
                    onButtonClickListener.onButtonClick(data, String.valueOf(wv_number.getSelected() + 2));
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
     * Fills the wheel with a numeric range from start to end in steps of step instead of a string
     * list, without touching data.
     */
    public void setData(String title, String defalutText, String unit, int start,
                        int end, int step) {
        this.title = title;
        tv_title.setText(title);
        wv_number.setData(start, end, step);
        wv_number.setDefaultText(defalutText);
        wv_number.setTextUnit(unit);
    }

    public void setData(String title, AquaProPumpValveJsonBean data, String realTime) {
        this.title = title;
        tv_title.setText(title);
        this.data = data;

        // Only the whole part before the first dot of realTime is read: "48.5" gives 48 and picks
        // the long list, while "47.9" gives 47 and keeps the short one. A null realTime keeps the
        // short list, and a non-numeric whole part throws NumberFormatException.
        boolean timeVolume = false;
        if (realTime != null) {
            String[] realTimeSplit = realTime.split("\\.");
            int hour = Integer.parseInt(realTimeSplit[0]);
            if (hour > 47) {
                timeVolume = true;
            }
        }

        if (timeVolume) {
            List<String> list = new ArrayList<>();
            list.add("ON");
            // Builds "1  min" through "60 min"; i below 9 means a one-digit label, which gets two
            // spaces so every label has the same width.
            for (int i = 0; i < 60; i++) {
                if (i < 9) {
                    list.add(i + 1 + "  min");
                } else {
                    list.add((i + 1) + " min");
                }
            }
            wv_number.setData(list);
            wv_number.setDefaultTextString("ON");
        } else {
            // The short list has six entries, so confirm here can only report the numbers 2
            // through 7.
            List<String> list = new ArrayList<>();
            list.add("ON");
            list.add("1  min");
            list.add("2  min");
            list.add("5  min");
            list.add("30 min");
            list.add("60 min");
            wv_number.setData(list);
            wv_number.setDefaultTextString("ON");
        }
    }

    public void setOnButtonClickListener(OnButtonClickListener onButtonClickListener) {
        this.onButtonClickListener = onButtonClickListener;
    }

    @Override
    public void dismiss() {
        // Both button handlers end here, so ToolUtils.hindKeyBord runs with the inflated content
        // view on each of those closes.
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }

    public interface OnButtonClickListener {
        void onButtonClick(AquaProPumpValveJsonBean data, String number);

        void onCancelClick();
    }
}
