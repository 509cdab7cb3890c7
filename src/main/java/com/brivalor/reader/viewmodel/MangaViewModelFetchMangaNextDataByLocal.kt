/*
 * Applies a locally sourced manga response: publishes it, rebuilds its chapter pages without
 * static URLs, and emits only the first restore-sized slice of those pages with the current state.
 */
package com.brivalor.reader.viewmodel

import com.brivalor.reader.bean.MangaDetailsBean
import com.brivalor.reader.reader.ReaderContent

/**
 * 本地漫画数据处理
 */
internal fun MangaViewModel.applyFetchedMangaDataByLocal(response: MangaDetailsBean) {
    updateChapterByLocal(response)
    _mangaData.value = response
    lastFeedAdEnabledSnapshot = null

    val prepared = prepareReaderContents(response.results.chapter, useStaticUrl = false)
    // Written back so later reads of the chapter's contents see the prepared list.
    response.results.chapter.contents = prepared
    val alignedState = alignRestoreStateForChapter(response.results.chapter.uuid, prepared)
    val initialSize = resolveInitialLoadSizeForRestore(prepared, alignedState)
    content.value = ReaderContent(
        pages = prepared.take(initialSize),
        state = currentState
    )
    notifyStateChanged()
}
