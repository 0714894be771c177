// Stand-in for the camera vendor's AI stream SDK audio parts (com.calverex.sdk.aistream.audio), which
// the first commit lacks: the voice detector with its microphone, and the player of answered audio.
// Both are engines of the vendor's and plain stand-ins here: the detector starts and stops but hears
// nothing (no microphone), and the player keeps the received audio but plays none.
package com.calverex.sdk.aistream.audio

import com.calverex.sdk.aistream.bean.RecordParams
import com.calverex.smart.android.aistream.data.StreamAudio
import com.calverex.smart.android.aistream.data.StreamEvent

class AudioDetectManager private constructor() {
    private var listener: DetectListener? = null

    fun initEngine(params: RecordParams, callback: InitEngineCallback) {
        callback.onInitSuccess()
    }

    fun startDetector(params: RecordParams, listener: DetectListener) {
        this.listener = listener
        listener.onStart()
    }

    fun stopRecord() {
        listener = null
    }

    interface InitEngineCallback {
        fun onInitSuccess()
        fun onInitFailed(error: String)
    }

    interface DetectListener {
        fun onStart()
        fun onAudio(pcm: ByteArray)
        fun onSpeechEnd()
        fun onError(message: String)
    }

    companion object {
        private val instance = AudioDetectManager()

        @JvmStatic
        fun getInstance(): AudioDetectManager = instance
    }
}

interface AudioPlayCallback

object StreamPlayManager {
    private val received = mutableListOf<StreamAudio>()
    private var autoDelete = false

    fun handleReceivedAudio(audio: StreamAudio) {
        synchronized(received) { received.add(audio) }
    }

    fun handleEventEnd(event: StreamEvent) {
        synchronized(received) { received.clear() }
    }

    fun autoDeleteFile(autoDelete: Boolean) {
        this.autoDelete = autoDelete
    }

    fun startPlayAudio(audio: StreamAudio, callback: AudioPlayCallback) {
    }

    fun stopPlayAudio(): Int = 0

    fun destroy() {
        synchronized(received) { received.clear() }
    }
}
