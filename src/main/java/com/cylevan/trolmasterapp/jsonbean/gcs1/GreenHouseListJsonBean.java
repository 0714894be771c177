/*
 * Models a JSON payload made of one parameter object, a list of device entries and four loose
 * strings. Each device entry nests schedule lists, two fan-speed objects and several linkage
 * settings. Gson fills these classes by matching each JSON key to a field of the same name under
 * its default naming, or to the @SerializedName value where one is given. Keys with no field are
 * skipped, and fields with no key stay null. Almost every value is held as a String, so numbers
 * and times arrive as unparsed text. Every class implements Serializable so the whole tree can go
 * through Java serialization, and DevicesDTO adds an ordering by position, then output.
 */
package com.cylevan.trolmasterapp.jsonbean.gcs1;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * @des:设备响应
 */
public class GreenHouseListJsonBean implements Serializable {
    /**
     * Holds the single object read from the parameter key. It is null when the payload omits that
     * key, so reads through getParameter need a null check first.
     */
    private ParameterDTO parameter;                 //参数操作
    /**
     * Filled from the devices array in the order the payload sends it. Nothing in this class sorts
     * it, so the position and output ordering in DevicesDTO.compareTo only applies once a caller
     * sorts the list.
     */
    private List<DevicesDTO> devices;               //设备接口

    /**
     * These four strings sit beside parameter and devices in the same JSON object. Each is matched
     * by its exact field name, underscore included, so renaming a field here changes which key it
     * reads.
     */
    private String tp_t; // 温度单位
    private String ec_t; // ec单位
    private String fl_t; // 流量单位
    private String l_md; // 亮灯模式

    public ParameterDTO getParameter() {
        return parameter;
    }

    public void setParameter(ParameterDTO parameter) {
        this.parameter = parameter;
    }

    /**
     * Returns the same list reference the setter stored, not a copy, so adding, removing or
     * sorting through the returned list changes this bean's contents. The result is null when the
     * key was absent.
     */
    public List<DevicesDTO> getDevices() {
        return devices;
    }

    public void setDevices(List<DevicesDTO> devices) {
        this.devices = devices;
    }

    public String getTp_t() {
        return tp_t;
    }

    public void setTp_t(String tp_t) {
        this.tp_t = tp_t;
    }

    public String getEc_t() {
        return ec_t;
    }

    public void setEc_t(String ec_t) {
        this.ec_t = ec_t;
    }

    public String getFl_t() {
        return fl_t;
    }

    public void setFl_t(String fl_t) {
        this.fl_t = fl_t;
    }

    public String getL_md() {
        return l_md;
    }

    public void setL_md(String l_md) {
        this.l_md = l_md;
    }

    /**
     * A flat holder of String values from the parameter object, with no nested types and no logic.
     * Readings stay as text, so a value sent as 25.5 arrives as "25.5" and must be parsed by the
     * reader, which must also allow for null where a key was left out. Because no serialVersionUID
     * is declared here or in any other class in this file, the runtime derives one from each
     * class's shape. Adding or removing a field therefore makes copies serialized before the
     * change unreadable.
     */
    public static class ParameterDTO implements Serializable {

        /**
         * Declaration order has no effect on Gson or on the accessors below, which list the fields
         * in a different order. Only the spelling must match the payload keys.
         */
        private String ctn_ph;
        private String cto_tp;
        private String d_n;
        private String d_n_o;
        private String cto_lo;
        private String ctm_wc;
        /**
         * This mac is separate from the mac field of each DevicesDTO, and nothing here checks that
         * the two agree.
         */
        private String mac;
        private String ctm_tp;
        private String ct_co2_t;
        private String ctn_tp;
        private String ct_tp;
        private String ctn_ph_t;
        private String ctn_tp_t;
        private String ct_lp_t;
        private String ct_tp_t;
        /**
         * Kept as a String like its neighbours, so a JSON true or false is read as the text "true"
         * or "false". Any test must compare the text, not a boolean.
         */
        private String connected;
        private String wo_lv;
        private String ro_lv;
        private String ctm_wc_t;
        private String ct_vpd;
        private String ct_co2;
        private String ct_lp;
        private String ctm_ec;
        private String ctm_tp_t;
        private String cto_hy;
        private String fo_lv;
        private String ctn_ec;
        private String ct_hy_t;
        private String ctm_ec_t;
        private String ctn_ec_t;
        private String ct_tm;   //空气温度
        private String ct_hy;   //空气湿度
        /**
         * flow and flow_speed are independent keys. Sending one leaves the other null, and nothing
         * converts one into the other.
         */
        private String flow;
        private String flow_speed;
        private String d_n_t;

        /**
         * The accessors in this class hand back the stored reference unchanged, with no trimming,
         * parsing or defaulting. An absent key therefore reads back as null, not as an empty
         * string or zero.
         */
        public String getD_n_o() {
            return d_n_o;
        }

        public void setD_n_o(String d_n_o) {
            this.d_n_o = d_n_o;
        }

        public String getCto_lo() {
            return cto_lo;
        }

        public void setCto_lo(String cto_lo) {
            this.cto_lo = cto_lo;
        }

        public String getCt_co2_t() {
            return ct_co2_t;
        }

        public void setCt_co2_t(String ct_co2_t) {
            this.ct_co2_t = ct_co2_t;
        }

        public String getCtm_ec_t() {
            return ctm_ec_t;
        }

        public void setCtm_ec_t(String ctm_ec_t) {
            this.ctm_ec_t = ctm_ec_t;
        }

        public String getRo_lv() {
            return ro_lv;
        }

        public void setRo_lv(String ro_lv) {
            this.ro_lv = ro_lv;
        }

        public String getCtn_tp_t() {
            return ctn_tp_t;
        }

        public void setCtn_tp_t(String ctn_tp_t) {
            this.ctn_tp_t = ctn_tp_t;
        }

        public String getD_n_t() {
            return d_n_t;
        }

        public void setD_n_t(String d_n_t) {
            this.d_n_t = d_n_t;
        }

        public String getWo_lv() {
            return wo_lv;
        }

        public void setWo_lv(String wo_lv) {
            this.wo_lv = wo_lv;
        }

        public String getCtm_ec() {
            return ctm_ec;
        }

        public void setCtm_ec(String ctm_ec) {
            this.ctm_ec = ctm_ec;
        }

        public String getFlow() {
            return flow;
        }

        public void setFlow(String flow) {
            this.flow = flow;
        }

        public String getCto_tp() {
            return cto_tp;
        }

        public void setCto_tp(String cto_tp) {
            this.cto_tp = cto_tp;
        }

        public String getCt_tp_t() {
            return ct_tp_t;
        }

        public void setCt_tp_t(String ct_tp_t) {
            this.ct_tp_t = ct_tp_t;
        }

        public String getFo_lv() {
            return fo_lv;
        }

        public void setFo_lv(String fo_lv) {
            this.fo_lv = fo_lv;
        }

        public String getCtm_wc_t() {
            return ctm_wc_t;
        }

        public void setCtm_wc_t(String ctm_wc_t) {
            this.ctm_wc_t = ctm_wc_t;
        }

        public String getCt_co2() {
            return ct_co2;
        }

        public void setCt_co2(String ct_co2) {
            this.ct_co2 = ct_co2;
        }

        public String getCtn_ph_t() {
            return ctn_ph_t;
        }

        public void setCtn_ph_t(String ctn_ph_t) {
            this.ctn_ph_t = ctn_ph_t;
        }

        public String getCt_hy() {
            return ct_hy;
        }

        public void setCt_hy(String ct_hy) {
            this.ct_hy = ct_hy;
        }

        public String getFlow_speed() {
            return flow_speed;
        }

        public void setFlow_speed(String flow_speed) {
            this.flow_speed = flow_speed;
        }

        public String getCtm_tp_t() {
            return ctm_tp_t;
        }

        public void setCtm_tp_t(String ctm_tp_t) {
            this.ctm_tp_t = ctm_tp_t;
        }

        public String getConnected() {
            return connected;
        }

        public void setConnected(String connected) {
            this.connected = connected;
        }

        public String getCtm_tp() {
            return ctm_tp;
        }

        public void setCtm_tp(String ctm_tp) {
            this.ctm_tp = ctm_tp;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getCtn_ec() {
            return ctn_ec;
        }

        public void setCtn_ec(String ctn_ec) {
            this.ctn_ec = ctn_ec;
        }

        public String getCt_lp() {
            return ct_lp;
        }

        public void setCt_lp(String ct_lp) {
            this.ct_lp = ct_lp;
        }

        public String getCt_lp_t() {
            return ct_lp_t;
        }

        public void setCt_lp_t(String ct_lp_t) {
            this.ct_lp_t = ct_lp_t;
        }

        public String getCtn_tp() {
            return ctn_tp;
        }

        public void setCtn_tp(String ctn_tp) {
            this.ctn_tp = ctn_tp;
        }

        public String getD_n() {
            return d_n;
        }

        public void setD_n(String d_n) {
            this.d_n = d_n;
        }

        public String getCt_tp() {
            return ct_tp;
        }

        public void setCt_tp(String ct_tp) {
            this.ct_tp = ct_tp;
        }

        public String getCtn_ph() {
            return ctn_ph;
        }

        public void setCtn_ph(String ctn_ph) {
            this.ctn_ph = ctn_ph;
        }

        public String getCt_tm() {
            return ct_tm;
        }

        public void setCt_tm(String ct_tm) {
            this.ct_tm = ct_tm;
        }

        public String getCt_vpd() {
            return ct_vpd;
        }

        public void setCt_vpd(String ct_vpd) {
            this.ct_vpd = ct_vpd;
        }

        public String getCt_hy_t() {
            return ct_hy_t;
        }

        public void setCt_hy_t(String ct_hy_t) {
            this.ct_hy_t = ct_hy_t;
        }

        public String getCtm_wc() {
            return ctm_wc;
        }

        public void setCtm_wc(String ctm_wc) {
            this.ctm_wc = ctm_wc;
        }

        public String getCtn_ec_t() {
            return ctn_ec_t;
        }

        public void setCtn_ec_t(String ctn_ec_t) {
            this.ctn_ec_t = ctn_ec_t;
        }

        public String getCto_hy() {
            return cto_hy;
        }

        public void setCto_hy(String cto_hy) {
            this.cto_hy = cto_hy;
        }
    }

    /**
     * One entry of the devices list, mixing String settings, two Integer fields used for ordering,
     * and nested objects for schedules, fan-speed modes, sensors and linkage settings. Which of
     * these a given entry fills depends entirely on the payload, and every absent one stays null.
     * The class is both Serializable and Comparable, and each nested type it references also
     * implements Serializable. A new field whose type does not would make ObjectOutputStream throw
     * NotSerializableException when the device is written.
     */
    public static class DevicesDTO implements Serializable, Comparable<DevicesDTO> {

        private String area;
        private String name;
        private String op;
        /**
         * Boxed Integer rather than int, so an absent key leaves null instead of 0. compareTo
         * unboxes it whenever the two positions differ, and a null there throws
         * NullPointerException.
         */
        private Integer position;
        /**
         * Also a boxed Integer. compareTo reads it only when both positions are equal, including
         * the case where both are null. It then unboxes it, so both entries need a non-null output
         * in that case.
         */
        private Integer output;
        private String swing;
        private String type;
        private String mac;
        private String status;
        private String d_type;
        private String n_mode;
        private String d_mode;
        /**
         * co2_link and sensor_link are plain strings. This class does not resolve them to any
         * device or sensor object.
         */
        private String co2_link;
        private String sensor_link;

        private RecycleVolumeDTO recycle_volume;   //循环计划
        /**
         * Each list is read from a JSON array. A missing key yields null rather than an empty
         * list, so loops over schedule_volume, schedule_timer, sensors or schedule_position need a
         * null check first.
         */
        private List<ScheduleVolumeDTO> schedule_volume;
        private List<ScheduleTimerDTO> schedule_timer;
        private List<SensorsDTO> sensors;
        /**
         * The annotation repeats the field's own name, so it changes nothing today. It pins the
         * key to n_mode_speed, so renaming the Java field later still reads the same key.
         */
        @SerializedName("n_mode_speed")
        private NModeSpeedDTO n_mode_speed;
        /**
         * Pins the key to d_mode_speed in the same way. DModeSpeedDTO's nested classes are
         * distinct from NModeSpeedDTO's even where their fields match, so objects from one cannot
         * be stored into the other.
         */
        @SerializedName("d_mode_speed")
        private DModeSpeedDTO d_mode_speed;
        private String day_setpoint;                //日间温度
        private String night_setpoint;              //夜间温度
        private RecycleTimerDTO recycle_timer;      //循环计划
        /**
         * type, d_type, device_type, mode, d_mode, n_mode, device_mode and l_mode are all separate
         * fields. Each is filled only from its own exact key, so reading a similarly named one
         * gives null, not a related value.
         */
        private String device_mode;
        private String st_temp;                    //加热控制温度
        /**
         * lp_max and lp are both text. Nothing here parses either value or keeps lp at or below
         * lp_max.
         */
        private String lp_max;
        private String lp;
        /**
         * This per-device l_mode is a different key from the top-level l_md, and each is filled
         * only from its own key.
         */
        private String l_mode;
        private String lppf;
        private String off_time;                  //夜间关灯时间
        private String on_time;                    //日间开灯时间
        private String di_temp;
        /**
         * di_range_max and di_range_min are separate strings. Nothing here checks that the minimum
         * is at or below the maximum, or that di_temp falls between them.
         */
        private String di_range_max;
        private String di_range_min;

        private String sun_time;                   //日间共多少小时
        /**
         * The isopen flags are Strings, not booleans, so checks compare text. Each flag is
         * independent of the matching setting object, which can be present or null whatever the
         * flag holds.
         */
        private String bytemp_isopen;
        private String byrain_isopen;
        private List<SchedulePositionDTO> schedule_position;
        /**
         * forward_byid and reverse_byid are plain strings. Nothing in this class looks them up
         * against other entries in the devices list.
         */
        private String forward_byid;
        private BytempSettingDTO bytemp_setting;//控制设备温度

        private String reverse_byid;
        private ByrainSettingDTO byrain_setting;//根据喷淋雨感

        private BywindSettingDTO bywind_setting;
        private String bywind_isopen;
        private String day_night;

        /**
         * Unlike the snake_case fields around it, this camelCase name is also the key read under
         * Gson's default naming. It can also be set through the setter after parsing, since
         * nothing marks it transient.
         */
        private String groupKey;

        private String bymode_isopen;//是否开启联动参考

        public String getGroupKey() {
            return groupKey;
        }

        public void setGroupKey(String groupKey) {
            this.groupKey = groupKey;
        }

        public String getBymode_isopen() {
            return bymode_isopen;
        }

        public void setBymode_isopen(String bymode_isopen) {
            this.bymode_isopen = bymode_isopen;
        }

        public String getN_mode() {
            return n_mode;
        }

        public void setN_mode(String n_mode) {
            this.n_mode = n_mode;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        /**
         * Declared after the accessors that use it. Field order in the source affects neither Java
         * name resolution nor Gson mapping, and the same holds for device_type, offset and
         * setpoint further down.
         */
        private String mode;
        private String override;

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

        public String getDevice_type() {
            return device_type;
        }

        public void setDevice_type(String device_type) {
            this.device_type = device_type;
        }

        private String device_type;

        private String offset;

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

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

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

        public DModeSpeedDTO getD_mode_speed() {
            return d_mode_speed;
        }

        public void setD_mode_speed(DModeSpeedDTO d_mode_speed) {
            this.d_mode_speed = d_mode_speed;
        }

        public String getSensor_link() {
            return sensor_link;
        }

        public void setSensor_link(String sensor_link) {
            this.sensor_link = sensor_link;
        }

        public String getOp() {
            return op;
        }

        public void setOp(String op) {
            this.op = op;
        }

        public NModeSpeedDTO getN_mode_speed() {
            return n_mode_speed;
        }

        public void setN_mode_speed(NModeSpeedDTO n_mode_speed) {
            this.n_mode_speed = n_mode_speed;
        }

        public String getD_mode() {
            return d_mode;
        }

        public void setD_mode(String d_mode) {
            this.d_mode = d_mode;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCo2_link() {
            return co2_link;
        }

        public void setCo2_link(String co2_link) {
            this.co2_link = co2_link;
        }

        public String getSwing() {
            return swing;
        }

        public void setSwing(String swing) {
            this.swing = swing;
        }

        public RecycleTimerDTO getRecycle_timer() {
            return recycle_timer;
        }

        public void setRecycle_timer(RecycleTimerDTO recycle_timer) {
            this.recycle_timer = recycle_timer;
        }

        public List<ScheduleVolumeDTO> getSchedule_volume() {
            return schedule_volume;
        }

        public void setSchedule_volume(List<ScheduleVolumeDTO> schedule_volume) {
            this.schedule_volume = schedule_volume;
        }

        public List<SensorsDTO> getSensors() {
            return sensors;
        }

        public void setSensors(List<SensorsDTO> sensors) {
            this.sensors = sensors;
        }

        public RecycleVolumeDTO getRecycle_volume() {
            return recycle_volume;
        }

        public void setRecycle_volume(RecycleVolumeDTO recycle_volume) {
            this.recycle_volume = recycle_volume;
        }

        public Integer getOutput() {
            return output;
        }

        public void setOutput(Integer output) {
            this.output = output;
        }


        public List<ScheduleTimerDTO> getSchedule_timer() {
            return schedule_timer;
        }

        public void setSchedule_timer(List<ScheduleTimerDTO> schedule_timer) {
            this.schedule_timer = schedule_timer;
        }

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

        public String getLp() {
            return lp;
        }

        public void setLp(String lp) {
            this.lp = lp;
        }

        public String getDi_range_max() {
            return di_range_max;
        }

        public void setDi_range_max(String di_range_max) {
            this.di_range_max = di_range_max;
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

        public String getLppf() {
            return lppf;
        }

        public void setLppf(String lppf) {
            this.lppf = lppf;
        }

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

        public List<SchedulePositionDTO> getSchedule_position() {
            return schedule_position;
        }

        public void setSchedule_position(List<SchedulePositionDTO> schedule_position) {
            this.schedule_position = schedule_position;
        }

        public BytempSettingDTO getBytemp_setting() {
            return bytemp_setting;
        }

        public void setBytemp_setting(BytempSettingDTO bytemp_setting) {
            this.bytemp_setting = bytemp_setting;
        }

        public String getForward_byid() {
            return forward_byid;
        }

        public void setForward_byid(String forward_byid) {
            this.forward_byid = forward_byid;
        }

        public ByrainSettingDTO getByrain_setting() {
            return byrain_setting;
        }

        public void setByrain_setting(ByrainSettingDTO byrain_setting) {
            this.byrain_setting = byrain_setting;
        }

        public String getReverse_byid() {
            return reverse_byid;
        }

        public void setReverse_byid(String reverse_byid) {
            this.reverse_byid = reverse_byid;
        }

        public BywindSettingDTO getBywind_setting() {
            return bywind_setting;
        }

        public void setBywind_setting(BywindSettingDTO bywind_setting) {
            this.bywind_setting = bywind_setting;
        }

        public String getBywind_isopen() {
            return bywind_isopen;
        }

        public void setBywind_isopen(String bywind_isopen) {
            this.bywind_isopen = bywind_isopen;
        }

        /**
         * Orders devices by position, and by output when positions are equal, so a sorted list
         * groups entries that share a position and runs through their outputs in ascending order.
         * Example: position 2 output 5 against position 2 output 3 gives 5 - 3 = 2, placing the
         * first after the second. Position 1 against position 3 gives 1 - 3 = -2, placing the
         * first ahead. Callers may rely only on the sign, since the value is the raw difference
         * and is not reduced to -1, 0 or 1.
         */
        @Override
        public int compareTo(DevicesDTO devicesDTO) {
            // Both variables start at 0, but each branch overwrites both, so those starting values
            // never reach the subtraction.
            int my = 0;
            int other = 0;
            // same position: order by output, otherwise by position
            if (Objects.equals(getPosition(), devicesDTO.getPosition())) {
                // Unboxing this entry's output throws NullPointerException if it is null, and the
                // next line does the same for the other entry.
                my = getOutput();
                other = devicesDTO.getOutput();
            } else {
                // Reached only when the positions differ, so at most one of the two can be null,
                // and a null one throws when unboxed here.
                my = getPosition();
                other = devicesDTO.getPosition();
            }
            // Two entries with the same position and the same output return 0. A stable sort such
            // as Collections.sort keeps such pairs in their original list order.
            return my - other;
        }

        /**
         * One entry of schedule_volume. enable, on and flow stay exactly as sent, so the time in
         * on is neither parsed nor checked for a valid clock value here. This flow is separate
         * from the flow in ParameterDTO.
         */
        public static class ScheduleVolumeDTO implements Serializable {
            /**
             * enable : 1
             * on : 12:32:33
             * flow : 1
             */

            private String enable;
            private String on;
            private String flow;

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

            public String getFlow() {
                return flow;
            }

            public void setFlow(String flow) {
                this.flow = flow;
            }
        }

        /**
         * Holds the d_mode_speed object: an enable value, a speed_only value and five optional
         * sub-objects, each of its own nested type. Any sub-object whose key is missing stays
         * null, and nothing in this class chooses which one applies.
         */
        public static class DModeSpeedDTO implements Serializable {

            /**
             * area : 日间
             * enable : 1
             * dehu_only : {"max_speed":1,"min_speed":0,"min_speed_humid":0,"max_speed_humid":0,"close_humid":0,"interlock":1}
             * cool_only : {"max_speed":1,"min_speed":0,"min_speed_temp":0,"max_speed_temp":0,"close_temp":0,"interlock":1}
             * co2_only : {"max_speed":1,"min_speed":0,"min_speed_co2":0,"max_speed_co2":0,"close_co2":0}
             * dehu_priority : {"max_speed":1,"min_speed":0,"min_speed_humid":0,"max_speed_humid":0,"close_humid":0,"min_speed_temp":1,"max_speed_temp":1,"interlock":0}
             * cool_priority : {"max_speed":1,"min_speed":0,"min_speed_humid":0,"max_speed_humid":0,"close_temp":0,"min_speed_temp":1,"max_speed_temp":1,"interlock":0}
             */

            @SerializedName("area")
            private String areaX;
            private String enable;
            /**
             * speed_only is a plain String beside the five objects. It does not appear in the
             * sample in the comment above, and it is null whenever the payload leaves it out.
             */
            private String speed_only;
            /**
             * These five share names like max_speed but are unrelated classes, so code written for
             * one cannot take another without copying the values across.
             */
            private DehuOnlyDTO dehu_only;
            private CoolOnlyDTO cool_only;
            private Co2OnlyDTO co2_only;
            private DehuPriorityDTO dehu_priority;
            private CoolPriorityDTO cool_priority;

            /**
             * The accessors keep the Java name areaX while the payload key stays area. The mapping
             * comes only from the annotation on the field, so changing that string changes what is
             * read.
             */
            public String getAreaX() {
                return areaX;
            }

            public void setAreaX(String areaX) {
                this.areaX = areaX;
            }

            public DehuOnlyDTO getDehu_only() {
                return dehu_only;
            }

            public void setDehu_only(DehuOnlyDTO dehu_only) {
                this.dehu_only = dehu_only;
            }

            public CoolOnlyDTO getCool_only() {
                return cool_only;
            }

            public void setCool_only(CoolOnlyDTO cool_only) {
                this.cool_only = cool_only;
            }

            public String getEnable() {
                return enable;
            }

            public void setEnable(String enable) {
                this.enable = enable;
            }

            public String getSpeed_only() {
                return speed_only;
            }

            public void setSpeed_only(String speed_only) {
                this.speed_only = speed_only;
            }


            public Co2OnlyDTO getCo2_only() {
                return co2_only;
            }

            public void setCo2_only(Co2OnlyDTO co2_only) {
                this.co2_only = co2_only;
            }

            public DehuPriorityDTO getDehu_priority() {
                return dehu_priority;
            }

            public void setDehu_priority(DehuPriorityDTO dehu_priority) {
                this.dehu_priority = dehu_priority;
            }

            public CoolPriorityDTO getCool_priority() {
                return cool_priority;
            }

            public void setCool_priority(CoolPriorityDTO cool_priority) {
                this.cool_priority = cool_priority;
            }

            /**
             * Holds the dehu_only thresholds as six Strings. The sample values above, max_speed 1
             * and min_speed 0, arrive as "1" and "0". Any comparison between these values must
             * parse them first, because in string order "10" sorts before "9".
             */
            public static class DehuOnlyDTO implements Serializable {
                /**
                 * max_speed : 1
                 * min_speed : 0
                 * min_speed_humid : 0
                 * max_speed_humid : 0
                 * close_humid : 0
                 * interlock : 1
                 */

                private String max_speed;
                private String min_speed;
                private String min_speed_humid;
                private String max_speed_humid;
                private String close_humid;
                private String interlock;

                public String getClose_humid() {
                    return close_humid;
                }

                public void setClose_humid(String close_humid) {
                    this.close_humid = close_humid;
                }

                public String getMax_speed() {
                    return max_speed;
                }

                public void setMax_speed(String max_speed) {
                    this.max_speed = max_speed;
                }

                public String getMin_speed() {
                    return min_speed;
                }

                public void setMin_speed(String min_speed) {
                    this.min_speed = min_speed;
                }

                public String getMin_speed_humid() {
                    return min_speed_humid;
                }

                public void setMin_speed_humid(String min_speed_humid) {
                    this.min_speed_humid = min_speed_humid;
                }

                public String getMax_speed_humid() {
                    return max_speed_humid;
                }

                public void setMax_speed_humid(String max_speed_humid) {
                    this.max_speed_humid = max_speed_humid;
                }

                public String getInterlock() {
                    return interlock;
                }

                public void setInterlock(String interlock) {
                    this.interlock = interlock;
                }
            }

            /**
             * Same shape as DehuOnlyDTO, with _temp keys in place of _humid ones. All six values
             * are text, and nothing here checks that min_speed stays below max_speed.
             */
            public static class CoolOnlyDTO implements Serializable {
                /**
                 * max_speed : 1
                 * min_speed : 0
                 * min_speed_temp : 0
                 * max_speed_temp : 0
                 * close_temp : 0
                 * interlock : 1
                 */

                private String max_speed;
                private String min_speed;
                private String min_speed_temp;
                private String max_speed_temp;
                private String close_temp;
                private String interlock;

                public String getClose_temp() {
                    return close_temp;
                }

                public void setClose_temp(String close_temp) {
                    this.close_temp = close_temp;
                }

                public String getMax_speed() {
                    return max_speed;
                }

                public void setMax_speed(String max_speed) {
                    this.max_speed = max_speed;
                }

                public String getMin_speed() {
                    return min_speed;
                }

                public void setMin_speed(String min_speed) {
                    this.min_speed = min_speed;
                }

                public String getMin_speed_temp() {
                    return min_speed_temp;
                }

                public void setMin_speed_temp(String min_speed_temp) {
                    this.min_speed_temp = min_speed_temp;
                }

                public String getMax_speed_temp() {
                    return max_speed_temp;
                }

                public void setMax_speed_temp(String max_speed_temp) {
                    this.max_speed_temp = max_speed_temp;
                }

                public String getInterlock() {
                    return interlock;
                }

                public void setInterlock(String interlock) {
                    this.interlock = interlock;
                }
            }

            /**
             * Unlike the dehu_only and cool_only holders it has no interlock field. Gson skips
             * keys that have no matching field, so an interlock key sent inside co2_only is
             * dropped.
             */
            public static class Co2OnlyDTO implements Serializable {
                /**
                 * max_speed : 1
                 * min_speed : 0
                 * min_speed_co2 : 0
                 * max_speed_co2 : 0
                 * close_co2 : 0
                 */

                private String max_speed;
                private String min_speed;
                private String min_speed_co2;
                private String max_speed_co2;
                private String close_co2;

                public String getClose_co2() {
                    return close_co2;
                }

                public void setClose_co2(String close_co2) {
                    this.close_co2 = close_co2;
                }

                public String getMax_speed() {
                    return max_speed;
                }

                public void setMax_speed(String max_speed) {
                    this.max_speed = max_speed;
                }

                public String getMin_speed() {
                    return min_speed;
                }

                public void setMin_speed(String min_speed) {
                    this.min_speed = min_speed;
                }

                public String getMin_speed_co2() {
                    return min_speed_co2;
                }

                public void setMin_speed_co2(String min_speed_co2) {
                    this.min_speed_co2 = min_speed_co2;
                }

                public String getMax_speed_co2() {
                    return max_speed_co2;
                }

                public void setMax_speed_co2(String max_speed_co2) {
                    this.max_speed_co2 = max_speed_co2;
                }
            }

            /**
             * Combines the humid keys of DehuOnlyDTO with min_speed_temp and max_speed_temp, eight
             * Strings in all. It has close_humid but no close_temp, the one key that sets it apart
             * from CoolPriorityDTO.
             */
            public static class DehuPriorityDTO implements Serializable {
                /**
                 * max_speed : 1
                 * min_speed : 0
                 * min_speed_humid : 0
                 * max_speed_humid : 0
                 * close_humid : 0
                 * min_speed_temp : 1
                 * max_speed_temp : 1
                 * interlock : 0
                 */

                private String max_speed;
                private String min_speed;
                private String min_speed_humid;
                private String max_speed_humid;
                private String close_humid;
                private String min_speed_temp;
                private String max_speed_temp;
                private String interlock;

                public String getClose_humid() {
                    return close_humid;
                }

                public void setClose_humid(String close_humid) {
                    this.close_humid = close_humid;
                }

                public String getMax_speed_humid() {
                    return max_speed_humid;
                }

                public void setMax_speed_humid(String max_speed_humid) {
                    this.max_speed_humid = max_speed_humid;
                }

                public String getMin_speed_temp() {
                    return min_speed_temp;
                }

                public void setMin_speed_temp(String min_speed_temp) {
                    this.min_speed_temp = min_speed_temp;
                }

                public String getMax_speed() {
                    return max_speed;
                }

                public void setMax_speed(String max_speed) {
                    this.max_speed = max_speed;
                }

                public String getMin_speed() {
                    return min_speed;
                }

                public void setMin_speed(String min_speed) {
                    this.min_speed = min_speed;
                }

                public String getMin_speed_humid() {
                    return min_speed_humid;
                }

                public void setMin_speed_humid(String min_speed_humid) {
                    this.min_speed_humid = min_speed_humid;
                }

                public String getMax_speed_temp() {
                    return max_speed_temp;
                }

                public void setMax_speed_temp(String max_speed_temp) {
                    this.max_speed_temp = max_speed_temp;
                }

                public String getInterlock() {
                    return interlock;
                }

                public void setInterlock(String interlock) {
                    this.interlock = interlock;
                }
            }

            /**
             * Mirrors DehuPriorityDTO except that it carries close_temp instead of close_humid. A
             * close_humid key sent under cool_priority is dropped, and close_temp stays null.
             */
            public static class CoolPriorityDTO implements Serializable {
                /**
                 * max_speed : 1
                 * min_speed : 0
                 * min_speed_humid : 0
                 * max_speed_humid : 0
                 * close_temp : 0
                 * min_speed_temp : 1
                 * max_speed_temp : 1
                 * interlock : 0
                 */

                private String max_speed;
                private String min_speed;
                private String min_speed_humid;
                private String max_speed_humid;
                private String close_temp;
                private String min_speed_temp;
                private String max_speed_temp;
                private String interlock;

                public String getClose_temp() {
                    return close_temp;
                }

                public void setClose_temp(String close_temp) {
                    this.close_temp = close_temp;
                }

                public String getMax_speed_humid() {
                    return max_speed_humid;
                }

                public void setMax_speed_humid(String max_speed_humid) {
                    this.max_speed_humid = max_speed_humid;
                }

                public String getMin_speed_temp() {
                    return min_speed_temp;
                }

                public void setMin_speed_temp(String min_speed_temp) {
                    this.min_speed_temp = min_speed_temp;
                }

                public String getMax_speed() {
                    return max_speed;
                }

                public void setMax_speed(String max_speed) {
                    this.max_speed = max_speed;
                }

                public String getMin_speed() {
                    return min_speed;
                }

                public void setMin_speed(String min_speed) {
                    this.min_speed = min_speed;
                }

                public String getMin_speed_humid() {
                    return min_speed_humid;
                }

                public void setMin_speed_humid(String min_speed_humid) {
                    this.min_speed_humid = min_speed_humid;
                }

                public String getMax_speed_temp() {
                    return max_speed_temp;
                }

                public void setMax_speed_temp(String max_speed_temp) {
                    this.max_speed_temp = max_speed_temp;
                }

                public String getInterlock() {
                    return interlock;
                }

                public void setInterlock(String interlock) {
                    this.interlock = interlock;
                }
            }
        }

        /**
         * Has the same fields and nested shapes as DModeSpeedDTO but is read from n_mode_speed and
         * declared as a separate class with its own nested types. A change to one class's keys is
         * not picked up by the other, and a DModeSpeedDTO.DehuOnlyDTO cannot be stored in this
         * class's dehu_only.
         */
        public static class NModeSpeedDTO implements Serializable {

            /**
             * As in DModeSpeedDTO, the payload key area fills the Java field areaX, not any field
             * named area.
             */
            @SerializedName("area")
            private String areaX;
            private String enable;
            private String speed_only;
            private DehuOnlyDTO dehu_only;
            private CoolOnlyDTO cool_only;
            private Co2OnlyDTO co2_only;
            private DehuPriorityDTO dehu_priority;
            private CoolPriorityDTO cool_priority;

            public String getAreaX() {
                return areaX;
            }

            public void setAreaX(String areaX) {
                this.areaX = areaX;
            }

            public DehuOnlyDTO getDehu_only() {
                return dehu_only;
            }

            public void setDehu_only(DehuOnlyDTO dehu_only) {
                this.dehu_only = dehu_only;
            }

            public CoolOnlyDTO getCool_only() {
                return cool_only;
            }

            public void setCool_only(CoolOnlyDTO cool_only) {
                this.cool_only = cool_only;
            }

            public String getEnable() {
                return enable;
            }

            public void setEnable(String enable) {
                this.enable = enable;
            }

            public String getSpeed_only() {
                return speed_only;
            }

            public void setSpeed_only(String speed_only) {
                this.speed_only = speed_only;
            }

            public Co2OnlyDTO getCo2_only() {
                return co2_only;
            }

            public void setCo2_only(Co2OnlyDTO co2_only) {
                this.co2_only = co2_only;
            }

            public DehuPriorityDTO getDehu_priority() {
                return dehu_priority;
            }

            public void setDehu_priority(DehuPriorityDTO dehu_priority) {
                this.dehu_priority = dehu_priority;
            }

            public CoolPriorityDTO getCool_priority() {
                return cool_priority;
            }

            public void setCool_priority(CoolPriorityDTO cool_priority) {
                this.cool_priority = cool_priority;
            }

            /**
             * Matches DModeSpeedDTO.DehuOnlyDTO field for field. Readers must handle both "0" and
             * null: the first comes from a sent zero, the second from an absent key.
             */
            public static class DehuOnlyDTO implements Serializable {

                private String max_speed;
                private String min_speed;
                private String min_speed_humid;
                private String max_speed_humid;
                private String close_humid;
                private String interlock;

                public String getClose_humid() {
                    return close_humid;
                }

                public void setClose_humid(String close_humid) {
                    this.close_humid = close_humid;
                }

                public String getMax_speed() {
                    return max_speed;
                }

                public void setMax_speed(String max_speed) {
                    this.max_speed = max_speed;
                }

                public String getMin_speed() {
                    return min_speed;
                }

                public void setMin_speed(String min_speed) {
                    this.min_speed = min_speed;
                }

                public String getMin_speed_humid() {
                    return min_speed_humid;
                }

                public void setMin_speed_humid(String min_speed_humid) {
                    this.min_speed_humid = min_speed_humid;
                }

                public String getMax_speed_humid() {
                    return max_speed_humid;
                }

                public void setMax_speed_humid(String max_speed_humid) {
                    this.max_speed_humid = max_speed_humid;
                }

                public String getInterlock() {
                    return interlock;
                }

                public void setInterlock(String interlock) {
                    this.interlock = interlock;
                }
            }

            /**
             * Matches DModeSpeedDTO.CoolOnlyDTO key for key, including interlock, which the cool
             * and dehu holders carry but Co2OnlyDTO does not.
             */
            public static class CoolOnlyDTO implements Serializable {

                private String max_speed;
                private String min_speed;
                private String min_speed_temp;
                private String max_speed_temp;
                private String close_temp;
                private String interlock;

                public String getClose_temp() {
                    return close_temp;
                }

                public void setClose_temp(String close_temp) {
                    this.close_temp = close_temp;
                }

                public String getMax_speed() {
                    return max_speed;
                }

                public void setMax_speed(String max_speed) {
                    this.max_speed = max_speed;
                }

                public String getMin_speed() {
                    return min_speed;
                }

                public void setMin_speed(String min_speed) {
                    this.min_speed = min_speed;
                }

                public String getMin_speed_temp() {
                    return min_speed_temp;
                }

                public void setMin_speed_temp(String min_speed_temp) {
                    this.min_speed_temp = min_speed_temp;
                }

                public String getMax_speed_temp() {
                    return max_speed_temp;
                }

                public void setMax_speed_temp(String max_speed_temp) {
                    this.max_speed_temp = max_speed_temp;
                }

                public String getInterlock() {
                    return interlock;
                }

                public void setInterlock(String interlock) {
                    this.interlock = interlock;
                }
            }

            /**
             * Five text fields, as in DModeSpeedDTO.Co2OnlyDTO. With no interlock field, such a
             * key under co2_only is skipped in this class too.
             */
            public static class Co2OnlyDTO implements Serializable {

                private String max_speed;
                private String min_speed;
                private String min_speed_co2;
                private String max_speed_co2;
                private String close_co2;

                public String getClose_co2() {
                    return close_co2;
                }

                public void setClose_co2(String close_co2) {
                    this.close_co2 = close_co2;
                }

                public String getMax_speed() {
                    return max_speed;
                }

                public void setMax_speed(String max_speed) {
                    this.max_speed = max_speed;
                }

                public String getMin_speed() {
                    return min_speed;
                }

                public void setMin_speed(String min_speed) {
                    this.min_speed = min_speed;
                }

                public String getMin_speed_co2() {
                    return min_speed_co2;
                }

                public void setMin_speed_co2(String min_speed_co2) {
                    this.min_speed_co2 = min_speed_co2;
                }

                public String getMax_speed_co2() {
                    return max_speed_co2;
                }

                public void setMax_speed_co2(String max_speed_co2) {
                    this.max_speed_co2 = max_speed_co2;
                }
            }

            /**
             * Eight Strings with the same keys as DModeSpeedDTO.DehuPriorityDTO. close_humid is
             * its only close_ key.
             */
            public static class DehuPriorityDTO implements Serializable {

                private String max_speed;
                private String min_speed;
                private String min_speed_humid;
                private String max_speed_humid;
                private String close_humid;
                private String min_speed_temp;
                private String max_speed_temp;
                private String interlock;

                public String getClose_humid() {
                    return close_humid;
                }

                public void setClose_humid(String close_humid) {
                    this.close_humid = close_humid;
                }

                public String getMax_speed_humid() {
                    return max_speed_humid;
                }

                public void setMax_speed_humid(String max_speed_humid) {
                    this.max_speed_humid = max_speed_humid;
                }

                public String getMin_speed_temp() {
                    return min_speed_temp;
                }

                public void setMin_speed_temp(String min_speed_temp) {
                    this.min_speed_temp = min_speed_temp;
                }

                public String getMax_speed() {
                    return max_speed;
                }

                public void setMax_speed(String max_speed) {
                    this.max_speed = max_speed;
                }

                public String getMin_speed() {
                    return min_speed;
                }

                public void setMin_speed(String min_speed) {
                    this.min_speed = min_speed;
                }

                public String getMin_speed_humid() {
                    return min_speed_humid;
                }

                public void setMin_speed_humid(String min_speed_humid) {
                    this.min_speed_humid = min_speed_humid;
                }

                public String getMax_speed_temp() {
                    return max_speed_temp;
                }

                public void setMax_speed_temp(String max_speed_temp) {
                    this.max_speed_temp = max_speed_temp;
                }

                public String getInterlock() {
                    return interlock;
                }

                public void setInterlock(String interlock) {
                    this.interlock = interlock;
                }
            }

            /**
             * The close_temp counterpart. It still carries min_speed_humid and max_speed_humid, so
             * a cool_priority object holds both humid and temp speed bounds at once.
             */
            public static class CoolPriorityDTO implements Serializable {

                private String max_speed;
                private String min_speed;
                private String min_speed_humid;
                private String max_speed_humid;
                private String close_temp;
                private String min_speed_temp;
                private String max_speed_temp;
                private String interlock;

                public String getClose_temp() {
                    return close_temp;
                }

                public void setClose_temp(String close_temp) {
                    this.close_temp = close_temp;
                }

                public String getMax_speed_humid() {
                    return max_speed_humid;
                }

                public void setMax_speed_humid(String max_speed_humid) {
                    this.max_speed_humid = max_speed_humid;
                }

                public String getMin_speed_temp() {
                    return min_speed_temp;
                }

                public void setMin_speed_temp(String min_speed_temp) {
                    this.min_speed_temp = min_speed_temp;
                }

                public String getMax_speed() {
                    return max_speed;
                }

                public void setMax_speed(String max_speed) {
                    this.max_speed = max_speed;
                }

                public String getMin_speed() {
                    return min_speed;
                }

                public void setMin_speed(String min_speed) {
                    this.min_speed = min_speed;
                }

                public String getMin_speed_humid() {
                    return min_speed_humid;
                }

                public void setMin_speed_humid(String min_speed_humid) {
                    this.min_speed_humid = min_speed_humid;
                }

                public String getMax_speed_temp() {
                    return max_speed_temp;
                }

                public void setMax_speed_temp(String max_speed_temp) {
                    this.max_speed_temp = max_speed_temp;
                }

                public String getInterlock() {
                    return interlock;
                }

                public void setInterlock(String interlock) {
                    this.interlock = interlock;
                }
            }
        }

        /**
         * Holds the recycle_timer values as the raw strings the payload sends. The sample above
         * includes a value with a single-digit middle part, so parsing must not assume two digits
         * in each part.
         */
        public static class RecycleTimerDTO implements Serializable {
            /**
             * start : 13:21:22
             * times : 1
             * on : 123:12:22
             * off : 13:2:11
             */

            private String start;
            /**
             * times is text as well: a count of 1 arrives as "1" and needs Integer.parseInt, which
             * throws NumberFormatException on null or non-numeric text.
             */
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
         * Holds the recycle_volume object with start, interval, times and flow, each a String. It
         * shares start and times with RecycleTimerDTO but has interval and flow where that class
         * has on and off, so the two cannot stand in for each other.
         */
        public static class RecycleVolumeDTO implements Serializable {
            /**
             * start : 12:23:23
             * interval : 12
             * times : 122
             * flow : 13
             */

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
         * One schedule_position entry. mode holds a symbol such as the > in the sample above and
         * on holds a decimal such as 13.0, both still as text, and nothing here limits which
         * symbols are accepted.
         */
        public static class SchedulePositionDTO implements Serializable {
            /**
             * mode : >
             * switch_id : 0
             * on : 13.0
             * enable : 0
             */

            private String mode;
            private String switch_id;
            private String on;
            private String enable;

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

            public String getOn() {
                return on;
            }

            public void setOn(String on) {
                this.on = on;
            }

            public String getEnable() {
                return enable;
            }

            public void setEnable(String enable) {
                this.enable = enable;
            }
        }

        /**
         * Pairs a link_id with a temp value, both as text. A JSON 25.0 keeps its decimal and
         * arrives as "25.0", which does not equal "25" in a string comparison.
         */
        public static class BytempSettingDTO implements Serializable {

            /**
             * link_id : 3
             * temp : 25.0
             */

            private String link_id;
            private String temp;

            public String getLink_id() {
                return link_id;
            }

            public void setLink_id(String link_id) {
                this.link_id = link_id;
            }

            public String getTemp() {
                return temp;
            }

            public void setTemp(String temp) {
                this.temp = temp;
            }
        }

        /**
         * Has the same two keys, link_id and level, as BywindSettingDTO but is a separate class. A
         * device's byrain_setting and bywind_setting are distinct objects that can each be null on
         * their own.
         */
        public static class ByrainSettingDTO implements Serializable {
            /**
             * link_id : 5
             * level : 3
             */

            private String link_id;
            private String level;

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
         * Read from bywind_setting. As in the other setting holders, link_id is a plain string,
         * and nothing in this class checks it against any device or sensor.
         */
        public static class BywindSettingDTO implements Serializable {
            /**
             * link_id : 5
             * level : 3
             */

            private String link_id;
            private String level;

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
         * One schedule_timer entry with mode, enable, on, off and time as strings. Nothing here
         * checks that time agrees with on and off, or that off comes after on.
         */
        public static class ScheduleTimerDTO implements Serializable {
            /**
             * mode : 1
             * enable : 1
             * on : 12:31:11
             * off : 13:23:13
             * time : 213
             */

            private String mode;
            private String enable;
            private String on;
            private String off;
            private String time;

            public String getMode() {
                return mode;
            }

            public void setMode(String mode) {
                this.mode = mode;
            }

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

            public String getOff() {
                return off;
            }

            public void setOff(String off) {
                this.off = off;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }

        /**
         * Declared among the nested classes, but still an ordinary instance field of DevicesDTO
         * read from the setpoint key. It is separate from day_setpoint, night_setpoint and the
         * setpoint in each SensorsDTO.
         */
        private String setpoint;

        /**
         * Returns this device's own area key. The area inside d_mode_speed and n_mode_speed lands
         * in their areaX fields and never reaches this one.
         */
        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getNight_setpoint() {
            return night_setpoint;
        }

        public void setNight_setpoint(String night_setpoint) {
            this.night_setpoint = night_setpoint;
        }

        public String getDay_setpoint() {
            return day_setpoint;
        }

        public void setDay_setpoint(String day_setpoint) {
            this.day_setpoint = day_setpoint;
        }

        /**
         * day_night, day_setpoint and night_setpoint are independent strings. Nothing in this
         * class picks a setpoint based on the day_night value.
         */
        public String getDay_night() {
            return day_night;
        }

        public void setDay_night(String day_night) {
            this.day_night = day_night;
        }

        public String getSetpoint() {
            return setpoint;
        }

        public void setSetpoint(String setpoint) {
            this.setpoint = setpoint;
        }

        /**
         * One entry of the sensors list, with start, end, time, setpoint and enable all as text.
         * Its setpoint belongs to the entry and is separate from the device-level setpoint above,
         * and nothing checks that end follows start.
         */
        public static class SensorsDTO implements Serializable {

            private String start;
            private String end;
            private String time;
            private String setpoint;
            private String enable;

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

    }
}
