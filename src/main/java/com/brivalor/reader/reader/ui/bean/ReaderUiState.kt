package com.brivalor.reader.reader.ui.bean

/**
 * What the reader's bars show: the 1-based page and the page count of the chapter.
 */
data class ReaderUiState(
    val currentPage: Int,
    val totalPages: Int,
    val chapterName: String?,
    val isSliderAvailable: Boolean
)
