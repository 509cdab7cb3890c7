/*
 * Reacts to interstitial ad events for MangaReaderActivity, and every event except completion
 * posts an analytics event under COMIC_READ_INTERSTITIAL_AD_P. The end events (error, skip, close)
 * clear the activity's isInterstitialRequesting flag and call
 * restoreInterstitialOrientationIfNeededOnce. They all pass the same orientationRestored holder,
 * so whatever that helper records in it is shared across those three paths. Close also shows the
 * ad hint dialog. Error re-allows an ad while no reward pages are recorded. On the xiaomi channel,
 * a shown ad triggers a delayed Glide preload of the reading background.
 */
package com.brivalor.reader.ui.activity

import app.device.ChannelUtils
import com.bumptech.glide.Glide
import com.brivalor.reader.R
import com.brivalor.reader.ad.ReaderAdHelper
import com.brivalor.reader.util.FireBasePostUtils
import kotlin.jvm.internal.Ref

/**
 * [InterstitialCallbacks] 的实现类
 */
internal class InterstitialAdCallbacks(
    private val activity: MangaReaderActivity,
    private val orientationRestored: Ref.BooleanRef,
    private val restoreOrientationAfterAd: Int?,
    private val restoreSavedOrientationAfterAd: Int?
) : ReaderAdHelper.InterstitialCallbacks {
    /**
     * Loads through the application context, so Glide ties the preload to the application's
     * lifecycle rather than to the activity.
     */
    companion object {
        fun preloadBackground(activity: MangaReaderActivity) {
            Glide.with(activity.applicationContext).load(R.drawable.bule_bg).preload()
        }
    }

    override fun onCachedReady() {
        //记录日志
        FireBasePostUtils.onEventSingleMap(
            activity.applicationContext,
            FireBasePostUtils.COMIC_READ_INTERSTITIAL_AD_P,
            "load_success"
        )

    }

    override fun onVideoBarClick() {
        //记录日志
        FireBasePostUtils.onEventSingleMap(
            activity.applicationContext,
            FireBasePostUtils.COMIC_READ_INTERSTITIAL_AD_P,
            "click"
        )
    }

    override fun onVideoComplete() {
    }

    /**
     * The requesting flag is cleared before the orientation restore and logging, so a failed load
     * stops blocking a new request even if a later step misbehaves.
     */
    override fun onError(code: Int, message: String) {
        activity.isInterstitialRequesting = false
        restoreInterstitialOrientationIfNeededOnce(
            orientationRestored,
            restoreOrientationAfterAd,
            activity,
            restoreSavedOrientationAfterAd
        )
        //记录日志
        FireBasePostUtils.onEventSingleMap(
            activity.applicationContext,
            FireBasePostUtils.COMIC_READ_INTERSTITIAL_AD_P,
            "Error:code=$code msg=$message"
        )
        //尚无奖励页记录时，允许再次展示广告
        if (!activity.isFinishing && !activity.isDestroyed &&
            activity.rewardVisitedPageKeys.isEmpty()
        ) {
            // Guarded so a finishing or destroyed activity's view model is left alone; once any
            // reward page key exists, hasShownAd keeps its value.
            activity.mMangaViewModel.setHasShownAd(false)
        }
    }

    override fun onShow() {
        //记录日志
        FireBasePostUtils.onEventSingleMap(
            activity.applicationContext,
            FireBasePostUtils.COMIC_READ_INTERSTITIAL_AD_P,
            "show_success"
        )

        //xiaomi 渠道在广告展示后延迟处理阅读背景
        if (ChannelUtils.getChannel(activity.applicationContext) == "xiaomi") {
            // The runnable is posted through the root view, so it runs on the main thread 300 ms
            // later; the channel check is an exact, case-sensitive string match.
            activity.binding.main.postDelayed({ preloadBackground(activity) }, 300)
        }
    }

    override fun onShowCalled() {
        //记录日志
        FireBasePostUtils.onEventSingleMap(
            activity.applicationContext,
            FireBasePostUtils.COMIC_READ_INTERSTITIAL_AD_P,
            "show_called"
        )
    }

    override fun onSkippedVideo() {
        // Skip does the same cleanup as close but shows no hint dialog and leaves hasShownAd
        // unchanged.
        activity.isInterstitialRequesting = false
        restoreInterstitialOrientationIfNeededOnce(
            orientationRestored,
            restoreOrientationAfterAd,
            activity,
            restoreSavedOrientationAfterAd
        )
        //记录日志
        FireBasePostUtils.onEventSingleMap(
            activity.applicationContext,
            FireBasePostUtils.COMIC_READ_INTERSTITIAL_AD_P,
            "skip"
        )
    }

    override fun onClose() {
        activity.isInterstitialRequesting = false
        restoreInterstitialOrientationIfNeededOnce(
            orientationRestored,
            restoreOrientationAfterAd,
            activity,
            restoreSavedOrientationAfterAd
        )
        //记录日志
        FireBasePostUtils.onEventSingleMap(
            activity.applicationContext,
            FireBasePostUtils.COMIC_READ_INTERSTITIAL_AD_P,
            "close"
        )
        // 无论广告播放完还是中途关闭，都尝试显示最终提示弹窗
        activity.showAdHintDialog()
    }
}
