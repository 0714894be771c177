package com.cylevan.trolmasterapp.jsonbean.camera;

/**
 * Answer of com_share_manager_camera_app "addCamera": code 1 with the camera's bind status when it
 * may be added, 2001 when it is bound already, 4202 when no such camera exists.
 */
public class AddCameraJsonBean {

    private Integer code;
    private String msg;
    private DataDTO data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String bindStatus;

        public String getBindStatus() {
            return bindStatus;
        }
    }
}
