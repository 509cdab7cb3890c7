/*
 * Plays two unrelated roles chosen by what first and second hold, and both fields are cast only
 * when used. As an OkHttp callback it expects a SwitchModelManager and an App. It checks the HTTP
 * code and then the JSON statusCode, clears the manager's configState and saves the raw body, and
 * it reports every failure through SwitchModelManager.reportError. As an encoder it expects a
 * BitmapPool and a BitmapEncoder and hands the drawable's bitmap to them. The companion decodes
 * animated images on its own, apart from both roles.
 */
package app.callback

import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.zenvivel.switchmodel.SwitchModelManager
import com.zenvivel.switchmodel.bean.SMResponseData
import com.google.gson.Gson
import com.zenvivel.switchmodel.util.write
import com.brivalor.reader.App
import image.AnimatedDrawableResource
import java.io.File
import java.io.IOException
import kotlinx.coroutines.runBlocking
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class CallbackHolder : ResourceEncoder<BitmapDrawable>, Callback {

    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    constructor(first: Any?, second: Any?) {
        this.first = first
        this.second = second
    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(source: ImageDecoder.Source, width: Int, height: Int, options: Options): AnimatedDrawableResource {
            // The header listener applies the requested width, height and options before the image
            // is decoded.
            val drawable: Drawable = ImageDecoder.decodeDrawable(source, DefaultOnHeaderDecodedListener(width, height, options))
            // Any decoded drawable that is not animated is rejected with an IOException instead of
            // being returned.
            if (drawable is AnimatedImageDrawable) {
                return AnimatedDrawableResource(drawable)
            }
            throw IOException("Received unexpected drawable type for animated image, failing: $drawable")
        }
    }

    /**
     * Transport failures are only reported, with the exception message after an init() prefix;
     * configState is left untouched.
     */
    override fun onFailure(call: Call, e: IOException) {
        val errorMsg = "init() " + e.message
        SwitchModelManager.reportError(second as App, errorMsg)
        e.message
    }

    override fun onResponse(call: Call, response: Response) {
        val app = second as App
        val manager = first as SwitchModelManager
        try {
            val resultStr = response.body?.string()

            // A 200 code with a null or empty body also ends up in the responseCode report.
            if (resultStr != null && resultStr.isNotEmpty() && response.code == 200) {
                val responseData = Gson()
                    .fromJson(resultStr, SMResponseData::class.java)
                // The payload carries its own statusCode, so a 200 transport response can still be
                // reported as an error.
                if (responseData.statusCode == 200) {
                    manager.configState.value = null
                    // The raw response text, not the parsed object, is stored, and runBlocking
                    // holds the callback thread until the write ends.
                    val applicationContext = app.applicationContext
                    // Stores the received config JSON under the "configJson" key.
                    runBlocking { write(applicationContext, "configJson", resultStr) }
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

    /**
     * TRANSFORMED caches the transformed resource rather than the source data.
     */
    override fun getEncodeStrategy(options: Options): EncodeStrategy {
        return EncodeStrategy.TRANSFORMED
    }

    override fun encode(data: Resource<BitmapDrawable>, file: File, options: Options): Boolean {
        val resource = data
        // This expects a BitmapDrawable resource, a BitmapPool in first and a BitmapEncoder in
        // second.
        val bitmap = BitmapResource((resource.get() as BitmapDrawable).bitmap, first as BitmapPool)
        // The delegate's Boolean is returned as is and reports whether the file was written.
        return (second as BitmapEncoder).encode(bitmap, file, options)
    }
}
