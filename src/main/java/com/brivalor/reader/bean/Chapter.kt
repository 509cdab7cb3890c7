/*
 * Holds one chapter record parsed from JSON, with each property bound to a snake_case key through
 * fastjson2's @JSONField. @Parcelize generates the Parcelable code, so a chapter can travel
 * between Android components inside a Bundle or Intent.
 */
package com.brivalor.reader.bean

import android.os.Parcelable
import com.alibaba.fastjson2.annotation.JSONField
import com.brivalor.reader.room.converter.ContentListConverter
import com.brivalor.reader.room.converter.IntListConverter
import androidx.room.TypeConverters
import kotlinx.parcelize.Parcelize

@Parcelize
data class Chapter (
    @JSONField(name = "index")
    val index: Int,
    @JSONField(name = "uuid")
    val uuid: String,
    @JSONField(name = "count")
    val count: Int,
    @JSONField(name = "ordered")
    val ordered: Int,
    @JSONField(name = "size")
    val size: Int,
    @JSONField(name = "name")
    val name: String,
    @JSONField(name = "comic_id")
    val comicId: String,
    @JSONField(name = "comic_path_word")
    val comicPathWord: String,
    @JSONField(name = "group_id")
    val groupId: String?,
    @JSONField(name = "group_path_word")
    val groupPathWord: String,
    @JSONField(name = "type")
    val type: Int,
    @JSONField(name = "img_type")
    val imgType: Int,
    @JSONField(name = "news")
    val news: String,
    @JSONField(name = "datetime_created")
    val datetimeCreated: String,
    @JSONField(name = "prev")
    val prev: String?,
    @JSONField(name = "next")
    val next: String?,
    @JSONField(name = "contents")
    @TypeConverters(ContentListConverter::class)
    var contents: List<Content>,
    @JSONField(name = "words")
    @TypeConverters(IntListConverter::class)
    val words: List<Int>,
    @JSONField(name = "is_long")
    val isLong: Boolean,
): Parcelable
