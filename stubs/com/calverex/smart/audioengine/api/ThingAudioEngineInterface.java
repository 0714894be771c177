// Stand-in for the camera SDK's audio engine API (com.calverex.smart.audioengine), which the first
// commit lacks; the engine itself is native code. No member of it is called by the first commit.
package com.calverex.smart.audioengine.api;

public interface ThingAudioEngineInterface {
}
