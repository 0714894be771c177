/*
 * Holds one schedule entry as plain strings, with a getter and setter per field. Four constructors
 * fill different subsets of the fields. Two take type, position and output as one combined string,
 * and the other two take them as separate p_v, pos and outp values. Within each pair, one variant
 * sets pause and repeat and the other sets en instead. A field that the chosen constructor does
 * not take stays null until its setter is called, so readers should only rely on the fields that
 * constructor filled.
 */
package com.cylevan.trolmasterapp.utils.Schedule;

public class AquaPlusScheduleData {
    private String name,type_position_output,isRecycle,startTime,duration,pause,repeat,en,p_v,pos,outp;
    /**
     * Seven arguments; en, p_v, pos and outp stay null.
     */
    public AquaPlusScheduleData(String name,String type_position_output,String isRecycle,String startTime,String duration,String pause,String repeat){
        this.name = name;
        this.type_position_output = type_position_output;
        this.isRecycle = isRecycle;
        this.startTime = startTime;
        this.duration = duration;
        this.pause = pause;
        this.repeat = repeat;
    }
    /**
     * Six arguments; pause, repeat, p_v, pos and outp stay null, and the last argument is stored
     * as en.
     */
    public AquaPlusScheduleData(String name,String type_position_output,String isRecycle,String startTime,String duration,String enable){
        this.name = name;
        this.type_position_output = type_position_output;
        this.isRecycle = isRecycle;
        this.startTime = startTime;
        this.duration = duration;
        this.en = enable;
    }

    /**
     * Nine arguments; type_position_output and en stay null. The overloads are told apart only by
     * argument count (6, 7, 8 or 9 strings), so passing one string too few or too many silently
     * selects a different field layout.
     */
    public AquaPlusScheduleData(String name, String p_v, String pos, String outp, String isRecycle, String startTime, String duration, String pause, String repeat) {
        this.name = name;
        this.p_v = p_v;
        this.pos = pos;
        this.outp = outp;
        this.isRecycle = isRecycle;
        this.startTime = startTime;
        this.duration = duration;
        this.pause = pause;
        this.repeat = repeat;
    }

    /**
     * Eight arguments; type_position_output, pause and repeat stay null.
     */
    public AquaPlusScheduleData(String name, String p_v, String pos, String outp, String isRecycle, String startTime, String duration, String en) {
        this.name = name;
        this.p_v = p_v;
        this.pos = pos;
        this.outp = outp;
        this.isRecycle = isRecycle;
        this.startTime = startTime;
        this.duration = duration;
        this.en = en;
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

    public String getOutp() {
        return outp;
    }

    public void setOutp(String outp) {
        this.outp = outp;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType_position_output() {
        return type_position_output;
    }

    public void setType_position_output(String type_position_output) {
        this.type_position_output = type_position_output;
    }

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

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getPause() {
        return pause;
    }

    public void setPause(String pause) {
        this.pause = pause;
    }

    public String getRepeat() {
        return repeat;
    }

    public void setRepeat(String repeat) {
        this.repeat = repeat;
    }

    public String getEn() {
        return en;
    }

    /**
     * The parameter is named enable, but the value goes into en, the same field that the six- and
     * eight-argument constructors fill.
     */
    public void setEn(String enable) {
        this.en = enable;
    }
}
