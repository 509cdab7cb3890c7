/*
 * Loads one full-screen video ad and shows it only once its material is cached. LoadTTFullVideo
 * clears the kept ad and the cached flag, requests the ad with the slot from buildFullVideoAdSlot,
 * and attaches interaction forwarding when the ad arrives. The cached callback sets the ad and the
 * flag together, and show plays the ad only when both are set. As a result, show does nothing
 * until the current request has been cached.
 */
package com.vallelia.morelibrary

import android.app.Activity

import api.fullvideo.FullVideo_API_TT_MORE

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

import kotlin.jvm.JvmStatic

class TT_More_FullVideo : FullVideo_API_TT_MORE() {
    val TAG = "TT_More_FullVideo"
    /**
     * Set on load and again on caching, and cleared by a new request or an error.
     */
    private var mTTFullScreenVideoOb: TTFullScreenVideoAd? = null
    /**
     * True only after the cached callback for the current request, and show checks it together
     * with the ad.
     */
    private var fullScreenVideoCached = false

    override fun LoadTTFullVideo(
        activity: Activity,
        adposid: String,
        orientation: Int,
        listener: TTFullVideoListener
    ) {
        //step4:创建广告请求参数AdSlot
        val adSlot = buildFullVideoAdSlot(
            adposid,
            orientation
        )
        //获取广告Loader
        val ttan = TTAdSdk.getAdManager().createAdNative(activity)

        //step5:请求广告
        fullScreenVideoCached = false
        // Resetting before the request keeps show from playing an ad from an earlier request while
        // this one is pending.
        mTTFullScreenVideoOb = null
        ttan.loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            // An error drops both the ad and the flag, so show does nothing afterwards.
            override fun onError(code: Int, message: String) {
                mTTFullScreenVideoOb = null
                fullScreenVideoCached = false
                listener.onError(code, message)
            }

            // The overload without an ad changes nothing; only the overload that receives the ad
            // marks it ready.
            override fun onFullScreenVideoCached() {}
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
                mTTFullScreenVideoOb = ad
                fullScreenVideoCached = true
                listener.onFullScreenVideoCachedReady()
            }

            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd?) {
                // The ad is kept at once, but show still waits for the cached flag.
                mTTFullScreenVideoOb = ad
                ad?.run {
                    // The interaction listener is attached at load, whether or not the material
                    // is cached yet, so show, close and completion always reach the listener.
                    //设置广告的交互监听回调
                    setFullScreenVideoAdInteractionListener(object :
                        TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                        override fun onAdShow() {
                            listener.onShow()
                        }

                        override fun onAdVideoBarClick() {
                            listener.onVideoBarClick()
                        }

                        override fun onAdClose() {
                            listener.onClose()
                        }

                        override fun onVideoComplete() {
                            listener.onVideoComplete()
                        }

                        override fun onSkippedVideo() {
                            listener.onSkippedVideo()
                        }
                    })
                }
            }
        })
    }

    /**
     * Nothing happens, and no listener method is called, if the ad is missing or not yet cached.
     */
    override fun show(activity: Activity) {
        //只展示已缓存完成的广告
        if (mTTFullScreenVideoOb != null && fullScreenVideoCached) {
            mTTFullScreenVideoOb?.showFullScreenVideoAd(activity)
        }
    }

    companion object {
        @JvmStatic
        fun buildFullVideoAdSlot(
            adposid: String,
            orientation: Int
        ): AdSlot {
            // The orientation is passed to the slot unchanged, and one ad is requested.
            return AdSlot.Builder()
                //广告代码位ID
                .setCodeId(adposid)
                .setAdCount(1) //请求广告数量
                .setUserID("4444") //设置应用在广告平台的用户标识（用户名/用户ID等）
                .setOrientation(orientation) //广告的期望方向
                .setMediationAdSlot( //设置聚合广告平台配置的广告参数，可设置聚合高阶功能参数，非聚合广告平台可忽略
                    MediationAdSlot.Builder()
                        .setMuted(true) //视频广告开始播放时的静音设置。true：静音播放，false：非静音
                        .setVolume(0.5f) //设置媒体音量
                        .setUseSurfaceView(true) //使用SurfaceView播放视频广告
                        .setBidNotify(true) //如果该广告位有平台侧的竞价广告，设置是否收集价格，取值：true：是，false：否。
                        .build()
                )
                .build()
        }
    }
}
