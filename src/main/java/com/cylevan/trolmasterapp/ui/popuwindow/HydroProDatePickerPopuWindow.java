/*
 * Shows a full-width popup holding a calendar with cancel and confirm buttons, and reports the
 * picked day as a timestamp. The calendar's change listener turns each tapped day into midnight of
 * that day and stores it in data. Confirm passes data, and the title from setDate(String,long), to
 * whichever listeners are set, then dismisses. Callers set the shown date and the allowed range
 * with the setters before showing the popup.
 */
package com.cylevan.trolmasterapp.ui.popuwindow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.PopupWindow;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class HydroProDatePickerPopuWindow extends PopupWindow {
    private CalendarView calendar_view;
    private Button btn_cancel, btn_confirm;
    private Context context;
    /**
     * Last day tapped, as a midnight timestamp. Only the date-change listener writes it, so
     * setDate moves the calendar without changing this value.
     */
    private long data;
    private String title;
    public OnConfirmClickListener onConfirmClickListener;
    public OnCalendarConfirmClickListener onCalendarConfirmClickListener;
    private View view;

    public HydroProDatePickerPopuWindow(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popu_hydro_datepicker, null);
        calendar_view = view.findViewById(R.id.calendar_view);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        // Opens on today until a caller moves it with setDate.
        calendar_view.setDate(TimeUtil.getCurrentMillis(), false, true);
        calendar_view.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView months are zero-based, hence the +1: month index 2 builds the
                // string for month 3.
                data = TimeUtil.timeToStamp(year + "-" + (month + 1) + "-" + dayOfMonth + " 00:00:00");
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both listeners fire when both are set, the untitled one first. The titled one
                // gets null if setDate(String,long) was never called.
                if (onConfirmClickListener != null)
                    onConfirmClickListener.onConfirmClick(data);
                if (onCalendarConfirmClickListener != null)
                    onCalendarConfirmClickListener.onConfirmClick(title, data);
                dismiss();
            }
        });
        setContentView(view);
        // 窗口的宽度
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 窗口高度
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setAnimationStyle(R.style.popu_controller);
    }

    public void setDate(long data) {
        calendar_view.setDate(data, false, true);
    }

    public void setDate(String title, long data) {
        this.title = title;
        calendar_view.setDate(data, false, true);
    }

    /**
     * Lower and upper bounds, in the same millisecond form as setDate, limit which days the
     * calendar lets the user tap.
     */
    public void setMinDate(long data) {
        calendar_view.setMinDate(data);
    }

    public void setMaxDate(long data) {
        calendar_view.setMaxDate(data);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void setOnCalendarConfirmClickListener(OnCalendarConfirmClickListener onCalendarConfirmClickListener) {
        this.onCalendarConfirmClickListener = onCalendarConfirmClickListener;
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(long date);
    }

    public interface OnCalendarConfirmClickListener {
        void onConfirmClick(String title,long date);
    }

    /**
     * 在pop被关闭的时候一块关闭键盘
     */
    @Override
    public void dismiss() {
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }
}
