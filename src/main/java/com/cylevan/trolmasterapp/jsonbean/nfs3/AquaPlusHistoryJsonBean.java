/*
 * Holds history readings as two lists: full rows in history and reduced rows in historyAvg. Each
 * full row is a HistoryDTO of twelve String readings plus an Integer t_stamp. Each reduced row
 * carries only ct_tm, medium_moist and t_stamp. Every class just stores and returns what it is
 * given, with no parsing, sorting or link between the two lists. None of the three classes
 * implements Serializable, so they cannot go through Java object serialization.
 */
package com.cylevan.trolmasterapp.jsonbean.nfs3;

import java.util.ArrayList;
import java.util.List;

public class AquaPlusHistoryJsonBean {

    /**
     * history is declared as ArrayList but historyAvg as List, so setHistory needs an ArrayList
     * while setHistoryAvg takes any List, including an unmodifiable one.
     */
    private ArrayList<HistoryDTO> history;
    private List<HistoryAvgDTO> historyAvg;

    public ArrayList<HistoryDTO> getHistory() {
        return history;
    }

    public void setHistory(ArrayList<HistoryDTO> history) {
        this.history = history;
    }

    /**
     * Returns the list exactly as set; if it was an unmodifiable list, a caller that adds to it
     * gets UnsupportedOperationException.
     */
    public List<HistoryAvgDTO> getHistoryAvg() {
        return historyAvg;
    }

    public void setHistoryAvg(List<HistoryAvgDTO> historyAvg) {
        this.historyAvg = historyAvg;
    }

    public static class HistoryDTO {

        /**
         * Every reading, ct_tm included, is text. Arithmetic such as averaging needs the reader to
         * parse each value, and an unparsable or null reading is stored as is.
         */
        private String ct_tm;
        private String flow;
        /**
         * The field flow_sum_peroid and its accessors must be used exactly as spelled.
         */
        private String flow_sum_peroid;
        private String medium_ec;
        private String medium_moist;
        private String medium_node_ec;
        private String medium_node_moist;
        private String medium_node_tp;
        private String medium_tp;
        private String reservoir_ec;
        private String reservoir_ph;
        private String reservoir_tp;
        /**
         * Boxed so that a missing stamp stays null. An Integer tops out at 2147483647, and
         * auto-unboxing a null into int throws NullPointerException.
         */
        private Integer t_stamp;

        public String getFlow() {
            return flow;
        }

        public void setFlow(String flow) {
            this.flow = flow;
        }

        public String getFlow_sum_peroid() {
            return flow_sum_peroid;
        }

        public void setFlow_sum_peroid(String flow_sum_peroid) {
            this.flow_sum_peroid = flow_sum_peroid;
        }

        public String getMedium_node_moist() {
            return medium_node_moist;
        }

        public void setMedium_node_moist(String medium_node_moist) {
            this.medium_node_moist = medium_node_moist;
        }

        public String getMedium_node_tp() {
            return medium_node_tp;
        }

        public void setMedium_node_tp(String medium_node_tp) {
            this.medium_node_tp = medium_node_tp;
        }

        public String getMedium_node_ec() {
            return medium_node_ec;
        }

        public void setMedium_node_ec(String medium_node_ec) {
            this.medium_node_ec = medium_node_ec;
        }

        public String getMedium_moist() {
            return medium_moist;
        }

        public void setMedium_moist(String medium_moist) {
            this.medium_moist = medium_moist;
        }

        public String getMedium_tp() {
            return medium_tp;
        }

        public void setMedium_tp(String medium_tp) {
            this.medium_tp = medium_tp;
        }

        public String getMedium_ec() {
            return medium_ec;
        }

        public void setMedium_ec(String medium_ec) {
            this.medium_ec = medium_ec;
        }


        public Integer getT_stamp() {
            return t_stamp;
        }

        public void setT_stamp(Integer t_stamp) {
            this.t_stamp = t_stamp;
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

        public String getReservoir_ph() {
            return reservoir_ph;
        }

        public void setReservoir_ph(String reservoir_ph) {
            this.reservoir_ph = reservoir_ph;
        }
    }

    /**
     * Carries only three of HistoryDTO's fields, with the same names and types. An entry of one
     * list cannot stand in for the other without copying those fields across.
     */
    public static class HistoryAvgDTO {

        private String ct_tm;
        private String medium_moist;
        private Integer t_stamp;

        public Integer getT_stamp() {
            return t_stamp;
        }

        public void setT_stamp(Integer t_stamp) {
            this.t_stamp = t_stamp;
        }

        public String getCt_tm() {
            return ct_tm;
        }

        public void setCt_tm(String ct_tm) {
            this.ct_tm = ct_tm;
        }

        public String getMedium_moist() {
            return medium_moist;
        }

        public void setMedium_moist(String medium_moist) {
            this.medium_moist = medium_moist;
        }
    }
}
