package api.splash

import android.content.Context
import android.view.ViewGroup

/**
 * Splash ads of Huawei. That SDK is not in this app, so there is no instance and the splash
 * moves on to the next platform.
 */
abstract class Splash_API_HW {
    interface HWSplashListener {
        fun onLoaded()
        fun onError(code: Int, msg: String?)
        fun onClicked()
        fun onShow()
        fun onTimeOver()
    }

    abstract fun LoadSplash(context: Context, posId: String?, container: ViewGroup, logoBgResId: Int, listener: HWSplashListener)

    companion object {
        @JvmStatic
        fun getInstance(): Splash_API_HW? = null
    }
}
