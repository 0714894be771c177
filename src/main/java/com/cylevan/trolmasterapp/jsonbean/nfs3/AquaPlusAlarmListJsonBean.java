/*
 * Holds a list of alarm entries, each a plain holder of six fields with matching getters and
 * setters and no logic of its own. The outer getAlarm returns the stored list itself, so any
 * change a caller makes to it is seen by every later reader.
 */
package com.cylevan.trolmasterapp.jsonbean.nfs3;

import java.util.List;

public class AquaPlusAlarmListJsonBean {

    private List<AlarmDTO> alarm;

    public List<AlarmDTO> getAlarm() {
        return alarm;
    }

    public void setAlarm(List<AlarmDTO> alarm) {
        this.alarm = alarm;
    }

    public static class AlarmDTO {

        private String ct_tm;
        private String mac;
        /**
         * Boxed Integer, so it stays null when never set; unboxing that null into an int throws
         * NullPointerException.
         */
        private Integer t_stamp;
        private String alarm;
        private String type;
        private String zone;

        public String getCt_tm() {
            return ct_tm;
        }

        public void setCt_tm(String ct_tm) {
            this.ct_tm = ct_tm;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public Integer getT_stamp() {
            return t_stamp;
        }

        public void setT_stamp(Integer t_stamp) {
            this.t_stamp = t_stamp;
        }

        public String getAlarm() {
            return alarm;
        }

        public void setAlarm(String alarm) {
            this.alarm = alarm;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getZone() {
            return zone;
        }

        public void setZone(String zone) {
            this.zone = zone;
        }
    }
}
