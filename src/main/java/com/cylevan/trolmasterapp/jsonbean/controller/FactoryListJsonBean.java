package com.cylevan.trolmasterapp.jsonbean.controller;

import java.io.Serializable;

/**
 * Answer of query_device_factorylist for one mac: the factory record, and in fail why it can't be
 * added ("added", "edit", "err", "undefined", "Device does not exist") or another value when it
 * can. Serializable: it goes to AddNewControllerActivity as an extra.
 */
public class FactoryListJsonBean implements Serializable {

    private String fail;
    private String mac;
    private String model;
    private String version;
    private String manufacture;
    private String room;

    public String getFail() {
        return fail;
    }

    public String getMac() {
        return mac;
    }

    public String getModel() {
        return model;
    }

    public String getVersion() {
        return version;
    }

    public String getManufacture() {
        return manufacture;
    }

    public String getRoom() {
        return room;
    }
}
