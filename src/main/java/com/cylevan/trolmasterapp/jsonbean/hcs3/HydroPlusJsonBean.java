/*
 * Models one device snapshot for Gson, which the @SerializedName annotations target. The outer
 * bean holds top-level string values, *_alm and *_ati values and flags, plus nested line-detail
 * objects, a general-settings object, a cloud-line object and a list of DeviceRunningDTO entries.
 * Gson fills instances by reflection, matching each JSON key exactly to a field name unless
 * @SerializedName names another key, so the getters and setters take no part in decoding. Keys
 * missing from the JSON leave object fields null and the single int field, zone_, at 0, while
 * unknown keys are dropped. Every class here implements Serializable, so Java serialization can
 * write a decoded snapshot whole, provided every nested object it reaches is serializable too.
 */
package com.cylevan.trolmasterapp.jsonbean.hcs3;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 *设备HydroPlus
 */
public class HydroPlusJsonBean implements Serializable {


    /**
     * Filled from the key spectrum_group_line_detail. It shares the SpectrumLineDetailDTO type
     * with spectrum_line_detail, but Gson builds a separate object for each key, so the two can
     * differ and changing one leaves the other untouched. Either may be null when its key is
     * absent.
     */
    private SpectrumLineDetailDTO spectrum_group_line_detail;
    /**
     * Every plain value field in this bean is a String, and Gson's string reading also accepts
     * JSON numbers and booleans, keeping their text: a number 25 arrives as "25", 21.5 as "21.5",
     * and true as "true". Callers therefore parse these values themselves and must handle null for
     * absent keys.
     */
    private String lp_alm;
    private String hy_alm;
    private String vpd_alm;
    private String co2;
    private String lp;
    private String co2_alm;
    /**
     * Decoded from a JSON array of objects; Gson reads the element type DeviceRunningDTO from this
     * generic declaration. An absent key leaves null, while an empty array yields an empty list,
     * so callers iterating it must check for null first.
     */
    private List<DeviceRunningDTO> deviceRunning;
    private String vpd;
    /**
     * The outer mac is decoded on its own. The mac keys inside the nested detail and settings
     * objects are separate fields, and nothing here checks that they match.
     */
    private String mac;
    private String tp_alm;
    private String hy;
    /**
     * The *_alm, *_ati and bare value fields share prefixes such as lp, tp, hy, co2 and vpd, but
     * that grouping exists only in the names; no code in this bean links, compares or validates
     * the members of a group.
     */
    private String lp_ati;
    /**
     * Kept as raw text with no format enforced; any parsing of ct_tm happens in callers, which
     * must cope with null or unexpected content.
     */
    private String ct_tm;
    private String tp_ati;
    private String co2_ati;
    private String hy_ati;
    private String tp;
    /**
     * The three line fields use three distinct classes with no common supertype. Each holds the
     * shared line keys and adds its own: Line1DetailDTO has ct_lp_1, Line2DetailDTO has ct_lp_2,
     * and Line3DetailDTO has dimming_max, dimming_min and dli_line instead.
     */
    private Line1DetailDTO line1_detail;
    private Line2DetailDTO line2_detail;
    private Line3DetailDTO line3_detail;
    /**
     * Null when the JSON has no general_setting key, so reading any value through it needs a null
     * check on this object first.
     */
    private GeneralSettingDTO general_setting;
    /**
     * Text rather than boolean. Calling equals on a constant with this value as the argument
     * avoids a NullPointerException when the key is absent, since the field then stays null.
     */
    private String connected;
    /**
     * d_n, tick_12h, tick_fah and tp_t are likewise unconverted strings. The bean neither
     * validates them nor derives anything from them, so any branching on their values lives in
     * callers.
     */
    private String d_n;
    private String tick_12h;
    private String tick_fah;
    private String tp_t;
    private String vpd_ati;
    /**
     * Each of the remaining nested objects is decoded independently. A key missing from the JSON
     * leaves only its own field null, while the others may still be filled.
     */
    private GroupLineDetailDTO group_line_detail;
    private SpectrumLineDetailDTO spectrum_line_detail;
    private CloudLineDetailDTO cloud_line_detail;

    /**
     * Accessors hand out and store references exactly as held, with no copy, default or null
     * check. Mutating a nested object returned here also changes this bean.
     */
    public SpectrumLineDetailDTO getSpectrum_group_line_detail() {
        return spectrum_group_line_detail;
    }

    /**
     * Gson writes fields directly and never calls setters. They serve only code that builds or
     * edits a bean by hand, and they accept null.
     */
    public void setSpectrum_group_line_detail(SpectrumLineDetailDTO spectrum_group_line_detail) {
        this.spectrum_group_line_detail = spectrum_group_line_detail;
    }

    public String getLp_alm() {
        return lp_alm;
    }

    public void setLp_alm(String lp_alm) {
        this.lp_alm = lp_alm;
    }

    public String getHy_alm() {
        return hy_alm;
    }

    public void setHy_alm(String hy_alm) {
        this.hy_alm = hy_alm;
    }

    public String getVpd_alm() {
        return vpd_alm;
    }

    public void setVpd_alm(String vpd_alm) {
        this.vpd_alm = vpd_alm;
    }

    public String getCo2() {
        return co2;
    }

    public void setCo2(String co2) {
        this.co2 = co2;
    }

    public String getLp() {
        return lp;
    }

    public void setLp(String lp) {
        this.lp = lp;
    }

    public String getCo2_alm() {
        return co2_alm;
    }

    public void setCo2_alm(String co2_alm) {
        this.co2_alm = co2_alm;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it alters this bean.
     * It is null when the JSON lacked deviceRunning.
     */
    public List<DeviceRunningDTO> getDeviceRunning() {
        return deviceRunning;
    }

    /**
     * Keeps the caller's list object, so later changes the caller makes show through this bean.
     * Java serialization of the bean then also needs that list to be serializable, as ArrayList
     * is.
     */
    public void setDeviceRunning(List<DeviceRunningDTO> deviceRunning) {
        this.deviceRunning = deviceRunning;
    }

    public String getVpd() {
        return vpd;
    }

    public void setVpd(String vpd) {
        this.vpd = vpd;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getTp_alm() {
        return tp_alm;
    }

    public void setTp_alm(String tp_alm) {
        this.tp_alm = tp_alm;
    }

    public String getHy() {
        return hy;
    }

    public void setHy(String hy) {
        this.hy = hy;
    }

    public String getLp_ati() {
        return lp_ati;
    }

    public void setLp_ati(String lp_ati) {
        this.lp_ati = lp_ati;
    }

    public String getCt_tm() {
        return ct_tm;
    }

    public void setCt_tm(String ct_tm) {
        this.ct_tm = ct_tm;
    }

    public String getTp_ati() {
        return tp_ati;
    }

    public void setTp_ati(String tp_ati) {
        this.tp_ati = tp_ati;
    }

    public String getCo2_ati() {
        return co2_ati;
    }

    public void setCo2_ati(String co2_ati) {
        this.co2_ati = co2_ati;
    }

    public String getHy_ati() {
        return hy_ati;
    }

    public void setHy_ati(String hy_ati) {
        this.hy_ati = hy_ati;
    }

    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public Line1DetailDTO getLine1_detail() {
        return line1_detail;
    }

    public void setLine1_detail(Line1DetailDTO line1_detail) {
        this.line1_detail = line1_detail;
    }

    public Line2DetailDTO getLine2_detail() {
        return line2_detail;
    }

    public void setLine2_detail(Line2DetailDTO line2_detail) {
        this.line2_detail = line2_detail;
    }

    public Line3DetailDTO getLine3_detail() {
        return line3_detail;
    }

    public void setLine3_detail(Line3DetailDTO line3_detail) {
        this.line3_detail = line3_detail;
    }

    public GeneralSettingDTO getGeneral_setting() {
        return general_setting;
    }

    public void setGeneral_setting(GeneralSettingDTO general_setting) {
        this.general_setting = general_setting;
    }

    public String getConnected() {
        return connected;
    }

    public void setConnected(String connected) {
        this.connected = connected;
    }

    public String getD_n() {
        return d_n;
    }

    public void setD_n(String d_n) {
        this.d_n = d_n;
    }

    /**
     * Accessor names keep the underscores and casing of their fields, so each getter lines up one
     * to one with a JSON key. Renaming a getter alone changes nothing in decoding.
     */
    public String getTick_12h() {
        return tick_12h;
    }

    public void setTick_12h(String tick_12h) {
        this.tick_12h = tick_12h;
    }

    public String getTick_fah() {
        return tick_fah;
    }

    public void setTick_fah(String tick_fah) {
        this.tick_fah = tick_fah;
    }

    public String getTp_t() {
        return tp_t;
    }

    public void setTp_t(String tp_t) {
        this.tp_t = tp_t;
    }

    public String getVpd_ati() {
        return vpd_ati;
    }

    public void setVpd_ati(String vpd_ati) {
        this.vpd_ati = vpd_ati;
    }

    public GroupLineDetailDTO getGroup_line_detail() {
        return group_line_detail;
    }

    public void setGroup_line_detail(GroupLineDetailDTO group_line_detail) {
        this.group_line_detail = group_line_detail;
    }

    public SpectrumLineDetailDTO getSpectrum_line_detail() {
        return spectrum_line_detail;
    }

    public void setSpectrum_line_detail(SpectrumLineDetailDTO spectrum_line_detail) {
        this.spectrum_line_detail = spectrum_line_detail;
    }

    public CloudLineDetailDTO getCloud_line_detail() {
        return cloud_line_detail;
    }

    public void setCloud_line_detail(CloudLineDetailDTO cloud_line_detail) {
        this.cloud_line_detail = cloud_line_detail;
    }

    /**
     * Shared line-detail shape: line_mode, line_type, manual, manual_data, on_at, off_at, sunrise,
     * shutdown, dimming, setpoint, mac and ReStrikeTime, all as strings. Declared static so Gson
     * can create it without an enclosing HydroPlusJsonBean, using the implicit no-argument
     * constructor. GroupLineDetailDTO repeats the same fields and the Line classes extend them,
     * with no shared supertype, so a key added here must be added to each copy by hand.
     */
    public static class SpectrumLineDetailDTO implements Serializable {

        private String manual_data;
        /**
         * The JSON key starts with a capital R, and this annotation maps it to the lower-camel
         * field. Without it, Gson would look for reStrikeTime, find nothing, and leave the field
         * null. The same name is written back when the bean is serialized to JSON.
         */
        @SerializedName("ReStrikeTime")
        private String reStrikeTime;
        private String sunrise;
        private String line_mode;
        private String dimming;
        private String mac;
        private String manual;
        /**
         * on_at, off_at and sunrise are unparsed strings. Nothing checks their format or how they
         * relate to each other.
         */
        private String off_at;
        private String shutdown;
        private String on_at;
        /**
         * setpoint and dimming stay text as well. A caller doing arithmetic must parse them and
         * handle null and non-numeric input.
         */
        private String setpoint;
        private String line_type;

        public String getLine_mode() {
            return line_mode;
        }

        public void setLine_mode(String line_mode) {
            this.line_mode = line_mode;
        }

        /**
         * manual and manual_data are independent keys. Nothing in this class requires one to be
         * set when the other is.
         */
        public String getManual() {
            return manual;
        }

        public void setManual(String manual) {
            this.manual = manual;
        }

        public String getOn_at() {
            return on_at;
        }

        public void setOn_at(String on_at) {
            this.on_at = on_at;
        }

        public String getOff_at() {
            return off_at;
        }

        public void setOff_at(String off_at) {
            this.off_at = off_at;
        }

        public String getManual_data() {
            return manual_data;
        }

        public void setManual_data(String manual_data) {
            this.manual_data = manual_data;
        }

        public String getReStrikeTime() {
            return reStrikeTime;
        }

        public void setReStrikeTime(String reStrikeTime) {
            this.reStrikeTime = reStrikeTime;
        }

        public String getShutdown() {
            return shutdown;
        }

        public void setShutdown(String shutdown) {
            this.shutdown = shutdown;
        }

        public String getDimming() {
            return dimming;
        }

        public void setDimming(String dimming) {
            this.dimming = dimming;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getSunrise() {
            return sunrise;
        }

        public void setSunrise(String sunrise) {
            this.sunrise = sunrise;
        }

        public String getSetpoint() {
            return setpoint;
        }

        public void setSetpoint(String setpoint) {
            this.setpoint = setpoint;
        }

        public String getLine_type() {
            return line_type;
        }

        public void setLine_type(String line_type) {
            this.line_type = line_type;
        }


    }

    /**
     * Holds the shared line keys plus ct_lp_1. Its mac field is declared below among the
     * accessors, and position does not matter: Gson maps every non-static, non-transient field of
     * the class wherever it is declared.
     */
    public static class Line1DetailDTO implements Serializable {

        /**
         * Same capital-R key mapping as in SpectrumLineDetailDTO. Dropping the annotation here
         * would null only this class's value.
         */
        @SerializedName("ReStrikeTime")
        private String reStrikeTime;
        private String manual_data;
        private String sunrise;
        private String line_mode;
        private String dimming;
        private String manual;
        /**
         * Exists only in this class. Line2DetailDTO names its counterpart ct_lp_2 and
         * Line3DetailDTO has none, so code handling all lines alike cannot reach this value
         * through a common accessor.
         */
        private String ct_lp_1;
        private String off_at;
        private String shutdown;
        private String on_at;
        private String setpoint;
        private String line_type;

        public String getReStrikeTime() {
            return reStrikeTime;
        }

        public void setReStrikeTime(String reStrikeTime) {
            this.reStrikeTime = reStrikeTime;
        }

        public String getManual_data() {
            return manual_data;
        }

        public void setManual_data(String manual_data) {
            this.manual_data = manual_data;
        }

        public String getManual() {
            return manual;
        }

        public void setManual(String manual) {
            this.manual = manual;
        }

        public String getLine_mode() {
            return line_mode;
        }

        public void setLine_mode(String line_mode) {
            this.line_mode = line_mode;
        }

        public String getOn_at() {
            return on_at;
        }

        public void setOn_at(String on_at) {
            this.on_at = on_at;
        }

        public String getOff_at() {
            return off_at;
        }

        public void setOff_at(String off_at) {
            this.off_at = off_at;
        }

        public String getCt_lp_1() {
            return ct_lp_1;
        }

        public void setCt_lp_1(String ct_lp_1) {
            this.ct_lp_1 = ct_lp_1;
        }

        public String getShutdown() {
            return shutdown;
        }

        public void setShutdown(String shutdown) {
            this.shutdown = shutdown;
        }

        public String getDimming() {
            return dimming;
        }

        public void setDimming(String dimming) {
            this.dimming = dimming;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        /**
         * A regular decoded field with JSON key mac, despite sitting after the methods that use
         * it.
         */
        private String mac;

        public String getSunrise() {
            return sunrise;
        }

        public void setSunrise(String sunrise) {
            this.sunrise = sunrise;
        }

        public String getSetpoint() {
            return setpoint;
        }

        public void setSetpoint(String setpoint) {
            this.setpoint = setpoint;
        }

        public String getLine_type() {
            return line_type;
        }

        public void setLine_type(String line_type) {
            this.line_type = line_type;
        }
    }

    /**
     * Mirrors Line1DetailDTO except that its extra key is ct_lp_2. The two classes are unrelated
     * types, so one cannot be passed where the other is expected.
     */
    public static class Line2DetailDTO implements Serializable {

        /**
         * Capital-R ReStrikeTime mapping again, needed per class because each line type declares
         * its own copy of the field.
         */
        @SerializedName("ReStrikeTime")
        private String reStrikeTime;
        private String manual_data;
        private String sunrise;
        private String line_mode;
        private String dimming;
        private String manual;
        private String off_at;
        private String shutdown;
        private String on_at;
        private String setpoint;
        private String line_type;
        /**
         * The only key that sets this class apart from the shared line shape. A ct_lp_1 key in
         * this object's JSON is dropped, because no field here matches it.
         */
        private String ct_lp_2;

        public String getReStrikeTime() {
            return reStrikeTime;
        }

        public void setReStrikeTime(String reStrikeTime) {
            this.reStrikeTime = reStrikeTime;
        }

        public String getManual_data() {
            return manual_data;
        }

        public void setManual_data(String manual_data) {
            this.manual_data = manual_data;
        }

        public String getManual() {
            return manual;
        }

        public void setManual(String manual) {
            this.manual = manual;
        }

        public String getLine_mode() {
            return line_mode;
        }

        public void setLine_mode(String line_mode) {
            this.line_mode = line_mode;
        }

        public String getOn_at() {
            return on_at;
        }

        public void setOn_at(String on_at) {
            this.on_at = on_at;
        }

        public String getOff_at() {
            return off_at;
        }

        public void setOff_at(String off_at) {
            this.off_at = off_at;
        }

        public String getShutdown() {
            return shutdown;
        }

        public void setShutdown(String shutdown) {
            this.shutdown = shutdown;
        }

        public String getDimming() {
            return dimming;
        }

        public void setDimming(String dimming) {
            this.dimming = dimming;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        /**
         * As in Line1DetailDTO, mac sits below its accessors with no effect on decoding.
         */
        private String mac;

        public String getSunrise() {
            return sunrise;
        }

        public void setSunrise(String sunrise) {
            this.sunrise = sunrise;
        }

        public String getCt_lp_2() {
            return ct_lp_2;
        }

        public void setCt_lp_2(String ct_lp_2) {
            this.ct_lp_2 = ct_lp_2;
        }

        public String getSetpoint() {
            return setpoint;
        }

        public void setSetpoint(String setpoint) {
            this.setpoint = setpoint;
        }

        public String getLine_type() {
            return line_type;
        }

        public void setLine_type(String line_type) {
            this.line_type = line_type;
        }

    }

    /**
     * Shared line keys plus dimming_max, dimming_min and dli_line, with no ct_lp_* field. Gson
     * therefore ignores any ct_lp key sent in this object's JSON.
     */
    public static class Line3DetailDTO implements Serializable {

        private String manual_data;
        /**
         * Maps the capital-R JSON key, as in the other line classes.
         */
        @SerializedName("ReStrikeTime")
        private String reStrikeTime;
        private String sunrise;
        private String line_mode;
        private String dimming;
        private String manual;
        private String off_at;
        private String shutdown;
        private String on_at;
        private String setpoint;
        private String line_type;

        /**
         * dimming, dimming_max and dimming_min are three unrelated strings. Nothing checks that
         * dimming lies between the other two or that min is below max, so a caller comparing them
         * must parse each and handle null.
         */
        public String getDimming_max() {
            return dimming_max;
        }

        public void setDimming_max(String dimming_max) {
            this.dimming_max = dimming_max;
        }

        private String dimming_max;

        public String getDli_line() {
            return dli_line;
        }

        public void setDli_line(String dli_line) {
            this.dli_line = dli_line;
        }

        /**
         * Declared after its accessors like the other late fields; it is still decoded from the
         * key dli_line.
         */
        private String dli_line;

        public String getDimming_min() {
            return dimming_min;
        }

        public void setDimming_min(String dimming_min) {
            this.dimming_min = dimming_min;
        }

        private String dimming_min;

        public String getReStrikeTime() {
            return reStrikeTime;
        }

        public void setReStrikeTime(String reStrikeTime) {
            this.reStrikeTime = reStrikeTime;
        }

        public String getManual_data() {
            return manual_data;
        }

        public void setManual_data(String manual_data) {
            this.manual_data = manual_data;
        }

        public String getManual() {
            return manual;
        }

        public void setManual(String manual) {
            this.manual = manual;
        }

        public String getDimming() {
            return dimming;
        }

        public void setDimming(String dimming) {
            this.dimming = dimming;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        private String mac;

        public String getSunrise() {
            return sunrise;
        }

        public void setSunrise(String sunrise) {
            this.sunrise = sunrise;
        }

        public String getLine_mode() {
            return line_mode;
        }

        public void setLine_mode(String line_mode) {
            this.line_mode = line_mode;
        }

        public String getOn_at() {
            return on_at;
        }

        public void setOn_at(String on_at) {
            this.on_at = on_at;
        }

        public String getOff_at() {
            return off_at;
        }

        public void setOff_at(String off_at) {
            this.off_at = off_at;
        }

        public String getShutdown() {
            return shutdown;
        }

        public void setShutdown(String shutdown) {
            this.shutdown = shutdown;
        }

        public String getSetpoint() {
            return setpoint;
        }

        public void setSetpoint(String setpoint) {
            this.setpoint = setpoint;
        }

        public String getLine_type() {
            return line_type;
        }

        public void setLine_type(String line_type) {
            this.line_type = line_type;
        }


    }

    /**
     * Flat set of day_ and night_ values: *_alm_l and *_alm_h pairs, *_enable_*_alm flags,
     * *_deadband values and DLI_range_* bounds, plus mac, line_mode, light_cloud_num,
     * enable_wd_alm and enable_smoke_alm. Nothing checks that an _l value is below its _h partner
     * or that an enable flag is set before its pair is read. Fields and accessors are interleaved;
     * only the field names matter to Gson.
     */
    public static class GeneralSettingDTO implements Serializable {
        /**
         * Day and night settings are separate keys with no fallback. A night value missing from
         * the JSON stays null instead of taking the day value, and the reverse holds too.
         */
        private String day_enable_moist_alm;
        private String day_moist_alm_l;
        private String day_co2_alm_l;
        private String day_co2_alm_h;
        private String day_moist_alm_h;
        private String day_temp_alm_l;
        private String day_temp_alm_h;
        private String night_co2_alm_h;
        private String night_co2_alm_l;
        private String night_enable_moist_alm;
        private String day_enable_co2_alm;
        private String night_enable_vpd_alm;
        private String night_moist_alm_l;
        private String night_vpd_alm_l;
        private String day_vpd_alm_h;
        private String day_vpd_alm_l;
        private String night_vpd_alm_h;

        public String getNight_vpd_alm_h() {
            return night_vpd_alm_h;
        }

        public void setNight_vpd_alm_h(String night_vpd_alm_h) {
            this.night_vpd_alm_h = night_vpd_alm_h;
        }

        private String night_temp_alm_h;
        private String day_enable_temp_alm;
        private String day_humid_alm_h;
        private String day_humid_alm_l;
        private String day_light_alm_h;
        private String enable_day_alm;
        private String day_light_alm_l;
        /**
         * The humid, temp and co2 *_deadband strings are stored unparsed. A value such as "2"
         * stays text until a caller converts it.
         */
        private String humid_deadband;
        private String night_enable_humid_alm;
        private String day_enable_humid_alm;
        private String night_temp_alm_l;
        private String night_humid_alm_h;
        private String night_enable_co2_alm;
        private String night_enable_temp_alm;
        private String night_humid_alm_l;
        private String temp_deadband;
        /**
         * This object's own mac and line_mode keys are decoded apart from the same-named keys in
         * the line objects, so the values can disagree.
         */
        private String mac;
        private String line_mode;

        /**
         * Returns the boxed Integer as decoded: null when the key is missing or JSON null, so
         * assigning the result to an int throws NullPointerException. Gson's integer reading
         * accepts a quoted number such as "10" as 10. A value outside the int range, such as
         * 2147483648, or non-numeric text fails the parse.
         */
        public Integer getDLI_range_min_HID() {
            return DLI_range_min_HID;
        }

        /**
         * Accepts null, which Gson by default then omits from its JSON output.
         */
        public void setDLI_range_min_HID(Integer DLI_range_min_HID) {
            this.DLI_range_min_HID = DLI_range_min_HID;
        }

        public String getNight_co2_alm_l() {
            return night_co2_alm_l;
        }

        public void setNight_co2_alm_l(String night_co2_alm_l) {
            this.night_co2_alm_l = night_co2_alm_l;
        }

        public String getNight_humid_alm_h() {
            return night_humid_alm_h;
        }

        public void setNight_humid_alm_h(String night_humid_alm_h) {
            this.night_humid_alm_h = night_humid_alm_h;
        }

        public String getDay_enable_moist_alm() {
            return day_enable_moist_alm;
        }

        public void setDay_enable_moist_alm(String day_enable_moist_alm) {
            this.day_enable_moist_alm = day_enable_moist_alm;
        }

        public String getEnable_wd_alm() {
            return enable_wd_alm;
        }

        public void setEnable_wd_alm(String enable_wd_alm) {
            this.enable_wd_alm = enable_wd_alm;
        }

        public String getNight_co2_alm_h() {
            return night_co2_alm_h;
        }

        public void setNight_co2_alm_h(String night_co2_alm_h) {
            this.night_co2_alm_h = night_co2_alm_h;
        }

        public String getNight_enable_moist_alm() {
            return night_enable_moist_alm;
        }

        public void setNight_enable_moist_alm(String night_enable_moist_alm) {
            this.night_enable_moist_alm = night_enable_moist_alm;
        }

        public String getDay_enable_co2_alm() {
            return day_enable_co2_alm;
        }

        public void setDay_enable_co2_alm(String day_enable_co2_alm) {
            this.day_enable_co2_alm = day_enable_co2_alm;
        }

        public String getNight_enable_vpd_alm() {
            return night_enable_vpd_alm;
        }

        public void setNight_enable_vpd_alm(String night_enable_vpd_alm) {
            this.night_enable_vpd_alm = night_enable_vpd_alm;
        }

        /**
         * enable_wd_alm is a string like the other enable flags. The DLI_range_* fields are the
         * only Integer fields in this class, so a non-numeric JSON value for one of them aborts
         * decoding of the whole bean rather than just one field.
         */
        private String enable_wd_alm;
        private Integer DLI_range_min_HID;

        public Integer getDLI_range_min_LED() {
            return DLI_range_min_LED;
        }

        public void setDLI_range_min_LED(Integer DLI_range_min_LED) {
            this.DLI_range_min_LED = DLI_range_min_LED;
        }

        private Integer DLI_range_min_LED;
        private String co2_deadband;

        public String getNight_moist_alm_l() {
            return night_moist_alm_l;
        }

        public void setNight_moist_alm_l(String night_moist_alm_l) {
            this.night_moist_alm_l = night_moist_alm_l;
        }

        public String getNight_vpd_alm_l() {
            return night_vpd_alm_l;
        }

        public void setNight_vpd_alm_l(String night_vpd_alm_l) {
            this.night_vpd_alm_l = night_vpd_alm_l;
        }

        /**
         * Returned as text; numeric use requires parsing and a null check.
         */
        public String getLight_cloud_num() {
            return light_cloud_num;
        }

        public void setLight_cloud_num(String light_cloud_num) {
            this.light_cloud_num = light_cloud_num;
        }

        public Integer getDLI_range_max_LED() {
            return DLI_range_max_LED;
        }

        public void setDLI_range_max_LED(Integer DLI_range_max_LED) {
            this.DLI_range_max_LED = DLI_range_max_LED;
        }

        public String getLine_mode() {
            return line_mode;
        }

        public void setLine_mode(String line_mode) {
            this.line_mode = line_mode;
        }

        private String light_cloud_num;
        private Integer DLI_range_max_LED;
        private Integer DLI_range_max_HID;

        public String getDay_enable_vpd_alm() {
            return day_enable_vpd_alm;
        }

        public void setDay_enable_vpd_alm(String day_enable_vpd_alm) {
            this.day_enable_vpd_alm = day_enable_vpd_alm;
        }

        private String day_enable_vpd_alm;

        public String getNight_temp_alm_h() {
            return night_temp_alm_h;
        }

        public void setNight_temp_alm_h(String night_temp_alm_h) {
            this.night_temp_alm_h = night_temp_alm_h;
        }

        public String getDay_enable_temp_alm() {
            return day_enable_temp_alm;
        }

        public void setDay_enable_temp_alm(String day_enable_temp_alm) {
            this.day_enable_temp_alm = day_enable_temp_alm;
        }

        public String getDay_humid_alm_h() {
            return day_humid_alm_h;
        }

        public void setDay_humid_alm_h(String day_humid_alm_h) {
            this.day_humid_alm_h = day_humid_alm_h;
        }

        /**
         * No code links a max to its min. JSON giving a min of 30 and a max of 20 decodes without
         * complaint, leaving callers to detect the inverted range.
         */
        public Integer getDLI_range_max_HID() {
            return DLI_range_max_HID;
        }

        public void setDLI_range_max_HID(Integer DLI_range_max_HID) {
            this.DLI_range_max_HID = DLI_range_max_HID;
        }

        public String getNight_temp_alm_l() {
            return night_temp_alm_l;
        }

        public void setNight_temp_alm_l(String night_temp_alm_l) {
            this.night_temp_alm_l = night_temp_alm_l;
        }

        public String getDay_humid_alm_l() {
            return day_humid_alm_l;
        }

        public void setDay_humid_alm_l(String day_humid_alm_l) {
            this.day_humid_alm_l = day_humid_alm_l;
        }

        public String getDay_light_alm_h() {
            return day_light_alm_h;
        }

        public void setDay_light_alm_h(String day_light_alm_h) {
            this.day_light_alm_h = day_light_alm_h;
        }

        /**
         * enable_day_alm is separate from the per-value day_enable_*_alm flags. This bean does not
         * combine them, so any rule joining the general and specific flags is up to callers.
         */
        public String getEnable_day_alm() {
            return enable_day_alm;
        }

        public void setEnable_day_alm(String enable_day_alm) {
            this.enable_day_alm = enable_day_alm;
        }

        public String getDay_moist_alm_l() {
            return day_moist_alm_l;
        }

        public void setDay_moist_alm_l(String day_moist_alm_l) {
            this.day_moist_alm_l = day_moist_alm_l;
        }

        public String getDay_co2_alm_h() {
            return day_co2_alm_h;
        }

        public void setDay_co2_alm_h(String day_co2_alm_h) {
            this.day_co2_alm_h = day_co2_alm_h;
        }

        public String getDay_light_alm_l() {
            return day_light_alm_l;
        }

        public void setDay_light_alm_l(String day_light_alm_l) {
            this.day_light_alm_l = day_light_alm_l;
        }

        public String getHumid_deadband() {
            return humid_deadband;
        }

        public void setHumid_deadband(String humid_deadband) {
            this.humid_deadband = humid_deadband;
        }

        public String getNight_enable_humid_alm() {
            return night_enable_humid_alm;
        }

        public void setNight_enable_humid_alm(String night_enable_humid_alm) {
            this.night_enable_humid_alm = night_enable_humid_alm;
        }

        public String getDay_moist_alm_h() {
            return day_moist_alm_h;
        }

        public void setDay_moist_alm_h(String day_moist_alm_h) {
            this.day_moist_alm_h = day_moist_alm_h;
        }

        public String getDay_temp_alm_h() {
            return day_temp_alm_h;
        }

        public void setDay_temp_alm_h(String day_temp_alm_h) {
            this.day_temp_alm_h = day_temp_alm_h;
        }

        public String getNight_enable_co2_alm() {
            return night_enable_co2_alm;
        }

        public void setNight_enable_co2_alm(String night_enable_co2_alm) {
            this.night_enable_co2_alm = night_enable_co2_alm;
        }

        public String getDay_temp_alm_l() {
            return day_temp_alm_l;
        }

        public void setDay_temp_alm_l(String day_temp_alm_l) {
            this.day_temp_alm_l = day_temp_alm_l;
        }

        public String getDay_vpd_alm_h() {
            return day_vpd_alm_h;
        }

        public void setDay_vpd_alm_h(String day_vpd_alm_h) {
            this.day_vpd_alm_h = day_vpd_alm_h;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getDay_enable_humid_alm() {
            return day_enable_humid_alm;
        }

        public void setDay_enable_humid_alm(String day_enable_humid_alm) {
            this.day_enable_humid_alm = day_enable_humid_alm;
        }

        public String getCo2_deadband() {
            return co2_deadband;
        }

        public void setCo2_deadband(String co2_deadband) {
            this.co2_deadband = co2_deadband;
        }


        public String getDay_vpd_alm_l() {
            return day_vpd_alm_l;
        }

        public void setDay_vpd_alm_l(String day_vpd_alm_l) {
            this.day_vpd_alm_l = day_vpd_alm_l;
        }

        /**
         * day_enable_light_alm and the day_light_alm_l/_h pair have no night_ counterparts in this
         * class, unlike the temp, humid, co2, vpd and moist enable flags.
         */
        public String getDay_enable_light_alm() {
            return day_enable_light_alm;
        }

        public void setDay_enable_light_alm(String day_enable_light_alm) {
            this.day_enable_light_alm = day_enable_light_alm;
        }

        public String getNight_enable_temp_alm() {
            return night_enable_temp_alm;
        }

        public void setNight_enable_temp_alm(String night_enable_temp_alm) {
            this.night_enable_temp_alm = night_enable_temp_alm;
        }

        public String getEnable_smoke_alm() {
            return enable_smoke_alm;
        }

        public void setEnable_smoke_alm(String enable_smoke_alm) {
            this.enable_smoke_alm = enable_smoke_alm;
        }

        private String day_enable_light_alm;

        public String getTemp_deadband() {
            return temp_deadband;
        }

        public void setTemp_deadband(String temp_deadband) {
            this.temp_deadband = temp_deadband;
        }

        private String enable_smoke_alm;

        public String getDay_co2_alm_l() {
            return day_co2_alm_l;
        }

        public void setDay_co2_alm_l(String day_co2_alm_l) {
            this.day_co2_alm_l = day_co2_alm_l;
        }

        public String getNight_humid_alm_l() {
            return night_humid_alm_l;
        }

        public void setNight_humid_alm_l(String night_humid_alm_l) {
            this.night_humid_alm_l = night_humid_alm_l;
        }

    }

    /**
     * Field for field the same as SpectrumLineDetailDTO, ReStrikeTime mapping included, but a
     * distinct type, so a value of one cannot be assigned to a field of the other.
     * group_line_detail uses this type, while both spectrum keys use SpectrumLineDetailDTO.
     */
    public static class GroupLineDetailDTO implements Serializable {

        private String manual_data;
        /**
         * Without this annotation the capital-R key would not reach the field, leaving it null for
         * group_line_detail alone.
         */
        @SerializedName("ReStrikeTime")
        private String reStrikeTime;
        private String sunrise;
        private String line_mode;
        private String dimming;
        private String mac;
        private String manual;
        private String off_at;
        private String shutdown;
        private String on_at;
        private String setpoint;
        private String line_type;

        public String getLine_mode() {
            return line_mode;
        }

        public void setLine_mode(String line_mode) {
            this.line_mode = line_mode;
        }

        public String getManual() {
            return manual;
        }

        public void setManual(String manual) {
            this.manual = manual;
        }

        public String getOn_at() {
            return on_at;
        }

        public void setOn_at(String on_at) {
            this.on_at = on_at;
        }

        public String getOff_at() {
            return off_at;
        }

        public void setOff_at(String off_at) {
            this.off_at = off_at;
        }

        public String getManual_data() {
            return manual_data;
        }

        public void setManual_data(String manual_data) {
            this.manual_data = manual_data;
        }

        public String getReStrikeTime() {
            return reStrikeTime;
        }

        public void setReStrikeTime(String reStrikeTime) {
            this.reStrikeTime = reStrikeTime;
        }

        public String getShutdown() {
            return shutdown;
        }

        public void setShutdown(String shutdown) {
            this.shutdown = shutdown;
        }

        public String getDimming() {
            return dimming;
        }

        public void setDimming(String dimming) {
            this.dimming = dimming;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getSunrise() {
            return sunrise;
        }

        public void setSunrise(String sunrise) {
            this.sunrise = sunrise;
        }

        public String getSetpoint() {
            return setpoint;
        }

        public void setSetpoint(String setpoint) {
            this.setpoint = setpoint;
        }

        public String getLine_type() {
            return line_type;
        }

        public void setLine_type(String line_type) {
            this.line_type = line_type;
        }

    }

    /**
     * Shared line keys with a single ct_lp field and no reStrikeTime field, so a ReStrikeTime key
     * in JSON decoded into this type is dropped. Its mac is declared below the accessors.
     */
    public static class LineDetailDTO implements Serializable {

        private String manual_data;
        private String sunrise;
        private String line_mode;
        private String dimming;
        private String manual;
        private String off_at;
        /**
         * Unsuffixed counterpart of ct_lp_1 and ct_lp_2. Gson matches keys exactly, so JSON
         * carrying ct_lp_1 would leave this null.
         */
        private String ct_lp;
        private String shutdown;
        private String on_at;
        private String setpoint;
        private String line_type;

        public String getManual_data() {
            return manual_data;
        }

        public void setManual_data(String manual_data) {
            this.manual_data = manual_data;
        }

        public String getManual() {
            return manual;
        }

        public void setManual(String manual) {
            this.manual = manual;
        }

        public String getLine_mode() {
            return line_mode;
        }

        public void setLine_mode(String line_mode) {
            this.line_mode = line_mode;
        }

        public String getOn_at() {
            return on_at;
        }

        public void setOn_at(String on_at) {
            this.on_at = on_at;
        }

        public String getOff_at() {
            return off_at;
        }

        public void setOff_at(String off_at) {
            this.off_at = off_at;
        }

        public String getCt_lp() {
            return ct_lp;
        }

        public void setCt_lp(String ct_lp) {
            this.ct_lp = ct_lp;
        }

        public String getShutdown() {
            return shutdown;
        }

        public void setShutdown(String shutdown) {
            this.shutdown = shutdown;
        }

        public String getDimming() {
            return dimming;
        }

        public void setDimming(String dimming) {
            this.dimming = dimming;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        private String mac;

        public String getSunrise() {
            return sunrise;
        }

        public void setSunrise(String sunrise) {
            this.sunrise = sunrise;
        }

        public String getSetpoint() {
            return setpoint;
        }

        public void setSetpoint(String setpoint) {
            this.setpoint = setpoint;
        }

        public String getLine_type() {
            return line_type;
        }

        public void setLine_type(String line_type) {
            this.line_type = line_type;
        }

    }

    /**
     * Keys keep mixed case, such as cloud_Line1_On. Gson matches names exactly and
     * case-sensitively by default, so JSON sending cloud_line1_on would leave cloud_Line1_On null.
     * Only Line1-named cloud keys have fields; keys naming other lines are dropped.
     */
    public static class CloudLineDetailDTO implements Serializable {

        private String manual;
        /**
         * cloud_Line1_Dimming, cloud_Line1_Dimming_Time and cloud_Line1_Dimming_Range are three
         * separate keys; none is derived from another here.
         */
        private String cloud_Line1_Dimming_Time;
        private String mac;
        private String cloud_Line1_Dimming;
        private String cloud_Line1_Shutdown;
        private String manual_data;
        private String cloud_Line1_Sun;
        private String cloud_Line1_On;
        private String cloud_Line1_Power;

        public String getLine_type() {
            return line_type;
        }

        public void setLine_type(String line_type) {
            this.line_type = line_type;
        }

        private String line_type;
        private String cloud_Line1_Off;

        public String getCloud_Line1_On() {
            return cloud_Line1_On;
        }

        public void setCloud_Line1_On(String cloud_Line1_On) {
            this.cloud_Line1_On = cloud_Line1_On;
        }

        public String getCloud_Line1_Off() {
            return cloud_Line1_Off;
        }

        public void setCloud_Line1_Off(String cloud_Line1_Off) {
            this.cloud_Line1_Off = cloud_Line1_Off;
        }

        public String getCloud_Line1_Dimming() {
            return cloud_Line1_Dimming;
        }

        public void setCloud_Line1_Dimming(String cloud_Line1_Dimming) {
            this.cloud_Line1_Dimming = cloud_Line1_Dimming;
        }

        public String getManual_data() {
            return manual_data;
        }

        public void setManual_data(String manual_data) {
            this.manual_data = manual_data;
        }

        public String getReStrikeTime() {
            return reStrikeTime;
        }

        public void setReStrikeTime(String reStrikeTime) {
            this.reStrikeTime = reStrikeTime;
        }

        /**
         * Capital-R key mapping, as in the other classes that carry this field.
         */
        @SerializedName("ReStrikeTime")
        private String reStrikeTime;

        public String getCloud_Line1_Power() {
            return cloud_Line1_Power;
        }

        public void setCloud_Line1_Power(String cloud_Line1_Power) {
            this.cloud_Line1_Power = cloud_Line1_Power;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getCloud_Line1_Dimming_Time() {
            return cloud_Line1_Dimming_Time;
        }

        public void setCloud_Line1_Dimming_Time(String cloud_Line1_Dimming_Time) {
            this.cloud_Line1_Dimming_Time = cloud_Line1_Dimming_Time;
        }

        /**
         * cloud_Line1_StartAt, cloud_Line1_EndAt and cloud_Line1_Dimming_Range are raw strings.
         * Nothing checks their format or how start relates to end.
         */
        private String cloud_Line1_EndAt;
        private String cloud_Line1_StartAt;
        private String cloud_Line1_Dimming_Range;

        public String getCloud_Line1_Shutdown() {
            return cloud_Line1_Shutdown;
        }

        public void setCloud_Line1_Shutdown(String cloud_Line1_Shutdown) {
            this.cloud_Line1_Shutdown = cloud_Line1_Shutdown;
        }

        public String getCloud_Line1_EndAt() {
            return cloud_Line1_EndAt;
        }

        public void setCloud_Line1_EndAt(String cloud_Line1_EndAt) {
            this.cloud_Line1_EndAt = cloud_Line1_EndAt;
        }

        public String getManual() {
            return manual;
        }

        public void setManual(String manual) {
            this.manual = manual;
        }

        public String getCloud_Line1_Sun() {
            return cloud_Line1_Sun;
        }

        public void setCloud_Line1_Sun(String cloud_Line1_Sun) {
            this.cloud_Line1_Sun = cloud_Line1_Sun;
        }

        public String getCloud_Line1_StartAt() {
            return cloud_Line1_StartAt;
        }

        public void setCloud_Line1_StartAt(String cloud_Line1_StartAt) {
            this.cloud_Line1_StartAt = cloud_Line1_StartAt;
        }

        public String getCloud_Line1_Dimming_Range() {
            return cloud_Line1_Dimming_Range;
        }

        public void setCloud_Line1_Dimming_Range(String cloud_Line1_Dimming_Range) {
            this.cloud_Line1_Dimming_Range = cloud_Line1_Dimming_Range;
        }
    }

    public static class DeviceRunningDTO implements Serializable {

        private String by_mode;
        /**
         * Without this mapping Gson would look for hotStartDelayCnt and leave the field null.
         */
        @SerializedName("HotStartDelayCnt")
        private String hotStartDelayCnt;

        public String getHotStartDelayCnt() {
            return hotStartDelayCnt;
        }

        public void setHotStartDelayCnt(String hotStartDelayCnt) {
            this.hotStartDelayCnt = hotStartDelayCnt;
        }

        public String getTickOn() {
            return tickOn;
        }

        public void setTickOn(String tickOn) {
            this.tickOn = tickOn;
        }

        /**
         * Maps the capital-T TickOn key. TickOnline below is a different key and fills a different
         * field, so the shared prefix causes no overlap.
         */
        @SerializedName("TickOn")
        private String tickOn;

        public String getTickTS_2() {
            return tickTS_2;
        }

        public void setTickTS_2(String tickTS_2) {
            this.tickTS_2 = tickTS_2;
        }

        /**
         * The key includes the _2 suffix exactly; JSON sending TickTS or TickTS_1 leaves this
         * null.
         */
        @SerializedName("TickTS_2")
        private String tickTS_2;
        private String manual;
        private String manual_data;
        private String fan_setpoint;
        /**
         * interlock_, fan_setpoint, by_mode and day_night are plain strings that the bean neither
         * checks nor converts.
         */
        private String interlock_;
        private String day_night;
        /**
         * The only primitive field in the file. A missing or JSON-null zone_ key leaves 0, so zone
         * 0 and an absent zone cannot be told apart. Gson also reads a quoted number such as "3"
         * into it, while non-numeric text aborts decoding of the whole bean.
         */
        private int zone_;

        /**
         * device_Id and id are separate keys with separate fields; one may be set while the other
         * stays null.
         */
        private String device_Id;

        /**
         * Held as whatever text the JSON supplies. Nothing here computes it or verifies it against
         * the entry's other fields.
         */
        private String crc16_;

        public String getPosition_() {
            return position_;
        }

        public void setPosition_(String position_) {
            this.position_ = position_;
        }

        /**
         * position_, type_, mode_ and name_ each follow their accessors in the source; order has
         * no effect on decoding.
         */
        private String position_;

        public String getTickOnline() {
            return tickOnline;
        }

        public void setTickOnline(String tickOnline) {
            this.tickOnline = tickOnline;
        }

        /**
         * Another capital-T key mapped to lower camel; the getter name matches the field, not the
         * JSON key.
         */
        @SerializedName("TickOnline")
        private String tickOnline;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        private String id;

        public String getType_() {
            return type_;
        }

        public void setType_(String type_) {
            this.type_ = type_;
        }

        private String type_;

        public String getMode_() {
            return mode_;
        }

        public void setMode_(String mode_) {
            this.mode_ = mode_;
        }

        /**
         * mode_ and by_mode are different keys decoded into different fields; neither is derived
         * from the other.
         */
        private String mode_;

        public String getName_() {
            return name_;
        }

        public void setName_(String name_) {
            this.name_ = name_;
        }

        private String name_;


        public String getManual() {
            return manual;
        }

        public void setManual(String manual) {
            this.manual = manual;
        }

        public String getManual_data() {
            return manual_data;
        }

        public void setManual_data(String manual_data) {
            this.manual_data = manual_data;
        }

        public String getBy_mode() {
            return by_mode;
        }

        public void setBy_mode(String by_mode) {
            this.by_mode = by_mode;
        }

        public String getFan_setpoint() {
            return fan_setpoint;
        }

        public void setFan_setpoint(String fan_setpoint) {
            this.fan_setpoint = fan_setpoint;
        }

        public String getInterlock_() {
            return interlock_;
        }

        public void setInterlock_(String interlock_) {
            this.interlock_ = interlock_;
        }

        public String getDay_night() {
            return day_night;
        }

        public void setDay_night(String day_night) {
            this.day_night = day_night;
        }

        /**
         * Returns a primitive, so unlike the other getters in this class it never yields null; 0
         * covers the absent case.
         */
        public int getZone_() {
            return zone_;
        }

        /**
         * Takes a primitive parameter, so callers holding an Integer must unbox it, and a null
         * Integer throws before this method runs.
         */
        public void setZone_(int zone_) {
            this.zone_ = zone_;
        }

        public String getDevice_Id() {
            return device_Id;
        }

        public void setDevice_Id(String device_Id) {
            this.device_Id = device_Id;
        }

        public String getCrc16_() {
            return crc16_;
        }

        /**
         * Replaces the text only; no other field in the entry is recomputed when it changes.
         */
        public void setCrc16_(String crc16_) {
            this.crc16_ = crc16_;
        }


    }
}
