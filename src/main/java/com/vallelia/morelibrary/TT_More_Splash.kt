/*
 * Loads a splash ad through the SDK, places it in a container supplied by the caller, and forwards
 * its events to a TTSplashListener. LoadSplash builds a full-screen slot with the companion
 * builder and requests it with a 3500 ms timeout. A successful render, not a successful load, is
 * what calls showSplashAd. Load failures and render failures both reach onError with the SDK's
 * code and message. Every close is reported as onTimeOver.
 */
package com.vallelia.morelibrary

import android.app.Activity
import android.view.ViewGroup

import api.splash.Splash_API_TT_MORE

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.vallelia.morelibrary.util.TTUIUtils

import kotlin.jvm.JvmStatic

/**
 * 穿山甲开屏广告
 */
class TT_More_Splash : Splash_API_TT_MORE() {
    private var isClose = false
    private var isSkip = false

    /**
     * 构建 Splash 使用的 AdSlot，加载时通过 loadSplashAd(adSlot, ..., 3500) 控制超时时间
     */
    companion object {
        /**
         * The image size is given in pixels and the express size in dp, with the height taken from
         * getScreenHeight and passed through px2dip. TT_More_Preload.splashUnit also uses this
         * builder.
         */
        @JvmStatic
        fun buildSplashAdSlot(activity: Activity, adposid: String): AdSlot {
            return AdSlot.Builder()
                .setCodeId(adposid)
                .setImageAcceptedSize(
                    TTUIUtils.getScreenWidthInPx(activity.applicationContext),
                    TTUIUtils.getScreenHeightInPx(activity.applicationContext)
                )
                // 模板广告期望尺寸，单位 dp
                .setExpressViewAcceptedSize(
                    TTUIUtils.getScreenWidthDp(activity.applicationContext).toFloat(),
                    TTUIUtils.px2dip(
                        activity.applicationContext,
                        TTUIUtils.getScreenHeight(activity.applicationContext).toFloat()
                    )
                        .toFloat()
                )
                // Mediation：使用 MediationAdSlot 配置 muted、volume、bidNotify
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.5f)
                        .setBidNotify(true)
                        .build()
                )
                .setAdCount(1)
                .build()
        }
    }

    override fun LoadSplash(activity: Activity, adposid: String, container: ViewGroup, listener: TTSplashListener) {
        //穿山甲开屏广告
        isClose = false
        isSkip = false
        val adSlot = buildSplashAdSlot(activity, adposid)

        // A new AdNative is created from the given Activity on every call, and none is cached
        // between loads.
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        // 超时时间 3500ms
        mTTAdNative.loadSplashAd(adSlot, object : TTAdNative.CSJSplashAdListener {
            // onLoaded fires when the ad loads, before rendering. The ad is shown only after the
            // render succeeds.
            override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd?) {
                listener.onLoaded()
            }

            override fun onSplashLoadFail(csjAdError: CSJAdError) {
                listener.onError(csjAdError.code, csjAdError.msg)
            }

            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?) {
                // A null ad at render success is reported as error 222 and is not shown.
                if (null == csjSplashAd) {
                    listener.onError(222, "CSJSplashAd is null")
                    return
                }
                showSplashAd(csjSplashAd, container, listener)
            }

            override fun onSplashRenderFail(csjSplashAd: CSJSplashAd?, csjAdError: CSJAdError) {
                listener.onError(csjAdError.code, csjAdError.msg)
            }


        }, 3500)
    }

    /**
     * 展示开屏广告
     */
    fun showSplashAd(
        ad: CSJSplashAd?,
         container: ViewGroup?,
        listener: TTSplashListener
    ) {
        // A null ad returns without notifying the listener. From LoadSplash this case is already
        // handled before the call.
        if (null == ad) {
            return
        }
        ad.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
            override fun onSplashAdShow(csjSplashAd: CSJSplashAd?) {
                listener.onShow()
            }

            override fun onSplashAdClick(csjSplashAd: CSJSplashAd?) {
                listener.onClicked()
            }

            // The close-type argument is ignored, so every kind of close reaches the listener as
            // onTimeOver.
            override fun onSplashAdClose(csjSplashAd: CSJSplashAd?, i: Int) {
                listener.onTimeOver()
            }
        })
        // With a null container the listener is still attached, but nothing is displayed.
        if (container == null) return
        // Existing children are cleared so that the splash view is the only view in the container.
        container.removeAllViews()
        ad.showSplashView(container)
    }
}
