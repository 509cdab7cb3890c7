/*
 * Reads the base address from the manifest's meta-data on each call, joins it with the path and
 * enqueues a form POST on one shared OkHttp client. Every outcome ends in exactly one callback
 * posted to the main looper: no address, a malformed URL, a network failure or any HTTP reply.
 */
package com.brivalor.reader.account

import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

/**
 * Posts forms to the app maker's account and pay backend, whose address is the manifest's
 * meta-data ACCOUNT_API_URL. The reply body, or the error, reaches the callback on the main thread.
 */
internal object BackendClient {
    private const val KEY_API_URL = "ACCOUNT_API_URL"
    /**
     * Only the connect timeout is set; read and write timeouts keep OkHttp's defaults.
     */
    private val client = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS).build()
    private val main = Handler(Looper.getMainLooper())

    fun post(context: Context, path: String, params: Map<String, String>, callback: AccountViewModel.QueryCallback) {
        // A failed lookup becomes null and is handled the same way as a missing key.
        val base = runCatching {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
                .metaData?.getString(KEY_API_URL)
        }.getOrNull()
        if (base.isNullOrEmpty()) {
            main.post { callback.queryError("no backend") }
            return
        }
        val form = FormBody.Builder().apply { params.forEach { (k, v) -> add(k, v) } }.build()
        val request = runCatching { Request.Builder().url(base.trimEnd('/') + path).post(form).build() }.getOrElse {
            main.post { callback.queryError(it.message.orEmpty()) }
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                main.post { callback.queryError(e.message.orEmpty()) }
            }

            override fun onResponse(call: Call, response: Response) {
                val body = response.use { it.body?.string().orEmpty() }
                // Any code outside 200 to 299 hands the body to queryError, so a 404 page arrives
                // as the error text.
                val ok = response.isSuccessful
                main.post { if (ok) callback.querySuccess(body) else callback.queryError(body) }
            }
        })
    }
}
