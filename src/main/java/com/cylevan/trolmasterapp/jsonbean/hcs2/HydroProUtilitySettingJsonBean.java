/*
 * Holds one utility-settings record as string fields, with @SerializedName mapping the four DLI
 * range keys, whose JSON names start with upper-case DLI, onto lower-camel fields. Unlike the two
 * beans beside it, it does not implement Serializable, so Java serialization of an instance throws
 * NotSerializableException.
 */
package com.cylevan.trolmasterapp.jsonbean.hcs2;

import com.google.gson.annotations.SerializedName;

/**
 * With Gson's default settings, fields left null are omitted when an instance is written to JSON,
 * so a partly filled object yields only the keys that were set.
 */
public class HydroProUtilitySettingJsonBean {
    private String dimming;
    private String dli_line;
    private String points;
    private String sensor;
    private String sensor_par;
    private String shutdown;
    /**
     * utility and theUtility are separate fields with separate keys; setting one never changes the
     * other.
     */
    private String utility;
    private String theUtility;
    private String model;
    private String stage;
    /**
     * Without the annotation Gson would expect the key dLI_range_max_HID and leave this null. The
     * HID and LED minimum and maximum values are four unrelated strings; nothing here checks that
     * a minimum does not exceed its maximum.
     */
    @SerializedName("DLI_range_max_HID")
    private String dLI_range_max_HID;
    @SerializedName("DLI_range_max_LED")
    private String dLI_range_max_LED;
    @SerializedName("DLI_range_min_HID")
    private String dLI_range_min_HID;
    @SerializedName("DLI_range_min_LED")
    private String dLI_range_min_LED;

    public String getDimming() {
        return dimming;
    }

    public void setDimming(String dimming) {
        this.dimming = dimming;
    }

    public String getDli_line() {
        return dli_line;
    }

    public void setDli_line(String dli_line) {
        this.dli_line = dli_line;
    }

    public String getPoints() {
        return points;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public String getSensor() {
        return sensor;
    }

    public void setSensor(String sensor) {
        this.sensor = sensor;
    }

    public String getSensor_par() {
        return sensor_par;
    }

    public void setSensor_par(String sensor_par) {
        this.sensor_par = sensor_par;
    }

    public String getShutdown() {
        return shutdown;
    }

    public void setShutdown(String shutdown) {
        this.shutdown = shutdown;
    }

    public String getUtility() {
        return utility;
    }

    public void setUtility(String utility) {
        this.utility = utility;
    }

    public String getTheUtility() {
        return theUtility;
    }

    public void setTheUtility(String theUtility) {
        this.theUtility = theUtility;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    /**
     * Accessor names use upper-case DLI to match the JSON keys even though the fields begin with a
     * lower-case d.
     */
    public String getDLI_range_max_HID() {
        return dLI_range_max_HID;
    }

    public void setDLI_range_max_HID(String dLI_range_max_HID) {
        this.dLI_range_max_HID = dLI_range_max_HID;
    }

    public String getDLI_range_max_LED() {
        return dLI_range_max_LED;
    }

    public void setDLI_range_max_LED(String dLI_range_max_LED) {
        this.dLI_range_max_LED = dLI_range_max_LED;
    }

    public String getDLI_range_min_HID() {
        return dLI_range_min_HID;
    }

    public void setDLI_range_min_HID(String dLI_range_min_HID) {
        this.dLI_range_min_HID = dLI_range_min_HID;
    }

    public String getDLI_range_min_LED() {
        return dLI_range_min_LED;
    }

    public void setDLI_range_min_LED(String dLI_range_min_LED) {
        this.dLI_range_min_LED = dLI_range_min_LED;
    }
}
