package com.zenvivel.umlibrary

import android.content.Context
import android.util.Log

/**
 * Stand-in for the maker's analytics module (UMeng), which is not in the tree and whose server
 * can't be had here. Events and page pauses/resumes go to the log under the tag "UMPostUtils".
 */
object UMPostUtils {
    private const val TAG = "UMPostUtils"

    fun onEvent(context: Context, eventId: String) {
        Log.i(TAG, "event $eventId")
    }

    fun onEventMap(context: Context, eventId: String, params: Map<String, String>) {
        Log.i(TAG, "event $eventId $params")
    }

    fun onActivityPause(context: Context) {
        Log.i(TAG, "pause ${context.javaClass.simpleName}")
    }

    fun onActivityResume(context: Context) {
        Log.i(TAG, "resume ${context.javaClass.simpleName}")
    }
}
