/*
 * Parsed camera-info reply in which only data has a getter; code and msg are kept but cannot be
 * read through this class.
 */
package com.cylevan.trolmasterapp.jsonbean.camera;

/**
 * Answer of com_share_manager_camera_app "getCameraInfo": the picture's direction (0 upright).
 */
public class CameraInfoJsonBean {

    private Integer code;
    private String msg;
    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * Integer, so it is null when absent and unboxing it to compare with 0 throws.
         */
        private Integer video_direction;

        public Integer getVideo_direction() {
            return video_direction;
        }
    }
}
