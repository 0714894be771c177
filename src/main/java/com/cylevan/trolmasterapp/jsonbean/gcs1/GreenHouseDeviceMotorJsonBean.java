package com.cylevan.trolmasterapp.jsonbean.gcs1;

import java.io.Serializable;
import java.util.List;

/**
 * One motor output of a greenhouse controller (the "deviceInfo" answer for a motor groupKey): its
 * timers and the rules that move it by radiation, wind, rainfall, temperature and humidity.
 */
public class GreenHouseDeviceMotorJsonBean implements Serializable {
    private String mac;
    private String groupKey;
    private String name;
    private Integer position;
    private String device_mode;
    private String advance_enable;
    private List<ScheduleTimerDTO> schedule_timer;
    private ByDeviceDTO by_radiation;
    private ByDeviceDTO by_wind;
    private ByDeviceDTO by_rainfall;
    private ByDeviceDTO by_temp;
    private ByDeviceDTO by_humid;

    public String getMac() {
        return mac;
    }

    public String getGroupKey() {
        return groupKey;
    }

    public String getName() {
        return name;
    }

    public Integer getPosition() {
        return position;
    }

    public String getDevice_mode() {
        return device_mode;
    }

    public String getAdvance_enable() {
        return advance_enable;
    }

    public List<ScheduleTimerDTO> getSchedule_timer() {
        return schedule_timer;
    }

    public ByDeviceDTO getBy_radiation() {
        return by_radiation;
    }

    public ByDeviceDTO getBy_wind() {
        return by_wind;
    }

    public ByDeviceDTO getBy_rainfall() {
        return by_rainfall;
    }

    public ByDeviceDTO getBy_temp() {
        return by_temp;
    }

    public ByDeviceDTO getBy_humid() {
        return by_humid;
    }

    /**
     * One timer: on is the start "HH:mm", time the run "mm:ss", mode "0", "1" or "2".
     */
    public static class ScheduleTimerDTO implements Serializable {
        private String on;
        private String time;
        private String mode;

        public String getOn() {
            return on;
        }

        public void setOn(String on) {
            this.on = on;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }
    }

    /**
     * A rule: area "0" outdoor or "1" indoor, action "0" night, "1" day or "2" always, priority
     * "0" (none) to "5", and what the motor does above and below the set point.
     */
    public static class ByDeviceDTO implements Serializable {
        private String area;
        private String action;
        private String priority;
        private LimitDTO above;
        private LimitDTO below;

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getPriority() {
            return priority;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

        public LimitDTO getAbove() {
            return above;
        }

        public LimitDTO getBelow() {
            return below;
        }
    }

    /**
     * setpoint holds one value per area for radiation (outdoor, indoor) and one otherwise; level
     * is the rain or wind level; mode "2" closes; time is minutes, "255" always.
     */
    public static class LimitDTO implements Serializable {
        private String enable;
        private List<String> setpoint;
        private String level;
        private String mode;
        private String time;

        public String getEnable() {
            return enable;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public List<String> getSetpoint() {
            return setpoint;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
