/*
 * Receives results from a GraphQL call typed to appDeviceReply: either a typed response, or an
 * ApiException on failure.
 */
package com.cylevan.trolmasterapp.utils.callback;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.datastore.generated.model.appDeviceReply;

public interface SubscriptionCallBack {

    void onSuccess(GraphQLResponse<appDeviceReply> graphQLResponse);

    void onFail(ApiException apiException);
}
