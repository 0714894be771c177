package com.cylevan.trolmasterapp.jsonbean.hcs2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Zone history of one reading: each item holds its time, and the average ("0") and per-zone values
 * under keys that the zone screen reads from the raw JSON.
 */
public class HydroProZoneJsonBean {

    @SerializedName("Items")
    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    public static class ItemsDTO {
        private Integer timestamp;
        private String ct_tm;

        public Integer getTimestamp() {
            return timestamp;
        }

        public String getCt_tm() {
            return ct_tm;
        }
    }
}
