/*
 * Handles one Cronet request's events: it follows each redirect, collects the body in 32 KiB
 * reads, and passes a 200 response with a non-empty body to SimpleResponseCallback. Other outcomes
 * ask that callback to retry through okhttp, except a failure while offline, which is reported
 * directly. The body stream and start time belong to the instance, so one instance serves one
 * request.
 */
package com.calverex.smart.android.network.quic;

import android.content.Context;
import android.text.TextUtils;

import com.calverex.smart.android.common.utils.L;
import com.calverex.smart.android.common.utils.NetworkUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;

import okhttp3.HttpUrl;

import org.chromium.net.CronetException;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

public class SimpleUrlRequestCallback extends UrlRequest.Callback {
    private static final String TAG = "Business QUIC SimpleUrlRequestCallback : ";
    private SimpleResponseCallback callback;

    private final Context context;

    public SimpleUrlRequestCallback(Context context, SimpleResponseCallback callback){
        this.callback = callback;
        this.context = context;
    }

    private void downgradeToOkhttp(){
        callback.downgradeToOkhttp();
    }

    @Override
    public void onRedirectReceived(UrlRequest request, UrlResponseInfo info, String newLocationUrl) {
        request.followRedirect();
    }

    @Override
    public void onResponseStarted(UrlRequest request, UrlResponseInfo info) {
        // This single direct buffer is reused by onReadCompleted for every later chunk.
        request.read(ByteBuffer.allocateDirect(32 * 1024));
    }

    @Override
    public void onReadCompleted(UrlRequest request, UrlResponseInfo info, ByteBuffer byteBuffer) {
        // Cronet fills the buffer up to its position; flip exposes exactly those bytes, and clear
        // readies it for the next read, which repeats until Cronet calls onSucceeded or onFailed.
        byteBuffer.flip();

        try {
            mReceiveChannel.write(byteBuffer);
        } catch (IOException e) {
            L.e(TAG, "IOException during ByteBuffer read. Details: " + e);
        }
        byteBuffer.clear();
        request.read(byteBuffer);
    }

    @Override
    public void onSucceeded(UrlRequest request, UrlResponseInfo urlResponseInfo) {
        // The bytes are decoded with the platform default charset, and the logged time counts from
        // when this callback was constructed.
        String receivedData = mBytesReceived.toString();
        String url  = urlResponseInfo.getUrl();
        int statusCode = urlResponseInfo.getHttpStatusCode();
        L.d(TAG, "ReceivedData = " + receivedData);
        L.d(TAG, "RequestUrl = " + url + " (" + statusCode + ")" + "; " + "RequestTime = " + (System.currentTimeMillis() - mRequestStartTime));
        if (statusCode != 200) {
            downgradeToOkhttp();
            return;
        }

        // An empty body is treated like a bad status, and so is any exception thrown by the
        // response handler below.
        if(TextUtils.isEmpty(receivedData)){
            downgradeToOkhttp();
            return;
        }
        try{
            callback.handlingResponse(statusCode, receivedData, HttpUrl.parse(url), urlResponseInfo.getAllHeadersAsList());
        }catch (Exception e){
            L.w(TAG, "cronet handling response error: ", e);
            downgradeToOkhttp();
        }
    }

    @Override
    public void onFailed(UrlRequest request, UrlResponseInfo urlResponseInfo, CronetException error) {
        L.w(TAG, "onFailed, error is: " + error);

        try {
            // Cronet passes no response info when the request failed before any response arrived.
            if(urlResponseInfo == null){
                L.w(TAG, "urlResponseInfo is null");
                downgradeToOkhttp();
                return;
            }
            String url  = urlResponseInfo.getUrl();
            HttpUrl httpUrl = HttpUrl.parse(url);
            if(httpUrl != null)
                url = httpUrl.host();
            // The error reaches the caller only when there is no network, with the host in place
            // of the full URL when it parses; any exception here ends in the okhttp fallback.
            if(!NetworkUtil.networkAvailable(context))
            {
                callback.failed(error.getMessage(), url);
                return;
            }
        }catch (Exception e){
            L.w(TAG, e.toString());
        }
        downgradeToOkhttp();
    }

    private ByteArrayOutputStream mBytesReceived = new ByteArrayOutputStream();
    private WritableByteChannel mReceiveChannel = Channels.newChannel(mBytesReceived);

    private long mRequestStartTime = System.currentTimeMillis();
}
