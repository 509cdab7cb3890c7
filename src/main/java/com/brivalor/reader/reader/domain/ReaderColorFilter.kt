package com.brivalor.reader.reader.domain

import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

/**
 * Darkens the pages for a brightness of 0 to 100: 100 leaves them as they are.
 */
data class ReaderColorFilter(val brightness: Int) {
    fun toColorFilter(): ColorFilter {
        val alpha = (100 - brightness.coerceIn(0, 100)) * MAX_DIM_ALPHA / 100
        return PorterDuffColorFilter(Color.argb(alpha, 0, 0, 0), PorterDuff.Mode.SRC_ATOP)
    }

    private companion object {
        const val MAX_DIM_ALPHA = 180
    }
}
