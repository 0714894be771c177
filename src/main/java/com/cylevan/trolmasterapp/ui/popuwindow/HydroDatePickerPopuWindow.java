/*
 * Shows a calendar in a full-width popup and turns the day the user taps into a millisecond stamp
 * for midnight of that day. On confirm it hands that stamp to whichever confirm listeners are set.
 * Callers move the calendar to a date with one of the setDate overloads. The two-argument overload
 * also stores a title, which is echoed back to OnCalendarConfirmClickListener, so one popup can
 * serve several fields. Both listener kinds may be registered at once, and both fire, the plain
 * one first.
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

public class HydroDatePickerPopuWindow extends PopupWindow {

    private final View view;
    private final CalendarView calendar_view;
    private final Button btn_cancel;
    private final Button btn_confirm;
    /**
     * Holds the stamp of the last day the user tapped, produced by TimeUtil.timeToStamp in the
     * date-change listener, and is otherwise left at its previous value, 0 at first.
     */
    private long data;
    private String title;

    public interface OnConfirmClickListener {
        void onConfirmClick(long data);
    }

    public OnConfirmClickListener onConfirmClickListener;

    public interface OnCalendarConfirmClickListener {
        void onConfirmClick(String type,long data);
    }

    public OnCalendarConfirmClickListener onCalendarConfirmClickListener;
    private Context context;

    public HydroDatePickerPopuWindow(Context context) {
        super(context);
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.popu_hydro_datepicker, null);
        calendar_view = view.findViewById(R.id.calendar_view);
        btn_cancel = view.findViewById(R.id.btn_cancel);
        btn_confirm = view.findViewById(R.id.btn_confirm);
        // The maximum date is the current time when the popup is built, so days after that moment
        // cannot be chosen.
        calendar_view.setMaxDate(TimeUtil.getCurrentMillis());
        calendar_view.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(CalendarView calendarView, int year, int month, int dayOfMonth) {
                // CalendarView months are zero-based, hence the +1, and no zero padding is added:
                // month 0 and day 3 give "-1-3 00:00:00" after the year.
                String date = year + "-" + (month + 1) + "-" + dayOfMonth + " 00:00:00";
                data = TimeUtil.timeToStamp(date);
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
                // The popup closes first, then every non-null listener receives the same stamp;
                // the calendar listener also gets title, which is null unless setDate(String,
                // long) was called.
                dismiss();
                if (onConfirmClickListener != null) {
                    onConfirmClickListener.onConfirmClick(data);
                }
                if (onCalendarConfirmClickListener != null) {
                    onCalendarConfirmClickListener.onConfirmClick(title,data);
                }
            }
        });

        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.popu_controller);
    }

    public void setDate(long date) {
        // Jumps the calendar to date without animation, centering it.
        calendar_view.setDate(date,false,true);
    }

    /**
     * The same jump as setDate(long), but it also keeps title, which the confirm button passes
     * back as the type argument.
     */
    public void setDate(String title,long date) {
        this.title = title;
        calendar_view.setDate(date,false,true);
    }

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    public void setOnCalendarConfirmClickListener(OnCalendarConfirmClickListener onCalendarConfirmClickListener) {
        this.onCalendarConfirmClickListener = onCalendarConfirmClickListener;
    }

    @Override
    public void dismiss() {
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }
}
