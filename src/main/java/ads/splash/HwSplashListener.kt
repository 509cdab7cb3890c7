/*
 * Maps Splash_API_HW callbacks onto SplashAdView in the same shape as the other splash listeners.
 * Load hides the icon layout and cover image, an error loads the next ad, and show notifies with
 * 0. Time-over completes with successCode unless a click was recorded or the view finished.
 */
package ads.splash

import android.view.View
import api.splash.Splash_API_HW

import kotlin.jvm.internal.Ref

class HwSplashListener(/*开屏广告视图*/private val adView: SplashAdView,
                       private val clicked: Ref.BooleanRef) : Splash_API_HW.HWSplashListener {

    /*广告渲染成功*/
    override fun onLoaded() {
        adView.iconLayout.visibility = View.GONE
        adView.ggImage.visibility = View.GONE
        adView.reportEvent("hwLoad")
    }

    /*广告渲染失败*/
    override fun onError(code: Int, msg: String?) {
        adView.reportEvent("hwFail:code=$code msg=$msg")
        adView.loadNextAd()
    }

    /*广告被点击*/
    override fun onClicked() {
        adView.reportEvent("hwClick")
        clicked.element = true
        // Posted 500 ms later with argument 4.
        adView.handler.postDelayed(SplashRunnable(adView, 4), 500)
    }

    /*广告展示*/
    override fun onShow() {
        adView.reportEvent("hwShow")
        //以状态码0通知回调
        adView.notifyCallback(0)
    }

    /*广告倒计时完毕回调*/
    override fun onTimeOver() {
        if (!clicked.element && !adView.finished) {
            adView.notifyCallback(adView.successCode)
        }
    }
}
