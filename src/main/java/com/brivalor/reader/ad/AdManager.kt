/*
 * Loads nothing. loadNativeAd hides the given container and reports failure to the listener if one
 * is passed, and destroyNativeAd does nothing.
 */
package com.brivalor.reader.ad

import android.content.Context
import android.view.View

object AdManager {
    interface NativeAdListener {
        fun onAdLoaded()
        fun onAdFailed()
    }

    fun loadNativeAd(
        context: Context,
        container: View,
        adId: String,
        listener: NativeAdListener? = null,
    ) {
        container.visibility = View.GONE
        listener?.onAdFailed()
    }

    fun destroyNativeAd() = Unit
}
