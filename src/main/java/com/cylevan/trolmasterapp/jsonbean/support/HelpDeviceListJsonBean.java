package com.cylevan.trolmasterapp.jsonbean.support;

import java.util.List;

/**
 * Answer of "device_list_qa": the products a help question can name, by id. A question's product
 * is a comma list of these ids.
 */
public class HelpDeviceListJsonBean {

    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private Integer id;
        private String device_name;

        public Integer getId() {
            return id;
        }

        public String getDevice_name() {
            return device_name;
        }
    }
}
