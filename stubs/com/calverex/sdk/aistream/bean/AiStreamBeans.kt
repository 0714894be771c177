// Stand-in for the camera vendor's AI stream SDK beans (com.calverex.sdk.aistream.bean), which the
// first commit lacks: recording parameters and an agent token with its data channels.
package com.calverex.sdk.aistream.bean

class RecordParams private constructor(val sampleRate: Int) {
    class Builder {
        private var sampleRate = 16000

        fun build(): RecordParams = RecordParams(sampleRate)
    }
}

class ThingAgentTokenInfo {
    var agentToken: String = ""
    var bizConfig: BizConfig? = null

    class BizConfig {
        var bizCode: Int = 0
        var sendData: List<String>? = null
        var revData: List<String>? = null
    }
}
