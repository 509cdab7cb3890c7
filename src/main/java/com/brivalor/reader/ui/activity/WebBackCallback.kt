package com.brivalor.reader.ui.activity

import androidx.activity.OnBackPressedCallback

/**
 * Back press in WebActivity: goes back in the page history, or closes the page at its start.
 */
class WebBackCallback(private val activity: WebActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.goBack()
    }
}
