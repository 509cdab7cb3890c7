package api.splash

import android.content.Context
import android.view.ViewGroup

/**
 * Splash ads of Pangle without mediation. That SDK is not in this app, so there is no instance
 * and the splash moves on to the next platform.
 */
abstract class Splash_API_TT {
    interface TTSplashListener {
        fun onTimeOver()
        fun onError(code: Int, msg: String?)
        fun onLoaded()
        fun onClicked()
        fun onShow()
    }

    abstract fun LoadSplash(context: Context, posId: String, container: ViewGroup, clickEyePosition: Int, listener: TTSplashListener)

    companion object {
        @JvmStatic
        fun getInstance(): Splash_API_TT? = null
    }
}
