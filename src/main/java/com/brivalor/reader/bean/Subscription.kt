/*
 * Describes one feed subscription, stored as a Room row and passable between Android components as
 * a Parcelable.
 */
package com.brivalor.reader.bean

import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * An id of 0 lets Room assign a new key on insert.
 */
@Parcelize
@Entity(tableName = "subscriptions")
data class Subscription(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val title: String,
    val icon: String?,
    val link: String,
    val desc: String?,
    val originUrl: String,
    val type: String,
    val unreadCount: Int = 0,
    val isMainPage: Boolean = false,
    val isDownloaded: Boolean = false
) : Parcelable
