/*
 * Declares a banner loader. loadTTBanner takes an activity, a container, a position id, an express
 * view size and a slide interval, and reports every outcome to one TTBannerListener.
 */
package api.banner

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity

/**
 * Banner ads through GroMore mediation, implemented by TT_More_Banner.
 */
abstract class Banner_More_API_TT {
    interface TTBannerListener {
        fun onError(code: Int, msg: String)
        fun onObShow(type: Int)
        fun onObClicked(type: Int)
        fun onRenderSuccess()
        /**
         * Unlike onError, the message comes first here and may be null.
         */
        fun onRenderFail(msg: String?, code: Int)
        fun onDislike()
    }

    abstract fun loadTTBanner(
        context: FragmentActivity,
        container: ViewGroup,
        adposid: String,
        expressViewWidth: Int,
        expressViewHeight: Int,
        slideIntervalTime: Int,
        listener: TTBannerListener
    )

    abstract fun expressDestroy()
}
