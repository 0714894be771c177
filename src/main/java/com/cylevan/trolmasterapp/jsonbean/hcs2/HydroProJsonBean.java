/*
 * Carries one status snapshot of a device as flat string fields that Gson fills by matching JSON
 * keys to field names, with @SerializedName supplying the key wherever the JSON spelling differs
 * in case from the field. Every value is kept as text, numbers and 0/1 flags alike, so callers
 * parse and compare strings themselves, and a key absent from the JSON leaves its field null. Four
 * fields have two accessor pairs each that differ only in capitalisation and share one field. The
 * nested WCS2A_NodeData class has the same string-only shape for a smaller set of values.
 */
package com.cylevan.trolmasterapp.jsonbean.hcs2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives one from the class shape;
 * adding, removing or retyping a field changes it and makes previously serialized instances
 * unreadable.
 */
public class HydroProJsonBean implements Serializable{
    private String calendar_on;//表示日程Program状态 0-禁用 1-开启
    private String group_on;// 	表示当前HCS2的所在组Group状态 0-禁用 1-开启
    private String preset_run;// 	表示Preset ID值
    private String spectrum_on;
            //表示当前是否正在运行某个光谱 0- 没有光谱运行 1- 有光谱正在运行
    private String group_spectrum_on;		//表示Program正在运行某个组光谱 0- 没有光谱运行 1- 有光谱正在运行
    private String cloud_on;		//是否注册为云 是否注册到 Cloud平台
    private String dev_tm;
    private String t_reply;
    /**
     * Gson reads the key KWh_Time with a capital K; without this annotation it would look for
     * kWh_Time and leave the field null. The same holds for the other annotated fields below.
     */
    @SerializedName("KWh_Time")
    private String kWh_Time;
    @SerializedName("KWh_")
    private String kWh_;
    private String mac;
    private String preset;
    private String hy;
    private String ct_wd_idx;
    private String tp_t;
    private String ct_sk_idx;
    /**
     * Volt_ and Amps_ keep their capital letter and trailing underscore in the JSON key; the Java
     * field can be renamed only while the annotation stays.
     */
    @SerializedName("Volt_")
    private String volt_;
    @SerializedName("Amps_")
    private String amps_;
    private String ct_tm;
    private String vpd;
    private String dv_ol;
    /**
     * iTick_f and iTick_12h carry no annotation, so their JSON keys must start with a lower-case i
     * exactly as the field names do.
     */
    private String iTick_f;
    private String mst;
    private String iTick_12h;
    private String co2;
    /**
     * Several values come with _alm and _ati siblings of the same prefix; hy_ati, medium_ec_ati
     * and tp_alm belong to this set but are declared further down, between the accessors.
     */
    private String medium_ec_alm;
    private String lp_alm;
    private String vpd_alm;
    private String vpd_ati;
    private String tick_ec_ppm;
    @SerializedName("Volt_ati")
    private  String volt_ati;
    private String co2_ati;
    private String tp_ati;
    private String medium_tp_ati;
    private String lp_ati;
    private String lp;
    private String mst_ati;
    @SerializedName("Amps_ati")
    private String amps_ati;
    private String dli_on;
    private String co2_alm;
    private String medium_tp_alm;
    private String ct_medium_ec;
    private String mst_alm;
    private String ct_medium_tp;
    private String tp;
    private String hy_alm;
    /**
     * Declared as a String, so Gson accepts a JSON string, number or boolean here as text; a JSON
     * object under this key would make parsing throw rather than fill WCS2A_NodeData.
     */
    private String wcs2a_node;

    public String getHy_alm() {
        return hy_alm;
    }

    public void setHy_alm(String hy_alm) {
        this.hy_alm = hy_alm;
    }

    /**
     * One of two accessor pairs for kWh_Time; getkWh_Time and setkWh_Time further down read and
     * write the same field, so a value set through either spelling is returned by both.
     */
    public String getKWh_Time() {
        return kWh_Time;
    }

    public void setKWh_Time(String kWh_Time) {
        this.kWh_Time = kWh_Time;
    }

    public String getCt_sk_idx() {
        return ct_sk_idx;
    }

    public void setCt_sk_idx(String ct_sk_idx) {
        this.ct_sk_idx = ct_sk_idx;
    }

    public String getLp() {
        return lp;
    }

    public void setLp(String lp) {
        this.lp = lp;
    }

    /**
     * Shares iTick_12h with getiTick_12h and setiTick_12h below.
     */
    public String getITick_12h() {
        return iTick_12h;
    }

    public void setITick_12h(String iTick_12h) {
        this.iTick_12h = iTick_12h;
    }

    public String getPreset_run() {
        return preset_run;
    }

    public void setPreset_run(String preset_run) {
        this.preset_run = preset_run;
    }

    public String getCo2_alm() {
        return co2_alm;
    }

    public void setCo2_alm(String co2_alm) {
        this.co2_alm = co2_alm;
    }

    public String getCt_medium_ec() {
        return ct_medium_ec;
    }

    public void setCt_medium_ec(String ct_medium_ec) {
        this.ct_medium_ec = ct_medium_ec;
    }

    public String getVpd() {
        return vpd;
    }

    public void setVpd(String vpd) {
        this.vpd = vpd;
    }

    public String getCt_wd_idx() {
        return ct_wd_idx;
    }

    public void setCt_wd_idx(String ct_wd_idx) {
        this.ct_wd_idx = ct_wd_idx;
    }

    public String getTp_alm() {
        return tp_alm;
    }

    public void setTp_alm(String tp_alm) {
        this.tp_alm = tp_alm;
    }

    /**
     * Declared after its accessors, which Java permits; Gson still matches it to the JSON key
     * tp_alm because mapping goes by field name, not position.
     */
    private String tp_alm;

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

    /**
     * Shares kWh_ with getkWh_ and setkWh_ below.
     */
    public String getKWh_() {
        return kWh_;
    }

    public void setKWh_(String kWh_) {
        this.kWh_ = kWh_;
    }

    public String getVolt_() {
        return volt_;
    }

    public void setVolt_(String volt_) {
        this.volt_ = volt_;
    }

    public String getMedium_tp_alm() {
        return medium_tp_alm;
    }

    public void setMedium_tp_alm(String medium_tp_alm) {
        this.medium_tp_alm = medium_tp_alm;
    }

    public String getHy_ati() {
        return hy_ati;
    }

    public void setHy_ati(String hy_ati) {
        this.hy_ati = hy_ati;
    }

    public String getMedium_ec_ati() {
        return medium_ec_ati;
    }

    public void setMedium_ec_ati(String medium_ec_ati) {
        this.medium_ec_ati = medium_ec_ati;
    }

    /**
     * Also declared out of order among the accessors and mapped by name like the rest.
     */
    private String hy_ati;
    private String medium_ec_ati;


    public String getLp_alm() {
        return lp_alm;
    }

    public void setLp_alm(String lp_alm) {
        this.lp_alm = lp_alm;
    }

    public String getVpd_alm() {
        return vpd_alm;
    }

    public void setVpd_alm(String vpd_alm) {
        this.vpd_alm = vpd_alm;
    }



    /**
     * Returns the raw JSON text, or null when the report had no co2 key; convert it, for example
     * with Double.parseDouble, before any numeric comparison, and expect a NumberFormatException
     * on non-numeric text.
     */
    public String getCo2() {
        return co2;
    }

    public void setCo2(String co2) {
        this.co2 = co2;
    }
    public String getDv_ol() {
        return dv_ol;
    }

    public void setDv_ol(String dv_ol) {
        this.dv_ol = dv_ol;
    }

    public String getMst_alm() {
        return mst_alm;
    }

    public void setMst_alm(String mst_alm) {
        this.mst_alm = mst_alm;
    }

    public String getCt_medium_tp() {
        return ct_medium_tp;
    }

    public void setCt_medium_tp(String ct_medium_tp) {
        this.ct_medium_tp = ct_medium_tp;
    }

    public String getMedium_ec_alm() {
        return medium_ec_alm;
    }

    public void setMedium_ec_alm(String medium_ec_alm) {
        this.medium_ec_alm = medium_ec_alm;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
    public String getVpd_ati() {
        return vpd_ati;
    }

    public void setVpd_ati(String vpd_ati) {
        this.vpd_ati = vpd_ati;
    }

    public String getVolt_ati() {
        return volt_ati;
    }

    public void setVolt_ati(String volt_ati) {
        this.volt_ati = volt_ati;
    }

    public String getMedium_tp_ati() {
        return medium_tp_ati;
    }

    public void setMedium_tp_ati(String medium_tp_ati) {
        this.medium_tp_ati = medium_tp_ati;
    }

    public String getMst() {
        return mst;
    }

    public void setMst(String mst) {
        this.mst = mst;
    }

    /**
     * Shares iTick_f with getiTick_f and setiTick_f below.
     */
    public String getITick_f() {
        return iTick_f;
    }

    public void setITick_f(String iTick_f) {
        this.iTick_f = iTick_f;
    }

    public String getMst_ati() {
        return mst_ati;
    }

    public void setMst_ati(String mst_ati) {
        this.mst_ati = mst_ati;
    }

    public String getAmps_() {
        return amps_;
    }

    public void setAmps_(String amps_) {
        this.amps_ = amps_;
    }

    public String getDev_tm() {
        return dev_tm;
    }

    public void setDev_tm(String dev_tm) {
        this.dev_tm = dev_tm;
    }

    public String getTp_t() {
        return tp_t;
    }

    public void setTp_t(String tp_t) {
        this.tp_t = tp_t;
    }

    public String getCt_tm() {
        return ct_tm;
    }

    public void setCt_tm(String ct_tm) {
        this.ct_tm = ct_tm;
    }

    public String getT_reply() {
        return t_reply;
    }

    public void setT_reply(String t_reply) {
        this.t_reply = t_reply;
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





    public String getTick_ec_ppm() {
        return tick_ec_ppm;
    }

    public void setTick_ec_ppm(String tick_ec_ppm) {
        this.tick_ec_ppm = tick_ec_ppm;
    }

    public String getTp() {
        return tp;
    }

    public void setTp(String tp) {
        this.tp = tp;
    }

    public String getAmps_ati() {
        return amps_ati;
    }

    public void setAmps_ati(String amps_ati) {
        this.amps_ati = amps_ati;
    }


    public String getDli_on() {
        return dli_on;
    }

    public void setDli_on(String dli_on) {
        this.dli_on = dli_on;
    }





    /**
     * calendar_on, group_on, spectrum_on and group_spectrum_on hold the 0/1 text noted on their
     * fields; compare against the string "1", since String.equals against an Integer is always
     * false.
     */
    public String getCalendar_on() {
        return calendar_on;
    }
    public void setCalendar_on(String calendar_on) {
        this.calendar_on = calendar_on;
    }
    public String getGroup_on() {
        return group_on;
    }
    public void setGroup_on(String group_on) {
        this.group_on = group_on;
    }

    public String getPreset() {
        return preset;
    }

    public void setPreset(String preset) {
        this.preset = preset;
    }
    public String getSpectrum_on() {
        return spectrum_on;
    }
    public void setSpectrum_on(String spectrum_on) {
        this.spectrum_on = spectrum_on;
    }

    public String getCloud_on() {
        return cloud_on;
    }

    public void setCloud_on(String cloud_on) {
        this.cloud_on = cloud_on;
    }
    public String getGroup_spectrum_on() {
        return group_spectrum_on;
    }

    public void setGroup_spectrum_on(String group_spectrum_on) {
        this.group_spectrum_on = group_spectrum_on;
    }


    /**
     * Lower-case-prefixed duplicates of getKWh_Time, getITick_12h, getKWh_ and getITick_f with
     * their setters; each touches the same field as its capitalised twin, so keep both in step
     * when renaming or retyping a field.
     */
    public String getkWh_Time() {
        return kWh_Time;
    }

    public void setkWh_Time(String kWh_Time) {
        this.kWh_Time = kWh_Time;
    }

    public String getiTick_12h() {
        return iTick_12h;
    }

    public void setiTick_12h(String iTick_12h) {
        this.iTick_12h = iTick_12h;
    }

    public String getkWh_() {
        return kWh_;
    }

    public void setkWh_(String kWh_) {
        this.kWh_ = kWh_;
    }

    public String getiTick_f() {
        return iTick_f;
    }

    public void setiTick_f(String iTick_f) {
        this.iTick_f = iTick_f;
    }





    public String getWcs2a_node() {
        return wcs2a_node;
    }

    public void setWcs2a_node(String wcs2a_node) {
        this.wcs2a_node = wcs2a_node;
    }


    /**
     * Static, so it can be created without an outer HydroProJsonBean, and Serializable on its own
     * with a JVM-derived serialVersionUID like the outer class. It pairs ec, mst and tp with
     * ec_alm, mst_alm and tp_alm, plus a type, all as strings mapped by field name.
     */
    public static class WCS2A_NodeData implements Serializable{
        private String ec;
        private String mst;
        private String tp;
        private String ec_alm;
        private String mst_alm;
        private String tp_alm;
        private String type;


        public String getEc() {
            return ec;
        }

        public void setEc(String ec) {
            this.ec = ec;
        }

        public String getMst() {
            return mst;
        }

        public void setMst(String mst) {
            this.mst = mst;
        }

        public String getTp() {
            return tp;
        }

        public void setTp(String tp) {
            this.tp = tp;
        }

        public String getEc_alm() {
            return ec_alm;
        }

        public void setEc_alm(String ec_alm) {
            this.ec_alm = ec_alm;
        }

        public String getMst_alm() {
            return mst_alm;
        }

        public void setMst_alm(String mst_alm) {
            this.mst_alm = mst_alm;
        }


        public String getTp_alm() {
            return tp_alm;
        }

        public void setTp_alm(String tp_alm) {
            this.tp_alm = tp_alm;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }




}
