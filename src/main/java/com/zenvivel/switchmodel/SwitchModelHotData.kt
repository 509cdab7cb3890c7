/*
 * Each read of responseData loads the string stored under configJson and blocks the calling thread
 * until load returns. It then parses that string with Gson into SMResponseData; nothing is cached
 * between reads.
 */
package com.zenvivel.switchmodel

import android.content.Context
import com.google.gson.Gson
import com.zenvivel.switchmodel.bean.SMResponseData
import com.zenvivel.switchmodel.util.load
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking

/**
 * The switch config last received, as kept under configJson; null before any arrived.
 */
class SwitchModelHotData(private val context: Context?) : HotDataSource {
    val responseData: SMResponseData?
        get() {
            val app = context ?: return null
            val json = Ref.ObjectRef<String>()
            runBlocking { load(app, json, "configJson", "") }
            // A parse failure gives null, just as a missing context does.
            return runCatching { Gson().fromJson(json.element, SMResponseData::class.java) }.getOrNull()
        }
}
