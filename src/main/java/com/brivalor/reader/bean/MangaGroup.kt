/*
 * Binds a JSON response with fastjson2 into nested immutable data classes, using each @JSONField
 * name to match a JSON key to a Kotlin property. MangaGroup is the outer envelope carrying code,
 * message and a Results object. Results holds account flags, one Comic, a popular count and a
 * Groups object. Comic in turn holds the descriptive fields plus small nested objects, most of
 * them an integer value paired with display text.
 */
package com.brivalor.reader.bean

import com.alibaba.fastjson2.annotation.JSONCreator
import com.alibaba.fastjson2.annotation.JSONField

data class MangaGroup(
    @JSONField(name = "code") val code: Int,
    @JSONField(name = "message") val message: String,
    @JSONField(name = "results") val results: Results
) {
    data class Results @JSONCreator constructor(
        @JSONField(name = "is_banned") val isBanned: Boolean,
        @JSONField(name = "is_lock") val isLock: Boolean,
        @JSONField(name = "is_login") val isLogin: Boolean,
        @JSONField(name = "is_mobile_bind") val isMobileBind: Boolean,
        @JSONField(name = "is_vip") val isVip: Boolean,
        @JSONField(name = "comic") val comic: Comic,
        @JSONField(name = "popular") val popular: Int,
        @JSONField(name = "groups") val groups: Groups
    )

    /**
     * Only alias is nullable and defaults to null, so a response may leave it out. Every other
     * parameter is non-null, and each nested object or list is bound to the typed class declared
     * here.
     */
    data class Comic @JSONCreator constructor(
        @JSONField(name = "uuid") val uuid: String,
        @JSONField(name = "name") val name: String,
        @JSONField(name = "alias") val alias: String? = null,
        @JSONField(name = "path_word") val pathWord: String,
        @JSONField(name = "close_comment") val closeComment: Boolean,
        @JSONField(name = "close_roast") val closeRoast: Boolean,
        @JSONField(name = "free_type") val freeType: FreeType,
        @JSONField(name = "restrict") val restrict: Restrict,
        @JSONField(name = "reclass") val reclass: Reclass,
        @JSONField(name = "females") val females: List<Any>,
        @JSONField(name = "males") val males: List<Any>,
        @JSONField(name = "clubs") val clubs: List<Any>,
        @JSONField(name = "img_type") val imgType: Int,
        @JSONField(name = "seo_baidu") val seoBaidu: String,
        @JSONField(name = "region") val region: Region,
        @JSONField(name = "status") val status: Status,
        @JSONField(name = "author") val author: List<Author>,
        @JSONField(name = "theme") val theme: List<Theme>,
        @JSONField(name = "parodies") val parodies: List<Any>,
        @JSONField(name = "brief") val brief: String,
        @JSONField(name = "datetime_updated") val datetimeUpdated: String,
        @JSONField(name = "cover") val cover: String,
        @JSONField(name = "last_chapter") val lastChapter: LastChapter,
        @JSONField(name = "popular") val popular: Int
    )

    /**
     * Only the "default" key of the JSON groups object is mapped, to defaultGroup, so any other
     * key beside it is not bound.
     */
    data class Groups @JSONCreator constructor(
        @JSONField(name = "default") val defaultGroup: Group
    )

    /**
     * One group entry: a path_word identifier, its count and its name.
     */
    data class Group(
        @JSONField(name = "path_word") val pathWord: String,
        @JSONField(name = "count") val count: Int,
        @JSONField(name = "name") val name: String
    )

    data class Author @JSONCreator constructor(
        @JSONField(name = "name") val name: String,
        @JSONField(name = "path_word") val pathWord: String
    )

    data class FreeType @JSONCreator constructor(
        @JSONField(name = "display") val display: String,
        @JSONField(name = "value") val value: Int
    )

    data class LastChapter @JSONCreator constructor(
        @JSONField(name = "uuid") val uuid: String,
        @JSONField(name = "name") val name: String
    )

    /**
     * Reclass, Region, Restrict and Status share the shape of an integer value plus display text.
     * FreeType has the same two fields in the opposite parameter order.
     */
    data class Reclass @JSONCreator constructor(
        @JSONField(name = "value") val value: Int,
        @JSONField(name = "display") val display: String
    )

    data class Region @JSONCreator constructor(
        @JSONField(name = "value") val value: Int,
        @JSONField(name = "display") val display: String
    )

    data class Restrict @JSONCreator constructor(
        @JSONField(name = "value") val value: Int,
        @JSONField(name = "display") val display: String
    )

    data class Status @JSONCreator constructor(
        @JSONField(name = "value") val value: Int,
        @JSONField(name = "display") val display: String
    )

    /**
     * Theme matches Author in shape: a name and a path_word.
     */
    data class Theme @JSONCreator constructor(
        @JSONField(name = "name") val name: String,
        @JSONField(name = "path_word") val pathWord: String
    )
}
