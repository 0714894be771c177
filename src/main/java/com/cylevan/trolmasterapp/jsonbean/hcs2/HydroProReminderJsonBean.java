/*
 * Holds one reminder as seven independent string fields plus their accessors, with no validation
 * or derived values.
 */
package com.cylevan.trolmasterapp.jsonbean.hcs2;

import java.io.Serializable;

/**
 * Serializable with a JVM-derived serialVersionUID, so changing the set of fields breaks reading
 * instances serialized before the change.
 */
public class HydroProReminderJsonBean implements Serializable{
    private String mac;
    private String reminder_alert;
    private String reminder_type;
    /**
     * reminder_starts and reminder_ends are stored exactly as set; nothing here parses them or
     * checks that the start precedes the end, so an empty or reversed range passes through
     * unchanged.
     */
    private String reminder_starts;
    private String reminder_ends;
    private String reminder_ecolor;
    private String reminder_name;

    public String getReminder_name() {
        return reminder_name;
    }

    public void setReminder_name(String reminder_name) {
        this.reminder_name = reminder_name;
    }

    public String getReminder_ecolor() {
        return reminder_ecolor;
    }

    public void setReminder_ecolor(String reminder_ecolor) {
        this.reminder_ecolor = reminder_ecolor;
    }

    public String getReminder_ends() {
        return reminder_ends;
    }

    public void setReminder_ends(String reminder_ends) {
        this.reminder_ends = reminder_ends;
    }

    public String getReminder_starts() {
        return reminder_starts;
    }

    public void setReminder_starts(String reminder_starts) {
        this.reminder_starts = reminder_starts;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getReminder_alert() {
        return reminder_alert;
    }

    public void setReminder_alert(String reminder_alert) {
        this.reminder_alert = reminder_alert;
    }

    public String getReminder_type() {
        return reminder_type;
    }

    public void setReminder_type(String reminder_type) {
        this.reminder_type = reminder_type;
    }
}
