// Stand-in for the camera vendor's P2P SDK settings (com.calverex.smart.p2p.ThingP2PSdk), which the
// first commit lacks: the thread pool its answers run on (none: the caller's) and its log.
package com.calverex.smart.p2p;

import android.util.Log;

import java.util.concurrent.Executor;

public final class ThingP2PSdk {
    private static final Builder BUILDER = new Builder();

    private ThingP2PSdk() {
    }

    public static Builder getP2PBuilder() {
        return BUILDER;
    }

    public static class Builder {
        private final Logger log = (tag, msg) -> Log.i(tag, msg);
        private Executor threadPool;

        public Executor getThreadPool() {
            return threadPool;
        }

        public Logger getILog() {
            return log;
        }
    }

    public interface Logger {
        void i(String tag, String msg);
    }
}
