/*
 * Lets image loads report download progress. Callers register a listener under a URL. After the
 * request returns, intercept wraps the response body so that each read from it updates a
 * percentage. Responses with no body, or with no listener for their exact URL string, pass through
 * untouched.
 */
package com.cylevan.trolmasterapp.utils.image;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * OkHttp interceptor that reports how much of a response body has arrived to the listener
 * registered for the request's URL.
 */
public class ProgressInterceptor implements Interceptor {
    /**
     * Concurrent map, since listeners are added and removed on callers' threads while intercept
     * reads it on OkHttp's threads.
     */
    private static final Map<String, ProgressListener> LISTENERS = new ConcurrentHashMap<>();

    public static void addListener(String url, ProgressListener listener) {
        LISTENERS.put(url, listener);
    }

    public static void removeListener(String url) {
        LISTENERS.remove(url);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        // The listener is looked up once here. Removing it later does not stop callbacks from a
        // body that is already wrapped.
        ProgressListener listener = LISTENERS.get(chain.request().url().toString());
        if (listener == null || response.body() == null) {
            return response;
        }
        return response.newBuilder().body(new ProgressResponseBody(response.body(), listener)).build();
    }

    private static class ProgressResponseBody extends ResponseBody {
        private final ResponseBody body;
        private final BufferedSource source;

        ProgressResponseBody(ResponseBody body, ProgressListener listener) {
            this.body = body;
            long total = body.contentLength();
            source = Okio.buffer(new ForwardingSource(body.source()) {
                long read;
                int last = -1;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long n = super.read(sink, byteCount);
                    read += n == -1 ? 0 : n;
                    // With a known length the value is 100 * read / total in long arithmetic; for
                    // example, 500 of 2000 bytes gives 25. With a length of zero or unknown, it
                    // stays 0 until the stream ends and then becomes 100.
                    int progress = total > 0 ? (int) (100 * read / total) : (n == -1 ? 100 : 0);
                    // Only changes are reported, so many small reads within one percent call the
                    // listener once.
                    if (progress != last) {
                        last = progress;
                        listener.onProgress(progress);
                    }
                    return n;
                }
            });
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            return source;
        }
    }
}
