/*
 * A popup for editing one schedule entry with four wheels: a start time in hours and minutes and a
 * duration in minutes and seconds. setData sets the title and splits the "a:b" strings into wheel
 * defaults. It also stores an index that Confirm sends back with the rebuilt strings and the title
 * text. Cancel and Confirm both close through the overridden dismiss, which hides the keyboard
 * first.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.Color;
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

import java.util.Locale;

public class GreenHouseDeviceMotorSchedulePopuWindow extends PopupWindow {
    private final WheelView wv_duration_min;
    private final WheelView wv_duration_sec;
    private final WheelView wv_on_at_hour;
    private final WheelView wv_on_at_min;
    private final Button btn_confirm;
    private final Button btn_cancel;
    private final TextView tv_title;
    private final Context context;
    private final View view;
    /**
     * Caller's entry index. It is only carried from setData to the Confirm callback.
     */
    private int position = 0;

    public interface OnConfirmClickListener {
        void onConfirmClick(String on_at, String duration,int position,String title);
    }

    public OnConfirmClickListener onConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public GreenHouseDeviceMotorSchedulePopuWindow(Context context) {
        super(context);
        this.context = context;

        view = LayoutInflater.from(context).inflate(R.layout.popu_green_house_device_motor_schedule, null);

        tv_title = (TextView) view.findViewById(R.id.tv_title);
        wv_on_at_hour = (WheelView) view.findViewById(R.id.wv_on_at_hour);
        wv_on_at_min = (WheelView) view.findViewById(R.id.wv_on_at_min);
        wv_duration_min = (WheelView) view.findViewById(R.id.wv_duration_min);
        wv_duration_sec = (WheelView) view.findViewById(R.id.wv_duration_sec);
        btn_confirm = (Button) view.findViewById(R.id.btn_confirm);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);

        // The start wheels use setDate and the duration wheels use setData, each with bounds 0 to
        // 23 or 0 to 59 and step 1.
        wv_on_at_hour.setDate(0, 23, 1);
        wv_on_at_min.setDate(0, 59, 1);

        wv_duration_min.setData(0, 59, 1);
        wv_duration_sec.setData(0, 59, 1);

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start time joins the wheel texts as they are, with no padding. The duration
                // is zero-padded: minutes "5" and seconds "7" give "05:07". parseInt throws
                // NumberFormatException if a wheel text is not a whole number.
                String on_at = wv_on_at_hour.getSelectedText() + ":" + wv_on_at_min.getSelectedText();
                String duration = String.format(Locale.CHINA, "%02d", Integer.parseInt(wv_duration_min.getSelectedText())) + ":" + String.format(Locale.CHINA, "%02d", Integer.parseInt(wv_duration_sec.getSelectedText()));
                if (onConfirmClickListener != null) {
                    // The title is read back from tv_title, so the caller gets the title it passed
                    // to setData, with spaces trimmed.
                    onConfirmClickListener.onConfirmClick(on_at, duration,position,tv_title.getText().toString().trim());
                }
                dismiss();
            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }

    public void setData(String on_at, String duration, int position,String title) {
        // This widens the minutes wheel to 0 to 99 on every call, before the default is applied,
        // so a default such as "75" lies inside the range. The wheel keeps that range until it is
        // set again.
        wv_duration_min.setData(0, 99, 1);
        tv_title.setText(title);

        // Both strings need text on each side of ':'. "08:30" gives "08" and "30", while "08:"
        // splits to one element and onAtParts[1] throws ArrayIndexOutOfBoundsException.
        String[] onAtParts = on_at.split(":");
        wv_on_at_hour.setDefaultText(onAtParts[0]);
        wv_on_at_min.setDefaultText(onAtParts[1]);

        // The same "a:b" rule as on_at applies: "12:00" gives minutes "12" and seconds "00".
        String[] durationParts = duration.split(":");
        wv_duration_min.setDefaultText(durationParts[0]);
        wv_duration_sec.setDefaultText(durationParts[1]);
        this.position = position;
    }

    /**
     * Same as the four-argument setData, except isHour picks the duration-minutes range: true
     * gives 0 to 99 and false gives 0 to 59.
     */
    public void setData(String on_at, String duration, int position,String title,boolean isHour) {
        if (isHour){
            wv_duration_min.setData(0, 99, 1);
        }else{
            wv_duration_min.setData(0, 59, 1);
        }
        tv_title.setText(title);

        String[] onAtParts = on_at.split(":");
        wv_on_at_hour.setDefaultText(onAtParts[0]);
        wv_on_at_min.setDefaultText(onAtParts[1]);

        String[] durationParts = duration.split(":");
        wv_duration_min.setDefaultText(durationParts[0]);
        wv_duration_sec.setDefaultText(durationParts[1]);
        this.position = position;
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden from this popup's view before the window goes away.
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }
}
