/*
 * Holds a status code and a list of BodyDTO rows, where each row carries a mac, an Integer t_stamp
 * and twelve other String values. The getters return the stored references unchanged, so the list
 * and its rows are shared with whoever reads them. Nothing here sorts, filters or parses the rows,
 * and their order and content are whatever the list held when setBody was called.
 */
package com.cylevan.trolmasterapp.jsonbean.tcs1;

import java.util.List;

public class TentXHistoryJsonBean {

    private Integer statusCode;
    /**
     * The list is null until set, which is different from an empty list, and a for-each over it
     * throws NullPointerException while it is null.
     */
    private List<BodyDTO> body;

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    /**
     * Returns the stored list itself, so adding or removing through it changes this bean's rows.
     */
    public List<BodyDTO> getBody() {
        return body;
    }

    public void setBody(List<BodyDTO> body) {
        this.body = body;
    }

    /**
     * Static nested, so rows can be created and filled independently and then collected into the
     * list passed to setBody.
     */
    public static class BodyDTO {

        private String ct_hy;
        /**
         * The ctm_ and ctn_ fields partly run in parallel (ctm_ec with ctn_ec, ctm_tp with
         * ctn_tp), while ctm_wc and ctn_ph have no partner with the other prefix.
         */
        private String ctm_ec;
        private String ctm_tp;
        private String mac;
        /**
         * It is the only numeric field in a row and is boxed, so it may be null, and it holds at
         * most 2147483647.
         */
        private Integer t_stamp;
        private String ctn_ec;
        private String ct_lp;
        private String ctn_tp;
        private String ct_tp;
        private String ctn_ph;
        /**
         * ct_tm is a String kept next to the Integer t_stamp, but the two are set separately and
         * nothing keeps them in agreement.
         */
        private String ct_tm;
        private String ctm_wc;
        private String ct_co2;
        private String ct_vpd;

        public String getCt_hy() {
            return ct_hy;
        }

        public void setCt_hy(String ct_hy) {
            this.ct_hy = ct_hy;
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

        public String getCtn_tp() {
            return ctn_tp;
        }

        public void setCtn_tp(String ctn_tp) {
            this.ctn_tp = ctn_tp;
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

        public String getCt_vpd() {
            return ct_vpd;
        }

        public void setCt_vpd(String ct_vpd) {
            this.ct_vpd = ct_vpd;
        }
    }
}
