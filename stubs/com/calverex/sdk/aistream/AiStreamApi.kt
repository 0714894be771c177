// Stand-in for the camera vendor's AI stream SDK API (com.calverex.sdk.aistream), which the first
// commit lacks around its ThingAiStream: the interface ThingAiStream implements, the callbacks it
// calls, and the listeners that hand the stream request answers and recorded audio back to it.
package com.calverex.sdk.aistream

import com.calverex.sdk.aistream.audio.AudioDetectManager
import com.calverex.sdk.aistream.audio.AudioPlayCallback
import com.calverex.sdk.aistream.bean.RecordParams
import com.calverex.sdk.aistream.bean.ThingAgentTokenInfo
import com.calverex.sdk.aistream.business.AgentTokenRequestParams
import com.calverex.sdk.aistream.helper.EventStartOptions
import com.calverex.sdk.aistream.helper.WavFileUtils
import com.calverex.smart.android.aistream.ThingStreamConnectInfo
import com.calverex.smart.android.aistream.ThingStreamManager
import com.calverex.smart.android.aistream.data.StreamAudio
import com.calverex.smart.android.aistream.data.StreamEvent
import com.calverex.smart.android.aistream.data.StreamFile
import com.calverex.smart.android.aistream.data.StreamImage
import com.calverex.smart.android.aistream.data.StreamText
import com.calverex.smart.android.aistream.data.StreamVideo
import com.calverex.smart.android.aistream.data.UserDataAttribute
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.http.BusinessResponse
import com.calverex.smart.android.network.ThingSmartNetWork
import java.io.File

interface IThingAiStream {
    val state: Int
    fun enableDumpSendAudio(enable: Boolean, dir: String)
    fun connectWithApp(callback: ConnectCallback?)
    fun connectWithDevice(deviceId: String, callback: ConnectCallback?)
    fun connect(clientType: Int, deviceId: String?, connectInfo: String?, callback: ConnectCallback?)
    fun requestAgentToken(requestParams: AgentTokenRequestParams, listener: Business.ResultListener<ThingAgentTokenInfo?>)
    fun createSession(bizTag: Long, agentToken: ThingAgentTokenInfo, userDataAttributes: List<UserDataAttribute>?,
                      reuseDataChannel: Boolean, callback: SessionCallback?)
    fun createSession(requestParams: AgentTokenRequestParams, userDataAttributes: List<UserDataAttribute>?, callback: SessionCallback?)
    fun closeSession(sessionId: String, callback: StreamResultCallback?)
    fun initAudioRecorder(callback: StreamResultCallback?)
    fun initAudioRecorder(recordParams: RecordParams, callback: StreamResultCallback?)
    fun disconnect(): Int
    fun startRecordAndSendAudioData(sessionId: String, dataChannel: String?, userDataAttributes: List<UserDataAttribute>?,
                                    recordParams: RecordParams?, saveSendAudio: Boolean, callback: StreamResultCallback?)
    fun stopRecordAndSendAudioData(sessionId: String, dataChannel: String?, userData: List<UserDataAttribute>?, callback: StreamResultCallback?)
    fun startRecordAndSendAudioData(sessionId: String, dataChannel: String?, userDataAttributes: List<UserDataAttribute>?,
                                    callback: StreamResultCallback?)
    fun stopRecordAndSendAudioData(sessionId: String, dataChannel: String?, userData: List<UserDataAttribute>?, callback: StopRecordCallback?)
    fun registerRecordAmplitudesCallback(parts: Int, callback: AudioAmplitudesCallback)
    fun unregisterRecordAmplitudesCallback()
    fun sendAudioData(sessionId: String, data: StreamAudio, callback: StreamResultCallback?)
    fun sendVideoData(sessionId: String, data: StreamVideo, callback: StreamResultCallback?)
    fun sendTextData(sessionId: String, data: StreamText, callback: StreamResultCallback?)
    fun sendImageData(sessionId: String, data: StreamImage, callback: StreamResultCallback?)
    fun sendImageData(sessionId: String, filePath: String, userDataAttributes: List<UserDataAttribute>?, callback: StreamResultCallback?)
    fun sendFileData(sessionId: String, data: StreamFile, callback: StreamResultCallback?)
    fun sendEventStart(sessionId: String, userDataAttributes: List<UserDataAttribute>?, callback: EventStartCallback)
    fun sendEventStart(options: EventStartOptions, callback: EventStartCallback)
    fun sendEventPayloadsEnd(eventId: String, sessionId: String, dataChannel: String, userDataAttributes: List<UserDataAttribute>?,
                             callback: StreamResultCallback?)
    fun sendEventEnd(eventId: String, sessionId: String, userDataAttributes: List<UserDataAttribute>?, callback: StreamResultCallback?)
    fun sendEventChatBreak(eventId: String, sessionId: String, userDataAttributes: List<UserDataAttribute>?, callback: StreamResultCallback?)
    fun sendEventChatBreak(eventId: String, sessionId: String, userDataAttributes: List<UserDataAttribute>?, stopPlay: Boolean,
                           callback: StreamResultCallback?)
    fun getConnectionId(endpointId: String): String
    fun startPlayAudio(audio: StreamAudio, callback: AudioPlayCallback)
    fun startPlayAudio(autoDelete: Boolean, audio: StreamAudio, callback: AudioPlayCallback)
    fun stopPlayAudio(): Int
    fun destroy()
    fun setStreamListener(listener: ThingAiStreamListener)
    fun unsetStreamListener()
    fun isConnected(clientType: Int, deviceId: String?): Boolean
}

interface ThingAiStreamListener {
    fun onConnectStateChanged(connectionId: String, state: Int, code: Int)
    fun onSessionStateChanged(sessionId: String, state: Int, code: Int)
    fun onVideoReceived(stream: StreamVideo)
    fun onAudioReceived(stream: StreamAudio)
    fun onImageReceived(stream: StreamImage)
    fun onFileReceived(stream: StreamFile)
    fun onTextReceived(stream: StreamText)
    fun onEventReceived(stream: StreamEvent)
}

interface AudioAmplitudesCallback {
    fun onSuccess(magnitudes: FloatArray)
}

interface ConnectCallback {
    fun onSuccess(connectionId: String)
    fun onError(errorCode: Int, errorMessage: String)
}

interface SessionCallback {
    fun onSuccess(sessionId: String, sendDataIds: Map<String, Int>, recvDataIds: Map<String, Int>)
    fun onError(errorCode: Int, errorMessage: String)
}

interface StreamResultCallback {
    fun onSuccess()
    fun onError(errorCode: Int, errorMessage: String)
}

interface StopRecordCallback {
    fun onSuccess(filePath: String?, codecType: Int, sampleRate: Int, bitDepth: Int, channels: Int)
    fun onError(errorCode: Int, errorMessage: String)
}

interface EventStartCallback {
    fun onSuccess(eventId: String)
    fun onError(errorCode: Int, errorMessage: String)
}

/** Timestamps of the stream's packets: the phone's clock in milliseconds. */
class StreamTimestampProvider private constructor() : ThingStreamManager.TimestampProvider {
    override fun now(): Long = System.currentTimeMillis()

    companion object {
        private val instance = StreamTimestampProvider()

        @JvmStatic
        fun getInstance(): StreamTimestampProvider = instance
    }
}

/** Hands the connection details that the stream request answered to the AI stream, on its main thread. */
internal class RequestConnectionInfoListener(
    private val callback: ConnectCallback?,
    private val aiStream: ThingAiStream,
    private val clientType: Int,
    private val localKey: String?
) : Business.ResultListener<ThingStreamConnectInfo> {
    override fun onFailure(response: BusinessResponse?, result: ThingStreamConnectInfo?, apiName: String?) {
        aiStream.mainHandler.post { callback?.onError(response?.errorCode?.toIntOrNull() ?: -1, response?.errorMsg ?: "Request connect info failed") }
    }

    override fun onSuccess(response: BusinessResponse?, result: ThingStreamConnectInfo?, apiName: String?) {
        aiStream.mainHandler.post {
            if (result == null) {
                callback?.onError(-1, "Connect info is empty")
            } else {
                aiStream.handleConnectionWithInfo(result, clientType, localKey, callback)
            }
        }
    }
}

/** Creates the session once the agent token is answered. */
internal class CreateSessionListener(
    private val callback: SessionCallback?,
    private val aiStream: ThingAiStream,
    private val userDataAttributes: List<UserDataAttribute>?
) : Business.ResultListener<ThingAgentTokenInfo?> {
    override fun onFailure(response: BusinessResponse?, result: ThingAgentTokenInfo?, apiName: String?) {
        aiStream.mainHandler.post { callback?.onError(response?.errorCode?.toIntOrNull() ?: -1, response?.errorMsg ?: "Request agent token failed") }
    }

    override fun onSuccess(response: BusinessResponse?, result: ThingAgentTokenInfo?, apiName: String?) {
        aiStream.mainHandler.post {
            if (result?.bizConfig == null) {
                callback?.onError(-1, "Agent token is empty")
            } else {
                aiStream.handleAgentTokenForSession(0L, result, userDataAttributes, false, callback)
            }
        }
    }
}

/** Takes the recorder's audio: kept in a WAV file when asked, measured, and sent on the session's audio channel. */
internal class AudioDetectionListenerAdapter(
    private val saveAudio: Boolean,
    private val aiStream: ThingAiStream,
    private val sessionId: String,
    private val recordParams: RecordParams,
    private val stopHandler: (String, StreamResultCallback?) -> Unit,
    private val code: String?,
    private val callback: StreamResultCallback?
) : AudioDetectManager.DetectListener {
    override fun onStart() {
        aiStream.mainHandler.post { callback?.onSuccess() }
    }

    override fun onAudio(pcm: ByteArray) {
        if (!aiStream.isRecording) return
        if (saveAudio && aiStream.wavFileUtils == null) {
            val file = File(ThingSmartNetWork.getAppContext().cacheDir, "ai_stream_$sessionId.wav")
            aiStream.wavFileUtils = WavFileUtils(file, recordParams.sampleRate)
        }
        aiStream.wavFileUtils?.write(pcm)
        aiStream.handleAudioAmplitudes(pcm)
        val audio = StreamAudio()
        audio.payload = pcm
        audio.dataChannel = code
        aiStream.sendAudioData(sessionId, audio, null)
        aiStream.isFirstAudioPacket = false
    }

    override fun onSpeechEnd() {
        stopHandler(code ?: ThingAiStream.DATA_CHANNEL_AUDIO, null)
    }

    override fun onError(message: String) {
        aiStream.mainHandler.post { callback?.onError(39001, message) }
    }
}
