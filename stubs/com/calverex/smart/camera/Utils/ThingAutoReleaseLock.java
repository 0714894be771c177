// Stand-in for the camera SDK's lock helper (com.calverex.smart.camera.Utils), which the first commit
// lacks: takes a lock for a try-with-resources block and releases it at its end.
package com.calverex.smart.camera.Utils;

import java.util.concurrent.locks.Lock;

public class ThingAutoReleaseLock implements AutoCloseable {
    private final Lock lock;

    public ThingAutoReleaseLock(Lock lock) {
        this.lock = lock;
        lock.lock();
    }

    @Override
    public void close() {
        lock.unlock();
    }
}
