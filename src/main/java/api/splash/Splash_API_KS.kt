package api.splash

import android.view.ViewGroup

/**
 * Splash ads of Kuaishou. That SDK is not in this app, so there is no instance and the splash
 * moves on to the next platform.
 */
abstract class Splash_API_KS {
    interface KSSplashListener {
        fun onDownloadTipsDismiss()
        fun onDownloadTipsCancel()
        fun onDownloadTipsShow()
        fun onClick()
        fun onPresent()
        fun onFailed(code: Int, msg: String)
        fun onLoaded()
        fun onDismissed()
        fun onSkipped()
    }

    abstract fun loadSplashKS(container: ViewGroup, posId: Long, listener: KSSplashListener)

    companion object {
        @JvmStatic
        fun getInstance(): Splash_API_KS? = null
    }
}
