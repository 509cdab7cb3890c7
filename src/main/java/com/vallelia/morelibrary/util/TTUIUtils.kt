/*
 * Converts between dp and pixels using the display density, and reads the screen size in pixels.
 */
package com.vallelia.morelibrary.util

import android.content.Context

/**
 * Sizes of the screen in pixels and dp, for ad requests.
 */
object TTUIUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun px2dip(context: Context, px: Float): Int = (px / context.resources.displayMetrics.density + 0.5f).toInt()

    @JvmStatic
    fun getScreenWidthInPx(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeightInPx(context: Context): Int = context.resources.displayMetrics.heightPixels

    @JvmStatic
    fun getScreenHeight(context: Context): Int = getScreenHeightInPx(context)

    /**
     * The result is rounded to whole dp: 1080 px at density 2.625 gives 411.
     */
    @JvmStatic
    fun getScreenWidthDp(context: Context): Float = px2dip(context, getScreenWidthInPx(context).toFloat()).toFloat()
}
