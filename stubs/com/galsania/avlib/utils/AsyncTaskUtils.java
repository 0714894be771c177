// Stand-in for the camera library's AsyncTaskUtils (not served by any registry): runs one
// NetEntity's request off the main thread, parses the JSON reply into its result map, and hands
// the entity to the listeners on the main thread.
package com.galsania.avlib.utils;

import android.os.AsyncTask;

import com.galsania.avlib.bean.NetEntity;
import com.galsania.avlib.bean.NetResultType;
import com.galsania.avlib.net.HttpUtils;

import org.json.JSONException;

import java.io.IOException;

public class AsyncTaskUtils extends AsyncTask<NetEntity, Void, NetEntity> {
    private final OnNetReturnListener[] listeners;

    public interface OnNetReturnListener {
        void onCallBack(NetEntity entity);
    }

    public AsyncTaskUtils(OnNetReturnListener... listeners) {
        this.listeners = listeners;
    }

    @Override
    protected NetEntity doInBackground(NetEntity... entities) {
        NetEntity entity = entities[0];
        try {
            String body = HttpUtils.request(entity.getRequestMethod(), entity.getUrl(), entity.getRequestHead(), entity.getRequestParameter());
            LogUtils.info(entity.getTaskId() + " <- " + body);
            entity.setResultMap(JsonUtils.jsonToMap(body));
            entity.setNetResultType(NetResultType.NET_CONNECT_SUCCESS);
        } catch (IOException e) {
            LogUtils.error(entity.getTaskId() + " " + e);
            entity.setNetResultType(NetResultType.NET_CONNECT_FAIL);
        } catch (JSONException e) {
            LogUtils.error(entity.getTaskId() + " " + e);
            entity.setNetResultType(NetResultType.NET_PARSE_FAIL);
        }
        return entity;
    }

    @Override
    protected void onPostExecute(NetEntity entity) {
        if (listeners != null) {
            for (OnNetReturnListener listener : listeners) {
                if (listener != null) {
                    listener.onCallBack(entity);
                }
            }
        }
    }
}
