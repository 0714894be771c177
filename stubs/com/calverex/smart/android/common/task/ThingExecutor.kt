// Stand-in for the camera vendor SDK's task executor (com.calverex.smart.android.common.task), which
// the first commit lacks: a small thread pool that runs a task in the caller's thread when it is full.
package com.calverex.smart.android.common.task

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ThingExecutor private constructor() {
    private val pool = ThreadPoolExecutor(2, 4, 60, TimeUnit.SECONDS, ArrayBlockingQueue(64),
        { work -> Thread(work, "ThingExecutor").apply { isDaemon = true } }, ThreadPoolExecutor.CallerRunsPolicy())

    fun excutorCallerRunsPolicy(task: Runnable) {
        pool.execute(task)
    }

    companion object {
        private val instance = ThingExecutor()

        @JvmStatic
        fun getInstance(): ThingExecutor = instance
    }
}
