/*
 * Hosts a full-screen video ad. onCreate shows a loading dialog, starts the load and marks the app
 * as showing a full video until onDestroy clears the mark. If the ad SDK is not ready, the screen
 * finishes at once. Listener callbacks report each stage to Firebase. A cached video is shown only
 * while the activity is resumed; otherwise the ad is dropped and the screen closes. Close and
 * error callbacks finish the activity, and finish suppresses the transition animation.
 */
package com.brivalor.reader.ad

import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

import api.fullvideo.FullVideo_API_TT_MORE

import com.bumptech.glide.Glide
import com.zenvivel.umlibrary.UMPostUtils
import com.vallelia.morelibrary.TTMoreManagerHolder
import com.vallelia.morelibrary.TT_More_FullVideo
import com.brivalor.reader.App
import com.brivalor.reader.R
import com.brivalor.reader.ui.dialog.LoadingDialog
import com.brivalor.reader.util.FireBasePostUtils

import app.device.ChannelUtils

/**
 * 穿山甲全屏视频
 */
class FullVideoActivity : AppCompatActivity() {

    /**
     * Dismissed on error, on show, when the cached ad is shown, and again in onDestroy.
     */
    var loadingDialog: LoadingDialog? = null
    /**
     * Readable from outside but set only here. It is cleared when the cached ad arrives while the
     * activity is paused.
     */
    var tt: TT_More_FullVideo? = null
        private set
    /**
     * True between onResume and onPause, and it decides whether a cached ad may be shown.
     */
    internal var isActivityShow = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadingDialog = LoadingDialog(this, "视频正在加载中,请稍等...")
        loadingDialog?.show()
        // This runs before the showing flag is set, so even an immediate finish still sets the
        // flag, and onDestroy then clears it.
        showInteraction()
        App.setFullVideoShowing(true)
    }

    private fun showInteraction() {
        if (!TTMoreManagerHolder.getIsSdkReady()) {
            finish()
            return
        }
        tt = TT_More_FullVideo()
        // The request event is logged before loading, so every attempt records request_sent before
        // any result.
        FireBasePostUtils.onEventSingleMap(
            this.getApplicationContext(),
            FireBasePostUtils.HOT_INTERSTITIAL_AD_P,
            "request_sent"
        )
        // Callbacks refer to this activity through the labelled this. onClose and onError both end
        // the screen.
        tt?.LoadTTFullVideo(this, "103984001", 1, object : FullVideo_API_TT_MORE.TTFullVideoListener {
            override fun onClose() {
                FireBasePostUtils.onEventSingleMap(
                    this@FullVideoActivity.getApplicationContext(),
                    FireBasePostUtils.HOT_INTERSTITIAL_AD_P,
                    "close"
                )
                this@FullVideoActivity.finish()
            }

            override fun onError(code: Int, message: String) {
                loadingDialog?.dismiss()
                FireBasePostUtils.onEventSingleMap(
                    this@FullVideoActivity.getApplicationContext(),
                    FireBasePostUtils.HOT_INTERSTITIAL_AD_P,
                    "Error:code=$code msg=$message"
                )
                this@FullVideoActivity.finish()
            }

            override fun onFullScreenVideoCachedReady() {
                FireBasePostUtils.onEventSingleMap(
                    this@FullVideoActivity.getApplicationContext(),
                    FireBasePostUtils.HOT_INTERSTITIAL_AD_P,
                    "load_success"
                )
                // If the user left before caching finished, the ad is discarded and the activity
                // closes. It is not shown later on resume.
                if (isActivityShow) {
                    loadingDialog?.dismiss()
                    FireBasePostUtils.onEventSingleMap(
                        this@FullVideoActivity.getApplicationContext(),
                        FireBasePostUtils.HOT_INTERSTITIAL_AD_P,
                        "show_called"
                    )
                    tt?.show(this@FullVideoActivity)
                } else {
                    tt = null
                    finish()
                }
            }

            override fun onShow() {
                loadingDialog?.dismiss()
                // The show is logged to both the UM and Firebase helpers.
                UMPostUtils.onEvent(this@FullVideoActivity.getApplicationContext(), "fullscreen_chaping_show")
                FireBasePostUtils.onEventSingleMap(
                    this@FullVideoActivity.getApplicationContext(),
                    FireBasePostUtils.HOT_INTERSTITIAL_AD_P,
                    "show_success"
                )
                // Only on the "xiaomi" channel: bule_bg is preloaded 300 ms after the ad
                // shows. Handler() binds to the calling thread's looper.
                if (ChannelUtils.getChannel(this@FullVideoActivity.getApplicationContext()) == "xiaomi") {
                    val handler = Handler()
                    // 延迟 300 毫秒执行
                    handler.postDelayed({
                        Glide.with(this@FullVideoActivity.getApplicationContext())
                            .load(R.drawable.bule_bg).preload()
                    }, 300)
                }
            }

            override fun onVideoBarClick() {
                FireBasePostUtils.onEventSingleMap(
                    this@FullVideoActivity.getApplicationContext(),
                    FireBasePostUtils.HOT_INTERSTITIAL_AD_P,
                    "click"
                )
            }

            // Completion is not logged. Besides show and close, only click and skip are recorded.
            override fun onVideoComplete() {

            }

            override fun onSkippedVideo() {
                FireBasePostUtils.onEventSingleMap(
                    this@FullVideoActivity.getApplicationContext(),
                    FireBasePostUtils.HOT_INTERSTITIAL_AD_P,
                    "skip"
                )
            }

        })
    }

    /**
     * overridePendingTransition has to follow super.finish to affect the exit transition.
     */
    override fun finish() {
        super.finish()
        // 取消activity的跳转动画
        overridePendingTransition(0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses the dialog in case no callback did, and clears the app-wide flag set in
        // onCreate.
        loadingDialog?.dismiss()
        App.setFullVideoShowing(false)

    }

    override fun onPause() {
        super.onPause()
        isActivityShow = false
        // Paired with onActivityResume so the UM helper sees when the page is visible.
        UMPostUtils.onActivityPause(this)
    }

    override fun onResume() {
        super.onResume()
        isActivityShow = true
        UMPostUtils.onActivityResume(this)

    }

}
