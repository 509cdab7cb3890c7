/*
 * Feed entry kept as a Room row in rss_items and passed between Android components as a
 * Parcelable.
 */
package com.brivalor.reader.bean

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Entity(tableName = "rss_items")
@Parcelize
data class RSSItem(
    @field:PrimaryKey(autoGenerate = true)
    val id: Int = 0, // 本地唯一标识
    var subscriptionId: Long = 0, // 订阅源 ID
    val title: String?, // 内容标题
    val link: String?, // 内容链接
    val description: String? = null, // 摘要（可为空）
    val pubDate: String? = null, // 发布时间
    val localImagePath: String? = null, // 本地头图路径
    val networkImagePath: String? = null, // 网络头图路径
    val avatar: String? = null, // 头像链接（可为空）
    val author: String? = null,
    var isRead: Boolean = false, // 是否已读
    var isCollect: Boolean = false// 是否收藏
):Parcelable{
    /**
     * Declared in the body, so Room skips it, Parcelize does not write it, and equals and copy
     * ignore it; an unparcelled item comes back unselected.
     */
    @field:Ignore
    var isSelected:Boolean =false
}
