/*
 * Declares a feed ad loader. LoadTTExpress takes an activity, a position id, a float view size and
 * a target container, and reports each stage to one TTExpressListener.
 */
package api.express

import android.app.Activity
import android.view.ViewGroup

/**
 * Feed (express) ads through GroMore mediation, implemented by TT_More_Express.
 */
abstract class Express_API_TT_MORE {
    interface TTExpressListener {
        fun onLoad()
        /**
         * A render failure carries a nullable message before its code.
         */
        fun onRenderFail(msg: String?, code: Int)
        fun onError(errorCode: Int, errorMsg: String)
        fun onRenderSuccess()
        fun onShow()
        fun onClicked()
        fun onDislike()
    }

    abstract fun LoadTTExpress(
        activity: Activity,
        adposid: String,
        expressViewWidth: Float,
        expressViewHeight: Float,
        container: ViewGroup,
        listener: TTExpressListener
    )

    abstract fun expressDestroy()
}
