package api.splash

import android.view.ViewGroup

/**
 * Splash ads of GDT (Tencent). That SDK is not in this app, so there is no instance and the
 * splash moves on to the next platform.
 */
abstract class Splash_API_TX {
    interface TXSplashListener {
        fun onDismissed()
        fun onLoaded()
        fun onFailed(code: String, msg: String)
        fun onClick()
        fun onPresent()
    }

    abstract fun loadSplashTx(container: ViewGroup, posId: String, listener: TXSplashListener)

    companion object {
        @JvmStatic
        fun getInstance(): Splash_API_TX? = null
    }
}
