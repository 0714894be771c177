// Stand-in for part of the camera vendor's SDK, which no registry here serves: an activation in progress.
package com.calverex.smart.sdk.api;

public interface IThingActivator {
    void stop();
}
