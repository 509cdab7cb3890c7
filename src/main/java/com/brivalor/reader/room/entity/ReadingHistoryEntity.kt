package com.brivalor.reader.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One reading-history entry per comic. sourceType 0 is an online chapter (chapterBeanJson holds
 * its ChapterBean), any other value a local comic.
 */
@Entity(tableName = "reading_history")
data class ReadingHistoryEntity(
    @PrimaryKey val historyKey: String,
    val sourceType: Int,
    val comicUuid: String,
    val comicPathWord: String?,
    val comicName: String,
    val author: String?,
    val chapterId: String,
    val chapterName: String,
    val chapterIndex: Int,
    val chapterCount: Int,
    val page: Int,
    val scroll: Int,
    val percent: Int,
    val chapterBeanJson: String?,
    val createdAt: Long,
    val updatedAt: Long
)
