/*
 * Holds one set of schedule settings that Gson maps to and from JSON: twelve numbered plan slots,
 * each with an enable, on and duration string, then IsRecycle, start-time, on-time, off-time,
 * times, type and two ct_off values, plus a list of ByMoistureDataDTO rows. Every accessor only
 * stores or returns its field, with no checks or conversions, so any parsing of numbers is left to
 * callers. equals and hashCode both read every field through the getters, including the nested
 * list, so two beans filled from the same values compare equal and hash alike.
 */
package com.cylevan.trolmasterapp.jsonbean.nfs1;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Objects;

/**
 * @apiNote :  Equipment type,  Aqua X_Timer - Plan Setting
 */

public class AquaXScheduleDetailsJsonBean {

    /**
     * The plan slots are flat fields rather than an array, so adding a slot means three new
     * fields, their accessors and new entries in both equals and hashCode. With no annotation,
     * Gson's default naming takes each JSON key straight from the field name, for example
     * plan3_on.
     */
    private String plan0_enable;
    private String plan0_on;
    private String plan0_duration;
    private String plan1_enable;
    private String plan1_on;
    private String plan1_duration;
    private String plan2_enable;
    private String plan2_on;
    private String plan2_duration;
    private String plan3_enable;
    private String plan3_on;
    private String plan3_duration;
    private String plan4_enable;
    private String plan4_on;
    private String plan4_duration;
    private String plan5_enable;
    private String plan5_on;
    private String plan5_duration;
    private String plan6_enable;
    private String plan6_on;
    private String plan6_duration;
    private String plan7_enable;
    private String plan7_on;
    private String plan7_duration;
    private String plan8_enable;
    private String plan8_on;
    private String plan8_duration;
    private String plan9_enable;
    private String plan9_on;
    private String plan9_duration;
    private String plan10_enable;
    private String plan10_on;
    private String plan10_duration;
    private String plan11_enable;
    private String plan11_on;
    private String plan11_duration;
    /**
     * The annotation makes Gson read and write this field under the key "IsRecycle" with a capital
     * I, while the Java field and its accessors keep the lower-case name; renaming the field alone
     * leaves the JSON key unchanged.
     */
    @SerializedName("IsRecycle")
    private String isRecycle;
    /**
     * The on and off times are kept as separate unit strings, onTimeMin with onTimeSec and
     * offTimeHour with offTimeMin; nothing in this class combines them or checks their ranges.
     */
    private String startTime;
    private String onTimeMin;
    private String onTimeSec;
    private String offTimeHour;
    private String offTimeMin;
    private String times;
    private String type;
    /**
     * No field has an initializer, so any key missing from the JSON leaves its field null; the
     * getters then return null, and equals treats two nulls as a match.
     */
    private String ct_off_remaining;
    private String ct_off_status;


    /**
     * @apiNote 是否打开计划 0关闭1打开
     */
    public String getPlan0_enable() {
        return plan0_enable;
    }

    /**
     * Setters store any string unchanged, including null or an empty string; values outside the
     * ranges noted on the getters are not rejected.
     */
    public void setPlan0_enable(String plan0_enable) {
        this.plan0_enable = plan0_enable;
    }

    /**
     * @apiNote 计划开启端口 0端口 1端口 2端口 3端口 4端口 5端口 6端口 7端口 8端口 9端口
     */
    public String getPlan0_on() {
        return plan0_on;
    }

    public void setPlan0_on(String plan0_on) {
        this.plan0_on = plan0_on;
    }

    /**
     * @apiNote 持续时间指在一次循环周期的开启时间
     */
    public String getPlan0_duration() {
        return plan0_duration;
    }

    public void setPlan0_duration(String plan0_duration) {
        this.plan0_duration = plan0_duration;
    }

    /**
     * From here to slot 11, each slot repeats the same plain get and set pair for its enable, on
     * and duration fields; none of them transforms the value.
     */
    public String getPlan1_enable() {
        return plan1_enable;
    }

    public void setPlan1_enable(String plan1_enable) {
        this.plan1_enable = plan1_enable;
    }

    public String getPlan1_on() {
        return plan1_on;
    }

    public void setPlan1_on(String plan1_on) {
        this.plan1_on = plan1_on;
    }

    public String getPlan1_duration() {
        return plan1_duration;
    }

    public void setPlan1_duration(String plan1_duration) {
        this.plan1_duration = plan1_duration;
    }

    public String getPlan2_enable() {
        return plan2_enable;
    }

    public void setPlan2_enable(String plan2_enable) {
        this.plan2_enable = plan2_enable;
    }

    public String getPlan2_on() {
        return plan2_on;
    }

    public void setPlan2_on(String plan2_on) {
        this.plan2_on = plan2_on;
    }

    public String getPlan2_duration() {
        return plan2_duration;
    }

    public void setPlan2_duration(String plan2_duration) {
        this.plan2_duration = plan2_duration;
    }

    public String getPlan3_enable() {
        return plan3_enable;
    }

    public void setPlan3_enable(String plan3_enable) {
        this.plan3_enable = plan3_enable;
    }

    public String getPlan3_on() {
        return plan3_on;
    }

    public void setPlan3_on(String plan3_on) {
        this.plan3_on = plan3_on;
    }

    public String getPlan3_duration() {
        return plan3_duration;
    }

    public void setPlan3_duration(String plan3_duration) {
        this.plan3_duration = plan3_duration;
    }

    public String getPlan4_enable() {
        return plan4_enable;
    }

    public void setPlan4_enable(String plan4_enable) {
        this.plan4_enable = plan4_enable;
    }

    public String getPlan4_on() {
        return plan4_on;
    }

    public void setPlan4_on(String plan4_on) {
        this.plan4_on = plan4_on;
    }

    public String getPlan4_duration() {
        return plan4_duration;
    }

    public void setPlan4_duration(String plan4_duration) {
        this.plan4_duration = plan4_duration;
    }

    public String getPlan5_enable() {
        return plan5_enable;
    }

    public void setPlan5_enable(String plan5_enable) {
        this.plan5_enable = plan5_enable;
    }

    public String getPlan5_on() {
        return plan5_on;
    }

    public void setPlan5_on(String plan5_on) {
        this.plan5_on = plan5_on;
    }

    public String getPlan5_duration() {
        return plan5_duration;
    }

    public void setPlan5_duration(String plan5_duration) {
        this.plan5_duration = plan5_duration;
    }

    public String getPlan6_enable() {
        return plan6_enable;
    }

    public void setPlan6_enable(String plan6_enable) {
        this.plan6_enable = plan6_enable;
    }

    public String getPlan6_on() {
        return plan6_on;
    }

    public void setPlan6_on(String plan6_on) {
        this.plan6_on = plan6_on;
    }

    public String getPlan6_duration() {
        return plan6_duration;
    }

    public void setPlan6_duration(String plan6_duration) {
        this.plan6_duration = plan6_duration;
    }

    public String getPlan7_enable() {
        return plan7_enable;
    }

    public void setPlan7_enable(String plan7_enable) {
        this.plan7_enable = plan7_enable;
    }

    public String getPlan7_on() {
        return plan7_on;
    }

    public void setPlan7_on(String plan7_on) {
        this.plan7_on = plan7_on;
    }

    public String getPlan7_duration() {
        return plan7_duration;
    }

    public void setPlan7_duration(String plan7_duration) {
        this.plan7_duration = plan7_duration;
    }

    public String getPlan8_enable() {
        return plan8_enable;
    }

    public void setPlan8_enable(String plan8_enable) {
        this.plan8_enable = plan8_enable;
    }

    public String getPlan8_on() {
        return plan8_on;
    }

    public void setPlan8_on(String plan8_on) {
        this.plan8_on = plan8_on;
    }

    public String getPlan8_duration() {
        return plan8_duration;
    }

    public void setPlan8_duration(String plan8_duration) {
        this.plan8_duration = plan8_duration;
    }

    public String getPlan9_enable() {
        return plan9_enable;
    }

    public void setPlan9_enable(String plan9_enable) {
        this.plan9_enable = plan9_enable;
    }

    public String getPlan9_on() {
        return plan9_on;
    }

    public void setPlan9_on(String plan9_on) {
        this.plan9_on = plan9_on;
    }

    public String getPlan9_duration() {
        return plan9_duration;
    }

    public void setPlan9_duration(String plan9_duration) {
        this.plan9_duration = plan9_duration;
    }

    public String getPlan10_enable() {
        return plan10_enable;
    }

    public void setPlan10_enable(String plan10_enable) {
        this.plan10_enable = plan10_enable;
    }

    public String getPlan10_on() {
        return plan10_on;
    }

    public void setPlan10_on(String plan10_on) {
        this.plan10_on = plan10_on;
    }

    public String getPlan10_duration() {
        return plan10_duration;
    }

    public void setPlan10_duration(String plan10_duration) {
        this.plan10_duration = plan10_duration;
    }

    public String getPlan11_enable() {
        return plan11_enable;
    }

    public void setPlan11_enable(String plan11_enable) {
        this.plan11_enable = plan11_enable;
    }

    public String getPlan11_on() {
        return plan11_on;
    }

    public void setPlan11_on(String plan11_on) {
        this.plan11_on = plan11_on;
    }

    public String getPlan11_duration() {
        return plan11_duration;
    }

    public void setPlan11_duration(String plan11_duration) {
        this.plan11_duration = plan11_duration;
    }

    /**
     * The accessor names follow the Java field isRecycle rather than the JSON key, so getIsRecycle
     * returns whatever Gson read from "IsRecycle".
     */
    public String getIsRecycle() {
        return isRecycle;
    }

    public void setIsRecycle(String isRecycle) {
        this.isRecycle = isRecycle;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getOnTimeMin() {
        return onTimeMin;
    }

    public void setOnTimeMin(String onTimeMin) {
        this.onTimeMin = onTimeMin;
    }

    public String getOnTimeSec() {
        return onTimeSec;
    }

    public void setOnTimeSec(String onTimeSec) {
        this.onTimeSec = onTimeSec;
    }

    public String getOffTimeHour() {
        return offTimeHour;
    }

    public void setOffTimeHour(String offTimeHour) {
        this.offTimeHour = offTimeHour;
    }

    public String getOffTimeMin() {
        return offTimeMin;
    }

    public void setOffTimeMin(String offTimeMin) {
        this.offTimeMin = offTimeMin;
    }

    public String getTimes() {
        return times;
    }

    public void setTimes(String times) {
        this.times = times;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    
    public String getCt_off_remaining() {
        return ct_off_remaining;
    }

    public void setCt_off_remaining(String ct_off_remaining) {
        this.ct_off_remaining = ct_off_remaining;
    }

    public String getCt_off_status() {
        return ct_off_status;
    }

    public void setCt_off_status(String ct_off_status) {
        this.ct_off_status = ct_off_status;
    }

    @Override
    public boolean equals(Object o) {
        // The identity check returns early for the same object. The instanceof test then rejects
        // null and unrelated types, so comparing with null returns false instead of throwing;
        // subclasses are accepted.
        if (this == o) return true;
        if (!(o instanceof AquaXScheduleDetailsJsonBean)) return false;
        AquaXScheduleDetailsJsonBean that = (AquaXScheduleDetailsJsonBean) o;
        // Compares all 47 fields with Objects.equals, so null on both sides is a match and null on
        // one side is a mismatch; the && chain stops at the first field that differs. The last
        // term compares the two ArrayLists element by element in order, so the same moisture rows
        // in a different order, or an empty list against null, make the beans unequal.
        return Objects.equals(getPlan0_on(), that.getPlan0_on()) &&
                Objects.equals(getPlan0_duration(), that.getPlan0_duration()) &&
                Objects.equals(getPlan0_enable(), that.getPlan0_enable()) &&
                Objects.equals(getPlan1_on(), that.getPlan1_on()) &&
                Objects.equals(getPlan1_duration(), that.getPlan1_duration()) &&
                Objects.equals(getPlan1_enable(), that.getPlan1_enable()) &&
                Objects.equals(getPlan2_on(), that.getPlan2_on()) &&
                Objects.equals(getPlan2_duration(), that.getPlan2_duration()) &&
                Objects.equals(getPlan2_enable(), that.getPlan2_enable()) &&
                Objects.equals(getPlan3_on(), that.getPlan3_on()) &&
                Objects.equals(getPlan3_duration(), that.getPlan3_duration()) &&
                Objects.equals(getPlan3_enable(), that.getPlan3_enable()) &&
                Objects.equals(getPlan4_on(), that.getPlan4_on()) &&
                Objects.equals(getPlan4_duration(), that.getPlan4_duration()) &&
                Objects.equals(getPlan4_enable(), that.getPlan4_enable()) &&
                Objects.equals(getPlan5_on(), that.getPlan5_on()) &&
                Objects.equals(getPlan5_duration(), that.getPlan5_duration()) &&
                Objects.equals(getPlan5_enable(), that.getPlan5_enable()) &&
                Objects.equals(getPlan6_on(), that.getPlan6_on()) &&
                Objects.equals(getPlan6_duration(), that.getPlan6_duration()) &&
                Objects.equals(getPlan6_enable(), that.getPlan6_enable()) &&
                Objects.equals(getPlan7_on(), that.getPlan7_on()) &&
                Objects.equals(getPlan7_duration(), that.getPlan7_duration()) &&
                Objects.equals(getPlan7_enable(), that.getPlan7_enable()) &&
                Objects.equals(getPlan8_on(), that.getPlan8_on()) &&
                Objects.equals(getPlan8_duration(), that.getPlan8_duration()) &&
                Objects.equals(getPlan8_enable(), that.getPlan8_enable()) &&
                Objects.equals(getPlan9_on(), that.getPlan9_on()) &&
                Objects.equals(getPlan9_duration(), that.getPlan9_duration()) &&
                Objects.equals(getPlan9_enable(), that.getPlan9_enable()) &&
                Objects.equals(getPlan10_on(), that.getPlan10_on()) &&
                Objects.equals(getPlan10_duration(), that.getPlan10_duration()) &&
                Objects.equals(getPlan10_enable(), that.getPlan10_enable()) &&
                Objects.equals(getPlan11_on(), that.getPlan11_on()) &&
                Objects.equals(getPlan11_duration(), that.getPlan11_duration()) &&
                Objects.equals(getPlan11_enable(), that.getPlan11_enable()) &&
                Objects.equals(getStartTime(), that.getStartTime()) &&
                Objects.equals(getOnTimeMin(), that.getOnTimeMin()) &&
                Objects.equals(getOnTimeSec(), that.getOnTimeSec()) &&
                Objects.equals(getOffTimeHour(), that.getOffTimeHour()) &&
                Objects.equals(getOffTimeMin(), that.getOffTimeMin()) &&
                Objects.equals(getTimes(), that.getTimes()) &&
                Objects.equals(getIsRecycle(), that.getIsRecycle()) &&
                Objects.equals(getType(), that.getType()) &&
                Objects.equals(getCt_off_remaining(), that.getCt_off_remaining()) &&
                Objects.equals(getCt_off_status(), that.getCt_off_status())&&
                Objects.equals(getByMoistureData(), that.getByMoistureData());
    }

    @Override
    public int hashCode() {
        // Hashes the same 47 values that equals compares, which keeps equal beans at equal hashes.
        // Objects.hash folds them as result = 31 * result + h, starting from 1, with null counting
        // as 0; the argument order changes the number but not that consistency. Every field has a
        // setter and any set call changes the hash, so a bean must not be modified while it sits
        // in a hash-based set or map.
        return Objects.hash(getPlan0_on(), getPlan0_duration(), getPlan0_enable(),
                getPlan1_on(), getPlan1_duration(), getPlan1_enable(),
                getPlan2_on(), getPlan2_duration(), getPlan2_enable(),
                getPlan3_on(), getPlan3_duration(), getPlan3_enable(),
                getPlan4_on(), getPlan4_duration(), getPlan4_enable(),
                getPlan5_on(), getPlan5_duration(), getPlan5_enable(),
                getPlan6_on(), getPlan6_duration(), getPlan6_enable(),
                getPlan7_on(), getPlan7_duration(), getPlan7_enable(),
                getPlan8_on(), getPlan8_duration(), getPlan8_enable(),
                getPlan9_on(), getPlan9_duration(), getPlan9_enable(),
                getPlan10_on(), getPlan10_duration(), getPlan10_enable(),
                getPlan11_on(), getPlan11_duration(), getPlan11_enable(),
                getStartTime(), getOnTimeMin(), getOnTimeSec(),
                getOffTimeHour(), getOffTimeMin(), getTimes(),
                getIsRecycle(), getType(), getCt_off_remaining(), getCt_off_status(), getByMoistureData());
    }


    /**
     * Although it is declared after equals and hashCode, both include it through
     * getByMoistureData. Gson fills it with an ArrayList of ByMoistureDataDTO when the JSON has
     * this array and leaves it null when the key is absent.
     */
    private ArrayList<ByMoistureDataDTO> byMoistureData;

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through the result
     * changes this bean's equality and hash.
     */
    public ArrayList<ByMoistureDataDTO> getByMoistureData() {
        return byMoistureData;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * in this bean.
     */
    public void setByMoistureData(ArrayList<ByMoistureDataDTO> byMoistureData) {
        this.byMoistureData = byMoistureData;
    }

    /**
     * One moisture-based row: an enable flag, start and end hour/minute pairs, a vwc value, a max
     * time and a dry-back time, all held as strings. The class is static, so an instance needs no
     * enclosing AquaXScheduleDetailsJsonBean.
     */
    public static class ByMoistureDataDTO {
        private String enable;
        /**
         * startTimeHour : 0
         * startTimeMin : 0
         * endTimeHour : 0
         * endTimeMin : 0
         * vwc : 0
         * maxTimeMin : 0
         * maxTimeSec : 0
         * dryBackMin : 0
         * dryBackSec : 0
         */

        private String startTimeHour;
        private String startTimeMin;
        private String endTimeHour;
        private String endTimeMin;
        private String vwc;
        private String maxTimeMin;
        private String maxTimeSec;
        private String dryBackMin;
        private String dryBackSec;

        public String getEnable() {
            return enable;
        }

        public void setEnable(String enable) {
            this.enable = enable;
        }

        public String getStartTimeHour() {
            return startTimeHour;
        }

        public void setStartTimeHour(String startTimeHour) {
            this.startTimeHour = startTimeHour;
        }

        public String getStartTimeMin() {
            return startTimeMin;
        }

        public void setStartTimeMin(String startTimeMin) {
            this.startTimeMin = startTimeMin;
        }

        public String getEndTimeHour() {
            return endTimeHour;
        }

        public void setEndTimeHour(String endTimeHour) {
            this.endTimeHour = endTimeHour;
        }

        public String getEndTimeMin() {
            return endTimeMin;
        }

        public void setEndTimeMin(String endTimeMin) {
            this.endTimeMin = endTimeMin;
        }

        public String getVwc() {
            return vwc;
        }

        public void setVwc(String vwc) {
            this.vwc = vwc;
        }

        public String getMaxTimeMin() {
            return maxTimeMin;
        }

        public void setMaxTimeMin(String maxTimeMin) {
            this.maxTimeMin = maxTimeMin;
        }

        public String getMaxTimeSec() {
            return maxTimeSec;
        }

        public void setMaxTimeSec(String maxTimeSec) {
            this.maxTimeSec = maxTimeSec;
        }

        public String getDryBackMin() {
            return dryBackMin;
        }

        public void setDryBackMin(String dryBackMin) {
            this.dryBackMin = dryBackMin;
        }

        public String getDryBackSec() {
            return dryBackSec;
        }

        public void setDryBackSec(String dryBackSec) {
            this.dryBackSec = dryBackSec;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // As in the outer equals, instanceof rejects null and foreign types, so a row compared
            // with null gives false.
            if (!(o instanceof ByMoistureDataDTO)) return false;
            ByMoistureDataDTO that = (ByMoistureDataDTO) o;
            // Compares all ten fields, with Objects.equals tolerating nulls. The outer bean's list
            // comparison calls this for each pair of rows at the same position.
            return Objects.equals(getEnable(), that.getEnable()) &&
                    Objects.equals(getStartTimeHour(), that.getStartTimeHour()) &&
                    Objects.equals(getStartTimeMin(), that.getStartTimeMin()) &&
                    Objects.equals(getEndTimeHour(), that.getEndTimeHour()) &&
                    Objects.equals(getEndTimeMin(), that.getEndTimeMin()) &&
                    Objects.equals(getVwc(), that.getVwc()) &&
                    Objects.equals(getMaxTimeMin(), that.getMaxTimeMin()) &&
                    Objects.equals(getMaxTimeSec(), that.getMaxTimeSec()) &&
                    Objects.equals(getDryBackMin(), that.getDryBackMin()) &&
                    Objects.equals(getDryBackSec(), that.getDryBackSec());
        }

        @Override
        public int hashCode() {
            // Hashes the same ten fields that equals compares. The outer list's hashCode combines
            // these per-row values, so changing any row field also changes the outer bean's hash.
            return Objects.hash(getEnable(), getStartTimeHour(), getStartTimeMin(), getEndTimeHour(), getEndTimeMin(), getVwc(), getMaxTimeMin(), getMaxTimeSec(), getDryBackMin(), getDryBackSec());
        }
    }
}
