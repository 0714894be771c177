/*
 * Hands out ThreadWorker objects for one named I/O pool and caps how many exist. The cap grows
 * under task backlog and shrinks back when work drops. get() reuses an idle worker, creates one
 * below the cap, and otherwise returns a busy worker in rotation. release() parks finished workers
 * as idle with a 60-second expiry. A shared scheduled thread sweeps every registered pool every 60
 * seconds and destroys expired idle workers.
 */
package com.calverex.smart.asynclib.schedulers.io;

import android.util.Log;

import com.calverex.smart.asynclib.ThreadPoolManager;
import com.calverex.smart.asynclib.schedulers.CustomThreadFactory;
import com.calverex.smart.asynclib.schedulers.ITaskTracker;

import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class CachedWorkerPool implements Runnable {

    public static final String TAG = "ASYNC_TAG";

    private static final Object PRESENT = new Object();

    /**
     * Weak keys let an unreferenced pool drop out of the sweep; each access holds the class lock,
     * since WeakHashMap is not thread-safe.
     */
    private static final WeakHashMap<CachedWorkerPool, Object> pools = new WeakHashMap<>();

    private final ConcurrentMap<ITaskTracker, Object> tasks = new ConcurrentHashMap<>();

    private static final long keepAliveTime = 60000L;

    private final ConcurrentLinkedQueue<ThreadWorker> idleWorkers;

    private final ConcurrentLinkedQueue<ThreadWorker> workingWorkers;

    /**
     * Set when even the raised cap is overrun; while set, get() stops adjusting the cap, and only
     * resetCoreThreadIfNeeded clears it.
     */
    private final AtomicBoolean flushBlock = new AtomicBoolean(false);

    /**
     * Current cap on live workers: it starts at originRestrictWorkerSize and is raised at most
     * once before a reset.
     */
    private final AtomicInteger restrictWorkerSize;

    private final AtomicInteger currentWorkerCount = new AtomicInteger(0);

    private final int originRestrictWorkerSize;

    private static ScheduledExecutorService evictorService;

    private final String name;

    private static void register(CachedWorkerPool cachedWorkerPool) {

        synchronized (CachedWorkerPool.class) {
            pools.put(cachedWorkerPool, PRESENT);

            // The first pool creates the sweeper and all pools share it; the sweep holds the class
            // lock, so registration cannot change the map mid-iteration.
            if (evictorService == null) {
                evictorService = Executors.newScheduledThreadPool(1, new CustomThreadFactory("AsyncRecycleThread"));
                evictorService.scheduleWithFixedDelay(
                        new Runnable() {
                            @Override
                            public void run() {
                                synchronized (CachedWorkerPool.class) {
                                    Log.d(TAG, "run recycle");
                                    for (CachedWorkerPool workerPool : pools.keySet()) {
                                        workerPool.run();
                                    }
                                }
                            }
                        }, keepAliveTime, keepAliveTime, TimeUnit.MILLISECONDS);


            }
        }
    }

    public static Set<CachedWorkerPool> getAllActivePool() {
        synchronized (CachedWorkerPool.class) {
            return new HashSet<>(pools.keySet());
        }
    }

    public CachedWorkerPool(int buildInMaxThreadSize, String name) {

        this.name = name;
        // A size below 1 falls back to the manager's default I/O thread count.
        originRestrictWorkerSize = buildInMaxThreadSize < 1 ? ThreadPoolManager.sInstance.getDefaultIoThread() : buildInMaxThreadSize;
        restrictWorkerSize = new AtomicInteger(originRestrictWorkerSize);
        idleWorkers = new ConcurrentLinkedQueue<>();
        workingWorkers = new ConcurrentLinkedQueue<>();

        register(this);
    }

    public String getWorkPoolName() {
        return name;
    }

    public int getCoreThread() {
        return restrictWorkerSize.get();
    }

    @Override
    public void run() {
        destroyExpiredWorkers();
    }

    void recordTask(ITaskTracker task) {
        tasks.put(task, PRESENT);
    }

    void removeTask(ITaskTracker task) {
        tasks.remove(task);
    }

    public Set<ITaskTracker> getActiveTasks() {
        return tasks.keySet();
    }

    public ThreadWorker get() {

        ThreadWorker result = null;

        Log.d(TAG, "current thread count: " + currentWorkerCount.get());

        while (result == null) {
            while (!idleWorkers.isEmpty()) {
                ThreadWorker worker = idleWorkers.poll();
                if (worker != null) {
                    Log.d(TAG, "reuse thread in idleQueue : " + worker.hashCode());
                    resetCoreThreadIfNeeded();
                    workingWorkers.offer(worker);
                    return worker;
                }
            }

            int currentSize = currentWorkerCount.get();

            if (currentSize < restrictWorkerSize.get()) {
                // The compare-and-set stops concurrent callers from pushing the count past the
                // cap; a lost race rereads the count.
                if (currentWorkerCount.compareAndSet(currentSize, currentSize + 1)) {
                    ThreadWorker worker = new ThreadWorker();
                    workingWorkers.offer(worker);
                    Log.d(TAG, "create new thread worker:" + worker.hashCode());
                    return worker;
                }
                continue;
            }

            if (!flushBlock.get()) {
                if (restrictWorkerSize.get() == originRestrictWorkerSize) {
                    // Backlog counts tasks beyond the original cap per original slot. With cap 4
                    // and 10 tasks it is (10-4)/4 = 1.5. With an extension of 0.5 the cap becomes
                    // (int)(4*1.5+0.5) = 6, and the loop creates the extra workers.
                    float backLogCount = (tasks.size() - originRestrictWorkerSize) / (float) originRestrictWorkerSize;
                    if (backLogCount >= ThreadPoolManager.getParallelOverThreshold()) {
                        int expectSize = (int) (originRestrictWorkerSize * (ThreadPoolManager.getExtendParallelIO() + 1f) + 0.5f);
                        if (restrictWorkerSize.compareAndSet(originRestrictWorkerSize, expectSize)) {
                            ThreadPoolManager.sInstance.extendCoreThreadLog(this);
                            continue;
                        }
                    }
                } else if (restrictWorkerSize.get() > originRestrictWorkerSize && tasks.size() >= (restrictWorkerSize.get() + ThreadPoolManager.getParallelOverLimitSize())) {
                    if (flushBlock.compareAndSet(false, true)) {
                        ThreadPoolManager.sInstance.threadPoolBlockLog(this);
                    }
                }
            }
            // At the cap, the head of the working queue moves to its tail and is returned, so
            // callers share busy workers; an empty queue sends the loop round again.
            result = workingWorkers.poll();
            if (result != null) {
                Log.d(TAG, "reuse thread in workingQueue : " + result.hashCode());
                workingWorkers.offer(result);
            }
        }

        return result;
    }

    private void resetCoreThreadIfNeeded() {
        int currentRestrictSize = restrictWorkerSize.get();
        int toolBarAssMetersSize = tasks.size();
        // Runs only when an idle worker is reused. Backlog here is spare original slots per task:
        // cap 4 with 2 tasks gives (4-2)/2 = 1.0, and zero tasks counts as 1.0. Meeting the
        // threshold restores the cap and clears the block flag.
        if (flushBlock.get() || (currentRestrictSize > originRestrictWorkerSize && originRestrictWorkerSize > toolBarAssMetersSize)) {
            float backLogCount = toolBarAssMetersSize == 0 ? 1.0f : (originRestrictWorkerSize - toolBarAssMetersSize) / (float) toolBarAssMetersSize;
            if (backLogCount >= ThreadPoolManager.getParallelOverThreshold()) {
                if (restrictWorkerSize.compareAndSet(currentRestrictSize, originRestrictWorkerSize)) {
                    flushBlock.set(false);
                    ThreadPoolManager.sInstance.resetCoreThreadLog(this);
                }
            }
        }
    }

    void release(ThreadWorker worker, TaskTracker tracker) {
        ThreadPoolManager.sInstance.measureTask(tracker, name);
        // Only a worker still in the working queue is handled; one refusing idle status returns to
        // the working queue's tail.
        if (workingWorkers.remove(worker)) {
            if (worker.tryIdleStatus()) {
                Log.d(TAG, "worker offer into idle : " + worker.hashCode());
                worker.setExpirationTime(now() + keepAliveTime);
                idleWorkers.offer(worker);
            } else {
                workingWorkers.offer(worker);
            }
        }
    }

    void destroyExpiredWorkers() {
        if (idleWorkers.isEmpty()) {
            return;
        }
        long now = now();
        for (ThreadWorker worker : idleWorkers) {
            if (worker.getExpirationTime() <= now) {
                // Only one caller's remove() can succeed, so a worker already taken by get() or
                // another sweep is not counted down or destroyed twice.
                if (idleWorkers.remove(worker)) {
                    currentWorkerCount.decrementAndGet();
                    Log.d(TAG, "thread worker destroy : " + worker.hashCode());
                    worker.destroy();
                }
            }
        }
    }

    long now() {
        return System.currentTimeMillis();
    }

}
