package com.cylevan.trolmasterapp.jsonbean.hcs3;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Zone history rows under "Items". The zone values of a row are keyed by "0" (average) and by
 * zone name, so the screen reads them from the raw JSON; the bean keeps the row times.
 */
public class HydroPlusZoneJsonBean {

    @SerializedName("Items")
    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    public static class ItemsDTO {
        private String t_stamp;
        private String ct_tm;

        public String getT_stamp() {
            return t_stamp;
        }

        public String getCt_tm() {
            return ct_tm;
        }
    }
}
