/*
 * Builds a one-month calendar once, at construction. initData fills mDatas with leading blank
 * cells and one cell per day, and initAdapter binds them into a seven-column grid. Each day cell
 * gets a weekend or weekday text colour and a highlight if it is today. Once setList has supplied
 * reminders, a day also gets a line in the colour of the first reminder whose range contains it.
 */
package com.cylevan.trolmasterapp.utils.calendar.parameter;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProReminderJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.CalendarBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The current month as a grid of seven columns starting on Sunday, today highlighted. Days inside
 * a reminder's range carry a line in the reminder's colour.
 */
public class ParameterCalendarView extends FrameLayout {
    private final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
    /**
     * Shared with the adapter by reference and filled only by initData. The grid keeps showing the
     * month that was current when the view was built.
     */
    private final ArrayList<CalendarBean> mDatas = new ArrayList<>();
    /**
     * Null until setList runs; while it is null, no cell shows a line.
     */
    private List<HydroProReminderJsonBean> list;
    private ParameterRecycerAdapter<CalendarBean> mAdapter;

    public ParameterCalendarView(Context context) {
        this(context, null);
    }

    public ParameterCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_calendar, this);
        RecyclerView listView = inflate.findViewById(R.id.list_date);
        initData();
        initAdapter();
        // Seven columns put cell i in column i % 7, so the blank cells shift day 1 under its
        // weekday.
        listView.setLayoutManager(new GridLayoutManager(context, 7));
        listView.setAdapter(mAdapter);
    }

    /**
     * Days of this month, after blank cells for the weekdays before day 1.
     */
    private void initData() {
        Calendar calendar = Calendar.getInstance();
        // Starting at midnight of day 1 makes each stored Date the start of its day, matching the
        // date-only reminder bounds compared during binding.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // Adds one blank per weekday before day 1. If the month begins on a Wednesday, DAY_OF_WEEK
        // is 4 and i runs 1 to 3, adding three blanks; a Sunday start adds none.
        for (int i = Calendar.SUNDAY; i < calendar.get(Calendar.DAY_OF_WEEK); i++) {
            CalendarBean blank = new CalendarBean();
            blank.setDayType(1);
            mDatas.add(blank);
        }
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < maxDay; i++) {
            CalendarBean calendarBean = new CalendarBean();
            calendarBean.setDay(String.valueOf(calendar.get(Calendar.DAY_OF_MONTH)));
            // Real days keep dayType 0. The add below rolls the calendar on to the following day.
            calendarBean.setDate(calendar.getTime());
            mDatas.add(calendarBean);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
    }

    private void initAdapter() {
        mAdapter = new ParameterRecycerAdapter<CalendarBean>(getContext(), mDatas, R.layout.item_scheduling_day_parameter) {
            @Override
            public void onBindViewHolder(ViewHolder viewHolder, CalendarBean data, int position) {
                TextView tvday = viewHolder.findViewById(R.id.tv_day);
                View line = viewHolder.findViewById(R.id.line);
                // Cells are recycled, so the line is hidden first and shown again only by a
                // matching reminder.
                line.setVisibility(View.INVISIBLE);
                if (data.getDate() == null) {
                    tvday.setText("");
                    viewHolder.getRootView().setBackgroundColor(getResources().getColor(R.color.color_212121));
                    return;
                }
                tvday.setText(data.getDay());
                Calendar day = Calendar.getInstance();
                day.setTime(data.getDate());
                int week = day.get(Calendar.DAY_OF_WEEK);
                tvday.setTextColor(getResources().getColor(week == Calendar.SUNDAY || week == Calendar.SATURDAY ? R.color.color_9f9f9f : R.color.color_ffffff));
                Calendar today = Calendar.getInstance();
                // Today comes from TimeUtil.getCurrentMillis and is compared by day, not by time.
                today.setTimeInMillis(TimeUtil.getCurrentMillis());
                viewHolder.getRootView().setBackgroundColor(getResources().getColor(TimeUtil.isSameDay(day, today) ? R.color.color_1Affffff : R.color.color_212121));
                if (list != null) {
                    for (HydroProReminderJsonBean reminder : list) {
                        // Only the first ten characters of each bound are parsed, so any time part
                        // is ignored. The first reminder whose range contains the day sets the
                        // colour, and then the loop stops.
                        Date start = TimeUtil.strToDate(reminder.getReminder_starts().substring(0, 10));
                        Date end = TimeUtil.strToDate(reminder.getReminder_ends().substring(0, 10));
                        if (TimeUtil.isEffectiveDate(data.getDate(), start, end)) {
                            // The literal text "null" is treated like a missing colour.
                            if (reminder.getReminder_ecolor() != null && !reminder.getReminder_ecolor().equals("null")) {
                                line.setBackgroundColor(Color.parseColor(reminder.getReminder_ecolor()));
                            } else {
                                // The layout's grey, so a recycled cell shows no other
                                // reminder's colour.
                                line.setBackgroundColor(Color.parseColor("#E0E0E0"));
                            }
                            line.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
            }
        };
    }

    /**
     * Month shown, as "yyyy-MM".
     */
    public String getMonth() {
        // The last cell is always a day of the month, never padding, so its date is set.
        return simpleDateFormat.format(mDatas.get(mDatas.size() - 1).getDate());
    }

    /**
     * Marks the reminders' days. May be called from any thread.
     */
    public void setList(List<HydroProReminderJsonBean> list) {
        // Posting replaces the list on the same thread that binds the cells.
        post(() -> {
            this.list = list;
            mAdapter.notifyDataSetChanged();
        });
    }
}
