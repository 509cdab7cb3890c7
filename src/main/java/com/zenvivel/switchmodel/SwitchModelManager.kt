package com.zenvivel.switchmodel

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import app.callback.CallbackHolder
import com.brivalor.reader.App
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The remote switch config: which ad places are open and how often. It is asked for at start,
 * from the address in the manifest's meta-data SWITCH_CONFIG_URL; CallbackHolder keeps the
 * reply, and hot reads the reply last kept.
 */
class SwitchModelManager private constructor() {
    var hot: HotDataSource = SwitchModelHotData(null)
        private set

    /** The last error of the request, or null. */
    val configState = MutableStateFlow<String?>(null)

    fun init(app: App) {
        hot = SwitchModelHotData(app.applicationContext)
        val url = configUrl(app) ?: return
        val client = OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build()
        runCatching { Request.Builder().url(url).get().build() }
            .onSuccess { client.newCall(it).enqueue(CallbackHolder(this, app)) }
            .onFailure { reportError(app, "init() bad url $url") }
    }

    private fun configUrl(context: Context): String? = runCatching {
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString(KEY_CONFIG_URL)
    }.getOrNull()

    companion object {
        const val KEY_CONFIG_URL = "SWITCH_CONFIG_URL"
        private val instance = SwitchModelManager()

        @JvmStatic
        fun getInstance(): SwitchModelManager = instance

        @JvmStatic
        fun reportError(context: Context, msg: String) {
            Log.w("SwitchModelManager", msg)
            instance.configState.value = msg
        }
    }
}
