// Stand-in for the camera library's FPSInfo bean (not served by any registry): the frame rates
// carried by a P2P FPS event.
package com.galsania.avlib.bean;

public class FPSInfo {
    private int orginFps;
    private int currentFps;

    public int getOrginFps() {
        return orginFps;
    }

    public void setOrginFps(int orginFps) {
        this.orginFps = orginFps;
    }

    public int getCurrentFps() {
        return currentFps;
    }

    public void setCurrentFps(int currentFps) {
        this.currentFps = currentFps;
    }
}
