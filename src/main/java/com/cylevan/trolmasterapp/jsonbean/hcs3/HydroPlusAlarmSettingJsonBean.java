/*
 * Holds alarm configuration as one flat object: day and night threshold pairs ending in _h and _l
 * for several readings, enable_ fields for each of them, deadbands for co2, humid and temp, a few
 * line and light fields, and a mac value. Every field except the four DLI range bounds is a
 * String, stored and returned unchanged with no parsing or bounds check, so callers must parse and
 * validate. The four DLI range bounds are Integer and carry Gson @SerializedName keys, because
 * their JSON names begin with uppercase DLI while the Java fields begin with dLI. The get/set
 * pairs follow an order unrelated to the field order.
 */
package com.cylevan.trolmasterapp.jsonbean.hcs3;

import com.google.gson.annotations.SerializedName;

public class HydroPlusAlarmSettingJsonBean {

    /**
     * The _h and _l suffixes pair up by reading and by period. co2, vpd, temp and humid each have
     * day and night pairs, day_moist has a pair, night_moist has only _l, and light has day fields
     * only. Code that loops over day and night alike must not assume every counterpart exists.
     */
    private String day_co2_alm_h;
    private String night_co2_alm_l;
    private String day_co2_alm_l;
    private String night_co2_alm_h;
    /**
     * enable_wd_alm, enable_smoke_alm and enable_day_alm have no day_ or night_ prefix, so each is
     * one setting for the whole object rather than one per period.
     */
    private String enable_wd_alm;
    private String night_enable_co2_alm;
    private String day_enable_co2_alm;
    /**
     * dli_line and line_mode share names with fields of DLIControllerJsonBean, where they are also
     * Strings.
     */
    private String dli_line;
    /**
     * By default Gson matches JSON keys to field names; without this annotation it would look for
     * dLI_range_min_HID and leave this field null when the key is DLI_range_min_HID.
     */
    @SerializedName("DLI_range_min_HID")
    private Integer dLI_range_min_HID;
    private String light_cloud_num;
    private String line_mode;
    /**
     * This field is an Integer, not a String: a missing key leaves it null, so unboxing it into an
     * int without a null check throws NullPointerException.
     */
    @SerializedName("DLI_range_max_LED")
    private Integer dLI_range_max_LED;
    private String day_vpd_alm_h;
    private String night_vpd_alm_h;
    private String day_enable_vpd_alm;
    private String night_vpd_alm_l;
    @SerializedName("DLI_range_min_LED")
    private Integer dLI_range_min_LED;
    private String day_temp_alm_h;
    private String night_temp_alm_h;
    private String day_enable_temp_alm;
    private String night_enable_temp_alm;
    private String day_humid_alm_h;
    private String day_humid_alm_l;
    @SerializedName("DLI_range_max_HID")
    private Integer dLI_range_max_HID;
    private String day_light_alm_h;
    private String day_temp_alm_l;
    private String night_temp_alm_l;
    private String day_vpd_alm_l;
    /**
     * mac has the same name and type as the mac field in the other beans of this package.
     */
    private String mac;
    private String night_moist_alm_l;
    private String day_enable_humid_alm;
    /**
     * Only co2, humid and temp have deadbands; the vpd, moist and light thresholds have none, and
     * no deadband is split by day or night.
     */
    private String co2_deadband;
    private String night_enable_humid_alm;
    private String day_enable_light_alm;
    private String night_enable_vpd_alm;
    private String day_moist_alm_h;
    private String day_moist_alm_l;
    private String humid_deadband;
    private String temp_deadband;
    private String enable_day_alm;
    private String night_humid_alm_h;
    private String day_light_alm_l;
    private String night_humid_alm_l;
    private String night_enable_moist_alm;
    private String enable_smoke_alm;
    private String day_enable_moist_alm;


    public String getDli_line() {
        return dli_line;
    }

    public void setDli_line(String dli_line) {
        this.dli_line = dli_line;
    }

    /**
     * Returns the boxed value, or null when the key was absent; unlike the String fields, it holds
     * a number that is already parsed.
     */
    public Integer getDLI_range_min_HID() {
        return dLI_range_min_HID;
    }

    /**
     * Accepts null, which clears the bound; nothing here keeps it at or below the matching max.
     */
    public void setDLI_range_min_HID(Integer dLI_range_min_HID) {
        this.dLI_range_min_HID = dLI_range_min_HID;
    }

    public String getNight_co2_alm_l() {
        return night_co2_alm_l;
    }

    public void setNight_co2_alm_l(String night_co2_alm_l) {
        this.night_co2_alm_l = night_co2_alm_l;
    }

    public String getNight_humid_alm_h() {
        return night_humid_alm_h;
    }

    public void setNight_humid_alm_h(String night_humid_alm_h) {
        this.night_humid_alm_h = night_humid_alm_h;
    }

    public String getDay_enable_moist_alm() {
        return day_enable_moist_alm;
    }

    public void setDay_enable_moist_alm(String day_enable_moist_alm) {
        this.day_enable_moist_alm = day_enable_moist_alm;
    }

    public String getEnable_wd_alm() {
        return enable_wd_alm;
    }

    public void setEnable_wd_alm(String enable_wd_alm) {
        this.enable_wd_alm = enable_wd_alm;
    }

    public String getNight_co2_alm_h() {
        return night_co2_alm_h;
    }

    public void setNight_co2_alm_h(String night_co2_alm_h) {
        this.night_co2_alm_h = night_co2_alm_h;
    }

    public String getNight_enable_moist_alm() {
        return night_enable_moist_alm;
    }

    public void setNight_enable_moist_alm(String night_enable_moist_alm) {
        this.night_enable_moist_alm = night_enable_moist_alm;
    }

    public String getDay_enable_co2_alm() {
        return day_enable_co2_alm;
    }

    public void setDay_enable_co2_alm(String day_enable_co2_alm) {
        this.day_enable_co2_alm = day_enable_co2_alm;
    }

    public String getNight_enable_vpd_alm() {
        return night_enable_vpd_alm;
    }

    public void setNight_enable_vpd_alm(String night_enable_vpd_alm) {
        this.night_enable_vpd_alm = night_enable_vpd_alm;
    }

    /**
     * The LED bounds mirror the HID bounds in separate fields, so reading one set's range never
     * falls back to the other's.
     */
    public Integer getDLI_range_min_LED() {
        return dLI_range_min_LED;
    }

    public void setDLI_range_min_LED(Integer dLI_range_min_LED) {
        this.dLI_range_min_LED = dLI_range_min_LED;
    }

    public String getNight_moist_alm_l() {
        return night_moist_alm_l;
    }

    public void setNight_moist_alm_l(String night_moist_alm_l) {
        this.night_moist_alm_l = night_moist_alm_l;
    }

    public String getNight_vpd_alm_l() {
        return night_vpd_alm_l;
    }

    public void setNight_vpd_alm_l(String night_vpd_alm_l) {
        this.night_vpd_alm_l = night_vpd_alm_l;
    }

    /**
     * Returned as a String; numeric use needs parsing by the caller, which must also handle null.
     */
    public String getLight_cloud_num() {
        return light_cloud_num;
    }

    public void setLight_cloud_num(String light_cloud_num) {
        this.light_cloud_num = light_cloud_num;
    }

    public Integer getDLI_range_max_LED() {
        return dLI_range_max_LED;
    }

    public void setDLI_range_max_LED(Integer dLI_range_max_LED) {
        this.dLI_range_max_LED = dLI_range_max_LED;
    }

    public String getLine_mode() {
        return line_mode;
    }

    public void setLine_mode(String line_mode) {
        this.line_mode = line_mode;
    }

    /**
     * Enable fields are Strings, not booleans, so callers decide which text counts as enabled;
     * null means the field was never set.
     */
    public String getDay_enable_vpd_alm() {
        return day_enable_vpd_alm;
    }

    public void setDay_enable_vpd_alm(String day_enable_vpd_alm) {
        this.day_enable_vpd_alm = day_enable_vpd_alm;
    }

    public String getNight_vpd_alm_h() {
        return night_vpd_alm_h;
    }

    public void setNight_vpd_alm_h(String night_vpd_alm_h) {
        this.night_vpd_alm_h = night_vpd_alm_h;
    }

    public String getNight_temp_alm_h() {
        return night_temp_alm_h;
    }

    public void setNight_temp_alm_h(String night_temp_alm_h) {
        this.night_temp_alm_h = night_temp_alm_h;
    }

    public String getDay_enable_temp_alm() {
        return day_enable_temp_alm;
    }

    public void setDay_enable_temp_alm(String day_enable_temp_alm) {
        this.day_enable_temp_alm = day_enable_temp_alm;
    }

    public String getDay_humid_alm_h() {
        return day_humid_alm_h;
    }

    public void setDay_humid_alm_h(String day_humid_alm_h) {
        this.day_humid_alm_h = day_humid_alm_h;
    }

    public Integer getDLI_range_max_HID() {
        return dLI_range_max_HID;
    }

    public void setDLI_range_max_HID(Integer dLI_range_max_HID) {
        this.dLI_range_max_HID = dLI_range_max_HID;
    }

    public String getNight_temp_alm_l() {
        return night_temp_alm_l;
    }

    public void setNight_temp_alm_l(String night_temp_alm_l) {
        this.night_temp_alm_l = night_temp_alm_l;
    }

    public String getDay_humid_alm_l() {
        return day_humid_alm_l;
    }

    public void setDay_humid_alm_l(String day_humid_alm_l) {
        this.day_humid_alm_l = day_humid_alm_l;
    }

    public String getDay_light_alm_h() {
        return day_light_alm_h;
    }

    public void setDay_light_alm_h(String day_light_alm_h) {
        this.day_light_alm_h = day_light_alm_h;
    }

    public String getEnable_day_alm() {
        return enable_day_alm;
    }

    public void setEnable_day_alm(String enable_day_alm) {
        this.enable_day_alm = enable_day_alm;
    }

    public String getDay_moist_alm_l() {
        return day_moist_alm_l;
    }

    public void setDay_moist_alm_l(String day_moist_alm_l) {
        this.day_moist_alm_l = day_moist_alm_l;
    }

    public String getDay_co2_alm_h() {
        return day_co2_alm_h;
    }

    public void setDay_co2_alm_h(String day_co2_alm_h) {
        this.day_co2_alm_h = day_co2_alm_h;
    }

    public String getDay_light_alm_l() {
        return day_light_alm_l;
    }

    public void setDay_light_alm_l(String day_light_alm_l) {
        this.day_light_alm_l = day_light_alm_l;
    }

    /**
     * Nothing here combines this value with the humid thresholds; it is returned as stored.
     */
    public String getHumid_deadband() {
        return humid_deadband;
    }

    public void setHumid_deadband(String humid_deadband) {
        this.humid_deadband = humid_deadband;
    }

    public String getNight_enable_humid_alm() {
        return night_enable_humid_alm;
    }

    public void setNight_enable_humid_alm(String night_enable_humid_alm) {
        this.night_enable_humid_alm = night_enable_humid_alm;
    }

    public String getDay_moist_alm_h() {
        return day_moist_alm_h;
    }

    public void setDay_moist_alm_h(String day_moist_alm_h) {
        this.day_moist_alm_h = day_moist_alm_h;
    }

    public String getDay_temp_alm_h() {
        return day_temp_alm_h;
    }

    public void setDay_temp_alm_h(String day_temp_alm_h) {
        this.day_temp_alm_h = day_temp_alm_h;
    }

    public String getNight_enable_co2_alm() {
        return night_enable_co2_alm;
    }

    public void setNight_enable_co2_alm(String night_enable_co2_alm) {
        this.night_enable_co2_alm = night_enable_co2_alm;
    }

    public String getDay_temp_alm_l() {
        return day_temp_alm_l;
    }

    public void setDay_temp_alm_l(String day_temp_alm_l) {
        this.day_temp_alm_l = day_temp_alm_l;
    }

    public String getDay_vpd_alm_h() {
        return day_vpd_alm_h;
    }

    public void setDay_vpd_alm_h(String day_vpd_alm_h) {
        this.day_vpd_alm_h = day_vpd_alm_h;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDay_enable_humid_alm() {
        return day_enable_humid_alm;
    }

    public void setDay_enable_humid_alm(String day_enable_humid_alm) {
        this.day_enable_humid_alm = day_enable_humid_alm;
    }

    public String getCo2_deadband() {
        return co2_deadband;
    }

    public void setCo2_deadband(String co2_deadband) {
        this.co2_deadband = co2_deadband;
    }

    public String getDay_vpd_alm_l() {
        return day_vpd_alm_l;
    }

    public void setDay_vpd_alm_l(String day_vpd_alm_l) {
        this.day_vpd_alm_l = day_vpd_alm_l;
    }

    public String getDay_enable_light_alm() {
        return day_enable_light_alm;
    }

    public void setDay_enable_light_alm(String day_enable_light_alm) {
        this.day_enable_light_alm = day_enable_light_alm;
    }

    public String getNight_enable_temp_alm() {
        return night_enable_temp_alm;
    }

    public void setNight_enable_temp_alm(String night_enable_temp_alm) {
        this.night_enable_temp_alm = night_enable_temp_alm;
    }

    public String getEnable_smoke_alm() {
        return enable_smoke_alm;
    }

    public void setEnable_smoke_alm(String enable_smoke_alm) {
        this.enable_smoke_alm = enable_smoke_alm;
    }

    public String getTemp_deadband() {
        return temp_deadband;
    }

    public void setTemp_deadband(String temp_deadband) {
        this.temp_deadband = temp_deadband;
    }

    public String getDay_co2_alm_l() {
        return day_co2_alm_l;
    }

    /**
     * Stored as given; nothing keeps it below day_co2_alm_h, so any ordering between a pair's _l
     * and _h values is up to the caller.
     */
    public void setDay_co2_alm_l(String day_co2_alm_l) {
        this.day_co2_alm_l = day_co2_alm_l;
    }

    public String getNight_humid_alm_l() {
        return night_humid_alm_l;
    }

    /**
     * This is the last accessor; like every setter here, it overwrites the field directly, so any
     * code holding this instance sees the new value on its next get.
     */
    public void setNight_humid_alm_l(String night_humid_alm_l) {
        this.night_humid_alm_l = night_humid_alm_l;
    }
}
