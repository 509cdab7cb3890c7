/*
 * Installs one insets listener on a view and passes the combined insets to every added listener,
 * in the order they were added.
 */
package com.brivalor.reader.util

import android.view.View
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Hands the system-bar insets of a content view (with the keyboard's, when asked) to its
 * listeners.
 */
class WindowInsetsDelegate {
    fun interface WindowInsetsListener {
        fun onWindowInsetsChanged(insets: Insets)
    }

    var handleImeInsets = false
    private val listeners = mutableListOf<WindowInsetsListener>()

    fun addInsetsListener(listener: WindowInsetsListener) {
        listeners.add(listener)
    }

    fun onViewCreated(view: View) {
        // Replaces any insets listener already set on this view. handleImeInsets is read on each
        // pass, so a change applies from the next dispatch.
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, windowInsets ->
            var types = WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout()
            if (handleImeInsets) types = types or WindowInsetsCompat.Type.ime()
            val insets = windowInsets.getInsets(types)
            listeners.forEach { it.onWindowInsetsChanged(insets) }
            // Returned unchanged, so child views still receive the full insets.
            windowInsets
        }
    }
}
