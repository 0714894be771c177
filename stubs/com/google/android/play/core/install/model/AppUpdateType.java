// Stand-in for the ways an update of the Play Store's in-app update service may be installed
// (com.google.android.play:app-update): flexible (in the background) or immediate (blocking).
package com.google.android.play.core.install.model;

public final class AppUpdateType {
    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;

    private AppUpdateType() {
    }
}
