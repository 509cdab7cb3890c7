/*
 * Handles Splash_API_TT callbacks for SplashAdView. Errors fall back to loadNextAd, load hides the
 * icon layout and cover image, and show notifies with 0 before reporting. Time-over completes with
 * successCode unless the shared clicked flag is set or the view has finished.
 */
package ads.splash

import android.view.View
import api.splash.Splash_API_TT

import kotlin.jvm.internal.Ref

class TtSplashListener(/*开屏广告视图*/private val adView: SplashAdView,
                             //广告被点击标识
                             private val clicked: Ref.BooleanRef) : Splash_API_TT.TTSplashListener {

    /* 广告倒计时结束回调 */
    //回调广告播放完毕
    override fun onTimeOver() {
        if (!clicked.element && !adView.finished) {
            adView.notifyCallback(adView.successCode)
        }
    }

    /*广告渲染失败*/
    override fun onError(code: Int, msg: String?) {
        adView.reportEvent("csjFail:code=$code msg=$msg")
        //加载下一条广告
        adView.loadNextAd()
    }

    /*广告渲染成功*/
    override fun onLoaded() {
        //上报广告渲染成功
        adView.reportEvent("csjLoad")
        //广告渲染成功后隐藏容器和封面
        adView.iconLayout.visibility = View.GONE
        adView.ggImage.visibility = View.GONE
    }

    /*广告被点击*/
    override fun onClicked() {
        adView.reportEvent("csjClick")
        //设置广告点击标识
        clicked.element = true
        //延迟执行点击后的处理
        adView.handler.postDelayed(SplashRunnable(adView, 1), 500)
    }

    /*广告展示出来*/
    //以状态码0通知回调
    //上报广告展示成功事件
    override fun onShow() {
        // Here the notification comes before the report, the reverse of the Gdt listener's
        // onPresent.
        adView.notifyCallback(0)
        adView.reportEvent("csjShow")
    }

}
