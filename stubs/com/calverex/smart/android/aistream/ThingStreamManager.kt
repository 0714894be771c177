// Stand-in for the camera vendor's AI stream engine (com.calverex.smart.android.aistream), which the
// first commit lacks: a native client of the vendor's stream server, which is not rebuilt here. This
// plain stand-in keeps each user's connection and sessions as the server would and takes every packet
// it is given (answering 0, done); the server sends nothing back. getFrequencyMagnitudesNative measures
// the audio for real (the loudness of equal frequency bands, by a discrete Fourier transform).
package com.calverex.smart.android.aistream

import com.calverex.smart.android.aistream.data.StreamAudio
import com.calverex.smart.android.aistream.data.StreamFile
import com.calverex.smart.android.aistream.data.StreamImage
import com.calverex.smart.android.aistream.data.StreamText
import com.calverex.smart.android.aistream.data.StreamVideo
import com.calverex.smart.android.aistream.data.UserDataAttribute
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class ThingStreamConnectInfo {
    var username: String = ""
    var clientId: String? = null
    var localKey: String? = null
    var clientType: Int = 0
}

interface ThingStreamListener {
    fun onConnected(connectionId: String)
    fun onDisconnected(errorCode: Int)
    fun onSessionClosed(sessionId: String, code: Int)
    fun onVideoReceived(stream: StreamVideo)
    fun onAudioReceived(stream: StreamAudio)
    fun onImageReceived(stream: StreamImage)
    fun onFileReceived(stream: StreamFile)
    fun onTextReceived(stream: StreamText)
    fun onEventReceived(streamEvent: com.calverex.smart.android.aistream.data.StreamEvent)
}

class ThingStreamManager private constructor() {
    private class Connection(val info: ThingStreamConnectInfo) {
        val listeners = CopyOnWriteArrayList<ThingStreamListener>()
        val sessions = ConcurrentHashMap.newKeySet<String>()
        var state = 0
    }

    private val connections = ConcurrentHashMap<String, Connection>()

    fun interface Completion {
        fun onResult(code: Int)
    }

    interface SessionCompletion {
        fun onResult(sessionId: String, bizCode: Int, bizTag: Long, sendIds: IntArray, recvIds: IntArray)
        fun onError(i: Int)
    }

    interface TimestampProvider {
        fun now(): Long
    }

    interface ConnectionInfoProvider

    private fun connection(username: String, info: ThingStreamConnectInfo? = null): Connection =
        connections.getOrPut(username) { Connection(info ?: ThingStreamConnectInfo().also { it.username = username }) }

    fun setTimestampProvider(username: String, provider: TimestampProvider) {
    }

    fun setConnectionInfoProvider(username: String, provider: ConnectionInfoProvider) {
    }

    fun addListener(username: String, listener: ThingStreamListener) {
        val listeners = connection(username).listeners
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeListener(username: String, listener: ThingStreamListener) {
        connections[username]?.listeners?.remove(listener)
    }

    fun connect(info: ThingStreamConnectInfo, listener: ThingStreamListener, completion: Completion) {
        val connection = connections.getOrPut(info.username) { Connection(info) }
        addListener(info.username, listener)
        connection.state = 3
        completion.onResult(0)
        connection.listeners.forEach { it.onConnected(getConnectionId(info.username)) }
    }

    fun disconnect(username: String): Int {
        val connection = connections.remove(username) ?: return 0
        connection.state = 0
        connection.listeners.forEach { it.onDisconnected(0) }
        return 0
    }

    fun getState(username: String): Int = connections[username]?.state ?: 0

    fun isConnected(username: String): Boolean = getState(username) == 3

    fun getConnectInfo(username: String): ThingStreamConnectInfo? = connections[username]?.info

    fun getConnectionId(endpointId: String): String = "conn_$endpointId"

    fun createSession(username: String, sessionId: String, token: String, bizCode: Int, bizTag: Long, sendIds: IntArray,
                      recvIds: IntArray, fileDir: String, attributes: List<UserDataAttribute>, completion: SessionCompletion) {
        val connection = connections[username]
        if (connection == null || connection.state != 3) {
            completion.onError(39004)
            return
        }
        connection.sessions.add(sessionId)
        completion.onResult(sessionId, bizCode, bizTag, sendIds, recvIds)
    }

    fun closeSession(username: String, sessionId: String, code: Int, completion: Completion?) {
        val connection = connections[username]
        val closed = connection?.sessions?.remove(sessionId) == true
        completion?.onResult(if (closed) 0 else 39005)
        if (closed) connection?.listeners?.forEach { it.onSessionClosed(sessionId, code) }
    }

    private fun take(username: String, completion: Completion?): Int {
        val code = if (isConnected(username)) 0 else 39004
        completion?.onResult(code)
        return code
    }

    fun sendAudioData(username: String, data: StreamAudio, completion: Completion) {
        take(username, completion)
    }

    fun sendVideoData(username: String, data: StreamVideo, completion: Completion) {
        take(username, completion)
    }

    fun sendTextData(username: String, data: StreamText, completion: Completion) {
        take(username, completion)
    }

    fun sendImageData(username: String, data: StreamImage, completion: Completion) {
        take(username, completion)
    }

    fun sendFileData(username: String, data: StreamFile, completion: Completion): Int = take(username, completion)

    fun sendEventStart(username: String, eventId: String, sessionId: String, attributes: List<UserDataAttribute>?, completion: Completion) {
        take(username, completion)
    }

    fun sendEventPayloadsEnd(username: String, eventId: String, sessionId: String, dataId: Int, attributes: List<UserDataAttribute>?,
                             completion: Completion) {
        take(username, completion)
    }

    fun sendEventEnd(username: String, eventId: String, sessionId: String, attributes: List<UserDataAttribute>?, completion: Completion) {
        take(username, completion)
    }

    fun sendEventChatBreak(username: String, eventId: String, sessionId: String, attributes: List<UserDataAttribute>?, completion: Completion) {
        take(username, completion)
    }

    /**
     * Loudness of parts equal frequency bands of 16-bit little-endian PCM: the magnitudes of a
     * discrete Fourier transform over the first fftSize samples, averaged per band.
     */
    fun getFrequencyMagnitudesNative(data: ByteArray, offset: Int, length: Int, sampleRate: Int, bitDepth: Int, fftSize: Int,
                                     parts: Int): FloatArray {
        val n = minOf(fftSize, length / 2)
        val samples = DoubleArray(n) { i ->
            val lo = data[offset + 2 * i].toInt() and 0xff
            val hi = data[offset + 2 * i + 1].toInt()
            ((hi shl 8) or lo).toShort() / 32768.0
        }
        val bins = n / 2
        val result = FloatArray(parts)
        if (bins == 0 || parts <= 0) return result
        for (k in 0 until bins) {
            var re = 0.0
            var im = 0.0
            for (t in 0 until n) {
                val angle = 2 * Math.PI * k * t / n
                re += samples[t] * Math.cos(angle)
                im -= samples[t] * Math.sin(angle)
            }
            val part = minOf(parts - 1, k * parts / bins)
            result[part] += (Math.sqrt(re * re + im * im) / bins * parts).toFloat()
        }
        return result
    }

    companion object {
        private val instance = ThingStreamManager()

        @JvmStatic
        fun getInstance(): ThingStreamManager = instance
    }
}
