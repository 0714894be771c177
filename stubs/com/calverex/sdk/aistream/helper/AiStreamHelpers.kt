// Stand-in for the camera vendor's AI stream SDK helpers (com.calverex.sdk.aistream.helper), which the
// first commit lacks: data channel numbering, event and session bookkeeping, metrics (logged), the
// user names of connections, event options, image compression and WAV files.
package com.calverex.sdk.aistream.helper

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import com.calverex.sdk.aistream.IThingAiStream
import com.calverex.smart.android.aistream.ThingStreamConnectInfo
import com.calverex.smart.android.aistream.data.StreamEvent
import com.calverex.smart.android.aistream.data.UserDataAttribute
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.RandomAccessFile
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

private const val TAG = "ai_stream_helper"

/** Numbers each data channel code (audio, video, text, image, file...) with a data ID, and remembers which code an ID is. */
object DataChannelHelper {
    private val nextId = AtomicInteger(1)
    private val channels = ConcurrentHashMap<Int, String>()

    fun createSendDataIdMap(codes: List<String>?, reuse: Boolean): Map<String, Int> = number(codes, reuse)

    fun createRecvDataIdMap(codes: List<String>?, reuse: Boolean): Map<String, Int> = number(codes, reuse)

    private fun number(codes: List<String>?, reuse: Boolean): Map<String, Int> {
        val ids = LinkedHashMap<String, Int>()
        for (code in codes.orEmpty()) {
            val known = if (reuse) channels.entries.firstOrNull { it.value == code }?.key else null
            val id = known ?: nextId.getAndIncrement()
            channels[id] = code
            ids[code] = id
        }
        return ids
    }

    fun getDataChannel(dataId: Int): String? = channels[dataId]
}

/** The client's and the server's current event of each session. */
object EventStateManager {
    private val clientEvents = ConcurrentHashMap<String, String>()
    private val serverEvents = ConcurrentHashMap<String, String>()

    fun markClientStart(sessionId: String, eventId: String) {
        clientEvents[sessionId] = eventId
    }

    fun markClientPayloadsEnd(sessionId: String, eventId: String) {
        Log.d(TAG, "payloads of $eventId ended")
    }

    fun markClientEnd(sessionId: String, eventId: String) {
        clientEvents.remove(sessionId, eventId)
    }

    fun markClientChatBreak(sessionId: String, eventId: String) {
        clientEvents.remove(sessionId, eventId)
    }

    fun getEventId(sessionId: String): String? = clientEvents[sessionId]

    fun onServerEventReceived(event: StreamEvent) {
        val sessionId = event.sessionID ?: return
        val eventId = event.eventId ?: return
        if (event.eventType == 0) serverEvents[sessionId] = eventId else if (event.eventType == 2) serverEvents.remove(sessionId)
    }

    fun getActiveServerEventId(sessionId: String?): String? = sessionId?.let { serverEvents[it] }

    fun clearSession(sessionId: String) {
        clientEvents.remove(sessionId)
        serverEvents.remove(sessionId)
    }
}

/** Times of chat events (start to end), logged. */
object ChatMetricsHelper {
    private val starts = ConcurrentHashMap<String, Long>()

    fun startClientEvent(eventId: String, sessionId: String, solutionCode: String) {
        starts[eventId] = System.currentTimeMillis()
    }

    fun clientEventEnd(eventId: String) {
        starts.remove(eventId)?.let { Log.d(TAG, "event $eventId took ${System.currentTimeMillis() - it} ms") }
    }

    fun serverEventStart(eventId: String?) {
        if (eventId != null) starts[eventId] = System.currentTimeMillis()
    }

    fun serverEventEnd(eventId: String?) {
        if (eventId != null) clientEventEnd(eventId)
    }

    fun removeMetrics(eventId: String?) {
        if (eventId != null) starts.remove(eventId)
    }

    fun removeMetricsBySessionId(sessionId: String) {
        Log.d(TAG, "metrics of session $sessionId dropped")
    }

    fun clearAllMetrics() {
        starts.clear()
    }

    fun audioSendStart(sessionId: String, length: Int) {
        Log.d(TAG, "audio of $length bytes sent on $sessionId")
    }

    fun audioReceive(sessionIds: List<String>?, length: Int) {
        Log.d(TAG, "audio of $length bytes received")
    }

    fun textReceive(sessionIds: List<String>?, text: String?) {
        Log.d(TAG, "text of ${text?.length ?: 0} characters received")
    }
}

/** Times of a connection's steps (request of its details, socket), logged. */
class ConnectMetricsHelper {
    private val start = System.currentTimeMillis()

    private fun step(name: String) = Log.d(TAG, "connect $name after ${System.currentTimeMillis() - start} ms")

    fun connectStart() = step("start")
    fun atopStart() = step("details requested")
    fun atopEnd(info: ThingStreamConnectInfo) = step("details for ${info.username}")
    fun socketStart() = step("socket opening")
    fun socketEnd() = step("socket open")
    fun connectEnd() = step("done")
}

/** The AI streams made, so that they can be destroyed together. */
object ClearResourceHelper {
    private val streams = mutableListOf<WeakReference<IThingAiStream>>()

    fun addAiStream(stream: IThingAiStream) {
        synchronized(streams) { streams.add(WeakReference(stream)) }
    }
}

/** The stream user name of each connection (the app's, or a device's) and the local key of the signed-in client. */
object UserNameHelper {
    private val names = ConcurrentHashMap<String, String>()

    fun getLocalKey(clientType: Int, deviceId: String?): String? = if (clientType == 1) deviceId else clientType.toString()

    fun putUserName(key: String, userName: String) {
        names[key] = userName
    }

    fun getUserName(key: String): String = names[key] ?: ""
}

/** Options of an event's start: its session, its own ID or an ID prefix, and attributes. */
class EventStartOptions(val sessionId: String, val eventId: String?, val eventIdPrefix: String?,
                        private val attributes: List<UserDataAttribute>?) {
    fun buildAttributes(): List<UserDataAttribute>? = attributes
}

/** Decodes an image file and compresses it to JPEG. */
object ImageUtils {
    class Result(val imageData: ByteArray, val width: Int, val height: Int)

    fun compressImageToJpeg(path: String): Result? {
        val bitmap = BitmapFactory.decodeFile(path) ?: return null
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out)
        return Result(out.toByteArray(), bitmap.width, bitmap.height)
    }
}

/** A 16-bit mono PCM WAV file written as audio comes; its header is completed on close. */
class WavFileUtils(private val file: File, private val sampleRate: Int) {
    private val out = RandomAccessFile(file, "rw").apply { setLength(0); write(ByteArray(44)) }
    private var length = 0

    fun write(pcm: ByteArray) {
        out.write(pcm)
        length += pcm.size
    }

    fun closeWavFile(): String {
        out.seek(0)
        out.writeBytes("RIFF"); out.writeInt(Integer.reverseBytes(36 + length)); out.writeBytes("WAVEfmt ")
        out.writeInt(Integer.reverseBytes(16)); out.writeShort(java.lang.Short.reverseBytes(1).toInt())
        out.writeShort(java.lang.Short.reverseBytes(1).toInt()); out.writeInt(Integer.reverseBytes(sampleRate))
        out.writeInt(Integer.reverseBytes(sampleRate * 2)); out.writeShort(java.lang.Short.reverseBytes(2).toInt())
        out.writeShort(java.lang.Short.reverseBytes(16).toInt()); out.writeBytes("data"); out.writeInt(Integer.reverseBytes(length))
        out.close()
        return file.absolutePath
    }
}
