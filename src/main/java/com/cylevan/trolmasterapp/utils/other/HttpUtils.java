package com.cylevan.trolmasterapp.utils.other;

import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One OkHttp client for the app's own HTTP calls: JSON posts to the cloud with the ID token, GETs,
 * and PUTs of an image file to a presigned upload URL. Every call is asynchronous and ends in
 * MyNetCall on OkHttp's worker thread.
 */
public class HttpUtils {
    private static HttpUtils instance;
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    private final OkHttpClient client = new OkHttpClient();

    private HttpUtils() {
    }

    public static HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    /**
     * Posts the map as a JSON body. The ID token goes in the Authorization header, never in the
     * body.
     */
    public void postDataAsynToNet(String url, String idToken, Map<String, ?> map, MyNetCall myNetCall) {
        Request.Builder builder = new Request.Builder()
                .url(url)
                .post(RequestBody.create(new Gson().toJson(map), JSON));
        if (idToken != null) {
            builder.header("Authorization", idToken);
        }
        client.newCall(builder.build()).enqueue(callback(myNetCall));
    }

    public void getDataAsynFromNet(String url, MyNetCall myNetCall) {
        client.newCall(new Request.Builder().url(url).get().build()).enqueue(callback(myNetCall));
    }

    /**
     * Sends the file at path as the whole body of a PUT, with the content type the presign answer
     * gave for it.
     */
    public void uploadImageByPut(String url, String path, String contentType, MyNetCall myNetCall) {
        RequestBody body = RequestBody.create(new File(path), MediaType.parse(contentType));
        client.newCall(new Request.Builder().url(url).put(body).build()).enqueue(callback(myNetCall));
    }

    private static Callback callback(MyNetCall myNetCall) {
        return new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                myNetCall.failed(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                myNetCall.success(call, response);
            }
        };
    }

    public interface MyNetCall {
        void success(Call call, Response response) throws IOException;

        void failed(Call call, IOException e);
    }
}
