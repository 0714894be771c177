// Stand-in for the camera set-up library's request base (com.galsania.sdlib.net.BaseCtrl), which the
// first commit lacks; it works as the AV library's BaseCtrl does: a JSON request to the vendor's
// server (https://iot.example/api/v2/..., the token as Authorization) whose answer
// {"code":..,"message":..,"data":..} counts as done when code is "0".
package com.galsania.sdlib.net;

import com.galsania.sdlib.espble.JsonUtils;
import com.galsania.sdlib.net.bean.NetEntity;
import com.galsania.sdlib.net.util.ResultUtils;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BaseCtrl {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    protected String HOST;
    protected String TOKEN = "";

    protected void post(String path, Map<String, Object> params, Operate<NetEntity> operate) {
        Request request = new Request.Builder().url(HOST + path).header("Authorization", TOKEN)
                .post(RequestBody.create(new JSONObject(params).toString(), MediaType.get("application/json"))).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                operate.Fail(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    Map<String, Object> map = JsonUtils.jsonToMap(response.body().string());
                    if ("0".equals(ResultUtils.getStringFromResult(map, "code"))) {
                        operate.Success(new NetEntity(map));
                    } else {
                        operate.Fail(response.code(), ResultUtils.getStringFromResult(map, "message"));
                    }
                } catch (Exception e) {
                    operate.Fail(response.code(), e.getMessage());
                }
            }
        });
    }

    public interface Operate<T> {
        void Success(T t);

        void Fail(int code, String message);
    }
}
