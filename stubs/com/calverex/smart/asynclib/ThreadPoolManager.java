// Stand-in for the camera SDK's thread pool manager (com.calverex.smart.asynclib), which the first
// commit lacks: the sizes and limits the cached worker pool reads, and the log lines it asks for.
package com.calverex.smart.asynclib;

import android.util.Log;

import com.calverex.smart.asynclib.schedulers.io.CachedWorkerPool;
import com.calverex.smart.asynclib.schedulers.io.TaskTracker;

public final class ThreadPoolManager {
    public static final ThreadPoolManager sInstance = new ThreadPoolManager();

    private ThreadPoolManager() {
    }

    /** Threads of an IO pool when none is asked for: two a processor. */
    public int getDefaultIoThread() {
        return Runtime.getRuntime().availableProcessors() * 2;
    }

    /** Backlog (tasks beyond the pool's size, per thread) at which a pool may grow. */
    public static float getParallelOverThreshold() {
        return 1.0f;
    }

    /** How much a pool grows, as a part of its size. */
    public static float getExtendParallelIO() {
        return 0.5f;
    }

    /** Tasks beyond a grown pool's size at which it counts as blocked. */
    public static int getParallelOverLimitSize() {
        return 8;
    }

    public void extendCoreThreadLog(CachedWorkerPool pool) {
        Log.i(CachedWorkerPool.TAG, pool.getWorkPoolName() + " grows to " + pool.getCoreThread() + " threads");
    }

    public void threadPoolBlockLog(CachedWorkerPool pool) {
        Log.w(CachedWorkerPool.TAG, pool.getWorkPoolName() + " is blocked: " + pool.getActiveTasks().size() + " tasks");
    }

    public void resetCoreThreadLog(CachedWorkerPool pool) {
        Log.i(CachedWorkerPool.TAG, pool.getWorkPoolName() + " back to " + pool.getCoreThread() + " threads");
    }

    public void measureTask(TaskTracker tracker, String poolName) {
        Log.d(CachedWorkerPool.TAG, poolName + " finished a task");
    }
}
