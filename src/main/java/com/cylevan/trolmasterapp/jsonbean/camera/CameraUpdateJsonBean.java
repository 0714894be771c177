package com.cylevan.trolmasterapp.jsonbean.camera;

import java.io.Serializable;

/**
 * Answer of com_share_manager_camera_app "checkUpgrade": the firmware versions and whether an
 * update is available ("1"). Passed on to the update screen as an extra.
 */
public class CameraUpdateJsonBean implements Serializable {

    private Integer code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {
        private String current_version;
        private String latest_version;
        private String update_status;

        public String getCurrent_version() {
            return current_version;
        }

        public String getLatest_version() {
            return latest_version;
        }

        public String getUpdate_status() {
            return update_status;
        }
    }
}
