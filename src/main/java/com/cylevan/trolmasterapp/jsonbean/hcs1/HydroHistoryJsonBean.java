/*
 * Maps a JSON object whose list sits under the key Items into a list of ItemsDTO records with
 * Float, Integer and String fields, exposed through plain getters and setters.
 */
package com.cylevan.trolmasterapp.jsonbean.hcs1;

import com.google.gson.annotations.SerializedName;

public class HydroHistoryJsonBean {

    /**
     * The annotation makes the key Items, with a capital I, fill this field. Without it, Gson
     * would look for the lowercase key items.
     */
    @SerializedName("Items")
    private java.util.List<ItemsDTO> items;

    public java.util.List<ItemsDTO> getItems() {
        return items;
    }

    public void setItems(java.util.List<ItemsDTO> items) {
        this.items = items;
    }

    public static class ItemsDTO {

        private String ct_tm;
        /**
         * The numeric fields are boxed, so any one missing from a record reads back as null and
         * must be checked before unboxing. The Float fields keep only about seven significant
         * digits.
         */
        private Integer timestamp;
        private Integer lp;
        private Integer co2;
        private Float hy;
        private String d_n;
        private Float vpd;
        private Float tp;
        private String mac;

        public Float getHy() {
            return hy;
        }

        public void setHy(Float hy) {
            this.hy = hy;
        }

        public String getD_n() {
            return d_n;
        }

        public void setD_n(String d_n) {
            this.d_n = d_n;
        }

        public Integer getCo2() {
            return co2;
        }

        public void setCo2(Integer co2) {
            this.co2 = co2;
        }

        public Integer getLp() {
            return lp;
        }

        public void setLp(Integer lp) {
            this.lp = lp;
        }

        public Integer getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(Integer timestamp) {
            this.timestamp = timestamp;
        }

        public String getCt_tm() {
            return ct_tm;
        }

        public void setCt_tm(String ct_tm) {
            this.ct_tm = ct_tm;
        }

        public Float getVpd() {
            return vpd;
        }

        public void setVpd(Float vpd) {
            this.vpd = vpd;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public Float getTp() {
            return tp;
        }

        public void setTp(Float tp) {
            this.tp = tp;
        }
    }
}
