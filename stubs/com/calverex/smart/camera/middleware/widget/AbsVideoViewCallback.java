// Stand-in for part of the camera vendor's SDK, which no registry here serves: told when a camera view has made its render surface.
package com.calverex.smart.camera.middleware.widget;

public abstract class AbsVideoViewCallback {
    public void onCreated(Object view) {
    }
}
