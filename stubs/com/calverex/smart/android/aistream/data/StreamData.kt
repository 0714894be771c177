// Stand-in for the camera vendor's AI stream data (com.calverex.smart.android.aistream.data), which the
// first commit lacks: the audio, video, text, image, file and event packets of a stream, and the user
// data attributes sent with them.
package com.calverex.smart.android.aistream.data

class UserDataAttribute(val attributeType: Int, val valueType: Int, val value: String)

open class StreamPacket {
    var dataId: Int = 0
    var dataChannel: String? = null
    var sessionIdList: List<String>? = null
    var userDataAttributes: List<UserDataAttribute>? = null
}

class StreamAudio : StreamPacket() {
    var payload: ByteArray? = null
}

class StreamVideo : StreamPacket() {
    var payload: ByteArray? = null
}

class StreamText : StreamPacket() {
    var text: String? = null
}

class StreamFile : StreamPacket() {
    var payload: ByteArray? = null
}

class StreamImage : StreamPacket() {
    var payload: ByteArray? = null
    var filePath: String? = null
    var imageUrl: String? = null
    var width: Int? = null
    var height: Int? = null
    var format: Int? = null
}

class StreamEvent {
    var eventId: String? = null
    var sessionID: String? = null
    var eventType: Int = 0
}
