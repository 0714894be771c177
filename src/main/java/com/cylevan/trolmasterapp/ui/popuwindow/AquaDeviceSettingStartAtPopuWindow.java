/*
 * A time-of-day picker with an hour wheel (0–23) and a minute wheel (0–59) that returns the chosen
 * time as "HHMM". setData sets the title, the starting wheel values and the values handed back on
 * confirm. setMinMax can add an "HH:MM" bound, either as a latest time (isMin true) or an earliest
 * time. While a bound is set, finishing a selection on one wheel narrows the other wheel's range
 * so the chosen time respects the bound. Confirm formats both wheels and calls the listener if one
 * is set.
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

import java.util.Locale;

public class AquaDeviceSettingStartAtPopuWindow extends PopupWindow {

    private final Context context;
    private final View view;
    private String name;
    private int position = 0;
    /**
     * isMinMax is true while a bound is set; isMin true makes the bound a latest time, false an
     * earliest time.
     */
    private boolean isRecycle = false, isMinMax, isMin;
    /**
     * The bound as minutes after midnight, e.g. "13:30" becomes 810.
     */
    private int timeMinMax;
    private final TextView tv_title;
    private final WheelView wv_hour, wv_min;
    private final Button btn_confirm, btn_cancel;
    public AquaDeviceSettingStartAtPopuWindow.OnConfirmClickListener onConfirmClickListener;

    public AquaDeviceSettingStartAtPopuWindow(Context context) {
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

        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each wheel is zero-padded to two digits with no separator, e.g. hour "7" and
                // minute "5" give "0705".
                String time = String.format(Locale.CHINA, "%02d", Integer.parseInt(wv_hour.getSelectedText())) + String.format(Locale.CHINA, "%02d", Integer.parseInt(wv_min.getSelectedText()));
                if (onConfirmClickListener != null)
                    onConfirmClickListener.onConfirmClick(name, time, position, isRecycle);

                dismiss();
            }
        });

        wv_hour.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                if (isMinMax) {
                    if (isMin) {
                        // With the latest time 810 (13:30), hour 13 limits minutes to
                        // 0..min(810-780, 59) = 0..30; hour 12 gives 90, capped to 59.
                        wv_min.setDate(0, Math.min((timeMinMax - Integer.parseInt(text) * 60), 59), 1);
                    } else {
                        // With the earliest time 500 (08:20), any hour up to 8 limits minutes to
                        // 20..59; hour 9 or later allows 0..59.
                        wv_min.setDate(Integer.parseInt(text) <= timeMinMax / 60 ? timeMinMax % 60 : 0, 59, 1);
                    }
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        wv_min.setOnSelectListener(new WheelView.OnSelectListener() {
            @Override
            public void endSelect(int id, String text) {
                if (isMinMax) {
                    if (isMin) {
                        // With the latest time 810, minute 45 gives (810-45)/60 = 12, so hours
                        // 0..12; minute 30 gives 780/60 = 13.
                        wv_hour.setDate(0, Math.min((timeMinMax - Integer.parseInt(text)) / 60, 23), 1);
                    } else {
                        // With the earliest time 500, a minute below 20 makes the first hour 9 and
                        // any other minute makes it 8; capped at 23 so the range never starts past
                        // its end.
                        wv_hour.setDate(Math.min(Integer.parseInt(text) < timeMinMax % 60 ? timeMinMax / 60 + 1 : timeMinMax / 60, 23), 23, 1);
                    }
                }
            }

            @Override
            public void selecting(int id, String text) {

            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        this.setContentView(view);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popu_controller);

    }

    /**
     * Sets no bound; a bound from setMinMax stays in effect until setMinMax is called again with
     * "-1".
     */
    public void setData(String name, String title, String hour, String min, int day, boolean isSelect) {
        tv_title.setText(title);
        wv_hour.setDefaultText(hour);
        wv_min.setDefaultText(min);

        this.name = name;
        this.position = day;
        this.isRecycle = isSelect;
    }

    public void setMinMax(String interval, boolean isMin) {
        // "-1" means no bound and restores the full wheel ranges. A real bound restores the full
        // ranges, caps the hour wheel at the bound's hour for an upper bound, and otherwise narrows
        // a wheel after the other wheel finishes a selection.
        isMinMax = !interval.equals("-1");
        if (isMinMax) {
            this.isMin = isMin;
            // interval is "HH:MM", converted to minutes of the day
            this.timeMinMax = Integer.parseInt(interval.substring(0, 2)) * 60 + Integer.parseInt(interval.substring(3, 5));
            wv_hour.setDate(0, isMin ? timeMinMax / 60 : 23, 1);
            wv_min.setDate(0, 59, 1);
        } else {
            wv_hour.setDate(0, 23, 1);
            wv_min.setDate(0, 59, 1);
        }
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String name, String time, int pos, boolean isRecycle);
    }

    /**
     * Hides the keyboard on every way the popup closes, including Confirm and Cancel.
     */
    @Override
    public void dismiss() {
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }
}
