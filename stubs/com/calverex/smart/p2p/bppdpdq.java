// Stand-in for a class of the camera vendor's P2P SDK (com.calverex.smart.p2p; its name is the
// vendor's obfuscated one), which the first commit lacks: hands an API answer to a listener on the
// given executor.
package com.calverex.smart.p2p;

import com.alibaba.fastjson.JSONObject;
import com.calverex.smart.android.network.Business;
import com.calverex.smart.android.network.http.BusinessResponse;

import java.util.concurrent.Executor;

public class bppdpdq implements Business.ResultListener<JSONObject> {
    private final Executor executor;
    private final Business.ResultListener<JSONObject> listener;

    public bppdpdq(qddqppb request, Executor executor, Business.ResultListener<JSONObject> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public void onFailure(BusinessResponse response, JSONObject result, String apiName) {
        executor.execute(() -> listener.onFailure(response, result, apiName));
    }

    @Override
    public void onSuccess(BusinessResponse response, JSONObject result, String apiName) {
        executor.execute(() -> listener.onSuccess(response, result, apiName));
    }
}
