/*
 * Holds one device's settings record as nineteen String fields, each with a plain getter and
 * setter and no other logic, so the object is filled field by field and read back unchanged.
 * Nothing parses, validates or links the fields: setpoints, delays and flags stay as text, and the
 * crc16 value is carried as given, never computed or checked here.
 */
package com.cylevan.trolmasterapp.jsonbean.hcs3;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until its
 * setter runs, and callers must handle null from any getter.
 */
public class HydroPlusDeviceJsonBean {
  private String by_mode;
  private String crc16;
  private String day_night;
  /**
   * Setpoint fields are Strings, so comparing them needs parsing first; compared as text, "9"
   * sorts after "10".
   */
  private String day_setpoint;
  /**
   * device_Id and id are separate fields, and setting one never changes the other.
   */
  private String device_Id;
  private String device_name;
  private String device_type;
  private String fan_setpoint;
  private String fuzzy_logic;
  private String hot_start_delay;
  private String id;
  private String interlock;
  private String mac;
  private String manual;
  private String night_setpoint;
  private String pos;
  private String recycle_set;
  private String schedule_set;
  private String zone_;

  public String getInterlock() {
    return interlock;
  }

  public void setInterlock(String interlock) {
    this.interlock = interlock;
  }

  public String getFan_setpoint() {
    return fan_setpoint;
  }

  public void setFan_setpoint(String fan_setpoint) {
    this.fan_setpoint = fan_setpoint;
  }

  public String getDay_night() {
    return day_night;
  }

  public void setDay_night(String day_night) {
    this.day_night = day_night;
  }

  public String getZone_() {
    return zone_;
  }

  public void setZone_(String zone_) {
    this.zone_ = zone_;
  }

  public String getCrc16() {
    return crc16;
  }

  public void setCrc16(String crc16) {
    this.crc16 = crc16;
  }

  public String getBy_mode() {
    return by_mode;
  }

  public void setBy_mode(String by_mode) {
    this.by_mode = by_mode;
  }

  public String getDevice_Id() {
    return device_Id;
  }

  public void setDevice_Id(String device_Id) {
    this.device_Id = device_Id;
  }

  public String getDay_setpoint() {
    return day_setpoint;
  }

  public void setDay_setpoint(String day_setpoint) {
    this.day_setpoint = day_setpoint;
  }

  public String getDevice_name() {
    return device_name;
  }

  public void setDevice_name(String device_name) {
    this.device_name = device_name;
  }

  public String getMac() {
    return mac;
  }

  public void setMac(String mac) {
    this.mac = mac;
  }

  public String getHot_start_delay() {
    return hot_start_delay;
  }

  public void setHot_start_delay(String hot_start_delay) {
    this.hot_start_delay = hot_start_delay;
  }

  public String getFuzzy_logic() {
    return fuzzy_logic;
  }

  public void setFuzzy_logic(String fuzzy_logic) {
    this.fuzzy_logic = fuzzy_logic;
  }

  public String getPos() {
    return pos;
  }

  public void setPos(String pos) {
    this.pos = pos;
  }

  public String getManual() {
    return manual;
  }

  public void setManual(String manual) {
    this.manual = manual;
  }

  public String getNight_setpoint() {
    return night_setpoint;
  }

  public void setNight_setpoint(String night_setpoint) {
    this.night_setpoint = night_setpoint;
  }

  public String getDevice_type() {
    return device_type;
  }

  public void setDevice_type(String device_type) {
    this.device_type = device_type;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getSchedule_set() {
    return schedule_set;
  }

  public void setSchedule_set(String schedule_set) {
    this.schedule_set = schedule_set;
  }

  public String getRecycle_set() {
    return recycle_set;
  }

  public void setRecycle_set(String recycle_set) {
    this.recycle_set = recycle_set;
  }
}
