// Stand-in for the camera SDK's pool worker (com.calverex.smart.asynclib), which the first commit
// lacks: one thread of a CachedWorkerPool, with the calls the pool makes (idle check, expiry, end).
package com.calverex.smart.asynclib.schedulers.io;

import com.calverex.smart.asynclib.schedulers.CustomThreadFactory;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;

public class ThreadWorker {
    private final ThreadPoolExecutor thread = (ThreadPoolExecutor) Executors.newFixedThreadPool(1, new CustomThreadFactory("AsyncWorker"));
    private volatile long expirationTime;

    /** True when the worker's thread runs nothing now. */
    public boolean tryIdleStatus() {
        return thread.getActiveCount() == 0 && thread.getQueue().isEmpty();
    }

    public void setExpirationTime(long expirationTime) {
        this.expirationTime = expirationTime;
    }

    public long getExpirationTime() {
        return expirationTime;
    }

    public void destroy() {
        thread.shutdown();
    }
}
