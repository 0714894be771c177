/*
 * Models a nested record as a tree of mutable, serializable value holders: a top-level status code
 * and a body that branches into a flat parameter block, seven lists of per-device override
 * entries, and a setpoint block. Every nested type is a static nested class, so instances are
 * created on their own and named by their qualified path. Apart from the schedule entry's toString
 * and clone, every method is a plain accessor that stores or returns a field unchanged, with no
 * parsing, defaulting or validation. Nothing is initialised, so every nested object, list, string
 * and boxed number reads as null until its setter is called.
 */
package com.cylevan.trolmasterapp.jsonbean.tcs1;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree; only statusCode and body live at this level. Java serialization of an instance
 * walks the whole tree, so every nested object and every list placed in it must itself be
 * serializable, otherwise writeObject throws NotSerializableException. The serial version
 * identifier of each class here is derived by the runtime from the class shape, so adding,
 * removing or retyping a field changes it, and bytes written before such a change then fail to
 * deserialize.
 */
public class TentXJsonBean implements Serializable {

    /**
     * Boxed, so it is null until set; an expression such as getStatusCode() == 200 unboxes it and
     * throws NullPointerException when it is unset.
     */
    private Integer statusCode;
    /**
     * Null until setBody; walking down to parameter, override_dev or setpoint needs a null check
     * at each level, since no level is created eagerly.
     */
    private BodyDTO body;

    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer statusCode) {
        this.statusCode = statusCode;
    }

    public BodyDTO getBody() {
        return body;
    }

    /**
     * Stores the reference itself, so later changes made through the caller's BodyDTO are visible
     * through this bean and the other way round.
     */
    public void setBody(BodyDTO body) {
        this.body = body;
    }

    /**
     * Mixes scalar string fields with three nested blocks. All scalars, connected included, are
     * Strings, so tests on them must use equals rather than ==, since two equal strings read from
     * different places need not be the same object.
     */
    public static class BodyDTO implements Serializable{

        /**
         * Accessor names keep the underscores of the field names and upper-case only the first
         * letter: f_md is read through getF_md, ct_tm through getCt_tm, and override_dev through
         * getOverride_dev.
         */
        private String f_md;
        private String ct_tm;
        private String ec_t;
        private String l_md;
        private String connected;
        /**
         * Each of these three nested blocks stays null until its setter runs; the body holds at
         * most one of each.
         */
        private ParameterDTO parameter;
        private OverrideDevDTO override_dev;
        private SetpointDTO setpoint;
        /**
         * Declared after the other fields but handled exactly like them; field order in the class
         * body changes neither the accessors nor Java serialization, which orders fields by name.
         */
        private String tp_t;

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

        public String getCt_tm() {
            return ct_tm;
        }

        public void setCt_tm(String ct_tm) {
            this.ct_tm = ct_tm;
        }

        public String getL_md() {
            return l_md;
        }

        public void setL_md(String l_md) {
            this.l_md = l_md;
        }

        public String getF_md() {
            return f_md;
        }

        public void setF_md(String f_md) {
            this.f_md = f_md;
        }

        public String getConnected() {
            return connected;
        }

        public void setConnected(String connected) {
            this.connected = connected;
        }

        public ParameterDTO getParameter() {
            return parameter;
        }

        public void setParameter(ParameterDTO parameter) {
            this.parameter = parameter;
        }

        public OverrideDevDTO getOverride_dev() {
            return override_dev;
        }

        public void setOverride_dev(OverrideDevDTO override_dev) {
            this.override_dev = override_dev;
        }

        public SetpointDTO getSetpoint() {
            return setpoint;
        }

        public void setSetpoint(SetpointDTO setpoint) {
            this.setpoint = setpoint;
        }

        /**
         * Flat block of string values only. Many keys come as a pair, one with a _t suffix and one
         * without (ct_tp/ct_tp_t, ct_hy/ct_hy_t, ct_co2/ct_co2_t, ct_lp/ct_lp_t, ctn_ec/ctn_ec_t,
         * ctn_ph/ctn_ph_t, ctn_tp/ctn_tp_t, ctm_wc/ctm_wc_t, ctm_ec/ctm_ec_t, ctm_tp/ctm_tp_t),
         * while ct_vpd and the t_s_/h_s_ fields have no _t partner. Each member of a pair is its
         * own field with its own accessors, so setting one leaves the other untouched.
         */
        public static class ParameterDTO implements Serializable{

            private String ctm_tp_t;
            private String ctm_wc;
            private String ctn_tp;
            private String ctm_ec;
            private String ctm_tp;
            private String h_s_n;
            private String ct_lp_t;
            private String ctn_ec_t;
            private String ct_co2_t;
            private String ct_hy;
            private String ct_hy_t;
            private String ctn_ph_t;
            private String t_s_n;
            /**
             * t_s_d and t_s_n, like h_s_d and h_s_n further down, share their names with fields of
             * SetpointDTO's TemperatureDTO and HumidityDTO, but no code here copies values between
             * the two places; each copy is set and read on its own and they can differ.
             */
            private String t_s_d;
            private String ct_lp;
            private String ctn_tp_t;
            private String ctm_wc_t;
            private String ctm_ec_t;
            private String ctn_ec;
            private String ct_tp;
            private String ct_vpd;
            private String ctn_ph;
            private String ct_tp_t;

            public String getCt_tp() {
                return ct_tp;
            }

            /**
             * Accepts null and any text unchanged; a caller that needs a number must convert it,
             * e.g. Double.parseDouble, which throws NumberFormatException on an empty or
             * non-numeric string and NullPointerException on null.
             */
            public void setCt_tp(String ct_tp) {
                this.ct_tp = ct_tp;
            }

            public String getCt_tp_t() {
                return ct_tp_t;
            }

            public void setCt_tp_t(String ct_tp_t) {
                this.ct_tp_t = ct_tp_t;
            }

            public String getT_s_d() {
                return t_s_d;
            }

            public void setT_s_d(String t_s_d) {
                this.t_s_d = t_s_d;
            }

            public String getT_s_n() {
                return t_s_n;
            }

            public void setT_s_n(String t_s_n) {
                this.t_s_n = t_s_n;
            }

            public String getCt_hy() {
                return ct_hy;
            }

            public void setCt_hy(String ct_hy) {
                this.ct_hy = ct_hy;
            }

            public String getCt_hy_t() {
                return ct_hy_t;
            }

            public void setCt_hy_t(String ct_hy_t) {
                this.ct_hy_t = ct_hy_t;
            }

            public String getH_s_d() {
                return h_s_d;
            }

            public void setH_s_d(String h_s_d) {
                this.h_s_d = h_s_d;
            }

            /**
             * Declared below its own accessors; Java resolves fields across the whole class body,
             * so this placement has no effect on the getter and setter above.
             */
            private String h_s_d;
            public String getH_s_n() {
                return h_s_n;
            }

            public void setH_s_n(String h_s_n) {
                this.h_s_n = h_s_n;
            }

            public String getCt_co2() {
                return ct_co2;
            }

            public void setCt_co2(String ct_co2) {
                this.ct_co2 = ct_co2;
            }

            public String getCt_co2_t() {
                return ct_co2_t;
            }

            public void setCt_co2_t(String ct_co2_t) {
                this.ct_co2_t = ct_co2_t;
            }

            /**
             * Like h_s_d, declared between methods; it is still an ordinary instance field of
             * ParameterDTO, read and written only through getCt_co2 and setCt_co2 in this class.
             */
            private String ct_co2;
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

            public String getCt_vpd() {
                return ct_vpd;
            }

            public void setCt_vpd(String ct_vpd) {
                this.ct_vpd = ct_vpd;
            }

            public String getCtn_ec() {
                return ctn_ec;
            }

            public void setCtn_ec(String ctn_ec) {
                this.ctn_ec = ctn_ec;
            }

            public String getCtn_ec_t() {
                return ctn_ec_t;
            }

            public void setCtn_ec_t(String ctn_ec_t) {
                this.ctn_ec_t = ctn_ec_t;
            }

            public String getCtn_ph() {
                return ctn_ph;
            }

            public void setCtn_ph(String ctn_ph) {
                this.ctn_ph = ctn_ph;
            }

            public String getCtn_ph_t() {
                return ctn_ph_t;
            }

            public void setCtn_ph_t(String ctn_ph_t) {
                this.ctn_ph_t = ctn_ph_t;
            }

            public String getCtn_tp() {
                return ctn_tp;
            }

            public void setCtn_tp(String ctn_tp) {
                this.ctn_tp = ctn_tp;
            }

            public String getCtn_tp_t() {
                return ctn_tp_t;
            }

            public void setCtn_tp_t(String ctn_tp_t) {
                this.ctn_tp_t = ctn_tp_t;
            }

            public String getCtm_wc() {
                return ctm_wc;
            }

            public void setCtm_wc(String ctm_wc) {
                this.ctm_wc = ctm_wc;
            }

            public String getCtm_wc_t() {
                return ctm_wc_t;
            }

            public void setCtm_wc_t(String ctm_wc_t) {
                this.ctm_wc_t = ctm_wc_t;
            }

            public String getCtm_ec() {
                return ctm_ec;
            }

            public void setCtm_ec(String ctm_ec) {
                this.ctm_ec = ctm_ec;
            }

            public String getCtm_ec_t() {
                return ctm_ec_t;
            }

            public void setCtm_ec_t(String ctm_ec_t) {
                this.ctm_ec_t = ctm_ec_t;
            }

            public String getCtm_tp() {
                return ctm_tp;
            }

            public void setCtm_tp(String ctm_tp) {
                this.ctm_tp = ctm_tp;
            }

            public String getCtm_tp_t() {
                return ctm_tp_t;
            }

            public void setCtm_tp_t(String ctm_tp_t) {
                this.ctm_tp_t = ctm_tp_t;
            }

        }

        /**
         * Groups device entries into seven independent lists, one per entry class. The entry
         * classes share no supertype besides Serializable, but each of the seven carries mac,
         * type, groupKey and position, so code that finds entries by those keys has to repeat the
         * search per list. Each list is null until set, and a null list and an empty list are
         * distinct states here.
         */
        public static class OverrideDevDTO implements Serializable{
            /**
             * Declared as List, so the implementation assigned decides whether the tree stays
             * serializable: ArrayList is, while a list object that is not Serializable makes
             * serialization of the whole bean fail.
             */
            private List<LightDTO> light;
            private List<TempDTO> temp;
            private List<HumidDTO> humid;
            private List<Co2DTO> co2;
            private List<FansDTO> fans;
            private List<ProgramDTO> program;
            private List<WdDTO> wd;


            /**
             * Returns the stored list itself, not a copy, as do the other six list getters: adding
             * or removing entries through the returned list changes this bean directly.
             */
            public List<LightDTO> getLight() {
                return light;
            }

            /**
             * Keeps the caller's list, as the other list setters do; a later change the caller
             * makes to that list shows up here.
             */
            public void setLight(List<LightDTO> light) {
                this.light = light;
            }

            public List<TempDTO> getTemp() {
                return temp;
            }

            public void setTemp(List<TempDTO> temp) {
                this.temp = temp;
            }

            public List<HumidDTO> getHumid() {
                return humid;
            }

            public void setHumid(List<HumidDTO> humid) {
                this.humid = humid;
            }

            public List<Co2DTO> getCo2() {
                return co2;
            }

            public void setCo2(List<Co2DTO> co2) {
                this.co2 = co2;
            }

            public List<FansDTO> getFans() {
                return fans;
            }

            public void setFans(List<FansDTO> fans) {
                this.fans = fans;
            }

            public List<ProgramDTO> getProgram() {
                return program;
            }

            public void setProgram(List<ProgramDTO> program) {
                this.program = program;
            }

            public List<WdDTO> getWd() {
                return wd;
            }

            public void setWd(List<WdDTO> wd) {
                this.wd = wd;
            }



            /**
             * Same ten fields as HumidDTO and TempDTO, with c_1_s and c_2_s in place of
             * h_1_s/h_2_s and t_1_s/t_2_s; the three are separate classes, so a helper written for
             * one cannot take the others. Its simple name also matches SetpointDTO.Co2DTO: inside
             * OverrideDevDTO, Co2DTO means this class, and code elsewhere must qualify the name,
             * since single-type imports of both by simple name do not compile.
             */
            public static class Co2DTO implements Serializable{

                private String mode;
                private String override;
                private String mac;
                private String c_1_s;
                private String type;
                private String name;
                /**
                 * Boxed and null when unset, so sorting entries with
                 * Comparator.comparing(Co2DTO::getPosition) throws NullPointerException on
                 * positions 2, null, 1, while adding
                 * Comparator.nullsLast(Comparator.naturalOrder()) as the key comparator orders
                 * them 1, 2, null. The same holds for position in every other entry class here.
                 */
                private Integer position;
                private String status;
                private String c_2_s;
                private String groupKey;

                public String getGroupKey() {
                    return groupKey;
                }

                public void setGroupKey(String groupKey) {
                    this.groupKey = groupKey;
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

                public String getC_1_s() {
                    return c_1_s;
                }

                public void setC_1_s(String c_1_s) {
                    this.c_1_s = c_1_s;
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

                public String getC_2_s() {
                    return c_2_s;
                }

                public void setC_2_s(String c_2_s) {
                    this.c_2_s = c_2_s;
                }
            }

            /**
             * Widest entry shape; most settings come as d/n-prefixed pairs (d_mode/n_mode,
             * d_swing/n_swing, d_min_speed/n_min_speed, d_max_speed/n_max_speed, dc_lk/nc_lk,
             * dnp/nnp, close_d_mode/close_n_mode), and each side is a separate field, so nothing
             * keeps the two sides consistent. It has no plain mode field, unlike Co2DTO, HumidDTO
             * and TempDTO.
             */
            public static class FansDTO implements Serializable{
                private String d_swing;
                private String override;
                private String mac;
                private String type;
                private String dc_lk;
                private String n_mode;
                private String nc_lk;
                private String n_swing;
                /**
                 * All speed bounds are strings; if they hold numbers, comparing them as text
                 * misorders them, since "10".compareTo("9") is negative and "10" sorts before "9",
                 * so any min/max comparison needs them parsed first.
                 */
                private String n_min_speed;
                private String n_max_speed;
                private String status;
                private String groupKey;
                private String d_min_speed;
                private String d_max_speed;
                private String d_mode;
                private Integer position;
                private String name;
                private String op;
                private String dnp;
                private String close_d_mode;
                private String close_n_mode;
                private String nnp;
                private String f_2_s;
                /**
                 * Declared directly before its accessors rather than with the other fields;
                 * placement makes no difference to how it is stored or serialized.
                 */
                public String getF_2_s() {
                    return f_2_s;
                }

                public void setF_2_s(String f_2_s) {
                    this.f_2_s = f_2_s;
                }

                public String getD_swing() {
                    return d_swing;
                }

                public void setD_swing(String d_swing) {
                    this.d_swing = d_swing;
                }

                public String getN_swing() {
                    return n_swing;
                }

                public void setN_swing(String n_swing) {
                    this.n_swing = n_swing;
                }

                public String getN_min_speed() {
                    return n_min_speed;
                }

                public void setN_min_speed(String n_min_speed) {
                    this.n_min_speed = n_min_speed;
                }

                public String getOp() {
                    return op;
                }

                public void setOp(String op) {
                    this.op = op;
                }

                public String getD_min_speed() {
                    return d_min_speed;
                }

                public void setD_min_speed(String d_min_speed) {
                    this.d_min_speed = d_min_speed;
                }

                public String getD_mode() {
                    return d_mode;
                }

                public void setD_mode(String d_mode) {
                    this.d_mode = d_mode;
                }

                public String getN_max_speed() {
                    return n_max_speed;
                }

                public void setN_max_speed(String n_max_speed) {
                    this.n_max_speed = n_max_speed;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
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

                public String getGroupKey() {
                    return groupKey;
                }

                public void setGroupKey(String groupKey) {
                    this.groupKey = groupKey;
                }

                public String getOverride() {
                    return override;
                }

                public void setOverride(String override) {
                    this.override = override;
                }

                public String getNc_lk() {
                    return nc_lk;
                }

                public void setNc_lk(String nc_lk) {
                    this.nc_lk = nc_lk;
                }

                public String getDc_lk() {
                    return dc_lk;
                }

                public void setDc_lk(String dc_lk) {
                    this.dc_lk = dc_lk;
                }

                public String getN_mode() {
                    return n_mode;
                }

                public void setN_mode(String n_mode) {
                    this.n_mode = n_mode;
                }

                public Integer getPosition() {
                    return position;
                }

                public void setPosition(Integer position) {
                    this.position = position;
                }

                public String getD_max_speed() {
                    return d_max_speed;
                }

                public void setD_max_speed(String d_max_speed) {
                    this.d_max_speed = d_max_speed;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public String getDnp() {
                    return dnp;
                }

                public void setDnp(String dnp) {
                    this.dnp = dnp;
                }

                public String getClose_d_mode() {
                    return close_d_mode;
                }

                public void setClose_d_mode(String close_d_mode) {
                    this.close_d_mode = close_d_mode;
                }

                public String getClose_n_mode() {
                    return close_n_mode;
                }

                public void setClose_n_mode(String close_n_mode) {
                    this.close_n_mode = close_n_mode;
                }

                public String getNnp() {
                    return nnp;
                }

                public void setNnp(String nnp) {
                    this.nnp = nnp;
                }
            }

            /**
             * Shape matches the override Co2DTO field for field, with h_1_s and h_2_s as its
             * numbered pair; mode and override are separate strings and each keeps its own value
             * when the other changes.
             */
            public static class HumidDTO implements Serializable{

                private String mode;
                private String override;
                private String mac;
                private String h_1_s;
                private String type;
                private String h_2_s;
                private String name;
                private Integer position;
                private String status;
                private String groupKey;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getGroupKey() {
                    return groupKey;
                }

                public void setGroupKey(String groupKey) {
                    this.groupKey = groupKey;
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

                public String getH_1_s() {
                    return h_1_s;
                }

                public void setH_1_s(String h_1_s) {
                    this.h_1_s = h_1_s;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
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

                public String getH_2_s() {
                    return h_2_s;
                }

                public void setH_2_s(String h_2_s) {
                    this.h_2_s = h_2_s;
                }
            }

            /**
             * Unlike the other list entries it carries neither override nor status. All its
             * values, including on_time, off_time and sun_time, are plain strings, and no relation
             * between any two of them is checked, so any combination the setters receive is kept
             * as given.
             */
            public static class LightDTO implements Serializable{
                private String lp;
                private String off_time;
                private String mac;
                private String on_time;
                private String mode;
                private String type;
                /**
                 * Separate from mode; the two are stored and changed independently, and setting
                 * one never clears or alters the other.
                 */
                private String l_mode;
                private String name;
                private Integer position;
                private String groupKey;
                private String sun_time;
                private String lppf;
                private String lp_max;
                private String st_temp;
                private String di_temp;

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

                public String getMode() {
                    return mode;
                }

                public void setMode(String mode) {
                    this.mode = mode;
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

                public String getGroupKey() {
                    return groupKey;
                }

                public void setGroupKey(String groupKey) {
                    this.groupKey = groupKey;
                }

                public String getOn_time() {
                    return on_time;
                }

                public void setOn_time(String on_time) {
                    this.on_time = on_time;
                }

                public String getLppf() {
                    return lppf;
                }

                public void setLppf(String lppf) {
                    this.lppf = lppf;
                }

                public Integer getPosition() {
                    return position;
                }

                public void setPosition(Integer position) {
                    this.position = position;
                }

                public String getOff_time() {
                    return off_time;
                }

                public void setOff_time(String off_time) {
                    this.off_time = off_time;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }

            /**
             * Shape matches the override Co2DTO and HumidDTO field for field, with t_1_s and t_2_s
             * as its numbered pair; as there, status, override and mode are independent strings.
             */
            public static class TempDTO implements Serializable{
                private String mode;
                private String override;
                private String mac;
                private String t_1_s;
                private String type;
                private String t_2_s;
                private String name;
                private Integer position;
                private String status;
                private String groupKey;

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getGroupKey() {
                    return groupKey;
                }

                public void setGroupKey(String groupKey) {
                    this.groupKey = groupKey;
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

                public String getT_1_s() {
                    return t_1_s;
                }

                public void setT_1_s(String t_1_s) {
                    this.t_1_s = t_1_s;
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

                public String getT_2_s() {
                    return t_2_s;
                }

                public void setT_2_s(String t_2_s) {
                    this.t_2_s = t_2_s;
                }
            }

            /**
             * The only list entry that nests a further object: timer holds a TimerDTO, null until
             * setTimer, next to the four strings p_1_s through p_4_s. TimerDTO carries its own
             * mac, groupKey, position and type, distinct fields from this entry's, and no accessor
             * here copies one set into the other, so the two can disagree unless whoever builds
             * the tree keeps them aligned.
             */
            public static class ProgramDTO implements Serializable{
                private String groupKey;
                private String override;
                private String status;
                private String mac;
                private String name;
                private Integer position;
                private TimerDTO timer;
                private String type;
                private String p_1_s;
                private String p_2_s;
                private String p_3_s;
                private String p_4_s;

                public String getGroupKey() {
                    return groupKey;
                }

                public void setGroupKey(String groupKey) {
                    this.groupKey = groupKey;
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

                public Integer getPosition() {
                    return position;
                }

                public void setPosition(Integer position) {
                    this.position = position;
                }

                public String getP_1_s() {
                    return p_1_s;
                }

                public void setP_1_s(String p_1_s) {
                    this.p_1_s = p_1_s;
                }

                public String getType() {
                    return type;
                }

                public void setType(String type) {
                    this.type = type;
                }

                public TimerDTO getTimer() {
                    return timer;
                }

                /**
                 * Stores the reference; two ProgramDTO objects given the same TimerDTO share it,
                 * so a change made through one is seen through the other.
                 */
                public void setTimer(TimerDTO timer) {
                    this.timer = timer;
                }

                public String getP_2_s() {
                    return p_2_s;
                }

                public void setP_2_s(String p_2_s) {
                    this.p_2_s = p_2_s;
                }

                public String getP_3_s() {
                    return p_3_s;
                }

                public void setP_3_s(String p_3_s) {
                    this.p_3_s = p_3_s;
                }

                public String getP_4_s() {
                    return p_4_s;
                }

                public void setP_4_s(String p_4_s) {
                    this.p_4_s = p_4_s;
                }

                /**
                 * All timing values are strings stored exactly as given. No code here ties the
                 * recycle fields, the single-schedule pair or the multi-schedule list to
                 * timer_mode or timer_type, so every field can be set at once and each keeps its
                 * value when the others change.
                 */
                public static class TimerDTO implements Serializable{
                    private String groupKey;
                    private String mac;
                    /**
                     * Boxed like position; null until set, and unboxing it to int while unset
                     * throws NullPointerException.
                     */
                    private Integer output;
                    private String timer_mode;
                    private String timer_type;
                    /**
                     * Typed as ArrayList rather than List, so the setter accepts only an ArrayList
                     * or a subclass; a list from another source must be copied, e.g. new
                     * ArrayList<>(list), before it can be set.
                     */
                    private ArrayList<TimerMultiScheduleDTO> timer_multi_schedule;
                    private Integer position;
                    private String timer_recycle_on;
                    private String timer_recycle_start;
                    private String timer_recycle_off;
                    private String timer_single_schedule_on;
                    private String timer_single_schedule_off;
                    private String timer_recycle_times;
                    private String type;

                    public String getTimer_recycle_on() {
                        return timer_recycle_on;
                    }

                    public void setTimer_recycle_on(String timer_recycle_on) {
                        this.timer_recycle_on = timer_recycle_on;
                    }

                    public String getTimer_recycle_start() {
                        return timer_recycle_start;
                    }

                    public void setTimer_recycle_start(String timer_recycle_start) {
                        this.timer_recycle_start = timer_recycle_start;
                    }

                    public String getTimer_single_schedule_on() {
                        return timer_single_schedule_on;
                    }

                    public void setTimer_single_schedule_on(String timer_single_schedule_on) {
                        this.timer_single_schedule_on = timer_single_schedule_on;
                    }

                    public String getMac() {
                        return mac;
                    }

                    public void setMac(String mac) {
                        this.mac = mac;
                    }

                    public String getGroupKey() {
                        return groupKey;
                    }

                    public void setGroupKey(String groupKey) {
                        this.groupKey = groupKey;
                    }

                    public Integer getOutput() {
                        return output;
                    }

                    public void setOutput(Integer output) {
                        this.output = output;
                    }

                    public String getTimer_mode() {
                        return timer_mode;
                    }

                    public void setTimer_mode(String timer_mode) {
                        this.timer_mode = timer_mode;
                    }

                    public String getTimer_single_schedule_off() {
                        return timer_single_schedule_off;
                    }

                    public void setTimer_single_schedule_off(String timer_single_schedule_off) {
                        this.timer_single_schedule_off = timer_single_schedule_off;
                    }

                    public String getTimer_type() {
                        return timer_type;
                    }

                    public void setTimer_type(String timer_type) {
                        this.timer_type = timer_type;
                    }

                    /**
                     * Hands back this same list, not a copy. Copying a timer's schedule needs each
                     * entry's clone as well, since new ArrayList<>(getTimer_multi_schedule())
                     * alone leaves both lists pointing at the same entry objects, so a setter call
                     * through one list is visible in the other.
                     */
                    public ArrayList<TimerMultiScheduleDTO> getTimer_multi_schedule() {
                        return timer_multi_schedule;
                    }

                    public void setTimer_multi_schedule(ArrayList<TimerMultiScheduleDTO> timer_multi_schedule) {
                        this.timer_multi_schedule = timer_multi_schedule;
                    }

                    public Integer getPosition() {
                        return position;
                    }

                    public void setPosition(Integer position) {
                        this.position = position;
                    }

                    public String getTimer_recycle_times() {
                        return timer_recycle_times;
                    }

                    public void setTimer_recycle_times(String timer_recycle_times) {
                        this.timer_recycle_times = timer_recycle_times;
                    }

                    public String getTimer_recycle_off() {
                        return timer_recycle_off;
                    }

                    public void setTimer_recycle_off(String timer_recycle_off) {
                        this.timer_recycle_off = timer_recycle_off;
                    }

                    public String getType() {
                        return type;
                    }

                    public void setType(String type) {
                        this.type = type;
                    }

                    /**
                     * Schedule entry held in TimerDTO's timer_multi_schedule; the only type in the
                     * tree with a declared constructor and its own toString and clone.
                     */
                    public static class TimerMultiScheduleDTO implements Serializable{
                        private String on_time;
                        private String enable;
                        private String time;

                        /**
                         * Because this constructor is declared, Java adds no implicit no-argument
                         * constructor; every instance made with new must supply on_time, enable
                         * and time in that order, and null is accepted for each of them.
                         */
                        public TimerMultiScheduleDTO(String on_time, String enable, String time) {
                            this.on_time = on_time;
                            this.enable = enable;
                            this.time = time;
                        }



                        public String getOn_time() {
                            return on_time;
                        }

                        public void setOn_time(String on_time) {
                            this.on_time = on_time;
                        }

                        public String getEnable() {
                            return enable;
                        }

                        public void setEnable(String enable) {
                            this.enable = enable;
                        }

                        public String getTime() {
                            return time;
                        }

                        public void setTime(String time) {
                            this.time = time;
                        }

                        /**
                         * Wraps each value in single quotes; a null field prints as the word null
                         * inside the quotes, so on_time null, enable "1", time "5" gives
                         * TimerMultiScheduleDTO{on_time='null', enable='1', time='5'}, which reads
                         * the same as a field holding the string "null".
                         */
                        @Override
                        public String toString() {
                            return "TimerMultiScheduleDTO{" +
                                    "on_time='" + on_time + '\'' +
                                    ", enable='" + enable + '\'' +
                                    ", time='" + time + '\'' +
                                    '}';
                        }

                        /**
                         * Builds a new instance through the constructor instead of Object.clone,
                         * so it needs no Cloneable and never throws CloneNotSupportedException,
                         * and the covariant return type spares callers a cast. The three strings
                         * are shared with the source, but String is immutable: after copy =
                         * entry.clone() and copy.setTime("7"), entry.getTime() still returns its
                         * old value.
                         */
                        @Override
                        public TimerMultiScheduleDTO clone()  {
                            return new TimerMultiScheduleDTO(on_time,enable,time);
                        }
                    }
                }


            }

            /**
             * Smallest entry type: mac, type, mode, groupKey and position only, with no name,
             * override or status.
             */
            public static class WdDTO implements Serializable{
                private String mac;
                private String type;
                private String mode;
                private String groupKey;

                public String getGroupKey() {
                    return groupKey;
                }

                public void setGroupKey(String groupKey) {
                    this.groupKey = groupKey;
                }

                public String getMac() {
                    return mac;
                }

                public void setMac(String mac) {
                    this.mac = mac;
                }

                public String getMode() {
                    return mode;
                }

                public void setMode(String mode) {
                    this.mode = mode;
                }

                /**
                 * Declared between accessors; like the other misplaced fields it is an ordinary
                 * instance field whose position in the class body has no effect.
                 */
                private Integer position;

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
            }
        }

        /**
         * Three sub-objects, each a pair of strings whose names end in _d and _n; every sub-object
         * is null until set, so reading getTemperature().getT_s_d() needs a null check on
         * getTemperature() first.
         */
        public static class SetpointDTO implements Serializable {
            private TemperatureDTO temperature;
            private HumidityDTO humidity;
            /**
             * Resolves to SetpointDTO.Co2DTO, the two-field class below, not the override entry
             * class with the same simple name; an entry taken from override_dev's co2 list cannot
             * be assigned here.
             */
            private Co2DTO co2;

            public TemperatureDTO getTemperature() {
                return temperature;
            }

            public void setTemperature(TemperatureDTO temperature) {
                this.temperature = temperature;
            }

            public HumidityDTO getHumidity() {
                return humidity;
            }

            public void setHumidity(HumidityDTO humidity) {
                this.humidity = humidity;
            }

            public Co2DTO getCo2() {
                return co2;
            }

            public void setCo2(Co2DTO co2) {
                this.co2 = co2;
            }

            /**
             * Holds t_s_d and t_s_n as text; each has its own setter and neither is checked
             * against the other.
             */
            public static class TemperatureDTO implements Serializable {

                private String t_s_d;
                private String t_s_n;

                public String getT_s_d() {
                    return t_s_d;
                }

                public void setT_s_d(String t_s_d) {
                    this.t_s_d = t_s_d;
                }

                public String getT_s_n() {
                    return t_s_n;
                }

                public void setT_s_n(String t_s_n) {
                    this.t_s_n = t_s_n;
                }
            }

            /**
             * Holds h_s_d and h_s_n as text, independent of the same-named fields in ParameterDTO.
             */
            public static class HumidityDTO implements Serializable {

                private String h_s_d;
                private String h_s_n;

                public String getH_s_d() {
                    return h_s_d;
                }

                public void setH_s_d(String h_s_d) {
                    this.h_s_d = h_s_d;
                }

                public String getH_s_n() {
                    return h_s_n;
                }

                public void setH_s_n(String h_s_n) {
                    this.h_s_n = h_s_n;
                }
            }

            /**
             * Two-field class whose simple name it shares with the override entry; outside
             * SetpointDTO refer to it as SetpointDTO.Co2DTO to keep the two apart.
             */
            public static class Co2DTO implements Serializable {

                private String c_s_d;
                private String c_s_n;

                public String getC_s_d() {
                    return c_s_d;
                }

                public void setC_s_d(String c_s_d) {
                    this.c_s_d = c_s_d;
                }

                public String getC_s_n() {
                    return c_s_n;
                }

                public void setC_s_n(String c_s_n) {
                    this.c_s_n = c_s_n;
                }
            }
        }
    }
}
