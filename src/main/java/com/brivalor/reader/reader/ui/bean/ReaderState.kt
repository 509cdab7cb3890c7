package com.brivalor.reader.reader.ui.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Where reading stands: the chapter, the page index within it and the scroll offset inside a
 * webtoon page.
 */
@Parcelize
data class ReaderState(
    val chapterId: String,
    val page: Int,
    val scroll: Int
) : Parcelable
