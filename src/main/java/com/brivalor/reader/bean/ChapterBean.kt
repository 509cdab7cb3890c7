/*
 * Carries a chapter's url, ids, token, domain, region, author and name under camelCase JSON keys.
 * Every field is a var, so it can be changed in place, and it is Parcelable.
 */
package com.brivalor.reader.bean

import android.os.Parcelable
import com.alibaba.fastjson2.annotation.JSONField
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChapterBean(
    @JSONField(name = "url")
    var url: String,
    @JSONField(name = "chapterId")
    var chapterId: String,
    @JSONField(name = "comicPathWord")
    var comicPathWord: String,
    @JSONField(name = "token")
    var token: String,
    @JSONField(name = "domain")
    var domain: String,
    @JSONField(name = "region")
    var region: Int,
    @JSONField(name = "author")
    var author: String,
    @JSONField(name = "name")
    var name: String

) : Parcelable {
    /**
     * Lists every field in declaration order, wrapping string values in single quotes, while
     * region, the only Int, appears unquoted.
     */
    override fun toString(): String {
        return "ChapterBean(url='$url', chapterId='$chapterId', comicPathWord='$comicPathWord', token='$token', domain='$domain', region=$region, author='$author', name='$name')"
    }
}
