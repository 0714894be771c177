/*
 * Holds one device's settings as a flat set of String, Integer and list fields plus small nested
 * holder classes, all reached through plain getters and setters with no checks. Its
 * @SerializedName use shows it is mapped with Gson, where a field's name is its JSON key unless
 * annotated. Most nested-type fields reuse types from GreenHouseListJsonBean.DevicesDTO, while
 * l_multiple uses this class's own LMultipleDTO. The only logic is compareTo, which orders devices
 * by position and then output and needs those Integers to be set.
 */
package com.cylevan.trolmasterapp.jsonbean.gcs1;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Implements Comparable on its own type, so a list of these can be sorted with Collections.sort or
 * List.sort without a comparator; the ordering rules and their null limits are at compareTo.
 */
public class GreenHouseDeviceJsonBean implements Serializable, Comparable<GreenHouseDeviceJsonBean> {
    /**
     * Text-like settings are Strings, so values keep the form they arrived in; under Gson, a JSON
     * number or boolean read into a String field becomes its text, and any parsing into numbers is
     * left to callers.
     */
    private String status;
    private String override;

    /**
     * Fields start as null and nothing here gives them defaults, so a key missing from the input
     * leaves its field null and each getter can return null.
     */
    private String bymode_isopen;
    private String mode;

    public String getGroupKey() {
        return groupKey;
    }

    public void setGroupKey(String groupKey) {
        this.groupKey = groupKey;
    }

    /**
     * Unlike the snake-case fields around it, groupKey is camelCase, so with Gson's default naming
     * it maps to a JSON key spelled groupKey.
     */
    private String groupKey;

    public String getBymode_isopen() {
        return bymode_isopen;
    }

    public void setBymode_isopen(String bymode_isopen) {
        this.bymode_isopen = bymode_isopen;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getOverride() {
        return override;
    }

    public void setOverride(String override) {
        this.override = override;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private String byrain_isopen;
    private String forward_byid;
    /**
     * Declared with GreenHouseListJsonBean.DevicesDTO's nested type, not the ByrainSettingDTO
     * declared in this class, so the getter and setter take and return that other bean's objects,
     * which can be assigned here as they are.
     */
    private GreenHouseListJsonBean.DevicesDTO.ByrainSettingDTO byrain_setting;
    /**
     * device_type, d_type and device_mode are separate fields with no link between them here;
     * setting one leaves the others as they were.
     */
    private String device_type;
    private String offset;
    private String st_temp;
    private String d_type;
    private String di_temp;

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * Stored as given with no format check, so the setter accepts null or an empty string just the
     * same.
     */
    private String mac;

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Boxed Integer rather than int, so an absent value stays null instead of 0; compareTo unboxes
     * it, so a null here throws once that branch reads it.
     */
    private Integer position;
    private String type;
    //引用的linkid
    private String sensor_link;

    /**
     * Getters in this class return the stored reference itself, so a caller that mutates the
     * returned object or list changes this bean's state as well.
     */
    public GreenHouseListJsonBean.DevicesDTO.DModeSpeedDTO getD_mode_speed() {
        return d_mode_speed;
    }

    /**
     * Setters store the argument reference as given, with no copy and no null check, so the caller
     * and this bean then share the same object.
     */
    public void setD_mode_speed(GreenHouseListJsonBean.DevicesDTO.DModeSpeedDTO d_mode_speed) {
        this.d_mode_speed = d_mode_speed;
    }

    /**
     * n_mode_speed and d_mode_speed are stored independently; nothing here copies values from one
     * to the other.
     */
    private GreenHouseListJsonBean.DevicesDTO.NModeSpeedDTO n_mode_speed;


    public String getSensor_link() {
        return sensor_link;
    }

    public void setSensor_link(String sensor_link) {
        this.sensor_link = sensor_link;
    }

    public GreenHouseListJsonBean.DevicesDTO.NModeSpeedDTO getN_mode_speed() {
        return n_mode_speed;
    }

    public void setN_mode_speed(GreenHouseListJsonBean.DevicesDTO.NModeSpeedDTO n_mode_speed) {
        this.n_mode_speed = n_mode_speed;
    }

    /**
     * Stays null, not an empty list, when never set, so callers that iterate it need a null check
     * first.
     */
    private List<GreenHouseListJsonBean.DevicesDTO.SensorsDTO> sensors;

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    private String op;

    public String getCo2_link() {
        return co2_link;
    }

    public void setCo2_link(String co2_link) {
        this.co2_link = co2_link;
    }

    private String co2_link;
    private String d_mode;

    public String getD_mode() {
        return d_mode;
    }

    public void setD_mode(String d_mode) {
        this.d_mode = d_mode;
    }

    private GreenHouseListJsonBean.DevicesDTO.DModeSpeedDTO d_mode_speed;


    private String swing;

    public String getSwing() {
        return swing;
    }

    public void setSwing(String swing) {
        this.swing = swing;
    }

    public List<GreenHouseListJsonBean.DevicesDTO.ScheduleTimerDTO> getSchedule_timer() {
        return schedule_timer;
    }

    public void setSchedule_timer(List<GreenHouseListJsonBean.DevicesDTO.ScheduleTimerDTO> schedule_timer) {
        this.schedule_timer = schedule_timer;
    }

    /**
     * Each schedule and recycle field holds its own value; a bean can carry schedule_volume,
     * schedule_timer, recycle_timer and recycle_volume at once, and nothing here picks which one
     * applies.
     */
    private List<GreenHouseListJsonBean.DevicesDTO.ScheduleVolumeDTO> schedule_volume;
    private GreenHouseListJsonBean.DevicesDTO.RecycleTimerDTO recycle_timer;
    private List<GreenHouseListJsonBean.DevicesDTO.ScheduleTimerDTO> schedule_timer;
    private String device_mode;

    public List<GreenHouseListJsonBean.DevicesDTO.ScheduleVolumeDTO> getSchedule_volume() {
        return schedule_volume;
    }

    public void setSchedule_volume(List<GreenHouseListJsonBean.DevicesDTO.ScheduleVolumeDTO> schedule_volume) {
        this.schedule_volume = schedule_volume;
    }

    public List<GreenHouseListJsonBean.DevicesDTO.SensorsDTO> getSensors() {
        return sensors;
    }

    public void setSensors(List<GreenHouseListJsonBean.DevicesDTO.SensorsDTO> sensors) {
        this.sensors = sensors;
    }

    public GreenHouseListJsonBean.DevicesDTO.RecycleVolumeDTO getRecycle_volume() {
        return recycle_volume;
    }

    public void setRecycle_volume(GreenHouseListJsonBean.DevicesDTO.RecycleVolumeDTO recycle_volume) {
        this.recycle_volume = recycle_volume;
    }

    /**
     * Returns the boxed value, which may be null; compareTo reads it whenever two devices share a
     * position.
     */
    public Integer getOutput() {
        return output;
    }

    public void setOutput(Integer output) {
        this.output = output;
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private GreenHouseListJsonBean.DevicesDTO.RecycleVolumeDTO recycle_volume;

    public String getDevice_type() {
        return device_type;
    }

    public void setDevice_type(String device_type) {
        this.device_type = device_type;
    }

    public String getOffset() {
        return offset;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }

    public String getD_type() {
        return d_type;
    }

    public void setD_type(String d_type) {
        this.d_type = d_type;
    }


    /**
     * Second sort key after position. Like position it is a nullable Integer, and compareTo needs
     * it to be non-null whenever two positions are equal.
     */
    private Integer output;


    public GreenHouseListJsonBean.DevicesDTO.RecycleTimerDTO getRecycle_timer() {
        return recycle_timer;
    }

    public void setRecycle_timer(GreenHouseListJsonBean.DevicesDTO.RecycleTimerDTO recycle_timer) {
        this.recycle_timer = recycle_timer;
    }

    /**
     * Holder of thirteen String fields, each read and written only through its own getter and
     * setter; min and max pairs are not checked against each other, so a min above its max is
     * stored as given.
     */
    public static class NModeSpeedDTO implements Serializable {
        private String dehu_only_min;
        private String dehu_priority_max;
        private String cool_dehu_max;
        private String dehu_priority_min;

        private String dehu_only_max;
        private String cool_priority_max;
        private String speed_only;
        private String cool_only_max;
        private String cool_dehu_min;
        private String cool_priority_min;
        private String cool_only_min;
        private String  co2_only_max;
        private String  co2_only_min;

        public String getCo2_only_max() {
            return co2_only_max;
        }

        public void setCo2_only_max(String co2_only_max) {
            this.co2_only_max = co2_only_max;
        }

        public String getDehu_only_min() {
            return dehu_only_min;
        }

        public void setDehu_only_min(String dehu_only_min) {
            this.dehu_only_min = dehu_only_min;
        }

        public String getCool_priority_max() {
            return cool_priority_max;
        }

        public void setCool_priority_max(String cool_priority_max) {
            this.cool_priority_max = cool_priority_max;
        }

        public String getDehu_priority_max() {
            return dehu_priority_max;
        }

        public void setDehu_priority_max(String dehu_priority_max) {
            this.dehu_priority_max = dehu_priority_max;
        }

        public String getSpeed_only() {
            return speed_only;
        }

        public void setSpeed_only(String speed_only) {
            this.speed_only = speed_only;
        }

        public String getCool_only_max() {
            return cool_only_max;
        }

        public void setCool_only_max(String cool_only_max) {
            this.cool_only_max = cool_only_max;
        }

        public String getCool_dehu_min() {
            return cool_dehu_min;
        }

        public void setCool_dehu_min(String cool_dehu_min) {
            this.cool_dehu_min = cool_dehu_min;
        }

        public String getCool_dehu_max() {
            return cool_dehu_max;
        }

        public void setCool_dehu_max(String cool_dehu_max) {
            this.cool_dehu_max = cool_dehu_max;
        }

        public String getDehu_only_max() {
            return dehu_only_max;
        }

        public void setDehu_only_max(String dehu_only_max) {
            this.dehu_only_max = dehu_only_max;
        }


        public String getCool_priority_min() {
            return cool_priority_min;
        }

        public void setCool_priority_min(String cool_priority_min) {
            this.cool_priority_min = cool_priority_min;
        }

        public String getDehu_priority_min() {
            return dehu_priority_min;
        }

        public void setDehu_priority_min(String dehu_priority_min) {
            this.dehu_priority_min = dehu_priority_min;
        }

        public String getCool_only_min() {
            return cool_only_min;
        }

        public void setCool_only_min(String cool_only_min) {
            this.cool_only_min = cool_only_min;
        }

        public String getCo2_only_min() {
            return co2_only_min;
        }

        public void setCo2_only_min(String co2_only_min) {
            this.co2_only_min = co2_only_min;
        }
    }

    /**
     * Declares the same thirteen field names as NModeSpeedDTO but is a separate type, so an
     * instance of one cannot be assigned where the other is expected, and a value moves across
     * only by copying each field.
     */
    public static class DModeSpeedDTO implements Serializable {
        private String dehu_only_min;
        private String dehu_priority_max;
        private String cool_dehu_max;
        private String dehu_priority_min;

        private String dehu_only_max;
        private String cool_priority_max;
        private String speed_only;
        private String cool_only_max;
        private String cool_dehu_min;
        private String cool_priority_min;
        private String cool_only_min;
        private String  co2_only_max;
        private String  co2_only_min;

        public String getCo2_only_max() {
            return co2_only_max;
        }

        public void setCo2_only_max(String co2_only_max) {
            this.co2_only_max = co2_only_max;
        }

        public String getDehu_only_min() {
            return dehu_only_min;
        }

        public void setDehu_only_min(String dehu_only_min) {
            this.dehu_only_min = dehu_only_min;
        }

        public String getCool_priority_max() {
            return cool_priority_max;
        }

        public void setCool_priority_max(String cool_priority_max) {
            this.cool_priority_max = cool_priority_max;
        }

        public String getDehu_priority_max() {
            return dehu_priority_max;
        }

        public void setDehu_priority_max(String dehu_priority_max) {
            this.dehu_priority_max = dehu_priority_max;
        }

        public String getSpeed_only() {
            return speed_only;
        }

        public void setSpeed_only(String speed_only) {
            this.speed_only = speed_only;
        }

        public String getCool_only_max() {
            return cool_only_max;
        }

        public void setCool_only_max(String cool_only_max) {
            this.cool_only_max = cool_only_max;
        }

        public String getCool_dehu_min() {
            return cool_dehu_min;
        }

        public void setCool_dehu_min(String cool_dehu_min) {
            this.cool_dehu_min = cool_dehu_min;
        }

        public String getCool_dehu_max() {
            return cool_dehu_max;
        }

        public void setCool_dehu_max(String cool_dehu_max) {
            this.cool_dehu_max = cool_dehu_max;
        }

        public String getDehu_only_max() {
            return dehu_only_max;
        }

        public void setDehu_only_max(String dehu_only_max) {
            this.dehu_only_max = dehu_only_max;
        }


        public String getCool_priority_min() {
            return cool_priority_min;
        }

        public void setCool_priority_min(String cool_priority_min) {
            this.cool_priority_min = cool_priority_min;
        }

        public String getDehu_priority_min() {
            return dehu_priority_min;
        }

        public void setDehu_priority_min(String dehu_priority_min) {
            this.dehu_priority_min = dehu_priority_min;
        }

        public String getCool_only_min() {
            return cool_only_min;
        }

        public void setCool_only_min(String cool_only_min) {
            this.cool_only_min = cool_only_min;
        }

        public String getCo2_only_min() {
            return co2_only_min;
        }

        public void setCo2_only_min(String co2_only_min) {
            this.co2_only_min = co2_only_min;
        }
    }

    /**
     * Four String fields stored as given; numeric-looking values such as times stay text, so "3"
     * and "03" remain distinct values until a caller parses them.
     */
    public static class RecycleVolumeDTO implements Serializable {
        private String start;
        private String interval;
        private String times;
        private String flow;

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getInterval() {
            return interval;
        }

        public void setInterval(String interval) {
            this.interval = interval;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getFlow() {
            return flow;
        }

        public void setFlow(String flow) {
            this.flow = flow;
        }
    }

    /**
     * Shares start and times with RecycleVolumeDTO but has on and off in place of interval and
     * flow; the two are unrelated types, so neither converts to the other.
     */
    public static class RecycleTimerDTO implements Serializable {
        private String start;
        private String times;
        private String off;
        private String on;

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getTimes() {
            return times;
        }

        public void setTimes(String times) {
            this.times = times;
        }

        public String getOff() {
            return off;
        }

        public void setOff(String off) {
            this.off = off;
        }

        public String getOn() {
            return on;
        }

        public void setOn(String on) {
            this.on = on;
        }
    }

    /**
     * enable is a String, not a boolean, so whatever text arrives is kept, and a caller must
     * decide which strings mean enabled.
     */
    public static class ScheduleVolumeDTO implements Serializable {
        private String enable;

        private String flow;
        private String on;

        public String getEnable() {
            return enable;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public String getFlow() {
            return flow;
        }

        public void setFlow(String flow) {
            this.flow = flow;
        }

        public String getOn() {
            return on;
        }

        public void setOn(String on) {
            this.on = on;
        }
    }

    /**
     * Five String fields; start, end and time are independent, and nothing here checks that end
     * comes after start.
     */
    public static class SensorsDTO implements Serializable {
        private String enable;
        private String start;
        private String end;
        private String time;
        private String setpoint;

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getSetpoint() {
            return setpoint;
        }

        public void setSetpoint(String setpoint) {
            this.setpoint = setpoint;
        }

        public String getEnable() {
            return enable;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }
    }

    /**
     * Has the same enable and on fields as ScheduleVolumeDTO, but with time where that class has
     * flow.
     */
    public static class ScheduleTimerDTO implements Serializable {
        private String enable;

        private String on;
        private String time;

        public String getEnable() {
            return enable;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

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
    }

    /**
     * Pairs a value with link_id; BywindSettingDTO and ByrainSettingDTO below use level instead of
     * temp, alongside the same link_id key.
     */
    public static class BytempSettingDTO implements Serializable {
        private String temp;
        private String link_id;

        public String getTemp() {
            return temp;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public String getLink_id() {
            return link_id;
        }

        public void setLink_id(String link_id) {
            this.link_id = link_id;
        }
    }

    /**
     * Same two fields as ByrainSettingDTO, level and link_id, yet a distinct class, so their
     * instances are not interchangeable.
     */
    public static class BywindSettingDTO implements Serializable {
        private String level;
        private String link_id;

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLink_id() {
            return link_id;
        }

        public void setLink_id(String link_id) {
            this.link_id = link_id;
        }
    }

    public static class ByrainSettingDTO implements Serializable {
        private String level;
        private String link_id;

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getLink_id() {
            return link_id;
        }

        public void setLink_id(String link_id) {
            this.link_id = link_id;
        }
    }

    /**
     * Three String fields; switch_id is kept as text, and nothing here ties it to an entry of
     * switch_status.
     */
    public static class SchedulePositionDTO implements Serializable {
        private String on;
        private String mode;
        private String switch_id;

        public String getOn() {
            return on;
        }

        public void setOn(String on) {
            this.on = on;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getSwitch_id() {
            return switch_id;
        }

        public void setSwitch_id(String switch_id) {
            this.switch_id = switch_id;
        }
    }

    /**
     * Field declarations are spread between methods throughout the class; their place in the
     * source has no effect, since Gson and Java serialization both match fields by name, not by
     * source order.
     */
    private String lp_max;
    private String bytemp_isopen;

    public String getLp() {
        return lp;
    }

    public void setLp(String lp) {
        this.lp = lp;
    }

    private String lp;
    private String di_range_max;
    private String off_time;
    /**
     * Like the other nested-type fields above, this list's element type comes from
     * GreenHouseListJsonBean.DevicesDTO, so elements taken from that bean can be stored here
     * without conversion.
     */
    private List<GreenHouseListJsonBean.DevicesDTO.SchedulePositionDTO> schedule_position;
    private GreenHouseListJsonBean.DevicesDTO.BytempSettingDTO bytemp_setting;
    private String reverse_byid;
    private GreenHouseListJsonBean.DevicesDTO.BywindSettingDTO bywind_setting;
    private String bywind_isopen;

    public String getDevice_mode() {
        return device_mode;
    }

    public void setDevice_mode(String device_mode) {
        this.device_mode = device_mode;
    }

    public String getSt_temp() {
        return st_temp;
    }

    public void setSt_temp(String st_temp) {
        this.st_temp = st_temp;
    }

    public String getLp_max() {
        return lp_max;
    }

    public void setLp_max(String lp_max) {
        this.lp_max = lp_max;
    }

    public String getDi_temp() {
        return di_temp;
    }

    public void setDi_temp(String di_temp) {
        this.di_temp = di_temp;
    }

    /**
     * Returns the stored list of switch states, or null when none was set; entries are Strings
     * kept in the order given.
     */
    public List<String> getSwitch_status() {
        return switch_status;
    }

    public void setSwitch_status(List<String> switch_status) {
        this.switch_status = switch_status;
    }

    public String getL_mode() {
        return l_mode;
    }

    public void setL_mode(String l_mode) {
        this.l_mode = l_mode;
    }

    public String getSun_time() {
        return sun_time;
    }

    public void setSun_time(String sun_time) {
        this.sun_time = sun_time;
    }

    public String getOn_time() {
        return on_time;
    }

    public void setOn_time(String on_time) {
        this.on_time = on_time;
    }

    public String getDi_range_min() {
        return di_range_min;
    }

    public void setDi_range_min(String di_range_min) {
        this.di_range_min = di_range_min;
    }

    /**
     * The outer on_time and off_time map under their own names. They are separate from the on_time
     * and off_time keys inside each l_multiple entry, which LMultipleDTO stores as on_timeX and
     * off_timeX.
     */
    private String l_mode;
    private String sun_time;
    private String on_time;

    public String getDi_range_max() {
        return di_range_max;
    }

    public void setDi_range_max(String di_range_max) {
        this.di_range_max = di_range_max;
    }

    public String getLppf() {
        return lppf;
    }

    public void setLppf(String lppf) {
        this.lppf = lppf;
    }

    private String di_range_min;
    private String lppf;
    /**
     * This is the only nested-type field declared with this class's own nested type, LMultipleDTO,
     * rather than a type from GreenHouseListJsonBean.DevicesDTO.
     */
    private List<LMultipleDTO> l_multiple;

    public String getOff_time() {
        return off_time;
    }

    public void setOff_time(String off_time) {
        this.off_time = off_time;
    }

    public String getBytemp_isopen() {
        return bytemp_isopen;
    }

    public void setBytemp_isopen(String bytemp_isopen) {
        this.bytemp_isopen = bytemp_isopen;
    }

    public String getByrain_isopen() {
        return byrain_isopen;
    }

    public void setByrain_isopen(String byrain_isopen) {
        this.byrain_isopen = byrain_isopen;
    }

    public List<GreenHouseListJsonBean.DevicesDTO.SchedulePositionDTO> getSchedule_position() {
        return schedule_position;
    }

    public void setSchedule_position(List<GreenHouseListJsonBean.DevicesDTO.SchedulePositionDTO> schedule_position) {
        this.schedule_position = schedule_position;
    }

    public GreenHouseListJsonBean.DevicesDTO.BytempSettingDTO getBytemp_setting() {
        return bytemp_setting;
    }

    public void setBytemp_setting(GreenHouseListJsonBean.DevicesDTO.BytempSettingDTO bytemp_setting) {
        this.bytemp_setting = bytemp_setting;
    }

    public String getForward_byid() {
        return forward_byid;
    }

    public void setForward_byid(String forward_byid) {
        this.forward_byid = forward_byid;
    }

    public GreenHouseListJsonBean.DevicesDTO.ByrainSettingDTO getByrain_setting() {
        return byrain_setting;
    }

    public void setByrain_setting(GreenHouseListJsonBean.DevicesDTO.ByrainSettingDTO byrain_setting) {
        this.byrain_setting = byrain_setting;
    }


    public String getReverse_byid() {
        return reverse_byid;
    }

    public void setReverse_byid(String reverse_byid) {
        this.reverse_byid = reverse_byid;
    }

    public GreenHouseListJsonBean.DevicesDTO.BywindSettingDTO getBywind_setting() {
        return bywind_setting;
    }

    public void setBywind_setting(GreenHouseListJsonBean.DevicesDTO.BywindSettingDTO bywind_setting) {
        this.bywind_setting = bywind_setting;
    }

    public String getBywind_isopen() {
        return bywind_isopen;
    }

    public void setBywind_isopen(String bywind_isopen) {
        this.bywind_isopen = bywind_isopen;
    }

    public static class LMultipleDTO implements Serializable {
        private String enable;

        /**
         * Named after the Java field, so callers use getOff_timeX even though the JSON key is
         * off_time.
         */
        public String getOff_timeX() {
            return off_timeX;
        }

        public void setOff_timeX(String off_timeX) {
            this.off_timeX = off_timeX;
        }

        /**
         * Without this annotation Gson would use the key off_timeX, and values under off_time
         * would no longer be read into this field.
         */
        @SerializedName("off_time")
        private String off_timeX;

        public String getPpfd() {
            return ppfd;
        }

        public void setPpfd(String ppfd) {
            this.ppfd = ppfd;
        }

        public String getHid_power() {
            return hid_power;
        }

        public void setHid_power(String hid_power) {
            this.hid_power = hid_power;
        }

        public String getOn_timeX() {
            return on_timeX;
        }

        public void setOn_timeX(String on_timeX) {
            this.on_timeX = on_timeX;
        }

        public String getLed_power() {
            return led_power;
        }

        public void setLed_power(String led_power) {
            this.led_power = led_power;
        }

        /**
         * ppfd, hid_power and led_power carry no annotation, so their JSON keys are their field
         * names as written.
         */
        private String ppfd;
        private String hid_power;
        @SerializedName("on_time")
        private String on_timeX;
        private String led_power;

        public String getEnable() {
            return enable;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }
    }

    private List<String> switch_status;

    // Orders by position, then by output when positions match
    @Override
    public int compareTo(GreenHouseDeviceJsonBean o) {
        // The chosen pair of Integers is unboxed into these int locals, so the comparison itself
        // is plain int arithmetic.
        int my;
        int other;
        // Objects.equals compares the Integer values with equals, so positions 200 and 200 count
        // as equal even when they are different Integer objects; == would only match cached values
        // from -128 to 127. Two null positions also count as equal and lead to the output branch.
        if (Objects.equals(getPosition(), o.getPosition())) {
            // Both outputs are unboxed, so a null output on either bean throws
            // NullPointerException. For positions 3 and 3 with outputs 1 and 4, my is 1 and other
            // is 4.
            my = getOutput();
            other = o.getOutput();
        } else {
            // Reached when the positions differ, which includes one being null and the other not;
            // unboxing that null throws NullPointerException. With positions 2 and 5, my is 2 and
            // other is 5.
            my = getPosition();
            other = o.getPosition();
        }
        // A negative result means this bean sorts first: 2 - 5 gives -3, so position 2 comes
        // before 5, and 1 - 4 gives -3 for outputs. The sign is correct only while the true
        // difference fits in an int; Integer.MIN_VALUE - 1, for example, wraps to a large positive
        // number.
        return my - other;
    }


    public List<LMultipleDTO> getL_multiple() {
        return l_multiple;
    }

    public void setL_multiple(List<LMultipleDTO> l_multiple) {
        this.l_multiple = l_multiple;
    }

    /**
     * Kept apart from l_mode; setting one never changes the other.
     */
    private String l_run_mode;

    public String getL_run_mode() {
        return l_run_mode;
    }

    public void setL_run_mode(String l_run_mode) {
        this.l_run_mode = l_run_mode;
    }
}
