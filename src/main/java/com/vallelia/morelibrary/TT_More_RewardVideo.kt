/*
 * Loads a reward video ad through the SDK and relays its events to the caller's TTRewardListener.
 * LoadTTReward builds the slot and requests the ad. When the cached callback that carries the ad
 * fires, it calls showRewardAD, so the ad is shown without a separate show call. showRewardAD maps
 * each SDK interaction callback to a listener method and then starts playback. The ad object is
 * never stored on the instance and exists only inside the callbacks.
 */
package com.vallelia.morelibrary

import android.app.Activity
import android.os.Bundle

import api.reward.Reward_API_TT_More

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

import kotlin.jvm.JvmStatic

class TT_More_RewardVideo : Reward_API_TT_More() {

    /**
     * 构建 RewardVideo 使用的 AdSlot：
     * - AdSlot 设置 codeId、adCount、userID、orientation 等字段
     * - MediationAdSlot 设置静音、音量、竞价通知与场景 ID
     */
    companion object {
        /**
         * TT_More_Preload.rewardVideoUnit also calls this, so any change here alters preloaded
         * slots too. Each slot asks for one ad and uses fixed user and scenario IDs.
         */
        @JvmStatic
        fun buildRewardVideoAdSlot(adposid: String, orientation: Int = 1): AdSlot {
            return AdSlot.Builder()
                .setCodeId(adposid)
                .setAdCount(1)
                .setUserID("1234")
                .setOrientation(orientation)
                // Mediation：用 MediationAdSlot 承载 Mediation 相关字段
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setMuted(true)
                        .setVolume(0.5f)
                        .setBidNotify(true)
                        .setScenarioId("scenarioid")
                        .build()
                )
                .build()
        }
    }

    override fun LoadTTReward(context: Activity, adposid: String, listener: TTRewardListener) {
        // Direct loads always use orientation 1, while preload callers may pass another value to
        // the builder.
        val adSlot = buildRewardVideoAdSlot(adposid, orientation = 1)
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(context)

        // The listener hears onLoaded when the ad loads. The show step waits for the cached
        // callback that carries the ad, so onLoaded comes before onShow.
        mTTAdNative.loadRewardVideoAd(adSlot, object : TTAdNative.RewardVideoAdListener {
            override fun onError(code: Int, message: String) {
                listener.onError(code, message)
            }

            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                listener.onLoaded()
            }

            // 视频缓存结束，此时不弹出广告
            override fun onRewardVideoCached() {

            }

            // 视频缓存结束，此时弹出广告
            override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                // The ad is shown from inside the load callback, using the Activity passed to
                // LoadTTReward.
                showRewardAD(context, ad, listener)
            }
        })
    }

    /**
     * 仅在广告已就绪时展示
     */
    fun showRewardAD(act: Activity, ttRewardVideoAd: TTRewardVideoAd?, listener: TTRewardListener) {
        // If the ad is null or its mediation manager reports it is not ready, this returns without
        // telling the listener, so nothing follows onLoaded.
        if (null == ttRewardVideoAd || !ttRewardVideoAd.mediationManager.isReady()) {
            return
        }

        // The interaction listener is registered before showRewardVideoAd, so events from this
        // showing reach the wrapper.
        ttRewardVideoAd.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {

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

            override fun onVideoError() {
                // Video errors go to the same onError used for load errors, with the fixed code
                // 555 and a fixed message.
                listener.onError(555, "视频错误")

            }

            // 奖励结果由 onRewardArrived 回调处理
            override fun onRewardVerify(
                rewardVerify: Boolean,
                rewardAmount: Int,
                rewardName: String?,
                errorCode: Int,
                errorMsg: String?
            ) {
            }

            // The validity flag, reward type and extras Bundle are passed unchanged to the
            // listener's onRewardVerify, and the Bundle may be null.
            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle?) {
                listener.onRewardVerify(isRewardValid, rewardType, extraInfo)
            }

            override fun onSkippedVideo() {
                listener.onSkippedVideo()
            }
        })
        ttRewardVideoAd.showRewardVideoAd(act)
    }
}
