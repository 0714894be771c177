/*
 * Stand-in for Amplify's API plugin (the AppSync GraphQL service is not rebuilt here). It is
 * registered where CyleVanApplication adds the real plugin, under the same plugin key, and offers the
 * one call the app makes: subscribe to a model's updates (SubscriptionUtil: ON_UPDATE of
 * appDeviceReply, filtered by the "mac" variable).
 * It keeps the open subscriptions of the running application. A server stand-in delivers an updated item with
 * AWSApiPlugin.deliver(item): every open ON_UPDATE subscription of that model whose variables all
 * equal the item's fields of the same names (e.g. mac) gets it through its onNext, as a
 * GraphQLResponse without errors. Callbacks run on one background thread, in order: established on
 * subscribe, next per delivery, complete on cancel.
 */
package com.amplifyframework.api.aws;

import android.content.Context;

import com.amplifyframework.api.ApiException;
import com.amplifyframework.api.ApiPlugin;
import com.amplifyframework.api.graphql.GraphQLOperation;
import com.amplifyframework.api.graphql.GraphQLRequest;
import com.amplifyframework.api.graphql.GraphQLResponse;
import com.amplifyframework.api.graphql.SubscriptionType;
import com.amplifyframework.api.rest.RestOperation;
import com.amplifyframework.api.rest.RestOptions;
import com.amplifyframework.api.rest.RestResponse;
import com.amplifyframework.core.Action;
import com.amplifyframework.core.Consumer;
import com.amplifyframework.core.model.Model;

import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class AWSApiPlugin extends ApiPlugin<Void> {
    private static final ExecutorService CALLBACKS = Executors.newSingleThreadExecutor(work -> {
        Thread thread = new Thread(work, "ApiStandIn");
        thread.setDaemon(true);
        return thread;
    });
    private static final List<Subscription<?>> SUBSCRIPTIONS = new CopyOnWriteArrayList<>();

    private AWSApiPlugin() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * The auth providers are ignored here, unlike the SDK plugin, which uses them to authorize
         * its requests.
         */
        public Builder apiAuthProviders(ApiAuthProviders apiAuthProviders) {
            return this;
        }

        public AWSApiPlugin build() {
            return new AWSApiPlugin();
        }
    }

    @Override
    public String getPluginKey() {
        return "awsAPIPlugin";
    }

    /**
     * The configuration is ignored here, unlike the SDK plugin, which reads its API endpoints from
     * it.
     */
    @Override
    public void configure(JSONObject pluginConfiguration, Context context) {
    }

    @Override
    public Void getEscapeHatch() {
        return null;
    }

    @Override
    public String getVersion() {
        // A fixed string here, where the SDK plugin reports its library version.
        return "stand-in";
    }

    /**
     * The running application. Amplify is configured once per process, but under Robolectric each
     * test runs a new application (a new process for the app), whose subscriptions are the open ones.
     */
    private static Object running() {
        try {
            return Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** Delivers an updated item to the open ON_UPDATE subscriptions that it matches. */
    public static void deliver(Model item) {
        Object application = running();
        for (Subscription<?> subscription : SUBSCRIPTIONS) {
            if (subscription.application != application) {
                SUBSCRIPTIONS.remove(subscription);
            } else if (subscription.matches(item)) {
                subscription.next(item);
            }
        }
    }

    private static final class Subscription<R> extends GraphQLOperation<R> {
        private final String id = UUID.randomUUID().toString();
        private final Object application = running();
        private final AppSyncGraphQLRequest<R> request;
        private final Consumer<GraphQLResponse<R>> onNext;
        private final Action onComplete;

        Subscription(AppSyncGraphQLRequest<R> request, Consumer<GraphQLResponse<R>> onNext, Action onComplete) {
            super(request, null);
            this.request = request;
            this.onNext = onNext;
            this.onComplete = onComplete;
        }

        boolean matches(Model item) {
            if (request.getOperation() != SubscriptionType.ON_UPDATE
                    || !request.getModelSchema().getModelClass().equals(item.getClass())) {
                return false;
            }
            try {
                for (Map.Entry<String, Object> variable : request.getVariables().entrySet()) {
                    Field field = item.getClass().getDeclaredField(variable.getKey());
                    field.setAccessible(true);
                    if (!Objects.equals(variable.getValue(), field.get(item))) {
                        return false;
                    }
                }
                return true;
            } catch (NoSuchFieldException | IllegalAccessException e) {
                return false;
            }
        }

        @SuppressWarnings("unchecked")
        void next(Model item) {
            GraphQLResponse<R> response = new GraphQLResponse<>((R) item, Collections.emptyList());
            CALLBACKS.execute(() -> onNext.accept(response));
        }

        @Override
        public void start() {
        }

        @Override
        public void cancel() {
            if (SUBSCRIPTIONS.remove(this)) {
                CALLBACKS.execute(onComplete::call);
            }
        }
    }

    @Override
    public <R> GraphQLOperation<R> subscribe(GraphQLRequest<R> graphQlRequest,
                                             Consumer<String> onSubscriptionEstablished,
                                             Consumer<GraphQLResponse<R>> onNextResponse,
                                             Consumer<ApiException> onSubscriptionFailure,
                                             Action onSubscriptionComplete) {
        if (!(graphQlRequest instanceof AppSyncGraphQLRequest)) {
            CALLBACKS.execute(() -> onSubscriptionFailure.accept(notOffered()));
            return null;
        }
        Subscription<R> subscription = new Subscription<>((AppSyncGraphQLRequest<R>) graphQlRequest,
                onNextResponse, onSubscriptionComplete);
        SUBSCRIPTIONS.add(subscription);
        CALLBACKS.execute(() -> onSubscriptionEstablished.accept(subscription.id));
        return subscription;
    }

    @Override
    public <R> GraphQLOperation<R> subscribe(String apiName, GraphQLRequest<R> graphQlRequest,
                                             Consumer<String> onSubscriptionEstablished,
                                             Consumer<GraphQLResponse<R>> onNextResponse,
                                             Consumer<ApiException> onSubscriptionFailure,
                                             Action onSubscriptionComplete) {
        return subscribe(graphQlRequest, onSubscriptionEstablished, onNextResponse,
                onSubscriptionFailure, onSubscriptionComplete);
    }

    // ---- not called by the app: refused ----

    private static ApiException notOffered() {
        return new ApiException("This call is not offered by the API stand-in.", "Use the calls the app makes.");
    }

    /**
     * Every query, mutation and REST call below ends here. The failure callback gets an
     * ApiException on the callback thread, and the caller gets null. The SDK plugin would instead
     * send the request to the configured API and return its operation.
     */
    private static <T> T refuse(Consumer<ApiException> onFailure) {
        CALLBACKS.execute(() -> onFailure.accept(notOffered()));
        return null;
    }

    @Override
    public <R> GraphQLOperation<R> query(GraphQLRequest<R> graphQlRequest,
                                         Consumer<GraphQLResponse<R>> onResponse, Consumer<ApiException> onFailure) {
        return refuse(onFailure);
    }

    @Override
    public <R> GraphQLOperation<R> query(String apiName, GraphQLRequest<R> graphQlRequest,
                                         Consumer<GraphQLResponse<R>> onResponse, Consumer<ApiException> onFailure) {
        return refuse(onFailure);
    }

    @Override
    public <T> GraphQLOperation<T> mutate(GraphQLRequest<T> graphQlRequest,
                                          Consumer<GraphQLResponse<T>> onResponse, Consumer<ApiException> onFailure) {
        return refuse(onFailure);
    }

    @Override
    public <R> GraphQLOperation<R> mutate(String apiName, GraphQLRequest<R> graphQlRequest,
                                          Consumer<GraphQLResponse<R>> onResponse, Consumer<ApiException> onFailure) {
        return refuse(onFailure);
    }

    @Override
    public RestOperation get(RestOptions request, Consumer<RestResponse> onSuccess, Consumer<ApiException> onFailure) {
        return refuse(onFailure);
    }

    @Override
    public RestOperation get(String apiName, RestOptions request, Consumer<RestResponse> onSuccess, Consumer<ApiException> onFailure) {
        return refuse(onFailure);
    }

    @Override
    public RestOperation put(RestOptions request, Consumer<RestResponse> onSuccess, Consumer<ApiException> onFailure) {
        return refuse(onFailure);
    }

    @Override
    public RestOperation put(String apiName, RestOptions request, Consumer<RestResponse> onSuccess, Consumer<ApiException> onFailure) {
        return refuse(onFailure);
    }

    @Override
    public RestOperation post(RestOptions request, Consumer<RestResponse> onSuccess, Consumer<ApiException> onFailure) {
        return refuse(onFailure);
    }

    @Override
    public RestOperation post(String apiName, RestOptions request, Consumer<RestResponse> onSuccess, Consumer<ApiException> onFailure) {
        return refuse(onFailure);
    }

    @Override
    public RestOperation delete(RestOptions request, Consumer<RestResponse> onSuccess, Consumer<ApiException> onFailure) {
        return refuse(onFailure);
    }

    @Override
    public RestOperation delete(String apiName, RestOptions request, Consumer<RestResponse> onSuccess, Consumer<ApiException> onFailure) {
        return refuse(onFailure);
    }

    @Override
    public RestOperation head(RestOptions request, Consumer<RestResponse> onSuccess, Consumer<ApiException> onFailure) {
        return refuse(onFailure);
    }

    @Override
    public RestOperation head(String apiName, RestOptions request, Consumer<RestResponse> onSuccess, Consumer<ApiException> onFailure) {
        return refuse(onFailure);
    }

    @Override
    public RestOperation patch(RestOptions request, Consumer<RestResponse> onSuccess, Consumer<ApiException> onFailure) {
        return refuse(onFailure);
    }

    @Override
    public RestOperation patch(String apiName, RestOptions request, Consumer<RestResponse> onSuccess, Consumer<ApiException> onFailure) {
        return refuse(onFailure);
    }
}
