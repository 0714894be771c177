// Stand-in for the audio engine's default library loader (com.calverex.smart.audioengine). The
// engine's libraries are native code of the camera vendor and are not rebuilt here: the stand-in
// engine needs none, so nothing is loaded.
package com.calverex.smart.audioengine;

import android.util.Log;

import com.calverex.smart.audioengine.toolkit.api.ILibLoader;

class DefaultLibLoader implements ILibLoader {
    @Override
    public void loadLibrary(String name) {
        Log.i("AudioEngineManager", "native library " + name + " stands in: nothing to load");
    }
}
