// Stand-in for the camera SDK's native library loader interface (com.calverex.smart.audioengine),
// which the first commit lacks.
package com.calverex.smart.audioengine.toolkit.api;

public interface ILibLoader {
    void loadLibrary(String name);
}
