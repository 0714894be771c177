// Stand-in for the camera vendor's AI stream SDK requests (com.calverex.sdk.aistream.business), which
// the first commit lacks: the agent token and connection details asked of the vendor's API server,
// which is not rebuilt here; the requests go through the vendor API client stand-in (Business).
package com.calverex.sdk.aistream.business

import com.calverex.sdk.aistream.bean.ThingAgentTokenInfo
import com.calverex.smart.android.aistream.ThingStreamConnectInfo
import com.calverex.smart.android.aistream.ThingStreamManager
import com.calverex.smart.android.base.ApiParams
import com.calverex.smart.android.network.Business

class AgentTokenRequestParams(
    val api: String,
    val apiVersion: String,
    val ownerId: String?,
    val aiSolutionCode: String,
    val extParams: Map<String, Any>?
)

object ThingStreamRequest : ThingStreamManager.ConnectionInfoProvider {
    fun requestConnectInfo(clientType: Int, deviceId: String?, listener: Business.ResultListener<ThingStreamConnectInfo>) {
        Business().asyncRequest(ApiParams("connect.info", clientType.toString()), ThingStreamConnectInfo::class.java, listener)
    }

    fun requestAgentToken(api: String, apiVersion: String, ownerId: String?, solutionCode: String, extParams: Map<String, Any>?,
                          listener: Business.ResultListener<ThingAgentTokenInfo?>) {
        Business().asyncRequest(ApiParams(api, apiVersion), ThingAgentTokenInfo::class.java, listener)
    }
}
