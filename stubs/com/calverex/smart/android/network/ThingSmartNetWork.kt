// Stand-in for the camera vendor SDK's network entry (com.calverex.smart.android.network), which the
// first commit lacks: the application context the SDK works in (the core SDK's application).
package com.calverex.smart.android.network

import android.content.Context
import com.calverex.smart.sdk.ThingSdk

object ThingSmartNetWork {
    @JvmStatic
    fun getAppContext(): Context = ThingSdk.getApplication()
}
