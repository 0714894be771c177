/*
 * Carries a device's alarm settings: twelve String fields holding a mac and per-measure enable and
 * tick flags, six ArrayList fields of per-position threshold entries, and six more nested holder
 * types that pair a mac and type_position with one named value. Every type here only stores what
 * its setters receive and returns it unchanged. Nothing parses, checks or links fields, so the
 * outer mac and each entry's mac may differ and an unset list stays null. The outer class and
 * every nested class implement Serializable, so a whole instance can pass through Java
 * serialization together with its lists, since ArrayList is itself Serializable.
 */
package com.cylevan.trolmasterapp.jsonbean.nfs3;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class's shape. Adding,
 * removing or retyping a field changes that value, and bytes written before such a change then
 * fail to deserialize with InvalidClassException.
 */
public class AquaPlusAlarmSettingJsonBean implements Serializable{

    /**
     * Each *_alm_en flag is a String, not a boolean, so whatever text the setter gets is kept as
     * is. Callers must compare or parse the text themselves, and an unset flag reads back as null
     * rather than false.
     */
    private String ec_reservoir_alm_en;
    private String ph_alm_en;
    private String ec_medium_alm_en;
    private String leak_alm_en;
    /**
     * Top-level mac; each nested entry carries its own mac field, and nothing here keeps those
     * equal to this one.
     */
    private String mac;
    private String temp_medium_alm_en;
    private String moisture_alm_en;
    private String offline_alm_en;
    /**
     * The tick_* fields are untyped text with no default, stored and returned exactly as set.
     */
    private String tick_fah;
    private String tick_12h;
    private String tick_ec_ppm;
    private String temp_reservoir_alm_en;

    public String getEc_reservoir_alm_en() {
        return ec_reservoir_alm_en;
    }

    /**
     * Stores the argument without trimming or checking, so an empty string and null stay distinct.
     */
    public void setEc_reservoir_alm_en(String ec_reservoir_alm_en) {
        this.ec_reservoir_alm_en = ec_reservoir_alm_en;
    }

    public String getPh_alm_en() {
        return ph_alm_en;
    }

    public void setPh_alm_en(String ph_alm_en) {
        this.ph_alm_en = ph_alm_en;
    }

    public String getEc_medium_alm_en() {
        return ec_medium_alm_en;
    }

    public void setEc_medium_alm_en(String ec_medium_alm_en) {
        this.ec_medium_alm_en = ec_medium_alm_en;
    }

    public String getLeak_alm_en() {
        return leak_alm_en;
    }

    public void setLeak_alm_en(String leak_alm_en) {
        this.leak_alm_en = leak_alm_en;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getTemp_medium_alm_en() {
        return temp_medium_alm_en;
    }

    public void setTemp_medium_alm_en(String temp_medium_alm_en) {
        this.temp_medium_alm_en = temp_medium_alm_en;
    }

    public String getMoisture_alm_en() {
        return moisture_alm_en;
    }

    public void setMoisture_alm_en(String moisture_alm_en) {
        this.moisture_alm_en = moisture_alm_en;
    }

    public String getOffline_alm_en() {
        return offline_alm_en;
    }

    public void setOffline_alm_en(String offline_alm_en) {
        this.offline_alm_en = offline_alm_en;
    }

    public String getTick_fah() {
        return tick_fah;
    }

    public void setTick_fah(String tick_fah) {
        this.tick_fah = tick_fah;
    }

    public String getTick_12h() {
        return tick_12h;
    }

    public void setTick_12h(String tick_12h) {
        this.tick_12h = tick_12h;
    }

    public String getTick_ec_ppm() {
        return tick_ec_ppm;
    }

    public void setTick_ec_ppm(String tick_ec_ppm) {
        this.tick_ec_ppm = tick_ec_ppm;
    }

    public String getTemp_reservoir_alm_en() {
        return temp_reservoir_alm_en;
    }

    public void setTemp_reservoir_alm_en(String temp_reservoir_alm_en) {
        this.temp_reservoir_alm_en = temp_reservoir_alm_en;
    }

    /**
     * These six list fields are declared after the flag accessors. With no initializers, field
     * order has no effect, and each list is null until its setter runs.
     */
    private ArrayList<ReservoirPHDTO> reservoirPH;
    private ArrayList<ReservoirECDTO> reservoirEC;
    private ArrayList<ReservoirTPDTO> reservoirTP;
    private ArrayList<MediumMTDTO> mediumMT;
    private ArrayList<MediumECDTO> mediumEC;
    private ArrayList<MediumTPDTO> mediumTP;

    /**
     * Returns the stored list itself, not a copy. Adding to or clearing the returned ArrayList
     * changes this bean, and null comes back if the setter was never called.
     */
    public ArrayList<ReservoirPHDTO> getReservoirPH() {
        return reservoirPH;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show up here
     * too; passing null clears the field.
     */
    public void setReservoirPH(ArrayList<ReservoirPHDTO> reservoirPH) {
        this.reservoirPH = reservoirPH;
    }

    public ArrayList<ReservoirECDTO> getReservoirEC() {
        return reservoirEC;
    }

    /**
     * The parameter is an ArrayList, not a List, so a list built by Arrays.asList or List.of must
     * first be copied into new ArrayList<>(...) before it can be passed.
     */
    public void setReservoirEC(ArrayList<ReservoirECDTO> reservoirEC) {
        this.reservoirEC = reservoirEC;
    }

    public ArrayList<ReservoirTPDTO> getReservoirTP() {
        return reservoirTP;
    }

    public void setReservoirTP(ArrayList<ReservoirTPDTO> reservoirTP) {
        this.reservoirTP = reservoirTP;
    }

    public ArrayList<MediumMTDTO> getMediumMT() {
        return mediumMT;
    }

    public void setMediumMT(ArrayList<MediumMTDTO> mediumMT) {
        this.mediumMT = mediumMT;
    }

    public ArrayList<MediumECDTO> getMediumEC() {
        return mediumEC;
    }

    public void setMediumEC(ArrayList<MediumECDTO> mediumEC) {
        this.mediumEC = mediumEC;
    }

    public ArrayList<MediumTPDTO> getMediumTP() {
        return mediumTP;
    }

    public void setMediumTP(ArrayList<MediumTPDTO> mediumTP) {
        this.mediumTP = mediumTP;
    }

    /**
     * ReservoirPHDTO and the five *DTO classes after it declare the same five String fields with
     * the same accessors, yet they are separate types. The compiler therefore rejects, for
     * example, a ReservoirECDTO added to the reservoirPH list. Because generics are erased, a raw
     * or unchecked cast can still slip one in, and that only fails with ClassCastException when
     * the element is read back as the declared type.
     */
    public static class ReservoirPHDTO implements Serializable{

        /**
         * alm_value is kept as text, so any numeric threshold it holds must be parsed by the
         * reader, and a value that is not a number is stored without complaint.
         */
        private String alm_value;
        private String mac;
        /**
         * type_position and position are independent strings; nothing here derives one from the
         * other or checks that they agree.
         */
        private String type_position;
        private String name;
        private String position;

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getType_position() {
            return type_position;
        }

        public void setType_position(String type_position) {
            this.type_position = type_position;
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

        public String getAlm_value() {
            return alm_value;
        }

        public void setAlm_value(String alm_value) {
            this.alm_value = alm_value;
        }
    }

    /**
     * Same shape as ReservoirPHDTO, but the six *DTO classes share no base type, so a field added
     * to one is absent from the others until added there too.
     */
    public static class ReservoirECDTO implements Serializable{

        private String alm_value;
        private String mac;
        private String type_position;
        private String name;
        private String position;

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getType_position() {
            return type_position;
        }

        public void setType_position(String type_position) {
            this.type_position = type_position;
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

        public String getAlm_value() {
            return alm_value;
        }

        public void setAlm_value(String alm_value) {
            this.alm_value = alm_value;
        }
    }

    /**
     * Element type of the reservoirTP list; apart from its type it matches the other *DTO classes
     * field for field.
     */
    public static class ReservoirTPDTO implements Serializable{

        private String alm_value;
        private String mac;
        private String type_position;
        private String name;
        private String position;

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getType_position() {
            return type_position;
        }

        public void setType_position(String type_position) {
            this.type_position = type_position;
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

        public String getAlm_value() {
            return alm_value;
        }

        public void setAlm_value(String alm_value) {
            this.alm_value = alm_value;
        }
    }

    /**
     * Element type of the mediumMT list, holding the same five unparsed strings as its siblings.
     */
    public static class MediumMTDTO implements Serializable{

        private String alm_value;
        private String mac;
        private String type_position;
        private String name;
        private String position;

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getType_position() {
            return type_position;
        }

        public void setType_position(String type_position) {
            this.type_position = type_position;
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

        public String getAlm_value() {
            return alm_value;
        }

        public void setAlm_value(String alm_value) {
            this.alm_value = alm_value;
        }
    }

    /**
     * Element type of the mediumEC list; its accessors have the same names as the other *DTO
     * classes, so code written against one reads the same for all.
     */
    public static class MediumECDTO implements Serializable{

        private String alm_value;
        private String mac;
        private String type_position;
        private String name;
        private String position;

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getType_position() {
            return type_position;
        }

        public void setType_position(String type_position) {
            this.type_position = type_position;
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

        public String getAlm_value() {
            return alm_value;
        }

        public void setAlm_value(String alm_value) {
            this.alm_value = alm_value;
        }
    }

    /**
     * Element type of the mediumTP list, the last of the six *DTO classes, each Serializable
     * without a declared serialVersionUID.
     */
    public static class MediumTPDTO implements Serializable{

        private String alm_value;
        private String mac;
        private String type_position;
        private String name;
        private String position;

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getType_position() {
            return type_position;
        }

        public void setType_position(String type_position) {
            this.type_position = type_position;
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

        public String getAlm_value() {
            return alm_value;
        }

        public void setAlm_value(String alm_value) {
            this.alm_value = alm_value;
        }
    }

    /**
     * ReservoirPHSet and the five *Set classes after it keep only type_position, mac and one value
     * field whose name repeats the measure, such as ph_alm_value. They lack the name and position
     * fields of the *DTO classes, and no field of the outer class has one of these types.
     */
    public static class ReservoirPHSet implements Serializable{
        private String type_position;
        /**
         * The value is a String here as well, so a threshold is stored unparsed and unchecked.
         */
        private String ph_alm_value;
        private String mac;

        public String getPh_alm_value() {
            return ph_alm_value;
        }

        public void setPh_alm_value(String ph_alm_value) {
            this.ph_alm_value = ph_alm_value;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getType_position() {
            return type_position;
        }

        public void setType_position(String type_position) {
            this.type_position = type_position;
        }
    }

    /**
     * Its value field is ec_alm_value, the same name MediumECSet uses. The TP sets use
     * tp_alm_value instead, and MediumMTSet uses moist_alm_value.
     */
    public static class ReservoirECSet implements Serializable{
        private String type_position;
        private String ec_alm_value;
        private String mac;

        public String getEc_alm_value() {
            return ec_alm_value;
        }

        public void setEc_alm_value(String ec_alm_value) {
            this.ec_alm_value = ec_alm_value;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getType_position() {
            return type_position;
        }

        public void setType_position(String type_position) {
            this.type_position = type_position;
        }
    }

    /**
     * Shares tp_alm_value with MediumTPSet, so code reading the value must still know which of the
     * two classes it holds.
     */
    public static class ReservoirTPSet implements Serializable{
        private String type_position;
        private String tp_alm_value;
        private String mac;

        public String getTp_alm_value() {
            return tp_alm_value;
        }

        public void setTp_alm_value(String tp_alm_value) {
            this.tp_alm_value = tp_alm_value;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getType_position() {
            return type_position;
        }

        public void setType_position(String type_position) {
            this.type_position = type_position;
        }
    }

    /**
     * Declares moist_alm_value before mac and type_position, unlike the other *Set classes. Field
     * order affects neither its accessors nor what it stores.
     */
    public static class MediumMTSet implements Serializable{
        private String moist_alm_value;
        private String mac;
        private String type_position;

        public String getMoist_alm_value() {
            return moist_alm_value;
        }

        public void setMoist_alm_value(String moist_alm_value) {
            this.moist_alm_value = moist_alm_value;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getType_position() {
            return type_position;
        }

        public void setType_position(String type_position) {
            this.type_position = type_position;
        }
    }

    /**
     * Same three fields as ReservoirECSet, but a distinct type, so one cannot be assigned where
     * the other is expected without copying each field.
     */
    public static class MediumECSet implements Serializable{
        private String type_position;
        private String ec_alm_value;
        private String mac;

        public String getEc_alm_value() {
            return ec_alm_value;
        }

        public void setEc_alm_value(String ec_alm_value) {
            this.ec_alm_value = ec_alm_value;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getType_position() {
            return type_position;
        }

        public void setType_position(String type_position) {
            this.type_position = type_position;
        }
    }

    /**
     * Last of the six *Set classes. Like the others it is Serializable with no declared
     * serialVersionUID, so changing its fields changes the derived identifier and stops older
     * serialized copies from being read.
     */
    public static class MediumTPSet implements Serializable{
        private String type_position;
        private String tp_alm_value;
        private String mac;

        public String getTp_alm_value() {
            return tp_alm_value;
        }

        public void setTp_alm_value(String tp_alm_value) {
            this.tp_alm_value = tp_alm_value;
        }

        public String getMac() {
            return mac;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public String getType_position() {
            return type_position;
        }

        public void setType_position(String type_position) {
            this.type_position = type_position;
        }
    }
}
