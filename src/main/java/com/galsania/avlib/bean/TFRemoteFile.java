/*
 * Represents one recorded file on a device's TF card, and also parses a result map into such
 * files. getTFFileList reads the tf_file_list entry through ResultUtils, then stamps each file
 * with the device id, channel and page taken from the top level of the same map;
 * getWhichDayFileList returns the have_file_list entry as strings. Start and end times are kept as
 * text and converted to long only when read.
 */
package com.galsania.avlib.bean;

import android.text.TextUtils;

import com.galsania.avlib.listener.SetValue;
import com.galsania.avlib.utils.ResultUtils;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class TFRemoteFile implements Serializable {

    //所在页码
    private int page;

    //设备SN
    private String deviceId;
    //通道号
    private String channel;
    //文件名
    @SetValue("file_name")
    private String fileName;

    //文件类型
    @SetValue("file_type")
    private String recordType;

    //文件开始时间，时间戳
    @SetValue("file_start_time")
    private String startTime;

    //文件结束时间，时间戳
    @SetValue("file_end_time")
    private String endTime;

    /**
     * Uses no state of this instance, only resultMap; the top-level values are read once and
     * copied into every file.
     */
    public List<TFRemoteFile> getTFFileList(Map<String, Object> resultMap) {
        List<TFRemoteFile> tfRemoteFiles = ResultUtils.getListStringBeanFromResult(resultMap, "tf_file_list", TFRemoteFile.class);
        final String deviceId = ResultUtils.getStringFromResult(resultMap, "device_id");
        final String currentPage = ResultUtils.getStringFromResult(resultMap, "current_page");
        final String channel = ResultUtils.getStringFromResult(resultMap, "channel");
        for (TFRemoteFile file : tfRemoteFiles) {
            file.setChannel(channel);
            file.setDeviceId(deviceId);
            // Parsed once per file, so a current_page that is not a decimal integer throws
            // NumberFormatException, but only when the list has entries; "3" sets page 3 on each
            // file.
            file.setPage(Integer.parseInt(currentPage));
        }
        return tfRemoteFiles;
    }

    public List<String> getWhichDayFileList(Map<String, Object> resultMap) {
        return ResultUtils.getListFromResult(resultMap, "have_file_list");
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setRecordType(String recordType) {
        this.recordType = recordType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getChannel() {
        return channel;
    }

    public int getPage() {
        return page;
    }

    public String getFileName() {
        return fileName;
    }

    public String getRecordType() {
        return recordType;
    }

    /**
     * Null or empty gives 0, "12345" gives 12345L, and any other non-numeric text throws
     * NumberFormatException.
     */
    public long getStartTime() {
        if (!TextUtils.isEmpty(startTime)) {
            return Long.parseLong(startTime);
        }
        return 0;
    }

    public long getEndTime() {
        if (!TextUtils.isEmpty(endTime)) {
            return Long.parseLong(endTime);
        }
        return 0;
    }
}
