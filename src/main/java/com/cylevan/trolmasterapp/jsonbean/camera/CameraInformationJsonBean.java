/*
 * Parsed Wi-Fi reply in which only data has a getter; code and msg are not readable through this
 * class.
 */
package com.cylevan.trolmasterapp.jsonbean.camera;

/**
 * Answer of com_share_manager_camera_app "getWifiInfo": the camera's address and Wi-Fi strength.
 */
public class CameraInformationJsonBean {

    private Integer code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String ip_address;
        /**
         * Integer, so it is null when absent; unboxing a missing strength throws
         * NullPointerException.
         */
        private Integer wifi_strength;

        public String getIp_address() {
            return ip_address;
        }

        public Integer getWifi_strength() {
            return wifi_strength;
        }
    }
}
