// Stand-in for the camera SDK's task tracker (com.calverex.smart.asynclib), which the first commit
// lacks: one running task of a worker pool.
package com.calverex.smart.asynclib.schedulers.io;

import com.calverex.smart.asynclib.schedulers.ITaskTracker;

public class TaskTracker implements ITaskTracker {
}
