/*
 * Starts the ad SDK once with the application context and an app id. A failed start clears the
 * flag so that a later init tries again. Readiness is asked of the SDK itself, not read from the
 * flag.
 */
package com.vallelia.morelibrary

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Starts the GroMore ad SDK once and tells whether it is ready.
 */
object TTMoreManagerHolder {
    @Volatile
    private var started = false

    @JvmStatic
    fun init(context: Context, appId: String) {
        if (started) return
        // The flag is set before the SDK calls, so an init made while a start is still pending
        // also returns early.
        started = true
        TTAdSdk.init(context.applicationContext, TTAdConfig.Builder().appId(appId).build())
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {}

            override fun fail(code: Int, msg: String) {
                started = false
            }
        })
    }

    @JvmStatic
    fun getIsSdkReady(): Boolean = TTAdSdk.isSdkReady()
}
