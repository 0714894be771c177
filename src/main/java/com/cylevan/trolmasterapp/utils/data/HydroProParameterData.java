/*
 * Carries one set of parameter values as a mutable, serializable bean: flow-link settings,
 * reservoir and medium readings with their matching Alm values, medium type, flow, speed, and room
 * information. A nested DataDTO repeats the per-item fields without the flow-link and room ones,
 * and the outer object can hold a list of them in dataDTOS. Nothing here parses, validates or
 * computes; each accessor only reads or writes its own field, so callers fill the object through
 * setters and read it back through getters.
 */
package com.cylevan.trolmasterapp.utils.data;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implementing Serializable without a serialVersionUID means Java serialization derives the
 * version from the class structure, so adding, removing or retyping a field makes data written
 * with the old layout fail to deserialize. Every field type here (String, boolean, ArrayList,
 * DataDTO) is itself serializable, which serializing this object requires.
 */
public class HydroProParameterData implements Serializable  {



    /**
     * The five flowLink fields exist only on this outer class, not on DataDTO. Like every text
     * field here they hold raw strings, so numeric values are never range-checked or converted,
     * and an unset field stays null.
     */
    private String flowLinkIdex;
    private String flowLinkPos;
    private String flowLinkOutp;
    private String flowLinkMin;
    private String flowLinkDelay;
    /**
     * Together with idex, the fields from name through speed make up the same field set that
     * DataDTO declares, so the outer object has the same per-item shape as each entry in dataDTOS.
     */
    private String name;
    private String reservoirPH;
    private String reservoirEC;
    private String reservoirTemp;
    /**
     * Each Alm field pairs with the reading of the same prefix, such as reservoirPHAlm with
     * reservoirPH. The class keeps no link between them, so setting one never changes the other.
     */
    private String reservoirPHAlm;
    private String reservoirECAlm;
    private String reservoirTempAlm;
    /**
     * The medium readings follow the same pattern: mediumEC, mediumTemp and moist each have an Alm
     * partner declared just after them.
     */
    private String mediumEC;
    private String mediumTemp;
    private String moist;
    private String mediumECAlm;
    private String mediumTempAlm;
    private String moistAlm;
    private String mediumType;
    private String flow;
    private String speed;
    /**
     * roomName, roomIdex and isRoom have no counterpart in DataDTO, so room information is held
     * once on the outer object rather than in each list entry.
     */
    private String roomName;
    private String roomIdex;
    private String idex;
    /**
     * This is a primitive boolean, so it defaults to false rather than null when never set.
     */
    private boolean isRoom;
    /**
     * There is no initializer, so this stays null until setDataDTOS is called, and readers must
     * check for null before iterating.
     */
    private ArrayList<DataDTO> dataDTOS;

    /**
     * Every accessor below is a plain field read or write with no validation. Strings are
     * immutable, so a returned value cannot be used to alter this object.
     */
    public String getFlowLinkIdex() {
        return flowLinkIdex;
    }

    public void setFlowLinkIdex(String flowLinkIdex) {
        this.flowLinkIdex = flowLinkIdex;
    }

    public String getFlowLinkPos() {
        return flowLinkPos;
    }

    public void setFlowLinkPos(String flowLinkPos) {
        this.flowLinkPos = flowLinkPos;
    }

    public String getFlowLinkOutp() {
        return flowLinkOutp;
    }

    public void setFlowLinkOutp(String flowLinkOutp) {
        this.flowLinkOutp = flowLinkOutp;
    }

    public String getFlowLinkMin() {
        return flowLinkMin;
    }

    public void setFlowLinkMin(String flowLinkMin) {
        this.flowLinkMin = flowLinkMin;
    }

    public String getFlowLinkDelay() {
        return flowLinkDelay;
    }

    public void setFlowLinkDelay(String flowLinkDelay) {
        this.flowLinkDelay = flowLinkDelay;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReservoirPH() {
        return reservoirPH;
    }

    public void setReservoirPH(String reservoirPH) {
        this.reservoirPH = reservoirPH;
    }

    public String getReservoirEC() {
        return reservoirEC;
    }

    public void setReservoirEC(String reservoirEC) {
        this.reservoirEC = reservoirEC;
    }

    public String getReservoirTemp() {
        return reservoirTemp;
    }

    public void setReservoirTemp(String reservoirTemp) {
        this.reservoirTemp = reservoirTemp;
    }

    public String getReservoirPHAlm() {
        return reservoirPHAlm;
    }

    public void setReservoirPHAlm(String reservoirPHAlm) {
        this.reservoirPHAlm = reservoirPHAlm;
    }

    public String getReservoirECAlm() {
        return reservoirECAlm;
    }

    public void setReservoirECAlm(String reservoirECAlm) {
        this.reservoirECAlm = reservoirECAlm;
    }

    public String getReservoirTempAlm() {
        return reservoirTempAlm;
    }

    public void setReservoirTempAlm(String reservoirTempAlm) {
        this.reservoirTempAlm = reservoirTempAlm;
    }

    public String getMediumEC() {
        return mediumEC;
    }

    public void setMediumEC(String mediumEC) {
        this.mediumEC = mediumEC;
    }

    public String getMediumTemp() {
        return mediumTemp;
    }

    public void setMediumTemp(String mediumTemp) {
        this.mediumTemp = mediumTemp;
    }

    public String getMoist() {
        return moist;
    }

    public void setMoist(String moist) {
        this.moist = moist;
    }

    public String getMediumECAlm() {
        return mediumECAlm;
    }

    public void setMediumECAlm(String mediumECAlm) {
        this.mediumECAlm = mediumECAlm;
    }

    public String getMediumTempAlm() {
        return mediumTempAlm;
    }

    public void setMediumTempAlm(String mediumTempAlm) {
        this.mediumTempAlm = mediumTempAlm;
    }

    public String getMoistAlm() {
        return moistAlm;
    }

    public void setMoistAlm(String moistAlm) {
        this.moistAlm = moistAlm;
    }

    public String getMediumType() {
        return mediumType;
    }

    public void setMediumType(String mediumType) {
        this.mediumType = mediumType;
    }

    public String getFlow() {
        return flow;
    }

    public void setFlow(String flow) {
        this.flow = flow;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomIdex() {
        return roomIdex;
    }

    public void setRoomIdex(String roomIdex) {
        this.roomIdex = roomIdex;
    }

    public String getIdex() {
        return idex;
    }

    public void setIdex(String idex) {
        this.idex = idex;
    }

    /**
     * This accessor pair follows the JavaBeans boolean convention for a property named room,
     * isRoom() and setRoom(boolean), even though the field itself is called isRoom.
     */
    public boolean isRoom() {
        return isRoom;
    }

    public void setRoom(boolean room) {
        isRoom = room;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object's contents.
     */
    public ArrayList<DataDTO> getDataDTOS() {
        return dataDTOS;
    }

    /**
     * Stores the caller's list by reference, so later changes to that list show through
     * getDataDTOS; passing null makes the getter return null again.
     */
    public void setDataDTOS(ArrayList<DataDTO> dataDTOS) {
        this.dataDTOS = dataDTOS;
    }

    /**
     * This class must be Serializable for dataDTOS to serialize with the outer object; an element
     * that was not serializable would make that fail with NotSerializableException.
     */
    public static class DataDTO implements Serializable {
        /**
         * These are the same String fields as the outer class minus the flowLink and room ones.
         * Each is null until set, and its content is never checked.
         */
        private String idex;
        private String name;
        private String reservoirPH;
        private String reservoirEC;
        private String reservoirTemp;
        private String reservoirPHAlm;
        private String reservoirECAlm;
        private String reservoirTempAlm;
        private String mediumEC;
        private String mediumTemp;
        private String moist;
        private String mediumECAlm;
        private String mediumTempAlm;
        private String moistAlm;
        /**
         * mediumType is a free string; nothing here limits it to a fixed set of values.
         */
        private String mediumType;
        private String flow;
        private String speed;

        public String getIdex() {
            return idex;
        }

        public void setIdex(String idex) {
            this.idex = idex;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getReservoirPH() {
            return reservoirPH;
        }

        public void setReservoirPH(String reservoirPH) {
            this.reservoirPH = reservoirPH;
        }

        public String getReservoirEC() {
            return reservoirEC;
        }

        public void setReservoirEC(String reservoirEC) {
            this.reservoirEC = reservoirEC;
        }

        public String getReservoirTemp() {
            return reservoirTemp;
        }

        public void setReservoirTemp(String reservoirTemp) {
            this.reservoirTemp = reservoirTemp;
        }

        public String getReservoirPHAlm() {
            return reservoirPHAlm;
        }

        public void setReservoirPHAlm(String reservoirPHAlm) {
            this.reservoirPHAlm = reservoirPHAlm;
        }

        public String getReservoirECAlm() {
            return reservoirECAlm;
        }

        public void setReservoirECAlm(String reservoirECAlm) {
            this.reservoirECAlm = reservoirECAlm;
        }

        public String getReservoirTempAlm() {
            return reservoirTempAlm;
        }

        public void setReservoirTempAlm(String reservoirTempAlm) {
            this.reservoirTempAlm = reservoirTempAlm;
        }

        public String getMediumEC() {
            return mediumEC;
        }

        public void setMediumEC(String mediumEC) {
            this.mediumEC = mediumEC;
        }

        public String getMediumTemp() {
            return mediumTemp;
        }

        public void setMediumTemp(String mediumTemp) {
            this.mediumTemp = mediumTemp;
        }

        public String getMoist() {
            return moist;
        }

        public void setMoist(String moist) {
            this.moist = moist;
        }

        public String getMediumECAlm() {
            return mediumECAlm;
        }

        public void setMediumECAlm(String mediumECAlm) {
            this.mediumECAlm = mediumECAlm;
        }

        public String getMediumTempAlm() {
            return mediumTempAlm;
        }

        public void setMediumTempAlm(String mediumTempAlm) {
            this.mediumTempAlm = mediumTempAlm;
        }

        public String getMoistAlm() {
            return moistAlm;
        }

        public void setMoistAlm(String moistAlm) {
            this.moistAlm = moistAlm;
        }

        public String getMediumType() {
            return mediumType;
        }

        public void setMediumType(String mediumType) {
            this.mediumType = mediumType;
        }

        public String getFlow() {
            return flow;
        }

        public void setFlow(String flow) {
            this.flow = flow;
        }

        /**
         * Like the outer accessors, these do nothing beyond plain assignment and return, so null
         * and an empty string are each stored and returned exactly as given.
         */
        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }
    }
}
