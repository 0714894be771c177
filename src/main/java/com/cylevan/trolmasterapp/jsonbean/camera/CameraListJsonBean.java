package com.cylevan.trolmasterapp.jsonbean.camera;

import java.util.List;

/**
 * Answer of com_share_manager_camera_app "cameraList": the cameras of one controller. TC2 marks a
 * camera of the second kind, whose id is in mac; the others are named by cam.
 */
public class CameraListJsonBean {

    private Integer code;
    private String msg;
    private List<DataDTO> data;

    public List<DataDTO> getData() {
        return data;
    }

    public static class DataDTO {
        private String cam;
        private String mac;
        private String title;
        /** "1" online, "0" offline */
        private String deviceStatus;
        private Boolean TC2;

        public String getCam() {
            return cam;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDeviceStatus() {
            return deviceStatus;
        }

        public void setDeviceStatus(String deviceStatus) {
            this.deviceStatus = deviceStatus;
        }

        public Boolean getTC2() {
            return TC2;
        }

        public void setTC2(Boolean TC2) {
            this.TC2 = TC2;
        }
    }
}
