package com.cylevan.trolmasterapp.jsonbean.hcs2;

import java.io.Serializable;

/**
 * Like its sibling beans, this class declares no serialVersionUID, so Java computes one from the
 * fields. Changing the field list changes that value and can make previously serialized instances
 * unreadable.
 */
public class HydroProCloudControlJsonBean implements Serializable {

    /**
     * Nothing here checks the format of this value, and a null is kept as given.
     */
    private String mac;
    private String cloud_Line1_Sensor;
    private String cloud_Line1_Power;
    private String cloud_Line1_On;
    private String cloud_Line1_Off;
    private String cloud_Line1_Shutdown;
    private String cloud_Line1_Sun;
    private String cloud_Line1_Dimming_Time;
    private String cloud_Line1_Dimming_Range;
    private String cloud_Line1_Dimming;
    private String cloud_Line1_StartAt;
    private String cloud_Line1_EndAt;
    private String cloud_Line2_Sensor;
    private String cloud_Line2_Power;
    private String cloud_Line2_On;
    private String cloud_Line2_Off;
    private String cloud_Line2_Shutdown;
    private String cloud_Line2_Sun;
    private String cloud_Line2_Dimming_Time;
    private String cloud_Line2_Dimming_Range;
    private String cloud_Line2_Dimming;
    private String cloud_Line2_StartAt;
    private String cloud_Line2_EndAt;
    /**
     * This field has no line number in its name, so it is stored once per bean rather than once
     * per line.
     */
    private String cloud_Line_group;

    /**
     * Accessors are neither in field order nor grouped by line, so find them by name. Each one
     * uses the field's exact name with its underscores and capitals; for example,
     * getCloud_Line1_On pairs with cloud_Line1_On.
     */
    public String getCloud_Line1_On() {
        return cloud_Line1_On;
    }

    public void setCloud_Line1_On(String cloud_Line1_On) {
        this.cloud_Line1_On = cloud_Line1_On;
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

    public String getCloud_Line1_Sensor() {
        return cloud_Line1_Sensor;
    }

    public void setCloud_Line1_Sensor(String cloud_Line1_Sensor) {
        this.cloud_Line1_Sensor = cloud_Line1_Sensor;
    }

    public String getCloud_Line2_Sun() {
        return cloud_Line2_Sun;
    }

    public void setCloud_Line2_Sun(String cloud_Line2_Sun) {
        this.cloud_Line2_Sun = cloud_Line2_Sun;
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

    /**
     * Stored independently of cloud_Line1_StartAt with no comparison between them, so a start
     * later than the end is kept as given.
     */
    public void setCloud_Line1_EndAt(String cloud_Line1_EndAt) {
        this.cloud_Line1_EndAt = cloud_Line1_EndAt;
    }

    public String getCloud_Line2_Sensor() {
        return cloud_Line2_Sensor;
    }

    public void setCloud_Line2_Sensor(String cloud_Line2_Sensor) {
        this.cloud_Line2_Sensor = cloud_Line2_Sensor;
    }

    public String getCloud_Line1_Off() {
        return cloud_Line1_Off;
    }

    public void setCloud_Line1_Off(String cloud_Line1_Off) {
        this.cloud_Line1_Off = cloud_Line1_Off;
    }

    public String getCloud_Line2_On() {
        return cloud_Line2_On;
    }

    public void setCloud_Line2_On(String cloud_Line2_On) {
        this.cloud_Line2_On = cloud_Line2_On;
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

    public String getCloud_Line1_Dimming_Time() {
        return cloud_Line1_Dimming_Time;
    }

    public void setCloud_Line1_Dimming_Time(String cloud_Line1_Dimming_Time) {
        this.cloud_Line1_Dimming_Time = cloud_Line1_Dimming_Time;
    }

    public String getCloud_Line2_StartAt() {
        return cloud_Line2_StartAt;
    }

    public void setCloud_Line2_StartAt(String cloud_Line2_StartAt) {
        this.cloud_Line2_StartAt = cloud_Line2_StartAt;
    }

    public String getCloud_Line2_Off() {
        return cloud_Line2_Off;
    }

    public void setCloud_Line2_Off(String cloud_Line2_Off) {
        this.cloud_Line2_Off = cloud_Line2_Off;
    }

    public String getCloud_Line1_Sun() {
        return cloud_Line1_Sun;
    }

    public void setCloud_Line1_Sun(String cloud_Line1_Sun) {
        this.cloud_Line1_Sun = cloud_Line1_Sun;
    }

    public String getCloud_Line_group() {
        return cloud_Line_group;
    }

    /**
     * Both lines share this single group value. Setting it does not touch any cloud_Line1 or
     * cloud_Line2 field.
     */
    public void setCloud_Line_group(String cloud_Line_group) {
        this.cloud_Line_group = cloud_Line_group;
    }

    public String getCloud_Line1_StartAt() {
        return cloud_Line1_StartAt;
    }

    public void setCloud_Line1_StartAt(String cloud_Line1_StartAt) {
        this.cloud_Line1_StartAt = cloud_Line1_StartAt;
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

    public void setCloud_Line2_Shutdown(String cloud_Line2_Shutdown) {
        this.cloud_Line2_Shutdown = cloud_Line2_Shutdown;
    }

    public String getCloud_Line1_Dimming_Range() {
        return cloud_Line1_Dimming_Range;
    }

    /**
     * Like every setter here, this replaces the field outright, so passing null clears the stored
     * value.
     */
    public void setCloud_Line1_Dimming_Range(String cloud_Line1_Dimming_Range) {
        this.cloud_Line1_Dimming_Range = cloud_Line1_Dimming_Range;
    }
}
