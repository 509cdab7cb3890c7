/*
 * Publishes a fetched chapter to the reader using its contents as given, with no
 * updateChapterByLocal or prepareReaderContents step. The restore state is aligned first so that
 * the first, truncated ReaderContent already matches the restore position.
 */
package com.brivalor.reader.viewmodel

import com.brivalor.reader.bean.MangaDetailsBean
import com.brivalor.reader.reader.ReaderContent

suspend fun fetchMangaDataUpdate(model: MangaViewModel, response: MangaDetailsBean) {
    model._mangaData.value = response
    model.lastFeedAdEnabledSnapshot = null
    val contents = response.results.chapter.contents
    // 在首次写入 ReaderContent 之前对齐恢复状态
    val restoreState = model.alignRestoreStateForChapter(
        chapterKey = response.results.chapter.uuid,
        contentList = contents
    )
    val initialLoadSize = model.resolveInitialLoadSizeForRestore(contents, restoreState)
    model.content.value = ReaderContent(contents.take(initialLoadSize), model.currentState)
    model.notifyStateChanged()
}
