/*
 * Acts as the app-facing front for an AI streaming connection: it connects, creates sessions,
 * sends and receives media, events and text, records microphone audio and plays received audio. A
 * connect call checks its preconditions and resolves a local key. It then parses the given connect
 * info or asks the server for it, stores it in mConnectInfo and opens the socket through
 * streamManager with innerStreamListener. createSession registers per-session channel-to-data-ID
 * maps in sendDataChannelsSessionMap and sessionSolutionMap. The send methods resolve data IDs
 * from these maps, and the receive callbacks use them to filter out unknown sessions. Every result
 * and listener callback is posted to the main looper. The required call order is
 * setStreamListener, then connect, then createSession, then sends and events.
 */
package com.calverex.sdk.aistream

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.calverex.sdk.aistream.audio.AudioDetectManager
import com.calverex.sdk.aistream.audio.AudioPlayCallback
import com.calverex.sdk.aistream.audio.StreamPlayManager
import com.calverex.sdk.aistream.bean.RecordParams
import com.calverex.sdk.aistream.bean.ThingAgentTokenInfo
import com.calverex.sdk.aistream.business.AgentTokenRequestParams
import com.calverex.sdk.aistream.business.ThingStreamRequest
import com.calverex.sdk.aistream.helper.ChatMetricsHelper
import com.calverex.sdk.aistream.helper.ClearResourceHelper
import com.calverex.sdk.aistream.helper.ConnectMetricsHelper
import com.calverex.sdk.aistream.helper.DataChannelHelper
import com.calverex.sdk.aistream.helper.EventStartOptions
import com.calverex.sdk.aistream.helper.EventStateManager
import com.calverex.sdk.aistream.helper.ImageUtils
import com.calverex.sdk.aistream.helper.UserNameHelper
import com.calverex.sdk.aistream.helper.WavFileUtils
import com.calverex.smart.android.aistream.ThingStreamConnectInfo
import com.calverex.smart.android.aistream.ThingStreamListener
import com.calverex.smart.android.aistream.ThingStreamManager
import com.calverex.smart.android.aistream.data.StreamAudio
import com.calverex.smart.android.aistream.data.StreamEvent
import com.calverex.smart.android.aistream.data.StreamFile
import com.calverex.smart.android.aistream.data.StreamImage
import com.calverex.smart.android.aistream.data.StreamText
import com.calverex.smart.android.aistream.data.StreamVideo
import com.calverex.smart.android.aistream.data.UserDataAttribute
import com.calverex.smart.android.common.task.ThingExecutor
import com.calverex.smart.android.common.utils.L
import com.calverex.smart.android.network.Business
import com.calverex.smart.android.network.ThingSmartNetWork
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Only newInstance builds instances, because the constructor is private; it also hands each one to
 * ClearResourceHelper. Each instance keeps its own connection info, session maps, recording and
 * dump state. The ThingStreamManager is taken from ThingStreamManager.getInstance() and every call
 * to it is keyed by the username of mConnectInfo.
 */
class ThingAiStream private constructor() : IThingAiStream {

    /**
     * Every call to this object selects the connection by passing mConnectInfo.username, so any
     * use of it here depends on mConnectInfo having been set first.
     */
    internal val streamManager: ThingStreamManager = ThingStreamManager.getInstance()
    private val streamRequest = ThingStreamRequest
    /**
     * The single app-facing listener. The inner receive callbacks return early while it is null.
     * validateConnectionPrerequisites rejects a connect attempt while it is null, but only when a
     * callback was given to report the error.
     */
    private var streamListener: ThingAiStreamListener? = null
    /**
     * It is set by handleConnectionWithInfo, or adopted in isConnected(clientType, deviceId), and
     * nothing in this class sets it back to null. While it is non-null but the socket is not in
     * state 3, the send and event methods run setupAndConnect again instead of failing with 39004.
     */
    private var mConnectInfo: ThingStreamConnectInfo? = null

    /**
     * A fresh helper is made by each connect call that gets past the already-connected shortcut.
     * It is set to null after a successful socket connection. Later reconnects through
     * setupAndConnect then find it null, and their metrics calls do nothing.
     */
    private var connectMetricsHelper: ConnectMetricsHelper? = null

    /**
     * This is the number of magnitude values requested from getFrequencyMagnitudesNative for each
     * recorded buffer. It starts at 10, and registerRecordAmplitudesCallback only replaces it with
     * a positive value.
     */
    private var audioAmplitudesParts = 10
    private var audioAmplitudesCallback: AudioAmplitudesCallback? = null
    /**
     * startPlayAudio sets this flag and nothing clears it. destroy tears down StreamPlayManager
     * only when it is true, so an instance that never played audio leaves the player alone.
     */
    private var isPlayed = false

    /**
     * The file currently being appended to by dumpAudioForDebug. It is read and replaced only
     * while holding dumpLock, and its path decides whether the open stream can be reused.
     */
    @Volatile
    private var currentDumpFile: File? = null
    /**
     * This stream pairs with currentDumpFile. It is opened in append mode and closed by
     * closeCurrentDumpStream whenever the target file changes, a write fails, dumping is disabled
     * or the instance is destroyed.
     */
    @Volatile
    private var currentDumpFos: FileOutputStream? = null
    /**
     * This lock guards the pair currentDumpFile and currentDumpFos, so that a switch to a new file
     * and a write to the old one cannot interleave.
     */
    private val dumpLock = Any()

    /**
     * Maps a session ID to its channel-name-to-data-ID map, for example "audio" to 3. A session
     * counts as sendable only while its entry exists. The entry is added before the server
     * confirms creation and removed on a creation error or on onSessionClosed. destroy iterates
     * these keys to close every session.
     */
    private val sendDataChannelsSessionMap: MutableMap<String, Map<String, Int>> = ConcurrentHashMap()
    /**
     * Maps a session ID to the solution code that was current when the session was created. It
     * also serves as the filter for incoming data and events: the receive callbacks drop items
     * whose sessions are not found here.
     */
    private val sessionSolutionMap =  ConcurrentHashMap<String, String>()
    /**
     * This holds the aiSolutionCode of the most recent requestAgentToken call, stored before the
     * request completes. A session created afterwards copies whatever value is current, or
     * "default" when no token was ever requested.
     */
    private var solutionCode: String = "default"

    /**
     * Main thread Handler for posting callbacks
     */
    internal val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Shared by all sessions of this instance. getAndIncrement gives 1 to the first generated
     * event ID and 2 to the next, whatever session they belong to.
     */
    private val eventIdGenerator = AtomicInteger(1)

    /**
     * Passed as the sampleRate argument to StopRecordCallback.onSuccess when recording stops. This
     * class never changes it from 16000.
     */
    internal var originalSampleRate = 16000
    /**
     * It is set to null when recording starts. On stop it is closed and set to null, and the path
     * returned by closeWavFile, which may be null, goes to the stop callback. destroy also closes
     * it.
     */
    internal var wavFileUtils: WavFileUtils? = null

    /**
     * Recording state
     */
    @Volatile
    internal var isRecording = false
    /**
     * The flag and dumpAudioPath together decide whether dumpAudioForDebug writes anything. Both
     * must be set, and a current event ID must also exist for the session.
     */
    private var dumpAudioEnable = false
    private var dumpAudioPath: String? = null

    /**
     * Set back to true at the start of every recording in startAudioRecording, so that the first
     * packet of each new recording can be told apart.
     */
    @Volatile
    internal var isFirstAudioPacket = true

    /**
     * Items with no session list pass, because a null or empty list returns true. Otherwise one
     * known session is enough. Example: ["a","b"] passes when only "b" is in sessionSolutionMap,
     * and fails when neither is.
     */
    private fun hasValidSession(sessionIdList: List<String>?): Boolean {
        if (sessionIdList.isNullOrEmpty()) return true
        return sessionIdList.any { sessionSolutionMap.containsKey(it) }
    }

    /**
     * Stream listener callback
     */
    private val innerStreamListener = object : ThingStreamListener {
        // innerStreamListener is handed to streamManager.connect in setupAndConnect, re-added in
        // handleConnectionWithInfo and isConnected, and removed in destroy. Each callback returns
        // early when there is no app listener or no connection info, and then posts the app call
        // to mainHandler. The state passed here is read when the posted block runs, so it shows
        // the state at delivery rather than at the moment of the connect report.
        override fun onConnected(connectionId: String) {
            L.i(TAG, "onConnected connectionId: $connectionId")
            if (streamListener == null || mConnectInfo == null) return
            mainHandler.post {
                streamListener?.onConnectStateChanged(connectionId, state, 0)
            }
        }

        // The connection ID is rebuilt from the stored username, not taken from the event. Chat
        // metrics are cleared even when no listener is registered, so nothing survives a
        // disconnect.
        override fun onDisconnected(errorCode: Int) {
            L.i(TAG, "onDisconnected errorCode: $errorCode")
            if (streamListener != null && mConnectInfo != null) {
                mainHandler.post {
                    streamListener?.onConnectStateChanged(getConnectionId(mConnectInfo!!.username), state, errorCode)
                }
            }
            ChatMetricsHelper.clearAllMetrics()
        }

        // Both session maps lose the entry right away, on the calling thread. Any send for this
        // session after this point fails with 39005, even before the posted listener call runs.
        // Metrics for the session are removed in every case.
        override fun onSessionClosed(sessionId: String, code: Int) {
            L.i(TAG, "onSessionClosed sessionId: $sessionId, code: $code")
            sendDataChannelsSessionMap.remove(sessionId)
            sessionSolutionMap.remove(sessionId)
            if (streamListener != null && mConnectInfo != null) {
                mainHandler.post {
                    // Event state is cleared only inside the posted block, and so only when a
                    // listener and connection info were present at the time of the close.
                    EventStateManager.clearSession(sessionId)
                    // 1001: session closed by server
                    if (code == 1001) {
                        // Code 1001 is reported to the app as session state 3. Every other close
                        // code, including 601 from client-side closes, is reported as state 2, and
                        // the close code is passed along unchanged.
                        streamListener?.onSessionStateChanged(
                            sessionId,
                            3,
                            code
                        )
                    } else {
                        streamListener?.onSessionStateChanged(
                            sessionId,
                            2,
                            code
                        )
                    }
                }
            }
            // Clear Metrics of current session
            ChatMetricsHelper.removeMetricsBySessionId(sessionId)
        }

        override fun onVideoReceived(stream: StreamVideo) {
            L.d(TAG, "onVideoReceived: ${stream.dataId}")
            if (streamListener == null || mConnectInfo == null) return
            if (!hasValidSession(stream.sessionIdList)) return
            stream.dataChannel = DataChannelHelper.getDataChannel(stream.dataId)
            mainHandler.post {
                streamListener?.onVideoReceived(stream)
            }
        }

        // StreamPlayManager gets the audio before the app listener does, and on the thread that
        // delivered it. Playback handling therefore does not wait for the main looper.
        override fun onAudioReceived(stream: StreamAudio) {
            if (streamListener == null || mConnectInfo == null) return
            if (!hasValidSession(stream.sessionIdList)) return
            stream.dataChannel = DataChannelHelper.getDataChannel(stream.dataId)

            // StreamPlayManager receives the stream after dataChannel has been filled in from its
            // dataId, so it can tell channels apart.
            StreamPlayManager.handleReceivedAudio(stream)

            L.d(TAG, "onAudioReceived: payload size = ${stream.payload?.size}, dataId = ${stream.dataId}")

            // Receive metrics are recorded after the post is queued. A null payload counts as size
            // 0.
            mainHandler.post {
                streamListener?.onAudioReceived(stream)
            }

            // Record server audio receive
            ChatMetricsHelper.audioReceive(stream.sessionIdList, stream.payload?.size ?: 0)
        }

        override fun onImageReceived(stream: StreamImage) {
            L.d(TAG, "onImageReceived: ${stream.dataId}")
            if (streamListener == null || mConnectInfo == null) return
            if (!hasValidSession(stream.sessionIdList)) return
            stream.dataChannel = DataChannelHelper.getDataChannel(stream.dataId)
            mainHandler.post {
                streamListener?.onImageReceived(stream)
            }
        }

        override fun onFileReceived(stream: StreamFile) {
            L.d(TAG, "onFileReceived: ${stream.dataId}")
            if (streamListener == null || mConnectInfo == null) return
            if (!hasValidSession(stream.sessionIdList)) return
            stream.dataChannel = DataChannelHelper.getDataChannel(stream.dataId)
            mainHandler.post {
                streamListener?.onFileReceived(stream)
            }
        }

        // The log line is built before the listener and session checks, so text that is later
        // dropped is still logged. Log text longer than 200 characters is cut. Example: 250
        // characters are logged as the first 200 followed by "...".
        override fun onTextReceived(stream: StreamText) {
            val sessionId = stream.sessionIdList?.firstOrNull()
            val eventId = EventStateManager.getActiveServerEventId(sessionId)
            val text = stream.text
            val subText = if (text == null || text.length <= 200) {
                text
            } else {
                "${text.substring(0, 200)}..."
            }
            L.d(TAG, "onTextReceived eventId: $eventId text: $subText")
            // The listener receives the full text. Receive metrics are recorded only for non-empty
            // text, so an empty fragment does not count as a text reply.
            if (streamListener == null || mConnectInfo == null) return
            if (!hasValidSession(stream.sessionIdList)) return
            stream.dataChannel = DataChannelHelper.getDataChannel(stream.dataId)
            mainHandler.post {
                streamListener?.onTextReceived(stream)
            }
            // Record server text receive
            if (!TextUtils.isEmpty(stream.text)) {
                ChatMetricsHelper.textReceive(stream.sessionIdList, stream.text)
            }
        }

        // This filter is stricter than hasValidSession: the single sessionID must be in
        // sessionSolutionMap, so events for unknown or already closed sessions are dropped.
        // Accepted events go to StreamPlayManager.handleEventEnd on the delivering thread before
        // the app is notified.
        override fun onEventReceived(streamEvent: StreamEvent) {
            val eventId = streamEvent.eventId
            L.d(TAG, "onEventReceived: $eventId#${streamEvent.sessionID} eventType: ${streamEvent.eventType}")
            if (streamListener == null || mConnectInfo == null) return
            // The check runs against sessionSolutionMap, which is filled when session creation is
            // requested, so events can arrive for a session whose creation is still unconfirmed.
            if (!sessionSolutionMap.containsKey(streamEvent.sessionID)) return

            StreamPlayManager.handleEventEnd(streamEvent)

            if (streamEvent.eventType == 0) {
                EventStateManager.onServerEventReceived(streamEvent)
            }

            mainHandler.post {
                streamListener?.onEventReceived(streamEvent)
                EventStateManager.onServerEventReceived(streamEvent)
            }

            // Record connection metrics
            when (streamEvent.eventType) {
                // The metrics step depends on the event type. Type 0 starts server timing and type
                // 2 ends it. Types 4 and 6 drop the event's metrics. Any other type leaves the
                // metrics as they are.
                0 -> {
                    ChatMetricsHelper.serverEventStart(eventId)
                }

                2 -> {
                    ChatMetricsHelper.serverEventEnd(eventId)
                }

                4 -> {
                    ChatMetricsHelper.removeMetrics(eventId)
                }
                6 -> {
                    ChatMetricsHelper.removeMetrics(eventId)
                }
            }
        }
    }

    /**
     * Enable or disable audio dump for debugging
     * @param enable true to enable, false to disable
     * @param dir dump directory, must not be empty when enabling
     */
    override fun enableDumpSendAudio(enable: Boolean, dir: String) {
        // The flag is stored before the path is checked. Enabling with an empty dir keeps any
        // earlier path. If no path was ever set, dumpAudioForDebug logs a warning and skips every
        // packet. Disabling closes any open dump file and clears the path.
        L.i(TAG, "enableDumpSendAudio enable: $enable, path: $dir")
        dumpAudioEnable = enable
        if (enable) {
            if (TextUtils.isEmpty(dir)) {
                L.e(TAG, "Dump path cannot be empty when enabling audio dump")
                return
            }
            dumpAudioPath = dir
        } else {
            // Close current dump stream if disable
            closeCurrentDumpStream()
            dumpAudioPath = null
        }
    }

    /**
     * Connect to cloud with APP account
     *
     * @param callback Connection callback
     */
    override fun connectWithApp(callback: ConnectCallback?) {
        // An app-account connection uses client type 2 and no device ID, so
        // validateConnectionPrerequisites skips the device check.
        L.i(TAG, "connectWithApp")
        // 2: app account
        connect(2, null, null, callback)
    }

    /**
     * Connect to cloud with device account
     *
     * @param deviceId Device ID
     * @param callback Connection callback
     */
    override fun connectWithDevice(deviceId: String, callback: ConnectCallback?) {
        // A device-account connection uses client type 1. validateConnectionPrerequisites rejects
        // an empty deviceId with 39002 before any network work starts.
        L.i(TAG, "connectWithDevice deviceId: $deviceId")
        // 1: device account
        connect(1, deviceId, null, callback)
    }

    /**
     * Connect to cloud
     * If connectInfo is given, it is used instead of requesting it from the server
     *
     * @param clientType  AI stream client type
     * @param deviceId    Not empty if clientType is the device type
     * @param connectInfo JSON format
     * @param callback    Connection callback
     */
    override fun connect(
        clientType: Int,
        deviceId: String?,
        connectInfo: String?,
        callback: ConnectCallback?
    ) {
        // The steps run in a fixed order. First the preconditions are checked, then the local key
        // is resolved (empty gives 39001). If a connection already exists in state 3, its ID is
        // returned without new metrics. Otherwise a metrics helper is started, and a parsable
        // connectInfo is used directly; an unparsable or null one falls through to the server
        // request.
        L.i(TAG, "connect clientType: $clientType, deviceId: $deviceId, connectInfo: $connectInfo")

        // Validate input parameters
        if (!validateConnectionPrerequisites(clientType, deviceId, callback)) {
            return
        }

        // Get and validate login status
        val localKey = UserNameHelper.getLocalKey(clientType, deviceId)
        if (TextUtils.isEmpty(localKey)) {
            callback?.onError(39001, "Invalid login status")
            return
        }

        // Check current connection state (3: connected)
        if (mConnectInfo != null && state == 3) {
            // This shortcut returns before any metrics helper is created, so repeated connect
            // calls on a live connection do not restart connect timing.
            L.i(TAG, "Already connected")
            callback?.onSuccess(getConnectionId(mConnectInfo!!.username))
            return
        }

        // Any helper left from an earlier failed attempt is replaced here, so timing always
        // measures the current attempt.
        connectMetricsHelper = ConnectMetricsHelper()
        connectMetricsHelper?.connectStart()

        // Handle connection based on presence of connectInfo
        if (!connectInfo.isNullOrEmpty()) {
            try {
                // fastjson throws on malformed text and can yield null for blank input. Both cases
                // reach the remote request below instead of failing the connect.
                val parsedConnectInfo = JSON.parseObject(connectInfo, ThingStreamConnectInfo::class.java)
                if (parsedConnectInfo != null) {
                    handleConnectionWithInfo(parsedConnectInfo, clientType, localKey, callback)
                    return
                }
            } catch (e: Exception) {
                L.e(TAG, "Failed to parse connectInfo: ${e.message}")
                // Fall back to remote request if parsing fails
            }
        }

        // Request connection info from server
        requestConnectionInfo(clientType, deviceId, localKey, callback)
    }

    /**
     * Validate prerequisites for connection
     */
    private fun validateConnectionPrerequisites(
        clientType: Int,
        deviceId: String?,
        callback: ConnectCallback?
    ): Boolean {
        // Check if stream listener is registered
        if (streamListener == null && callback != null) {
            // The listener check applies only when a callback exists to report it. With a null
            // callback and no listener, the connection goes ahead, and incoming data is later
            // dropped by the listener checks. Both rejections use 39002.
            callback.onError(39002, "Please register stream listener first")
            return false
        }

        // Validate device ID for device client type
        if (clientType == 1
            && TextUtils.isEmpty(deviceId)) {
            callback?.onError(39002, "Device ID cannot be empty")
            return false
        }

        return true
    }

    /**
     * Handle connection when connectInfo is available
     */
    internal fun handleConnectionWithInfo(
        connectInfo: ThingStreamConnectInfo,
        clientType: Int,
        localKey: String?,
        callback: ConnectCallback?
    ) {
        // The local key and client type are written into the connect info before it is stored.
        // mConnectInfo is replaced before the socket opens, so state and isConnected follow this
        // username from now on, even if the connection then fails.
        connectInfo.localKey = localKey
        connectInfo.clientType = clientType
        mConnectInfo = connectInfo

        connectMetricsHelper?.atopEnd(connectInfo)
        // Store username mapping
        if (clientType == 2) {
            // App accounts are stored under the key "2", the string form of the client type. This
            // is the key that isConnected(2, ...) looks up later.
            UserNameHelper.putUserName(clientType.toString(), connectInfo.username)
        } else {
            UserNameHelper.putUserName(connectInfo.username, connectInfo.username)
        }

        // Check if already connected
        if (isConnected) {
            L.i(TAG, "Already connected")
            streamManager.addListener(connectInfo.username, innerStreamListener)
            callback?.onSuccess(getConnectionId(mConnectInfo!!.username))
            innerStreamListener.onConnected(getConnectionId(connectInfo.username))
            return
        }

        // Setup and connect
        setupAndConnect(connectInfo, callback)
    }

    /**
     * Setup providers and establish connection
     */
    private fun setupAndConnect(
        connectInfo: ThingStreamConnectInfo,
        callback: ConnectCallback?
    ) {
        // Set timestamp and connection info providers
        streamManager.setTimestampProvider(
            connectInfo.username,
            StreamTimestampProvider.getInstance()
        )
        // Both providers are registered for the username before connect, so the stream manager has
        // them when the socket opens. This method is also the reconnect path of every send method.
        // Its result is always posted to the main looper: success finishes and discards the
        // metrics helper, and failure reports the raw code with "Connection failed".
        streamManager.setConnectionInfoProvider(
            connectInfo.username,
            ThingStreamRequest
        )

        connectMetricsHelper?.socketStart()

        L.i(
            TAG,
            "Connecting to stream with username: ${connectInfo.username} and clientId: ${connectInfo.clientId}"
        )

        // Establish connection
        streamManager.connect(connectInfo, innerStreamListener, object : ThingStreamManager.Completion {
            override fun onResult(code: Int) {
                mainHandler.post {
                    if (code == 0) {
                        connectMetricsHelper?.socketEnd()
                        connectMetricsHelper?.connectEnd()
                        connectMetricsHelper = null

                        L.i(TAG, "Connected successfully")
                        callback?.onSuccess(getConnectionId(connectInfo.username))
                    } else {
                        L.e(TAG, "Connection failed with error code: $code")
                        callback?.onError(code, "Connection failed")
                    }
                }
            }
        })
    }

    /**
     * Request connection info from server
     */
    private fun requestConnectionInfo(
        clientType: Int,
        deviceId: String?,
        localKey: String?,
        callback: ConnectCallback?
    ) {
        // Starts timing the connect-info request. RequestConnectionInfoListener receives this
        // instance along with clientType and localKey, and it handles the reply.
        connectMetricsHelper?.atopStart()
        streamRequest.requestConnectInfo(
            clientType,
            deviceId,
            RequestConnectionInfoListener(callback, this, clientType, localKey)
        )
    }

    /**
     * Request AI agent token from backend business server
     */
    override fun requestAgentToken(
        requestParams: AgentTokenRequestParams,
        listener: Business.ResultListener<ThingAgentTokenInfo?>,
    ) {
        // The solution code is overwritten before the request is sent. A session created later
        // records this code even if the token request failed.
        solutionCode = requestParams.aiSolutionCode
        streamRequest.requestAgentToken(
            requestParams.api,
            requestParams.apiVersion,
            requestParams.ownerId,
            requestParams.aiSolutionCode,
            requestParams.extParams,
            listener
        )
    }

    /**
     * Construct a new session directly with token obtained from business
     *
     * @param bizTag             Session builder, custom parameter
     * @param agentToken         AgentToken obtained from 'requestAgentToken' method before.
     * @param userDataAttributes User data attributes
     * @param reuseDataChannel   Whether to reuse data channels
     * @param callback           session constructed callback
     */
    override fun createSession(
        bizTag: Long,
        agentToken: ThingAgentTokenInfo,
        userDataAttributes: List<UserDataAttribute>?,
        reuseDataChannel: Boolean,
        callback: SessionCallback?
    ) {
        // This overload expects a token that was already fetched. It rejects with 39004 unless the
        // socket is in state 3, and otherwise goes straight to building the data-ID maps.
        L.i(TAG, "createSession bizTag: $bizTag, reuseDataChannel: $reuseDataChannel")
        if (!isConnected) {
            L.i(TAG, "Not connected")
            callback?.onError(39004, "Not connected")
            return
        }
        handleAgentTokenForSession(bizTag, agentToken, userDataAttributes, reuseDataChannel, callback)
    }

    /**
     * Construct a new session with access to business
     *
     * @param requestParams The request parameters
     * @param userDataAttributes user data attributes
     * @param callback the result callback of createSession
     */
    override fun createSession(
        requestParams: AgentTokenRequestParams,
        userDataAttributes: List<UserDataAttribute>?,
        callback: SessionCallback?
    ) {
        // Fetches a token first; CreateSessionListener, which holds this instance, the callback
        // and the attributes, continues session creation with the reply. requestAgentToken also
        // updates solutionCode, which the new session will record.
        if (!isConnected) {
            L.i(TAG, "Not connected")
            callback?.onError(39004, "Not connected")
            return
        }
        requestAgentToken(requestParams, CreateSessionListener(callback, this, userDataAttributes))
    }

    /**
     * Handle agent token response and create session
     */
    internal fun handleAgentTokenForSession(
        bizTag: Long,
        agentToken: ThingAgentTokenInfo,
        userDataAttributes: List<UserDataAttribute>?,
        reuseDataChannel: Boolean,
        callback: SessionCallback?
    ) {
        // Send IDs follow the caller's reuseDataChannel flag, while receive IDs are always built
        // with false. Both maps must be non-empty, or 39002 is reported and no session ID is made.
        // The session ID is a random UUID created on the client, not by the server.
        val bizConfig = agentToken.bizConfig
        L.i(TAG, "handleAgentTokenForSession: ${bizConfig?.sendData}")

        val revData = agentToken.bizConfig!!.revData
        val sendData = agentToken.bizConfig!!.sendData
        val sendDataIdsMap: Map<String, Int> = DataChannelHelper.createSendDataIdMap(sendData, reuseDataChannel)
        val recvDataIdsMap: Map<String, Int> = DataChannelHelper.createRecvDataIdMap(revData, false)

        if (sendDataIdsMap.isNotEmpty() && recvDataIdsMap.isNotEmpty()) {
            val sessionId = UUID.randomUUID().toString()
            // The send map is registered before the server confirms the session, so sends can
            // resolve data IDs as soon as the create request is issued. The entry is removed when
            // the server reports that creation failed.
            sendDataChannelsSessionMap[sessionId] = sendDataIdsMap

            // The app's cache directory is passed as the session's file directory.
            createSession(
                sessionId,
                agentToken.agentToken,
                agentToken.bizConfig!!.bizCode,
                bizTag,
                sendDataIdsMap,
                recvDataIdsMap,
                ThingSmartNetWork.getAppContext().cacheDir.absolutePath,
                userDataAttributes,
                callback
            )
        } else {
            callback?.onError(39002, "Send or receive data type is empty")
        }
    }

    /**
     * Create a new session with token
     * The sessionId is a unique identifier for each session, it is used to send and receive data
     *
     * @param sessionId          session ID, unique
     * @param token              Agent token
     * @param bizCode            Business Code
     * @param bizTag             Session builder, custom parameter
     * @param sendDataIdsMap     Send data IDs by channel
     * @param recvDataIdsMap     Receive data IDs by channel
     * @param file_dir           Cache file directory
     * @param userDataAttributes User data attributes
     * @param callback           session constructed callback
     */
    private fun createSession(
        sessionId: String,
        token: String,
        bizCode: Int,
        bizTag: Long,
        sendDataIdsMap: Map<String, Int>,
        recvDataIdsMap: Map<String, Int>,
        file_dir: String,
        userDataAttributes: List<UserDataAttribute>?,
        callback: SessionCallback?
    ) {
        // The connection is checked again because this step can be reached after an asynchronous
        // token request, and the socket may have dropped since the public entry check.
        if (!isConnected) {
            L.i(TAG, "Not connected")
            callback?.onError(39004, "Not connected")
            return
        }
        // The solution code is recorded before the server replies. Incoming events for this
        // session pass the sessionSolutionMap filter from this point on.
        sessionSolutionMap[sessionId] = solutionCode

        val stateAttribute = UserDataAttribute(1004, 6, "{\"tts.order.supports\": \"[{\\\"container\\\":\\\"pcm\\\",\\\"channels\\\":1,\\\"bitDepth\\\":\\\"16\\\",\\\"bitRate\\\":\\\"32000\\\",\\\"format\\\":\\\"mp3\\\",\\\"sampleRate\\\":16000}]\"}")
        // A new mutable list is built so the caller's list is never changed. Example: a caller
        // list holding only a type-1001 attribute becomes that attribute plus the fixed type-1004
        // default. A list that already holds a type-1004 attribute is sent as given.
        val attributes = userDataAttributes?.toMutableList() ?: mutableListOf()
        // Add the default TTS attribute unless one of type 1004 is already given
        var has = false
        for (userDataAttribute in attributes){
            if (userDataAttribute.attributeType == 1004) {
                has = true;
                break
            }
        }
        if (!has) {
            attributes.add(stateAttribute)
        }

        // Only the numeric IDs reach the server. The channel names stay on the client in
        // sendDataChannelsSessionMap and in the maps handed to the success callback.
        streamManager.createSession(
            mConnectInfo!!.username,
            sessionId,
            token,
            bizCode,
            bizTag,
            sendDataIdsMap.values.toIntArray(),
            recvDataIdsMap.values.toIntArray(),
            file_dir,
            attributes,
            object : ThingStreamManager.SessionCompletion {
                override fun onResult(
                    sessionId: String,
                    bizCode: Int,
                    bizTag: Long,
                    sendIds: IntArray,
                    recvIds: IntArray
                ) {
                    // The success callback receives the maps built on the client, not the sendIds
                    // and recvIds returned by the server. The app listener then gets session state
                    // 0 for the same session.
                    L.i(TAG, "Create session success: $sessionId")
                    mainHandler.post {
                        callback?.onSuccess(
                            sessionId,
                            sendDataIdsMap,
                            recvDataIdsMap
                        )
                        streamListener?.onSessionStateChanged(
                            sessionId,
                            0,
                            0
                        )
                    }
                }

                override fun onError(i: Int) {
                    // Both map entries made before the request are removed here, so the failed
                    // session cannot be used for sends. Then the error and session state 1 with
                    // the error code are posted.
                    sendDataChannelsSessionMap.remove(sessionId)
                    sessionSolutionMap.remove(sessionId)
                    mainHandler.post {
                        callback?.onError(i, "Create session failed")
                        streamListener?.onSessionStateChanged(
                            sessionId,
                            1,
                            i
                        )
                    }
                }
            })
    }

    /**
     * Close the session with specific session ID
     *
     * @param sessionId Session ID to close
     * @param callback  Operation callback
     */
    override fun closeSession(sessionId: String, callback: StreamResultCallback?) {
        // Only the presence of connection info is checked, not the socket state. The close goes
        // out with reason 601. The map entries are not removed here; onSessionClosed removes them
        // when the manager reports the close.
        val connectInfo = mConnectInfo
        if (connectInfo == null) {
            L.i(TAG, "Not connected")
            callback?.onError(39004, "Not connected")
            return
        }

        streamManager.closeSession(
            connectInfo.username,
            sessionId,
            CLOSE_SESSION_BY_CLIENT
        ) { errcode ->
            mainHandler.post {
                // The result counts as success when the code is 0 or 200 and above. Example: 0 and
                // 250 call onSuccess, while 150 calls onError with that code.
                if (errcode == 0 || errcode >= 200) {
                    L.i(TAG, "Session closed successfully: $sessionId")
                    callback?.onSuccess()
                } else {
                    callback?.onError(errcode, "Close session failed")
                }
            }
        }
    }

    /**
     * Initialize audio recorder with default parameters
     *
     * @param callback Initialization callback
     */
    override fun initAudioRecorder(callback: StreamResultCallback?) {
        // Uses the RecordParams builder defaults and otherwise behaves like the overload that
        // takes parameters.
        val defaultParams = RecordParams.Builder().build()
        initAudioRecorder(defaultParams, callback)
    }

    /**
     * Initialize audio recorder with custom parameters
     *
     * @param recordParams Recording parameters
     * @param callback     Initialization callback
     */
    override fun initAudioRecorder(recordParams: RecordParams, callback: StreamResultCallback?) {
        // Both outcomes of the engine setup are posted to the main looper. A failure is reported
        // as 39001 with the message from the engine.
        AudioDetectManager.getInstance().initEngine(recordParams, object : AudioDetectManager.InitEngineCallback {
            override fun onInitSuccess() {
                mainHandler.post {
                    callback?.onSuccess()
                }
            }

            override fun onInitFailed(error: String) {
                mainHandler.post {
                    callback?.onError(39001, error)
                }
            }
        })
    }

    /**
     * Disconnect from the stream
     *
     * @return Disconnect operation result code
     */
    override fun disconnect(): Int {
        // The code from the stream manager is returned, or 0 when there was never any connection
        // info. mConnectInfo is kept, so a later send or event call runs setupAndConnect and opens
        // the connection again.
        L.i(TAG, "disconnect")
        if (mConnectInfo != null) {
            L.i(TAG, "Disconnecting from stream.")
            return streamManager.disconnect(mConnectInfo!!.username)
        }
        return 0
    }

    /**
     * Start recording and send to cloud (streaming mode)
     *
     * @param sessionId          Session ID
     * @param dataChannel        Data channel
     * @param userDataAttributes Additional business information as an extension
     * @param recordParams       Recording parameters, pass null to use default
     * @param saveSendAudio      Whether to save the recorded audio to a file
     * @param callback           callback
     */
    override fun startRecordAndSendAudioData(
        sessionId: String,
        dataChannel: String?,
        userDataAttributes: List<UserDataAttribute>?,
        recordParams: RecordParams?,
        saveSendAudio: Boolean,
        callback: StreamResultCallback?
    ) {
        // Requires a live connection. The stop lambda captures sessionId and userDataAttributes
        // and passes its first argument on as dataChannel. The detection listener calls it to end
        // recording without the app having to call stop itself.
        L.i(TAG, "startRecordAndSendAudioData sessionId: $sessionId, dataChannel: $dataChannel")
        if (!isConnected) {
            callback?.onError(39004, "Not connected")
            return
        }
        val params = recordParams ?: RecordParams.Builder().build()
        val stopCallback = { code: String, cb: StreamResultCallback? ->
            stopRecordAndSendAudioData(sessionId, code, userDataAttributes, cb)
        }
        startAudioRecording(sessionId, dataChannel, params, saveSendAudio, callback, stopCallback)
    }

    /**
     * Stop recording and send to cloud
     *
     * @param sessionId   Session ID
     * @param dataChannel Data channel
     * @param userData    Additional business information as an extension
     * @param callback    callback
     */
    override fun stopRecordAndSendAudioData(
        sessionId: String,
        dataChannel: String?,
        userData: List<UserDataAttribute>?,
        callback: StreamResultCallback?
    ) {
        // Wraps the stop call for callers that only need success or failure. The file path and
        // format values from StopRecordCallback are dropped.
        stopRecordAndSendAudioData(sessionId, dataChannel, userData, object : StopRecordCallback {
            override fun onSuccess(filePath: String?, codecType: Int, sampleRate: Int, bitDepth: Int, channels: Int) {
                callback?.onSuccess()
            }

            override fun onError(errorCode: Int, errorMessage: String) {
                callback?.onError(errorCode, errorMessage)
            }
        })
    }

    /**
     * Start recording and send to cloud with default recording parameters
     *
     * @param sessionId          Session ID
     * @param dataChannel        Data channel
     * @param userDataAttributes Additional business information as an extension
     * @param callback           callback
     */
    override fun startRecordAndSendAudioData(
        sessionId: String,
        dataChannel: String?,
        userDataAttributes: List<UserDataAttribute>?,
        callback: StreamResultCallback?
    ) {
        // This convenience form uses default RecordParams and does not save the sent audio to a
        // file.
        startRecordAndSendAudioData(
            sessionId,
            dataChannel,
            userDataAttributes,
            RecordParams.Builder().build(),
            false,
            callback
        )
    }

    /**
     * Stop recording and send to cloud
     *
     * @param sessionId   Session ID
     * @param dataChannel Data channel
     * @param userData    Additional business information as an extension
     * @param callback    callback
     */
    override fun stopRecordAndSendAudioData(
        sessionId: String,
        dataChannel: String?,
        userData: List<UserDataAttribute>?,
        callback: StopRecordCallback?
    ) {
        // The recorder is stopped only when a recording is active, but the WAV file is always
        // closed, so a second stop is harmless. This method never calls onError. Success is
        // reported with the WAV path or null, codec -1000 (equal to CODEC_WAV), originalSampleRate
        // and bit depth 16.
        L.i(TAG, "stopRecordAndSendAudioData sessionId: $sessionId, dataChannel: $dataChannel")
        // Stop recording if active
        if (isRecording) {
            val audioDetectManager = AudioDetectManager.getInstance()
            audioDetectManager.stopRecord()
            isRecording = false
        }

        // Close WAV file
        val wavFilePath = wavFileUtils?.closeWavFile()
        wavFileUtils = null

        if (wavFilePath != null) {
            L.i(TAG, "Recording stopped. File saved to: $wavFilePath")
        } else {
            L.i(TAG, "Recording stopped. No file was saved.")
        }

        val data:Int = -1000
        callback?.onSuccess(wavFilePath, data, originalSampleRate, 16, 0)
    }

    /**
     * According to the parameters, FFT-based processing is performed during recording
     * to obtain frequency amplitude values.
     * @param voice Audio byte array
     */
    internal fun handleAudioAmplitudes(voice: ByteArray) {
        // Nothing is computed unless a callback is registered. The magnitudes are computed on the
        // calling thread over the whole buffer, using the fixed arguments 16000, 16 and 1024 and
        // the configured part count. The callback is read again inside the posted block, so
        // unregistering in between drops that result.
        if (audioAmplitudesCallback != null) {
            val magnitudes = streamManager.getFrequencyMagnitudesNative(
                voice,
                0,
                voice.size,
                16000, 16, 1024,
                audioAmplitudesParts
            )
            mainHandler.post {
                audioAmplitudesCallback?.onSuccess(magnitudes)
            }
        }
    }

    /**
     * Register a callback for the frequency amplitudes of the recorded audio.
     *
     * @param parts Number of frequency components.
     * @param callback Frequency amplitude callback.
     */
    override fun registerRecordAmplitudesCallback(parts: Int, callback: AudioAmplitudesCallback) {
        // A part count of zero or less is rejected without touching the current settings, so an
        // earlier callback stays registered.
        if (parts <= 0) {
            L.e(TAG, "Invalid parts: $parts")
            return
        }
        audioAmplitudesParts = parts
        audioAmplitudesCallback = callback
    }

    /**
     * Unregister the frequency callback registered by [registerRecordAmplitudesCallback].
     */
    override fun unregisterRecordAmplitudesCallback() {
        // Any result already posted to the main thread is dropped, because handleAudioAmplitudes
        // reads the field again when its block runs.
        audioAmplitudesCallback = null
    }

    /**
     * Start audio recording process
     *
     * @param sessionId    Session ID
     * @param code         Data channel
     * @param recordParams Recording parameters
     * @param saveAudio    Whether to save the recorded audio to a file
     * @param callback     Operation result callback in streaming mode
     * @param stopHandler  Handler to trigger when VAD signal is received
     */
    private fun startAudioRecording(
        sessionId: String,
        code: String?,
        recordParams: RecordParams,
        saveAudio: Boolean,
        callback: StreamResultCallback?,
        stopHandler: (String, StreamResultCallback?) -> Unit
    ) {
        // isRecording is set and wavFileUtils cleared before the detector starts. A stop call
        // arriving in between therefore sees a recording in progress and no file left over from an
        // earlier run.
        L.i(
            TAG,
            "startAudioRecording sessionId: $sessionId, code: $code, saveAudio: $saveAudio"
        )

        // Reset recording state
        isFirstAudioPacket = true
        isRecording = true
        wavFileUtils = null // Reset WAV file utility
        // The adapter receives this instance, the session, the parameters, the channel code, the
        // stop handler and the callback. Audio from the detector reaches this class through it.
        val listener = AudioDetectionListenerAdapter(
            saveAudio,
            this,
            sessionId,
            recordParams,
            stopHandler,
            code,
            callback
        )

        // Detection starts with the resolved parameters. A default set was built earlier if the
        // caller passed null.
        AudioDetectManager.getInstance().startDetector(recordParams, listener)
    }

    /**
     * Flush and close each have their own try, so a failing flush still lets the stream close. All
     * errors are ignored. JVM monitors are reentrant, so dumpAudioForDebug can call this while it
     * already holds dumpLock.
     */
    private fun closeCurrentDumpStream() {
        synchronized(dumpLock) {
            try {
                currentDumpFos?.flush()
            } catch (_: Exception) { }
            try {
                currentDumpFos?.close()
            } catch (_: Exception) { }
            currentDumpFos = null
            currentDumpFile = null
        }
    }

    /**
     * Called from the audio send completion, on whatever thread the stream manager uses, whether
     * or not the send succeeded. Packets are skipped when dumping is off, the payload is null or
     * empty, the session has no event ID, or no path is set.
     */
    private fun dumpAudioForDebug(sessionId: String, data: StreamAudio) {
        if (!dumpAudioEnable) return
        val payload = data.payload
        if (payload == null || payload.isEmpty()) return

        // Only dump when eventId exists for this session
        val eventId = EventStateManager.getEventId(sessionId) ?: return

        // Checked before the directory is created, so a missing path stops the dump without
        // touching the file system.
        if (dumpAudioPath == null) {
            L.w(TAG, "dumpAudioPath is null or empty, cannot dump audio")
            return
        }

        val filePath = dumpAudioPath
        val dir = File(filePath!!)
        if (!dir.exists()) {
            val ok = dir.mkdirs()
            if (!ok) {
                L.e(TAG, "dumpAudioForDebug create dir failed: ${dir.absolutePath}")
                return
            }
        }
        // One file per event and session. Example: event "e1" on session "s1" writes "e1_s1.pcm";
        // the first packet of event "e2" closes that file and opens "e2_s1.pcm".
        val fileName = "${eventId}_${sessionId}.pcm"
        val dumpFile = File(dir, fileName)
        synchronized(dumpLock) {
            try {
                // The stream is reused while the target path stays the same. Append mode means
                // that reopening the same file after an error continues it instead of truncating
                // it.
                if (currentDumpFile?.absolutePath != dumpFile.absolutePath || currentDumpFos == null) {
                    closeCurrentDumpStream()
                    currentDumpFile = dumpFile
                    currentDumpFos = FileOutputStream(dumpFile, true)
                }
                currentDumpFos?.write(payload)
                currentDumpFos?.flush()
            }  catch (e: IOException) {
                L.e(TAG, "dumpAudioForDebug error: ${e.message}")
                // If write fails, ensure to close the stream
                closeCurrentDumpStream()
            }
        }
    }

    /**
     * Send audio data for a specific session
     *
     * @param sessionId Session ID
     * @param data      Audio data
     * @param callback  Operation result callback
     */
    override fun sendAudioData(
        sessionId: String,
        data: StreamAudio,
        callback: StreamResultCallback?
    ) {
        // Validate session
        // Find data ID for channel
        val sendDataIdsMap = sendDataChannelsSessionMap[sessionId]

        // A session that was never created, or that is already closed, fails with 39005 before
        // anything else is done.
        if (sendDataIdsMap == null) {
            callback?.onError(39005, "Session not found")
            return
        }

        // Audio without an explicit channel goes to "audio". A custom channel must be one of the
        // session's send channels, or 39007 is returned.
        val channel = data.dataChannel ?: DATA_CHANNEL_AUDIO

        val dataId = sendDataIdsMap[channel]
        if (dataId == null) {
            callback?.onError(39007, "Data ID not found for channel: $channel")
            return
        }
        // The resolved data ID is written into the caller's StreamAudio object, so the same object
        // carries it to the stream manager.
        data.dataId = dataId

        // Send metrics are recorded before the connection is checked, so a send that later fails
        // on reconnect is still counted.
        val payloadLength = data.payload?.size ?: 0
        ChatMetricsHelper.audioSendStart(sessionId, payloadLength)

        // A live socket sends at once. Connection info without a live socket triggers
        // setupAndConnect and then the send. With no connection info, 39004 is returned. The audio
        // dump runs inside the completion, after the manager has processed the packet.
        if (isConnected) {
            streamManager.sendAudioData(mConnectInfo!!.username, data) { errorCode ->
                dumpAudioForDebug(sessionId, data)
                mainHandler.post {
                    if (errorCode == 0) {
                        callback?.onSuccess()
                    } else {
                        callback?.onError(errorCode, "Send audio data failed")
                    }
                }
            }
        } else if (mConnectInfo != null) {
            // setupAndConnect posts its result, so after a reconnect the send is issued from the
            // main thread. The reconnect error arrives on the main thread too and is passed to the
            // caller directly, with the reconnect message prefixed.
            setupAndConnect(mConnectInfo!!, object : ConnectCallback {
                override fun onSuccess(connectionId: String) {
                    L.i(TAG, "Reconnected successfully, sending audio data")
                    streamManager.sendAudioData(mConnectInfo!!.username, data) { errorCode ->
                        dumpAudioForDebug(sessionId, data)
                        mainHandler.post {
                            if (errorCode == 0) {
                                callback?.onSuccess()
                            } else {
                                callback?.onError(
                                    errorCode,
                                    "Send audio data failed after reconnect"
                                )
                            }
                        }
                    }
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    L.e(TAG, "Reconnection failed: $errorMessage")
                    callback?.onError(errorCode, "Reconnection failed: $errorMessage")
                }
            })
        } else {
            L.i(TAG, "Connection info is null, cannot send audio data")
            callback?.onError(39004, "Connection info is null")
        }
    }

    /**
     * Send video data for a specific session
     *
     * @param sessionId Session ID
     * @param data      Video data
     * @param callback  Operation result callback
     */
    override fun sendVideoData(
        sessionId: String,
        data: StreamVideo,
        callback: StreamResultCallback?
    ) {
        // The pattern matches sendAudioData, with "video" as the default channel and no send
        // metrics or dump. The data ID is written into the caller's object.
        L.i(TAG, "sendVideoData sessionId: $sessionId, data: $data")
        // Validate session

        // Find data ID for channel
        val sendDataIdsMap = sendDataChannelsSessionMap[sessionId]
        if (sendDataIdsMap == null) {
            callback?.onError(39005, "Session not found")
            return
        }

        val channel = data.dataChannel ?: DATA_CHANNEL_VIDEO

        val dataId = sendDataIdsMap[channel]
        if (dataId == null) {
            callback?.onError(39007, "Data ID not found for channel: $channel")
            return
        }
        data.dataId = dataId

        // Uses the same three-way choice as the other sends: send now, reconnect and then send, or
        // fail with 39004 when no connection info was ever stored.
        if (isConnected) {
            streamManager.sendVideoData(mConnectInfo!!.username, data) { errorCode ->
                mainHandler.post {
                    if (errorCode == 0) {
                        callback?.onSuccess()
                    } else {
                        callback?.onError(errorCode, "Send video data failed")
                    }
                }
            }
        } else if (mConnectInfo != null) {
            setupAndConnect(mConnectInfo!!, object : ConnectCallback {
                override fun onSuccess(connectionId: String) {
                    L.i(TAG, "Reconnected successfully, sending video data")
                    streamManager.sendVideoData(mConnectInfo!!.username, data) { errorCode ->
                        mainHandler.post {
                            if (errorCode == 0) {
                                callback?.onSuccess()
                            } else {
                                callback?.onError(
                                    errorCode,
                                    "Send video data failed after reconnect"
                                )
                            }
                        }
                    }
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    L.e(TAG, "Reconnection failed: $errorMessage")
                    callback?.onError(errorCode, "Reconnection failed: $errorMessage")
                }
            })
        } else {
            L.i(TAG, "Connection info is null, cannot send video data")
            callback?.onError(39004, "Connection info is null")
        }
    }

    /**
     * Send text data for a specific session
     *
     * @param sessionId Session ID
     * @param data      Text data
     * @param callback  Operation result callback
     */
    override fun sendTextData(
        sessionId: String,
        data: StreamText,
        callback: StreamResultCallback?
    ) {
        // The pattern matches sendVideoData, with "text" as the default channel. The whole
        // StreamText, text included, is written to the log.
        L.i(TAG, "sendTextData sessionId: $sessionId, data: $data")
        // Validate session

        // Find data ID for channel
        val sendDataIdsMap = sendDataChannelsSessionMap[sessionId]
        if (sendDataIdsMap == null) {
            callback?.onError(39005, "Session not found")
            return
        }

        // An explicit channel overrides "text". It must have been a send channel when the session
        // was created, or 39007 is returned.
        val channel = data.dataChannel ?: DATA_CHANNEL_TEXT
        val dataId = sendDataIdsMap[channel]
        if (dataId == null) {
            callback?.onError(39007, "Data ID not found for channel: $channel")
            return
        }
        data.dataId = dataId

        if (isConnected) {
            streamManager.sendTextData(mConnectInfo!!.username, data) { errorCode ->
                mainHandler.post {
                    if (errorCode == 0) {
                        callback?.onSuccess()
                    } else {
                        callback?.onError(errorCode, "Send text data failed")
                    }
                }
            }
        } else if (mConnectInfo != null) {
            setupAndConnect(mConnectInfo!!, object : ConnectCallback {
                override fun onSuccess(connectionId: String) {
                    L.i(TAG, "Reconnected successfully, sending text data")
                    streamManager.sendTextData(mConnectInfo!!.username, data) { errorCode ->
                        mainHandler.post {
                            if (errorCode == 0) {
                                callback?.onSuccess()
                            } else {
                                callback?.onError(
                                    errorCode,
                                    "Send text data failed after reconnect"
                                )
                            }
                        }
                    }
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    L.e(TAG, "Reconnection failed: $errorMessage")
                    callback?.onError(errorCode, "Reconnection failed: $errorMessage")
                }
            })
        } else {
            L.i(TAG, "Connection info is null, cannot send text data")
            callback?.onError(39004, "Connection info is null")
        }
    }

    /**
     * Send image data for a specific session
     *
     * @param sessionId Session ID
     * @param data      Image data
     * @param callback  Operation result callback
     */
    override fun sendImageData(
        sessionId: String,
        data: StreamImage,
        callback: StreamResultCallback?
    ) {
        // Inputs are taken in order of precedence. A non-empty file path is compressed and sent;
        // otherwise an https URL is sent as given; otherwise a raw payload with positive width and
        // height is sent. Example: an object with both filePath and imageUrl set is sent from the
        // file.
        L.i(TAG, "sendImageData sessionId: $sessionId")
        val sendDataIdsMap = sendDataChannelsSessionMap[sessionId]
        if (sendDataIdsMap == null) {
            callback?.onError(39005, "Session not found")
            return
        }

        val channel = data.dataChannel ?: DATA_CHANNEL_IMAGE
        val dataId = sendDataIdsMap[channel]
        if (dataId == null) {
            callback?.onError(39007, "Data ID not found for channel: $channel")
            return
        }
        data.dataId = dataId

        // Handle file path compression
        val filePath = data.filePath
        if (!filePath.isNullOrEmpty()) {
            // Compression and sending run inside the task given to ThingExecutor. A null
            // compression result is posted as 39013, and nothing is sent.
            ThingExecutor.getInstance().excutorCallerRunsPolicy {
                val imageProcessingResult = ImageUtils.compressImageToJpeg(filePath)
                if (imageProcessingResult == null) {
                    mainHandler.post {
                        callback?.onError(39013, "Image compression failed")
                    }
                    return@excutorCallerRunsPolicy
                }
                L.i(TAG, "sendImageData filePath: $filePath")
                // Clear filePath and set compressed image data
                data.filePath = null
                // The caller's object is changed in place: the file path is cleared, and the
                // compressed bytes and measured size replace any payload, width and height given
                // before, with format set to 1.
                data.payload = imageProcessingResult.imageData
                data.width = imageProcessingResult.width
                data.height = imageProcessingResult.height
                data.format = 1

                streamManager.sendImageData(mConnectInfo!!.username, data) { errorCode ->
                    mainHandler.post {
                        if (errorCode == 0) {
                            if (callback != null) {
                                callback.onSuccess()
                            }
                        } else {
                            if (callback != null) {
                                callback.onError(errorCode, "Send image data failed")
                            }
                        }
                    }
                }
            }
            return
        }

        // Handle image URL validation
        val imageUrl = data.imageUrl
        if (!imageUrl.isNullOrEmpty() && imageUrl.startsWith("https")) {
            if (data.format != 2 && data.format != 1) {
                callback?.onError(39002, "Unsupported image format")
                return
            }
            L.i(
                TAG,
                "sendImageData imageUrl: $imageUrl, format: ${data.format}, width: ${data.width}, height: ${data.height}"
            )

            streamManager.sendImageData(mConnectInfo!!.username, data) { errorCode ->
                mainHandler.post {
                    if (errorCode == 0) {
                        callback?.onSuccess()
                    } else {
                        callback?.onError(errorCode, "Send image data failed")
                    }
                }
            }
            return
        }
        // Any URL not starting with "https" is rejected here and never falls through to the
        // raw-payload path, even when the object also carries a payload.
        if (!imageUrl.isNullOrEmpty() && !imageUrl.startsWith("https")) {
            callback?.onError(39002, "Image URL must start with https")
            return
        }

        // Handle raw image payload
        var imageBytes: ByteArray? = null
        // An empty payload array counts as missing, so the check below rejects it together with a
        // null payload.
        if (data.payload != null && data.payload!!.isNotEmpty()) {
            imageBytes = data.payload
        }

        // Validate image data
        if (imageBytes == null || data.height!! <= 0 || data.width!! <= 0) {
            // The width and height must both be positive in addition to a payload being present.
            // For example, a payload sent with height 0 is rejected with 39002.
            callback?.onError(39002, "Image data is empty or invalid height/width")
            return
        }

        L.i(
            TAG,
            "sendImageData payload size: ${imageBytes.size}, format: ${data.format}, width: ${data.width}, height: ${data.height}"
        )

        streamManager.sendImageData(mConnectInfo!!.username, data) { errorCode ->
            mainHandler.post {
                if (errorCode == 0) {
                    callback?.onSuccess()
                } else {
                    callback?.onError(errorCode, "Send image data failed")
                }
            }
        }
    }

    /**
     * Send image file for a specific session
     *
     * @param sessionId Session ID
     * @param filePath  File image path
     * @param callback  Operation result callback
     */
    override fun sendImageData(
        sessionId: String,
        filePath: String,
        userDataAttributes: List<UserDataAttribute>?,
        callback: StreamResultCallback?
    ) {
        // Builds a fresh StreamImage with no channel, so the image goes to the "image" channel
        // through the file-compression branch.
        val streamImage = StreamImage()
        streamImage.filePath = filePath
        streamImage.userDataAttributes = userDataAttributes
        sendImageData(sessionId, streamImage, callback)
    }

    /**
     * Send file data for a specific session
     *
     * @param sessionId Session ID
     * @param data      File data
     * @param callback  Operation result callback
     */
    override fun sendFileData(
        sessionId: String,
        data: StreamFile,
        callback: StreamResultCallback?
    ) {
        // This send makes no connection check and has no reconnect path. It uses the stored
        // username directly.
        L.i(TAG, "sendFileData sessionId: $sessionId")
        val sendDataIdsMap = sendDataChannelsSessionMap[sessionId]
        if (sendDataIdsMap == null) {
            callback?.onError(39005, "Session not found")
            return
        }

        val channel = data.dataChannel ?: DATA_CHANNEL_FILE
        val dataId = sendDataIdsMap[channel]
        if (dataId == null) {
            callback?.onError(39007, "Data ID not found for channel: $channel")
            return
        }
        data.dataId = dataId

        // The stream manager returns a code at once and also reports later through the completion.
        // A non-zero immediate code is passed to the callback right away.
        val errorCode = streamManager.sendFileData(mConnectInfo!!.username, data) { errorCode ->
            mainHandler.post {
                if (errorCode == 0) {
                    callback?.onSuccess()
                } else {
                    callback?.onError(errorCode, "Send file data failed")
                }
            }
        }

        if (errorCode != 0) {
            callback?.onError(errorCode, "Send file data failed with code: $errorCode")
        }
    }

    /**
     * Start a new event for a specific session
     *
     * @param sessionId Session ID
     * @param userDataAttributes  Additional user data attributes
     * @param callback  Operation result callback
     */
    override fun sendEventStart(
        sessionId: String,
        userDataAttributes: List<UserDataAttribute>?,
        callback: EventStartCallback
    ) {
        // The event ID is generated with the default prefix. Example: session "abcdef123456" gives
        // "android_event_abcdef12_<millis>_<seq>".
        L.i(TAG, "sendEventStart sessionId: $sessionId, userDataAttributes: $userDataAttributes")
        val eventId = generateEventId(sessionId)
        sendEventStart(eventId, sessionId, userDataAttributes, callback)
    }

    /**
     * This is the shared path for both public sendEventStart forms. It picks between an immediate
     * start, a reconnect followed by the start, or 39004 when no connection info exists.
     */
    private fun sendEventStart(
        eventId: String,
        sessionId: String,
        userDataAttributes: List<UserDataAttribute>?,
        callback: EventStartCallback
    ) {
        if (isConnected) {
            startEvent(eventId, sessionId, userDataAttributes, callback)
        } else if (mConnectInfo != null) {
            setupAndConnect(mConnectInfo!!, object : ConnectCallback {
                override fun onSuccess(connectionId: String) {
                    L.i(TAG, "Reconnected successfully, sending event start")
                    startEvent(eventId, sessionId, userDataAttributes, callback)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    L.e(TAG, "Reconnection failed: $errorMessage")
                    callback.onError(
                        errorCode,
                        "Reconnection failed: $errorMessage"
                    )
                }
            })
        } else {
            L.i(TAG, "Connection info is null, cannot send event start")
            callback.onError(39004, "Connection info is null")
        }
    }

    private fun startEvent(
        eventId: String,
        sessionId: String,
        userDataAttributes: List<UserDataAttribute>?,
        callback: EventStartCallback
    ) {

        // Metrics use the session's recorded solution code, or "" when the session is unknown. The
        // client start is marked before the request goes out, so event state shows the start even
        // when the send then fails.
        ChatMetricsHelper.startClientEvent(
            eventId,
            sessionId,
            sessionSolutionMap[sessionId] ?: ""
        )
        EventStateManager.markClientStart(sessionId, eventId)

        // On success the callback receives the event ID. That ID must be passed to the later
        // payloads-end, end or chat-break calls for the same event.
        streamManager.sendEventStart(
            mConnectInfo!!.username,
            eventId,
            sessionId,
            userDataAttributes
        ) { errorCode ->
            mainHandler.post {
                if (errorCode == 0) {
                    callback.onSuccess(eventId)
                } else {
                    callback.onError(errorCode, "Send event start failed")
                }
            }
        }
    }

    override fun sendEventStart(
        options: EventStartOptions,
        callback: EventStartCallback
    ) {
        // Session IDs shorter than 9 characters are rejected with 39002 before an event ID is
        // generated or anything is sent.
        if (options.sessionId.length < 9) {
            callback.onError(39002, "Session ID is too short")
            return
        }

        // An explicit event ID wins. Otherwise a custom prefix gives "<prefix>_android_<first 8 of
        // session>_<millis>_<seq>", and no prefix gives the default format.
        val eventId = when {
            options.eventId.isNullOrEmpty() -> {
                if (options.eventIdPrefix.isNullOrEmpty()) {
                    generateEventId(options.sessionId)
                } else {
                    generateEventId(options.sessionId, options.eventIdPrefix)
                }
            }
            else -> options.eventId
        }
        sendEventStart(eventId!!, options.sessionId, options.buildAttributes(), callback)
    }

    override fun sendEventPayloadsEnd(
        eventId: String,
        sessionId: String,
        dataChannel: String,
        userDataAttributes: List<UserDataAttribute>?,
        callback: StreamResultCallback?
    ) {
        // Unlike the data sends, the channel has no default. An empty or unknown channel, for
        // example "audio" on a session without an audio send channel, fails with 39007.
        L.i(TAG, "sendEventPayloadsEnd sessionId: $sessionId, dataChannel: $dataChannel, userDataAttributes: $userDataAttributes")
        // Find data ID for the channel
        val sendDataIdsMap = sendDataChannelsSessionMap[sessionId]

        if (sendDataIdsMap == null) {
            callback?.onError(39005, "Session not found")
            return
        }

        val dataId = sendDataIdsMap[dataChannel]

        if (TextUtils.isEmpty(dataChannel) || dataId == null) {
            callback?.onError(39007, "Data ID not found for channel: $dataChannel")
            return
        }

        // Uses the same connection choice as the other event methods. The data ID was resolved
        // before the reconnect, so it stays fixed even if the session closes in between.
        if (isConnected) {
            endPayloadsEvent(eventId, sessionId, dataId, userDataAttributes, callback)
        } else if (mConnectInfo != null) {
            setupAndConnect(mConnectInfo!!, object : ConnectCallback {
                override fun onSuccess(connectionId: String) {
                    L.i(TAG, "Reconnected successfully, sending event payloads end")
                    endPayloadsEvent(eventId, sessionId, dataId, userDataAttributes, callback)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    L.e(TAG, "Reconnection failed: $errorMessage")
                    callback?.onError(
                        errorCode,
                        "Reconnection failed: $errorMessage"
                    )
                }
            })
        } else {
            L.i(TAG, "Connection info is null, cannot send event payloads end")
            callback?.onError(39004, "Connection info is null")
        }
    }

    private fun endPayloadsEvent(
        eventId: String,
        sessionId: String,
        dataId: Int,
        userDataAttributes: List<UserDataAttribute>?,
        callback: StreamResultCallback?
    ) {
        // Event state is updated before the request and is not rolled back when the send fails.
        EventStateManager.markClientPayloadsEnd(sessionId, eventId)

        streamManager.sendEventPayloadsEnd(
            mConnectInfo!!.username,
            eventId,
            sessionId,
            dataId,
            userDataAttributes
        ) { errorCode ->
            mainHandler.post {
                if (errorCode == 0) {
                    callback?.onSuccess()
                } else {
                    callback?.onError(errorCode, "Send event payloads end failed")
                }
            }
        }
    }

    override fun sendEventEnd(
        eventId: String,
        sessionId: String,
        userDataAttributes: List<UserDataAttribute>?,
        callback: StreamResultCallback?
    ) {
        // No session lookup is done here. Any session ID and event ID are passed to the stream
        // manager, and only the connection is checked.
        L.i(TAG, "sendEventEnd sessionId: $sessionId, userDataAttributes: $userDataAttributes")
        if (isConnected) {
            endEvent(eventId, sessionId, userDataAttributes, callback)
        } else if (mConnectInfo != null) {
            setupAndConnect(mConnectInfo!!, object : ConnectCallback {
                override fun onSuccess(connectionId: String) {
                    L.i(TAG, "Reconnected successfully, sending event end")
                    endEvent(eventId, sessionId, userDataAttributes, callback)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    L.e(TAG, "Reconnection failed: $errorMessage")
                    callback?.onError(
                        errorCode,
                        "Reconnection failed: $errorMessage"
                    )
                }
            })
        } else {
            L.i(TAG, "Connection info is null, cannot send event end")
            callback?.onError(39004, "Connection info is null")
        }
    }

    private fun endEvent(
        eventId: String,
        sessionId: String,
        userDataAttributes: List<UserDataAttribute>?,
        callback: StreamResultCallback?
    ) {
        // Event state records the end before sending. Metrics finish the client event on success
        // and are dropped on failure, so a failed end is never timed.
        EventStateManager.markClientEnd(sessionId, eventId)

        streamManager.sendEventEnd(
            mConnectInfo!!.username,
            eventId,
            sessionId,
            userDataAttributes
        ) { errorCode ->
            mainHandler.post {
                if (errorCode == 0) {
                    ChatMetricsHelper.clientEventEnd(eventId)
                    callback?.onSuccess()
                } else {
                    ChatMetricsHelper.removeMetrics(eventId)
                    callback?.onError(errorCode, "Send event end failed")
                }
            }
        }
    }

    override fun sendEventChatBreak(
        eventId: String,
        sessionId: String,
        userDataAttributes: List<UserDataAttribute>?,
        callback: StreamResultCallback?
    ) {
        // This form always stops local playback as well as recording.
        sendEventChatBreak(eventId, sessionId, userDataAttributes, true, callback)
    }

    override fun sendEventChatBreak(
        eventId: String,
        sessionId: String,
        userDataAttributes: List<UserDataAttribute>?,
        stopPlay: Boolean,
        callback: StreamResultCallback?
    ) {
        L.i(
            TAG,
            "sendEventChatBreak sessionId: $sessionId, userDataAttributes: $userDataAttributes"
        )
        // Recording stops and playback stops (when asked) before the connection is checked. This
        // local teardown happens even when the break then fails with 39004 or a reconnect error.
        stopRecordAndSendAudioData(sessionId, null, userDataAttributes, null as StreamResultCallback?)
        if (stopPlay) { stopPlayAudio() }

        if (isConnected) {
            chatBreakEvent(eventId, sessionId, userDataAttributes, callback)
        } else if (mConnectInfo != null) {
            setupAndConnect(mConnectInfo!!, object : ConnectCallback {
                override fun onSuccess(connectionId: String) {
                    L.i(TAG, "Reconnected successfully, sending event chat break")
                    chatBreakEvent(eventId, sessionId, userDataAttributes, callback)
                }

                override fun onError(errorCode: Int, errorMessage: String) {
                    L.e(TAG, "Reconnection failed: $errorMessage")
                    callback?.onError(
                        errorCode,
                        "Reconnection failed: $errorMessage"
                    )
                }
            })
        } else {
            L.i(TAG, "Connection info is null, cannot send event chat break")
            callback?.onError(39004, "Connection info is null")
        }
    }

    private fun chatBreakEvent(
        eventId: String,
        sessionId: String,
        userDataAttributes: List<UserDataAttribute>?,
        callback: StreamResultCallback?
    ) {
        // Metrics for the event are dropped rather than finished, so a broken chat is never timed.
        // Event state is marked before the request is sent.
        ChatMetricsHelper.removeMetrics(eventId)
        EventStateManager.markClientChatBreak(sessionId, eventId)

        streamManager.sendEventChatBreak(
            mConnectInfo!!.username,
            eventId,
            sessionId,
            userDataAttributes
        ) { errorCode ->
            mainHandler.post {
                if (errorCode == 0) {
                    callback?.onSuccess()
                } else {
                    callback?.onError(errorCode, "Send event chat break failed")
                }
            }
        }
    }

    /**
     * Whether the current connection is active (state 3)
     */
    val isConnected: Boolean
        get() {
            // True only while connection info exists and the stream manager reports state 3 for
            // its username.
            return if (mConnectInfo == null) {
                false
            } else streamManager.getState(
                mConnectInfo!!.username
            ) == 3
        }

    override val state: Int
        /**
         * Get the connection state
         *
         * @return Connection state, 0 if there is no connection info
         */
        get() {
            // Returns 0 when no connection info was ever stored. Otherwise it returns the
            // manager's raw state number, the same value passed to onConnectStateChanged.
            return if (mConnectInfo == null) {
                0
            } else streamManager.getState(mConnectInfo!!.username)
        }

    /**
     * Get the connection id
     *
     * @param endpointId Endpoint ID
     */
    override fun getConnectionId(endpointId: String): String {
        // The endpoint ID is passed through unchanged. The callers in this class always pass the
        // connection username.
        return streamManager.getConnectionId(endpointId)
    }

    /**
     * Start playing audio
     *
     * @param audio    Audio data
     * @param callback Audio play callback
     */
    override fun startPlayAudio(audio: StreamAudio, callback: AudioPlayCallback) {
        // Cached audio files are kept after playback with this overload.
        startPlayAudio(false, audio, callback)
    }

    /**
     * Start playing audio
     *
     * @param autoDelete Whether to auto delete cache file
     * @param audio      Audio data
     * @param callback   Audio play callback
     */
    override fun startPlayAudio(
        autoDelete: Boolean,
        audio: StreamAudio,
        callback: AudioPlayCallback
    ) {
        isPlayed = true
        L.i(TAG, "startPlayAudio audio: $audio")
        // The auto-delete choice is set on StreamPlayManager before each play. The most recent
        // call decides it for everything that player handles afterwards.
        StreamPlayManager.autoDeleteFile(autoDelete)
        StreamPlayManager.startPlayAudio(audio, callback)
    }

    /**
     * Stop playing audio
     *
     * @return Operation result code
     */
    override fun stopPlayAudio(): Int {
        // Returns StreamPlayManager's code unchanged. sendEventChatBreak also calls this when
        // stopPlay is true.
        L.i(TAG, "stopPlayAudio")
        return StreamPlayManager.stopPlayAudio()
    }

    /**
     * Destroy the stream sender
     */
    @Synchronized
    override fun destroy() {
        // Synchronized on the instance. The steps run in this order: the player is torn down if it
        // was used, every known session is closed with reason 601 and no callback, the inner
        // listener is removed, the maps and app listener are cleared, and recording, the WAV file
        // and the dump file are closed. The connection itself and mConnectInfo are left in place.
        L.i(TAG, "destroy")

        if (isPlayed) {
            StreamPlayManager.destroy()
        }

        // Destroy the Stream sender
        if (mConnectInfo != null) {
            // Close all sessions
            for (sessionId in sendDataChannelsSessionMap.keys) {
                EventStateManager.clearSession(sessionId)
                // Iterating over ConcurrentHashMap keys is weakly consistent. Entries removed by
                // an onSessionClosed arriving during the loop cause no
                // ConcurrentModificationException.
                streamManager.closeSession(
                    mConnectInfo!!.username,
                    sessionId,
                    CLOSE_SESSION_BY_CLIENT,
                    null
                )
            }

            streamManager.removeListener(mConnectInfo!!.username, innerStreamListener)
        }

        // Clear all mappings and resources
        sendDataChannelsSessionMap.clear()
        // Both maps are emptied after the close requests go out. Sends made afterwards fail with
        // 39005, and incoming data for these sessions is filtered out.
        sessionSolutionMap.clear()
        unsetStreamListener()

        // Stop recording if active
        if (isRecording) {
            // The same stop steps as stopRecordAndSendAudioData, but no callback is invoked and
            // the WAV path is discarded.
            val audioDetectManager = AudioDetectManager.getInstance()
            audioDetectManager.stopRecord()
            isRecording = false
        }
        wavFileUtils?.closeWavFile()
        wavFileUtils = null
        closeCurrentDumpStream()
    }

    /**
     * Set the stream listener
     *
     * @param listener Stream listener
     */
    override fun setStreamListener(listener: ThingAiStreamListener) {
        L.i(TAG, "setStreamListener")
        // Only one listener is kept. Setting a new one replaces the old one, and posted callbacks
        // deliver to whichever listener is set when they run.
        streamListener = listener
    }

    /**
     * Unset the stream listener
     */
    override fun unsetStreamListener() {
        L.i(TAG, "unsetStreamListener")
        streamListener = null
    }

    /**
     * Whether the connection is connected
     *
     * @param clientType AI stream client type
     * @param deviceId   Required for device client type
     *
     * @return Whether the connection is connected
     */
    override fun isConnected(clientType: Int, deviceId: String?): Boolean {
        // The username comes from the mapping saved at connect time. The key is "2" for app
        // accounts and the device ID otherwise. A non-app type with a null or empty deviceId
        // resolves to "" and returns false without calling the manager.
        val username = if (clientType == 2) {
            UserNameHelper.getUserName(clientType.toString())
        } else if (deviceId != null && deviceId.isNotEmpty()) {
            UserNameHelper.getUserName(deviceId)
        } else ""

        if (TextUtils.isEmpty(username)) {
            return false
        }

        // The inner listener is attached on every query, even when the result is false, so events
        // for that username reach this instance from now on.
        streamManager.addListener(username, innerStreamListener)
        val isConnected = streamManager.isConnected(username)
        // An existing connection is adopted only when this instance holds no connection info yet.
        // Connection info already stored is never replaced here.
        if (isConnected && mConnectInfo == null) {
            mConnectInfo = streamManager.getConnectInfo(username)
            L.i(TAG, "Connected to stream: $mConnectInfo")
        }
        return isConnected
    }

    /**
     * Generate unique event ID based on session ID
     * @param sessionId Session ID
     * @param eventIdPrefix Prefix of the event ID
     * @return Generated event ID
     */
    fun generateEventId(sessionId: String, eventIdPrefix: String = EVENT_PREFIX): String {
        // take(8) uses the whole ID when it is shorter than 8 characters. The sequence is shared
        // across sessions, so two IDs made in the same millisecond still differ. Example: prefix
        // "p" with session "abcdef123456" gives "p_android_abcdef12_<millis>_<seq>".
        val sessionPrefix = sessionId.take(8)
        val timestamp = System.currentTimeMillis()
        val sequence = eventIdGenerator.getAndIncrement()
        // Only the exact default prefix produces the format without "_android_". Every custom
        // prefix gets that segment inserted.
        if (eventIdPrefix == EVENT_PREFIX) {
            return "${eventIdPrefix}_${sessionPrefix}_${timestamp}_${sequence}"
        }
        return "${eventIdPrefix}_android_${sessionPrefix}_${timestamp}_${sequence}"
    }

    /**
     * These constants name the default channel keys used when a sent item has no dataChannel, and
     * the reason code for closes made by the client.
     */
    companion object {
        /**
         * Log TAG
         */
        private const val TAG = "ai_stream_ThingAiStreamManager"

        /**
         * Audio data code
         */
        const val DATA_CODE_AUDIO: String = "audio"
        /**
         * Audio data channel
         */
        const val DATA_CHANNEL_AUDIO: String = "audio"
        /**
         * Image data channel
         */
        const val DATA_CHANNEL_IMAGE: String = "image"
        /**
         * Text data channel
         */
        const val DATA_CHANNEL_TEXT: String = "text"
        /**
         * Video data channel
         */
        const val DATA_CHANNEL_VIDEO: String = "video"
        /**
         * File data Channel
         */
        const val DATA_CHANNEL_FILE: String = "file"
        /**
         * Wav codec type
         */
        const val CODEC_WAV: Int = -1000

        /**
         * The reason code that both closeSession and destroy pass to the stream manager.
         */
        const val CLOSE_SESSION_BY_CLIENT = 601

        /**
         * Besides acting as the default prefix, generateEventId compares against it to choose
         * between the two event ID formats.
         */
        private const val EVENT_PREFIX = "android_event"

        @JvmStatic
        fun newInstance(): IThingAiStream {
            // Each call returns a new instance, already registered with ClearResourceHelper,
            // exposed only through the IThingAiStream interface.
            val aiStream = ThingAiStream()
            ClearResourceHelper.addAiStream(aiStream)
            return aiStream
        }
    }
}
