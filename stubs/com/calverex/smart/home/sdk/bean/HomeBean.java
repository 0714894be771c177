// Stand-in for part of the camera vendor's SDK, which no registry here serves: a home of the vendor's cloud and the devices bound to it.
package com.calverex.smart.home.sdk.bean;

import com.calverex.smart.sdk.bean.DeviceBean;

import java.util.List;

public class HomeBean {
    private long homeId;
    private List<DeviceBean> deviceList;

    public HomeBean(long homeId, List<DeviceBean> deviceList) {
        this.homeId = homeId;
        this.deviceList = deviceList;
    }

    public long getHomeId() {
        return homeId;
    }

    public List<DeviceBean> getDeviceList() {
        return deviceList;
    }
}
