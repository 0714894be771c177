/*
 * Holds one calendar entry as seven text properties: calendar_name, calendar_type,
 * calendar_ecolor, calendar_starts, calendar_ends, calendar_event and the mac it belongs to. Each
 * property is read and written through a plain getter and setter, with no parsing or checks.
 */
package com.cylevan.trolmasterapp.jsonbean.hcs2;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape. Adding, renaming or
 * removing a field changes it and can stop older serialized copies from loading.
 */
public class HydroProCalendarJsonBean implements Serializable {

    private String calendar_ecolor;
    private String calendar_ends;
    private String calendar_name;
    /**
     * Start and end are separate strings with no check between them, so an end earlier than the
     * start is kept as given.
     */
    private String calendar_starts;
    private String calendar_type;
    private String mac;
    private String calendar_event;

    public String getCalendar_ecolor() {
        return calendar_ecolor;
    }

    public void setCalendar_ecolor(String calendar_ecolor) {
        this.calendar_ecolor = calendar_ecolor;
    }

    public String getCalendar_ends() {
        return calendar_ends;
    }

    public void setCalendar_ends(String calendar_ends) {
        this.calendar_ends = calendar_ends;
    }

    public String getCalendar_name() {
        return calendar_name;
    }

    public void setCalendar_name(String calendar_name) {
        this.calendar_name = calendar_name;
    }

    public String getCalendar_starts() {
        return calendar_starts;
    }

    public void setCalendar_starts(String calendar_starts) {
        this.calendar_starts = calendar_starts;
    }

    public String getCalendar_type() {
        return calendar_type;
    }

    public void setCalendar_type(String calendar_type) {
        this.calendar_type = calendar_type;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getCalendar_event() {
        return calendar_event;
    }

    public void setCalendar_event(String calendar_event) {
        this.calendar_event = calendar_event;
    }
}
