/*
 * Holds one settings record as plain String fields. Each field has a getter/setter pair that only
 * reads or writes it, with no conversion, validation or default. Nothing is computed here: callers
 * fill the object and read it back field by field, so the field set itself is the only shared
 * state. Every field starts as null and stays null until a setter or a reflective mapper assigns
 * it. The class is Serializable with no declared serialVersionUID, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field changes that value, and instances written
 * under the old shape then fail to deserialize.
 */
package com.cylevan.trolmasterapp.jsonbean.nfs2;

import java.io.Serializable;

/**
 * Field names keep lowercase-with-underscore spellings. A mapper that binds by field name, such as
 * the Gson used elsewhere in this package, would read and write keys with exactly these names.
 * Renaming a field therefore changes the mapping, even though the getters and setters would still
 * compile.
 */
public class AquaProAlarmSettingJsonBean implements Serializable {
    /**
     * The three me_ fields and the three re_ fields are single independent strings. They are not
     * grouped into the _h/_l/_en sets further down, and the caller must parse them.
     */
    private String me_temp_alm;
    private String me_ec_alm;
    private String me_moist_alm;

    private String re_ph_alm;
    private String re_ec_alm;
    private String re_temp_alm;


    /**
     * Reads leak_alm_en, which is declared further down. Java resolves a field anywhere in the
     * class body, so placing this accessor ahead of the declaration compiles and behaves the same.
     */
    public String getLeak_alm_en() {
        return leak_alm_en;
    }

    public void setLeak_alm_en(String leak_alm_en) {
        this.leak_alm_en = leak_alm_en;
    }

    /**
     * Several settings below come in sets sharing a prefix with _h, _l and _en suffixes, for
     * example ec_reservoir_alm_h, ec_reservoir_alm_l and ec_reservoir_alm_en. Each member is
     * stored on its own, and nothing here checks the members of a set against each other.
     */
    private String flow_link_alm;
    /**
     * mac is stored exactly as given, with no format or case normalisation. Comparing two mac
     * values depends on how each caller supplied them.
     */
    private String mac;
    private String ec_reservoir_alm_h;
    private String ph_alm_en;
    private String ec_medium_alm_en;
    private String ec_reservoir_alm_l;
    private String temp_medium_alm_h;
    private String temp_medium_alm_en;
    private String temp_medium_alm_l;
    private String moisture_alm_h;
    private String temp_reservoir_alm_l;
    private String moisture_alm_l;
    private String ph_alm_h;
    private String moisture_alm_en;
    private String offline_alm_en;
    private String temp_reservoir_alm_h;

    private String ec_medium_alm_l;
    private String ec_medium_alm_h;
    private String ph_alm_l;
    private String temp_reservoir_alm_en;
    private String ec_reservoir_alm_en;
    private String leak_alm_en;
    private String ct_wd_n;

    /**
     * The tick_ fields and iTick_12h are strings like the rest. A caller reading them as flags or
     * numbers must handle null and non-numeric text itself, because the getters return exactly
     * what was last set.
     */
    private String tick_fah;
    private String tick_ec_ppm;
    private String tick_L_min;
    private String iTick_12h;
    private String wd_alm;

    /**
     * This pair and getITick_12h/setITick_12h further down both read and write the single
     * iTick_12h field. A value set through either pair is visible through the other, and the last
     * write wins. Under JavaBeans introspection the two getters name different properties,
     * "iTick_12h" and "ITick_12h", so an accessor-based mapper would see two properties backed by
     * one field.
     */
    public String getiTick_12h() {
        return iTick_12h;
    }

    public void setiTick_12h(String iTick_12h) {
        this.iTick_12h = iTick_12h;
    }

    public String getFlow_link_alm() {
        return flow_link_alm;
    }

    public void setFlow_link_alm(String flow_link_alm) {
        this.flow_link_alm = flow_link_alm;
    }

    public String getEc_reservoir_alm_en() {
        return ec_reservoir_alm_en;
    }

    public void setEc_reservoir_alm_en(String ec_reservoir_alm_en) {
        this.ec_reservoir_alm_en = ec_reservoir_alm_en;
    }

    public String getEc_reservoir_alm_h() {
        return ec_reservoir_alm_h;
    }

    public void setEc_reservoir_alm_h(String ec_reservoir_alm_h) {
        this.ec_reservoir_alm_h = ec_reservoir_alm_h;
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

    public String getEc_reservoir_alm_l() {
        return ec_reservoir_alm_l;
    }

    public void setEc_reservoir_alm_l(String ec_reservoir_alm_l) {
        this.ec_reservoir_alm_l = ec_reservoir_alm_l;
    }

    public String getTemp_medium_alm_h() {
        return temp_medium_alm_h;
    }

    public void setTemp_medium_alm_h(String temp_medium_alm_h) {
        this.temp_medium_alm_h = temp_medium_alm_h;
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

    public String getTemp_medium_alm_l() {
        return temp_medium_alm_l;
    }

    public void setTemp_medium_alm_l(String temp_medium_alm_l) {
        this.temp_medium_alm_l = temp_medium_alm_l;
    }

    public String getMoisture_alm_h() {
        return moisture_alm_h;
    }

    public void setMoisture_alm_h(String moisture_alm_h) {
        this.moisture_alm_h = moisture_alm_h;
    }

    public String getTemp_reservoir_alm_l() {
        return temp_reservoir_alm_l;
    }

    public void setTemp_reservoir_alm_l(String temp_reservoir_alm_l) {
        this.temp_reservoir_alm_l = temp_reservoir_alm_l;
    }

    public String getMoisture_alm_l() {
        return moisture_alm_l;
    }

    public void setMoisture_alm_l(String moisture_alm_l) {
        this.moisture_alm_l = moisture_alm_l;
    }

    public String getPh_alm_h() {
        return ph_alm_h;
    }

    public void setPh_alm_h(String ph_alm_h) {
        this.ph_alm_h = ph_alm_h;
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

    public String getTemp_reservoir_alm_h() {
        return temp_reservoir_alm_h;
    }

    public void setTemp_reservoir_alm_h(String temp_reservoir_alm_h) {
        this.temp_reservoir_alm_h = temp_reservoir_alm_h;
    }

    public String getEc_medium_alm_l() {
        return ec_medium_alm_l;
    }

    public void setEc_medium_alm_l(String ec_medium_alm_l) {
        this.ec_medium_alm_l = ec_medium_alm_l;
    }

    public String getEc_medium_alm_h() {
        return ec_medium_alm_h;
    }

    public void setEc_medium_alm_h(String ec_medium_alm_h) {
        this.ec_medium_alm_h = ec_medium_alm_h;
    }

    public String getPh_alm_l() {
        return ph_alm_l;
    }

    public void setPh_alm_l(String ph_alm_l) {
        this.ph_alm_l = ph_alm_l;
    }

    public String getTemp_reservoir_alm_en() {
        return temp_reservoir_alm_en;
    }

    public void setTemp_reservoir_alm_en(String temp_reservoir_alm_en) {
        this.temp_reservoir_alm_en = temp_reservoir_alm_en;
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

    public String getTick_L_min() {
        return tick_L_min;
    }

    public void setTick_L_min(String tick_L_min) {
        this.tick_L_min = tick_L_min;
    }

    /**
     * Second accessor pair over the same iTick_12h field used by the lowercase-i pair above.
     * Changing the field's name or type means updating both pairs together.
     */
    public String getITick_12h() {
        return iTick_12h;
    }

    public void setITick_12h(String iTick_12h) {
        this.iTick_12h = iTick_12h;
    }

    public String getRe_ph_alm() {
        return re_ph_alm;
    }

    public void setRe_ph_alm(String re_ph_alm) {
        this.re_ph_alm = re_ph_alm;
    }

    public String getRe_ec_alm() {
        return re_ec_alm;
    }

    public void setRe_ec_alm(String re_ec_alm) {
        this.re_ec_alm = re_ec_alm;
    }

    public String getRe_temp_alm() {
        return re_temp_alm;
    }

    public void setRe_temp_alm(String re_temp_alm) {
        this.re_temp_alm = re_temp_alm;
    }

    public String getMe_temp_alm() {
        return me_temp_alm;
    }

    public void setMe_temp_alm(String me_temp_alm) {
        this.me_temp_alm = me_temp_alm;
    }

    public String getMe_ec_alm() {
        return me_ec_alm;
    }

    public void setMe_ec_alm(String me_ec_alm) {
        this.me_ec_alm = me_ec_alm;
    }

    public String getMe_moist_alm() {
        return me_moist_alm;
    }

    public void setMe_moist_alm(String me_moist_alm) {
        this.me_moist_alm = me_moist_alm;
    }

    /**
     * The names ct_wd_n, mac, wd_alm, flow_link_alm, the re_ and me_ fields and the tick fields
     * also exist in AquaProJsonBean. The two classes hold separate copies under identical names,
     * so setting a value on one never changes the other.
     */
    public String getCt_wd_n() {
        return ct_wd_n;
    }

    public void setCt_wd_n(String ct_wd_n) {
        this.ct_wd_n = ct_wd_n;
    }


    /**
     * As with every accessor here, a null result means the value was never set or arrived absent,
     * not a default.
     */
    public String getWd_alm() {
        return wd_alm;
    }

    public void setWd_alm(String wd_alm) {
        this.wd_alm = wd_alm;
    }
}
