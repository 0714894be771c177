package com.cylevan.trolmasterapp.utils.calendar;

import java.util.Date;

/**
 * One cell of a month grid. dayType 0 is a day of the shown month, 1 a cell of the month before
 * and 2 one of the month after; date is null for those padding cells.
 */
public class CalendarBean {
    private String day;
    private Date date;
    private int dayType;
    private String weekOfDay;

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }

    public int getDayType() {
        return dayType;
    }

    public void setDayType(int dayType) {
        this.dayType = dayType;
    }

    public void setWeekOfDay(String weekOfDay) {
        this.weekOfDay = weekOfDay;
    }
}
