/*
 * A serializable holder of device fields, filled by one of four constructors that each set a
 * different subset; anything a constructor leaves out stays null until its setter is called. mac,
 * state, name, model, number, model_color, para and switch_name are set by every constructor.
 * Because most arguments are Strings, the overloads are told apart only by argument count: 11, 12,
 * 15 and 16.
 */
package com.cylevan.trolmasterapp.utils.other;

import java.io.Serializable;

public class HydroDeviceData implements Serializable {
    private String mac;
    private String unit;
    private String state;
    private String name;
    private String model;
    private String number;
    private int model_color;
    private int para;
    private String m;
    private String s_d;
    private String s_n;
    private String h_s_n;
    private String h_s_d;
    private String d;
    private String c_f;
    private String p_m;
    private String p_on;
    private String p_off;
    private String p_s_t;
    private String p_on_t;
    private String p_off_t;
    private String p_times;
    private String m_n;
    private String switch_name;

    /**
     * Twelve arguments: also sets m, s_d, s_n and d; leaves unit, c_f, the p_ fields, h_s_n, h_s_d
     * and m_n null.
     */
    public HydroDeviceData(String mSwitch_name, String mMac, String mState, String mName, String mModel, String mNumber, int mModel_color, int mPara, String mM, String mS_d, String mS_n, String mD) {
        this.mac = mMac;
        this.state = mState;
        this.name = mName;
        this.model = mModel;
        this.number = mNumber;
        this.model_color = mModel_color;
        this.para = mPara;
        this.m = mM;
        this.s_d = mS_d;
        this.s_n = mS_n;
        this.d = mD;
        this.switch_name = mSwitch_name;
    }

    /**
     * Sixteen arguments: the twelve-argument set plus unit after mac, and h_s_d, h_s_n and m_n at
     * the end, with h_s_d passed before h_s_n. Leaves c_f and the p_ fields null.
     */
    public HydroDeviceData(String mSwitch_name, String mMac, String mUnit, String mState, String mName, String mModel, String mNumber, int mModel_color, int mPara, String mM, String mS_d, String mS_n, String mD, String mH_s_d, String mH_s_n, String mM_n) {
        this.mac = mMac;
        this.unit = mUnit;
        this.state = mState;
        this.name = mName;
        this.model = mModel;
        this.number = mNumber;
        this.model_color = mModel_color;
        this.para = mPara;
        this.m = mM;
        this.s_d = mS_d;
        this.s_n = mS_n;
        this.h_s_d = mH_s_d;
        this.h_s_n = mH_s_n;
        this.d = mD;
        this.m_n = mM_n;
        this.switch_name = mSwitch_name;
    }


    /**
     * Eleven arguments: sets m, s_d and c_f; s_n, d, unit, the h_ fields, m_n and the p_ fields
     * stay null. Differs from the twelve-argument form by one trailing String, so the third String
     * after the ints is stored as c_f here and as s_n there.
     */
    public HydroDeviceData(String mSwitch_name, String mMac, String mState, String mName, String mModel, String mNumber, int mModel_color, int mPara, String mM, String mS_d, String mC_f) {
        this.mac = mMac;
        this.state = mState;
        this.name = mName;
        this.model = mModel;
        this.number = mNumber;
        this.model_color = mModel_color;
        this.para = mPara;
        this.m = mM;
        this.s_d = mS_d;
        this.c_f = mC_f;
        this.switch_name = mSwitch_name;
    }

    /**
     * Fifteen arguments: sets the seven p_ fields instead of m, s_d, s_n, d, c_f, unit, the h_
     * fields and m_n, which stay null.
     */
    public HydroDeviceData(String mSwitch_name, String mMac, String mState, String mName, String mModel, String mNumber, int mModel_color, int mPara, String mP_m, String mP_on, String mP_off, String mP_s_t, String mP_on_t, String mP_off_t, String mP_times) {
        this.mac = mMac;
        this.state = mState;
        this.name = mName;
        this.model = mModel;
        this.number = mNumber;
        this.model_color = mModel_color;
        this.para = mPara;
        this.p_m = mP_m;
        this.p_on = mP_on;
        this.p_off = mP_off;
        this.p_s_t = mP_s_t;
        this.p_on_t = mP_on_t;
        this.p_off_t = mP_off_t;
        this.p_times = mP_times;
        this.switch_name = mSwitch_name;
    }

    /**
     * Non-null only after the sixteen-argument constructor or setM_n.
     */
    public String getM_n() {
        return m_n;
    }

    public void setM_n(String m_n) {
        this.m_n = m_n;
    }

    /**
     * h_s_n and h_s_d come only from the sixteen-argument constructor or their setters.
     */
    public String getH_s_n() {
        return h_s_n;
    }

    public void setH_s_n(String h_s_n) {
        this.h_s_n = h_s_n;
    }

    public String getH_s_d() {
        return h_s_d;
    }

    public void setH_s_d(String h_s_d) {
        this.h_s_d = h_s_d;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * unit is set only by the sixteen-argument constructor or setUnit.
     */
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public int getModel_color() {
        return model_color;
    }

    public void setModel_color(int model_color) {
        this.model_color = model_color;
    }

    public int getPara() {
        return para;
    }

    public void setPara(int para) {
        this.para = para;
    }

    /**
     * m and s_d are null for objects built with the fifteen-argument constructor.
     */
    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getS_d() {
        return s_d;
    }

    public void setS_d(String s_d) {
        this.s_d = s_d;
    }

    /**
     * s_n and d are set only by the twelve- and sixteen-argument constructors.
     */
    public String getS_n() {
        return s_n;
    }

    public void setS_n(String s_n) {
        this.s_n = s_n;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    /**
     * c_f is set only by the eleven-argument constructor.
     */
    public String getC_f() {
        return c_f;
    }

    public void setC_f(String c_f) {
        this.c_f = c_f;
    }

    /**
     * The p_ getters return null unless the fifteen-argument constructor or the matching setter
     * was used.
     */
    public String getP_m() {
        return p_m;
    }

    public void setP_m(String p_m) {
        this.p_m = p_m;
    }

    public String getP_on() {
        return p_on;
    }

    public void setP_on(String p_on) {
        this.p_on = p_on;
    }

    public String getP_off() {
        return p_off;
    }

    public void setP_off(String p_off) {
        this.p_off = p_off;
    }

    public String getP_s_t() {
        return p_s_t;
    }

    public void setP_s_t(String p_s_t) {
        this.p_s_t = p_s_t;
    }

    public String getP_on_t() {
        return p_on_t;
    }

    public void setP_on_t(String p_on_t) {
        this.p_on_t = p_on_t;
    }

    public String getP_off_t() {
        return p_off_t;
    }

    public void setP_off_t(String p_off_t) {
        this.p_off_t = p_off_t;
    }

    public String getP_times() {
        return p_times;
    }

    public void setP_times(String p_times) {
        this.p_times = p_times;
    }

    /**
     * switch_name is the first argument of every constructor.
     */
    public String getSwitch_name() {
        return switch_name;
    }

    public void setSwitch_name(String switch_name) {
        this.switch_name = switch_name;
    }
}
