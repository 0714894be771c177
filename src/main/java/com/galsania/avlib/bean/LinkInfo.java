/*
 * Tracks one connection attempt to a device: its native handle, error code, link state, mode and a
 * callback typed to receive this object. The public constructor starts every instance in
 * LinkType.LINKING with the given handle, and later setters move the state and record errors. Mode
 * type and the PAD-call flag are coupled, so the mode must go through setModeType to keep them
 * consistent.
 */
package com.galsania.avlib.bean;

import com.galsania.avlib.listener.ValueCallBack;

public class LinkInfo {

    private long linkHandler = 0;
    private long errorCode;

    private LinkType linkType;
    private String deviceId;


    /**
     * The default mode 5 matches isPADCall starting false.
     */
    private int modeType = 5;

    private boolean isPADCall = false;
    private boolean isDirect;

    private boolean isNotify;

    private LinkInfo() {

    }

    public LinkInfo(String deviceId, long linkHandler, ValueCallBack<LinkInfo> listener) {
        this.deviceId = deviceId;
        this.linkHandler = linkHandler;
        this.linkType = LinkType.LINKING;
        this.listener = listener;
    }

    private ValueCallBack<LinkInfo> listener;

    public long getLinkHandler() {
        return linkHandler;
    }


    public void setLinkHandler(long linkHandler) {
        this.linkHandler = linkHandler;
    }

    public LinkType getLinkType() {
        return linkType;
    }

    public void setLinkType(LinkType linkType) {
        this.linkType = linkType;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(long errorCode) {
        this.errorCode = errorCode;
    }

    public int getModeType() {
        return modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
        // Recomputed on each call: 6 sets the flag true, and any other value (e.g. 5) sets it
        // false.
        isPADCall = modeType == 6;
    }

    public boolean isPADCall() {
        return isPADCall;
    }

    public boolean isDirect() {
        return isDirect;
    }

    public void setDirect(boolean direct) {
        isDirect = direct;
    }

    public boolean isNotify() {
        return isNotify;
    }

    public void setNotify(boolean notify) {
        isNotify = notify;
    }

    public ValueCallBack<LinkInfo> getListener() {
        return listener;
    }

    public void setListener(ValueCallBack<LinkInfo> listener) {
        this.listener = listener;
    }

    public enum LinkType {

        SUCCESS("Success"),
        LINKING("Connecting"),
        EMPLOY("Employ");
        private String msg;

        LinkType(String msg) {
            this.msg = msg;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * Changes the message on the enum constant itself, which every LinkInfo in the process
         * shares, and returns that constant for chaining.
         */
        public LinkType setMsg(String msg) {
            this.msg = msg;
            return this;
        }

    }
}
