/*
 * Models a JSON tree of port schedules. The top object carries display_type, model, enable and idx
 * strings, a list of PortListDTO ports and a separate ports list of strings. Each port holds its
 * idx, working_mode and type_position_output, plus a list of PlanListDTO plans with start, end,
 * duration, pause and enable values. All three classes implement Serializable and the nested ones
 * are static, so a whole tree can be built without outer instances and passed through Java
 * serialization. None overrides equals or hashCode, so instances compare by identity.
 */
package com.cylevan.trolmasterapp.jsonbean.nfs1;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or renaming
 * a field makes previously serialized instances fail to load.
 */
public class AquaXScheduleJsonBean implements Serializable {

    /**
     * display_type : 端口个数
     * model : 设备类型
     * enable : 是否启用
     * port_list : [{"working_mode":"0内循环1外循环","plan_list":[{"plan_x_end":"量","plan_x_en":"量","plan_x_pause":"量","idx":"量","plan_x_start":"量","plan_x_duration":"量"}],"idx":"0","type_position_output":1}]
     * idx : 1
     */

    private String display_type;
    private String model;
    private String enable;
    private String idx;
    /**
     * Java serialization of this bean succeeds only if the list object stored here is itself
     * serializable, as java.util.ArrayList is.
     */
    private List<PortListDTO> port_list;


    /**
     * ports does not appear in the sample above, and nothing in this class links it to port_list,
     * so keeping the two consistent is up to callers.
     */
    private List<String> ports;

    public String getDisplay_type() {
        return display_type;
    }

    public void setDisplay_type(String display_type) {
        this.display_type = display_type;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public List<PortListDTO> getPort_list() {
        return port_list;
    }

    public void setPort_list(List<PortListDTO> port_list) {
        this.port_list = port_list;
    }

    public String getIdx() {
        return idx;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public List<String> getPorts() {
        return ports;
    }

    public void setPorts(List<String> ports) {
        this.ports = ports;
    }

    public static class PortListDTO implements Serializable {
        /**
         * plan_list : [{"plan_x_end":"量","plan_x_en":"量","plan_x_pause":"量","idx":"量","plan_x_start":"量","plan_x_duration":"量"}]
         * idx : 0
         * working_mode : 0内循环1外循环
         * type_position_output : 1
         */
        private List<PlanListDTO> plan_list;
        /**
         * Each level carries its own idx field; this one, the top-level one and the per-plan one
         * are independent strings.
         */
        private String idx;
        private String working_mode;
        private String type_position_output;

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

        public String getType_position_output() {
            return type_position_output;
        }

        public void setType_position_output(String type_position_output) {
            this.type_position_output = type_position_output;
        }

        /**
         * One plan entry. Every value is a String, so values such as plan_x_start and
         * plan_x_duration must be parsed by callers before any arithmetic.
         */
        public static class PlanListDTO implements Serializable {
            /**
             * plan_x_end : 量
             * plan_x_en : 量
             * plan_x_pause : 量
             * idx : 量
             * plan_x_start : 量
             * plan_x_duration : 量
             */

            private String plan_x_end;
            private String plan_x_en;
            private String plan_x_pause;
            private String idx;
            private String plan_x_start;
            private String plan_x_duration;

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
