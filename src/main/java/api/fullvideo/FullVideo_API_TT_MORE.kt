/*
 * Declares a full-screen video ad in two calls. LoadTTFullVideo requests an ad for a position id
 * and orientation and reports to TTFullVideoListener, and show is a separate call that takes its
 * own activity.
 */
package api.fullvideo

import android.app.Activity

/**
 * Full-screen (interstitial) video through GroMore mediation, implemented by TT_More_FullVideo.
 */
abstract class FullVideo_API_TT_MORE {
    interface TTFullVideoListener {
        fun onClose()
        fun onError(code: Int, msg: String)
        fun onFullScreenVideoCachedReady()
        fun onShow()
        fun onVideoBarClick()
        fun onVideoComplete()
        fun onSkippedVideo()
    }

    abstract fun LoadTTFullVideo(activity: Activity, adposid: String, orientation: Int, listener: TTFullVideoListener)

    abstract fun show(activity: Activity)
}
