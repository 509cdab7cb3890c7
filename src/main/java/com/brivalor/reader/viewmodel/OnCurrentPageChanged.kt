package com.brivalor.reader.viewmodel

import android.util.Log
import com.brivalor.reader.bean.Content
import com.brivalor.reader.manager.VipManager
import com.brivalor.reader.reader.ReaderContent
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

internal suspend fun MangaViewModel.onCurrentPageChanged(
    curLoadingJob: Job?,
    pages: List<Content>,
    lower: Int,
    upper: Int
) {
    // The previous load is cancelled and awaited first, so two loads never change content at once.
    curLoadingJob?.run {
        cancel()
        join()
    }
    loadingJob?.join()
    // A page list that no longer matches the current content is ignored.
    if (pages.size == content.value.pages.size) {
        // The middle visible page becomes the reading position. For example, lower 4 and upper 8
        // saves page 6.
        val middlePage = pages.getOrNull((lower + upper) / 2)
        middlePage?.also { c ->
            readingState.update {
                it?.copy(
                    chapterId = c.chapterId ?: "",
                    page = c.index
                )
            }
        }
        // Reached the last loaded page: append the next batch or move on to the next chapter
        if (upper >= pages.lastIndex) {
            syncCurrentChapterFeedAdPolicy()
            val chapterContents = mangaData.value?.results?.chapter?.contents
            if (chapterContents != null) {
                isDataLoading.postValue(true)
                try {
                    // Non-VIP readers without mangaDetailsBean wait one second before the next
                    // batch loads.
                    if (!VipManager.isVip(getApplication()) && mangaDetailsBean == null) {
                        delay(1000L)
                    }
                    val nextPageData = getNextPageBatch(
                        allPageData = chapterContents,
                        pageData = pages,
                        insertFeedAd = isFeedAdEnabledNow()
                    )
                    if (nextPageData.isEmpty()) {
                        loadPrevNextChapter(upper)
                        Log.e("aaaaaa", "onCurrentPageChanged: 加载下一章")
                    } else {
                        // The new batch follows the pages already shown.
                        val newContents = pages + nextPageData
                        content.value = ReaderContent(newContents, currentState)
                    }
                } finally {
                    // The loading flag is cleared on both the next-batch and next-chapter paths,
                    // and when a newer page change cancels this one.
                    isDataLoading.postValue(false)
                }
            }
        }
        notifyStateChanged()
    }
}
