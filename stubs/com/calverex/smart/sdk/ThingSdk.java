// Stand-in for the camera vendor's core SDK entry (com.calverex.smart.sdk.ThingSdk), which the first
// commit lacks: the application the SDK runs in (the process's application).
package com.calverex.smart.sdk;

import android.app.Application;

public final class ThingSdk {
    private ThingSdk() {
    }

    public static Application getApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }
}
