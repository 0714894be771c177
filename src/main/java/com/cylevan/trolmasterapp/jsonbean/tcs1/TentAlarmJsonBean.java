package com.cylevan.trolmasterapp.jsonbean.tcs1;

import java.util.List;

/**
 * The alarm list of a Tent-X: the alarms are in body (beside a statusCode the app does not read).
 */
public class TentAlarmJsonBean {

    private List<BodyDTO> body;

    public List<BodyDTO> getBody() {
        return body;
    }

    /**
     * One alarm: its text, its type code (e.g. "c_t" for temperature, "n_p" for solution pH) and
     * its time.
     */
    public static class BodyDTO {
        private String alarm;
        private String type;
        private String ct_tm;

        public String getAlarm() {
            return alarm;
        }

        public String getType() {
            return type;
        }

        public String getCt_tm() {
            return ct_tm;
        }
    }
}
