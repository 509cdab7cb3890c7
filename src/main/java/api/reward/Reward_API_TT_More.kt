/*
 * Declares a reward video loader. LoadTTReward takes an activity and a position id and reports
 * load, playback, reward and close events to one TTRewardListener, and no separate show call is
 * declared.
 */
package api.reward

import android.app.Activity
import android.os.Bundle

/**
 * Reward video through GroMore mediation, implemented by TT_More_RewardVideo.
 */
abstract class Reward_API_TT_More {
    interface TTRewardListener {
        fun onLoaded()
        fun onShow()
        fun onVideoComplete()
        fun onVideoBarClick()
        fun onSkippedVideo()
        fun onRewardVerify(isRewardValid: Boolean, rewardAmount: Int, extraInfo: Bundle?)
        fun onClose()
        fun onError(code: Int, msg: String)
    }

    abstract fun LoadTTReward(context: Activity, adposid: String, listener: TTRewardListener)
}
