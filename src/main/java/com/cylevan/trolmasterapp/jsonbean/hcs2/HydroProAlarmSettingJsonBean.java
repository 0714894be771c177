/*
 * Holds one settings record as a flat set of String fields, which Gson fills from JSON by
 * reflection and can write back out. Each getter and setter only reads or replaces its own field,
 * with no checks, conversion or links between fields. Keys that start with a capital letter, such
 * as DLI_range_* and the Line1, Line2 and Line_* families, are bound through @SerializedName.
 * Every other field is matched by its exact Java name under Gson's default naming. A field whose
 * key is absent from the JSON stays null, so callers must handle null from any getter.
 */
package com.cylevan.trolmasterapp.jsonbean.hcs2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Every field is a String, so a JSON number or boolean arrives as text: Gson reads 25 as "25" and
 * true as "true". Any numeric comparison, such as a Min against its Max, must parse the values
 * first, and nothing here checks that a Min is below its Max. No serialVersionUID is declared, so
 * Java derives one from the class's shape. Adding, removing or renaming a field changes that id,
 * and bytes written under the earlier shape then fail to read back.
 */
public class HydroProAlarmSettingJsonBean implements Serializable {
    private String calendar_on;
    private String d_iCO2_enable;
    private String day_temp_medium_alm_h;
    /**
     * The JSON key begins with a capital DLI while the field begins with a lowercase d. Without
     * this annotation Gson would look for "dLI_range_max_HID" and leave the field null. With it,
     * only the exact key "DLI_range_max_HID" is read, so {"DLI_range_max_HID": 40} sets the field
     * to "40".
     */
    @SerializedName("DLI_range_max_HID")
    private String dLI_range_max_HID;
    /**
     * Stored on its own, so nothing ties the _l value to day_temp_medium_alm_h or to
     * day_temp_medium_alm_en. A JSON that sends only one of the three leaves the other two null.
     */
    private String day_temp_medium_alm_l;
    private String room_status;
    /**
     * The d_i and n_i fields come in Min, Max and _enable sets for each quantity, and each is a
     * separate String. They can appear in any order in the JSON, because Gson binds by key, not by
     * position.
     */
    private String d_iTempMin;
    private String night_temp_medium_alm_en;
    private String n_iCO2_enable;
    private String day_temp_medium_alm_en;
    private String night_ec_medium_alm_en;
    /**
     * Uses the same capitalisation mapping as DLI_range_max_HID. The min and max values are stored
     * side by side and never compared here.
     */
    @SerializedName("DLI_range_min_HID")
    private String dLI_range_min_HID;
    private String n_iCO2Max;
    private String n_iHumidMin;
    private String n_iHumid_enable;
    private String spectrum_on;
    private String co2_db;
    private String night_temp_medium_alm_l;
    private String smoke_control;
    private String d_iHumid_enable;
    private String n_iCO2Min;
    private String preset;
    private String d_iLight_enable;
    private String d_iVPDMin;
    private String enable_day_alm;
    private String night_temp_medium_alm_h;
    private String group_spectrum_on;
    private String temp_db;
    private String d_iVPDMax;
    private String n_iHumidMax;
    private String d_iLightMax;
    private String n_iMoistMin;
    private String day_ec_medium_alm_h;
    private String enable_offline_alm;
    private String d_iLightMin;
    private String n_iMoistMax;
    private String enable_wd_alm;
    private String night_ec_medium_alm_l;
    private String lifting_schedule;
    private String night_ec_medium_alm_h;
    private String day_ec_medium_alm_l;
    private String d_iMoist_enable;
    private String dli_on;
    @SerializedName("DLI_range_max_LED")
    private String dLI_range_max_LED;
    private String cloud_on;
    private String d_iVPD_enable;
    /**
     * Stored as whatever text the JSON carries. No format or length is checked, so a value with or
     * without separators is kept exactly as given.
     */
    private String mac;
    private String n_iMoist_enable;
    private String n_iTemp_enable;
    private String n_iVPDMax;
    private String n_iVPD_enable;
    @SerializedName("DLI_range_min_LED")
    private String dLI_range_min_LED;
    private String d_iHumidMax;
    private String d_iMoistMin;
    private String d_iTemp_enable;
    private String humid_db;
    private String d_iCO2Min;
    private String group_on;
    private String d_iHumidMin;
    private String d_iCO2Max;
    private String n_iVPDMin;
    private String n_iTempMin;
    private String d_iTempMax;
    private String n_iTempMax;
    private String d_iMoistMax;
    private String enable_smoke_alm;
    private String day_ec_medium_alm_en;
    /**
     * Line1 and Line2 keys are capitalised, so each needs its annotation. Once a name is set here,
     * Gson reads only that key, so a lowercase "line2" key in the JSON would not reach this field.
     */
    @SerializedName("Line2")
    private String line2;
    @SerializedName("Line1")
    private String line1;
    /**
     * Each Line1_* field has a Line2_* field with the same suffix further down. They are separate
     * fields, so setting one line's value never changes the other's.
     */
    @SerializedName("Line1_Cloud")
    private String line1_Cloud;
    @SerializedName("Line1_Cloud_Manual_LED")
    private String line1_Cloud_Manual_LED;
    @SerializedName("Line1_group")
    private String line1_group;
    @SerializedName("Line1_group_Manual_LED")
    private String line1_group_Manual_LED;
    @SerializedName("Line1_Manual_HID")
    private String line1_Manual_HID;
    @SerializedName("Line1_Manual_LED")
    private String line1_Manual_LED;
    @SerializedName("Line1_reStrikeTime")
    private String line1_reStrikeTime;
    /**
     * Line1_dimCurrent and Line1_dimExpect are independent strings, and no code here derives one
     * from the other or keeps them equal.
     */
    @SerializedName("Line1_dimCurrent")
    private String line1_dimCurrent;

    @SerializedName("Line1_dimExpect")
    private String line1_dimExpect;

    @SerializedName("Line1_dimmingState")
    private String line1_dimmingState;

    /**
     * The Line2_* keys repeat the ten Line1_* suffixes one for one: Cloud, Cloud_Manual_LED,
     * group, group_Manual_LED, Manual_HID, Manual_LED, reStrikeTime, dimCurrent, dimExpect and
     * dimmingState. A key declared for only one line has no counterpart for the other and is
     * simply absent there.
     */
    @SerializedName("Line2_Cloud")
    private String line2_Cloud;

    @SerializedName("Line2_Cloud_Manual_LED")
    private String line2_Cloud_Manual_LED;

    @SerializedName("Line2_group")
    private String line2_group;

    @SerializedName("Line2_group_Manual_LED")
    private String line2_group_Manual_LED;

    @SerializedName("Line2_Manual_HID")
    private String line2_Manual_HID;

    @SerializedName("Line2_Manual_LED")
    private String line2_Manual_LED;

    @SerializedName("Line2_reStrikeTime")
    private String line2_reStrikeTime;

    @SerializedName("Line2_dimCurrent")
    private String line2_dimCurrent;

    @SerializedName("Line2_dimExpect")
    private String line2_dimExpect;

    @SerializedName("Line2_dimmingState")
    private String line2_dimmingState;

    /**
     * The Line_DLI_* keys have reStrikeTime, dimCurrent, dimExpect and dimmingState like the
     * numbered lines, plus Manual_LED. Unlike Line1 and Line2, they have no Cloud, group or
     * Manual_HID variant.
     */
    @SerializedName("Line_DLI")
    private String line_DLI;

    /**
     * Line_SPEC and Line_SpecGroup differ in case as well as in name. Gson's key match is
     * case-sensitive, so each annotation must match its key letter for letter. Two fields given
     * the same serialized name would make Gson reject the class when it builds its adapter.
     */
    @SerializedName("Line_SPEC")
    private String line_SPEC;

    @SerializedName("Line_DLI_Manual_LED")
    private String line_DLI_Manual_LED;

    @SerializedName("Line_SPEC_Manual_LED")
    private String line_SPEC_Manual_LED;

    @SerializedName("Line_SpecGroup_Manual_LED")
    private String line_SpecGroup_Manual_LED;

    @SerializedName("Line_SpecGroup")
    private String line_SpecGroup;

    @SerializedName("Line_DLI_dimCurrent")
    private String line_DLI_dimCurrent;

    @SerializedName("Line_DLI_dimExpect")
    private String line_DLI_dimExpect;

    @SerializedName("Line_DLI_reStrikeTime")
    private String line_DLI_reStrikeTime;

    @SerializedName("Line_DLI_dimmingState")
    private String line_DLI_dimmingState;
    /**
     * Has no annotation, so it binds to the lowercase key "dli_line". That key is separate from
     * "Line_DLI", and a JSON that sends only one of them leaves the other null.
     */
    private String dli_line;

    /**
     * The getters and setters below only read or replace their field. Gson's reflective binding
     * reads and writes the fields directly and never calls these methods, so any logic added to an
     * accessor is skipped during JSON reading and writing.
     */
    public String getLine2_reStrikeTime() {
        return line2_reStrikeTime;
    }

    /**
     * A setter accepts null without complaint. By default Gson leaves null fields out when
     * writing, so setting a value to null drops its key from the output instead of sending an
     * explicit null.
     */
    public void setLine2_reStrikeTime(String line2_reStrikeTime) {
        this.line2_reStrikeTime = line2_reStrikeTime;
    }

    public String getLine2_group_Manual_LED() {
        return line2_group_Manual_LED;
    }

    public void setLine2_group_Manual_LED(String line2_group_Manual_LED) {
        this.line2_group_Manual_LED = line2_group_Manual_LED;
    }

    /**
     * Returns the value bound from "Line1_Cloud_Manual_LED". The capital L in the getter name
     * follows the JSON key, while the field itself starts lowercase.
     */
    public String getLine1_Cloud_Manual_LED() {
        return line1_Cloud_Manual_LED;
    }

    public void setLine1_Cloud_Manual_LED(String line1_Cloud_Manual_LED) {
        this.line1_Cloud_Manual_LED = line1_Cloud_Manual_LED;
    }

    public String getLine2_group() {
        return line2_group;
    }

    public void setLine2_group(String line2_group) {
        this.line2_group = line2_group;
    }

    public String getCalendar_on() {
        return calendar_on;
    }

    public void setCalendar_on(String calendar_on) {
        this.calendar_on = calendar_on;
    }

    /**
     * Enable flags are text, not booleans: a JSON true becomes "true" and a JSON 1 becomes "1".
     * Callers must match whichever form the JSON actually uses, and compare with equals rather
     * than ==, because each read builds a new String.
     */
    public String getD_iCO2_enable() {
        return d_iCO2_enable;
    }

    public void setD_iCO2_enable(String d_iCO2_enable) {
        this.d_iCO2_enable = d_iCO2_enable;
    }

    public String getLine1_Manual_HID() {
        return line1_Manual_HID;
    }

    public void setLine1_Manual_HID(String line1_Manual_HID) {
        this.line1_Manual_HID = line1_Manual_HID;
    }

    public String getDay_temp_medium_alm_h() {
        return day_temp_medium_alm_h;
    }

    public void setDay_temp_medium_alm_h(String day_temp_medium_alm_h) {
        this.day_temp_medium_alm_h = day_temp_medium_alm_h;
    }

    /**
     * The getter name keeps the capital DLI of the JSON key even though the field starts with a
     * lowercase d. The annotation decides the key; this method name does not.
     */
    public String getDLI_range_max_HID() {
        return dLI_range_max_HID;
    }

    public void setDLI_range_max_HID(String dLI_range_max_HID) {
        this.dLI_range_max_HID = dLI_range_max_HID;
    }

    public String getDay_temp_medium_alm_l() {
        return day_temp_medium_alm_l;
    }

    public void setDay_temp_medium_alm_l(String day_temp_medium_alm_l) {
        this.day_temp_medium_alm_l = day_temp_medium_alm_l;
    }

    public String getRoom_status() {
        return room_status;
    }

    public void setRoom_status(String room_status) {
        this.room_status = room_status;
    }

    public String getD_iTempMin() {
        return d_iTempMin;
    }

    public void setD_iTempMin(String d_iTempMin) {
        this.d_iTempMin = d_iTempMin;
    }

    public String getNight_temp_medium_alm_en() {
        return night_temp_medium_alm_en;
    }

    public void setNight_temp_medium_alm_en(String night_temp_medium_alm_en) {
        this.night_temp_medium_alm_en = night_temp_medium_alm_en;
    }

    /**
     * Returns null both when the JSON had no "Line2" key and when it held an explicit null, so the
     * two cases cannot be told apart here.
     */
    public String getLine2() {
        return line2;
    }

    public void setLine2(String line2) {
        this.line2 = line2;
    }

    public String getN_iCO2_enable() {
        return n_iCO2_enable;
    }

    public void setN_iCO2_enable(String n_iCO2_enable) {
        this.n_iCO2_enable = n_iCO2_enable;
    }

    public String getLine1() {
        return line1;
    }

    public void setLine1(String line1) {
        this.line1 = line1;
    }

    public String getDay_temp_medium_alm_en() {
        return day_temp_medium_alm_en;
    }

    public void setDay_temp_medium_alm_en(String day_temp_medium_alm_en) {
        this.day_temp_medium_alm_en = day_temp_medium_alm_en;
    }

    /**
     * Holds only what the last read or setter stored. Nothing here refreshes it or keeps it in
     * line with Line2_dimCurrent or Line2_dimExpect.
     */
    public String getLine2_dimmingState() {
        return line2_dimmingState;
    }

    public void setLine2_dimmingState(String line2_dimmingState) {
        this.line2_dimmingState = line2_dimmingState;
    }

    public String getLine_DLI_dimExpect() {
        return line_DLI_dimExpect;
    }

    public void setLine_DLI_dimExpect(String line_DLI_dimExpect) {
        this.line_DLI_dimExpect = line_DLI_dimExpect;
    }

    public String getNight_ec_medium_alm_en() {
        return night_ec_medium_alm_en;
    }

    public void setNight_ec_medium_alm_en(String night_ec_medium_alm_en) {
        this.night_ec_medium_alm_en = night_ec_medium_alm_en;
    }

    public String getDLI_range_min_HID() {
        return dLI_range_min_HID;
    }

    public void setDLI_range_min_HID(String dLI_range_min_HID) {
        this.dLI_range_min_HID = dLI_range_min_HID;
    }

    /**
     * Max and Min getters return independent strings. For example, JSON carrying n_iCO2Max 800 and
     * no n_iCO2Min gives "800" here and null from getN_iCO2Min.
     */
    public String getN_iCO2Max() {
        return n_iCO2Max;
    }

    public void setN_iCO2Max(String n_iCO2Max) {
        this.n_iCO2Max = n_iCO2Max;
    }

    public String getN_iHumidMin() {
        return n_iHumidMin;
    }

    public void setN_iHumidMin(String n_iHumidMin) {
        this.n_iHumidMin = n_iHumidMin;
    }

    public String getN_iHumid_enable() {
        return n_iHumid_enable;
    }

    public void setN_iHumid_enable(String n_iHumid_enable) {
        this.n_iHumid_enable = n_iHumid_enable;
    }

    public String getSpectrum_on() {
        return spectrum_on;
    }

    public void setSpectrum_on(String spectrum_on) {
        this.spectrum_on = spectrum_on;
    }

    public String getCo2_db() {
        return co2_db;
    }

    public void setCo2_db(String co2_db) {
        this.co2_db = co2_db;
    }

    public String getNight_temp_medium_alm_l() {
        return night_temp_medium_alm_l;
    }

    public void setNight_temp_medium_alm_l(String night_temp_medium_alm_l) {
        this.night_temp_medium_alm_l = night_temp_medium_alm_l;
    }

    public String getSmoke_control() {
        return smoke_control;
    }

    public void setSmoke_control(String smoke_control) {
        this.smoke_control = smoke_control;
    }

    public String getD_iHumid_enable() {
        return d_iHumid_enable;
    }

    public void setD_iHumid_enable(String d_iHumid_enable) {
        this.d_iHumid_enable = d_iHumid_enable;
    }

    public String getLine1_Cloud() {
        return line1_Cloud;
    }

    public void setLine1_Cloud(String line1_Cloud) {
        this.line1_Cloud = line1_Cloud;
    }

    public String getN_iCO2Min() {
        return n_iCO2Min;
    }

    public void setN_iCO2Min(String n_iCO2Min) {
        this.n_iCO2Min = n_iCO2Min;
    }

    /**
     * Returned exactly as received, so a JSON preset of 3 comes back as "3". Compare it as text,
     * and parse it before any arithmetic.
     */
    public String getPreset() {
        return preset;
    }

    public void setPreset(String preset) {
        this.preset = preset;
    }

    /**
     * Reads the "Line_DLI_reStrikeTime" key, which is separate from Line1_reStrikeTime and
     * Line2_reStrikeTime.
     */
    public String getLine_DLI_reStrikeTime() {
        return line_DLI_reStrikeTime;
    }

    public void setLine_DLI_reStrikeTime(String line_DLI_reStrikeTime) {
        this.line_DLI_reStrikeTime = line_DLI_reStrikeTime;
    }

    public String getD_iLight_enable() {
        return d_iLight_enable;
    }

    public void setD_iLight_enable(String d_iLight_enable) {
        this.d_iLight_enable = d_iLight_enable;
    }

    /**
     * VPD bounds arrive as the JSON's number text. Parse them with a decimal-aware parser rather
     * than an integer one, because Integer.parseInt on a decimal string throws
     * NumberFormatException.
     */
    public String getD_iVPDMin() {
        return d_iVPDMin;
    }

    public void setD_iVPDMin(String d_iVPDMin) {
        this.d_iVPDMin = d_iVPDMin;
    }

    public String getEnable_day_alm() {
        return enable_day_alm;
    }

    public void setEnable_day_alm(String enable_day_alm) {
        this.enable_day_alm = enable_day_alm;
    }

    public String getNight_temp_medium_alm_h() {
        return night_temp_medium_alm_h;
    }

    public void setNight_temp_medium_alm_h(String night_temp_medium_alm_h) {
        this.night_temp_medium_alm_h = night_temp_medium_alm_h;
    }

    public String getGroup_spectrum_on() {
        return group_spectrum_on;
    }

    public void setGroup_spectrum_on(String group_spectrum_on) {
        this.group_spectrum_on = group_spectrum_on;
    }

    public String getTemp_db() {
        return temp_db;
    }

    public void setTemp_db(String temp_db) {
        this.temp_db = temp_db;
    }

    public String getLine_SpecGroup_Manual_LED() {
        return line_SpecGroup_Manual_LED;
    }

    public void setLine_SpecGroup_Manual_LED(String line_SpecGroup_Manual_LED) {
        this.line_SpecGroup_Manual_LED = line_SpecGroup_Manual_LED;
    }

    /**
     * Bound to "Line1_dimCurrent"; it is paired with getLine1_dimExpect only by name.
     */
    public String getLine1_dimCurrent() {
        return line1_dimCurrent;
    }

    public void setLine1_dimCurrent(String line1_dimCurrent) {
        this.line1_dimCurrent = line1_dimCurrent;
    }

    public String getD_iVPDMax() {
        return d_iVPDMax;
    }

    public void setD_iVPDMax(String d_iVPDMax) {
        this.d_iVPDMax = d_iVPDMax;
    }

    public String getN_iHumidMax() {
        return n_iHumidMax;
    }

    public void setN_iHumidMax(String n_iHumidMax) {
        this.n_iHumidMax = n_iHumidMax;
    }

    public String getD_iLightMax() {
        return d_iLightMax;
    }

    public void setD_iLightMax(String d_iLightMax) {
        this.d_iLightMax = d_iLightMax;
    }

    public String getN_iMoistMin() {
        return n_iMoistMin;
    }

    public void setN_iMoistMin(String n_iMoistMin) {
        this.n_iMoistMin = n_iMoistMin;
    }

    public String getLine1_group_Manual_LED() {
        return line1_group_Manual_LED;
    }

    public void setLine1_group_Manual_LED(String line1_group_Manual_LED) {
        this.line1_group_Manual_LED = line1_group_Manual_LED;
    }

    public String getLine_SPEC_Manual_LED() {
        return line_SPEC_Manual_LED;
    }

    public void setLine_SPEC_Manual_LED(String line_SPEC_Manual_LED) {
        this.line_SPEC_Manual_LED = line_SPEC_Manual_LED;
    }

    public String getDay_ec_medium_alm_h() {
        return day_ec_medium_alm_h;
    }

    public void setDay_ec_medium_alm_h(String day_ec_medium_alm_h) {
        this.day_ec_medium_alm_h = day_ec_medium_alm_h;
    }

    /**
     * Returns the text bound from "Line1_reStrikeTime". No unit or range is applied here, so any
     * parse and limit belong to the caller.
     */
    public String getLine1_reStrikeTime() {
        return line1_reStrikeTime;
    }

    public void setLine1_reStrikeTime(String line1_reStrikeTime) {
        this.line1_reStrikeTime = line1_reStrikeTime;
    }

    public String getLine2_Cloud() {
        return line2_Cloud;
    }

    public void setLine2_Cloud(String line2_Cloud) {
        this.line2_Cloud = line2_Cloud;
    }

    public String getLine2_Manual_LED() {
        return line2_Manual_LED;
    }

    public void setLine2_Manual_LED(String line2_Manual_LED) {
        this.line2_Manual_LED = line2_Manual_LED;
    }

    /**
     * Like the other enable_* getters, returns raw text or null. A missing key and an off value
     * only differ in that the first gives null, so callers should check for null before comparing.
     */
    public String getEnable_offline_alm() {
        return enable_offline_alm;
    }

    public void setEnable_offline_alm(String enable_offline_alm) {
        this.enable_offline_alm = enable_offline_alm;
    }

    public String getLine1_dimExpect() {
        return line1_dimExpect;
    }

    public void setLine1_dimExpect(String line1_dimExpect) {
        this.line1_dimExpect = line1_dimExpect;
    }

    public String getD_iLightMin() {
        return d_iLightMin;
    }

    public void setD_iLightMin(String d_iLightMin) {
        this.d_iLightMin = d_iLightMin;
    }

    public String getN_iMoistMax() {
        return n_iMoistMax;
    }

    public void setN_iMoistMax(String n_iMoistMax) {
        this.n_iMoistMax = n_iMoistMax;
    }

    public String getLine1_Manual_LED() {
        return line1_Manual_LED;
    }

    public void setLine1_Manual_LED(String line1_Manual_LED) {
        this.line1_Manual_LED = line1_Manual_LED;
    }

    public String getEnable_wd_alm() {
        return enable_wd_alm;
    }

    public void setEnable_wd_alm(String enable_wd_alm) {
        this.enable_wd_alm = enable_wd_alm;
    }

    public String getNight_ec_medium_alm_l() {
        return night_ec_medium_alm_l;
    }

    public void setNight_ec_medium_alm_l(String night_ec_medium_alm_l) {
        this.night_ec_medium_alm_l = night_ec_medium_alm_l;
    }

    public String getLifting_schedule() {
        return lifting_schedule;
    }

    public void setLifting_schedule(String lifting_schedule) {
        this.lifting_schedule = lifting_schedule;
    }

    public String getNight_ec_medium_alm_h() {
        return night_ec_medium_alm_h;
    }

    public void setNight_ec_medium_alm_h(String night_ec_medium_alm_h) {
        this.night_ec_medium_alm_h = night_ec_medium_alm_h;
    }

    public String getDay_ec_medium_alm_l() {
        return day_ec_medium_alm_l;
    }

    public void setDay_ec_medium_alm_l(String day_ec_medium_alm_l) {
        this.day_ec_medium_alm_l = day_ec_medium_alm_l;
    }

    public String getD_iMoist_enable() {
        return d_iMoist_enable;
    }

    public void setD_iMoist_enable(String d_iMoist_enable) {
        this.d_iMoist_enable = d_iMoist_enable;
    }

    public String getDli_on() {
        return dli_on;
    }

    public void setDli_on(String dli_on) {
        this.dli_on = dli_on;
    }

    /**
     * Bound to "DLI_range_max_LED" through the annotation. The HID pair and the LED pair are four
     * separate fields with no link between them.
     */
    public String getDLI_range_max_LED() {
        return dLI_range_max_LED;
    }

    public void setDLI_range_max_LED(String dLI_range_max_LED) {
        this.dLI_range_max_LED = dLI_range_max_LED;
    }

    public String getLine_DLI_dimmingState() {
        return line_DLI_dimmingState;
    }

    public void setLine_DLI_dimmingState(String line_DLI_dimmingState) {
        this.line_DLI_dimmingState = line_DLI_dimmingState;
    }

    public String getLine2_dimCurrent() {
        return line2_dimCurrent;
    }

    public void setLine2_dimCurrent(String line2_dimCurrent) {
        this.line2_dimCurrent = line2_dimCurrent;
    }

    public String getLine2_Cloud_Manual_LED() {
        return line2_Cloud_Manual_LED;
    }

    public void setLine2_Cloud_Manual_LED(String line2_Cloud_Manual_LED) {
        this.line2_Cloud_Manual_LED = line2_Cloud_Manual_LED;
    }

    public String getLine_DLI_dimCurrent() {
        return line_DLI_dimCurrent;
    }

    public void setLine_DLI_dimCurrent(String line_DLI_dimCurrent) {
        this.line_DLI_dimCurrent = line_DLI_dimCurrent;
    }

    public String getCloud_on() {
        return cloud_on;
    }

    public void setCloud_on(String cloud_on) {
        this.cloud_on = cloud_on;
    }

    public String getD_iVPD_enable() {
        return d_iVPD_enable;
    }

    public void setD_iVPD_enable(String d_iVPD_enable) {
        this.d_iVPD_enable = d_iVPD_enable;
    }

    /**
     * Returns the text bound from "mac" exactly as it arrived, with no case change or trimming.
     */
    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    /**
     * Bound to "Line1_dimmingState", separate from the Line2 and Line_DLI dimming states.
     */
    public String getLine1_dimmingState() {
        return line1_dimmingState;
    }

    public void setLine1_dimmingState(String line1_dimmingState) {
        this.line1_dimmingState = line1_dimmingState;
    }

    public String getN_iMoist_enable() {
        return n_iMoist_enable;
    }

    public void setN_iMoist_enable(String n_iMoist_enable) {
        this.n_iMoist_enable = n_iMoist_enable;
    }

    /**
     * Reads the "Line_SPEC" key only. Line_SPEC_Manual_LED and Line_SpecGroup are separate keys
     * with their own getters.
     */
    public String getLine_SPEC() {
        return line_SPEC;
    }

    public void setLine_SPEC(String line_SPEC) {
        this.line_SPEC = line_SPEC;
    }

    public String getLine1_group() {
        return line1_group;
    }

    public void setLine1_group(String line1_group) {
        this.line1_group = line1_group;
    }

    public String getN_iTemp_enable() {
        return n_iTemp_enable;
    }

    public void setN_iTemp_enable(String n_iTemp_enable) {
        this.n_iTemp_enable = n_iTemp_enable;
    }

    public String getLine_DLI_Manual_LED() {
        return line_DLI_Manual_LED;
    }

    public void setLine_DLI_Manual_LED(String line_DLI_Manual_LED) {
        this.line_DLI_Manual_LED = line_DLI_Manual_LED;
    }

    public String getN_iVPDMax() {
        return n_iVPDMax;
    }

    public void setN_iVPDMax(String n_iVPDMax) {
        this.n_iVPDMax = n_iVPDMax;
    }

    public String getN_iVPD_enable() {
        return n_iVPD_enable;
    }

    public void setN_iVPD_enable(String n_iVPD_enable) {
        this.n_iVPD_enable = n_iVPD_enable;
    }

    public String getDLI_range_min_LED() {
        return dLI_range_min_LED;
    }

    public void setDLI_range_min_LED(String dLI_range_min_LED) {
        this.dLI_range_min_LED = dLI_range_min_LED;
    }

    public String getD_iHumidMax() {
        return d_iHumidMax;
    }

    public void setD_iHumidMax(String d_iHumidMax) {
        this.d_iHumidMax = d_iHumidMax;
    }

    public String getD_iMoistMin() {
        return d_iMoistMin;
    }

    public void setD_iMoistMin(String d_iMoistMin) {
        this.d_iMoistMin = d_iMoistMin;
    }

    public String getD_iTemp_enable() {
        return d_iTemp_enable;
    }

    public void setD_iTemp_enable(String d_iTemp_enable) {
        this.d_iTemp_enable = d_iTemp_enable;
    }

    public String getHumid_db() {
        return humid_db;
    }

    public void setHumid_db(String humid_db) {
        this.humid_db = humid_db;
    }

    public String getD_iCO2Min() {
        return d_iCO2Min;
    }

    public void setD_iCO2Min(String d_iCO2Min) {
        this.d_iCO2Min = d_iCO2Min;
    }

    /**
     * Returns the text bound from "group_on". It has no effect on the Line1_group or Line2_group
     * values, which are read from their own keys.
     */
    public String getGroup_on() {
        return group_on;
    }

    public void setGroup_on(String group_on) {
        this.group_on = group_on;
    }

    public String getLine2_dimExpect() {
        return line2_dimExpect;
    }

    public void setLine2_dimExpect(String line2_dimExpect) {
        this.line2_dimExpect = line2_dimExpect;
    }

    public String getD_iHumidMin() {
        return d_iHumidMin;
    }

    public void setD_iHumidMin(String d_iHumidMin) {
        this.d_iHumidMin = d_iHumidMin;
    }

    public String getLine_SpecGroup() {
        return line_SpecGroup;
    }

    public void setLine_SpecGroup(String line_SpecGroup) {
        this.line_SpecGroup = line_SpecGroup;
    }

    public String getD_iCO2Max() {
        return d_iCO2Max;
    }

    public void setD_iCO2Max(String d_iCO2Max) {
        this.d_iCO2Max = d_iCO2Max;
    }

    public String getLine2_Manual_HID() {
        return line2_Manual_HID;
    }

    public void setLine2_Manual_HID(String line2_Manual_HID) {
        this.line2_Manual_HID = line2_Manual_HID;
    }

    public String getN_iVPDMin() {
        return n_iVPDMin;
    }

    public void setN_iVPDMin(String n_iVPDMin) {
        this.n_iVPDMin = n_iVPDMin;
    }

    /**
     * Reads the "Line_DLI" key, not "dli_line". getDli_line at the end serves the lowercase key.
     */
    public String getLine_DLI() {
        return line_DLI;
    }

    public void setLine_DLI(String line_DLI) {
        this.line_DLI = line_DLI;
    }

    public String getN_iTempMin() {
        return n_iTempMin;
    }

    public void setN_iTempMin(String n_iTempMin) {
        this.n_iTempMin = n_iTempMin;
    }

    public String getD_iTempMax() {
        return d_iTempMax;
    }

    public void setD_iTempMax(String d_iTempMax) {
        this.d_iTempMax = d_iTempMax;
    }

    public String getN_iTempMax() {
        return n_iTempMax;
    }

    public void setN_iTempMax(String n_iTempMax) {
        this.n_iTempMax = n_iTempMax;
    }

    public String getD_iMoistMax() {
        return d_iMoistMax;
    }

    public void setD_iMoistMax(String d_iMoistMax) {
        this.d_iMoistMax = d_iMoistMax;
    }

    /**
     * Returns null when "enable_smoke_alm" was absent. smoke_control is a separate key with its
     * own getter.
     */
    public String getEnable_smoke_alm() {
        return enable_smoke_alm;
    }

    public void setEnable_smoke_alm(String enable_smoke_alm) {
        this.enable_smoke_alm = enable_smoke_alm;
    }

    public String getDay_ec_medium_alm_en() {
        return day_ec_medium_alm_en;
    }

    public void setDay_ec_medium_alm_en(String day_ec_medium_alm_en) {
        this.day_ec_medium_alm_en = day_ec_medium_alm_en;
    }

    /**
     * Returns the value of the lowercase "dli_line" key. This is independent of getLine_DLI, so
     * callers must choose which of the two keys their JSON actually sends.
     */
    public String getDli_line() {
        return dli_line;
    }

    /**
     * Setting this changes only the "dli_line" key on output, and Line_DLI keeps its own value.
     * Passing null drops the key when Gson writes with default settings.
     */
    public void setDli_line(String dli_line) {
        this.dli_line = dli_line;
    }
}
