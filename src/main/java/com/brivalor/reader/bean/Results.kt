/*
 * Status flags plus one comic and one chapter, read from JSON via fastjson2; Parcelize requires
 * Comic and Chapter to be Parcelable too.
 */
package com.brivalor.reader.bean

import android.os.Parcelable
import androidx.room.Embedded
import com.alibaba.fastjson2.annotation.JSONField
import kotlinx.parcelize.Parcelize

/**
 * Prefixes comic_ and chapter_ keep same-named Comic and Chapter fields in separate columns when
 * Room embeds them.
 */
@Parcelize
data class Results(
    @JSONField(name = "show_app") val showApp: Boolean,
    @JSONField(name = "is_lock") val isLock: Boolean,
    @JSONField(name = "is_login") val isLogin: Boolean,
    @JSONField(name = "is_mobile_bind") val isMobileBind: Boolean,
    @JSONField(name = "is_vip") val isVip: Boolean,
    @field:Embedded(prefix = "comic_")
    @JSONField(name = "comic") val comic: Comic,
    @field:Embedded(prefix = "chapter_")
    @JSONField(name = "chapter") val chapter: Chapter,
    @JSONField(name = "is_banned") val isBanned: Boolean
) :Parcelable
