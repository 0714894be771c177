/*
 * Holds one light line's settings as plain strings: the nine fields that also make up
 * GroupLightSettingJsonBean, plus dli_line and a dimming_min and dimming_max pair. Getters return
 * each field as last set, and setters store their argument unchanged, so a field that is never set
 * reads as null.
 */
package com.cylevan.trolmasterapp.jsonbean.hcs3;

public class DLIControllerJsonBean {

    private String line_mode;
    private String dimming;
    private String line_type;
    private String on_at;
    private String off_at;
    private String shutdown;
    private String setpoint;
    private String mac;
    private String sunrise;

    /**
     * The dimming bounds are kept as separate strings, and nothing here checks that dimming_min is
     * below dimming_max or that dimming falls between them. Callers that compare them must parse
     * each one first.
     */
    private String dimming_max;
    private String dli_line;
    private String dimming_min;

    public String getDimming_max() {
        return dimming_max;
    }

    public void setDimming_max(String dimming_max) {
        this.dimming_max = dimming_max;
    }

    /**
     * dli_line is also a String field of HydroPlusAlarmSettingJsonBean, so a value can be copied
     * between the two beans without conversion.
     */
    public String getDli_line() {
        return dli_line;
    }

    public void setDli_line(String dli_line) {
        this.dli_line = dli_line;
    }

    public String getDimming_min() {
        return dimming_min;
    }

    public void setDimming_min(String dimming_min) {
        this.dimming_min = dimming_min;
    }

    public String getDimming() {
        return dimming;
    }

    public void setDimming(String dimming) {
        this.dimming = dimming;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getSunrise() {
        return sunrise;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public String getLine_mode() {
        return line_mode;
    }

    public void setLine_mode(String line_mode) {
        this.line_mode = line_mode;
    }

    public String getOn_at() {
        return on_at;
    }

    public void setOn_at(String on_at) {
        this.on_at = on_at;
    }

    public String getOff_at() {
        return off_at;
    }

    public void setOff_at(String off_at) {
        this.off_at = off_at;
    }

    public String getShutdown() {
        return shutdown;
    }

    public void setShutdown(String shutdown) {
        this.shutdown = shutdown;
    }

    public String getSetpoint() {
        return setpoint;
    }

    public void setSetpoint(String setpoint) {
        this.setpoint = setpoint;
    }

    public String getLine_type() {
        return line_type;
    }

    public void setLine_type(String line_type) {
        this.line_type = line_type;
    }
}
