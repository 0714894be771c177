/*
 * Shows one month as a seven-column grid of day cells and marks the days that fall inside reminder
 * and event date ranges. init creates the adapter first and then fills mDatas for the current
 * month through initData. initData places the month's days between leading cells from the previous
 * month and trailing cells from the next, so every month fills six rows of seven. The navigation
 * methods clear mDatas, rebuild it from a new anchor day and report the old and new months as
 * yyyy-MM strings. setList and setReminderList only store their lists and rebind; binding and
 * clicks search those lists by date range each time they run.
 */
package com.cylevan.trolmasterapp.utils.calendar.redminder;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cylevan.trolmasterapp.R;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProCalendarJsonBean;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProReminderJsonBean;
import com.cylevan.trolmasterapp.utils.calendar.CalendarBean;
import com.cylevan.trolmasterapp.utils.calendar.ViewHolder;
import com.cylevan.trolmasterapp.utils.calendar.parameter.ParameterRecycerAdapter;
import com.cylevan.trolmasterapp.utils.other.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class RedminderCalendarView extends FrameLayout {
    /**
     * Touch slop in pixels, read once from the system ViewConfiguration in init.
     */
    protected  float FLIP_DISTANCE;
    /**
     * Month key format passed to OnMonthChangerListener and returned by getMonth.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
    private RecyclerView listView;
    private ParameterRecycerAdapter mAdapter;
    private ArrayList<CalendarBean> mDatas = new ArrayList<>();
    /**
     * First day of the displayed month at midnight; the navigation methods step from this day, and
     * getMonth formats it.
     */
    private CalendarBean mCurrentMonthCalendar;
    private OnMonthChangerListener listener;
    private ArrayList<HydroProCalendarJsonBean> list_calendar;
    private OnItemClickListener itemClickListener;
    private ArrayList<HydroProReminderJsonBean> list_reminder;
    private OnItemRemindClickListener itemRemindClickListener;

    public RedminderCalendarView(Context context) {
        super(context);
        init(context, null);
    }

    public RedminderCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RedminderCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // initAdapter must run before initData, because initData ends with
        // mAdapter.notifyDataSetChanged() and would fail on a null adapter.
        FLIP_DISTANCE = ViewConfiguration.get(context).getScaledTouchSlop();
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_calendar, this);
        listView = (RecyclerView) inflate.findViewById(R.id.list_date);
        initAdapter();
        initData(null);
        listView.setLayoutManager(new GridLayoutManager(context, 7));
        listView.setAdapter(mAdapter);
        initClick();
    }

    private void initClick() {
        mAdapter.setOnItemClickListener(new ParameterRecycerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(Object data, int position) {
                CalendarBean calendarBean = (CalendarBean) data;
                // Only cells that carry a date trigger the listeners; a cell whose date is null is
                // ignored.
                if (calendarBean.getDate() != null) {
                    int index = -1;
                    // Day cells are built at midnight, so this string always ends in 00:00.
                    String date = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(calendarBean.getDate());
                    if (itemClickListener != null) {
                        if (list_calendar != null) {
                            for (int i = 0; i < list_calendar.size(); i++) {
                                // The first ten characters of the start and end strings are parsed
                                // as the range; a string shorter than ten characters makes
                                // substring throw.
                                Date start = TimeUtil.strToDate(list_calendar.get(i).getCalendar_starts().substring(0, 10));
                                Date end = TimeUtil.strToDate(list_calendar.get(i).getCalendar_ends().substring(0, 10));
                                if (TimeUtil.isEffectiveDate(calendarBean.getDate(), start, end)) {
                                    index = i;
                                    break;
                                }
                            }
                        }
                        // index is the first event whose range contains the day, or -1 when none
                        // matches or no event list was set.
                        itemClickListener.onItemClick(date, index, list_calendar);
                    }
                    if (itemRemindClickListener != null) {
                        // The event search above may have set the index; a reminder gets its own.
                        index = -1;
                        if (list_reminder != null) {
                            for (int i = 0; i < list_reminder.size(); i++) {
                                Date start = TimeUtil.strToDate(list_reminder.get(i).getReminder_starts().substring(0, 10));
                                Date end = TimeUtil.strToDate(list_reminder.get(i).getReminder_ends().substring(0, 10));
                                if (TimeUtil.isEffectiveDate(calendarBean.getDate(), start, end)) {
                                    index = i;
                                    break;
                                }
                            }
                        }
                        itemRemindClickListener.onItemClick(date, index, list_reminder);
                    }

                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 计划列表
     */
    public void setReminderList(ArrayList<HydroProReminderJsonBean> list) {
        this.list_reminder = list;
        // Stores the list as given and rebinds every cell, so reminder markers redraw without
        // rebuilding the month.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 日历列表
     */
    public void setList(ArrayList<HydroProCalendarJsonBean> list) {
        this.list_calendar = list;
        // Stores the event list and rebinds; on a day covered by both an event and a reminder, the
        // event's marker wins when cells are bound.
        mAdapter.notifyDataSetChanged();
    }

    /**
     * 日期适配器
     */
    private void initAdapter() {
        // One Calendar is created here and reused by every bind to read the cell's weekday and
        // compare it with today.
        Calendar calendar = Calendar.getInstance();
        mAdapter = new ParameterRecycerAdapter<CalendarBean>(getContext(), mDatas, R.layout.item_scheduling_day_redminder) {
            @Override
            public void onBindViewHolder(ViewHolder viewHolder, CalendarBean data, int position) {
                TextView tvday = (TextView) viewHolder.findViewById(R.id.tv_day);
                TextView tvStatus = (TextView) viewHolder.findViewById(R.id.tv_status);
                // A recycled cell shows no marker of the day it showed before.
                tvStatus.setVisibility(View.INVISIBLE);

                tvday.setText(data.getDay());

                // dayType 1 marks a cell from the previous month and 2 one from the next month.
                // Their numbers are blanked and they get the plain background, with no marker.
                if (data.getDayType() == 1 || data.getDayType() == 2) {
                    //上一月、下一月
                    tvday.setText("");
                    viewHolder.getRootView().setBackgroundColor(getResources().getColor(R.color.color_212121));
                } else {
                    calendar.setTime(data.getDate());
                    int day = calendar.get(Calendar.DAY_OF_WEEK);
                    //周六周日
                    if (day == Calendar.SUNDAY || day == Calendar.SATURDAY) {
                        // DAY_OF_WEEK counts from Sunday as 1 to Saturday as 7, so only Sunday and
                        // Saturday get the grey text.
                        tvday.setTextColor(getResources().getColor(R.color.color_9f9f9f));
                    } else {
                        tvday.setTextColor(getResources().getColor(R.color.color_ffffff));
                    }
                    //当月日期
                    tvday.setText(data.getDay());
                    //判断当天日期 是否在日历内
                    Calendar today = Calendar.getInstance();
                    today.setTimeInMillis(TimeUtil.getCurrentMillis());
                    if (TimeUtil.isSameDay(calendar, today)) {
                        // Today's cell gets the lighter background and white text, which also
                        // overrides the grey of a weekend day.
                        viewHolder.getRootView().setBackgroundColor(getResources().getColor(R.color.color_1Affffff));
                        tvday.setTextColor(getResources().getColor(R.color.color_ffffff));
                    } else {
                        viewHolder.getRootView().setBackgroundColor(getResources().getColor(R.color.color_212121));
                    }
                    // A recycled cell goes back to the layout's bare status text, so a reminder or
                    // event without a colour shows no colour of another day's.
                    tvStatus.setBackground(null);
                    //计划列表
                    if (list_reminder != null) {
                        for (int i = 0; i < list_reminder.size(); i++) {
                            Date start = TimeUtil.strToDate(list_reminder.get(i).getReminder_starts().substring(0, 10));
                            Date end = TimeUtil.strToDate(list_reminder.get(i).getReminder_ends().substring(0, 10));
                            // The first reminder whose range covers the day sets the label and
                            // ends the loop; later reminders that also cover it are not shown.
                            boolean isEffectiveDate = TimeUtil.isEffectiveDate(data.getDate(), start, end);
                            if (isEffectiveDate) {
                                if (list_reminder.get(i).getReminder_ecolor() != null &&
                                        !list_reminder.get(i).getReminder_ecolor().equals("null")) {
                                    // Color.parseColor throws IllegalArgumentException on a string
                                    // it cannot parse, so a malformed colour aborts this bind.
                                    tvStatus.setBackgroundColor(Color.parseColor(list_reminder.get(i).getReminder_ecolor()));
                                }

                                tvStatus.setText(list_reminder.get(i).getReminder_name());
                                tvStatus.setVisibility(View.VISIBLE);
                                break;
                            } else {
                                tvStatus.setVisibility(View.INVISIBLE);
                            }
                        }
                    }

                    //事件列表
                    if (list_calendar != null) {
                        // This runs after the reminder loop, so an event on the same day replaces
                        // the reminder's text and colour. If nothing matches, the status view is
                        // hidden only when no reminder loop ran, so a reminder's marker stays.
                        for (int i = 0; i < list_calendar.size(); i++) {
                            // Same parsing as the reminder loop: the first ten characters of each
                            // bound are taken as the day range.
                            Date start = TimeUtil.strToDate(list_calendar.get(i).getCalendar_starts().substring(0, 10));
                            Date end = TimeUtil.strToDate(list_calendar.get(i).getCalendar_ends().substring(0, 10));
                            boolean isEffectiveDate = TimeUtil.isEffectiveDate(data.getDate(), start, end);
                            if (isEffectiveDate) {
                                if (list_calendar.get(i).getCalendar_ecolor() != null &&
                                        !list_calendar.get(i).getCalendar_ecolor().equals("null")) {
                                    tvStatus.setBackgroundColor(Color.parseColor(list_calendar.get(i).getCalendar_ecolor()));
                                }
                                tvStatus.setText(list_calendar.get(i).getCalendar_name());
                                tvStatus.setVisibility(View.VISIBLE);
                                break;
                            } else if (list_reminder == null || list_reminder.isEmpty()) {
                                tvStatus.setVisibility(View.INVISIBLE);
                            }
                        }
                    }
                }


            }
        };

    }

    private void initData(CalendarBean data) {
        // With data null the month is the one containing the current time; otherwise it is the
        // month of data's date.
        Calendar calendar = Calendar.getInstance();

        if (data != null) {
            calendar.setTime(data.getDate());
        }

        // The month length is read before the day is moved to the first, which is safe because
        // both refer to the same month.
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        // Builds one bean per day of the month, from day 1 to maxDay, each dated at midnight.
        for (int i = 0; i < maxDay; i++) {
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            CalendarBean calendarBean = new CalendarBean();
            calendarBean.setDay(String.valueOf(day));
            calendarBean.setDate(calendar.getTime());
            // initData appends to mDatas, so callers must clear it first; the three navigation
            // methods do, and at construction it starts empty.
            mDatas.add(calendarBean);
            //到了这个月第一天，之后按照顺序加一天
            calendar.add(Calendar.DAY_OF_MONTH, 1);

        }
        // mDatas still holds only the month's own days here, so index 0 is day 1; getNextMonth
        // reads mDatas.get(0) during processDay, which is why the clear comes afterwards.
        mCurrentMonthCalendar = mDatas.get(0);
        //集合数据
        ArrayList<CalendarBean> beans = processDay(mDatas);

        mDatas.clear();
        mDatas.addAll(beans);
        mAdapter.notifyDataSetChanged();
    }

    public String getMonth() {
        // Formats the displayed month as yyyy-MM.
        return simpleDateFormat.format(mCurrentMonthCalendar.getDate());
    }

    /**
     * 向后一个月显示日历
     */
    public void goNextMonth() {
        // The old month key is read before the rebuild replaces mCurrentMonthCalendar.
        String currentMonth = simpleDateFormat.format(mCurrentMonthCalendar.getDate());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mCurrentMonthCalendar.getDate());
        // Stepping from day 1 means adding a month never lands on a shorter month's clamped last
        // day.
        calendar.add(Calendar.MONTH, 1);
        CalendarBean data = new CalendarBean();
        data.setDate(calendar.getTime());
        mDatas.clear();
        initData(data);

        String targetMonth = simpleDateFormat.format(data.getDate());
        if (listener != null) {
            // The listener receives the old and the new month keys, in that order.
            listener.onMonthChanger(currentMonth, targetMonth);
        }
    }

    /**
     * 向前一个月显示日历
     */
    public void goLastMonth() {
        String currentMonth = simpleDateFormat.format(mCurrentMonthCalendar.getDate());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mCurrentMonthCalendar.getDate());
        // Same steps as goNextMonth, one month back.
        calendar.add(Calendar.MONTH, -1);
        CalendarBean data = new CalendarBean();
        data.setDate(calendar.getTime());
        mDatas.clear();
        initData(data);

        String targetMonth = simpleDateFormat.format(data.getDate());
        if (listener != null) {
            listener.onMonthChanger(currentMonth, targetMonth);
        }
    }

    /**
     * 跳转到当前月
     */
    public void goNowMonth() {
        mDatas.clear();
        // The grid is rebuilt for the current month before either key is read.
        initData(null);

        // Both keys are formatted from the rebuilt month, and adding zero months leaves it
        // unchanged, so the listener gets the current month twice.
        String currentMonth = simpleDateFormat.format(mCurrentMonthCalendar.getDate());
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mCurrentMonthCalendar.getDate());
        calendar.add(Calendar.MONTH, 0);
        CalendarBean data = new CalendarBean();
        data.setDate(calendar.getTime());

        String targetMonth = simpleDateFormat.format(data.getDate());
        if (listener != null) {
            listener.onMonthChanger(currentMonth, targetMonth);
        }
    }

    /**
     * 集合数据
     */
    private ArrayList<CalendarBean> processDay(ArrayList<CalendarBean> datas) {
        // Joins the leading cells, the month's own days and the trailing cells into one list in
        // grid order.
        ArrayList<CalendarBean> lastMonth = new ArrayList<>();
        //获取前一个月天数
        ArrayList<CalendarBean> before = getLastMonth(datas.get(0));
        //获取后一个月天数
        ArrayList<CalendarBean> after = getNextMonth(datas.get(0));
        if (before != null && before.size() > 0) {
            lastMonth.addAll(before);
        }
        if (datas != null) {
            lastMonth.addAll(datas);
        }
        if (after != null && after.size() > 0) {
            lastMonth.addAll(after);
        }
        return lastMonth;
    }

    /**
     * 上个月
     */
    private ArrayList<CalendarBean> getLastMonth(CalendarBean data) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data.getDate());
        // DAY_OF_WEEK of day 1 gives the number of leading cells: value minus one, and none when
        // day 1 is a Sunday.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        //默认日期中的星期数，这里将星期日作为第一天
        //判断起始日期星期值是不是星期日
        int position = calendar.get(Calendar.DAY_OF_WEEK);
        //如果不是星期日
        if (position != Calendar.SUNDAY) {
            //后退天数
            position = position - 1;
            ArrayList<CalendarBean> calendarList = new ArrayList<>();
            for (int i = 0; i < position; i++) {
                CalendarBean calendarBean = new CalendarBean();
                calendarBean.setDayType(1);
                calendarBean.setWeekOfDay(getWeekString(i));
                // Each step moves one day further back from day 1, so the cells take the previous
                // month's last day numbers.
                calendar.add(Calendar.DAY_OF_MONTH, -1);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                calendarBean.setDay(String.valueOf(day));
                calendarBean.setDate(calendarBean.getDate());
                //放入左边
                calendarList.add(0, calendarBean);
            }
            return calendarList;
        } else {
            //星期日不需要
            return new ArrayList<>();
        }
    }

    /**
     * 下个月
     */
    private ArrayList<CalendarBean> getNextMonth(CalendarBean data) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(data.getDate());
        calendar.add(Calendar.MONTH, 1);
        // Day 0 of the following month is taken as the last day of the displayed month, so
        // position is that day's weekday.
        calendar.set(Calendar.DAY_OF_MONTH, 0);
        //本月最后一天的星期值
        int position = calendar.get(Calendar.DAY_OF_WEEK);
        // Each branch sets the trailing count so that leading cells, month days and trailing cells
        // add up to 42, six full rows; the getLastMonth size used here is the leading cell count.
        if (position == Calendar.SATURDAY
                && (getLastMonth(mDatas.get(0)).size() == 5 || (getLastMonth(mDatas.get(0)).size() == 6 && calendar.get(Calendar.DAY_OF_MONTH) == 29))) {
            //周六结束，补一行
            position = 7;
        } else if (position != Calendar.SATURDAY && getLastMonth(mDatas.get(0)).size() >= 5
                && calendar.get(Calendar.DAY_OF_MONTH) > 29) {
            //不是周六，只补齐本行
            position = 7 - position;
        } else if (position == Calendar.SATURDAY && getLastMonth(mDatas.get(0)).size() == 0
                && calendar.get(Calendar.DAY_OF_MONTH) == 28) {
            //周六，上月没缺，补两行
            position = 14;
        } else {
            // Fills the rest of the last row and adds one more; for example, three leading cells
            // and 31 days end on a Friday, position 6, giving 1 + 7 = 8 and 3 + 31 + 8 = 42.
            position = 7 - position;
            position = position + 7;
        }

        ArrayList<CalendarBean> calendarList = new ArrayList<>();
        //从一号开始
        for (int i = 1; i <= position; i++) {
            CalendarBean calendarBean = new CalendarBean();
            calendarBean.setDayType(2);
            calendarBean.setWeekOfDay(getWeekString(i));
            // The trailing count never exceeds 14, so setting the day of month to i reads back as
            // i and the cells are numbered 1 upward.
            calendar.set(Calendar.DAY_OF_MONTH, i);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            calendarBean.setDay(String.valueOf(day));
            calendarBean.setDate(calendarBean.getDate());
            calendarList.add(calendarBean);
        }
        return calendarList;
    }

    /**
     * 获取星期
     */
    private String getWeekString(int dayOfWeek) {
        // Maps DAY_OF_WEEK values 1 to 7, Sunday first, to Chinese weekday names; any other value
        // gets the out-of-range text.
        switch (dayOfWeek) {
            case 1:
                return "星期日";
            case 2:
                return "星期一";
            case 3:
                return "星期二";
            case 4:
                return "星期三";
            case 5:
                return "星期四";
            case 6:
                return "星期五";
            case 7:
                return "星期六";
        }
        return "超出范围";

    }

    /**
     * 月份切换监听器
     */
    public void setOnMonthChangerListener(OnMonthChangerListener listener) {
        this.listener = listener;
    }

    public interface OnMonthChangerListener {
        /**
         * Both arguments are yyyy-MM strings: the month shown before the change and the month
         * shown after it.
         */
        void onMonthChanger(String currentMonth, String targetMonth);
    }

    public interface OnItemClickListener {
        /**
         * date is the clicked day as yyyy-MM-dd HH:mm, index is the first matching position in
         * list or -1, and list is the event list as stored, possibly null.
         */
        void onItemClick(String date, int index, ArrayList<HydroProCalendarJsonBean> list);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface OnItemRemindClickListener {
        /**
         * Same arguments as OnItemClickListener, searched over the reminder list.
         */
        void onItemClick(String date, int index, ArrayList<HydroProReminderJsonBean> list);
    }

    public void setItemRemindClickListener(OnItemRemindClickListener listener) {
        this.itemRemindClickListener = listener;
    }


}
