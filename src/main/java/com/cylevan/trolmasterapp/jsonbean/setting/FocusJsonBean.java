package com.cylevan.trolmasterapp.jsonbean.setting;

import java.util.List;

/**
 * The answer to following a user (focus_use): msg tells whether the follow took, and data's
 * focus_id names the follow for a later unfollow. focus_id is read as whatever number the cloud
 * sends.
 */
public class FocusJsonBean {

    private String msg;
    private List<DataDTO> data;

    public String getMsg() {
        return msg;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {

        private Object focus_id;

        public Object getFocus_id() {
            return focus_id;
        }
    }
}
