/*
 * Keeps one AppSync subscription for ON_UPDATE events of appDeviceReply, filtered by a device mac
 * passed as a required String variable. Each subscribe call builds the request, cancels any
 * operation still held, then starts a new one. Its data and error events go straight to the given
 * callback, while the established and completed events are only logged. The operation reference is
 * static, so every caller of the singleton shares it.
 */
package com.cylevan.trolmasterapp.utils.aws;

import com.amplifyframework.AmplifyException;
import com.amplifyframework.api.aws.ApiGraphQLRequestOptions;
import com.amplifyframework.api.aws.AppSyncGraphQLRequest;
import com.amplifyframework.api.graphql.GraphQLOperation;
import com.amplifyframework.api.graphql.GraphQLRequest;
import com.amplifyframework.api.graphql.SubscriptionType;
import com.amplifyframework.core.Amplify;
import com.amplifyframework.datastore.generated.model.appDeviceReply;
import com.cylevan.trolmasterapp.utils.callback.SubscriptionCallBack;
import com.cylevan.trolmasterapp.utils.other.LogUtil;

public class SubscriptionUtil {
    private static SubscriptionUtil instance;
    /**
     * Static, so only one operation is held. A second subscribe cancels the earlier one before
     * replacing the reference.
     */
    private static GraphQLOperation<appDeviceReply> subscribe;

    public static SubscriptionUtil getInstance() {
        if (instance == null) {
            instance = new SubscriptionUtil();
        }
        return instance;
    }

    public void subscribe(String mac, SubscriptionCallBack callBack) {
        try {
            // 构建请求并指定订阅类型为 ON_UPDATE
            GraphQLRequest<appDeviceReply> request = AppSyncGraphQLRequest.builder()
                    .modelClass(appDeviceReply.class)
                    .operation(SubscriptionType.ON_UPDATE)
                    .requestOptions(new ApiGraphQLRequestOptions())
                    .responseType(appDeviceReply.class)
                    .variable("mac", "String!", mac)  // 设置订阅时的变量
                    .build();

            // 启动订阅
            cancelSubscription();
            // The held operation is cancelled just before this, so only the most recent mac and
            // callback stay subscribed.
            subscribe = Amplify.API.subscribe(
                    request,
                    onEstablished -> LogUtil.i("Subscription established"),
                    callBack::onSuccess,
                    callBack::onFail,
                    () -> LogUtil.i("Subscription completed")
            );
        } catch (AmplifyException e) {
            // A checked AmplifyException from building the request or subscribing is rethrown
            // unchecked, so it reaches the caller as a crash rather than through callBack.onFail.
            throw new RuntimeException(e);
        }
    }

    public void cancelSubscription() {
        if (subscribe != null) {
            subscribe.cancel();  // 取消订阅
            // Clearing the reference makes a repeated cancel a no-op and lets the next subscribe
            // skip cancelling.
            subscribe = null;  // 重置订阅对象
        }
    }
}
