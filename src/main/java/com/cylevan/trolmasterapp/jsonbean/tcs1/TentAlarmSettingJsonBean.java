/*
 * Pairs a status code with a single nested settings body, and the outer getters and setters store
 * and return references, so callers receive the same BodyDTO object that the bean holds. BodyDTO
 * keeps 33 String fields, and each has a getter and a setter that pass the reference through with
 * no parsing, range check or cross-field rule. Any value stays null until its setter runs, and
 * reading a number from these Strings is left to the caller.
 */
package com.cylevan.trolmasterapp.jsonbean.tcs1;

public class TentAlarmSettingJsonBean {

    /**
     * Boxed, so an absent code stays null, and comparing it with an int literal unboxes it and
     * throws NullPointerException in that case.
     */
    private Integer statusCode;
    private BodyDTO body;

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Returns the held BodyDTO itself, so calling setters on the result changes this bean's
     * settings directly.
     */
    public BodyDTO getBody() {
        return body;
    }

    public void setBody(BodyDTO body) {
        this.body = body;
    }

    /**
     * Static nested, so it can be built and filled on its own and then attached through setBody.
     */
    public static class BodyDTO {

        /**
         * light_alarm_notice and offline_alarm_notice are Strings, not booleans, so the on and off
         * values take whatever form the source supplies.
         */
        private String light_alarm_notice;
        /**
         * The _alm_min and _alm_max fields come in nine pairs (c_h, c_c, c_t, m_t, p, wc, n_t,
         * m_e, n_e), and each half is set separately, so the pairing exists only in the names and
         * any required ordering between a minimum and its maximum must be checked by the caller
         * after parsing both.
         */
        private String c_h_alm_min;
        private String c_c_alm_max;
        private String c_t_alm_min;
        /**
         * h_s_d, c_s_d and t_s_d each have a matching _s_n field (h_s_n, c_s_n, t_s_n), and all
         * six are stored and returned independently.
         */
        private String h_s_d;
        private String m_t_alm_max;
        private String p_alm_min;
        private String c_s_n;
        private String ec_t;
        private String wc_alm_max;
        private String t_s_n;
        private String n_t_alm_min;
        private String c_h_alm_max;
        private String h_s_n;
        /**
         * mac sits among the settings as a plain String, with no format check on the way in.
         */
        private String mac;
        private String c_t_alm_max;
        private String m_t_alm_min;
        private String offline_alarm_notice;
        private String wc_alm_min;
        private String m_e_alm_max;
        private String t_s_d;
        private String n_e_alm_min;
        private String n_t_alm_max;
        /**
         * h_db, c_db and t_db share their names with fields of TentDeadbandJsonBean.BodyDTO, but
         * the two classes hold separate copies, so setting one never updates the other.
         */
        private String h_db;
        private String n_e_alm_max;
        private String c_db;
        private String t_db;
        private String tp_t;
        private String c_s_d;
        private String c_c_alm_min;
        private String wd_c;
        private String p_alm_max;
        private String m_e_alm_min;

        /**
         * The accessors do not follow the field order, so any new field needs both a getter and a
         * setter added here to be readable and writable like the rest.
         */
        public String getN_e_alm_max() {
            return n_e_alm_max;
        }

        /**
         * Like every setter in this class, it stores the given reference as is, including null or
         * an empty String, with no trimming or conversion.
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

        /**
         * For example, setP_alm_max("5") followed by setP_alm_min("9") leaves both values stored,
         * and the getters return "5" and "9" unchanged.
         */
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

        /**
         * Returns null until setOffline_alarm_notice has been called on this body.
         */
        public String getOffline_alarm_notice() {
            return offline_alarm_notice;
        }

        public void setOffline_alarm_notice(String offline_alarm_notice) {
            this.offline_alarm_notice = offline_alarm_notice;
        }
    }
}
