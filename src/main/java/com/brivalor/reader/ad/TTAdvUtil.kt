/*
 * Loads express feed ads into a given container for each AdScene and records every stage to
 * analytics. One TT_More_Express is kept per scene in a shared map, so repeated loads for a scene
 * reuse that object. The destroy methods release the SDK object and remove its map entry, so the
 * next load creates a new one. The ad width is the window width in dp, and each listener event is
 * logged as a string value under the scene's event name.
 */
package com.brivalor.reader.ad

import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.util.Size
import android.view.ViewGroup
import android.view.WindowManager
import api.express.Express_API_TT_MORE
import com.vallelia.morelibrary.TT_More_Express
import com.brivalor.reader.util.FireBasePostUtils

object TTAdvUtil {
    /**
     * Keyed by scene, so at most one express object exists per AdScene at a time.
     */
    private val expressMap = mutableMapOf<AdScene, TT_More_Express>()

    /**
     * The when has no else branch, so it must cover every AdScene; a new scene needs its own event
     * name here.
     */
    private fun getAdEventName(scene: AdScene): String = when (scene) {
        AdScene.HOME_FEED -> FireBasePostUtils.HOMEPAGE_FEED_AD_P
        AdScene.READER_FEED -> FireBasePostUtils.COMIC_READ_FEED_AD_P
        AdScene.FAVORITES_FEED -> FireBasePostUtils.FAVORITES_PAGE_FEED_AD_P
    }

    private fun getExpress(scene: AdScene): TT_More_Express {
        return expressMap.getOrPut(scene) { TT_More_Express() }
    }

    /**
     * Destroys every cached object before clearing the map, so no entry is dropped without
     * expressDestroy being called.
     */
    fun destroyAll() {
        expressMap.values.forEach { it.expressDestroy() }
        expressMap.clear()
    }

    /**
     * The ?. call does nothing for a scene that has no cached object, and remove runs in either
     * case.
     */
    fun expressListImgDestroy(scene: AdScene) {
        expressMap[scene]?.expressDestroy()
        expressMap.remove(scene)
    }

    /**
     * context must be an Activity, because it is cast before loading and a non-Activity context
     * throws ClassCastException there; "request_sent" is logged before that point.
     */
    fun loadExpressListImgAdapterTTTwo(
        context: Context,
        scene: AdScene,
        adId: String = "YOUR_EXPRESS_AD_ID",
        advBody: ViewGroup,
        expressViewHeight: Float = 0f
    ) {
        val adEventName = getAdEventName(scene)
        FireBasePostUtils.onEventSingleMap(context, adEventName, "request_sent")

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // On API 30 and above the current window bounds are used; older versions read the default
        // display's real size.
        val size = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = windowManager.currentWindowMetrics
            Size(windowMetrics.bounds.width(), windowMetrics.bounds.height())
        } else {
            val defaultDisplay = windowManager.defaultDisplay
            val point = Point()
            defaultDisplay.getRealSize(point)
            Size(point.x, point.y)
        }

        // Screen width converted to dp
        val adWidth = (size.width / context.resources.displayMetrics.density + 0.5f).toInt()

        // Width example: 1080 px at density 2.75 gives 392.7, plus 0.5 is 393.2, truncated to 393
        // dp, so the added 0.5 rounds to the nearest dp.
        val express = getExpress(scene)
        express.LoadTTExpress(
            context as Activity,
            adId,
            adWidth.toFloat(),
            expressViewHeight,
            advBody,
            object : Express_API_TT_MORE.TTExpressListener {
                // Some events are logged with the application context and others with the passed
                // context, all under the same scene event name.
                override fun onLoad() {
                    FireBasePostUtils.onEventSingleMap(context.applicationContext, adEventName, "load_success")
                }

                override fun onRenderFail(msg: String?, code: Int) {
                }

                // Failures become one value, for example code 3 with message "timeout" is logged
                // as "Error:3:timeout".
                override fun onError(errorCode: Int, errorMsg: String) {
                    FireBasePostUtils.onEventSingleMap(context.applicationContext, adEventName, "Error:$errorCode:$errorMsg")
                }

                override fun onRenderSuccess() {
                    FireBasePostUtils.onEventSingleMap(context, adEventName, "render_success")
                }

                override fun onShow() {
                    FireBasePostUtils.onEventSingleMap(context, adEventName, "show_success")
                }

                override fun onClicked() {
                    FireBasePostUtils.onEventSingleMap(context.applicationContext, adEventName, "click")
                }

                override fun onDislike() {
                }
            }
        )
    }
}
