/*
 * A history date-picker popup. It shows a calendar that stops at the current time and turns the
 * picked day into a timestamp for local midnight. Confirm closes the popup and passes that value
 * to the listener. setDate moves the calendar, and the overridden dismiss hides the keyboard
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
import android.widget.CalendarView;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;
import com.cylevan.trolmasterapp.utils.other.ToolUtils;

public class HydroDatePickerHistoryPopuWindow extends PopupWindow {
    private final Button btn_cancel;
    private final Button btn_confirm;
    private Context context;
    private final View view;
    private final CalendarView calendar_view;

    public interface OnConfirmClickListener {
        void onConfirmClick(long data);
    }

    public OnConfirmClickListener onConfirmClickListener;

    public void setOnConfirmClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }

    /**
     * Set only when the user picks a day. It is 0 until then, and setDate does not change it.
     */
    private long data;

    public HydroDatePickerHistoryPopuWindow(Context context) {
        super(context);
        this.context = context;

        view = LayoutInflater.from(context).inflate(R.layout.popu_hydro_datepicker_history, null);

        calendar_view = view.findViewById(R.id.calendar_view);
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_confirm = (Button) view.findViewById(R.id.btn_confirm);

        // Days after now cannot be picked.
        calendar_view.setMaxDate(TimeUtil.getCurrentMillis());

        calendar_view.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                // CalendarView months start at 0, hence the +1. Year 2020, month 2 and day 5
                // become "2020-3-5 00:00:00", without zero padding, and that string goes to
                // TimeUtil.timeToStamp.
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
                // The popup closes before the listener runs. The listener gets the last picked
                // value and must be set before Confirm is tapped.
                dismiss();
                onConfirmClickListener.onConfirmClick(data);
            }
        });

        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setAnimationStyle(R.style.popu_history);
    }

    public void setDate(long time) {
        // The calendar jumps to the date without animation and centers it. This does not update
        // data.
        calendar_view.setDate(time, false, true);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden from this popup's view before it closes.
        ToolUtils.hindKeyBord(context, view);
        super.dismiss();
    }
}
