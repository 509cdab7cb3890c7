/*
 * Defines the analytics event names the app reports and thin wrappers that pass events, with or
 * without parameters, on to UMPostUtils. Parameter values are always turned into strings before
 * they are sent, and the single-value variants put that value under the key "value".
 * reportVpnStatusDaily pairs a date saved through DataStoreUtils with a VPN check, so the VPN
 * status is sent only when today's date is not already stored.
 */
package com.brivalor.reader.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.zenvivel.umlibrary.UMPostUtils
import java.net.NetworkInterface
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Holds no state apart from the constants; the only stored value is the last VPN report date, kept
 * in DataStoreUtils.
 */
object FireBasePostUtils {

    // 主页上报开始
    val HOME_SHOW = "home_show"//主页进入

    val HOME_SCAN_CLICK = "home_scan_click"//扫描按钮点击

    val HOME_SCAN_SUCCEED_P= "home_scan_succeed_p"//扫描成功-参数

    val HOME_SCAN_ALBUM_RECOGNITION_SUCCESS = "home_scan_album_recognition_success"//扫描成功文章识别

    val HOME_ADD_RSS_CLICK = "home_add_rss_click"//接入RSS点击

    val HOME_ADD_RSS_SUCCESS = "home_add_rss_success"//接入RSS成功
    // 主页上报结束

    // Rss上报开始
    val RSS_ARTICLE_LIST_SHOW = "rss_article_list_show"//RSS文章列表进入

    val RSS_CONTENT_PAGE_SHOW = "rss_content_page_show"//RSS文章浏览页进入

    val RSS_CONTENT_READ_FULL_TEXT_CLICK = "rss_content_read_full_text_click"//RSS文章浏览页-阅读完整文章点击

    val RSS_CONTENT_SHARE_CLICK = "rss_content_share_click"//RSS文章浏览页-分享点击

    val RSS_CONTENT_LAST_CLICK = "rss_content_last_click"//RSS文章浏览页-上一篇点击

    val RSS_CONTENT_NEXT_CLICK = "rss_content_next_click"//RSS文章浏览页-下一篇点击

    val RSS_CONTENT_FAVORITE_CLICK = "rss_content_favorite_click"//RSS文章浏览页-收藏点击
    // Rss上报结束

    // 收藏上报开始
    val FAVORITES_PAGE_SHOW = "favorites_page_show"//收藏页面进入
    // 收藏上报结束

    // H5跳转上报开始
    val H5_SHOW = "h5_show"//H5页面进入
    // H5跳转上报结束

    //  漫画浏览页面上报开始
    val COMIC_BROWSE_PAGE_SHOW = "comic_browse_page_show"//漫画浏览页面进入

    val BROWSE_PAGE_LAST_CHAPTER_CLICK = "browse_page_last_chapter_click"//漫画浏览页面-上一章点击

    val BROWSE_PAGE_NEXT_CHAPTER_CLICK = "browse_page_next_chapter_click"//漫画浏览页面-下一章点击

    val COMICS_NEXT_TRIGGER_NUMBER = "comics_next_trigger_number"//漫画浏览页面-下一话次数-参数

    val BROWSE_PAGE_SCROLL_MODE_P = "browse_page_scroll_mode_p"//漫画浏览页面-滚动模式-参数

    val BROWSE_PAGE_PORTRAIT_LANDSCAPE_P = "browse_page_portrait_landscape_p"//漫画浏览页面-漫画显示模式-参数

    val BROWSE_PAGE_BRIGHTNESS_SETTING = "browse_page_brightness_setting"//漫画浏览页面-亮度设置
    //  漫画浏览页面上报结束

    //  偏好设置上报开始
    val SETTINGS_SHOW = "settings_show"//偏好设置页面进入
    //  偏好设置上报结束

    //  最近阅读上报开始
    val RECENT_READING_PAGE_SHOW_P = "recent_reading_page_show_p"//最近阅读页面进入-参数

    val RECENT_READING_PAGE_READ_COMIC_P = "recent_reading_page_read_comic_p"//最近阅读页面-参数
    //  最近阅读上报结束

    //  广告相关上报开始
    val SPLASH_AD_P = "splash_ad_p"//启动广告-参数

    val COMIC_READ_INTERSTITIAL_AD_P = "comic_interstitial_ad_p"//漫画阅读位广告-原插屏广告-参数

    val HOT_INTERSTITIAL_AD_P = "hot_interstitial_ad_p"//热启动插屏广告-参数

    val COMIC_READ_FEED_AD_P = "comic_detail_page_feed_ad_p"//漫画阅读位广告-Feed流广告-参数

    val HOMEPAGE_FEED_AD_P = "homepage_feed_ad_p"//首页Feed流广告-参数

    val FAVORITES_PAGE_FEED_AD_P = "favorites_page_feed_ad_p"//收藏页面Feed流广告-参数

    val FULLSCREEN_REWARDED_VIDEO_AD_P = "fullscreen_rewarded_video_ad_p"//弹出式激励视频广告-参数

    val BUTTON_REWARDED_VIDEO_AD_P = "button_rewarded_video_ad_p"//按钮激励视频广告-参数
    //  广告相关上报结束

    //  下载相关上报开始
    val DOWNLOAD_START = "download_start"//下载开始-参数

    val DOWNLOAD_COMPLETE = "download_complete"//下载完成-参数

    val DOWNLOAD_BUTTON_CLICK = "download_button_click"//下载按钮点击-参数

    val DOWNLOAD_FAIL = "download_fail"//下载失败-参数
    //  下载相关上报结束

    //  升级相关上报开始
    val PURCHASE_PAGE_SHOW_P = "purchase_page_show_p"//升级页面进入-参数

    val SUBSCRIPTION_CLICK = "subscription_click"//VIP按钮点击

    val SUBSCRIPTION_UPGRADE_MONTH_CLICK = "subscription_upgrade_month_click"//开通会员围绕升级按钮点击

    val SUBSCRIPTION_UPGRADE_YEAR_CLICK_P = "subscription_upgrade_year_click_p"//开通会员围绕升级按钮点击-参数

    val MONTH_PURCHASE_SUCCESS = "month_purchase_success"//月度订阅，订阅成功

    val PREMIUM_MONTH_PURCHASE_SUCCESS = "premium_month_purchase_success"//高级版月度订阅，订阅成功

    val PREMIUM_YEAR_PURCHASE_SUCCESS = "premium_year_purchase_success"//高级版年度订阅，订阅成功

    val MONTH_CANCEL_PURCHASE = "month_cancel_purchase"//月度订阅成功后取消

    val PREMIUM_MONTH_CANCEL_PURCHASE = "premium_month_cancel_purchase"//高级版月度订阅，订阅后取消

    val PREMIUM_YEAR_CANCEL_PURCHASE = "premium_year_cancel_purchase"//高级版年度订阅，订阅后取消

    val UNLOCK_NOW_CLICK_P = "unlock_now_click_p"//立即解锁点击-参数

    val PAID_REMOVE_AD_CLICK = "paid_remove_ad_click"//付费去广告

    val UPGRADE_MEMBERSHIP_CLICK = "upgrade_membership_click"//升级成为会员
    //  升级相关上报结束

    val VPN_STATUS_P = "vpn_status_p"

    /**
     * Stores the last report day as a yyyy-MM-dd string, which reportVpnStatusDaily compares with
     * today's date.
     */
    private const val KEY_VPN_STATUS_REPORT_DATE = "key_vpn_status_report_date"

    /**
     * Sends the event name with no parameters.
     */
    fun onEvent(context: Context, name: String) {
        UMPostUtils.onEvent(context, name)
    }

    /**
     * Each value is turned into a string with toString, so mapOf("count" to 3) is sent as "count"
     * -> "3". Values are non-null because the map type is Any.
     */
    fun onEventMap(context: Context, name: String, params: Map<String, Any>) {
        val stringParams = params.mapValues { it.value.toString() }
        UMPostUtils.onEventMap(context, name, stringParams)
    }

    /**
     * Wraps one value under the fixed key "value", for events that carry a single parameter.
     */
    fun onEventSingleMap(context: Context, name: String, value: String) {
        UMPostUtils.onEventMap(context, name, mapOf("value" to value))
    }

    /**
     * The Int variant sends the number as text, so 1 becomes "1"; reportVpnStatusDaily relies on
     * this variant.
     */
    fun onEventSingleMap(context: Context, name: String, value: Int) {
        UMPostUtils.onEventMap(context, name, mapOf("value" to value.toString()))
    }

    fun reportVpnStatusDaily(context: Context) {
        // Today's date uses the device's default locale and time zone, so "today" follows the
        // local calendar day.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val lastReportDate = DataStoreUtils.getData(context, KEY_VPN_STATUS_REPORT_DATE, "")
        // The event has already been sent for this day, so the call does nothing.
        if (lastReportDate == today) return
        val vpnEnabled = isVpnEnabled(context)
        onEventSingleMap(context, VPN_STATUS_P, if (vpnEnabled) 1 else 0)
        // The date is saved only after the event call returns, so if sending throws, the next call
        // tries again.
        DataStoreUtils.putData(context, KEY_VPN_STATUS_REPORT_DATE, today)
    }

    /**
     * Checks the active network's transports first, then falls back to scanning the device's
     * network interfaces.
     */
    private fun isVpnEnabled(context: Context): Boolean {
        // The safe cast turns a missing or unexpected service into "no VPN" rather than a crash.
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return false
        // activeNetwork is null when there is no connection; capabilities then stays null and the
        // interface scan decides.
        val network = connectivityManager.activeNetwork
        val capabilities = network?.let {
            connectivityManager.getNetworkCapabilities(it)
        }
        // Compared with true because capabilities is nullable, and null must not count as a VPN.
        if (capabilities?.hasTransport(NetworkCapabilities.TRANSPORT_VPN) == true) {
            return true
        }
        // Counts any interface that is up and whose name starts with tun, ppp or ipsec, ignoring
        // case. getNetworkInterfaces can return null, which gives false.
        return try {
            NetworkInterface.getNetworkInterfaces()
                ?.toList()
                ?.any { it.isUp && (it.name.startsWith("tun", true) || it.name.startsWith("ppp", true) || it.name.startsWith("ipsec", true)) }
                ?: false
        } catch (_: Exception) {
            // Errors while listing interfaces, such as a SocketException, are treated as "no VPN".
            false
        }
    }

}
