/*
 * Plain state containers: the outer class carries one record as forty-two String fields, each with
 * a getter and setter that store and return the reference unchanged, and the nested ParameterData
 * forms a tree of string values with Boolean flags through its nodeData list. Both implement
 * Serializable, and every field they hold is a String, Boolean or ArrayList of ParameterData, so
 * an instance can be written with Java object serialization. Nothing in either class parses,
 * validates or relates one field to another.
 */
package com.cylevan.trolmasterapp.jsonbean.nfs1;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * With no declared serialVersionUID, Java serialization derives the version id from this class's
 * structure, including its fields and methods, so adding, removing or retyping a member changes it
 * and a stream written before the change no longer reads back.
 */
public class AquaXJsonBean implements Serializable   {

    /**
     * Fields fall into naming groups: min/max pairs sharing a prefix (t, t2, e, e2, p, wc, wc2),
     * ct_ values ending in _1, and for ct_ec2_1, ct_tp2_1 and ct_wc_1 four further variants _n1 to
     * _n4; ct_wc2_1 has none. No code here links the members of a group.
     */
    private String d_ol;
    private String mac;
    private String ct_tp_1;
    private String e_alm_min;
    private String ct_ec2_1;
    private String ct_ph_1;
    private String p_alm_min;
    private String ct_off_1;
    private String ct_tm;
    private String t2_alm_max;
    private String t_alm_min;
    private String d_24_ol;
    private String e2_alm_max;
    private String d_110_ol;
    private String t_alm_max;
    private String p_alm_max;
    private String t2_alm_min;
    private String ct_ec_1;
    private String e2_alm_min;
    private String ec_t;
    private String t_reply;
    private String tp_t;
    /**
     * The _n variants are declared out of numeric order, which has no effect: getters name their
     * field directly, and Java serialization writes object fields sorted by name, not by
     * declaration order.
     */
    private String ct_ec2_1_n4;
    private String ct_ec2_1_n2;
    private String ct_ec2_1_n3;
    private String ct_ec2_1_n1;
    private String ct_tp2_1_n1;
    private String ct_tp2_1_n2;
    private String ct_tp2_1_n3;
    private String ct_tp2_1_n4;
    private String ct_wc_1_n1;
    private String ct_wc_1_n2;
    private String ct_wc_1_n3;
    private String ct_wc_1_n4;
    private String e_alm_max;
    private String wc2_alm_max;
    private String ct_tp2_1;
    private String ct_wc2_1;
    private String wc2_alm_min;
    private String ct_wc_1;
    private String wc_alm_min;



    private String wc_alm_max;

    /**
     * Accessors follow no field order; each pair reads or writes only its own field, so calls to
     * different setters can come in any order.
     */
    public String getWc_alm_min() {
        return wc_alm_min;
    }

    public void setWc_alm_min(String wc_alm_min) {
        this.wc_alm_min = wc_alm_min;
    }

    public String getE_alm_max() {
        return e_alm_max;
    }

    public void setE_alm_max(String e_alm_max) {
        this.e_alm_max = e_alm_max;
    }

    public String getWc2_alm_max() {
        return wc2_alm_max;
    }

    public void setWc2_alm_max(String wc2_alm_max) {
        this.wc2_alm_max = wc2_alm_max;
    }

    public String getCt_tp2_1() {
        return ct_tp2_1;
    }

    public void setCt_tp2_1(String ct_tp2_1) {
        this.ct_tp2_1 = ct_tp2_1;
    }

    public String getCt_wc2_1() {
        return ct_wc2_1;
    }

    public void setCt_wc2_1(String ct_wc2_1) {
        this.ct_wc2_1 = ct_wc2_1;
    }

    public String getT2_alm_max() {
        return t2_alm_max;
    }

    public void setT2_alm_max(String t2_alm_max) {
        this.t2_alm_max = t2_alm_max;
    }

    public String getT_alm_max() {
        return t_alm_max;
    }

    public void setT_alm_max(String t_alm_max) {
        this.t_alm_max = t_alm_max;
    }

    public String getCt_tp_1() {
        return ct_tp_1;
    }

    public void setCt_tp_1(String ct_tp_1) {
        this.ct_tp_1 = ct_tp_1;
    }

    public String getWc_alm_max() {
        return wc_alm_max;
    }

    public void setWc_alm_max(String wc_alm_max) {
        this.wc_alm_max = wc_alm_max;
    }

    public String getT_alm_min() {
        return t_alm_min;
    }

    public void setT_alm_min(String t_alm_min) {
        this.t_alm_min = t_alm_min;
    }

    public String getCt_ph_1() {
        return ct_ph_1;
    }

    public void setCt_ph_1(String ct_ph_1) {
        this.ct_ph_1 = ct_ph_1;
    }

    public String getE2_alm_min() {
        return e2_alm_min;
    }

    public void setE2_alm_min(String e2_alm_min) {
        this.e2_alm_min = e2_alm_min;
    }

    public String getCt_wc_1() {
        return ct_wc_1;
    }

    public void setCt_wc_1(String ct_wc_1) {
        this.ct_wc_1 = ct_wc_1;
    }

    public String getD_ol() {
        return d_ol;
    }

    public void setD_ol(String d_ol) {
        this.d_ol = d_ol;
    }

    public String getEc_t() {
        return ec_t;
    }

    public void setEc_t(String ec_t) {
        this.ec_t = ec_t;
    }

    public String getP_alm_max() {
        return p_alm_max;
    }

    public void setP_alm_max(String p_alm_max) {
        this.p_alm_max = p_alm_max;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getWc2_alm_min() {
        return wc2_alm_min;
    }

    public void setWc2_alm_min(String wc2_alm_min) {
        this.wc2_alm_min = wc2_alm_min;
    }

    public String getE2_alm_max() {
        return e2_alm_max;
    }

    public void setE2_alm_max(String e2_alm_max) {
        this.e2_alm_max = e2_alm_max;
    }

    public String getTp_t() {
        return tp_t;
    }

    public void setTp_t(String tp_t) {
        this.tp_t = tp_t;
    }

    public String getE_alm_min() {
        return e_alm_min;
    }

    public void setE_alm_min(String e_alm_min) {
        this.e_alm_min = e_alm_min;
    }

    public String getCt_tm() {
        return ct_tm;
    }

    public void setCt_tm(String ct_tm) {
        this.ct_tm = ct_tm;
    }

    public String getD_24_ol() {
        return d_24_ol;
    }

    public void setD_24_ol(String d_24_ol) {
        this.d_24_ol = d_24_ol;
    }

    public String getT2_alm_min() {
        return t2_alm_min;
    }

    public void setT2_alm_min(String t2_alm_min) {
        this.t2_alm_min = t2_alm_min;
    }

    public String getT_reply() {
        return t_reply;
    }

    public void setT_reply(String t_reply) {
        this.t_reply = t_reply;
    }

    public String getD_110_ol() {
        return d_110_ol;
    }

    public void setD_110_ol(String d_110_ol) {
        this.d_110_ol = d_110_ol;
    }

    public String getCt_ec_1() {
        return ct_ec_1;
    }

    public void setCt_ec_1(String ct_ec_1) {
        this.ct_ec_1 = ct_ec_1;
    }

    public String getP_alm_min() {
        return p_alm_min;
    }

    public void setP_alm_min(String p_alm_min) {
        this.p_alm_min = p_alm_min;
    }

    public String getCt_ec2_1() {
        return ct_ec2_1;
    }

    public void setCt_ec2_1(String ct_ec2_1) {
        this.ct_ec2_1 = ct_ec2_1;
    }

    public String getCt_ec2_1_n1() {
        return ct_ec2_1_n1;
    }

    public void setCt_ec2_1_n1(String ct_ec2_1_n1) {
        this.ct_ec2_1_n1 = ct_ec2_1_n1;
    }

    public String getCt_ec2_1_n2() {
        return ct_ec2_1_n2;
    }

    public void setCt_ec2_1_n2(String ct_ec2_1_n2) {
        this.ct_ec2_1_n2 = ct_ec2_1_n2;
    }

    public String getCt_ec2_1_n3() {
        return ct_ec2_1_n3;
    }

    public void setCt_ec2_1_n3(String ct_ec2_1_n3) {
        this.ct_ec2_1_n3 = ct_ec2_1_n3;
    }

    public String getCt_ec2_1_n4() {
        return ct_ec2_1_n4;
    }

    public void setCt_ec2_1_n4(String ct_ec2_1_n4) {
        this.ct_ec2_1_n4 = ct_ec2_1_n4;
    }

    public String getCt_off_1() {
        return ct_off_1;
    }

    public void setCt_off_1(String ct_off_1) {
        this.ct_off_1 = ct_off_1;
    }

    public String getCt_tp2_1_n1() {
        return ct_tp2_1_n1;
    }

    public void setCt_tp2_1_n1(String ct_tp2_1_n1) {
        this.ct_tp2_1_n1 = ct_tp2_1_n1;
    }

    public String getCt_tp2_1_n2() {
        return ct_tp2_1_n2;
    }

    public void setCt_tp2_1_n2(String ct_tp2_1_n2) {
        this.ct_tp2_1_n2 = ct_tp2_1_n2;
    }

    public String getCt_tp2_1_n3() {
        return ct_tp2_1_n3;
    }

    public void setCt_tp2_1_n3(String ct_tp2_1_n3) {
        this.ct_tp2_1_n3 = ct_tp2_1_n3;
    }

    public String getCt_tp2_1_n4() {
        return ct_tp2_1_n4;
    }

    public void setCt_tp2_1_n4(String ct_tp2_1_n4) {
        this.ct_tp2_1_n4 = ct_tp2_1_n4;
    }

    public String getCt_wc_1_n1() {
        return ct_wc_1_n1;
    }

    public void setCt_wc_1_n1(String ct_wc_1_n1) {
        this.ct_wc_1_n1 = ct_wc_1_n1;
    }

    public String getCt_wc_1_n2() {
        return ct_wc_1_n2;
    }

    public void setCt_wc_1_n2(String ct_wc_1_n2) {
        this.ct_wc_1_n2 = ct_wc_1_n2;
    }

    public String getCt_wc_1_n3() {
        return ct_wc_1_n3;
    }

    public void setCt_wc_1_n3(String ct_wc_1_n3) {
        this.ct_wc_1_n3 = ct_wc_1_n3;
    }

    public String getCt_wc_1_n4() {
        return ct_wc_1_n4;
    }

    public void setCt_wc_1_n4(String ct_wc_1_n4) {
        this.ct_wc_1_n4 = ct_wc_1_n4;
    }

    /**
     * Static, so it can be built and serialized with no outer AquaXJsonBean instance; it must
     * declare Serializable itself, since a nested class does not take on its outer class's
     * interfaces.
     */
    public static class ParameterData   implements Serializable
    {
        private String ph;
        /**
         * The flags are Boolean objects with three states: true, false, and null when never set;
         * unboxing a null flag, as in if (getPh_alm()), throws NullPointerException.
         */
        private Boolean ph_alm;
        private String ec;
        private String mst;
        private String tp;
        private Boolean mst_alm;
        private Boolean ec_alm;
        private Boolean tp_alm;
        private String node_position;
        /**
         * Each element is itself a ParameterData, so instances form a tree whose depth this class
         * does not limit; null means no list was set, distinct from an empty list. Java
         * serialization walks it recursively and keeps shared or cyclic references as single
         * objects, but a very deep chain can exhaust the stack while writing or reading.
         */
        private ArrayList<ParameterData> nodeData;

        public String getNode_position() {
            return node_position;
        }

        public void setNode_position(String node_position) {
            this.node_position = node_position;
        }

        /**
         * Returns the stored list itself, so adding to it changes this node's children; the setter
         * likewise keeps the caller's list rather than copying it.
         */
        public ArrayList<ParameterData> getNodeData() {
            return nodeData;
        }

        public void setNodeData(ArrayList<ParameterData> nodeData) {
            this.nodeData = nodeData;
        }

        public String getPh() {
            return ph;
        }

        public void setPh(String ph) {
            this.ph = ph;
        }

        public Boolean getPh_alm() {
            return ph_alm;
        }

        public void setPh_alm(Boolean ph_alm) {
            this.ph_alm = ph_alm;
        }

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

        public Boolean getEc_alm() {
            return ec_alm;
        }

        public void setEc_alm(Boolean ec_alm) {
            this.ec_alm = ec_alm;
        }

        public Boolean getMst_alm() {
            return mst_alm;
        }

        public void setMst_alm(Boolean mst_alm) {
            this.mst_alm = mst_alm;
        }

        /**
         * Returns the flag as stored, possibly null; Boolean.TRUE.equals(getTp_alm()) yields false
         * for null where unboxing would throw.
         */
        public Boolean getTp_alm() {
            return tp_alm;
        }

        public void setTp_alm(Boolean tp_alm) {
            this.tp_alm = tp_alm;
        }
    }
}
