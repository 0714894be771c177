/*
 * Holds a list of alarm records, each an AlarmDTO with four String fields and one Integer stamp,
 * through plain getters and setters with no checks. The outer getter returns the stored list
 * itself, so edits made through it change this bean. Nothing gives the list a default, so it is
 * null until set.
 */
package com.cylevan.trolmasterapp.jsonbean.gcs1;

import java.util.List;

public class GreenHouseAlarmJsonBean {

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
         * Boxed Integer, so it is null until set, and unboxing it then throws
         * NullPointerException.
         */
        private Integer t_stamp;
        private String alarm;
        private String type;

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
    }
}
