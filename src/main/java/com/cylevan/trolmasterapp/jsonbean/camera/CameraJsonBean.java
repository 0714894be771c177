package com.cylevan.trolmasterapp.jsonbean.camera;

/**
 * Answer of com_share_manager_camera_app "getTokenTopic": the MQTT token and topic of this user.
 */
public class CameraJsonBean {

    private DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        private String token;
        private String topic;

        public String getToken() {
            return token;
        }

        public String getTopic() {
            return topic;
        }
    }
}
