// Stand-in for the camera vendor SDK's API call description (com.calverex.smart.android.base), which
// the first commit lacks: an API's name and version and the JSON it posts.
package com.calverex.smart.android.base;

import com.alibaba.fastjson.JSONObject;

public class ApiParams {
    private final String apiName;
    private final String apiVersion;
    private JSONObject postData;

    public ApiParams(String apiName, String apiVersion) {
        this.apiName = apiName;
        this.apiVersion = apiVersion;
    }

    public void setPostData(JSONObject postData) {
        this.postData = postData;
    }

    public String getApiName() {
        return apiName;
    }

    public String getApiVersion() {
        return apiVersion;
    }
}
