/*
 * Loads one feed ad per request and shows it in the caller's container. The ad is either rendered
 * by the ad SDK as a template or built locally from its material through FeedViewUtil.
 * LoadTTExpress releases the previous ad and resets the container, requests the ad with the slot
 * from buildFeedAdSlot, and on load keeps the first ad in mTTFeedAd. Template ads are rendered and
 * their view is attached on render success, while other ads get a layout picked by image mode in
 * getFeedView. Show, click, render and dislike events go to the TTExpressListener, and
 * expressDestroy releases the kept ad.
 */
package com.vallelia.morelibrary

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import api.express.Express_API_TT_MORE

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.bytedance.sdk.openadsdk.mediation.ad.MediationExpressRenderListener
import com.vallelia.morelibrary.util.FeedViewUtil
import com.vallelia.morelibrary.util.TTUIUtils

import kotlin.jvm.JvmStatic

class TT_More_Express : Express_API_TT_MORE() {
    private val TAG = "TT_More_Express"
    /**
     * Set on each successful load and cleared by expressDestroy, which LoadTTExpress calls before
     * every request.
     */
    private var mTTFeedAd: TTFeedAd? = null
    /**
     * Created on the first self-rendered ad and reused afterwards.
     */
    private var feedViewUtil: FeedViewUtil? = null

    /**
     * Picks the self-render layout from the ad's image mode. Mode 2 goes to the small layout, 5
     * and 15 to the video layout, 16 to the vertical one, 3 to the large one and 4 to the group
     * one. Any other mode returns null, and the caller then leaves the container empty.
     */
    private fun getFeedView(feedAd: TTFeedAd, group: ViewGroup): View? {
        if (feedViewUtil == null) {
            feedViewUtil = FeedViewUtil()
        }
        var view: View? = null
        //按素材的图片模式选择自渲染布局
        when (feedAd.imageMode) {
            2 -> view = feedViewUtil!!.getSmallAdView(
                feedAd, group
            )
            5, 15 -> view =
                feedViewUtil!!.getVideoView(feedAd, group)
            16 -> view = feedViewUtil!!.getVerticalAdView(feedAd, group)
            3 -> view = feedViewUtil!!.getLargeAdView(
                feedAd, group
            )
            4 -> view = feedViewUtil!!.getGroupAdView(
                feedAd, group
            )
            else -> {}
        }
        return view
    }

    /**
     * Nothing is returned; the load result, the render result and user actions all arrive through
     * listener.
     */
    override fun LoadTTExpress(
        activity: Activity,
        adposid: String,
        expressViewWidth: Float,
        expressViewHeight: Float,
        container: ViewGroup,
        listener: TTExpressListener
    ) {

        // A new loader is created for each request, bound to the given activity.
        val ttan = TTAdSdk.getAdManager().createAdNative(activity)
        val adSlot = buildFeedAdSlot(
            activity,
            adposid, expressViewWidth, expressViewHeight
        )
        // The previous ad is destroyed and the container cleared before the new request. This
        // keeps the old ad from staying visible while the new one loads. A container that a
        // dislike hid is shown again for the new ad.
        expressDestroy()
        container.removeAllViews()
        container.visibility = View.VISIBLE
        ttan.loadFeedAd(adSlot, object : TTAdNative.FeedAdListener {
            override fun onError(code: Int, message: String) {
                listener.onError(code, message)
            }

            override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
                // A null or empty result returns without calling any listener method, which leaves
                // the cleared container empty.
                if (null == ads || ads.isEmpty()) return
                // Only the first ad is used, and the slot asks for one ad.
                mTTFeedAd = ads[0]
                mTTFeedAd?.run {
                    // onLoad is reported before rendering, so it fires even if rendering later
                    // fails.
                    listener.onLoad()
                    // mediationManager decides for each ad whether the SDK renders a template or
                    // the app builds the view itself.
                    if (mediationManager.isExpress) { //模板渲染
                        //设置模板渲染回调监听
                        setExpressRenderListener(object : MediationExpressRenderListener {
                            override fun onRenderSuccess(
                                view: View?,
                                width: Float,
                                height: Float,
                                b: Boolean
                            ) { //渲染成功
                                // The dislike callback is set only after rendering succeeds, so a
                                // failed render leaves the ad with no dislike handling.
                                listener.onRenderSuccess()
                                //设置不喜欢弹窗监听
                                setDislikeCallback(
                                    activity,
                                    object : TTAdDislike.DislikeInteractionCallback {
                                        override fun onSelected(
                                            i: Int,
                                            s: String,
                                            b: Boolean
                                        ) {
                                            container.removeAllViews()
                                        }

                                        override fun onCancel() {
                                        }

                                        override fun onShow() {
                                            listener.onDislike()
                                        }
                                    })
                                val bannerView = adView
                                if (null != bannerView) {
                                    // Android refuses to add a view that already has a parent, so
                                    // the ad view is first detached from any earlier container.
                                    if (bannerView.parent != null) {
                                        val parent = bannerView.parent as ViewGroup
                                        parent.removeView(bannerView)
                                    }
                                    container.addView(bannerView)
                                }
                            }

                            override fun onRenderFail(view: View?, msg: String?, code: Int) { //渲染失败
                                listener.onRenderFail(msg, code)
                            }

                            override fun onAdClick() { //广告被点击
                                listener.onClicked()
                            }

                            override fun onAdShow() { //广告展示
                                listener.onShow()
                            }
                        })
                        // Starts the template rendering, whose outcome arrives through the
                        // listener set above.
                        render()
                    } else { //自渲染
                        val view = getFeedView(this, container)
                        if (view != null) {
                            // The built view is sized to fill the container.
                            view.layoutParams = ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                            container.removeAllViews()
                            container.addView(view)
                        }
                        setDislikeCallback(activity, object : TTAdDislike.DislikeInteractionCallback {
                            override fun onSelected(
                                position: Int,
                                value: String,
                                enforce: Boolean
                            ) {
                                // Unlike in the template branch, a dislike here also hides the
                                // container, and the next LoadTTExpress makes it visible again.
                                container.removeAllViews()
                                container.visibility = View.GONE
                            }

                            override fun onCancel() {}
                            override fun onShow() {
                                listener.onDislike()
                            }
                        })
                    }
                }
            }
        })
    }

    /**
     * Clearing the field after destroy means a second call does nothing.
     */
    override fun expressDestroy() {
        if (null != mTTFeedAd) {
            mTTFeedAd!!.destroy()
            mTTFeedAd = null
        }
    }

    companion object {
        @JvmStatic
        fun buildFeedAdSlot(
            context: Context, adposid: String,
            expressViewWidth: Float, expressViewHeight: Float
        ): AdSlot {
            // The image size is requested in pixels converted by TTUIUtils.dp2px, while the
            // template size is passed on in dp as received. Both describe the same area in
            // different units.
            val w = TTUIUtils.dp2px(context, expressViewWidth)
            val h = TTUIUtils.dp2px(context, expressViewHeight)
            return AdSlot.Builder().setCodeId(adposid)
                .setImageAcceptedSize(w, h)
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setAdCount(1) //请求广告数量
                .setUserID("3333") //设置应用在广告平台的用户标识（用户名/用户ID等）
                .setMediationAdSlot( //设置聚合广告平台配置的广告参数，可设置聚合高阶功能参数，非聚合广告平台可忽略
                    MediationAdSlot.Builder().setMuted(true) //视频广告开始播放时的静音设置。true：静音播放，false：非静音
                        .setVolume(0.5f) //设置媒体音量
                        .setUseSurfaceView(true) //使用SurfaceView播放视频广告
                        .setBidNotify(true) //如果该广告位有平台侧的竞价广告，设置是否收集价格，取值：true：是，false：否。
                        .setSplashShakeButton(true) //是否开启摇一摇跳过功能,true开启
                        .setAllowShowCloseBtn(true)
                        .build()
                )
                .build()
        }
    }
}
