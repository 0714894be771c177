package com.cylevan.trolmasterapp.jsonbean.gcs1;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * The "devices" answer for a groupKey prefix: water detectors ("wd&") with the irrigation output
 * each one confirms, or irrigation outputs ("i&") to link them to.
 */
public class GreenHouseWdJsonBean implements Serializable {
    private List<DevicesDTO> devices;

    public List<DevicesDTO> getDevices() {
        return devices;
    }

    public static class DevicesDTO implements Serializable, Comparable<DevicesDTO> {
        private String groupKey;
        private String name;
        private String status;
        private String device_type;
        private Integer position;
        private Integer output;
        /**
         * The linked irrigation output of a detector; link_pos "0" means it is a leak sensor.
         */
        private String link_pos;
        private String link_outp;
        private String link_type;

        public String getGroupKey() {
            return groupKey;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getDevice_type() {
            return device_type;
        }

        public Integer getPosition() {
            return position;
        }

        public Integer getOutput() {
            return output;
        }

        public String getLink_pos() {
            return link_pos;
        }

        public void setLink_pos(String link_pos) {
            this.link_pos = link_pos;
        }

        public String getLink_outp() {
            return link_outp;
        }

        public void setLink_outp(String link_outp) {
            this.link_outp = link_outp;
        }

        public String getLink_type() {
            return link_type;
        }

        public void setLink_type(String link_type) {
            this.link_type = link_type;
        }

        /**
         * By position, then by output within one position.
         */
        @Override
        public int compareTo(DevicesDTO devicesDTO) {
            if (Objects.equals(position, devicesDTO.position)) {
                return Integer.compare(output, devicesDTO.output);
            }
            return Integer.compare(position, devicesDTO.position);
        }
    }
}
