// Stand-in for the camera library's NetEntity (not served by any registry): one HTTP request to
// the camera vendor's server and, once run, its parsed JSON result and outcome.
package com.galsania.avlib.bean;

import com.galsania.avlib.net.HttpUtils;

import java.util.Map;

public class NetEntity {
    private String taskId;
    private String url;
    private HttpUtils.HttpRequestMethod requestMethod;
    private Map<String, Object> requestHead;
    private Map<String, Object> requestParameter;
    private Map<String, Object> resultMap;
    private NetResultType netResultType;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public HttpUtils.HttpRequestMethod getRequestMethod() {
        return requestMethod;
    }

    public void setRequestMethod(HttpUtils.HttpRequestMethod requestMethod) {
        this.requestMethod = requestMethod;
    }

    public Map<String, Object> getRequestHead() {
        return requestHead;
    }

    public void setRequestHead(Map<String, Object> requestHead) {
        this.requestHead = requestHead;
    }

    public Map<String, Object> getRequestParameter() {
        return requestParameter;
    }

    public void setRequestParameter(Map<String, Object> requestParameter) {
        this.requestParameter = requestParameter;
    }

    public Map<String, Object> getResultMap() {
        return resultMap;
    }

    public void setResultMap(Map<String, Object> resultMap) {
        this.resultMap = resultMap;
    }

    public NetResultType getNetResultType() {
        return netResultType;
    }

    public void setNetResultType(NetResultType netResultType) {
        this.netResultType = netResultType;
    }
}
