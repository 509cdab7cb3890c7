/*
 * Handles Splash_API_TT_MORE callbacks for SplashAdView. Unlike the TT listener, an error ends the
 * splash with failedCode instead of loading another ad. Load hides the cover views and show
 * notifies with 0. A click sets the shared flag and schedules SplashRunnable with 0, and time-over
 * completes only while unclicked and unfinished.
 */
package ads.splash

import android.view.View
import api.splash.Splash_API_TT_MORE

import kotlin.jvm.internal.Ref

class TtMoreSplashListener(/*开屏广告视图*/private val adView: SplashAdView,
                           //广告被点击标识
                           private val clicked: Ref.BooleanRef) : Splash_API_TT_MORE.TTSplashListener {

    /*广告渲染失败*/
    override fun onError(code: Int, msg: String?) {
        adView.reportEvent("csjMoreFail:code=$code msg=$msg")
        // No fallback ad here, so the failure code goes straight to the callback.
        adView.notifyCallback(adView.failedCode)
    }

    /*广告渲染成功*/
    override fun onLoaded() {
        adView.reportEvent("csjMoreLoad")
        //广告渲染成功后隐藏容器和封面
        adView.iconLayout.visibility = View.GONE
        adView.ggImage.visibility = View.GONE
    }

    /*广告被点击*/
    override fun onClicked() {
        //上报广告被点击事件
        adView.reportEvent("csjMoreClick")
        //记录广告被点击标识
        clicked.element = true
        //延迟执行点击后的处理
        adView.handler.postDelayed(SplashRunnable(adView, 0), 500)
    }

    /*广告展示出来*/
    override fun onShow() {
        //以状态码0通知回调
        adView.notifyCallback(0)
        //上报广告展示成功事件
        adView.reportEvent("csjMoreShow")
    }

    /* 广告倒计时结束回调 */
    override fun onTimeOver() {
        //回调广告播放完毕
        if (!clicked.element && !adView.finished) {
            adView.notifyCallback(adView.successCode)
        }
    }
}
