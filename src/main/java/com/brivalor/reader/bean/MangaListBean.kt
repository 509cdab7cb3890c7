/*
 * Data classes that hold a paged JSON response of manga entries, with fields mapped to JSON keys
 * by explicit fastjson2 names. MangaListBean wraps a status code and message around Results, which
 * holds the entry list and its paging numbers.
 */
package com.brivalor.reader.bean

import com.alibaba.fastjson2.annotation.JSONCreator
import com.alibaba.fastjson2.annotation.JSONField

data class MangaListBean(
    @JSONField(name = "code") val code: Int,
    @JSONField(name = "message") val message: String,
    @JSONField(name = "results") val results: Results
) {
    /**
     * Total, limit and offset describe where this list sits within the full result set.
     */
    data class Results(
        @JSONField(name = "list") val list: List<Manga>,
        @JSONField(name = "total") val total: Int,
        @JSONField(name = "limit") val limit: Int,
        @JSONField(name = "offset") val offset: Int
    )

    data class Manga @JSONCreator constructor(
        @JSONField(name = "index") val index: Int,
        @JSONField(name = "uuid") val uuid: String,
        @JSONField(name = "count") val count: Int,
        @JSONField(name = "ordered") val ordered: Int,
        @JSONField(name = "size") val size: Int,
        @JSONField(name = "name") val name: String,
        @JSONField(name = "comic_id") val comicId: String,
        @JSONField(name = "comic_path_word") val comicPathWord: String,
        @JSONField(name = "group_id") val groupId: String?,
        @JSONField(name = "group_path_word") val groupPathWord: String,
        @JSONField(name = "type") val type: Int,
        @JSONField(name = "img_type") val imgType: Int,
        @JSONField(name = "news") val news: String,
        @JSONField(name = "datetime_created") val datetimeCreated: String,
        @JSONField(name = "prev") val prev: String?,
        @JSONField(name = "next") val next: String?,
        @Transient var isSelected: Boolean = false
    )
}
