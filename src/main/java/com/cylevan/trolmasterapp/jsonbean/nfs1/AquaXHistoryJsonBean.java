/*
 * Holds a history response decoded from JSON with Gson: the top-level "Items" array becomes a list
 * of ItemsDTO records, each a flat set of string values plus an Integer timestamp. Gson fills
 * fields reflectively after using the implicit no-argument constructors, so setters are not called
 * while decoding, and keys missing from the JSON leave their fields null.
 */
package com.cylevan.trolmasterapp.jsonbean.nfs1;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AquaXHistoryJsonBean {

    @SerializedName("Items")
    private List<ItemsDTO> items;

    /**
     * Returns the stored list itself, not a copy, so a caller's changes to it show up in this
     * bean.
     */
    public List<ItemsDTO> getItems() {
        return items;
    }

    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    /**
     * One element of the "Items" array. With no annotations here, each JSON key must match a field
     * name exactly under Gson's default naming, so renaming a field quietly drops that value.
     */
    public static class ItemsDTO {

        private String ct_tm;
        private String ph;
        private String mac;
        private String tp;
        private String wc;
        private String ec;
        private String ec2;
        private String tp2;
        /**
         * wc, ec2 and tp2 each have four suffixed companions, _n1 to _n4, stored independently;
         * nothing here ties them to their base field or checks that all four arrived.
         */
        private String ec2_n1;
        private String ec2_n2;
        private String ec2_n3;
        private String ec2_n4;
        /**
         * Gson reads this as a JSON number into a 32-bit Integer, so a value above 2147483647 or
         * with a fraction makes the whole decode throw, and a missing key leaves null, which
         * throws NullPointerException if unboxed to int.
         */
        private Integer timestamp;
        private String wc_n1;
        private String wc_n2;
        private String wc_n3;
        private String wc_n4;
        private String tp2_n1;
        private String tp2_n2;
        private String tp2_n3;
        private String tp2_n4;

        public String getEc2() {
            return ec2;
        }

        public void setEc2(String ec2) {
            this.ec2 = ec2;
        }

        public String getTp2() {
            return tp2;
        }

        public void setTp2(String tp2) {
            this.tp2 = tp2;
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

        public String getPh() {
            return ph;
        }

        public void setPh(String ph) {
            this.ph = ph;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getTp() {
            return tp;
        }

        public void setTp(String tp) {
            this.tp = tp;
        }

        public String getWc() {
            return wc;
        }

        public void setWc(String wc) {
            this.wc = wc;
        }

        public String getEc() {
            return ec;
        }

        public void setEc(String ec) {
            this.ec = ec;
        }

        public String getEc2_n1() {
            return ec2_n1;
        }

        public void setEc2_n1(String ec2_n1) {
            this.ec2_n1 = ec2_n1;
        }

        public String getEc2_n2() {
            return ec2_n2;
        }

        public void setEc2_n2(String ec2_n2) {
            this.ec2_n2 = ec2_n2;
        }

        public String getEc2_n3() {
            return ec2_n3;
        }

        public void setEc2_n3(String ec2_n3) {
            this.ec2_n3 = ec2_n3;
        }

        public String getEc2_n4() {
            return ec2_n4;
        }

        public void setEc2_n4(String ec2_n4) {
            this.ec2_n4 = ec2_n4;
        }

        public String getTp2_n1() {
            return tp2_n1;
        }

        public void setTp2_n1(String tp2_n1) {
            this.tp2_n1 = tp2_n1;
        }

        public String getTp2_n2() {
            return tp2_n2;
        }

        public void setTp2_n2(String tp2_n2) {
            this.tp2_n2 = tp2_n2;
        }

        public String getTp2_n3() {
            return tp2_n3;
        }

        public void setTp2_n3(String tp2_n3) {
            this.tp2_n3 = tp2_n3;
        }

        public String getTp2_n4() {
            return tp2_n4;
        }

        public void setTp2_n4(String tp2_n4) {
            this.tp2_n4 = tp2_n4;
        }

        public String getWc_n1() {
            return wc_n1;
        }

        public void setWc_n1(String wc_n1) {
            this.wc_n1 = wc_n1;
        }

        public String getWc_n3() {
            return wc_n3;
        }

        public void setWc_n3(String wc_n3) {
            this.wc_n3 = wc_n3;
        }

        public String getWc_n2() {
            return wc_n2;
        }

        public void setWc_n2(String wc_n2) {
            this.wc_n2 = wc_n2;
        }

        public String getWc_n4() {
            return wc_n4;
        }

        public void setWc_n4(String wc_n4) {
            this.wc_n4 = wc_n4;
        }
    }
}
