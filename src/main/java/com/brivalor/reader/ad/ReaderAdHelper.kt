/*
 * Wraps the TT_More full-screen video, reward video and preload calls behind the app's own
 * callback interfaces. Each load method creates a new SDK object for its call and passes every SDK
 * listener event straight to the caller's callbacks. The one exception is the interstitial, which
 * shows itself once its video is cached, but only if the caller still allows it. Preloading runs
 * only when TTMoreManagerHolder reports the SDK as ready.
 */
package com.brivalor.reader.ad

import android.app.Activity
import android.os.Bundle
import api.fullvideo.FullVideo_API_TT_MORE
import api.reward.Reward_API_TT_More
import com.vallelia.morelibrary.TTMoreManagerHolder
import com.vallelia.morelibrary.TT_More_FullVideo
import com.vallelia.morelibrary.TT_More_Preload
import com.vallelia.morelibrary.TT_More_RewardVideo

object ReaderAdHelper {
    private const val TAG = "ReaderAdHelper"

    /**
     * Within onFullScreenVideoCachedReady, onCachedReady comes first, and onShowCalled follows
     * only when canShow returned true, just before show is requested.
     */
    interface InterstitialCallbacks {
        fun onShowCalled()
        fun onCachedReady()
        fun onShow()
        fun onClose()
        fun onVideoComplete()
        fun onVideoBarClick()
        fun onSkippedVideo()
        fun onError(code: Int, msg: String)
    }

    /**
     * Mirrors the SDK reward listener one-to-one; nothing in this object shows a reward ad, so the
     * caller decides when to display it after onLoaded.
     */
    interface RewardCallbacks {
        fun onLoaded()
        fun onShow()
        fun onVideoComplete()
        fun onVideoBarClick()
        fun onSkippedVideo()
        fun onRewardVerify(isRewardValid: Boolean, rewardAmount: Int, extraInfo: Bundle?)
        fun onClose()
        fun onError(code: Int, msg: String)
    }

    /**
     * canShow is checked when the video is cached, not when loading starts, so the caller can
     * still decline to show it at that point. Each call builds its own TT_More_FullVideo, so
     * separate calls share no SDK object.
     */
    fun loadAndShowInterstitial(
        activity: Activity,
        adId: String,
        canShow: () -> Boolean,
        callbacks: InterstitialCallbacks
    ) {
        val api = TT_More_FullVideo()
        api.LoadTTFullVideo(activity, adId, 1, object : FullVideo_API_TT_MORE.TTFullVideoListener {
            override fun onShow() {
                callbacks.onShow()
            }

            override fun onClose() {
                callbacks.onClose()
            }

            override fun onVideoComplete() {
                callbacks.onVideoComplete()
            }

            override fun onSkippedVideo() {
                callbacks.onSkippedVideo()
            }

            override fun onVideoBarClick() {
                callbacks.onVideoBarClick()
            }

            override fun onError(code: Int, msg: String) {
                callbacks.onError(code, msg)
            }

            // The listener captures the same api instance that loaded the video, so show runs on
            // the object holding the cached ad; when canShow is false, nothing else is sent from
            // here.
            override fun onFullScreenVideoCachedReady() {
                callbacks.onCachedReady()
                if (canShow()) {
                    callbacks.onShowCalled()
                    api.show(activity)
                }
            }
        })
    }

    /**
     * Only loads and forwards events; the validity flag, amount and extra bundle reach
     * onRewardVerify exactly as the SDK passes them.
     */
    fun loadReward(activity: Activity, adId: String, callbacks: RewardCallbacks) {
        val api = TT_More_RewardVideo()
        api.LoadTTReward(activity, adId, object : Reward_API_TT_More.TTRewardListener {
            override fun onLoaded() {
                callbacks.onLoaded()
            }

            override fun onShow() {
                callbacks.onShow()
            }

            override fun onVideoComplete() {
                callbacks.onVideoComplete()
            }

            override fun onVideoBarClick() {
                callbacks.onVideoBarClick()
            }

            override fun onSkippedVideo() {
                callbacks.onSkippedVideo()
            }

            override fun onRewardVerify(isRewardValid: Boolean, rewardAmount: Int, extraInfo: Bundle?) {
                callbacks.onRewardVerify(isRewardValid, rewardAmount, extraInfo)
            }

            override fun onClose() {
                callbacks.onClose()
            }

            override fun onError(code: Int, msg: String) {
                callbacks.onError(code, msg)
            }
        })
    }

    /**
     * Returns false without trying any preload when the SDK is not ready; otherwise returns the
     * result of preloadByMediation, with parallelCount and intervalSeconds passed through (both
     * default to 2).
     */
    fun preloadAdsByMediation(
        activity: Activity,
        units: List<TT_More_Preload.PreloadUnit>,
        parallelCount: Int = 2,
        intervalSeconds: Int = 2
    ): Boolean {
        if (!TTMoreManagerHolder.getIsSdkReady()) {
            return false
        }
        return TT_More_Preload.preloadByMediation(
            activity,
            units,
            parallelCount,
            intervalSeconds
        )
    }
}
