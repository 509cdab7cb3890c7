/*
 * Stores a details response as one Room row and as a Parcelable: code and message come from the
 * JSON reply, and Results is flattened into columns prefixed results_.
 */
package com.brivalor.reader.bean

import android.os.Parcelable
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.alibaba.fastjson2.annotation.JSONField
import kotlinx.parcelize.Parcelize

@Entity
@Parcelize
data class MangaDetailsBean(
    @PrimaryKey(autoGenerate = true)
    val id:Int,
    @JSONField(name = "code")
    val code:Int, //返回code
    @JSONField(name = "message")
    val message:String, //返回message
    @Embedded(prefix = "results_")
    @JSONField(name = "results")
    val results:Results //返回的数据
) : Parcelable
