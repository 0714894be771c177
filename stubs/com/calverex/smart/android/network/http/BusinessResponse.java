// Stand-in for the camera vendor SDK's API answer (com.calverex.smart.android.network.http), which the
// first commit lacks: an error code and message, or the result.
package com.calverex.smart.android.network.http;

public class BusinessResponse {
    private final String errorCode;
    private final String errorMsg;
    private final String result;

    public BusinessResponse(String errorCode, String errorMsg, String result) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.result = result;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getResult() {
        return result;
    }
}
