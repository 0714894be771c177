/*
 * Gson maps a JSON object holding two arrays into two lists of nested records: histogram holds
 * HistogramDTO entries and the "Items" key holds ItemsDTO entries. Gson fills fields by
 * reflection, so the setters matter only to code that builds these objects by hand. A missing key
 * leaves its list null rather than empty, so callers must check for null before iterating.
 */
package com.cylevan.trolmasterapp.jsonbean.nfs2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AquaProHistoryJsonBean {
    private List<HistogramDTO> histogram;
    /**
     * The JSON key is capitalised "Items" while the field is items. Without this annotation Gson
     * would look for lowercase "items" and leave the list null.
     */
    @SerializedName("Items")
    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    public List<HistogramDTO> getHistogram() {
        return histogram;
    }

    public void setHistogram(List<HistogramDTO> histogram) {
        this.histogram = histogram;
    }

    /**
     * One histogram entry holding a timestamp, a whole-number flow_sum_peroid and a ct_tm string.
     * timestamp is an Integer, so a value above 2147483647 cannot be read into it and parsing
     * fails.
     */
    public static class HistogramDTO {
        private Integer timestamp;
        /**
         * This field is an Integer here but a Float in ItemsDTO under the same key name. A
         * fractional value such as 1.5 parses into an ItemsDTO but is rejected for a HistogramDTO.
         */
        private Integer flow_sum_peroid;
        private String ct_tm;

        public Integer getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(Integer timestamp) {
            this.timestamp = timestamp;
        }

        public Integer getFlow_sum_peroid() {
            return flow_sum_peroid;
        }

        public void setFlow_sum_peroid(Integer flow_sum_peroid) {
            this.flow_sum_peroid = flow_sum_peroid;
        }

        public String getCt_tm() {
            return ct_tm;
        }

        public void setCt_tm(String ct_tm) {
            this.ct_tm = ct_tm;
        }
    }

    /**
     * One sample row: timestamp and ct_tm as in HistogramDTO, seven readings kept as strings, and
     * flow_sum_peroid as a Float. Gson stores a JSON number read into a String field as its text,
     * so 6.2 arrives as "6.2" and must be parsed before any arithmetic.
     */
    public static class ItemsDTO {
        private Integer timestamp;
        private String ct_tm;
        private String reservoir_tp;
        private String reservoir_ec;
        private String ph;
        private String medium_ec;
        private String medium_tp;
        private String moist;
        private String flow;
        /**
         * Float keeps about seven significant digits. A large sum such as 123456789.5 is stored as
         * the nearest float, 123456792.0, so low-order digits of big totals are lost.
         */
        private Float flow_sum_peroid;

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

        public String getReservoir_tp() {
            return reservoir_tp;
        }

        public void setReservoir_tp(String reservoir_tp) {
            this.reservoir_tp = reservoir_tp;
        }

        public String getReservoir_ec() {
            return reservoir_ec;
        }

        public void setReservoir_ec(String reservoir_ec) {
            this.reservoir_ec = reservoir_ec;
        }

        public String getPh() {
            return ph;
        }

        public void setPh(String ph) {
            this.ph = ph;
        }

        public String getMedium_ec() {
            return medium_ec;
        }

        public void setMedium_ec(String medium_ec) {
            this.medium_ec = medium_ec;
        }

        public String getMedium_tp() {
            return medium_tp;
        }

        public void setMedium_tp(String medium_tp) {
            this.medium_tp = medium_tp;
        }

        public String getMoist() {
            return moist;
        }

        public void setMoist(String moist) {
            this.moist = moist;
        }

        public String getFlow() {
            return flow;
        }

        public void setFlow(String flow) {
            this.flow = flow;
        }

        public Float getFlow_sum_peroid() {
            return flow_sum_peroid;
        }

        public void setFlow_sum_peroid(Float flow_sum_peroid) {
            this.flow_sum_peroid = flow_sum_peroid;
        }
    }
}
