/*
 * Carries one event from a device: the device id and message code from the two-argument
 * constructor, plus an optional channel, play id, an extra untyped object and a typed payload T.
 * Every field is a reference or boxed type, so any of them can be null until set.
 */
package com.galsania.avlib.bean;

public class EventMessage<T> {

    private String deviceId;
    private Integer channel; //通道号
    private String playId;
    private Integer messageCode;//消息码
    private Object object;//param1
    private T data;//传进来的数据


    public EventMessage() {
    }

    public EventMessage(String deviceId, Integer messageCode) {
        super();
        this.messageCode = messageCode;
        this.deviceId = deviceId;
    }

    public void setChannel(Integer channel) {
        this.channel = channel;
    }

    /**
     * Returns Integer rather than int, so unboxing getMessageCode() or getChannel() into an int
     * throws NullPointerException when the value was never set.
     */
    public Integer getMessageCode() {
        return messageCode;
    }

    public void setMessageCode(Integer messageCode) {
        this.messageCode = messageCode;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getPlayId() {
        return playId;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public Integer getChannel() {
        return channel;
    }
}
