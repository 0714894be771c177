/*
 * Holds one alarm record as four separately settable values, three Strings and a boxed Integer;
 * each getter and setter passes the value straight through with no check, so a field stays null
 * until it is set.
 */
package com.cylevan.trolmasterapp.jsonbean.other;

public class AlarmListJsonBean {

    private String ct_tm;
    private String mac;
    private String alarm;
    /**
     * Boxed, so it reads as null when unset, and as an Integer it holds at most 2147483647.
     */
    private Integer timestamp;

    public String getCt_tm() {
        return ct_tm;
    }

    public void setCt_tm(String ct_tm) {
        this.ct_tm = ct_tm;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getAlarm() {
        return alarm;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }
}
