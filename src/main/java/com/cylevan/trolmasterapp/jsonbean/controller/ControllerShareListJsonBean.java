package com.cylevan.trolmasterapp.jsonbean.controller;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Answer of the query_share_list command: the users a controller is shared with.
 */
public class ControllerShareListJsonBean {

    @SerializedName("Items")
    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    public static class ItemsDTO {
        private String userId;
        /** true: the user may control it (editor); false: view only. */
        private Boolean isControl;

        public String getUserId() {
            return userId;
        }

        public Boolean getIsControl() {
            return isControl;
        }
    }
}
