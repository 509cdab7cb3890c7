/*
 * Pairs a list of content pages with a reader state that may be null.
 */
package com.brivalor.reader.reader

import com.brivalor.reader.bean.Content
import com.brivalor.reader.reader.ui.bean.ReaderState

data class ReaderContent(
    val pages: List<Content>,
    val state: ReaderState?
)
