/*
 * Holds one device's settings as text and defines an ordering of such beans by their devicePos
 * value. Every property is a String kept exactly as set. For Gson, each field's JSON key is its
 * own name, except two whose keys are fixed by @SerializedName. compareTo is the only method with
 * logic: it parses devicePos and ranks the special value "255" ahead of numeric positions. Every
 * bean in a collection sorted by it therefore needs a parseable position.
 */
package com.cylevan.trolmasterapp.jsonbean.hcs2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Collections.sort and List.sort use compareTo, so one bean whose position cannot be parsed aborts
 * the whole sort with an exception. Equal positions compare 0 while equals is inherited from
 * Object, so a TreeSet or TreeMap ordered this way keeps only one bean per position.
 */
public class HydroProDeviceSettingJsonBean implements Serializable, Comparable<HydroProDeviceSettingJsonBean> {

    /**
     * No setter parses or checks its value, so numbers and flags arrive as text and are left to
     * callers to interpret. A property never set stays null.
     */
    private String by_CO2;
    private String by_humid;
    private String by_temp;
    private String by_timer;
    private String co2_individual;
    private String ct_sk_idx;
    private String ct_wd_idx;
    private String day_night;
    private String day_setpoint;
    private String deadband_co2;
    private String deadband_humid;
    private String deadband_temp;
    /**
     * Of deviceId, deviceName, deviceNum and devicePos, only devicePos feeds compareTo. Two beans
     * for different devices at the same position therefore compare equal.
     */
    private String deviceId;
    private String deviceName;
    private String deviceNum;
    /**
     * compareTo reads this as a decimal int through Integer.parseInt, so "3" works while " 3" or
     * "3.0" throws. "255" is matched as exact text, so "0255" is parsed as the number 255 and
     * sorted numerically instead of first.
     */
    private String devicePos;
    private String deviceTickOn;
    private String deviceTickTS_2;
    private String deviceType;
    private String fuzzy_logic;
    private String high_temp_protection;
    /**
     * Gson maps the capitalised JSON key "HotStartDelayCnt" to this field. Without the annotation
     * it would look for "hotStartDelayCnt", since by default Gson uses the field name as the key.
     * This value is separate from hot_start_delay below.
     */
    @SerializedName("HotStartDelayCnt")
    private String hotStartDelayCnt;
    private String hot_start_delay;
    private String humid_individual;
    private String interlock;
    private String manual;
    private String manual_data;
    private String night_setpoint;
    private String off_time;
    private String offset_co2;
    private String offset_humid;
    private String offset_temp;
    private String on_by_time;
    private String on_time;
    private String recycle_set;
    private String schedule_set;
    private String sensor;
    private String setpoint_individual;
    private String timer_mode;
    /**
     * As with HotStartDelayCnt, the JSON key keeps its capital T while the getter and setter use
     * the lower-case field name. Renaming the field leaves the key unchanged as long as the
     * annotation stays.
     */
    @SerializedName("TickOnExpect")
    private String tickOnExpect;
    private String fan_setpoint;
    private String dse_link;
    private String smoke;

    public String getSmoke() {
        return smoke;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }

    public String getFan_setpoint() {
        return fan_setpoint;
    }

    public void setFan_setpoint(String fan_setpoint) {
        this.fan_setpoint = fan_setpoint;
    }

    public String getDse_link() {
        return dse_link;
    }

    public void setDse_link(String dse_link) {
        this.dse_link = dse_link;
    }

    public String getCt_sk_idx() {
        return ct_sk_idx;
    }

    public void setCt_sk_idx(String ct_sk_idx) {
        this.ct_sk_idx = ct_sk_idx;
    }

    public String getCt_wd_idx() {
        return ct_wd_idx;
    }

    public void setCt_wd_idx(String ct_wd_idx) {
        this.ct_wd_idx = ct_wd_idx;
    }

    public String getDay_setpoint() {
        return day_setpoint;
    }

    public void setDay_setpoint(String day_setpoint) {
        this.day_setpoint = day_setpoint;
    }

    public String getNight_setpoint() {
        return night_setpoint;
    }

    public void setNight_setpoint(String night_setpoint) {
        this.night_setpoint = night_setpoint;
    }

    /**
     * Returns the value read from the "HotStartDelayCnt" key; getHot_start_delay returns the
     * separate "hot_start_delay" value.
     */
    public String getHotStartDelayCnt() {
        return hotStartDelayCnt;
    }

    public void setHotStartDelayCnt(String hotStartDelayCnt) {
        this.hotStartDelayCnt = hotStartDelayCnt;
    }

    public String getTickOnExpect() {
        return tickOnExpect;
    }

    public void setTickOnExpect(String tickOnExpect) {
        this.tickOnExpect = tickOnExpect;
    }

    public String getBy_CO2() {
        return by_CO2;
    }

    public void setBy_CO2(String by_CO2) {
        this.by_CO2 = by_CO2;
    }

    public String getBy_humid() {
        return by_humid;
    }

    public void setBy_humid(String by_humid) {
        this.by_humid = by_humid;
    }

    public String getBy_temp() {
        return by_temp;
    }

    public void setBy_temp(String by_temp) {
        this.by_temp = by_temp;
    }

    public String getBy_timer() {
        return by_timer;
    }

    public void setBy_timer(String by_timer) {
        this.by_timer = by_timer;
    }

    public String getCo2_individual() {
        return co2_individual;
    }

    public void setCo2_individual(String co2_individual) {
        this.co2_individual = co2_individual;
    }

    public String getDay_night() {
        return day_night;
    }

    public void setDay_night(String day_night) {
        this.day_night = day_night;
    }

    public String getDeadband_co2() {
        return deadband_co2;
    }

    public void setDeadband_co2(String deadband_co2) {
        this.deadband_co2 = deadband_co2;
    }

    public String getDeadband_humid() {
        return deadband_humid;
    }

    public void setDeadband_humid(String deadband_humid) {
        this.deadband_humid = deadband_humid;
    }

    public String getDeadband_temp() {
        return deadband_temp;
    }

    public void setDeadband_temp(String deadband_temp) {
        this.deadband_temp = deadband_temp;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceNum() {
        return deviceNum;
    }

    public void setDeviceNum(String deviceNum) {
        this.deviceNum = deviceNum;
    }

    public String getDevicePos() {
        return devicePos;
    }

    /**
     * Changing a position after the bean has been placed in a sorted list or TreeSet does not move
     * it. Sort again, or remove and re-add the bean, for the new position to take effect.
     */
    public void setDevicePos(String devicePos) {
        this.devicePos = devicePos;
    }

    public String getDeviceTickOn() {
        return deviceTickOn;
    }

    public void setDeviceTickOn(String deviceTickOn) {
        this.deviceTickOn = deviceTickOn;
    }

    public String getDeviceTickTS_2() {
        return deviceTickTS_2;
    }

    public void setDeviceTickTS_2(String deviceTickTS_2) {
        this.deviceTickTS_2 = deviceTickTS_2;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getFuzzy_logic() {
        return fuzzy_logic;
    }

    public void setFuzzy_logic(String fuzzy_logic) {
        this.fuzzy_logic = fuzzy_logic;
    }

    public String getHigh_temp_protection() {
        return high_temp_protection;
    }

    public void setHigh_temp_protection(String high_temp_protection) {
        this.high_temp_protection = high_temp_protection;
    }

    public String getHot_start_delay() {
        return hot_start_delay;
    }

    public void setHot_start_delay(String hot_start_delay) {
        this.hot_start_delay = hot_start_delay;
    }

    public String getHumid_individual() {
        return humid_individual;
    }

    public void setHumid_individual(String humid_individual) {
        this.humid_individual = humid_individual;
    }

    public String getInterlock() {
        return interlock;
    }

    public void setInterlock(String interlock) {
        this.interlock = interlock;
    }

    public String getManual() {
        return manual;
    }

    public void setManual(String manual) {
        this.manual = manual;
    }

    public String getManual_data() {
        return manual_data;
    }

    public void setManual_data(String manual_data) {
        this.manual_data = manual_data;
    }

    public String getOff_time() {
        return off_time;
    }

    public void setOff_time(String off_time) {
        this.off_time = off_time;
    }

    public String getOffset_co2() {
        return offset_co2;
    }

    public void setOffset_co2(String offset_co2) {
        this.offset_co2 = offset_co2;
    }

    public String getOffset_humid() {
        return offset_humid;
    }

    public void setOffset_humid(String offset_humid) {
        this.offset_humid = offset_humid;
    }

    public String getOffset_temp() {
        return offset_temp;
    }

    public void setOffset_temp(String offset_temp) {
        this.offset_temp = offset_temp;
    }

    public String getOn_by_time() {
        return on_by_time;
    }

    public void setOn_by_time(String on_by_time) {
        this.on_by_time = on_by_time;
    }

    public String getOn_time() {
        return on_time;
    }

    public void setOn_time(String on_time) {
        this.on_time = on_time;
    }

    public String getRecycle_set() {
        return recycle_set;
    }

    public void setRecycle_set(String recycle_set) {
        this.recycle_set = recycle_set;
    }

    public String getSchedule_set() {
        return schedule_set;
    }

    public void setSchedule_set(String schedule_set) {
        this.schedule_set = schedule_set;
    }

    public String getSensor() {
        return sensor;
    }

    public void setSensor(String sensor) {
        this.sensor = sensor;
    }

    public String getSetpoint_individual() {
        return setpoint_individual;
    }

    public void setSetpoint_individual(String setpoint_individual) {
        this.setpoint_individual = setpoint_individual;
    }

    public String getTimer_mode() {
        return timer_mode;
    }

    public void setTimer_mode(String timer_mode) {
        this.timer_mode = timer_mode;
    }

    //排序
    @Override
    public int compareTo(HydroProDeviceSettingJsonBean o) {
        // Position "255" sorts before every other position, on either side, and two "255"
        // positions compare equal. Otherwise both positions are parsed. A null, empty or
        // non-numeric position on either side throws NumberFormatException, and a null position
        // on o throws NullPointerException at equals.
        if (!o.getDevicePos().equals("255")) {
            // The literal comes first, so a null position on this bean gives false here instead of
            // throwing. That null then reaches Integer.parseInt on the next step.
            if ("255".equals(getDevicePos())) {
                // A fixed -1 is returned rather than a subtraction. With o at "4", subtracting
                // would give 255 - 4 = 251 and sort this bean last, whereas -1 keeps every "255"
                // bean ahead of any parsed position.
                return -1;
            }
            // This gives ascending order by position. For example, "3" against "7" gives 3 - 7 =
            // -4, so position 3 sorts first. The subtraction assumes positions are small enough
            // not to overflow int.
            return Integer.parseInt(getDevicePos()) - Integer.parseInt(o.getDevicePos());
        } else {
            // Here o is at "255", so this is placed after o unless it is at "255" too.
            return "255".equals(getDevicePos()) ? 0 : 1;
        }
    }
}
