// Stand-in for the Play Store's in-app update service (com.google.android.play:app-update), which
// MainActivity asks whether a newer version of the app is out. There is no store here: it answers
// that there is no update, unless a test offers one with offerUpdate().
package com.google.android.play.core.appupdate;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class AppUpdateManager {
    /** The update types allowed for the update on offer; null when none is on offer. */
    private static int[] offered;

    AppUpdateManager() {
    }

    /** Puts an update on offer that may be installed in the given ways (AppUpdateType). */
    public static synchronized void offerUpdate(int... allowedTypes) {
        offered = allowedTypes.clone();
    }

    public static synchronized void withdrawUpdate() {
        offered = null;
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        synchronized (AppUpdateManager.class) {
            return Tasks.forResult(new AppUpdateInfo(offered));
        }
    }
}
