/*
 * Carries settings for two lines, Line1 and Line2, as plain strings, plus a mac value and a
 * line_type that both lines share. Each line has the same ten settings under matching names, so
 * code that reads one line can read the other through the matching Line2 accessor. Every getter
 * returns its field as last set, and every setter stores its argument unchanged, with no parsing,
 * trimming or range check. A field that is never set stays null.
 */
package com.cylevan.trolmasterapp.jsonbean.hcs3;

public class CloudLightSettingJsonBean {

    /**
     * Line1 group: ten fields whose names differ from the Line2 group only in the line number,
     * though they are declared in a different order.
     */
    private String cloud_Line1_On;
    private String cloud_Line1_Off;
    private String cloud_Line1_Dimming;
    private String cloud_Line1_Power;
    /**
     * This field belongs to neither line group, so one instance carries both lines under a single
     * mac value.
     */
    private String mac;
    private String cloud_Line1_Dimming_Time;
    private String cloud_Line1_Shutdown;
    private String cloud_Line1_EndAt;
    private String cloud_Line1_Sun;
    private String cloud_Line1_StartAt;
    private String cloud_Line1_Dimming_Range;
    /**
     * line_type sits outside both numbered groups, so one value applies to the whole object rather
     * than to each line.
     */
    private String line_type;
    /**
     * The Line2 group starts here and holds the same ten suffixes as Line1; a setting added to one
     * group needs a matching field, getter and setter in the other to keep the two lines
     * symmetric.
     */
    private String cloud_Line2_Power;
    private String cloud_Line2_Dimming_Range;
    private String cloud_Line2_On;
    private String cloud_Line2_Dimming;
    private String cloud_Line2_Dimming_Time;
    private String cloud_Line2_StartAt;
    private String cloud_Line2_Sun;
    private String cloud_Line2_Off;
    private String cloud_Line2_EndAt;
    private String cloud_Line2_Shutdown;

    /**
     * Returns null when nothing has set the field; every value here stays a String, so any numeric
     * use needs the caller to parse it first.
     */
    public String getCloud_Line1_On() {
        return cloud_Line1_On;
    }

    /**
     * Stores the argument as given, including null or an empty string; no format is checked here.
     */
    public void setCloud_Line1_On(String cloud_Line1_On) {
        this.cloud_Line1_On = cloud_Line1_On;
    }

    public String getCloud_Line1_Off() {
        return cloud_Line1_Off;
    }

    public void setCloud_Line1_Off(String cloud_Line1_Off) {
        this.cloud_Line1_Off = cloud_Line1_Off;
    }

    public String getCloud_Line1_Dimming() {
        return cloud_Line1_Dimming;
    }

    public void setCloud_Line1_Dimming(String cloud_Line1_Dimming) {
        this.cloud_Line1_Dimming = cloud_Line1_Dimming;
    }

    public String getCloud_Line1_Power() {
        return cloud_Line1_Power;
    }

    public void setCloud_Line1_Power(String cloud_Line1_Power) {
        this.cloud_Line1_Power = cloud_Line1_Power;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getCloud_Line1_Dimming_Time() {
        return cloud_Line1_Dimming_Time;
    }

    public void setCloud_Line1_Dimming_Time(String cloud_Line1_Dimming_Time) {
        this.cloud_Line1_Dimming_Time = cloud_Line1_Dimming_Time;
    }

    public String getCloud_Line1_Shutdown() {
        return cloud_Line1_Shutdown;
    }

    public void setCloud_Line1_Shutdown(String cloud_Line1_Shutdown) {
        this.cloud_Line1_Shutdown = cloud_Line1_Shutdown;
    }

    public String getCloud_Line1_EndAt() {
        return cloud_Line1_EndAt;
    }

    public void setCloud_Line1_EndAt(String cloud_Line1_EndAt) {
        this.cloud_Line1_EndAt = cloud_Line1_EndAt;
    }

    public String getCloud_Line1_Sun() {
        return cloud_Line1_Sun;
    }

    public void setCloud_Line1_Sun(String cloud_Line1_Sun) {
        this.cloud_Line1_Sun = cloud_Line1_Sun;
    }

    public String getCloud_Line1_StartAt() {
        return cloud_Line1_StartAt;
    }

    public void setCloud_Line1_StartAt(String cloud_Line1_StartAt) {
        this.cloud_Line1_StartAt = cloud_Line1_StartAt;
    }

    public String getCloud_Line1_Dimming_Range() {
        return cloud_Line1_Dimming_Range;
    }

    /**
     * Kept as one String rather than numeric fields; any parsing into numbers happens outside this
     * class.
     */
    public void setCloud_Line1_Dimming_Range(String cloud_Line1_Dimming_Range) {
        this.cloud_Line1_Dimming_Range = cloud_Line1_Dimming_Range;
    }

    public String getLine_type() {
        return line_type;
    }

    /**
     * There is a single line_type field for the pair, so setting it changes the one value that
     * getLine_type returns for both lines.
     */
    public void setLine_type(String line_type) {
        this.line_type = line_type;
    }

    public String getCloud_Line2_Power() {
        return cloud_Line2_Power;
    }

    public void setCloud_Line2_Power(String cloud_Line2_Power) {
        this.cloud_Line2_Power = cloud_Line2_Power;
    }

    public String getCloud_Line2_Dimming_Range() {
        return cloud_Line2_Dimming_Range;
    }

    public void setCloud_Line2_Dimming_Range(String cloud_Line2_Dimming_Range) {
        this.cloud_Line2_Dimming_Range = cloud_Line2_Dimming_Range;
    }

    public String getCloud_Line2_On() {
        return cloud_Line2_On;
    }

    public void setCloud_Line2_On(String cloud_Line2_On) {
        this.cloud_Line2_On = cloud_Line2_On;
    }

    public String getCloud_Line2_Dimming() {
        return cloud_Line2_Dimming;
    }

    public void setCloud_Line2_Dimming(String cloud_Line2_Dimming) {
        this.cloud_Line2_Dimming = cloud_Line2_Dimming;
    }

    public String getCloud_Line2_Dimming_Time() {
        return cloud_Line2_Dimming_Time;
    }

    public void setCloud_Line2_Dimming_Time(String cloud_Line2_Dimming_Time) {
        this.cloud_Line2_Dimming_Time = cloud_Line2_Dimming_Time;
    }

    public String getCloud_Line2_StartAt() {
        return cloud_Line2_StartAt;
    }

    public void setCloud_Line2_StartAt(String cloud_Line2_StartAt) {
        this.cloud_Line2_StartAt = cloud_Line2_StartAt;
    }

    public String getCloud_Line2_Sun() {
        return cloud_Line2_Sun;
    }

    public void setCloud_Line2_Sun(String cloud_Line2_Sun) {
        this.cloud_Line2_Sun = cloud_Line2_Sun;
    }

    public String getCloud_Line2_Off() {
        return cloud_Line2_Off;
    }

    public void setCloud_Line2_Off(String cloud_Line2_Off) {
        this.cloud_Line2_Off = cloud_Line2_Off;
    }

    public String getCloud_Line2_EndAt() {
        return cloud_Line2_EndAt;
    }

    public void setCloud_Line2_EndAt(String cloud_Line2_EndAt) {
        this.cloud_Line2_EndAt = cloud_Line2_EndAt;
    }

    public String getCloud_Line2_Shutdown() {
        return cloud_Line2_Shutdown;
    }

    /**
     * This is the last accessor pair; the Line2 accessors follow the Line2 field order rather than
     * the Line1 accessor order, so find a setting by name, not by position.
     */
    public void setCloud_Line2_Shutdown(String cloud_Line2_Shutdown) {
        this.cloud_Line2_Shutdown = cloud_Line2_Shutdown;
    }
}
