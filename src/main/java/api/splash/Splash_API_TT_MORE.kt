/*
 * getInstance builds a new TT_More_Splash on each call and never returns null, so the null check
 * that SplashAdView makes for this platform always passes.
 */
package api.splash

import android.app.Activity
import android.view.ViewGroup
import com.vallelia.morelibrary.TT_More_Splash

/**
 * Splash ads through GroMore mediation, implemented by TT_More_Splash.
 */
open class Splash_API_TT_MORE {
    interface TTSplashListener {
        fun onTimeOver()
        fun onError(code: Int, msg: String?)
        fun onLoaded()
        fun onClicked()
        fun onShow()
    }

    /**
     * The base LoadSplash is empty, so without an override the listener is never called.
     */
    open fun LoadSplash(activity: Activity, adposid: String, container: ViewGroup, listener: TTSplashListener) {}

    companion object {
        @JvmStatic
        fun getInstance(): Splash_API_TT_MORE = TT_More_Splash()
    }
}
