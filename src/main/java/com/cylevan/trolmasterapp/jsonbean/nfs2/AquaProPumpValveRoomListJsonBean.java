/*
 * Bundles pump and valve beans under a name, an idex value, a form value and a flag, offering them
 * both as a list of lists and as one flat list. The two lists are independent fields, and nothing
 * here keeps them consistent. ArrayList is Serializable, so the whole holder can be serialized
 * together with its AquaProPumpValveJsonBean elements.
 */
package com.cylevan.trolmasterapp.jsonbean.nfs2;

import java.io.Serializable;
import java.util.ArrayList;

public class AquaProPumpValveRoomListJsonBean implements Serializable {
    private String name;
    private String idex;
    private String form;
    /**
     * Its accessors are isRoom() and setRoom(), so JavaBeans introspection sees this as a property
     * named room.
     */
    private boolean isRoom;

    private ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpValveRoomList;
    private ArrayList<AquaProPumpValveJsonBean> pumpValveList;

    public boolean isRoom() {
        return isRoom;
    }

    public void setRoom(boolean room) {
        isRoom = room;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdex() {
        return idex;
    }

    public void setIdex(String idex) {
        this.idex = idex;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public ArrayList<ArrayList<AquaProPumpValveJsonBean>> getPumpValveRoomList() {
        return pumpValveRoomList;
    }

    public void setPumpValveRoomList(ArrayList<ArrayList<AquaProPumpValveJsonBean>> pumpValveRoomList) {
        this.pumpValveRoomList = pumpValveRoomList;
    }

    public ArrayList<AquaProPumpValveJsonBean> getPumpValveList() {
        return pumpValveList;
    }

    public void setPumpValveList(ArrayList<AquaProPumpValveJsonBean> pumpValveList) {
        this.pumpValveList = pumpValveList;
    }
}
