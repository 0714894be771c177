// Stand-in for the update states of the Play Store's in-app update service
// (com.google.android.play:app-update); see AppUpdateManager.
package com.google.android.play.core.install.model;

public final class UpdateAvailability {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    private UpdateAvailability() {
    }
}
