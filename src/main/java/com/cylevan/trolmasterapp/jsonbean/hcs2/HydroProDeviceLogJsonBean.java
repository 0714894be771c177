/*
 * Holds one device log entry: a mac string, an Integer timestamp and two text values, ct_tm and
 * devRec, each exposed through a plain getter and setter.
 */
package com.cylevan.trolmasterapp.jsonbean.hcs2;

public class HydroProDeviceLogJsonBean {

    private String mac;
    /**
     * Boxed, so an unset timestamp is null, and unboxing it into an int throws
     * NullPointerException.
     */
    private Integer timestamp;
    private String ct_tm;
    private String devRec;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public Integer getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Integer timestamp) {
        this.timestamp = timestamp;
    }

    public String getCt_tm() {
        return ct_tm;
    }

    public void setCt_tm(String ct_tm) {
        this.ct_tm = ct_tm;
    }

    public String getDevRec() {
        return devRec;
    }

    public void setDevRec(String devRec) {
        this.devRec = devRec;
    }
}
