/*
 * Holds one parsed history response as two separate lists: Items rows that carry many readings per
 * time point, and histogram rows that carry only a time pair and a per-period sum. Both lists are
 * plain fields, filled by a JSON mapper or by the setters and read back through the getters, with
 * no logic or checks of their own. Readings are kept as strings, so any numeric use needs parsing
 * by the caller. Every field is a reference type, so an absent key leaves null rather than zero.
 */
package com.cylevan.trolmasterapp.jsonbean.nfs2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AquaProMediumNodeHistoryJsonBean {
    /**
     * The annotation makes Gson read and write this field under the capitalised key "Items";
     * histogram has no annotation, so with Gson's default naming its key is the field name itself.
     */
    @SerializedName("Items")
    private List<ItemsDTO> items;
    private List<HistogramDTO> histogram;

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
     * One row of the Items list; the time is held twice, as the string ct_tm and as the Integer
     * timestamp, and nothing here checks that the two agree.
     */
    public static class ItemsDTO {
        private String ct_tm;
        /**
         * Boxed Integer, so a missing value stays null, and unboxing it into an int without a null
         * check would throw NullPointerException.
         */
        private Integer timestamp;
        private String node_moist;
        private String medium_ec;
        private String medium_tp;
        private String ph;
        private String moist;
        private String medium_node_ec;
        private String medium_node_tp;
        private String reservoir_tp;
        private String reservoir_ec;
        private String flow;
        /**
         * The only number-typed reading in this row, held as Float, while flow and the other
         * readings are strings.
         */
        private Float flow_sum_peroid;

        public String getMedium_node_ec() {
            return medium_node_ec;
        }

        public void setMedium_node_ec(String medium_node_ec) {
            this.medium_node_ec = medium_node_ec;
        }

        public String getMedium_node_tp() {
            return medium_node_tp;
        }

        public void setMedium_node_tp(String medium_node_tp) {
            this.medium_node_tp = medium_node_tp;
        }

        public String getNode_moist() {
            return node_moist;
        }

        public void setNode_moist(String node_moist) {
            this.node_moist = node_moist;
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

    /**
     * One histogram entry whose flow_sum_peroid is typed Integer rather than the Float used in
     * ItemsDTO, so JSON for this list must give that key a whole number that fits in an int or
     * Gson rejects it.
     */
    public static class HistogramDTO {
        private Integer timestamp;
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
}
