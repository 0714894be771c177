package com.cylevan.trolmasterapp.jsonbean.camera_tc2;

import com.calverex.smart.camera.middleware.cloud.bean.TimePieceBean;

import java.util.List;

/**
 * A camera's answer to a query of one day's recordings: how many pieces, and the pieces.
 */
public class RecordInfoBean {

    private int count;
    private List<TimePieceBean> items;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<TimePieceBean> getItems() {
        return items;
    }

    public void setItems(List<TimePieceBean> items) {
        this.items = items;
    }
}
