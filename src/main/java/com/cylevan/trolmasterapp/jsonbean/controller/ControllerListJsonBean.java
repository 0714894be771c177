/*
 * Maps a controller list response into a three-level tree of plain holders. Gson reads the
 * top-level Items array into a list of ItemsDTO, and each item's camList array into CamListDTO
 * objects. Every class in the tree implements Serializable, because Java serialization of the root
 * fails on the first reachable object that is not serializable. Values are mostly kept as strings
 * exactly as received. The getters and setters only read and write fields, and any key missing
 * from the JSON leaves its field null.
 */
package com.cylevan.trolmasterapp.jsonbean.controller;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ControllerListJsonBean implements Serializable {

    /**
     * The payload key is capitalised Items while the field is lowercase, and the annotation
     * bridges them under Gson's default naming. items is null, not empty, when the key is absent,
     * so callers should check it before iterating.
     */
    @SerializedName("Items")
    private List<ItemsDTO> items;

    public List<ItemsDTO> getItems() {
        return items;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to that list show through
     * getItems.
     */
    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    /**
     * Declared static so it can be created without an outer ControllerListJsonBean instance. Gson
     * builds one ItemsDTO for each element of the Items array.
     */
    public static class ItemsDTO implements Serializable {
        /**
         * Flag-like values such as isread, connected, light_alarm and offline_alarm are strings,
         * not booleans. Callers therefore compare text and must handle null.
         */
        private String isread;
        private String userId;
        private String room;
        private String role;
        private String mac;
        private String gzip;
        /**
         * day_count and day_start arrive as text, so any arithmetic on them requires the caller to
         * parse the value and handle null or non-numeric input.
         */
        private String day_count;
        private String day_start;
        private String room_status;
        /**
         * Typed Object, so Gson picks the Java type from the JSON value itself. A string gives a
         * String, a number a Double, a boolean a Boolean, an array a List and an object a Map. For
         * example, a JSON 1 comes back as 1.0, so callers must check the runtime type before
         * casting.
         */
        private Object isControl;
        private String d_n;
        private String connected;
        private String light_alarm;
        private String offline_alarm;
        private String cover;
        private String manufacture;
        private String version;
        private String model;
        private String tp_t;
        private String tick_fah;
        private String ct_tm;
        private String tick_12h;
        /**
         * Holds this item's camList array. The field is null when the key is absent and an empty
         * list when the array is empty, so callers must guard against both.
         */
        private List<CamListDTO> camList;
        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getManufacture() {
            return manufacture;
        }

        public void setManufacture(String manufacture) {
            this.manufacture = manufacture;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getOffline_alarm() {
            return offline_alarm;
        }

        public void setOffline_alarm(String offline_alarm) {
            this.offline_alarm = offline_alarm;
        }

        public String getConnected() {
            return connected;
        }

        public void setConnected(String connected) {
            this.connected = connected;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getLight_alarm() {
            return light_alarm;
        }

        public void setLight_alarm(String light_alarm) {
            this.light_alarm = light_alarm;
        }

        public String getD_n() {
            return d_n;
        }

        public void setD_n(String d_n) {
            this.d_n = d_n;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getIsread() {
            return isread;
        }

        public void setIsread(String isread) {
            this.isread = isread;
        }

        public String getRoom() {
            return room;
        }

        public void setRoom(String room) {
            this.room = room;
        }

        public String getRole() {
            return role;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public List<CamListDTO> getCamList() {
            return camList;
        }

        public void setCamList(List<CamListDTO> camList) {
            this.camList = camList;
        }


        public String getGzip() {
            return gzip;
        }

        public void setGzip(String gzip) {
            this.gzip = gzip;
        }

        public String getDay_count() {
            return day_count;
        }

        public void setDay_count(String day_count) {
            this.day_count = day_count;
        }

        public String getDay_start() {
            return day_start;
        }

        public void setDay_start(String day_start) {
            this.day_start = day_start;
        }

        public String getRoom_status() {
            return room_status;
        }

        public void setRoom_status(String room_status) {
            this.room_status = room_status;
        }

        public Object getIsControl() {
            return isControl;
        }

        public void setIsControl(Object isControl) {
            this.isControl = isControl;
        }

        public String getTp_t() {
            return tp_t;
        }

        public void setTp_t(String tp_t) {
            this.tp_t = tp_t;
        }

        public String getTick_fah() {
            return tick_fah;
        }

        public void setTick_fah(String tick_fah) {
            this.tick_fah = tick_fah;
        }

        public String getCt_tm() {
            return ct_tm;
        }

        public void setCt_tm(String ct_tm) {
            this.ct_tm = ct_tm;
        }

        public String getTick_12h() {
            return tick_12h;
        }

        public void setTick_12h(String tick_12h) {
            this.tick_12h = tick_12h;
        }

        /**
         * One element of an item's camList. It is also static and Serializable so that it fits in
         * the serialized tree.
         */
        public static class CamListDTO implements Serializable {
            private String userId;
            private String title;
            private String cam;
            /**
             * Boxed Integer rather than int, so a missing dnCheckStatus stays null instead of
             * becoming 0. Auto-unboxing a null into an int throws NullPointerException, and the
             * same applies to ts below.
             */
            private Integer dnCheckStatus;
            private String device_status;
            private String mac;
            private String bindStatus;
            /**
             * A list of plain id strings; setSharerIds stores the caller's list directly, not a
             * copy.
             */
            private List<String> sharerIds;
            private Integer ts;
            /**
             * The JSON key is isTC2, the field name, because Gson binds fields and not the
             * getTC2/setTC2 accessor names. Being a Boolean, it has three states: true, false, and
             * null when the key is absent.
             */
            private Boolean isTC2;
            public Boolean getTC2() {
                return isTC2;
            }

            public void setTC2(Boolean TC2) {
                isTC2 = TC2;
            }

            public Integer getTs() {
                return ts;
            }

            public void setTs(Integer ts) {
                this.ts = ts;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getBindStatus() {
                return bindStatus;
            }

            public void setBindStatus(String bindStatus) {
                this.bindStatus = bindStatus;
            }

            public String getMac() {
                return mac;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }

            public List<String> getSharerIds() {
                return sharerIds;
            }

            public void setSharerIds(List<String> sharerIds) {
                this.sharerIds = sharerIds;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getCam() {
                return cam;
            }

            public void setCam(String cam) {
                this.cam = cam;
            }

            public String getDevice_status() {
                return device_status;
            }

            public void setDevice_status(String device_status) {
                this.device_status = device_status;
            }

            public Integer getDnCheckStatus() {
                return dnCheckStatus;
            }

            public void setDnCheckStatus(Integer dnCheckStatus) {
                this.dnCheckStatus = dnCheckStatus;
            }
        }
    }
}
