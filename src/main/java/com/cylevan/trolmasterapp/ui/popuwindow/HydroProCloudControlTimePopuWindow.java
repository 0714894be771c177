/*
 * Lets the user pick an hour and a minute on two wheels, and snaps the pick back inside an allowed
 * window set by setData; that window may wrap past midnight. Both wheel listeners run the same
 * check when scrolling ends, each reading the other wheel's current value. When the pick falls
 * outside the window, they reset both wheels to one of its bounds. setData has to run before the
 * wheels are used, so the bounds and the name to echo back are in place. Confirm sends the name
 * and a four-digit time to the listener and closes; cancel only closes.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.annotation.SuppressLint;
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

import java.util.Locale;

public class HydroProCloudControlTimePopuWindow extends PopupWindow {

    private final View view;
    private final Context context;
    private final WheelView wv_hour, wv_min;
    private final Button btn_confirm, btn_cancel;
    private final TextView tv_title;
    private int minHour;
    private int maxHour;
    private int minMinute;
    /**
     * The window bounds are parsed in setData. Until then they stay 0, which makes 00:00 the only
     * allowed time.
     */
    private int maxMinute;

    /**
     * Only handed back unchanged in onConfirmClick.
     */
    private String name;

    @SuppressLint("InflateParams")
    public HydroProCloudControlTimePopuWindow(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popu_aqua_device_set_start, null);
        tv_title = view.findViewById(R.id.tv_title);
        wv_hour = view.findViewById(R.id.wv_hour);
        wv_min = view.findViewById(R.id.wv_min);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        btn_cancel = view.findViewById(R.id.btn_cancel);

        wv_hour.setDate(0, 23, 1);
        wv_min.setDate(0, 59, 1);
        wv_hour.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                // true when the allowed range does not wrap past midnight
                boolean minNotAfterMax = minHour <= maxHour && (minHour != maxHour || minMinute <= maxMinute);
                int hour = Integer.parseInt(text);
                int min = Integer.parseInt(wv_min.getSelectedText());

                // Plain window, e.g. 08:30-18:00: a pick of 07:50 snaps to 08:30, and 18:20 snaps
                // to 18:00. Equal bounds allow only that single time.
                if (minNotAfterMax) {
                    if (hour < minHour || hour == minHour && min < minMinute) {
                        wv_hour.setDefaultText(String.valueOf(minHour));
                        wv_min.setDefaultText(String.valueOf(minMinute));
                    } else if (hour > maxHour || hour == maxHour && min > maxMinute) {
                        wv_hour.setDefaultText(String.valueOf(maxHour));
                        wv_min.setDefaultText(String.valueOf(maxMinute));
                    }
                } else {
                    // Wrapped window, e.g. 22:30-06:00: hours strictly between 6 and 22 are out,
                    // as are hour 22 before :30 and hour 6 after :00. A pick of 10:00 has an hour
                    // below 22 and snaps to 06:00; 22:10 snaps to 22:30; 06:40 snaps to 06:00.
                    if (hour < minHour && hour > maxHour || hour == minHour && min < minMinute || hour == maxHour && min > maxMinute) {
                        if (hour < minHour) {
                            wv_hour.setDefaultText(String.valueOf(maxHour));
                            wv_min.setDefaultText(String.valueOf(maxMinute));
                        } else {
                            wv_hour.setDefaultText(String.valueOf(minHour));
                            wv_min.setDefaultText(String.valueOf(minMinute));
                        }
                    }
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });
        wv_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void selecting(int id, String text) {

            }

            @Override
            public void endSelect(int id, String text) {
                // true when the allowed range does not wrap past midnight
                boolean minNotAfterMax = minHour <= maxHour && (minHour != maxHour || minMinute <= maxMinute);
                // Same clamp as the hour wheel, using the minute just chosen and the hour wheel's
                // current selection.
                int hour = Integer.parseInt(wv_hour.getSelectedText());
                int min = Integer.parseInt(text);
                if (minNotAfterMax) {
                    if (hour < minHour || hour == minHour && min < minMinute) {
                        wv_hour.setDefaultText(String.valueOf(minHour));
                        wv_min.setDefaultText(String.valueOf(minMinute));
                    } else if (hour > maxHour || hour == maxHour && min > maxMinute) {
                        wv_hour.setDefaultText(String.valueOf(maxHour));
                        wv_min.setDefaultText(String.valueOf(maxMinute));
                    }
                } else {
                    if (hour < minHour && hour > maxHour || hour == minHour && min < minMinute || hour == maxHour && min > maxMinute) {
                        if (hour < minHour) {
                            wv_hour.setDefaultText(String.valueOf(maxHour));
                            wv_min.setDefaultText(String.valueOf(maxMinute));
                        } else {
                            wv_hour.setDefaultText(String.valueOf(minHour));
                            wv_min.setDefaultText(String.valueOf(minMinute));
                        }
                    }
                }
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmClickListener != null) {
                    // Zero-pads each part and joins them with no separator: hour 7 and minute 5
                    // give "0705".
                    String time = String.format(Locale.CHINA, "%02d", Integer.parseInt(wv_hour.getSelectedText()))
                            + String.format(Locale.CHINA, "%02d", Integer.parseInt(wv_min.getSelectedText()));
                    onConfirmClickListener.onConfirmClick(name, time);
                }
                // Closes even when no listener is registered.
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
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        this.setAnimationStyle(R.style.popu_controller);
    }

    /**
     * defaultTime must be "H:M" with a colon, and minTime and maxTime are [hour, minute] pairs
     * that must parse as integers. The default is shown as given and is not checked against the
     * bounds until a wheel is scrolled.
     */
    public void setData(String name, String title, String defaultTime, String[] minTime, String[] maxTime) {
        tv_title.setText(title);
        this.name = name;
        String[] defaultTime_split = defaultTime.split(":");
        wv_hour.setDefaultText(defaultTime_split[0]);
        wv_min.setDefaultText(defaultTime_split[1]);
        minHour = Integer.parseInt(minTime[0]);
        minMinute = Integer.parseInt(minTime[1]);
        maxHour = Integer.parseInt(maxTime[0]);
        maxMinute = Integer.parseInt(maxTime[1]);
    }


    public interface OnConfirmClickListener {
        void onConfirmClick(String name, String time);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public OnConfirmClickListener onConfirmClickListener;

    @Override
    public void dismiss() {
        //关闭输入法
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }
}
