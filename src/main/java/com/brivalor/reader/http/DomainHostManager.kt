/*
 * Keeps a persisted set of candidate API hosts and turns them into ordered fallback lists. Hosts
 * come in through the record functions and through refreshNetworkHosts, which asks known hosts for
 * a network4 list and stores the parsed hosts plus one preferred host. Every stored or returned
 * value passes through normalizeHost first, so lists hold bare lowercase host names.
 * buildRetryHosts puts the caller's host first, then the scan, web, last-success and preferred
 * hosts, then the stored list, dropping duplicates.
 */
package com.brivalor.reader.http

import android.content.Context
import android.net.Uri
import com.alibaba.fastjson2.JSON
import com.brivalor.reader.util.DataStoreUtils
import okhttp3.Request
import java.util.LinkedHashSet

object DomainHostManager {
    private const val TAG = "DomainHostManager"
    private const val KEY_SCAN_HOST = "key_scan_host"
    private const val KEY_WEB_HOST = "key_web_host"
    private const val KEY_LAST_SUCCESS_HOST = "key_last_success_host"
    private const val KEY_NETWORK4_HOSTS = "key_network4_hosts"
    private const val KEY_NETWORK4_PREFERRED_HOST = "key_network4_preferred_host"

    fun recordScanHost(context: Context, source: String?) {
        saveSingleHost(context, KEY_SCAN_HOST, source)
    }

    fun recordWebHost(context: Context, source: String?) {
        saveSingleHost(context, KEY_WEB_HOST, source)
    }

    fun recordSuccessHost(context: Context, source: String?) {
        saveSingleHost(context, KEY_LAST_SUCCESS_HOST, source)
    }

    /**
     * The LinkedHashSet keeps first-seen order and drops repeats, so a primary "A.com" and a
     * stored last-success "a.com" collapse into one leading "a.com". The result is empty only when
     * nothing normalizes.
     */
    fun buildRetryHosts(context: Context, primaryHost: String?): List<String> {
        val ordered = LinkedHashSet<String>()
        normalizeHost(primaryHost)?.let { ordered.add(it) }
        readSingleHost(context, KEY_SCAN_HOST)?.let { ordered.add(it) }
        readSingleHost(context, KEY_WEB_HOST)?.let { ordered.add(it) }
        readSingleHost(context, KEY_LAST_SUCCESS_HOST)?.let { ordered.add(it) }
        readSingleHost(context, KEY_NETWORK4_PREFERRED_HOST)?.let { ordered.add(it) }
        readHostList(context, KEY_NETWORK4_HOSTS).forEach { ordered.add(it) }
        return ordered.toList()
    }

    /**
     * Tries candidates one at a time and stops after the first that yields a non-empty host list.
     * A failed status, an empty parse or a thrown exception moves on to the next host. With
     * nothing stored it returns at once, so a record function must have run earlier.
     */
    fun refreshNetworkHosts(context: Context) {
        val applicationContext = context.applicationContext
        val requestHosts = buildNetwork4RequestHosts(applicationContext)
        if (requestHosts.isEmpty()) {
            return
        }
        val client = OkHttpClientProvider.getClient()
        requestHosts.forEach { requestHost ->
            val url = "https://" + requestHost + "/api/v3/system/network4"
            // The block yields true only after storing a result; the onSuccess below then returns
            // from refreshNetworkHosts itself, while false or an exception lets forEach continue.
            runCatching {
                val request = Request.Builder()
                    .url(url)
                    .get()
                    .addHeader("User-Agent", getUserAgent())
                    .addHeader("platform", "5")
                    .build()
                client.newCall(request).execute().use { response ->
                    val responseBody = response.body?.string().orEmpty()
                    if (!response.isSuccessful) {
                        return@runCatching false
                    }
                    val parsed = parseNetwork4Hosts(responseBody)
                    if (parsed.hosts.isEmpty()) {
                        return@runCatching false
                    }
                    // Both keys are written from the same response; a missing preferred host is
                    // stored empty, which readSingleHost turns back into null.
                    DataStoreUtils.putData(applicationContext, KEY_NETWORK4_HOSTS, JSON.toJSONString(parsed.hosts))
                    DataStoreUtils.putData(applicationContext, KEY_NETWORK4_PREFERRED_HOST, parsed.preferredHost.orEmpty())
                    recordSuccessHost(applicationContext, requestHost)
                    true
                }
            }.onSuccess { ok ->
                if (ok) return
            }
        }
    }

    /**
     * Same order as buildRetryHosts, minus a caller-supplied primary host.
     */
    private fun buildNetwork4RequestHosts(context: Context): List<String> {
        val ordered = LinkedHashSet<String>()
        readSingleHost(context, KEY_SCAN_HOST)?.let { ordered.add(it) }
        readSingleHost(context, KEY_WEB_HOST)?.let { ordered.add(it) }
        readSingleHost(context, KEY_LAST_SUCCESS_HOST)?.let { ordered.add(it) }
        readSingleHost(context, KEY_NETWORK4_PREFERRED_HOST)?.let { ordered.add(it) }
        readHostList(context, KEY_NETWORK4_HOSTS).forEach { ordered.add(it) }
        return ordered.toList()
    }

    /**
     * Expects results.api to be an array of arrays of host strings. For example
     * [["a.com","A.com"],[],["b.com"]] gives groups [a.com] and [b.com], since empty groups drop
     * out, and hosts [a.com, b.com]. Unparsable JSON or missing keys give an empty result.
     */
    private fun parseNetwork4Hosts(body: String): ParsedNetworkHosts {
        val parsed = runCatching { JSON.parseObject(body) }
            .getOrNull()
            ?: return ParsedNetworkHosts(emptyList(), null)

        val groupedHosts = parsed
            .getJSONObject("results")
            ?.getJSONArray("api")
            ?.takeIf { it.isNotEmpty() }
            ?.let { apiGroups ->
                (0 until apiGroups.size).mapNotNull { index ->
                    val group = apiGroups.getJSONArray(index) ?: return@mapNotNull null
                    (0 until group.size)
                        .mapNotNull { itemIndex -> normalizeHost(group.getString(itemIndex)) }
                        .distinct()
                        .takeIf { it.isNotEmpty() }
                }
            }
            ?: emptyList()

        if (groupedHosts.isEmpty()) {
            return ParsedNetworkHosts(emptyList(), null)
        }

        val all = LinkedHashSet<String>()
        groupedHosts.forEach { groupHosts ->
            all.addAll(groupHosts)
        }
        // The preferred host is a random host from a random group
        val preferredGroup = groupedHosts.randomOrNull()
        val preferredHost = preferredGroup?.randomOrNull()
        return ParsedNetworkHosts(all.toList(), preferredHost)
    }

    /**
     * A missing key falls back to the empty default, which normalizes to null.
     */
    private fun readSingleHost(context: Context, key: String): String? {
        val raw = DataStoreUtils.getData(context.applicationContext, key, "")
        return normalizeHost(raw)
    }

    /**
     * Input that does not normalize is ignored, leaving any earlier value in place.
     */
    private fun saveSingleHost(context: Context, key: String, source: String?) {
        val normalized = normalizeHost(source) ?: return
        DataStoreUtils.putData(context.applicationContext, key, normalized)
    }

    private fun getUserAgent(): String {
        return System.getProperty("http.agent").orEmpty() + " iDOKit/1.0.0 RSSX/1.0.0"
    }

    /**
     * The list is stored as a JSON string array; a blank or malformed value gives an empty list,
     * and entries are normalized again on read.
     */
    private fun readHostList(context: Context, key: String): List<String> {
        val raw = DataStoreUtils.getData(context.applicationContext, key, "")
        if (raw.isBlank()) return emptyList()
        return runCatching {
            JSON.parseArray(raw, String::class.java)
                ?.mapNotNull { normalizeHost(it) }
                ?.distinct()
                .orEmpty()
        }.getOrDefault(emptyList())
    }

    fun normalizeHost(source: String?): String? {
        val raw = source?.trim().orEmpty()
        if (raw.isEmpty()) return null
        val host = if (raw.contains("://")) {
            Uri.parse(raw).host
        } else {
            Uri.parse("https://$raw").host
        }
        return host?.trim()?.lowercase()?.takeIf { it.isNotEmpty() }
    }

    data class ParsedNetworkHosts(
        val hosts: List<String>,
        val preferredHost: String?
    )
}
