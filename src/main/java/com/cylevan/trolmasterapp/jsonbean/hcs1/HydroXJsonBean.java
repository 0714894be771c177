/*
 * Holds one flat record of 177 text values, each in its own private String field with a plain
 * getter and setter, and implements Serializable so a whole record can pass through Java object
 * serialization. No method touches more than one field, and none parses, checks or converts a
 * value, so every value stays exactly the text it was given. No field has an initializer, so each
 * value reads as null until its setter runs. Setters and getters can be called in any order and
 * any number of times; the instance itself is the only state.
 */
package com.cylevan.trolmasterapp.jsonbean.hcs1;

import java.io.Serializable;

/**
 * With no constructor declared, Java supplies a public no-argument one that leaves all 177 fields
 * null, which is what reflection-based mappers and bean tools need in order to build an instance
 * before calling setters. No serialVersionUID is declared, so Java derives one from the class's
 * members: adding, removing or renaming a field or method changes it and makes older serialized
 * streams fail to load. With no equals or hashCode, two instances holding identical values are
 * still unequal under equals.
 */
public class HydroXJsonBean implements Serializable {

    /**
     * Fields t_1 to t_4 each carry the same nine suffixes: m_n, h_s_d, h_s_n, d, m, t, s, s_d and
     * s_n. That makes 4 × 9 = 36 fields. The first twelve, the m_n and h_s_ ones, are declared
     * together here, and the rest are spread through the list below.
     */
    private String t_1_m_n;
    private String t_2_m_n;
    private String t_3_m_n;
    private String t_4_m_n;
    private String t_1_h_s_d;
    private String t_1_h_s_n;
    private String t_2_h_s_d;
    private String t_2_h_s_n;
    private String t_3_h_s_d;
    private String t_3_h_s_n;
    private String t_4_h_s_d;
    private String t_4_h_s_n;
    /**
     * Fields p_1 to p_9 each carry the same nine suffixes: on, off, on_t, off_t, s, s_t, t, m and
     * times. That makes 9 × 9 = 81 of the 177 fields, interleaved with the other groups rather
     * than kept in numeric order. Each is plain text, so a value is never checked against its
     * partners, such as on against off.
     */
    private String p_3_off;
    /**
     * Fields l_1 and l_2 each carry ten suffixes: di, sun, off, ppf, t, o, p, st, on and mode.
     * That makes 20 fields in all. The two sets are declared in different orders, so a search by
     * name finds a field faster than scanning by position.
     */
    private String l_1_di;
    private String l_2_sun;
    private String p_1_on;
    /**
     * Together with t_alm_min, h_alm_min/h_alm_max and c_alm_min/c_alm_max, this forms three
     * min/max pairs held as separate Strings. Nothing here compares them, so a min above its max
     * is stored as given.
     */
    private String t_alm_max;
    private String p_9_on;
    /**
     * Fields c_1 and c_2 each carry five suffixes: f, m, t, s and s_d. That makes 10 fields.
     */
    private String c_2_f;
    private String p_8_times;
    private String t_alm_min;
    private String p_7_s_t;
    private String p_9_off_t;
    /**
     * Fields h_1 and h_2 each carry six suffixes: s_d, s_n, d, m, s and t. That makes 12 fields.
     */
    private String h_2_s_d;
    private String l_2_t;
    private String p_5_s_t;
    private String l_2_off;
    private String p_4_on;
    private String p_1_m;
    private String p_1_off_t;
    private String h_alm_min;
    private String p_1_off;
    private String p_5_times;
    private String l_2_ppf;
    private String h_2_s_n;
    private String t_4_d;
    private String c_2_m;
    private String p_5_t;
    private String t_4_s_n;
    private String p_5_s;
    private String p_9_t;
    private String t_4_m;
    private String p_9_s;
    /**
     * This is the first of eight ct_ fields: ct_hy_1, ct_co2_1, ct_tp_1, ct_lp_1, ct_vpd_1,
     * ct_l_1, ct_l_2 and ct_tm. Only ct_tm has no numeric suffix.
     */
    private String ct_hy_1;
    private String p_2_times;
    private String p_5_m;
    private String c_2_t;
    private String c_2_s;
    private String t_4_s_d;
    private String l_2_o;
    private String p_9_m;
    private String l_2_p;
    private String p_1_t;
    private String p_1_s;
    private String t_4_t;
    private String t_4_s;
    private String p_3_on;
    private String p_7_off_t;
    private String ct_co2_1;
    private String h_2_d;
    private String l_2_st;
    private String p_6_times;
    private String p_2_on_t;
    private String p_7_on_t;
    private String l_1_off;
    private String t_2_s_n;
    private String ct_tp_1;
    private String p_1_on_t;
    private String l_1_ppf;
    private String p_7_off;
    private String p_8_on_t;
    private String p_3_s_t;
    private String p_6_on;
    private String l_2_di;
    private String t_2_s_d;
    private String l_1_on;
    private String c_1_s_d;
    private String p_6_off_t;
    private String t_1_d;
    private String ct_lp_1;
    private String t_1_m;
    private String h_2_m;
    private String p_4_t;
    private String p_4_s;
    private String h_2_s;
    private String h_2_t;
    private String p_8_t;
    private String l_1_sun;
    private String p_8_s;
    private String p_4_m;
    private String t_1_t;
    private String p_5_off;
    private String t_1_s;
    private String c_alm_min;
    private String p_1_s_t;
    private String p_8_m;
    private String p_7_times;
    private String p_5_on;
    private String p_1_times;
    private String h_1_d;
    private String p_8_s_t;
    private String p_4_on_t;
    private String c_alm_max;
    private String p_2_off_t;
    private String p_2_off;
    private String p_5_on_t;
    private String l_1_mode;
    private String p_8_off_t;
    private String t_3_s_n;
    private String t_2_d;
    /**
     * Only mac, d_n, tp_t and t_reply fall outside the numbered groups. Counting them with 36 t_
     * fields, 81 p_, 20 l_, 12 h_, 10 c_, 8 ct_ and the 6 alm_ bounds gives the full 177.
     */
    private String mac;
    private String p_4_s_t;
    private String p_8_on;
    private String t_3_s_d;
    private String p_9_times;
    private String p_7_s;
    private String p_6_s_t;
    private String d_n;
    private String p_3_t;
    private String ct_vpd_1;
    private String h_1_t;
    private String p_5_off_t;
    private String tp_t;
    private String h_1_s;
    private String h_1_s_d;
    private String l_2_mode;
    private String p_7_t;
    private String t_2_m;
    private String t_2_t;
    private String h_1_s_n;
    private String t_2_s;
    private String p_3_m;
    private String p_3_s;
    private String h_1_m;
    private String p_7_m;
    private String p_9_off;
    private String p_8_off;
    private String l_2_on;
    private String t_1_s_n;
    private String c_1_f;
    private String p_7_on;
    private String p_2_s_t;
    private String h_alm_max;
    private String p_3_times;
    private String p_4_off_t;
    private String l_1_t;
    private String p_6_on_t;
    private String p_9_on_t;
    private String l_1_st;
    private String p_3_off_t;
    private String p_2_on;
    private String p_6_off;
    private String t_3_d;
    private String p_6_t;
    private String c_1_m;
    private String p_6_s;
    private String t_1_s_d;
    private String ct_l_1;
    private String p_4_off;
    private String p_4_times;
    private String p_9_s_t;
    private String t_3_m;
    private String ct_l_2;
    private String ct_tm;
    private String t_3_s;
    private String t_reply;
    private String c_1_t;
    private String c_1_s;
    private String p_2_m;
    private String l_1_p;
    private String p_2_t;
    private String c_2_s_d;
    private String p_2_s;
    private String p_3_on_t;
    private String l_1_o;
    private String p_6_m;
    /**
     * This is the last field. Accessors below follow this declaration order one for one, so the
     * getter of the n-th field (counting from 1) sits 8 × (n − 1) lines after getT_1_m_n.
     */
    private String t_3_t;

    /**
     * Each getter returns the stored reference unchanged, or null if its setter was never called.
     * Bean introspection lowers the first letter only when the second is not also upper case.
     * "T_1_m_n" has '_' second, so the property name is t_1_m_n, matching the field.
     */
    public String getT_1_m_n() {
        return t_1_m_n;
    }

    /**
     * Each setter overwrites the field with whatever it receives, null and empty strings included,
     * so the last call wins. There is no range or format check at this layer.
     */
    public void setT_1_m_n(String t_1_m_n) {
        this.t_1_m_n = t_1_m_n;
    }

    public String getT_2_m_n() {
        return t_2_m_n;
    }

    public void setT_2_m_n(String t_2_m_n) {
        this.t_2_m_n = t_2_m_n;
    }

    public String getT_3_m_n() {
        return t_3_m_n;
    }

    public void setT_3_m_n(String t_3_m_n) {
        this.t_3_m_n = t_3_m_n;
    }

    public String getT_4_m_n() {
        return t_4_m_n;
    }

    public void setT_4_m_n(String t_4_m_n) {
        this.t_4_m_n = t_4_m_n;
    }

    public String getT_1_h_s_d() {
        return t_1_h_s_d;
    }

    public void setT_1_h_s_d(String t_1_h_s_d) {
        this.t_1_h_s_d = t_1_h_s_d;
    }

    public String getT_1_h_s_n() {
        return t_1_h_s_n;
    }

    public void setT_1_h_s_n(String t_1_h_s_n) {
        this.t_1_h_s_n = t_1_h_s_n;
    }

    public String getT_2_h_s_d() {
        return t_2_h_s_d;
    }

    public void setT_2_h_s_d(String t_2_h_s_d) {
        this.t_2_h_s_d = t_2_h_s_d;
    }

    public String getT_2_h_s_n() {
        return t_2_h_s_n;
    }

    public void setT_2_h_s_n(String t_2_h_s_n) {
        this.t_2_h_s_n = t_2_h_s_n;
    }

    public String getT_3_h_s_d() {
        return t_3_h_s_d;
    }

    public void setT_3_h_s_d(String t_3_h_s_d) {
        this.t_3_h_s_d = t_3_h_s_d;
    }

    public String getT_3_h_s_n() {
        return t_3_h_s_n;
    }

    public void setT_3_h_s_n(String t_3_h_s_n) {
        this.t_3_h_s_n = t_3_h_s_n;
    }

    public String getT_4_h_s_d() {
        return t_4_h_s_d;
    }

    public void setT_4_h_s_d(String t_4_h_s_d) {
        this.t_4_h_s_d = t_4_h_s_d;
    }

    public String getT_4_h_s_n() {
        return t_4_h_s_n;
    }

    public void setT_4_h_s_n(String t_4_h_s_n) {
        this.t_4_h_s_n = t_4_h_s_n;
    }

    /**
     * getP_3_off is the first p_ accessor. Because accessors mirror the field order, p_ accessors
     * are interleaved with l_, t_, h_ and c_ ones exactly as the fields are.
     */
    public String getP_3_off() {
        return p_3_off;
    }

    public void setP_3_off(String p_3_off) {
        this.p_3_off = p_3_off;
    }

    public String getL_1_di() {
        return l_1_di;
    }

    public void setL_1_di(String l_1_di) {
        this.l_1_di = l_1_di;
    }

    public String getL_2_sun() {
        return l_2_sun;
    }

    public void setL_2_sun(String l_2_sun) {
        this.l_2_sun = l_2_sun;
    }

    public String getP_1_on() {
        return p_1_on;
    }

    public void setP_1_on(String p_1_on) {
        this.p_1_on = p_1_on;
    }

    /**
     * Like every getter here, this returns text. A caller comparing against t_alm_min must parse
     * both itself, and must be ready for either to be null.
     */
    public String getT_alm_max() {
        return t_alm_max;
    }

    public void setT_alm_max(String t_alm_max) {
        this.t_alm_max = t_alm_max;
    }

    public String getP_9_on() {
        return p_9_on;
    }

    public void setP_9_on(String p_9_on) {
        this.p_9_on = p_9_on;
    }

    public String getC_2_f() {
        return c_2_f;
    }

    public void setC_2_f(String c_2_f) {
        this.c_2_f = c_2_f;
    }

    public String getP_8_times() {
        return p_8_times;
    }

    /**
     * Values are kept as text, so a value such as "07" keeps its leading zero. Parsing it to an
     * int would give 7 and lose that form.
     */
    public void setP_8_times(String p_8_times) {
        this.p_8_times = p_8_times;
    }

    public String getT_alm_min() {
        return t_alm_min;
    }

    public void setT_alm_min(String t_alm_min) {
        this.t_alm_min = t_alm_min;
    }

    public String getP_7_s_t() {
        return p_7_s_t;
    }

    public void setP_7_s_t(String p_7_s_t) {
        this.p_7_s_t = p_7_s_t;
    }

    public String getP_9_off_t() {
        return p_9_off_t;
    }

    public void setP_9_off_t(String p_9_off_t) {
        this.p_9_off_t = p_9_off_t;
    }

    public String getH_2_s_d() {
        return h_2_s_d;
    }

    public void setH_2_s_d(String h_2_s_d) {
        this.h_2_s_d = h_2_s_d;
    }

    public String getL_2_t() {
        return l_2_t;
    }

    public void setL_2_t(String l_2_t) {
        this.l_2_t = l_2_t;
    }

    public String getP_5_s_t() {
        return p_5_s_t;
    }

    public void setP_5_s_t(String p_5_s_t) {
        this.p_5_s_t = p_5_s_t;
    }

    public String getL_2_off() {
        return l_2_off;
    }

    public void setL_2_off(String l_2_off) {
        this.l_2_off = l_2_off;
    }

    public String getP_4_on() {
        return p_4_on;
    }

    public void setP_4_on(String p_4_on) {
        this.p_4_on = p_4_on;
    }

    public String getP_1_m() {
        return p_1_m;
    }

    public void setP_1_m(String p_1_m) {
        this.p_1_m = p_1_m;
    }

    public String getP_1_off_t() {
        return p_1_off_t;
    }

    public void setP_1_off_t(String p_1_off_t) {
        this.p_1_off_t = p_1_off_t;
    }

    public String getH_alm_min() {
        return h_alm_min;
    }

    public void setH_alm_min(String h_alm_min) {
        this.h_alm_min = h_alm_min;
    }

    public String getP_1_off() {
        return p_1_off;
    }

    public void setP_1_off(String p_1_off) {
        this.p_1_off = p_1_off;
    }

    public String getP_5_times() {
        return p_5_times;
    }

    public void setP_5_times(String p_5_times) {
        this.p_5_times = p_5_times;
    }

    public String getL_2_ppf() {
        return l_2_ppf;
    }

    public void setL_2_ppf(String l_2_ppf) {
        this.l_2_ppf = l_2_ppf;
    }

    public String getH_2_s_n() {
        return h_2_s_n;
    }

    public void setH_2_s_n(String h_2_s_n) {
        this.h_2_s_n = h_2_s_n;
    }

    public String getT_4_d() {
        return t_4_d;
    }

    public void setT_4_d(String t_4_d) {
        this.t_4_d = t_4_d;
    }

    public String getC_2_m() {
        return c_2_m;
    }

    public void setC_2_m(String c_2_m) {
        this.c_2_m = c_2_m;
    }

    public String getP_5_t() {
        return p_5_t;
    }

    public void setP_5_t(String p_5_t) {
        this.p_5_t = p_5_t;
    }

    public String getT_4_s_n() {
        return t_4_s_n;
    }

    public void setT_4_s_n(String t_4_s_n) {
        this.t_4_s_n = t_4_s_n;
    }

    public String getP_5_s() {
        return p_5_s;
    }

    public void setP_5_s(String p_5_s) {
        this.p_5_s = p_5_s;
    }

    public String getP_9_t() {
        return p_9_t;
    }

    public void setP_9_t(String p_9_t) {
        this.p_9_t = p_9_t;
    }

    public String getT_4_m() {
        return t_4_m;
    }

    public void setT_4_m(String t_4_m) {
        this.t_4_m = t_4_m;
    }

    public String getP_9_s() {
        return p_9_s;
    }

    public void setP_9_s(String p_9_s) {
        this.p_9_s = p_9_s;
    }

    /**
     * "Ct_hy_1" has a lower-case second letter, so introspection decapitalizes it to ct_hy_1, the
     * same as the field name. Renaming either the field or this getter alone would split the two
     * names apart.
     */
    public String getCt_hy_1() {
        return ct_hy_1;
    }

    public void setCt_hy_1(String ct_hy_1) {
        this.ct_hy_1 = ct_hy_1;
    }

    public String getP_2_times() {
        return p_2_times;
    }

    public void setP_2_times(String p_2_times) {
        this.p_2_times = p_2_times;
    }

    public String getP_5_m() {
        return p_5_m;
    }

    public void setP_5_m(String p_5_m) {
        this.p_5_m = p_5_m;
    }

    public String getC_2_t() {
        return c_2_t;
    }

    public void setC_2_t(String c_2_t) {
        this.c_2_t = c_2_t;
    }

    public String getC_2_s() {
        return c_2_s;
    }

    public void setC_2_s(String c_2_s) {
        this.c_2_s = c_2_s;
    }

    public String getT_4_s_d() {
        return t_4_s_d;
    }

    public void setT_4_s_d(String t_4_s_d) {
        this.t_4_s_d = t_4_s_d;
    }

    public String getL_2_o() {
        return l_2_o;
    }

    public void setL_2_o(String l_2_o) {
        this.l_2_o = l_2_o;
    }

    public String getP_9_m() {
        return p_9_m;
    }

    public void setP_9_m(String p_9_m) {
        this.p_9_m = p_9_m;
    }

    public String getL_2_p() {
        return l_2_p;
    }

    public void setL_2_p(String l_2_p) {
        this.l_2_p = l_2_p;
    }

    public String getP_1_t() {
        return p_1_t;
    }

    public void setP_1_t(String p_1_t) {
        this.p_1_t = p_1_t;
    }

    public String getP_1_s() {
        return p_1_s;
    }

    public void setP_1_s(String p_1_s) {
        this.p_1_s = p_1_s;
    }

    public String getT_4_t() {
        return t_4_t;
    }

    public void setT_4_t(String t_4_t) {
        this.t_4_t = t_4_t;
    }

    public String getT_4_s() {
        return t_4_s;
    }

    public void setT_4_s(String t_4_s) {
        this.t_4_s = t_4_s;
    }

    public String getP_3_on() {
        return p_3_on;
    }

    public void setP_3_on(String p_3_on) {
        this.p_3_on = p_3_on;
    }

    public String getP_7_off_t() {
        return p_7_off_t;
    }

    public void setP_7_off_t(String p_7_off_t) {
        this.p_7_off_t = p_7_off_t;
    }

    /**
     * The "co2" part of the name holds a digit. Decapitalizing still only lowers the leading 'C',
     * giving ct_co2_1.
     */
    public String getCt_co2_1() {
        return ct_co2_1;
    }

    public void setCt_co2_1(String ct_co2_1) {
        this.ct_co2_1 = ct_co2_1;
    }

    public String getH_2_d() {
        return h_2_d;
    }

    public void setH_2_d(String h_2_d) {
        this.h_2_d = h_2_d;
    }

    public String getL_2_st() {
        return l_2_st;
    }

    public void setL_2_st(String l_2_st) {
        this.l_2_st = l_2_st;
    }

    public String getP_6_times() {
        return p_6_times;
    }

    public void setP_6_times(String p_6_times) {
        this.p_6_times = p_6_times;
    }

    public String getP_2_on_t() {
        return p_2_on_t;
    }

    public void setP_2_on_t(String p_2_on_t) {
        this.p_2_on_t = p_2_on_t;
    }

    public String getP_7_on_t() {
        return p_7_on_t;
    }

    public void setP_7_on_t(String p_7_on_t) {
        this.p_7_on_t = p_7_on_t;
    }

    public String getL_1_off() {
        return l_1_off;
    }

    public void setL_1_off(String l_1_off) {
        this.l_1_off = l_1_off;
    }

    public String getT_2_s_n() {
        return t_2_s_n;
    }

    public void setT_2_s_n(String t_2_s_n) {
        this.t_2_s_n = t_2_s_n;
    }

    public String getCt_tp_1() {
        return ct_tp_1;
    }

    public void setCt_tp_1(String ct_tp_1) {
        this.ct_tp_1 = ct_tp_1;
    }

    public String getP_1_on_t() {
        return p_1_on_t;
    }

    public void setP_1_on_t(String p_1_on_t) {
        this.p_1_on_t = p_1_on_t;
    }

    public String getL_1_ppf() {
        return l_1_ppf;
    }

    public void setL_1_ppf(String l_1_ppf) {
        this.l_1_ppf = l_1_ppf;
    }

    public String getP_7_off() {
        return p_7_off;
    }

    public void setP_7_off(String p_7_off) {
        this.p_7_off = p_7_off;
    }

    public String getP_8_on_t() {
        return p_8_on_t;
    }

    public void setP_8_on_t(String p_8_on_t) {
        this.p_8_on_t = p_8_on_t;
    }

    public String getP_3_s_t() {
        return p_3_s_t;
    }

    public void setP_3_s_t(String p_3_s_t) {
        this.p_3_s_t = p_3_s_t;
    }

    public String getP_6_on() {
        return p_6_on;
    }

    public void setP_6_on(String p_6_on) {
        this.p_6_on = p_6_on;
    }

    public String getL_2_di() {
        return l_2_di;
    }

    public void setL_2_di(String l_2_di) {
        this.l_2_di = l_2_di;
    }

    public String getT_2_s_d() {
        return t_2_s_d;
    }

    public void setT_2_s_d(String t_2_s_d) {
        this.t_2_s_d = t_2_s_d;
    }

    public String getL_1_on() {
        return l_1_on;
    }

    public void setL_1_on(String l_1_on) {
        this.l_1_on = l_1_on;
    }

    public String getC_1_s_d() {
        return c_1_s_d;
    }

    public void setC_1_s_d(String c_1_s_d) {
        this.c_1_s_d = c_1_s_d;
    }

    public String getP_6_off_t() {
        return p_6_off_t;
    }

    public void setP_6_off_t(String p_6_off_t) {
        this.p_6_off_t = p_6_off_t;
    }

    public String getT_1_d() {
        return t_1_d;
    }

    public void setT_1_d(String t_1_d) {
        this.t_1_d = t_1_d;
    }

    public String getCt_lp_1() {
        return ct_lp_1;
    }

    public void setCt_lp_1(String ct_lp_1) {
        this.ct_lp_1 = ct_lp_1;
    }

    public String getT_1_m() {
        return t_1_m;
    }

    public void setT_1_m(String t_1_m) {
        this.t_1_m = t_1_m;
    }

    public String getH_2_m() {
        return h_2_m;
    }

    public void setH_2_m(String h_2_m) {
        this.h_2_m = h_2_m;
    }

    public String getP_4_t() {
        return p_4_t;
    }

    public void setP_4_t(String p_4_t) {
        this.p_4_t = p_4_t;
    }

    public String getP_4_s() {
        return p_4_s;
    }

    public void setP_4_s(String p_4_s) {
        this.p_4_s = p_4_s;
    }

    public String getH_2_s() {
        return h_2_s;
    }

    public void setH_2_s(String h_2_s) {
        this.h_2_s = h_2_s;
    }

    public String getH_2_t() {
        return h_2_t;
    }

    public void setH_2_t(String h_2_t) {
        this.h_2_t = h_2_t;
    }

    public String getP_8_t() {
        return p_8_t;
    }

    public void setP_8_t(String p_8_t) {
        this.p_8_t = p_8_t;
    }

    public String getL_1_sun() {
        return l_1_sun;
    }

    public void setL_1_sun(String l_1_sun) {
        this.l_1_sun = l_1_sun;
    }

    public String getP_8_s() {
        return p_8_s;
    }

    public void setP_8_s(String p_8_s) {
        this.p_8_s = p_8_s;
    }

    public String getP_4_m() {
        return p_4_m;
    }

    public void setP_4_m(String p_4_m) {
        this.p_4_m = p_4_m;
    }

    public String getT_1_t() {
        return t_1_t;
    }

    public void setT_1_t(String t_1_t) {
        this.t_1_t = t_1_t;
    }

    public String getP_5_off() {
        return p_5_off;
    }

    public void setP_5_off(String p_5_off) {
        this.p_5_off = p_5_off;
    }

    public String getT_1_s() {
        return t_1_s;
    }

    public void setT_1_s(String t_1_s) {
        this.t_1_s = t_1_s;
    }

    public String getC_alm_min() {
        return c_alm_min;
    }

    public void setC_alm_min(String c_alm_min) {
        this.c_alm_min = c_alm_min;
    }

    public String getP_1_s_t() {
        return p_1_s_t;
    }

    public void setP_1_s_t(String p_1_s_t) {
        this.p_1_s_t = p_1_s_t;
    }

    public String getP_8_m() {
        return p_8_m;
    }

    public void setP_8_m(String p_8_m) {
        this.p_8_m = p_8_m;
    }

    public String getP_7_times() {
        return p_7_times;
    }

    public void setP_7_times(String p_7_times) {
        this.p_7_times = p_7_times;
    }

    public String getP_5_on() {
        return p_5_on;
    }

    public void setP_5_on(String p_5_on) {
        this.p_5_on = p_5_on;
    }

    public String getP_1_times() {
        return p_1_times;
    }

    public void setP_1_times(String p_1_times) {
        this.p_1_times = p_1_times;
    }

    public String getH_1_d() {
        return h_1_d;
    }

    public void setH_1_d(String h_1_d) {
        this.h_1_d = h_1_d;
    }

    public String getP_8_s_t() {
        return p_8_s_t;
    }

    public void setP_8_s_t(String p_8_s_t) {
        this.p_8_s_t = p_8_s_t;
    }

    public String getP_4_on_t() {
        return p_4_on_t;
    }

    public void setP_4_on_t(String p_4_on_t) {
        this.p_4_on_t = p_4_on_t;
    }

    public String getC_alm_max() {
        return c_alm_max;
    }

    public void setC_alm_max(String c_alm_max) {
        this.c_alm_max = c_alm_max;
    }

    public String getP_2_off_t() {
        return p_2_off_t;
    }

    public void setP_2_off_t(String p_2_off_t) {
        this.p_2_off_t = p_2_off_t;
    }

    public String getP_2_off() {
        return p_2_off;
    }

    public void setP_2_off(String p_2_off) {
        this.p_2_off = p_2_off;
    }

    public String getP_5_on_t() {
        return p_5_on_t;
    }

    public void setP_5_on_t(String p_5_on_t) {
        this.p_5_on_t = p_5_on_t;
    }

    public String getL_1_mode() {
        return l_1_mode;
    }

    public void setL_1_mode(String l_1_mode) {
        this.l_1_mode = l_1_mode;
    }

    public String getP_8_off_t() {
        return p_8_off_t;
    }

    public void setP_8_off_t(String p_8_off_t) {
        this.p_8_off_t = p_8_off_t;
    }

    public String getT_3_s_n() {
        return t_3_s_n;
    }

    public void setT_3_s_n(String t_3_s_n) {
        this.t_3_s_n = t_3_s_n;
    }

    public String getT_2_d() {
        return t_2_d;
    }

    public void setT_2_d(String t_2_d) {
        this.t_2_d = t_2_d;
    }

    /**
     * "Mac" decapitalizes to mac, so this pair maps to the mac field like all the others.
     */
    public String getMac() {
        return mac;
    }

    /**
     * Like every other setter, this stores the text exactly as passed. No case folding, trimming
     * or separator handling takes place, so two differently formatted forms of one value are kept
     * as different strings.
     */
    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getP_4_s_t() {
        return p_4_s_t;
    }

    public void setP_4_s_t(String p_4_s_t) {
        this.p_4_s_t = p_4_s_t;
    }

    public String getP_8_on() {
        return p_8_on;
    }

    public void setP_8_on(String p_8_on) {
        this.p_8_on = p_8_on;
    }

    public String getT_3_s_d() {
        return t_3_s_d;
    }

    public void setT_3_s_d(String t_3_s_d) {
        this.t_3_s_d = t_3_s_d;
    }

    public String getP_9_times() {
        return p_9_times;
    }

    public void setP_9_times(String p_9_times) {
        this.p_9_times = p_9_times;
    }

    public String getP_7_s() {
        return p_7_s;
    }

    public void setP_7_s(String p_7_s) {
        this.p_7_s = p_7_s;
    }

    public String getP_6_s_t() {
        return p_6_s_t;
    }

    public void setP_6_s_t(String p_6_s_t) {
        this.p_6_s_t = p_6_s_t;
    }

    /**
     * "D_n" has '_' second, so introspection gives d_n. A getter whose first two letters are both
     * upper case would keep its capitals and no longer match its field.
     */
    public String getD_n() {
        return d_n;
    }

    public void setD_n(String d_n) {
        this.d_n = d_n;
    }

    public String getP_3_t() {
        return p_3_t;
    }

    public void setP_3_t(String p_3_t) {
        this.p_3_t = p_3_t;
    }

    public String getCt_vpd_1() {
        return ct_vpd_1;
    }

    public void setCt_vpd_1(String ct_vpd_1) {
        this.ct_vpd_1 = ct_vpd_1;
    }

    public String getH_1_t() {
        return h_1_t;
    }

    public void setH_1_t(String h_1_t) {
        this.h_1_t = h_1_t;
    }

    public String getP_5_off_t() {
        return p_5_off_t;
    }

    public void setP_5_off_t(String p_5_off_t) {
        this.p_5_off_t = p_5_off_t;
    }

    /**
     * "Tp_t" decapitalizes to tp_t, the same as the field. This is separate from ct_tp_1 and from
     * the t_ groups despite the shared letters.
     */
    public String getTp_t() {
        return tp_t;
    }

    public void setTp_t(String tp_t) {
        this.tp_t = tp_t;
    }

    public String getH_1_s() {
        return h_1_s;
    }

    public void setH_1_s(String h_1_s) {
        this.h_1_s = h_1_s;
    }

    public String getH_1_s_d() {
        return h_1_s_d;
    }

    public void setH_1_s_d(String h_1_s_d) {
        this.h_1_s_d = h_1_s_d;
    }

    public String getL_2_mode() {
        return l_2_mode;
    }

    public void setL_2_mode(String l_2_mode) {
        this.l_2_mode = l_2_mode;
    }

    public String getP_7_t() {
        return p_7_t;
    }

    public void setP_7_t(String p_7_t) {
        this.p_7_t = p_7_t;
    }

    public String getT_2_m() {
        return t_2_m;
    }

    public void setT_2_m(String t_2_m) {
        this.t_2_m = t_2_m;
    }

    public String getT_2_t() {
        return t_2_t;
    }

    public void setT_2_t(String t_2_t) {
        this.t_2_t = t_2_t;
    }

    public String getH_1_s_n() {
        return h_1_s_n;
    }

    public void setH_1_s_n(String h_1_s_n) {
        this.h_1_s_n = h_1_s_n;
    }

    public String getT_2_s() {
        return t_2_s;
    }

    public void setT_2_s(String t_2_s) {
        this.t_2_s = t_2_s;
    }

    public String getP_3_m() {
        return p_3_m;
    }

    public void setP_3_m(String p_3_m) {
        this.p_3_m = p_3_m;
    }

    public String getP_3_s() {
        return p_3_s;
    }

    public void setP_3_s(String p_3_s) {
        this.p_3_s = p_3_s;
    }

    public String getH_1_m() {
        return h_1_m;
    }

    public void setH_1_m(String h_1_m) {
        this.h_1_m = h_1_m;
    }

    public String getP_7_m() {
        return p_7_m;
    }

    public void setP_7_m(String p_7_m) {
        this.p_7_m = p_7_m;
    }

    public String getP_9_off() {
        return p_9_off;
    }

    public void setP_9_off(String p_9_off) {
        this.p_9_off = p_9_off;
    }

    public String getP_8_off() {
        return p_8_off;
    }

    public void setP_8_off(String p_8_off) {
        this.p_8_off = p_8_off;
    }

    public String getL_2_on() {
        return l_2_on;
    }

    public void setL_2_on(String l_2_on) {
        this.l_2_on = l_2_on;
    }

    public String getT_1_s_n() {
        return t_1_s_n;
    }

    public void setT_1_s_n(String t_1_s_n) {
        this.t_1_s_n = t_1_s_n;
    }

    public String getC_1_f() {
        return c_1_f;
    }

    public void setC_1_f(String c_1_f) {
        this.c_1_f = c_1_f;
    }

    public String getP_7_on() {
        return p_7_on;
    }

    public void setP_7_on(String p_7_on) {
        this.p_7_on = p_7_on;
    }

    public String getP_2_s_t() {
        return p_2_s_t;
    }

    public void setP_2_s_t(String p_2_s_t) {
        this.p_2_s_t = p_2_s_t;
    }

    public String getH_alm_max() {
        return h_alm_max;
    }

    public void setH_alm_max(String h_alm_max) {
        this.h_alm_max = h_alm_max;
    }

    public String getP_3_times() {
        return p_3_times;
    }

    public void setP_3_times(String p_3_times) {
        this.p_3_times = p_3_times;
    }

    public String getP_4_off_t() {
        return p_4_off_t;
    }

    public void setP_4_off_t(String p_4_off_t) {
        this.p_4_off_t = p_4_off_t;
    }

    public String getL_1_t() {
        return l_1_t;
    }

    public void setL_1_t(String l_1_t) {
        this.l_1_t = l_1_t;
    }

    public String getP_6_on_t() {
        return p_6_on_t;
    }

    public void setP_6_on_t(String p_6_on_t) {
        this.p_6_on_t = p_6_on_t;
    }

    public String getP_9_on_t() {
        return p_9_on_t;
    }

    public void setP_9_on_t(String p_9_on_t) {
        this.p_9_on_t = p_9_on_t;
    }

    /**
     * getL_1_st is paired with getL_2_st further up. Like every l_ pair, the two are independent
     * fields with no shared state, so setting one never changes the other.
     */
    public String getL_1_st() {
        return l_1_st;
    }

    public void setL_1_st(String l_1_st) {
        this.l_1_st = l_1_st;
    }

    public String getP_3_off_t() {
        return p_3_off_t;
    }

    public void setP_3_off_t(String p_3_off_t) {
        this.p_3_off_t = p_3_off_t;
    }

    public String getP_2_on() {
        return p_2_on;
    }

    public void setP_2_on(String p_2_on) {
        this.p_2_on = p_2_on;
    }

    public String getP_6_off() {
        return p_6_off;
    }

    public void setP_6_off(String p_6_off) {
        this.p_6_off = p_6_off;
    }

    public String getT_3_d() {
        return t_3_d;
    }

    public void setT_3_d(String t_3_d) {
        this.t_3_d = t_3_d;
    }

    public String getP_6_t() {
        return p_6_t;
    }

    public void setP_6_t(String p_6_t) {
        this.p_6_t = p_6_t;
    }

    public String getC_1_m() {
        return c_1_m;
    }

    public void setC_1_m(String c_1_m) {
        this.c_1_m = c_1_m;
    }

    public String getP_6_s() {
        return p_6_s;
    }

    public void setP_6_s(String p_6_s) {
        this.p_6_s = p_6_s;
    }

    public String getT_1_s_d() {
        return t_1_s_d;
    }

    public void setT_1_s_d(String t_1_s_d) {
        this.t_1_s_d = t_1_s_d;
    }

    public String getCt_l_1() {
        return ct_l_1;
    }

    public void setCt_l_1(String ct_l_1) {
        this.ct_l_1 = ct_l_1;
    }

    public String getP_4_off() {
        return p_4_off;
    }

    public void setP_4_off(String p_4_off) {
        this.p_4_off = p_4_off;
    }

    public String getP_4_times() {
        return p_4_times;
    }

    public void setP_4_times(String p_4_times) {
        this.p_4_times = p_4_times;
    }

    public String getP_9_s_t() {
        return p_9_s_t;
    }

    public void setP_9_s_t(String p_9_s_t) {
        this.p_9_s_t = p_9_s_t;
    }

    public String getT_3_m() {
        return t_3_m;
    }

    public void setT_3_m(String t_3_m) {
        this.t_3_m = t_3_m;
    }

    public String getCt_l_2() {
        return ct_l_2;
    }

    public void setCt_l_2(String ct_l_2) {
        this.ct_l_2 = ct_l_2;
    }

    /**
     * ct_tm is the one ct_ field without a numeric suffix, and its accessor follows the same
     * pattern: "Ct_tm" decapitalizes to ct_tm.
     */
    public String getCt_tm() {
        return ct_tm;
    }

    public void setCt_tm(String ct_tm) {
        this.ct_tm = ct_tm;
    }

    public String getT_3_s() {
        return t_3_s;
    }

    public void setT_3_s(String t_3_s) {
        this.t_3_s = t_3_s;
    }

    /**
     * t_reply stands outside the t_1 to t_4 groups. Its accessor pair, like every other, only
     * stores and returns the text.
     */
    public String getT_reply() {
        return t_reply;
    }

    public void setT_reply(String t_reply) {
        this.t_reply = t_reply;
    }

    public String getC_1_t() {
        return c_1_t;
    }

    public void setC_1_t(String c_1_t) {
        this.c_1_t = c_1_t;
    }

    public String getC_1_s() {
        return c_1_s;
    }

    public void setC_1_s(String c_1_s) {
        this.c_1_s = c_1_s;
    }

    public String getP_2_m() {
        return p_2_m;
    }

    public void setP_2_m(String p_2_m) {
        this.p_2_m = p_2_m;
    }

    public String getL_1_p() {
        return l_1_p;
    }

    public void setL_1_p(String l_1_p) {
        this.l_1_p = l_1_p;
    }

    public String getP_2_t() {
        return p_2_t;
    }

    public void setP_2_t(String p_2_t) {
        this.p_2_t = p_2_t;
    }

    public String getC_2_s_d() {
        return c_2_s_d;
    }

    public void setC_2_s_d(String c_2_s_d) {
        this.c_2_s_d = c_2_s_d;
    }

    public String getP_2_s() {
        return p_2_s;
    }

    public void setP_2_s(String p_2_s) {
        this.p_2_s = p_2_s;
    }

    public String getP_3_on_t() {
        return p_3_on_t;
    }

    public void setP_3_on_t(String p_3_on_t) {
        this.p_3_on_t = p_3_on_t;
    }

    public String getL_1_o() {
        return l_1_o;
    }

    public void setL_1_o(String l_1_o) {
        this.l_1_o = l_1_o;
    }

    public String getP_6_m() {
        return p_6_m;
    }

    public void setP_6_m(String p_6_m) {
        this.p_6_m = p_6_m;
    }

    /**
     * This is the last of the 177 getter/setter pairs. A new field added at the end of the field
     * list and given its pair here keeps the one-for-one order between fields and accessors.
     */
    public String getT_3_t() {
        return t_3_t;
    }

    /**
     * As with every setter, nothing here is synchronized or validated. The value simply replaces
     * the previous one, and Java serialization writes it along with every other field, since none
     * is transient.
     */
    public void setT_3_t(String t_3_t) {
        this.t_3_t = t_3_t;
    }
}
