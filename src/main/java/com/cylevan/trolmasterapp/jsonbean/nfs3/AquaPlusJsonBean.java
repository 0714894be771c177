/*
 * Holds a device status snapshot that Gson fills from JSON. The outer bean carries four text
 * fields plus lists of reservoir, medium, room, pump, valve, wd and flow entries, each list typed
 * by one of the static nested classes below. Data enters as Gson writes the private fields by
 * name, or through the setters, and leaves through the getters. No method here converts or checks
 * a value, so every reading stays the raw text from the payload. MediumDataDTO and FlowDTO can
 * nest lists of their own type, and RoomDTO groups flow and medium lists, so one payload can form
 * a tree. PumpDTO and ValveDTO order themselves by the numeric value of outp.
 */
package com.cylevan.trolmasterapp.jsonbean.nfs3;

import com.google.gson.annotations.SerializedName;
import com.cylevan.trolmasterapp.jsonbean.hcs2.HydroProJsonBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one is used by Gson and by callers, and
 * every field stays null until the JSON or a setter supplies it; a list key absent from the
 * payload therefore yields a null list, not an empty one, and readers must null-check before
 * iterating.
 */
public class AquaPlusJsonBean implements Serializable {

    /**
     * tick_fah, tick_ec_ppm and ct_tm take their JSON keys from the field names unchanged, so
     * renaming one of them stops it being filled unless a SerializedName annotation keeps the old
     * key.
     */
    private String tick_fah;
    private String tick_ec_ppm;
    private String ct_tm;
    /**
     * The JSON key has an uppercase L while the field is all lowercase; Gson matches keys
     * case-sensitively, so without this annotation tick_l_min would stay null after parsing, and
     * the annotation also makes Gson write tick_L_min when serializing.
     */
    @SerializedName("tick_L_min")
    private String tick_l_min;
    /**
     * Each list below is an ArrayList, which Java serialization accepts; the elements are the
     * nested classes, all of which implement Serializable.
     */
    private ArrayList<ReservoirDTO> reservoir;
    /**
     * medium and mediumData are separate JSON keys that both parse into MediumDataDTO; each is
     * filled on its own, so either, both or neither may be present in one payload.
     */
    private ArrayList<MediumDataDTO> medium;
    private ArrayList<RoomDTO> room;
    private ArrayList<PumpDTO> pump;
    /**
     * Valve entries are parsed into PumpDTO, so each valve gets PumpDTO's field set and its outp
     * ordering; a key in a valve object that PumpDTO has no field for is skipped by Gson.
     */
    private ArrayList<PumpDTO> valve;
    private ArrayList<MediumDataDTO>  mediumData;
    /**
     * wd entries carry only identifying fields plus wd_alm; see WdDTO.
     */
    private ArrayList<WdDTO> wd;
    private ArrayList<FlowDTO> flow;

    public String getTick_l_min() {
        return tick_l_min;
    }

    public void setTick_l_min(String tick_l_min) {
        this.tick_l_min = tick_l_min;
    }

    public String getCt_tm() {
        return ct_tm;
    }

    public void setCt_tm(String ct_tm) {
        this.ct_tm = ct_tm;
    }

    public String getTick_fah() {
        return tick_fah;
    }

    public void setTick_fah(String tick_fah) {
        this.tick_fah = tick_fah;
    }

    public String getTick_ec_ppm() {
        return tick_ec_ppm;
    }

    public void setTick_ec_ppm(String tick_ec_ppm) {
        this.tick_ec_ppm = tick_ec_ppm;
    }

    /**
     * Getters hand back the stored list itself and setters keep the reference they are given, so
     * adding to or removing from a returned list changes what this bean holds for every other
     * holder of it.
     */
    public ArrayList<ReservoirDTO> getReservoir() {
        return reservoir;
    }

    public void setReservoir(ArrayList<ReservoirDTO> reservoir) {
        this.reservoir = reservoir;
    }

    public ArrayList<MediumDataDTO> getMedium() {
        return medium;
    }

    public void setMedium(ArrayList<MediumDataDTO> medium) {
        this.medium = medium;
    }

    public ArrayList<RoomDTO> getRoom() {
        return room;
    }

    public void setRoom(ArrayList<RoomDTO> room) {
        this.room = room;
    }

    public ArrayList<PumpDTO> getPump() {
        return pump;
    }

    public void setPump(ArrayList<PumpDTO> pump) {
        this.pump = pump;
    }

    public ArrayList<PumpDTO> getValve() {
        return valve;
    }

    public void setValve(ArrayList<PumpDTO> valve) {
        this.valve = valve;
    }
    /**
     * Returns the list parsed from the mediumData key, independent of getMedium, which reads the
     * medium key; the two may differ or one may be null.
     */
    public ArrayList<MediumDataDTO> getMediumData() {
        return mediumData;
    }

    public void setMediumData(ArrayList<MediumDataDTO> mediumData) {
        this.mediumData = mediumData;
    }

    public ArrayList<WdDTO> getWd() {
        return wd;
    }

    public void setWd(ArrayList<WdDTO> wd) {
        this.wd = wd;
    }

    public ArrayList<FlowDTO> getFlow() {
        return flow;
    }

    public void setFlow(ArrayList<FlowDTO> flow) {
        this.flow = flow;
    }

    /**
     * Reservoir entry: ph, ec and tp each come with an _alm_value and an _alm companion, paired
     * only by name; nothing in this class compares a value with its companions, so any such check
     * lives with the callers.
     */
    public static class ReservoirDTO implements Serializable{

        /**
         * mac, name, type_position and position recur with the same names in MediumDataDTO,
         * MediumDTO, RoomDTO, WdDTO and FlowDTO, so one JSON shape for these keys fills any of
         * those classes.
         */
        private String mac;
        private String name;
        private String type_position;
        private String position;
        private String type;
        /**
         * Gson's String adapter also accepts a JSON number or boolean for a String field and
         * stores its text, so both "6.1" and 6.1 in the payload arrive here as the string 6.1;
         * callers must parse it before doing arithmetic.
         */
        private String ph;
        private String ph_alm_value;
        private String ph_alm;
        /**
         * ec, ec_alm_value and ec_alm follow the same value plus two companions layout as ph.
         */
        private String ec;
        private String ec_alm_value;
        private String ec_alm;
        /**
         * tp and its two companions close the triple pattern; all three are text like the rest.
         */
        private String tp;
        private String tp_alm_value;
        private String tp_alm;

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getPh_alm_value() {
            return ph_alm_value;
        }

        public void setPh_alm_value(String ph_alm_value) {
            this.ph_alm_value = ph_alm_value;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTp_alm() {
            return tp_alm;
        }

        public void setTp_alm(String tp_alm) {
            this.tp_alm = tp_alm;
        }

        public String getPh_alm() {
            return ph_alm;
        }

        public void setPh_alm(String ph_alm) {
            this.ph_alm = ph_alm;
        }

        public String getPh() {
            return ph;
        }

        public void setPh(String ph) {
            this.ph = ph;
        }

        public String getEc_alm_value() {
            return ec_alm_value;
        }

        public void setEc_alm_value(String ec_alm_value) {
            this.ec_alm_value = ec_alm_value;
        }

        public String getTp_alm_value() {
            return tp_alm_value;
        }

        public void setTp_alm_value(String tp_alm_value) {
            this.tp_alm_value = tp_alm_value;
        }

        public String getEc_alm() {
            return ec_alm;
        }

        public void setEc_alm(String ec_alm) {
            this.ec_alm = ec_alm;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getTp() {
            return tp;
        }

        public void setTp(String tp) {
            this.tp = tp;
        }

        public String getType_position() {
            return type_position;
        }

        public void setType_position(String type_position) {
            this.type_position = type_position;
        }

        public String getEc() {
            return ec;
        }

        public void setEc(String ec) {
            this.ec = ec;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Entry type of both the medium and mediumData lists; besides the reading fields it carries
     * members, number, isRoom and a child list of its own type, so an entry can hold others to any
     * depth.
     */
    public static class MediumDataDTO implements Serializable{

        private String mac;
        private String name;
        private String position;
        private String type_position;
        private String type;
        /**
         * moist, moist_alm_value and moist_alm follow the same value plus two companions pattern
         * that ReservoirDTO uses for ph.
         */
        private String moist;
        private String moist_alm_value;
        private String moist_alm;
        private String ec;
        private String ec_alm_value;
        private String ec_alm;
        private String tp;
        private String tp_alm_value;
        private String tp_alm;
        /**
         * A single String, not a list; any structure inside it is left to callers to split or
         * parse.
         */
        private String members;
        /**
         * Gson fills this recursively from a nested JSON array of the same object shape; it stays
         * null when the key is absent, which is how a leaf entry looks.
         */
        private List<MediumDataDTO> medium;
        /**
         * Gson maps fields by their own names, so the JSON key for this flag is isRoom even though
         * the accessors are isRoom() and setRoom(); an absent key leaves it false.
         */
        private boolean isRoom;
        /**
         * A primitive int, so a missing key reads as 0 and cannot be told apart from an explicit 0
         * in the payload.
         */
        private int number;
        /**
         * Gson builds this map from a JSON object, one entry per property name, converting each
         * value with HydroProJsonBean.WCS2A_NodeData's own field mapping, so changes to that class
         * change what parses here.
         */
        private HashMap<String, HydroProJsonBean.WCS2A_NodeData> nodes;

        public HashMap<String, HydroProJsonBean.WCS2A_NodeData> getNodes() {
            return nodes;
        }

        public void setNodes(HashMap<String, HydroProJsonBean.WCS2A_NodeData> nodes) {
            this.nodes = nodes;
        }

        public String getMoist_alm() {
            return moist_alm;
        }

        public void setMoist_alm(String moist_alm) {
            this.moist_alm = moist_alm;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMoist_alm_value() {
            return moist_alm_value;
        }

        public void setMoist_alm_value(String moist_alm_value) {
            this.moist_alm_value = moist_alm_value;
        }

        public String getMoist() {
            return moist;
        }

        public void setMoist(String moist) {
            this.moist = moist;
        }

        public String getTp_alm() {
            return tp_alm;
        }

        public void setTp_alm(String tp_alm) {
            this.tp_alm = tp_alm;
        }

        public String getEc_alm() {
            return ec_alm;
        }

        public void setEc_alm(String ec_alm) {
            this.ec_alm = ec_alm;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getTp() {
            return tp;
        }

        public void setTp(String tp) {
            this.tp = tp;
        }

        public String getType_position() {
            return type_position;
        }

        public void setType_position(String type_position) {
            this.type_position = type_position;
        }

        public String getEc() {
            return ec;
        }

        public void setEc(String ec) {
            this.ec = ec;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getEc_alm_value() {
            return ec_alm_value;
        }

        public void setEc_alm_value(String ec_alm_value) {
            this.ec_alm_value = ec_alm_value;
        }

        public String getTp_alm_value() {
            return tp_alm_value;
        }

        public void setTp_alm_value(String tp_alm_value) {
            this.tp_alm_value = tp_alm_value;
        }
        public String getMembers() {
            return members;
        }

        public void setMembers(String members) {
            this.members = members;
        }

        /**
         * Java bean introspection treats isRoom() and setRoom(boolean) as a property called room,
         * while Gson uses the field name isRoom; both routes reach the same field.
         */
        public boolean isRoom() {
            return isRoom;
        }

        /**
         * The parameter is named room, so the plain assignment is unambiguous; a parameter named
         * isRoom would need this.isRoom to avoid assigning the parameter to itself.
         */
        public void setRoom(boolean room) {
            isRoom = room;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        /**
         * Returns the child list by reference; walking a tree means recursing through getMedium on
         * each child until a null list is reached.
         */
        public List<MediumDataDTO> getMedium() {
            return medium;
        }

        public void setMedium(List<MediumDataDTO> medium) {
            this.medium = medium;
        }
    }

    /**
     * Room entry grouping flow and medium lists with the identifying fields; it has no number,
     * isRoom or reading fields, so those keys in a room object are skipped during parsing.
     */
    public static class RoomDTO implements Serializable{

        private String mac;
        private String name;
        private String position;
        private String type_position;
        /**
         * Each FlowDTO here can nest its own flow list, so the room may hold a tree of flow
         * entries, not only a flat list.
         */
        private ArrayList<FlowDTO> flow;
        private String members;

        public ArrayList<FlowDTO> getFlow() {
            return flow;
        }

        public void setFlow(ArrayList<FlowDTO> flow) {
            this.flow = flow;
        }

        /**
         * Declared after some methods; neither Gson key matching nor Java serialization depends on
         * where a field appears in the source, so moving it changes nothing.
         */
        private ArrayList<MediumDataDTO> medium;

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getType_position() {
            return type_position;
        }

        public void setType_position(String type_position) {
            this.type_position = type_position;
        }

        public String getMembers() {
            return members;
        }

        public void setMembers(String members) {
            this.members = members;
        }

        public ArrayList<MediumDataDTO> getMedium() {
            return medium;
        }

        public void setMedium(ArrayList<MediumDataDTO> medium) {
            this.medium = medium;
        }
    }

    /**
     * Entry type for both the pump and valve lists; every setting, including those whose names
     * hint at times, volumes or modes, is kept as text, and within this class only outp is ever
     * parsed, in compareTo.
     */
    public static class PumpDTO implements Serializable,Comparable<PumpDTO>{

        private String mac;
        private String a_f_o_demand;
        private String type_position_output;
        /**
         * Must hold a decimal integer on every entry that gets sorted: compareTo passes it to
         * Integer.parseInt, which throws NumberFormatException for null, an empty string,
         * surrounding spaces or text like 3a.
         */
        private String outp;
        private String p_v;
        private String manual;
        private String s_on;
        private String t_mode;
        private String t_r_set;
        private String pos;
        private String a_m_set;
        private String a_mode;
        private String a_w_set;
        private String title;
        /**
         * byVolume_set, byTimer_set, byMoist_set, weekdayInTime and weekdayInVolume mix camel case
         * with underscores; each JSON key must match its field name exactly, including case, or
         * the field stays null.
         */
        private String byVolume_set;
        private String byTimer_set;
        private String byMoist_set;
        private String weekdayInTime;
        private String cd_sec;
        private String weekdayInVolume;

        /**
         * sensor_wcs, s_flow and name_port are filled only when the payload includes those keys;
         * nothing here derives them from other fields.
         */
        private String sensor_wcs;
        private String s_flow;
        private String name_port;

        private String form;
        private String id;
        private String mark;
        private String l_set;
        private String t_s_set;

        public String getCd_sec() {
            return cd_sec;
        }

        public void setCd_sec(String cd_sec) {
            this.cd_sec = cd_sec;
        }

        public String getA_mode() {
            return a_mode;
        }

        public void setA_mode(String a_mode) {
            this.a_mode = a_mode;
        }

        public String getA_f_o_demand() {
            return a_f_o_demand;
        }

        public void setA_f_o_demand(String a_f_o_demand) {
            this.a_f_o_demand = a_f_o_demand;
        }

        public String getOutp() {
            return outp;
        }

        public void setOutp(String outp) {
            this.outp = outp;
        }

        public String getP_v() {
            return p_v;
        }

        public void setP_v(String p_v) {
            this.p_v = p_v;
        }

        public String getName_port() {
            return name_port;
        }

        public void setName_port(String name_port) {
            this.name_port = name_port;
        }

        public String getA_w_set() {
            return a_w_set;
        }

        public void setA_w_set(String a_w_set) {
            this.a_w_set = a_w_set;
        }

        public String getT_mode() {
            return t_mode;
        }

        public void setT_mode(String t_mode) {
            this.t_mode = t_mode;
        }

        public String getT_r_set() {
            return t_r_set;
        }

        public void setT_r_set(String t_r_set) {
            this.t_r_set = t_r_set;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getType_position_output() {
            return type_position_output;
        }

        public void setType_position_output(String type_position_output) {
            this.type_position_output = type_position_output;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getS_on() {
            return s_on;
        }

        public void setS_on(String s_on) {
            this.s_on = s_on;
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

        public String getA_m_set() {
            return a_m_set;
        }

        public void setA_m_set(String a_m_set) {
            this.a_m_set = a_m_set;
        }

        public String getForm() {
            return form;
        }

        public void setForm(String form) {
            this.form = form;
        }

        public String getT_s_set() {
            return t_s_set;
        }

        public void setT_s_set(String t_s_set) {
            this.t_s_set = t_s_set;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
        public String getL_set() {
            return l_set;
        }

        public void setL_set(String l_set) {
            this.l_set = l_set;
        }
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Two entries with equal outp compare as 0; a TreeSet or TreeMap built on this ordering
         * keeps only one of them, because those collections detect duplicates with compareTo
         * rather than equals.
         */
        @Override
        public int compareTo(PumpDTO o) { //性状从小到大排序,类似于TreeSet中对象的compareTo方法
            // Orders by numeric outp, so sorting puts "2" before "10", where a plain string
            // comparison would put "10" first; for example "3" against "7" returns 3 - 7 = -4, so
            // the entry with 3 sorts first. Both sides are parsed on every call, so one bad outp
            // anywhere in a list makes the whole sort throw.
            return Integer.parseInt(getOutp()) - Integer.parseInt(o.getOutp());

        }

        public String getByMoist_set() {
            return byMoist_set;
        }

        public void setByMoist_set(String byMoist_set) {
            this.byMoist_set = byMoist_set;
        }

        public String getByTimer_set() {
            return byTimer_set;
        }

        public void setByTimer_set(String byTimer_set) {
            this.byTimer_set = byTimer_set;
        }

        public String getByVolume_set() {
            return byVolume_set;
        }

        public void setByVolume_set(String byVolume_set) {
            this.byVolume_set = byVolume_set;
        }

        public String getS_flow() {
            return s_flow;
        }

        public void setS_flow(String s_flow) {
            this.s_flow = s_flow;
        }

        public String getSensor_wcs() {
            return sensor_wcs;
        }

        public void setSensor_wcs(String sensor_wcs) {
            this.sensor_wcs = sensor_wcs;
        }

        public String getWeekdayInTime() {
            return weekdayInTime;
        }

        public void setWeekdayInTime(String weekdayInTime) {
            this.weekdayInTime = weekdayInTime;
        }

        public String getWeekdayInVolume() {
            return weekdayInVolume;
        }

        public void setWeekdayInVolume(String weekdayInVolume) {
            this.weekdayInVolume = weekdayInVolume;
        }
    }

    /**
     * Same fields and ordering as PumpDTO, field for field, but the two classes share no
     * supertype, so one cannot stand in for the other and a field added to one must be added to
     * the other to keep them alike.
     */
    public static class ValveDTO implements Serializable,Comparable<ValveDTO>{

        private String mac;
        private String a_f_o_demand;
        private String type_position_output;
        /**
         * Same rule as PumpDTO.outp: a null or non-numeric value makes compareTo throw
         * NumberFormatException.
         */
        private String outp;
        private String p_v;
        private String manual;
        private String s_on;
        private String t_mode;
        private String t_r_set;
        private String pos;
        private String a_m_set;
        private String a_mode;
        private String a_w_set;
        private String title;
        private String byVolume_set;
        private String byTimer_set;
        private String byMoist_set;
        private String weekdayInTime;
        private String cd_sec;
        private String weekdayInVolume;

        private String sensor_wcs;
        private String s_flow;
        private String name_port;

        private String form;
        private String id;
        private String mark;
        private String l_set;
        private String t_s_set;

        public String getCd_sec() {
            return cd_sec;
        }

        public void setCd_sec(String cd_sec) {
            this.cd_sec = cd_sec;
        }

        public String getA_mode() {
            return a_mode;
        }

        public void setA_mode(String a_mode) {
            this.a_mode = a_mode;
        }

        public String getA_f_o_demand() {
            return a_f_o_demand;
        }

        public void setA_f_o_demand(String a_f_o_demand) {
            this.a_f_o_demand = a_f_o_demand;
        }

        public String getOutp() {
            return outp;
        }

        public void setOutp(String outp) {
            this.outp = outp;
        }

        public String getP_v() {
            return p_v;
        }

        public void setP_v(String p_v) {
            this.p_v = p_v;
        }

        public String getName_port() {
            return name_port;
        }

        public void setName_port(String name_port) {
            this.name_port = name_port;
        }

        public String getA_w_set() {
            return a_w_set;
        }

        public void setA_w_set(String a_w_set) {
            this.a_w_set = a_w_set;
        }

        public String getT_mode() {
            return t_mode;
        }

        public void setT_mode(String t_mode) {
            this.t_mode = t_mode;
        }

        public String getT_r_set() {
            return t_r_set;
        }

        public void setT_r_set(String t_r_set) {
            this.t_r_set = t_r_set;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getType_position_output() {
            return type_position_output;
        }

        public void setType_position_output(String type_position_output) {
            this.type_position_output = type_position_output;
        }

        public String getMark() {
            return mark;
        }

        public void setMark(String mark) {
            this.mark = mark;
        }

        public String getS_on() {
            return s_on;
        }

        public void setS_on(String s_on) {
            this.s_on = s_on;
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

        public String getA_m_set() {
            return a_m_set;
        }

        public void setA_m_set(String a_m_set) {
            this.a_m_set = a_m_set;
        }

        public String getForm() {
            return form;
        }

        public void setForm(String form) {
            this.form = form;
        }

        public String getT_s_set() {
            return t_s_set;
        }

        public void setT_s_set(String t_s_set) {
            this.t_s_set = t_s_set;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
        public String getL_set() {
            return l_set;
        }

        public void setL_set(String l_set) {
            this.l_set = l_set;
        }
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        @Override
        public int compareTo(ValveDTO o) { //性状从小到大排序,类似于TreeSet中对象的compareTo方法
            // Same numeric outp ordering as PumpDTO.compareTo: "12" sorts after "9", equal values
            // compare as 0, and each call parses both sides again.
            return Integer.parseInt(getOutp()) - Integer.parseInt(o.getOutp());

        }

        public String getByMoist_set() {
            return byMoist_set;
        }

        public void setByMoist_set(String byMoist_set) {
            this.byMoist_set = byMoist_set;
        }

        public String getByTimer_set() {
            return byTimer_set;
        }

        public void setByTimer_set(String byTimer_set) {
            this.byTimer_set = byTimer_set;
        }

        public String getByVolume_set() {
            return byVolume_set;
        }

        public void setByVolume_set(String byVolume_set) {
            this.byVolume_set = byVolume_set;
        }

        public String getS_flow() {
            return s_flow;
        }

        public void setS_flow(String s_flow) {
            this.s_flow = s_flow;
        }

        public String getSensor_wcs() {
            return sensor_wcs;
        }

        public void setSensor_wcs(String sensor_wcs) {
            this.sensor_wcs = sensor_wcs;
        }

        public String getWeekdayInTime() {
            return weekdayInTime;
        }

        public void setWeekdayInTime(String weekdayInTime) {
            this.weekdayInTime = weekdayInTime;
        }

        public String getWeekdayInVolume() {
            return weekdayInVolume;
        }

        public void setWeekdayInVolume(String weekdayInVolume) {
            this.weekdayInVolume = weekdayInVolume;
        }
    }

    /**
     * Reading fields and nodes map match MediumDataDTO, but there is no members, number, isRoom or
     * child list, so this shape cannot nest; JSON holding those keys drops them when parsed into
     * it.
     */
    public static class MediumDTO implements Serializable{

        private String mac;
        private String name;
        private String position;
        private String type_position;
        private String type;
        private String moist;
        private String moist_alm_value;
        private String moist_alm;
        private String ec;
        private String ec_alm_value;
        private String ec_alm;
        private String tp;
        private String tp_alm_value;
        private String tp_alm;

        /**
         * Same map as MediumDataDTO.nodes: one entry per property of the JSON object, values
         * converted by HydroProJsonBean.WCS2A_NodeData's field mapping.
         */
        private HashMap<String, HydroProJsonBean.WCS2A_NodeData> nodes;

        public HashMap<String, HydroProJsonBean.WCS2A_NodeData> getNodes() {
            return nodes;
        }

        public void setNodes(HashMap<String, HydroProJsonBean.WCS2A_NodeData> nodes) {
            this.nodes = nodes;
        }

        public String getMoist_alm() {
            return moist_alm;
        }

        public void setMoist_alm(String moist_alm) {
            this.moist_alm = moist_alm;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMoist_alm_value() {
            return moist_alm_value;
        }

        public void setMoist_alm_value(String moist_alm_value) {
            this.moist_alm_value = moist_alm_value;
        }

        public String getMoist() {
            return moist;
        }

        public void setMoist(String moist) {
            this.moist = moist;
        }

        public String getTp_alm() {
            return tp_alm;
        }

        public void setTp_alm(String tp_alm) {
            this.tp_alm = tp_alm;
        }

        public String getEc_alm() {
            return ec_alm;
        }

        public void setEc_alm(String ec_alm) {
            this.ec_alm = ec_alm;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getTp() {
            return tp;
        }

        public void setTp(String tp) {
            this.tp = tp;
        }

        public String getType_position() {
            return type_position;
        }

        public void setType_position(String type_position) {
            this.type_position = type_position;
        }

        public String getEc() {
            return ec;
        }

        public void setEc(String ec) {
            this.ec = ec;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getEc_alm_value() {
            return ec_alm_value;
        }

        public void setEc_alm_value(String ec_alm_value) {
            this.ec_alm_value = ec_alm_value;
        }

        public String getTp_alm_value() {
            return tp_alm_value;
        }

        public void setTp_alm_value(String tp_alm_value) {
            this.tp_alm_value = tp_alm_value;
        }
    }

    /**
     * The smallest entry type: the shared identifying fields plus wd_alm, with no value field of
     * its own to compare it against.
     */
    public static class WdDTO implements Serializable{

        private String mac;
        private String name;
        private String type_position;
        private String position;
        /**
         * Kept as text like every other flag in this file; callers decide how to read it.
         */
        private String wd_alm;

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getWd_alm() {
            return wd_alm;
        }

        public void setWd_alm(String wd_alm) {
            this.wd_alm = wd_alm;
        }

        public String getType_position() {
            return type_position;
        }

        public void setType_position(String type_position) {
            this.type_position = type_position;
        }
    }

    /**
     * Flow entry that, like MediumDataDTO, can hold a list of its own type along with members,
     * number and isRoom, so both RoomDTO.flow and the top-level flow list may be trees.
     */
    public static class FlowDTO implements Serializable{

        private String members;

        /**
         * Null at leaves and whenever the key is absent; recursive walks must stop on null rather
         * than on an empty list.
         */
        private List<FlowDTO> flow;
        /**
         * The JSON key is isRoom, taken from the field name; the accessor pair isRoom() and
         * setRoom() reads and writes this same field, and it defaults to false.
         */
        private boolean isRoom;
        /**
         * A primitive int, so a missing key reads as 0.
         */
        private int number;
        public String getMembers() {
            return members;
        }

        public void setMembers(String members) {
            this.members = members;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }


        public List<FlowDTO> getFlow() {
            return flow;
        }

        public void setFlow(List<FlowDTO> flow) {
            this.flow = flow;
        }

        public boolean isRoom() {
            return isRoom;
        }

        public void setRoom(boolean room) {
            isRoom = room;
        }
        /**
         * These identifying and reading fields sit after the accessors; source position has no
         * effect on parsing or serialization.
         */
        private String mac;
        private String name;
        private String type_position;
        private String position;
        private String type;
        /**
         * flow_alm_value, flow_alm, flow_time, flow_speed and flow_total all arrive as text,
         * numeric JSON values included, and need parsing before any arithmetic.
         */
        private String flow_alm_value;
        private String flow_alm;
        private String flow_time;
        private String flow_speed;
        private String flow_total;

        public String getFlow_alm() {
            return flow_alm;
        }

        public void setFlow_alm(String flow_alm) {
            this.flow_alm = flow_alm;
        }

        public String getFlow_alm_value() {
            return flow_alm_value;
        }

        public void setFlow_alm_value(String flow_alm_value) {
            this.flow_alm_value = flow_alm_value;
        }

        public String getFlow_speed() {
            return flow_speed;
        }

        public void setFlow_speed(String flow_speed) {
            this.flow_speed = flow_speed;
        }

        public String getFlow_time() {
            return flow_time;
        }

        public void setFlow_time(String flow_time) {
            this.flow_time = flow_time;
        }

        public String getFlow_total() {
            return flow_total;
        }

        public void setFlow_total(String flow_total) {
            this.flow_total = flow_total;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getType_position() {
            return type_position;
        }

        public void setType_position(String type_position) {
            this.type_position = type_position;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * Carries four of PumpDTO's fields under the same names, so the same JSON keys fill either
     * class; nothing in this file converts between CopyDTO and PumpDTO, so any copying is done
     * field by field through the getters and setters.
     */
    public static class CopyDTO implements Serializable{
        private String a_f_o_demand;
        private String a_m_set;
        private String mac;
        private String type_position_output;

        public String getA_f_o_demand() {
            return a_f_o_demand;
        }

        public void setA_f_o_demand(String a_f_o_demand) {
            this.a_f_o_demand = a_f_o_demand;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getType_position_output() {
            return type_position_output;
        }

        public void setType_position_output(String type_position_output) {
            this.type_position_output = type_position_output;
        }

        public String getA_m_set() {
            return a_m_set;
        }

        public void setA_m_set(String a_m_set) {
            this.a_m_set = a_m_set;
        }
    }
}
