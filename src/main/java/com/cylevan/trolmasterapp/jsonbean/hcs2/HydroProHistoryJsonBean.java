/*
 * Holds a list of recorded readings taken from a JSON object whose "Items" key is an array. Each
 * element is an ItemsDTO: text values under their own field names plus an Integer timestamp, with
 * no parsing or checks in any accessor. The outer bean only carries the list. Nothing here sorts,
 * filters or copies it, so getItems returns the very list object that was stored.
 */
package com.cylevan.trolmasterapp.jsonbean.hcs2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HydroProHistoryJsonBean {


    /**
     * The JSON key is the capitalised "Items". If it is missing, items stays null rather than
     * becoming an empty list, so callers must check for null before iterating.
     */
    @SerializedName("Items")
    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to that list show through
     * getItems.
     */
    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    /**
     * Being static, instances need no enclosing HydroProHistoryJsonBean and can be created and
     * used on their own.
     */
    public static class ItemsDTO {

        private String co2;
        private String medium_ec;
        private String lp;
        private String medium_tp;
        private String vpd;
        private String mac;
        /**
         * Boxed, so a missing timestamp reads as null, and unboxing it into an int then throws
         * NullPointerException. A JSON number above 2147483647 does not fit in an Integer and
         * cannot be stored here.
         */
        private Integer timestamp;
        private String mst;
        private String hy;
        private String d_n;
        private String dev;
        private String ct_tm;
        private String tp;

        public String getCo2() {
            return co2;
        }

        public void setCo2(String co2) {
            this.co2 = co2;
        }

        public String getMedium_ec() {
            return medium_ec;
        }

        public void setMedium_ec(String medium_ec) {
            this.medium_ec = medium_ec;
        }

        public String getLp() {
            return lp;
        }

        public void setLp(String lp) {
            this.lp = lp;
        }

        public String getMedium_tp() {
            return medium_tp;
        }

        public void setMedium_tp(String medium_tp) {
            this.medium_tp = medium_tp;
        }

        public String getVpd() {
            return vpd;
        }

        public void setVpd(String vpd) {
            this.vpd = vpd;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public Integer getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(Integer timestamp) {
            this.timestamp = timestamp;
        }

        public String getMst() {
            return mst;
        }

        public void setMst(String mst) {
            this.mst = mst;
        }

        public String getHy() {
            return hy;
        }

        public void setHy(String hy) {
            this.hy = hy;
        }

        public String getD_n() {
            return d_n;
        }

        public void setD_n(String d_n) {
            this.d_n = d_n;
        }

        public String getDev() {
            return dev;
        }

        public void setDev(String dev) {
            this.dev = dev;
        }

        public String getCt_tm() {
            return ct_tm;
        }

        public void setCt_tm(String ct_tm) {
            this.ct_tm = ct_tm;
        }

        public String getTp() {
            return tp;
        }

        /**
         * Like the other setters, this overwrites the field with no check, null included.
         */
        public void setTp(String tp) {
            this.tp = tp;
        }
    }
}
