// Stand-in for the camera library's HttpUtils (not served by any registry): sends one request with
// okhttp, GET with the parameters in the query, POST with them as a JSON body, and returns the
// response body.
package com.galsania.avlib.net;

import com.galsania.avlib.utils.JsonUtils;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    public enum HttpRequestMethod {
        GET,
        POST
    }

    /**
     * Throws IOException when the server cannot be reached or answers with a non-2xx status.
     */
    public static String request(HttpRequestMethod method, String url, Map<String, Object> head, Map<String, Object> parameter) throws IOException {
        Request.Builder builder = new Request.Builder();
        if (method == HttpRequestMethod.GET) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            if (parameter != null) {
                for (Map.Entry<String, Object> entry : parameter.entrySet()) {
                    urlBuilder.addQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
                }
            }
            builder.url(urlBuilder.build()).get();
        } else {
            builder.url(url).post(RequestBody.create(parameter == null ? "{}" : JsonUtils.mapToJsonStr(parameter), JSON));
        }
        if (head != null) {
            for (Map.Entry<String, Object> entry : head.entrySet()) {
                builder.header(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            return response.body() == null ? "" : response.body().string();
        }
    }
}
