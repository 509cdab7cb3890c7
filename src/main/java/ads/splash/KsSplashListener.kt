/*
 * Routes Splash_API_KS splash callbacks to SplashAdView. Completion with successCode has two paths
 * keyed on the shared clicked flag: with no click, onDismissed completes; after a click, onSkipped
 * or onDownloadTipsDismiss complete instead. Load hides the cover views, failure tries the next
 * ad, and presentation notifies with 0.
 */
package ads.splash

import android.view.View
import api.splash.Splash_API_KS

import kotlin.jvm.internal.Ref

class KsSplashListener(/*开屏广告视图*/private val adView: SplashAdView,
                       //广告被点击标识
                       private val clicked: Ref.BooleanRef) : Splash_API_KS.KSSplashListener {

    override fun onDownloadTipsDismiss() {
        // Acts only after a click, when a dismissed download prompt ends the splash the same way
        // onSkipped does.
        if (clicked.element) {
            if (!adView.finished) {
                adView.notifyCallback(adView.successCode)
            }
        }
    }

    /*广告被点击*/
    override fun onClick() {
        //上报广告被点击事件
        adView.reportEvent("ksClick")
        //记录广告被点击标识
        clicked.element = true
        //延迟执行点击后的处理
        adView.handler.postDelayed(SplashRunnable(adView, 3), 500)
    }

    /*广告展示出来*/
    override fun onPresent() {
        //以状态码0通知回调
        adView.notifyCallback(0)
        //上报广告展示事件
        adView.reportEvent("ksShow")
    }

    /*广告渲染失败*/
    override fun onFailed(code: Int, msg: String) {
        adView.reportEvent("ksFail:code=$code msg=$msg")
        //加载下一条广告
        adView.loadNextAd()
    }

    /*广告渲染成功*/
    override fun onLoaded() {
        //广告渲染成功后隐藏容器和封面
        adView.iconLayout.visibility = View.GONE
        adView.ggImage.visibility = View.GONE
        //上报广告渲染成功事件
        adView.reportEvent("ksLoad")
    }

    /*广告被关闭*/
    override fun onDismissed() {
        //回调广告播放完毕
        if (!clicked.element && !adView.finished) {
            // Uses the opposite condition to onSkipped and onDownloadTipsDismiss: here only the
            // unclicked case completes.
            adView.notifyCallback(adView.successCode)
        }
    }

    /* 广告跳过 */
    override fun onSkipped() {
        if (clicked.element) {
            if (!adView.finished) {
                adView.notifyCallback(adView.successCode)
            }
        }
    }

    /**
     * Showing or cancelling the download prompt needs no action.
     */
    override fun onDownloadTipsCancel() {}

    override fun onDownloadTipsShow() {}
}
