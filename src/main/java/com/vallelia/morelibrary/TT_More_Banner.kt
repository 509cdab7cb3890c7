/*
 * Loads one template banner through the TTAdSdk ad loader, keeps it in bannerAd and places its
 * view in a container the caller passes in. loadTTBanner builds an AdSlot and requests the banner.
 * When the banner loads, the kept banner is swapped for the first one returned. Its show, click,
 * render and dislike events are wired to the TTBannerListener, and then its view is attached.
 * expressDestroy releases whichever banner is currently kept, so the class holds one banner at a
 * time.
 */
package com.vallelia.morelibrary

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import api.banner.Banner_More_API_TT

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot

class TT_More_Banner : Banner_More_API_TT() {
    /**
     * Only the most recent banner is held here. It is replaced in onNativeExpressAdLoad and
     * released by expressDestroy or by the next successful load.
     */
    private var bannerAd: TTNativeExpressAd? = null

    /**
     * Converts dp to whole pixels using the screen density, adding 0.5 before truncation so
     * positive results round to nearest. At density 2.75, 320 dp gives 880.5 and becomes 880, and
     * 150 dp gives 413.0 and becomes 413.
     */
    private fun dp2px(context: Context, dp: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dp * scale + 0.5f).toInt()
    }

    override fun expressDestroy() {
        if (null != bannerAd) {
            bannerAd!!.destroy()
        }
    }

    /**
     * The image size is passed in pixels from fixed dp values, while the template size takes the
     * caller's width and height as dp unchanged. Nothing is returned; the load, render and user
     * events arrive only through listener.
     */
    override fun loadTTBanner(
        context: FragmentActivity,
        container: ViewGroup,
        adposid: String,
        expressViewWidth: Int,
        expressViewHeight: Int,
        slideIntervalTime: Int,
        listener: TTBannerListener
    ) {
        //step4:创建广告请求参数AdSlot
        val adSlot = AdSlot.Builder()
            //广告代码位ID
            .setCodeId(adposid)
            .setImageAcceptedSize(dp2px(context, 320f), dp2px(context, 150f))
            /**
             * 设置模板广告期望的大小。
             * 单位:dp
             */
            .setExpressViewAcceptedSize(expressViewWidth.toFloat(), expressViewHeight.toFloat())
            .setUserID("1234")
            //设置聚合广告平台配置的广告参数，可设置聚合高阶功能参数，非聚合广告平台可忽略
            .setMediationAdSlot(
                MediationAdSlot.Builder()
                    //视频广告开始播放时的静音设置。true：静音播放，false：非静音
                    .setMuted(true)
                    .setVolume(0.3f)
                    .build()
            )
            .build()
        // A new loader is created on every call, bound to the given activity.
        val ttan = TTAdSdk.getAdManager().createAdNative(context)
        //step5:请求广告，加载广告
        ttan.loadBannerExpressAd(
            adSlot,
            object : TTAdNative.NativeExpressAdListener {
                override fun onError(code: Int, message: String) {
                    listener.onError(code, message)
                }

                override fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?) {

                    // A null list does nothing, and no listener method is called.
                    ads?.run {
                        if (isNotEmpty()) {
                            // The banner of an earlier load is released before it is replaced.
                            bannerAd?.destroy()
                            bannerAd = get(0)
                            // Values of 1000 or less leave the interval unset; 3000, for example,
                            // is applied, while 1000 is not.
                            if (slideIntervalTime > 1000) {
                                //设置轮播的时间间隔
                                bannerAd?.run {
                                    setSlideIntervalTime(slideIntervalTime)
                                }
                            }
                            bannerAd?.run {
                                // Render success and failure are forwarded without the view or
                                // size, and the Int given to onAdShow and onAdClicked is passed on
                                // as it is.
                                setExpressInteractionListener(object :
                                    TTNativeExpressAd.ExpressAdInteractionListener {
                                    override fun onAdShow(view: View?, i: Int) {
                                        listener.onObShow(i)
                                    }

                                    override fun onAdClicked(view: View?, i: Int) {
                                        listener.onObClicked(i)
                                    }

                                    override fun onRenderSuccess(view: View?, w: Float, h: Float) {
                                        listener.onRenderSuccess()
                                    }

                                    override fun onRenderFail(view: View?, s: String?, i: Int) {
                                        listener.onRenderFail(s, i)
                                    }
                                })
                            }
                            bannerAd?.run {
                                setDislikeCallback(
                                    context,
                                    object : TTAdDislike.DislikeInteractionCallback {
                                        // Choosing a dislike option empties the container but
                                        // keeps bannerAd, which stays held until expressDestroy or
                                        // the next load.
                                        override fun onSelected(i: Int, s1: String, b: Boolean) {
                                            container.removeAllViews()
                                        }

                                        override fun onCancel() {
                                        }

                                        // onDislike is reported when the dislike dialog appears,
                                        // not when an option is chosen.
                                        override fun onShow() {
                                            listener.onDislike()
                                        }
                                    })
                            }
                        }
                        // This runs after the emptiness check, so with an empty list a banner kept
                        // from an earlier load is attached again if there is one. The container is
                        // cleared first so that only one banner view is shown.
                        bannerAd?.run {
                            container.removeAllViews()
                            container.addView(expressAdView)
                        }
                    }
                }
            })
    }

}
