/*
 * A popup with a title and a single wheel for picking a duration or interval value, which it
 * returns together with values the caller passed in. Before showing it, the caller uses one of the
 * setData overloads or setDate. Each one fills the wheel from a string list or a numeric
 * min/max/step range, picks its starting value, and stores name and, depending on the overload,
 * position, isRecycle and max. Confirm sends the wheel's selected text plus those stored values to
 * the listener. Every path that closes the popup hides the keyboard.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;
import com.cylevan.trolmasterapp.utils.wheelview.WheelView;

import java.util.ArrayList;

public class AquaDeviceSettingDurationPopuWindow extends PopupWindow {

    private final Context context;
    private final View view;
    /**
     * name, max, position and isRecycle are not used here; they are only handed back on confirm.
     * Overloads that do not set one keep its value from the previous call.
     */
    private String name;
    private int max;
    /**
     * Overloads with a day argument store it here. The two string-list overloads without a day
     * reset it to 0, and the min/max/step overload without a day leaves it unchanged.
     */
    private int position = 0;
    private boolean isRecycle = false;
    private final TextView tv_title;
    private final WheelView wv_time;
    private final Button btn_confirm, btn_cancel;
    /**
     * Confirm calls this without a null check, so setOnConfirmClickListener must run before the
     * popup is shown.
     */
    public AquaDeviceSettingDurationPopuWindow.OnConfirmClickListener onConfirmClickListener;

    public AquaDeviceSettingDurationPopuWindow(Context context) {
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
                // Passes the selected text, not its index, so list values such as "INF" reach the
                // caller as they appear.
                onConfirmClickListener.onConfirmClick(name, wv_time.getSelectedText(), max, position, isRecycle);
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

        this.setContentView(view);
        // The popup is full width and as tall as its content, with a transparent background so
        // only the inflated layout is drawn.
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popu_controller);

    }

    /**
     * The simplest overload uses name as the title. It resets position to 0 and keeps max from
     * earlier calls.
     */
    public void setData(String name, String interval, boolean isSelect, ArrayList<String> strings) {
        tv_title.setText(name);
        wv_time.setData(strings);
        wv_time.setDefaultTextString(interval);

        this.name = name;
        this.position = 0;
        this.isRecycle = isSelect;
    }

    public void setData(String name, String title, String interval, boolean isSelect, ArrayList<String> strings) {
        tv_title.setText(title);
        wv_time.setData(strings);
        wv_time.setDefaultTextString(interval);

        this.name = name;
        this.position = 0;
        this.isRecycle = isSelect;
    }

    /**
     * A numeric range with a starting value. Only name is stored, so position, isRecycle and max
     * keep earlier values.
     */
    public void setData(String name, String title, String time, int min, int max, int step) {
        tv_title.setText(title);
        wv_time.setData(min, max, step);
        wv_time.setDefaultText(time);

        this.name = name;
    }

    public void setData(String name, String title, String interval, int day, boolean isSelect, int min, int max, int step) {
        tv_title.setText(title);
        wv_time.setData(min, max, step);
        wv_time.setDefaultText(interval);

        this.name = name;
        this.position = day;
        this.isRecycle = isSelect;
    }

    /**
     * The only overload that sets max, so confirm returns a real max only after this call or an
     * earlier one.
     */
    public void setData(String name, String title, String interval, int day, boolean isSelect, int max, ArrayList<String> strings) {
        tv_title.setText(title);
        wv_time.setData(strings);
        // "INF" is not a number, so it goes through the wheel's string default; any other interval
        // goes through setDefaultText.
        if (interval.equals("INF"))
            wv_time.setDefaultTextString(interval);
        else
            wv_time.setDefaultText(interval);

        this.name = name;
        this.max = max;
        this.position = day;
        this.isRecycle = isSelect;
    }

    public void setData(String name, String title, String interval, int day, boolean isSelect, ArrayList<String> strings) {
        tv_title.setText(title);
        wv_time.setData(strings);
        if (interval.equals("INF"))
            wv_time.setDefaultTextString(interval);
        else
            wv_time.setDefaultText(interval);

        this.name = name;
        this.position = day;
        this.isRecycle = isSelect;
    }

    /**
     * Same as the min/max/step overload with a day, except the range is set through the wheel's
     * setDate instead of setData.
     */
    public void setDate(String name, String title, String interval, int day, boolean isSelect, int min, int max, int step) {
        tv_title.setText(title);
        wv_time.setDate(min, max, step);
        wv_time.setDefaultText(interval);

        this.name = name;
        this.position = day;
        this.isRecycle = isSelect;
    }


    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String name, String time, int max, int pos, boolean isRecycle);
    }

    /**
     * The buttons already hide the keyboard; overriding dismiss also covers every other way the
     * popup closes.
     */
    @Override
    public void dismiss() {
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }
}
