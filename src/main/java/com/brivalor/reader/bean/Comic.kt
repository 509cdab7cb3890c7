/*
 * Holds a comic's name, uuid, path word and restriction, read from the matching JSON keys by
 * fastjson2 and passable between Android components as a Parcelable.
 */
package com.brivalor.reader.bean

import android.os.Parcelable
import androidx.room.Embedded
import com.alibaba.fastjson2.annotation.JSONField
import kotlinx.parcelize.Parcelize

@Parcelize
data class Comic(
    @JSONField(name = "name")
    val name: String,
    @JSONField(name = "uuid")
    val uuid: String,
    @JSONField(name = "path_word")
    val pathWord: String,
    @Embedded(prefix = "restrict_")
    @JSONField(name = "restrict")
    val restrict: Restrict
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}
