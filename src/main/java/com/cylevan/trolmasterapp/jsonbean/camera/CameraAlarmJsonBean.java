package com.cylevan.trolmasterapp.jsonbean.camera;

/**
 * Answer of com_share_manager_camera_app "getAlarmSwitch": motion detection (1 on) and the
 * day/night light check ("1" on).
 */
public class CameraAlarmJsonBean {

    private Integer code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private Integer move_check_switch;
        private String dnCheckStatus;

        public Integer getMove_check_switch() {
            return move_check_switch;
        }

        public String getDnCheckStatus() {
            return dnCheckStatus;
        }
    }
}
