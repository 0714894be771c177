/*
 * Wraps a list of history records, each a HistoryDTO whose fields are strings apart from one
 * Integer, t_stamp. The outer object only stores the list and hands it back, so reading a record
 * means getting the list, then an element, then that element's getters. Neither class implements
 * Serializable, unlike the general-setting bean in the same package. Neither class adds equals,
 * hashCode or any checks.
 */
package com.cylevan.trolmasterapp.jsonbean.gcs1;

import java.util.List;

public class GreenHouseHistoryJsonBean {

    /**
     * Stays null until set, so callers must check for null before iterating. An empty list and a
     * missing list are different states.
     */
    private List<HistoryDTO> history;

    /**
     * Returns the same list object that was stored, not a copy. Changes a caller makes to it show
     * up in this bean and to anyone else holding the reference.
     */
    public List<HistoryDTO> getHistory() {
        return history;
    }

    /**
     * Stores the given reference directly, so a later change to the caller's list is visible
     * through getHistory.
     */
    public void setHistory(List<HistoryDTO> history) {
        this.history = history;
    }

    /**
     * Declared static so a mapper or a caller can create instances without an enclosing
     * GreenHouseHistoryJsonBean, which a non-static inner class would need.
     */
    public static class HistoryDTO {

        private String cto_lo;
        private String ct_hy;
        private String flow_speed;
        private String ro_lv;
        private String wo_lv;
        private String ctm_ec;
        private String ctm_tp;
        private String mac;
        /**
         * This is the only non-String field. As a boxed Integer it is null when absent, and
         * unboxing that null to int throws NullPointerException. A number above 2147483647 does
         * not fit this type.
         */
        private Integer t_stamp;
        private String ctn_ec;
        private String ct_lp;
        private String flow;
        private String cto_tp;
        private String ctn_tp;
        private String d_n;
        private String ct_tp;
        private String ctn_ph;
        private String ct_tm;
        private String ct_vpd;
        private String ctm_wc;
        private String ct_co2;
        private String cto_hy;

        public String getCto_lo() {
            return cto_lo;
        }

        public void setCto_lo(String cto_lo) {
            this.cto_lo = cto_lo;
        }

        public String getCt_hy() {
            return ct_hy;
        }

        public void setCt_hy(String ct_hy) {
            this.ct_hy = ct_hy;
        }

        public String getFlow_speed() {
            return flow_speed;
        }

        public void setFlow_speed(String flow_speed) {
            this.flow_speed = flow_speed;
        }

        public String getRo_lv() {
            return ro_lv;
        }

        public void setRo_lv(String ro_lv) {
            this.ro_lv = ro_lv;
        }

        public String getWo_lv() {
            return wo_lv;
        }

        public void setWo_lv(String wo_lv) {
            this.wo_lv = wo_lv;
        }

        public String getCtm_ec() {
            return ctm_ec;
        }

        public void setCtm_ec(String ctm_ec) {
            this.ctm_ec = ctm_ec;
        }

        public String getCtm_tp() {
            return ctm_tp;
        }

        public void setCtm_tp(String ctm_tp) {
            this.ctm_tp = ctm_tp;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        /**
         * Returns the boxed value as stored. Compare two of these with equals rather than ==,
         * because == on Integer compares references and only matches reliably for small cached
         * values.
         */
        public Integer getT_stamp() {
            return t_stamp;
        }

        public void setT_stamp(Integer t_stamp) {
            this.t_stamp = t_stamp;
        }

        public String getCtn_ec() {
            return ctn_ec;
        }

        public void setCtn_ec(String ctn_ec) {
            this.ctn_ec = ctn_ec;
        }

        public String getCt_lp() {
            return ct_lp;
        }

        public void setCt_lp(String ct_lp) {
            this.ct_lp = ct_lp;
        }

        public String getFlow() {
            return flow;
        }

        public void setFlow(String flow) {
            this.flow = flow;
        }

        public String getCto_tp() {
            return cto_tp;
        }

        public void setCto_tp(String cto_tp) {
            this.cto_tp = cto_tp;
        }

        public String getCtn_tp() {
            return ctn_tp;
        }

        public void setCtn_tp(String ctn_tp) {
            this.ctn_tp = ctn_tp;
        }

        public String getD_n() {
            return d_n;
        }

        public void setD_n(String d_n) {
            this.d_n = d_n;
        }

        public String getCt_tp() {
            return ct_tp;
        }

        public void setCt_tp(String ct_tp) {
            this.ct_tp = ct_tp;
        }

        public String getCtn_ph() {
            return ctn_ph;
        }

        public void setCtn_ph(String ctn_ph) {
            this.ctn_ph = ctn_ph;
        }

        public String getCt_tm() {
            return ct_tm;
        }

        public void setCt_tm(String ct_tm) {
            this.ct_tm = ct_tm;
        }

        public String getCt_vpd() {
            return ct_vpd;
        }

        public void setCt_vpd(String ct_vpd) {
            this.ct_vpd = ct_vpd;
        }

        public String getCtm_wc() {
            return ctm_wc;
        }

        public void setCtm_wc(String ctm_wc) {
            this.ctm_wc = ctm_wc;
        }

        public String getCt_co2() {
            return ct_co2;
        }

        public void setCt_co2(String ct_co2) {
            this.ct_co2 = ct_co2;
        }

        /**
         * Like every other String field here, cto_hy comes back exactly as received and is never
         * parsed into a number.
         */
        public String getCto_hy() {
            return cto_hy;
        }

        public void setCto_hy(String cto_hy) {
            this.cto_hy = cto_hy;
        }
    }
}
