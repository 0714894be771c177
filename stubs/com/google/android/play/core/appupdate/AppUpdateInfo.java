// Stand-in for the Play Store's answer to an update check (com.google.android.play:app-update):
// whether an update is out and in which ways it may be installed. See AppUpdateManager.
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

public class AppUpdateInfo {
    private final int[] allowedTypes;

    AppUpdateInfo(int[] allowedTypes) {
        this.allowedTypes = allowedTypes;
    }

    public int updateAvailability() {
        return allowedTypes == null ? UpdateAvailability.UPDATE_NOT_AVAILABLE : UpdateAvailability.UPDATE_AVAILABLE;
    }

    public boolean isUpdateTypeAllowed(int appUpdateType) {
        if (allowedTypes != null) {
            for (int type : allowedTypes) {
                if (type == appUpdateType) return true;
            }
        }
        return false;
    }
}
