/*
 * Builds preload descriptors for four ad formats and hands a batch of them to the SDK's mediation
 * manager, so the ads are fetched before they are shown. Each unit factory builds its slot with
 * the matching format's own builder (feed, splash, full-screen video, reward video). It pairs that
 * slot with the position ID and a fixed numeric type code. preload turns every unit into one
 * MediationPreloadRequestInfo, clamps the concurrency and interval, and issues a single batch
 * request. preloadByMediation only forwards to preload, and nothing is kept between calls.
 */
package com.vallelia.morelibrary

import android.app.Activity

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.MediationPreloadRequestInfo
import com.vallelia.morelibrary.util.TTUIUtils

import kotlin.jvm.JvmStatic

/**
 * TT 穿山甲聚合广告 — Mediation Preload 预拉取接入层
 *
 * - `feedUnit()` / `splashUnit()` / `fullScreenVideoUnit()` / `rewardVideoUnit()`：构建预拉取单元
 * - `preload()` / `preloadByMediation()`：批量发起聚合预拉取
 *
 * 支持 Feed（信息流）、全屏视频、激励视频、开屏四种广告类型。
 */
object TT_More_Preload {

    private const val TAG = "TT_More_Preload"

    // ===================================================================
    //  Data class — 聚合预拉取单元
    // ===================================================================

    data class PreloadUnit(
        val adPosId: String,
        val adType: Int,
        val adSlot: AdSlot
    )

    // ===================================================================
    //  Mediation Preload（聚合平台预拉取）
    // ===================================================================

    /**
     * 对多个广告单元发起聚合预拉取。
     *
     * SDK 未就绪、单元列表为空或取不到 IMediationManager 时不发起请求，返回 false。
     *
     * @param activity        用于预拉取的 Activity
     * @param units           [feedUnit]/[splashUnit]/[fullScreenVideoUnit]/[rewardVideoUnit] 构建的广告单元列表
     * @param parallelCount   并行请求数，限定在 1..20（默认 2）
     * @param intervalSeconds 请求间隔秒数，限定在 1..10（默认 2）
     */
    @JvmStatic
    fun preload(
        activity: Activity,
        units: List<PreloadUnit>,
        parallelCount: Int = 2,
        intervalSeconds: Int = 2
    ): Boolean {
        /**
         * The checks run in order: an empty list, an SDK that is not ready, or a null mediation
         * manager each return false. In each case nothing is requested.
         */
        if (units.isEmpty()) return false
        if (!TTAdSdk.isSdkReady()) return false
        val mediationMgr = TTAdSdk.getMediationManager() ?: return false

        /**
         * Each unit becomes its own request with a one-item position list, so duplicate units give
         * duplicate requests and are not merged.
         */
        val list = units.map { unit ->
            MediationPreloadRequestInfo(
                unit.adType,
                unit.adSlot,
                arrayListOf(unit.adPosId)
            )
        }
        /**
         * Out-of-range values are clamped, not rejected. For example, parallelCount 0 becomes 1
         * and 50 becomes 20, while intervalSeconds 15 becomes 10.
         */
        val safeCount = parallelCount.coerceIn(1, 20)
        val safeTime = intervalSeconds.coerceIn(1, 10)
        units.joinToString { "${it.adPosId}:${it.adType}" }
        /**
         * Returning true means only that the batch was handed to the SDK, not that any ad loaded.
         */
        mediationMgr.preload(activity, list, safeCount, safeTime)
        return true
    }

    /**
     * [preload] 的别名。
     *
     * @param activity        用于预拉取的 Activity
     * @param units           要预拉取的广告单元列表（来自 [feedUnit]/[splashUnit] 等）
     * @param parallelCount   并行请求数（默认 2）
     * @param intervalSeconds 请求间隔秒数（默认 2）
     */
    @JvmStatic
    fun preloadByMediation(
        activity: Activity,
        units: List<PreloadUnit>,
        parallelCount: Int = 2,
        intervalSeconds: Int = 2
    ): Boolean = preload(activity, units, parallelCount, intervalSeconds)

    /**
     * 信息流预拉取单元。
     */
    @JvmStatic
    fun feedUnit(
        activity: Activity,
        adPosId: String,
        expressViewHeightDp: Float = 0f
    ): PreloadUnit {
        // The width is the full screen width in dp from the application context. The default
        // height of 0f is passed straight to the feed slot builder.
        val slot = TT_More_Express.buildFeedAdSlot(
            activity, adPosId,
            TTUIUtils.getScreenWidthDp(activity.applicationContext),
            expressViewHeightDp
        )
        // Every feed unit carries the same fixed type code, 5. The other factories likewise use
        // fixed codes: 3 for splash, 8 for full-screen video and 7 for reward video.
        return PreloadUnit(
            adPosId,
            5,
            slot
        )
    }

    /**
     * 开屏预拉取单元。
     */
    @JvmStatic
    fun splashUnit(activity: Activity, adPosId: String): PreloadUnit {
        // This uses the same builder as TT_More_Splash.LoadSplash, so preloaded and directly
        // loaded splash slots share their size and mediation settings.
        val slot = TT_More_Splash.buildSplashAdSlot(activity, adPosId)
        return PreloadUnit(
            adPosId,
            3,
            slot
        )
    }

    /**
     * 全屏视频预拉取单元。
     */
    @JvmStatic
    fun fullScreenVideoUnit(adPosId: String, orientation: Int = 1): PreloadUnit =
        PreloadUnit(
            adPosId,
            8,
            TT_More_FullVideo.buildFullVideoAdSlot(adPosId, orientation)
        )

    /**
     * 激励视频预拉取单元。
     */
    @JvmStatic
    fun rewardVideoUnit(adPosId: String, orientation: Int = 1): PreloadUnit =
        PreloadUnit(adPosId, 7, TT_More_RewardVideo.buildRewardVideoAdSlot(adPosId, orientation))
}
