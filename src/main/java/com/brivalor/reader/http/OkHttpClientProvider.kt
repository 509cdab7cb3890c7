/*
 * Sends a request through the fallback hosts from DomainHostManager, changing only the URL host,
 * and returns the first successful response. getClient builds a fresh client with 30-second
 * timeouts on every call.
 */
package com.brivalor.reader.http

import android.content.Context
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.util.concurrent.TimeUnit

object OkHttpClientProvider {
    private const val TAG = "OkHttpClientProvider"

    fun getClient(): OkHttpClient =
        OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

    /**
     * Candidates are tried in order; non-2xx responses are closed and exceptions swallowed before
     * moving on, and null means none succeeded. The winning host is recorded, and the caller owns
     * the returned response and must close it.
     */
    fun executeWithDomainRetry(context: Context, request: Request, maxAttempts: Int = 3): Response? {
        val okHttpClient = getClient()
        val initialHost = request.url.host
        val retryHosts = DomainHostManager.buildRetryHosts(context, initialHost)
        if (retryHosts.isEmpty()) {
            return null
        }
        retryHosts.forEach { targetHost ->
            val retryRequest = buildRequestWithHost(request, targetHost) ?: return@forEach
            runCatching {
                val response = okHttpClient.newCall(retryRequest).execute()
                if (response.isSuccessful) {
                    DomainHostManager.recordSuccessHost(context, targetHost)
                    return response
                }
                response.close()
            }
        }
        return null
    }

    /**
     * Only the host changes; scheme, port, path, query, headers and body carry over. Returns null
     * if the host does not normalize or the URL rebuild throws.
     */
    private fun buildRequestWithHost(request: Request, host: String): Request? {
        val normalizedHost = DomainHostManager.normalizeHost(host) ?: return null
        return runCatching {
            val builder = request.newBuilder()
            val retryUrl = request.url.newBuilder().host(normalizedHost).build()
            builder.url(retryUrl).build()
        }.getOrNull()
    }
}
