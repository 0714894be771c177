// Stand-in for part of the camera vendor's SDK, which no registry here serves: the stage and state an activation reports while it runs.
package com.calverex.smart.sdk.bean;

public class PauseStateData {
    /** 0 network set-up, 1 proxy activation, 2 router, 3 cloud activation */
    public int configStage;
    public int status;

    public PauseStateData(int configStage, int status) {
        this.configStage = configStage;
        this.status = status;
    }
}
