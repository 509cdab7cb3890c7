/*
 * Follows the same flow as the local variant, but uses the chapter's contents as they arrive, with
 * no preparation or chapter update first.
 */
package com.brivalor.reader.viewmodel

import com.brivalor.reader.bean.MangaDetailsBean
import com.brivalor.reader.reader.ReaderContent

internal fun MangaViewModel.applyFetchedNextMangaData(response: MangaDetailsBean) {
    _mangaData.value = response
    lastFeedAdEnabledSnapshot = null

    val prepared = response.results.chapter.contents
    val alignedState = alignRestoreStateForChapter(response.results.chapter.uuid, prepared)
    val initialSize = resolveInitialLoadSizeForRestore(prepared, alignedState)
    // take returns every page when the list is shorter than initialSize.
    content.value = ReaderContent(
        pages = prepared.take(initialSize),
        state = currentState
    )
    notifyStateChanged()
}
