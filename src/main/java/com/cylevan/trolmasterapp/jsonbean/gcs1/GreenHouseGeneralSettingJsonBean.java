/*
 * Holds one flat set of named settings as plain strings, with a getter and a setter for each field
 * and no other logic. Callers fill it through the setters or a name-matching JSON mapper, then
 * read it back through the getters. No field is linked to another, so calls can come in any order.
 * Many fields come in pairs ending in _alm_min and _alm_max, and nothing here checks that the
 * minimum stays at or below the maximum. The class can also be written and read as a
 * Java-serialized object.
 */
package com.cylevan.trolmasterapp.jsonbean.gcs1;

import java.io.Serializable;

/**
 * Implementing Serializable without declaring a serialVersionUID lets the runtime compute one from
 * the class shape. Adding, removing or retyping any field changes that number, and bytes written
 * under the earlier shape then fail to read back.
 */
public class GreenHouseGeneralSettingJsonBean implements Serializable {

    /**
     * Every field is a String, so parsing, range checks and unit handling are left to the caller.
     * A field whose key was absent from the input, or that was never set, stays null, and its
     * getter returns that null unchanged.
     */
    private String c_c_alm_min;
    private String c_c_alm_max;
    private String t_s_d;
    private String wd_c;
    private String fl_t;
    private String c_db;
    private String c_h_alm_min;
    /**
     * The two notice fields sit among the limit pairs and follow the same rule: they are stored
     * and returned verbatim, with no constraint on their values.
     */
    private String offline_alarm_notice;
    private String light_alarm_notice;
    private String c_h_alm_max;
    private String wc_alm_max;
    private String ec_t;
    private String m_e_alm_max;
    private String c_s_n;
    private String tp_t;
    /**
     * mac is held like every other setting. The class does not override equals or hashCode, so two
     * beans with the same mac are still not equal.
     */
    private String mac;
    private String m_t_alm_min;
    private String l_md;
    private String t_s_n;
    private String n_e_alm_min;
    private String m_e_alm_min;
    private String c_t_alm_min;
    private String h_s_d;
    private String wc_alm_min;
    private String p_alm_min;
    private String n_e_alm_max;
    private String h_db;
    private String f_c_db;
    private String t_db;
    private String c_t_alm_max;
    private String h_s_n;
    private String n_t_alm_min;
    private String m_t_alm_max;
    private String f_h_db;
    private String p_alm_max;
    private String c_s_d;
    private String f_t_db;
    private String n_t_alm_max;

    /**
     * The accessors are not in the same order as the field declarations. Each get/set pair touches
     * only its own field, so the pairs can be reordered or regenerated freely as long as the
     * JavaBeans get/set names are kept.
     */
    public String getN_e_alm_max() {
        return n_e_alm_max;
    }

    /**
     * Setters store the value without trimming or validation, so an empty string, whitespace or
     * null is kept exactly and later returned exactly.
     */
    public void setN_e_alm_max(String n_e_alm_max) {
        this.n_e_alm_max = n_e_alm_max;
    }

    public String getWc_alm_min() {
        return wc_alm_min;
    }

    public void setWc_alm_min(String wc_alm_min) {
        this.wc_alm_min = wc_alm_min;
    }

    public String getFl_t() {
        return fl_t;
    }

    public void setFl_t(String fl_t) {
        this.fl_t = fl_t;
    }

    public String getC_c_alm_min() {
        return c_c_alm_min;
    }

    public void setC_c_alm_min(String c_c_alm_min) {
        this.c_c_alm_min = c_c_alm_min;
    }

    public String getC_h_alm_max() {
        return c_h_alm_max;
    }

    public void setC_h_alm_max(String c_h_alm_max) {
        this.c_h_alm_max = c_h_alm_max;
    }

    public String getF_t_db() {
        return f_t_db;
    }

    public void setF_t_db(String f_t_db) {
        this.f_t_db = f_t_db;
    }

    public String getN_t_alm_min() {
        return n_t_alm_min;
    }

    public void setN_t_alm_min(String n_t_alm_min) {
        this.n_t_alm_min = n_t_alm_min;
    }

    public String getC_t_alm_min() {
        return c_t_alm_min;
    }

    public void setC_t_alm_min(String c_t_alm_min) {
        this.c_t_alm_min = c_t_alm_min;
    }

    public String getH_db() {
        return h_db;
    }

    public void setH_db(String h_db) {
        this.h_db = h_db;
    }

    public String getF_c_db() {
        return f_c_db;
    }

    public void setF_c_db(String f_c_db) {
        this.f_c_db = f_c_db;
    }

    public String getL_md() {
        return l_md;
    }

    public void setL_md(String l_md) {
        this.l_md = l_md;
    }

    public String getC_s_d() {
        return c_s_d;
    }

    public void setC_s_d(String c_s_d) {
        this.c_s_d = c_s_d;
    }

    public String getM_t_alm_max() {
        return m_t_alm_max;
    }

    public void setM_t_alm_max(String m_t_alm_max) {
        this.m_t_alm_max = m_t_alm_max;
    }

    public String getN_e_alm_min() {
        return n_e_alm_min;
    }

    public void setN_e_alm_min(String n_e_alm_min) {
        this.n_e_alm_min = n_e_alm_min;
    }

    public String getC_h_alm_min() {
        return c_h_alm_min;
    }

    public void setC_h_alm_min(String c_h_alm_min) {
        this.c_h_alm_min = c_h_alm_min;
    }

    public String getLight_alarm_notice() {
        return light_alarm_notice;
    }

    public void setLight_alarm_notice(String light_alarm_notice) {
        this.light_alarm_notice = light_alarm_notice;
    }

    public String getC_t_alm_max() {
        return c_t_alm_max;
    }

    public void setC_t_alm_max(String c_t_alm_max) {
        this.c_t_alm_max = c_t_alm_max;
    }

    public String getWc_alm_max() {
        return wc_alm_max;
    }

    public void setWc_alm_max(String wc_alm_max) {
        this.wc_alm_max = wc_alm_max;
    }

    public String getC_db() {
        return c_db;
    }

    public void setC_db(String c_db) {
        this.c_db = c_db;
    }

    public String getT_s_d() {
        return t_s_d;
    }

    public void setT_s_d(String t_s_d) {
        this.t_s_d = t_s_d;
    }

    public String getEc_t() {
        return ec_t;
    }

    public void setEc_t(String ec_t) {
        this.ec_t = ec_t;
    }

    public String getP_alm_max() {
        return p_alm_max;
    }

    public void setP_alm_max(String p_alm_max) {
        this.p_alm_max = p_alm_max;
    }

    public String getM_e_alm_max() {
        return m_e_alm_max;
    }

    public void setM_e_alm_max(String m_e_alm_max) {
        this.m_e_alm_max = m_e_alm_max;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getM_t_alm_min() {
        return m_t_alm_min;
    }

    public void setM_t_alm_min(String m_t_alm_min) {
        this.m_t_alm_min = m_t_alm_min;
    }

    public String getT_db() {
        return t_db;
    }

    public void setT_db(String t_db) {
        this.t_db = t_db;
    }

    public String getF_h_db() {
        return f_h_db;
    }

    public void setF_h_db(String f_h_db) {
        this.f_h_db = f_h_db;
    }

    /**
     * c_c_alm_max pairs with c_c_alm_min. As with every such pair, setting one side never adjusts
     * or checks the other.
     */
    public String getC_c_alm_max() {
        return c_c_alm_max;
    }

    public void setC_c_alm_max(String c_c_alm_max) {
        this.c_c_alm_max = c_c_alm_max;
    }

    public String getC_s_n() {
        return c_s_n;
    }

    public void setC_s_n(String c_s_n) {
        this.c_s_n = c_s_n;
    }

    public String getH_s_n() {
        return h_s_n;
    }

    public void setH_s_n(String h_s_n) {
        this.h_s_n = h_s_n;
    }

    public String getT_s_n() {
        return t_s_n;
    }

    public void setT_s_n(String t_s_n) {
        this.t_s_n = t_s_n;
    }

    public String getN_t_alm_max() {
        return n_t_alm_max;
    }

    public void setN_t_alm_max(String n_t_alm_max) {
        this.n_t_alm_max = n_t_alm_max;
    }

    public String getTp_t() {
        return tp_t;
    }

    public void setTp_t(String tp_t) {
        this.tp_t = tp_t;
    }

    public String getWd_c() {
        return wd_c;
    }

    public void setWd_c(String wd_c) {
        this.wd_c = wd_c;
    }

    public String getH_s_d() {
        return h_s_d;
    }

    public void setH_s_d(String h_s_d) {
        this.h_s_d = h_s_d;
    }

    public String getP_alm_min() {
        return p_alm_min;
    }

    public void setP_alm_min(String p_alm_min) {
        this.p_alm_min = p_alm_min;
    }

    public String getM_e_alm_min() {
        return m_e_alm_min;
    }

    public void setM_e_alm_min(String m_e_alm_min) {
        this.m_e_alm_min = m_e_alm_min;
    }

    public String getOffline_alarm_notice() {
        return offline_alarm_notice;
    }

    /**
     * A new field needs a getter and a setter like these to be visible to bean-style readers.
     * Renaming a field also changes the JSON key it is matched against, because no annotation
     * overrides the name.
     */
    public void setOffline_alarm_notice(String offline_alarm_notice) {
        this.offline_alarm_notice = offline_alarm_notice;
    }
}
