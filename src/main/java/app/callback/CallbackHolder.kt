package app.callback

import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import bitmap.BitmapStore
import com.bumptech.glide.load.data.d
import com.zenvivel.switchmodel.bean.SMResponseData
import com.zenvivel.switchmodel.util.PreferenceStringWriter
import com.google.gson.Gson
import com.brivalor.reader.App
import decoder.SizedHeaderListener
import engine.JobHandle
import engine.ResourceHandle
import engine.SourceLoader
import image.AnimatedDrawableResource
import loader.DecodeOptions
import loader.EncodingMode
import loader.FileEncoder
import lock.LockEntry
import model.FetchRequest
import pool.LockEntryPool
import switcher.SwitchModelManager
import java.io.File
import java.io.IOException
import java.util.HashMap
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * The meaning of first and second depends on which constructor built this holder and which
 * interface method is called; a mismatch fails with ClassCastException at the cast.
 */
class CallbackHolder : FileEncoder, d, Callback {

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    /**
     * The order is swapped here: job goes into second and value into first, which is what a() and
     * c() read back.
     */
    constructor(job: JobHandle?, value: Any?) {
        second = job
        first = value
    }

    /**
     * Kind 8 builds the per-key lock map and entry pool that release() needs; any other kind gets
     * two empty maps.
     */
    constructor(kind: Int) {
        when (kind) {
            8 -> {
                first = HashMap<String, Any?>()
                second = LockEntryPool(1)
            }
            else -> {
                first = HashMap<Any?, Any?>()
                second = HashMap<Any?, Any?>()
            }
        }
    }

    constructor(owner: StoreOwner) {
        first = HashMap<Any?, Any?>()
        second = owner
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(source: ImageDecoder.Source, width: Int, height: Int, options: DecodeOptions): AnimatedDrawableResource {
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, SizedHeaderListener(width, height, options))
            // A decoder result that is not animated, such as a still frame, ends in IOException.
            if (drawable is AnimatedImageDrawable) {
                return AnimatedDrawableResource(drawable)
            }
            throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        val errorMsg = "init() " + e.message
        SwitchModelManager.reportError(second as App, errorMsg)
        e.message
    }

    override fun onResponse(call: Call, response: Response) {
        val app = second as App
        val manager = first as SwitchModelManager
        // Any exception from reading or parsing the body is reported here instead of leaving
        // onResponse.
        try {
            val resultStr = response.body?.string()

            // A null or empty body, or any HTTP code other than 200, is reported with the response
            // code.
            if (resultStr != null && resultStr.isNotEmpty() && response.code == 200) {
                val responseData = Gson()
                    .b(SMResponseData::class.java, resultStr)
                // HTTP 200 is not enough; the parsed statusCode must also be 200 before the config
                // is stored.
                if (responseData.statusCode == 200) {
                    manager.configState.value = null
                    val applicationContext = app.applicationContext
                    // Stores the received config JSON under the "configJson" key.
                    kotlinx.coroutines.g0_2.p(PreferenceStringWriter(applicationContext, "configJson", resultStr, null))
                } else {
                    val errorMsg = "init() onResponse Error statusCode=" + responseData.statusCode
                    SwitchModelManager.reportError(app, errorMsg)
                }
            } else {
                val errorMsg = "init() onResponse Error responseCode=" + response.code
                SwitchModelManager.reportError(app, errorMsg)
            }
        } catch (e: Exception) {
            val errorMsg = "init() onResponse Exception: $e"
            SwitchModelManager.reportError(app, errorMsg)
            e.printStackTrace()
        }
    }

    override fun getEncodeStrategy(options: DecodeOptions): EncodingMode {
        return EncodingMode.TRANSFORMED
    }

    override fun encode(data: Any, file: File, options: DecodeOptions): Boolean {
        val resource = data as ResourceHandle
        // This expects a BitmapDrawable resource, a BitmapStore in first and a BitmapFileEncoder
        // in second.
        val bitmap = BitmapHolder((resource.get() as BitmapDrawable).bitmap, first as BitmapStore)
        return (second as BitmapFileEncoder).encode(bitmap, file, options)
    }

    override fun a(e: Exception) {
        val loader = second as SourceLoader
        val request = first as FetchRequest
        val current = loader.loadData
        // Only report for the request that is still the active one.
        if (current != null && current === request) {
            loader.callback.onFetchFailed(loader.originalKey, e, request.fetcher, request.fetcher.dataSource)
        }
    }

    override fun c(data: Any?) {
        val loader = second as SourceLoader
        val request = first as FetchRequest
        val current = loader.loadData
        // As in a(), a result for a request that is no longer loadData is dropped.
        if (current != null && current === request) {
            val strategy = loader.helper.cacheStrategy
            // Null data, or a source the cache strategy rejects, goes straight to onFetchReady.
            // Otherwise the data is parked in dataToCache and the job is rescheduled.
            if (data != null && strategy.canCacheData(request.fetcher.dataSource)) {
                loader.dataToCache = data
                loader.callback.reschedule()
            } else {
                loader.callback.onFetchReady(request.sourceKey, data, request.fetcher, request.fetcher.dataSource, loader.originalKey)
            }
        }
    }

    /**
     * Precondition: safeKey has a held entry. A missing key fails the null check, and a count
     * below 1 throws. The entry leaves the map only when its count reaches zero.
     */
    fun release(safeKey: String) {
        val entry: LockEntry
        synchronized(this) {
            @Suppress("UNCHECKED_CAST")
            val locks = first as HashMap<String, Any?>
            val found = locks[safeKey]
            com.bumptech.glide.e.j(found, "Argument must not be null")
            entry = found as LockEntry

            val interestedThreads = entry.interestedThreads
            if (interestedThreads < 1) {
                throw IllegalStateException(("Cannot release a lock that is not held, safeKey: " + safeKey + ", interestedThreads: "
                        + entry.interestedThreads))
            }

            entry.interestedThreads = interestedThreads - 1
            if (entry.interestedThreads == 0) {
                val removed = locks.remove(safeKey) as LockEntry
                // This check fails if a different entry was stored under safeKey than the one
                // counted down.
                if (!removed.equals(entry)) {
                    throw IllegalStateException(("Removed the wrong lock, expected to remove: " + entry + ", but actually removed: " + removed + ", safeKey: "
                            + safeKey))
                }

                // Return the entry to the pool, which keeps at most 10 spare entries.
                val pool = second as LockEntryPool
                // The lock order is this holder first, then the pool queue.
                synchronized(pool.queue) {
                    if (pool.queue.size < 10) {
                        pool.queue.offer(removed)
                    }
                }
            }
        }
        // The per-key lock is unlocked only after the holder's monitor is released, so the monitor
        // is never held during unlock.
        entry.lock.unlock()
    }
}
