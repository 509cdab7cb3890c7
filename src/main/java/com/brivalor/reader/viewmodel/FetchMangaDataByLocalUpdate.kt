/*
 * Publishes a locally stored chapter to the reader. Contents are rebuilt by prepareReaderContents
 * with useStaticUrl false and written back into the chapter. A restore position is aligned against
 * those contents, and only the first initialLoadSize items go into ReaderContent before observers
 * are notified.
 */
package com.brivalor.reader.viewmodel

import com.brivalor.reader.bean.MangaDetailsBean
import com.brivalor.reader.reader.ReaderContent

suspend fun fetchMangaDataByLocalUpdate(model: MangaViewModel, response: MangaDetailsBean) {
    model.updateChapterByLocal(response)
    model._mangaData.value = response
    model.lastFeedAdEnabledSnapshot = null
    val contents = model.prepareReaderContents(
        response.results.chapter,
        useStaticUrl = false
    )
    response.results.chapter.contents = contents
    val restoreState = model.alignRestoreStateForChapter(
        chapterKey = response.results.chapter.uuid,
        contentList = contents
    )
    val initialLoadSize = model.resolveInitialLoadSizeForRestore(contents, restoreState)
    model.content.value = ReaderContent(contents.take(initialLoadSize), model.currentState)
    model.notifyStateChanged()
}
