/*
 * Holds a url with local path, chapter id, index and prev/next strings as a Parcelable; fastjson2
 * builds it through the annotated constructor, and any field missing from the JSON keeps its
 * default.
 */
package com.brivalor.reader.bean

import android.os.Parcelable
import com.alibaba.fastjson2.annotation.JSONCreator
import com.alibaba.fastjson2.annotation.JSONField
import kotlinx.parcelize.Parcelize

@Parcelize
data class Content @JSONCreator constructor(
    @JSONField(name = "url")
    var url: String? = null,
    var localPath: String? = "",
    var chapterId: String? = "",
    var index: Int = 0,
    var prev: String? = "",
    var next: String? = ""
) : Parcelable
