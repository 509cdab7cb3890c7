package com.brivalor.reader.reader

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible

/**
 * A short message over the pages, such as the name of a chapter entered.
 */
class ReaderToastView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private val hide = Runnable { isVisible = false }

    fun showTemporary(text: CharSequence, durationMillis: Long) {
        removeCallbacks(hide)
        this.text = text
        isVisible = true
        postDelayed(hide, durationMillis)
    }
}
