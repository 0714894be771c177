// Stand-in for the camera vendor SDK's API client (com.calverex.smart.android.network.Business), which
// the first commit lacks. The vendor's API server is not rebuilt here: this plain stand-in answers
// every call, on a thread of its own, as that server answers an API it does not offer.
package com.calverex.smart.android.network;

import com.calverex.smart.android.base.ApiParams;
import com.calverex.smart.android.network.http.BusinessResponse;

public class Business {
    public <T> void asyncRequest(ApiParams params, Class<T> type, ResultListener<T> listener) {
        new Thread(() -> listener.onFailure(new BusinessResponse("-1",
                "API " + params.getApiName() + " " + params.getApiVersion() + " is not offered", null), null, params.getApiName()),
                "Business").start();
    }

    public interface ResultListener<T> {
        void onFailure(BusinessResponse response, T result, String apiName);

        void onSuccess(BusinessResponse response, T result, String apiName);
    }
}
