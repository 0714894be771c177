// Stand-in for the camera SDK's audio engine (native code, not rebuilt here): the one instance that
// ThingAudioEngineManager hands out.
package com.calverex.smart.audioengine;

import com.calverex.smart.audioengine.api.ThingAudioEngineInterface;

class AudioEngineImpl implements ThingAudioEngineInterface {
    static volatile AudioEngineImpl instance;
}
