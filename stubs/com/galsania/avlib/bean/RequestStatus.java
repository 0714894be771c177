// Stand-in for the camera library's RequestStatus bean (not served by any registry): the result
// NetApiManager hands to a DeviceCtrlCallBack.
package com.galsania.avlib.bean;

public class RequestStatus<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
