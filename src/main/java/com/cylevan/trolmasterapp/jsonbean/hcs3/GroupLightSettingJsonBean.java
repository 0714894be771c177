/*
 * Holds one line's light settings as nine plain string fields; each getter returns its field as
 * last set, and each setter stores its argument unchanged, so unset fields read as null.
 * DLIControllerJsonBean carries the same nine fields under the same names, plus its dli_line and
 * dimming bound fields.
 */
package com.cylevan.trolmasterapp.jsonbean.hcs3;

public class GroupLightSettingJsonBean {

    private String line_mode;
    private String on_at;
    private String off_at;
    private String shutdown;
    /**
     * dimming here is a single String with no min or max companion, unlike in the DLI bean; any
     * numeric meaning is left for the caller to parse.
     */
    private String dimming;
    private String mac;
    private String sunrise;
    private String setpoint;
    private String line_type;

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
