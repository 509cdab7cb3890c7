/*
 * Adapts Splash_API_TX splash callbacks onto SplashAdView. Load hides the cover views, failure
 * moves on to the next ad, presentation notifies with 0, and dismissal completes with successCode.
 * The clicked Ref.BooleanRef is shared by reference, so a click recorded here is visible to its
 * other holders.
 */
package ads.splash

import android.view.View
import api.splash.Splash_API_TX

import kotlin.jvm.internal.Ref

class GdtSplashListener(/*开屏广告视图*/
        private val adView: SplashAdView,
        //广告被点击标识
        private val clicked: Ref.BooleanRef) : Splash_API_TX.TXSplashListener {
    override fun onDismissed() {
        //回调广告播放完毕
        if (!clicked.element && !adView.finished) {
            // Suppressed after a click or once finished, so a dismissal cannot complete over a
            // click.
            adView.notifyCallback(adView.successCode)
        }
    }

    override fun onLoaded() {
        //广告渲染成功后隐藏容器和封面
        adView.iconLayout.visibility = View.GONE
        adView.ggImage.visibility = View.GONE
        //上报广告渲染成功事件
        adView.reportEvent("gdtLoad")
    }

    override fun onFailed(code: String, msg: String) {
        adView.reportEvent("csjFail:code=$code msg=$msg")
        adView.loadNextAd()
    }

    override fun onClick() {
        adView.reportEvent("gdtClick")
        clicked.element = true
        adView.handler.postDelayed(SplashRunnable(adView, 2), 500)
    }

    override fun onPresent() {
        adView.reportEvent("gdtShow")
        //以状态码0通知回调
        adView.notifyCallback(0)
    }

}
