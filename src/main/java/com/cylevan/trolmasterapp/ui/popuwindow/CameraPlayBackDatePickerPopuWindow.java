/*
 * Shows a calendar popup for picking a day no later than now and reports it as a midnight
 * timestamp plus year, 1-based month and day. The constructor caps the calendar at the current
 * time and seeds the selection from the calendar's displayed date. After that, taps and setDate
 * both go through select, which keeps data and the three select fields in step. Confirm dismisses
 * and then calls the listener; cancel only dismisses.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.PopupWindow;

import java.util.Calendar;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class CameraPlayBackDatePickerPopuWindow extends PopupWindow {
    private final View view;
    private final CalendarView calendar_view;
    private final Button btn_cancel;
    private final Button btn_confirm;
    private Context context;
    /**
     * Timestamp of the picked day at 00:00:00. It and the select fields follow the date shown as
     * selected in the calendar.
     */
    private long data;
    private int selectYear;
    private int selectMonth;
    private int selectDay;

    /**
     * May be null; confirm checks before calling it.
     */
    public OnConfirmClickListener onConfirmClickListener;

    public CameraPlayBackDatePickerPopuWindow(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popu_camera_playback_datepicker, null);
        calendar_view = view.findViewById(R.id.calendar_view);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        // The cap keeps future days from being picked. Seeding right after means confirming
        // without tapping returns the initially shown date.
        calendar_view.setMaxDate(TimeUtil.getCurrentMillis());
        selectFromMillis(calendar_view.getDate());
        calendar_view.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                select(year, month, dayOfMonth);
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissing first runs the overridden dismiss, which hides the keyboard, before
                // the listener acts on the result.
                dismiss();
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(data, selectYear, selectMonth, selectDay);
                }
            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setFocusable(true);
        setAnimationStyle(R.style.popu_camera_playback);
    }

    public void setDate(long day) {
        // Redraws without animation and centers the date. It then reads the date back from the
        // calendar instead of using day, so the fields follow the value the calendar holds.
        calendar_view.setDate(day, false, true);
        selectFromMillis(calendar_view.getDate());
    }

    private void selectFromMillis(long millis) {
        // Uses the default time zone. Calendar.MONTH is 0-based, which is what select expects.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        select(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    private void select(int year, int month, int dayOfMonth) {
        // Builds an unpadded string; month 0 and day 5 give "...-1-5 00:00:00".
        // TimeUtil.timeToStamp turns it into the stored timestamp.
        data = TimeUtil.timeToStamp(year + "-" + (month + 1) + "-" + dayOfMonth + " 00:00:00");
        selectYear = year;
        // Stored 1-based, unlike the 0-based month the calendar reports.
        selectMonth = month + 1;
        selectDay = dayOfMonth;
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }


    @Override
    public void dismiss() {
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }

    public interface OnConfirmClickListener {
        /**
         * month is 1-based and data is the picked day's 00:00:00 timestamp.
         */
        void onConfirmClick(long data, int selectYear, int selectMonth, int selectDay);
    }

}
