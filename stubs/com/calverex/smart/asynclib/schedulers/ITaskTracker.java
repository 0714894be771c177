// Stand-in for the camera SDK's task tracker type (com.calverex.smart.asynclib), which the first
// commit lacks: what a worker pool keeps for each running task.
package com.calverex.smart.asynclib.schedulers;

public interface ITaskTracker {
}
