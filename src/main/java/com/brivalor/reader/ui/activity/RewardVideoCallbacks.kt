/*
 * Handles rewarded video ad events for MangaReaderActivity, sharing state through the passed
 * Ref.BooleanRef holders. A reward can come from onRewardVerify with valid set or from
 * onVideoComplete. Both call grantRewardOnce with the same holders, so whatever it records there
 * is shared by the two paths. Error, skip and close clear isRewardVideoRequesting and call
 * restoreRewardOrientationIfNeededOnce with the shared orientationRestored holder. Close also
 * marks rewardClosed and calls showGrantDialogWhenReady, which gets the grant, closed and
 * dialog-shown holders. onShow opens the reward dialog on the UI thread.
 */
package com.brivalor.reader.ui.activity

import android.os.Bundle
import com.brivalor.reader.ad.ReaderAdHelper
import com.brivalor.reader.util.FireBasePostUtils
import kotlin.jvm.internal.Ref

/**
 * [RewardCallbacks] 的实现类
 */
internal class RewardVideoCallbacks(
    private val from: String,
    private val activity: MangaReaderActivity,
    private val rewardEventName: String,
    private val grantPolicy: MangaReaderActivity.RewardGrantPolicy,
    private val rewardClosed: Ref.BooleanRef,
    private val orientationRestored: Ref.BooleanRef,
    private val restoreOrientationAfterAd: Int?,
    private val restoreSavedOrientationAfterAd: Int?,
    private val rewardResultDialogShown: Ref.BooleanRef,
    private val rewardGranted: Ref.BooleanRef,
    private val rewardHandled: Ref.BooleanRef
) : ReaderAdHelper.RewardCallbacks {

    /**
     * The "Reward" event is logged even when valid is false; only a valid verification goes on to
     * grant.
     */
    override fun onRewardVerify(valid: Boolean, amount: Int, extraInfo: Bundle?) {
        // 记录日志
        FireBasePostUtils.onEventSingleMap(
            activity.applicationContext,
            rewardEventName,
            "Reward"
        )
        if (valid) {
            grantRewardOnce(
                rewardHandled,
                rewardGranted,
                activity,
                from,
                grantPolicy,
                rewardResultDialogShown,
                rewardClosed
            )
        }
    }

    /**
     * Completion calls the grant path without checking any verification result.
     */
    override fun onVideoComplete() {
        grantRewardOnce(
            rewardHandled,
            rewardGranted,
            activity,
            from,
            grantPolicy,
            rewardResultDialogShown,
            rewardClosed
        )
    }

    override fun onLoaded() {
        // 记录日志
        FireBasePostUtils.onEventSingleMap(
            activity.applicationContext,
            rewardEventName,
            "load_success"
        )
    }

    override fun onVideoBarClick() {
        // 记录日志
        FireBasePostUtils.onEventSingleMap(
            activity.applicationContext,
            rewardEventName,
            "click"
        )
    }

    /**
     * Error only cleans up and logs; it neither marks rewardClosed nor calls the grant dialog
     * path.
     */
    override fun onError(code: Int, message: String) {
        activity.isRewardVideoRequesting = false
        restoreRewardOrientationIfNeededOnce(
            orientationRestored,
            restoreOrientationAfterAd,
            activity,
            restoreSavedOrientationAfterAd
        )
        // 记录日志
        FireBasePostUtils.onEventSingleMap(
            activity.applicationContext,
            rewardEventName,
            "Error:code=$code msg=$message"
        )
    }

    /**
     * runOnUiThread runs the dialog at once when already on the main thread and otherwise posts
     * it.
     */
    override fun onShow() {
        // 记录日志
        FireBasePostUtils.onEventSingleMap(
            activity.applicationContext,
            rewardEventName,
            "show_success"
        )
        // 广告展示时在主线程弹出提示框
        activity.runOnUiThread { showRewardDialog(activity, grantPolicy) }
    }

    override fun onSkippedVideo() {
        activity.isRewardVideoRequesting = false
        restoreRewardOrientationIfNeededOnce(
            orientationRestored,
            restoreOrientationAfterAd,
            activity,
            restoreSavedOrientationAfterAd
        )
        // 记录日志
        FireBasePostUtils.onEventSingleMap(
            activity.applicationContext,
            rewardEventName,
            "skip"
        )
    }

    override fun onClose() {
        activity.isRewardVideoRequesting = false
        restoreRewardOrientationIfNeededOnce(
            orientationRestored,
            restoreOrientationAfterAd,
            activity,
            restoreSavedOrientationAfterAd
        )
        // Set before showGrantDialogWhenReady so that call sees the ad as closed; grantRewardOnce
        // also receives this holder, so a grant arriving after close can read it too.
        rewardClosed.element = true
        // 记录日志
        FireBasePostUtils.onEventSingleMap(
            activity.applicationContext,
            rewardEventName,
            "close"
        )
        showGrantDialogWhenReady(
            rewardResultDialogShown,
            rewardGranted,
            rewardClosed,
            activity,
            grantPolicy
        )
    }

    /**
     * Forwards to the activity's showRewardOnShowDialog with the given grant policy.
     */
    companion object {
        fun showRewardDialog(activity: MangaReaderActivity, policy: MangaReaderActivity.RewardGrantPolicy) {
            activity.showRewardOnShowDialog(policy)
        }
    }
}
