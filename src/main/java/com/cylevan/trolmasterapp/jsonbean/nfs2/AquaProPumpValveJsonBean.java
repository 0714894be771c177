/*
 * Describes one pump or valve outlet as a flat set of string settings, a countdown held as an
 * Integer, and a nested list of ports, each port with its own list of plans. Instances can be
 * sorted: compareTo orders by pos first and, inside the same pos, by outp, both read as decimal
 * integers. All three classes implement Serializable, so a whole outlet with its ports and plans
 * can go through Java serialization together, provided the List objects stored in the fields are
 * serializable too. Nothing here validates or converts values; getters return exactly what was set
 * or parsed.
 */
package com.cylevan.trolmasterapp.jsonbean.nfs2;

import java.io.Serializable;
import java.util.List;

/**
 * Being Comparable means Collections.sort and sorted collections use compareTo below, so pos must
 * be set and numeric on every element being sorted.
 */
public class AquaProPumpValveJsonBean implements Serializable, Comparable<AquaProPumpValveJsonBean> {

    private String mark;
    private String p_v;
    private String stage;
    private String dse_link;
    private String action;
    private String s_flow;
    private String t_s_set;
    /**
     * The only scalar kept as a number; as a boxed Integer it may be null, and unboxing it without
     * a check would throw.
     */
    private Integer cd_sec;
    private String t_mode;
    private String form;
    private String s_on;
    private String t_s_v_set;
    private String t_r_v_set;
    private String t_r_set;
    /**
     * pos and outp are both parsed with Integer.parseInt in compareTo, so on any instance that
     * gets compared they must hold plain decimal integers, for example "3", not "3.0" or blank.
     */
    private String pos;
    private String name_port;
    private String id;
    private String outp;
    private String a_m_set;
    private String manual;
    private String a_mode;
    private String a_w_set;
    private String a_f_o_demand;
    private String title;
    private String sensor_wcs;
    private String l_set;
    private String ct_wd_idx;
    private String ct_wd_n;
    private String ct_medium_moist;
    /**
     * These setting strings are opaque here; the class neither splits nor interprets them.
     */
    private String byTimer_set;
    private String byVolume_set;
    private String byMoist_set;
    private String weekdayInVolume;
    private String weekdayInTime;

    /**
     * Each port carries its own pos, outp and p_v copies, and nothing in this class keeps them
     * equal to the fields above.
     */
    private List<PortListDTO> port_list;

    public List<PortListDTO> getPort_list() {
        return port_list;
    }

    public void setPort_list(List<PortListDTO> port_list) {
        this.port_list = port_list;
    }



    public Integer getCd_sec() {
        return cd_sec;
    }

    public void setCd_sec(Integer cd_sec) {
        this.cd_sec = cd_sec;
    }

    public String getA_f_o_demand() {
        return a_f_o_demand;
    }

    public void setA_f_o_demand(String a_f_o_demand) {
        this.a_f_o_demand = a_f_o_demand;
    }

    public String getA_m_set() {
        return a_m_set;
    }

    public void setA_m_set(String a_m_set) {
        this.a_m_set = a_m_set;
    }

    public String getA_mode() {
        return a_mode;
    }

    public void setA_mode(String a_mode) {
        this.a_mode = a_mode;
    }

    public String getA_w_set() {
        return a_w_set;
    }

    public void setA_w_set(String a_w_set) {
        this.a_w_set = a_w_set;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getDse_link() {
        return dse_link;
    }

    public void setDse_link(String dse_link) {
        this.dse_link = dse_link;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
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

    public String getManual() {
        return manual;
    }

    public void setManual(String manual) {
        this.manual = manual;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getName_port() {
        return name_port;
    }

    public void setName_port(String name_port) {
        this.name_port = name_port;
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

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public String getS_flow() {
        return s_flow;
    }

    public void setS_flow(String s_flow) {
        this.s_flow = s_flow;
    }

    public String getS_on() {
        return s_on;
    }

    public void setS_on(String s_on) {
        this.s_on = s_on;
    }

    public String getStage() {
        return stage;
    }

    public void setStage(String stage) {
        this.stage = stage;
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

    public String getT_r_v_set() {
        return t_r_v_set;
    }

    public void setT_r_v_set(String t_r_v_set) {
        this.t_r_v_set = t_r_v_set;
    }

    public String getT_s_set() {
        return t_s_set;
    }

    public void setT_s_set(String t_s_set) {
        this.t_s_set = t_s_set;
    }

    public String getT_s_v_set() {
        return t_s_v_set;
    }

    public void setT_s_v_set(String t_s_v_set) {
        this.t_s_v_set = t_s_v_set;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCt_wd_idx() {
        return ct_wd_idx;
    }

    public void setCt_wd_idx(String ct_wd_idx) {
        this.ct_wd_idx = ct_wd_idx;
    }

    public String getCt_wd_n() {
        return ct_wd_n;
    }

    public void setCt_wd_n(String ct_wd_n) {
        this.ct_wd_n = ct_wd_n;
    }

    public String getCt_medium_moist() {
        return ct_medium_moist;
    }

    public void setCt_medium_moist(String ct_medium_moist) {
        this.ct_medium_moist = ct_medium_moist;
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

    /**
     * Returns a negative number when this outlet sorts first, which gives ascending order.
     * Example: this pos "1" with outp "5" against pos "1" with outp "2" gives 5-2=3, so this goes
     * after; this pos "2" against pos "4" gives 2-4=-2, so this goes first whatever the outp
     * values are.
     */
    @Override
    public int compareTo(AquaProPumpValveJsonBean aquaProPumpValveJsonBean) {
        int b_pos;
        int s_pos;
        //同一房间
        if (this.getPos().equals(aquaProPumpValveJsonBean.getPos())) {
            //比较outp
            b_pos = Integer.parseInt(aquaProPumpValveJsonBean.getOutp());
            s_pos = Integer.parseInt(this.getOutp());
        } else {
           //不同房间，单独比较
           b_pos = Integer.parseInt(aquaProPumpValveJsonBean.getPos());
           s_pos = Integer.parseInt(this.getPos());
        }
        // The other bean's value is subtracted from this one's, so smaller numbers come first.
        return s_pos-b_pos;
    }

    /**
     * One port of the outlet with its working mode and plans; Serializable so it can travel inside
     * the outer bean.
     */
    public static class PortListDTO implements Serializable{
        private String idx;
        private String working_mode;
        private String outp;
        private String p_v;
        private String pos;

        /**
         * Plans stay in list order; idx is a separate string on each plan, and the list is neither
         * sorted nor deduplicated by it here.
         */
        private List<PlanListDTO> plan_list;

        public List<PlanListDTO> getPlan_list() {
            return plan_list;
        }

        public void setPlan_list(List<PlanListDTO> plan_list) {
            this.plan_list = plan_list;
        }

        public String getIdx() {
            return idx;
        }

        public void setIdx(String idx) {
            this.idx = idx;
        }

        public String getWorking_mode() {
            return working_mode;
        }

        public void setWorking_mode(String working_mode) {
            this.working_mode = working_mode;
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

        public String getPos() {
            return pos;
        }

        public void setPos(String pos) {
            this.pos = pos;
        }

        /**
         * One plan entry whose plan_x_ values are all unparsed strings, so any arithmetic on them
         * needs parsing first; it also holds its own pos, outp and p_v.
         */
        public static class PlanListDTO implements Serializable {
            private String idx;
            private String plan_x_en;
            private String plan_x_start;
            private String plan_x_end;
            private String plan_x_duration;
            private String plan_x_pause;
            private String pos;

            private String outp;
            private String p_v;
            private String plan_x_volume;

            public String getPlan_x_volume() {
                return plan_x_volume;
            }

            public void setPlan_x_volume(String plan_x_volume) {
                this.plan_x_volume = plan_x_volume;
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

            public String getPos() {
                return pos;
            }

            public void setPos(String pos) {
                this.pos = pos;
            }

            public String getIdx() {
                return idx;
            }

            public void setIdx(String idx) {
                this.idx = idx;
            }

            public String getPlan_x_en() {
                return plan_x_en;
            }

            public void setPlan_x_en(String plan_x_en) {
                this.plan_x_en = plan_x_en;
            }

            public String getPlan_x_start() {
                return plan_x_start;
            }

            public void setPlan_x_start(String plan_x_start) {
                this.plan_x_start = plan_x_start;
            }

            public String getPlan_x_end() {
                return plan_x_end;
            }

            public void setPlan_x_end(String plan_x_end) {
                this.plan_x_end = plan_x_end;
            }

            public String getPlan_x_duration() {
                return plan_x_duration;
            }

            public void setPlan_x_duration(String plan_x_duration) {
                this.plan_x_duration = plan_x_duration;
            }

            public String getPlan_x_pause() {
                return plan_x_pause;
            }

            public void setPlan_x_pause(String plan_x_pause) {
                this.plan_x_pause = plan_x_pause;
            }
        }
    }
}
