/*
 * Stores a wider flat record of String fields, each exposed through a getter/setter pair that only
 * reads or writes that field. Declarations and accessors are interleaved; this is legal in Java
 * because a field can be referenced above the line that declares it. Nothing is derived or
 * validated: every field starts null and returns exactly what was last assigned, so parsing, range
 * checks and combining values belong to callers. The class is Serializable with no declared
 * serialVersionUID, so changing the field set alters the computed value and breaks reading
 * instances written under the old shape.
 */
package com.cylevan.trolmasterapp.jsonbean.nfs2;

import java.io.Serializable;

/**
 * Many names overlap with AquaProAlarmSettingJsonBean: mac, wd_alm, ct_wd_n, flow_link_alm, the
 * re_ and me_ fields, the tick fields and iTick_12h. Each class keeps its own copy, so updating
 * one object leaves the other unchanged.
 */
public class AquaProJsonBean implements Serializable {
    /**
     * Five ct_room_ names come in pairs with and without an _n suffix: flow, medium, reservoir,
     * pump and valve. Each member of a pair is stored independently, and nothing here checks one
     * against the other.
     */
    private String ct_room_flow_n;
    private String tp_t;
    private String ct_room_medium;
    private String ct_medium_n;
    private String ct_room_reservoir;
    private String flow_link_alm;
    private String re_ph_alm;

    /**
     * Reads me_moist_alm, which is declared further down beside stage and ct_flow_n. Reordering
     * declarations in this class does not change behaviour.
     */
    public String getMe_moist_alm() {
        return me_moist_alm;
    }

    public void setMe_moist_alm(String me_moist_alm) {
        this.me_moist_alm = me_moist_alm;
    }

    private String ct_room_pump;

    public String getRe_ph_alm() {
        return re_ph_alm;
    }

    public void setRe_ph_alm(String re_ph_alm) {
        this.re_ph_alm = re_ph_alm;
    }

    public String getFlow_link_alm() {
        return flow_link_alm;
    }

    public void setFlow_link_alm(String flow_link_alm) {
        this.flow_link_alm = flow_link_alm;
    }

    /**
     * The remaining ct_ fields such as ct_medium_ec, ct_reservoir_ph and ct_medium_moist are raw
     * text. A reading like "5.8" must go through Float.parseFloat, with null and bad input
     * handled, before it can be compared or shown in another form.
     */
    private String ct_medium_ec;
    private String ct_wd_idx;
    private String ct_reservoir_n;
    private String ct_room_reservoir_n;
    private String ct_reservoir_tp;
    private String ct_room_medium_n;
    private String calendar_on;
    /**
     * Besides the re_ and me_ fields, the class has a set of _alm-suffixed fields without those
     * prefixes: moist_alm, ph_alm, reservoir_ec_alm, medium_tp_alm, reservoir_tp_alm,
     * medium_ec_alm and flow_alm. They are separate fields, so writing one set leaves the other
     * untouched.
     */
    private String moist_alm;
    private String ph_alm;
    /**
     * mac is kept verbatim, with no format or case normalisation.
     */
    private String mac;
    private String ct_flow_type;
    private String ct_reservoir_ec;
    private String reservoir_ec_alm;
    private String re_temp_alm;
    private String re_ec_alm;
    private String medium_tp_alm;
    private String wd_alm;


    public String getWcs2a_node() {
        return wcs2a_node;
    }

    public void setWcs2a_node(String wcs2a_node) {
        this.wcs2a_node = wcs2a_node;
    }

    private String wcs2a_node;
    private String ct_reservoir_ph;
    private String ct_medium_moist;

    public String getMe_ec_alm() {
        return me_ec_alm;
    }

    public void setMe_ec_alm(String me_ec_alm) {
        this.me_ec_alm = me_ec_alm;
    }

    private String me_ec_alm;
    /**
     * stage is a free String, so nothing limits it to a known set of values. Callers comparing it
     * must match the exact text, including case.
     */
    private String stage;
    private String ct_flow_n;
    private String me_moist_alm;


    public String getCt_medium_ec() {
        return ct_medium_ec;
    }

    public void setCt_medium_ec(String ct_medium_ec) {
        this.ct_medium_ec = ct_medium_ec;
    }


    public String getCt_room_pump() {
        return ct_room_pump;
    }

    public void setCt_room_pump(String ct_room_pump) {
        this.ct_room_pump = ct_room_pump;
    }

    public String getCt_wd_idx() {
        return ct_wd_idx;
    }

    public void setCt_wd_idx(String ct_wd_idx) {
        this.ct_wd_idx = ct_wd_idx;
    }

    public String getCt_reservoir_n() {
        return ct_reservoir_n;
    }

    public void setCt_reservoir_n(String ct_reservoir_n) {
        this.ct_reservoir_n = ct_reservoir_n;
    }

    public String getCt_room_reservoir_n() {
        return ct_room_reservoir_n;
    }

    public void setCt_room_reservoir_n(String ct_room_reservoir_n) {
        this.ct_room_reservoir_n = ct_room_reservoir_n;
    }

    public String getCt_reservoir_tp() {
        return ct_reservoir_tp;
    }

    public void setCt_reservoir_tp(String ct_reservoir_tp) {
        this.ct_reservoir_tp = ct_reservoir_tp;
    }

    /**
     * calendar_on is held as a String like every other field. A caller treating it as on or off
     * must decide how to read null, empty or unexpected text.
     */
    public String getCalendar_on() {
        return calendar_on;
    }

    public void setCalendar_on(String calendar_on) {
        this.calendar_on = calendar_on;
    }

    public String getCt_room_medium() {
        return ct_room_medium;
    }

    public void setCt_room_medium(String ct_room_medium) {
        this.ct_room_medium = ct_room_medium;
    }

    public String getMedium_tp_alm() {
        return medium_tp_alm;
    }

    public void setMedium_tp_alm(String medium_tp_alm) {
        this.medium_tp_alm = medium_tp_alm;
    }

    public String getCt_reservoir_ph() {
        return ct_reservoir_ph;
    }

    public void setCt_reservoir_ph(String ct_reservoir_ph) {
        this.ct_reservoir_ph = ct_reservoir_ph;
    }

    public String getCt_medium_moist() {
        return ct_medium_moist;
    }

    public void setCt_medium_moist(String ct_medium_moist) {
        this.ct_medium_moist = ct_medium_moist;
    }

    public String getCt_room_valve_n() {
        return ct_room_valve_n;
    }

    public void setCt_room_valve_n(String ct_room_valve_n) {
        this.ct_room_valve_n = ct_room_valve_n;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
    }

    public String getCt_flow_n() {
        return ct_flow_n;
    }

    public void setCt_flow_n(String ct_flow_n) {
        this.ct_flow_n = ct_flow_n;
    }

    private String ct_room_valve_n;

    public String getCt_wd_n() {
        return ct_wd_n;
    }

    public void setCt_wd_n(String ct_wd_n) {
        this.ct_wd_n = ct_wd_n;
    }

    private String ct_wd_n;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getRe_ec_alm() {
        return re_ec_alm;
    }

    public void setRe_ec_alm(String re_ec_alm) {
        this.re_ec_alm = re_ec_alm;
    }

    public String getCt_room_reservoir() {
        return ct_room_reservoir;
    }

    public void setCt_room_reservoir(String ct_room_reservoir) {
        this.ct_room_reservoir = ct_room_reservoir;
    }

    public String getCt_medium_type() {
        return ct_medium_type;
    }

    public void setCt_medium_type(String ct_medium_type) {
        this.ct_medium_type = ct_medium_type;
    }

    public String getCt_medium_n() {
        return ct_medium_n;
    }

    public void setCt_medium_n(String ct_medium_n) {
        this.ct_medium_n = ct_medium_n;
    }

    public String getTp_t() {
        return tp_t;
    }

    public void setTp_t(String tp_t) {
        this.tp_t = tp_t;
    }

    public String getCt_room_flow() {
        return ct_room_flow;
    }

    public void setCt_room_flow(String ct_room_flow) {
        this.ct_room_flow = ct_room_flow;
    }

    public String getCt_room_flow_n() {
        return ct_room_flow_n;
    }

    public void setCt_room_flow_n(String ct_room_flow_n) {
        this.ct_room_flow_n = ct_room_flow_n;
    }

    public String getCt_reservoir_type() {
        return ct_reservoir_type;
    }

    public void setCt_reservoir_type(String ct_reservoir_type) {
        this.ct_reservoir_type = ct_reservoir_type;
    }

    public String getRe_temp_alm() {
        return re_temp_alm;
    }

    public void setRe_temp_alm(String re_temp_alm) {
        this.re_temp_alm = re_temp_alm;
    }

    public String getFlow_time() {
        return flow_time;
    }

    public void setFlow_time(String flow_time) {
        this.flow_time = flow_time;
    }

    public String getReservoir_tp_alm() {
        return reservoir_tp_alm;
    }

    public void setReservoir_tp_alm(String reservoir_tp_alm) {
        this.reservoir_tp_alm = reservoir_tp_alm;
    }

    /**
     * ct_flow_total is text, so totalling requires parsing first. For example, adding "12.5" and
     * "3" means parsing both to 12.5 and 3.0 and summing to 15.5. A null or non-numeric value
     * throws if passed straight to a parse method.
     */
    public String getCt_flow_total() {
        return ct_flow_total;
    }

    public void setCt_flow_total(String ct_flow_total) {
        this.ct_flow_total = ct_flow_total;
    }

    /**
     * This pair and getiTick_12h/setiTick_12h near the end of the class both use the single
     * iTick_12h field, so the last write through either wins. Introspection reports them as two
     * properties, "ITick_12h" and "iTick_12h".
     */
    public String getITick_12h() {
        return iTick_12h;
    }

    public void setITick_12h(String iTick_12h) {
        this.iTick_12h = iTick_12h;
    }

    public String getFlow_alm() {
        return flow_alm;
    }

    public void setFlow_alm(String flow_alm) {
        this.flow_alm = flow_alm;
    }

    public String getWd_alm() {
        return wd_alm;
    }

    public void setWd_alm(String wd_alm) {
        this.wd_alm = wd_alm;
    }

    public String getCt_room_valve() {
        return ct_room_valve;
    }

    public void setCt_room_valve(String ct_room_valve) {
        this.ct_room_valve = ct_room_valve;
    }

    public String getMoist_alm() {
        return moist_alm;
    }

    public void setMoist_alm(String moist_alm) {
        this.moist_alm = moist_alm;
    }

    public String getCt_room_medium_n() {
        return ct_room_medium_n;
    }

    public void setCt_room_medium_n(String ct_room_medium_n) {
        this.ct_room_medium_n = ct_room_medium_n;
    }

    public String getCt_medium_tp() {
        return ct_medium_tp;
    }

    public void setCt_medium_tp(String ct_medium_tp) {
        this.ct_medium_tp = ct_medium_tp;
    }

    public String getMedium_ec_alm() {
        return medium_ec_alm;
    }

    public void setMedium_ec_alm(String medium_ec_alm) {
        this.medium_ec_alm = medium_ec_alm;
    }

    public String getCt_flow_type() {
        return ct_flow_type;
    }

    public void setCt_flow_type(String ct_flow_type) {
        this.ct_flow_type = ct_flow_type;
    }

    public String getCt_reservoir_ec() {
        return ct_reservoir_ec;
    }

    public void setCt_reservoir_ec(String ct_reservoir_ec) {
        this.ct_reservoir_ec = ct_reservoir_ec;
    }

    public String getReservoir_ec_alm() {
        return reservoir_ec_alm;
    }

    public void setReservoir_ec_alm(String reservoir_ec_alm) {
        this.reservoir_ec_alm = reservoir_ec_alm;
    }

    public String getCt_room_pump_n() {
        return ct_room_pump_n;
    }

    public void setCt_room_pump_n(String ct_room_pump_n) {
        this.ct_room_pump_n = ct_room_pump_n;
    }


    public String getCt_flow_speed() {
        return ct_flow_speed;
    }

    public void setCt_flow_speed(String ct_flow_speed) {
        this.ct_flow_speed = ct_flow_speed;
    }

    public String getPh_alm() {
        return ph_alm;
    }

    public void setPh_alm(String ph_alm) {
        this.ph_alm = ph_alm;
    }

    /**
     * ct_tm shares its name with the ct_tm fields of the history DTOs but is stored separately, so
     * copying between them is up to the caller.
     */
    public String getCt_tm() {
        return ct_tm;
    }

    public void setCt_tm(String ct_tm) {
        this.ct_tm = ct_tm;
    }

    private String medium_ec_alm;
    private String ct_flow_speed;
    private String ct_room_pump_n;
    private String reservoir_tp_alm;
    private String ct_flow_total;
    private String flow_alm;
    private String ct_room_valve;

    private String ct_medium_type;
    private String flow_time;
    private String ct_tm;
    private String ct_room_flow;
    private String ct_medium_tp;

    private String ct_reservoir_type;


    /**
     * me_temp_alm completes the three me_ fields whose accessors appear earlier, and t_reply is
     * another pass-through string that is null until set.
     */
    private String me_temp_alm;
    private String t_reply;

    public String getMe_temp_alm() {
        return me_temp_alm;
    }

    public void setMe_temp_alm(String me_temp_alm) {
        this.me_temp_alm = me_temp_alm;
    }

    public String getT_reply() {
        return t_reply;
    }

    public void setT_reply(String t_reply) {
        this.t_reply = t_reply;
    }

    /**
     * The one field behind both accessor pairs getITick_12h/setITick_12h and
     * getiTick_12h/setiTick_12h. Renaming or retyping it means updating all four methods.
     */
    private String iTick_12h;
    private String tick_L_min;

    public String getTick_L_min() {
        return tick_L_min;
    }

    public void setTick_L_min(String tick_L_min) {
        this.tick_L_min = tick_L_min;
    }

    public String getTick_ec_ppm() {
        return tick_ec_ppm;
    }

    public void setTick_ec_ppm(String tick_ec_ppm) {
        this.tick_ec_ppm = tick_ec_ppm;
    }

    public String getTick_fah() {
        return tick_fah;
    }

    public void setTick_fah(String tick_fah) {
        this.tick_fah = tick_fah;
    }

    public String getiTick_12h() {
        return iTick_12h;
    }

    public void setiTick_12h(String iTick_12h) {
        this.iTick_12h = iTick_12h;
    }

    /**
     * Declared after their accessors, which is legal because Java resolves class fields regardless
     * of position.
     */
    private String tick_ec_ppm;
    private String tick_fah;
}
