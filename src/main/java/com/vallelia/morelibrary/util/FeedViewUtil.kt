/*
 * Builds a vertical LinearLayout for a feed ad, with the title text above the description text.
 * Each mode method only picks a minimum height in dp and hands off to adView; the large and video
 * modes share 200 dp.
 */
package com.vallelia.morelibrary.util

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTFeedAd

/**
 * Lays out a self-rendered feed ad: its title over its description, in the size of the mode.
 */
class FeedViewUtil {
    fun getSmallAdView(ad: TTFeedAd, group: ViewGroup): View = adView(ad, group, 80)

    fun getLargeAdView(ad: TTFeedAd, group: ViewGroup): View = adView(ad, group, 200)

    fun getGroupAdView(ad: TTFeedAd, group: ViewGroup): View = adView(ad, group, 160)

    fun getVerticalAdView(ad: TTFeedAd, group: ViewGroup): View = adView(ad, group, 320)

    fun getVideoView(ad: TTFeedAd, group: ViewGroup): View = adView(ad, group, 200)

    /**
     * group only supplies the context, and the view comes back unattached. heightDp passes through
     * TTUIUtils.dp2px, so 80 dp at density 2.0 becomes 160 px. It is only a minimum, so longer
     * text can make the view taller.
     */
    private fun adView(ad: TTFeedAd, group: ViewGroup, heightDp: Int): View {
        val context = group.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            minimumHeight = TTUIUtils.dp2px(context, heightDp.toFloat())
            addView(TextView(context).apply { text = ad.title })
            addView(TextView(context).apply { text = ad.description })
        }
    }
}
