/*
 * Defines reader modes, each tagged with a numeric id.
 */
package com.brivalor.reader.reader

import androidx.annotation.Keep

@Keep
enum class ReaderMode(val id: Int) {
    STANDARD(1),
    REVERSED(2),
    WEBTOON(3);

    companion object {
        /**
         * Returns null when no mode has this id.
         */
        fun valueOf(id: Int): ReaderMode? {
            return ReaderMode.entries.find { it.id == id }
        }
    }
}
